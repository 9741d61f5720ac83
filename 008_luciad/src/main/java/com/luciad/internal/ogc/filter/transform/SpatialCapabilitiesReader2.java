/*
 * Reads spatial capabilities from two qualified groups: geometry operands, then spatial operators,
 * each item delegated to a type unmarshaller fetched in initialize. An underscore-named
 * Spatial_Operators group is also accepted; in it, each child's local name becomes an operator
 * name. initialize must run before unmarshalObject. The groups are checked once each, in that
 * order.
 */
package com.luciad.internal.ogc.filter.transform;

import com.luciad.format.xml.QName2;
import com.luciad.format.xml.bind.ElementUnmarshaller;
import com.luciad.format.xml.bind.UnmarshalContext;
import com.luciad.format.xml.bind.schema.TypeUnmarshallerLibrary;
import com.luciad.internal.format.xml.bind.schema.support.AbstractTypeUnmarshaller;
import com.luciad.ogc.filter.model.capabilities.SpatialCapabilities;
import com.luciad.ogc.filter.model.capabilities.SpatialOperator;

import javax.xml.stream.XMLStreamException;
import javax.xml.stream.XMLStreamReader;

class SpatialCapabilitiesReader2 extends AbstractTypeUnmarshaller<SpatialCapabilities> {
  /**
   * Both bindings hold null until initialize runs.
   */
  private ElementUnmarshaller<QName2> nameBinding;
  private ElementUnmarshaller<SpatialOperator> spatialOperatorBinding;

  public SpatialCapabilitiesReader2(TypeUnmarshallerLibrary library) {
    super(library, SpatialCapabilities.class, null, null, false);
  }

  protected SpatialCapabilities unmarshalObject(SpatialCapabilities existing, XMLStreamReader reader, UnmarshalContext context) throws XMLStreamException {
    // An existing object is appended to, not cleared.
    SpatialCapabilities capabilities = existing == null ? new SpatialCapabilities() : existing;
    if (readStartElement(capabilities, reader, context)) {
      // Each unmarshal call consumes one operand element and so moves the loop forward. The
      // nextTag after the loop steps past the group's end tag.
      if (isAtElement(reader, FilterNames.GEOMETRY_OPERANDS)) {
        reader.nextTag();
        while (isAtElement(reader, FilterNames.GEOMETRY_OPERAND)) {
          capabilities.addGeometryOperand((QName2) unmarshal(this.nameBinding, reader, context));
        }
        reader.nextTag();
      }
      if (isAtElement(reader, FilterNames.SPATIAL_OPERATORS)) {
        reader.nextTag();
        // Each call consumes one spatial operator element. An empty group adds nothing and still
        // steps past its end tag.
        while (isAtElement(reader, FilterNames.SPATIAL_OPERATOR)) {
          capabilities.addSpatialOperator((SpatialOperator) unmarshal(this.spatialOperatorBinding, reader, context));
        }
        reader.nextTag();
      }
      // In the underscore form, <Spatial_Operators><BBOX/><Intersect/></Spatial_Operators> adds
      // operators named BBOX and Intersect with no geometry operands. The children's end tags are
      // passed over.
      if ("Spatial_Operators".equals(reader.getName().getLocalPart())) {
        reader.nextTag();
        while (!"Spatial_Operators".equals(reader.getName().getLocalPart())) {
          if (reader.isStartElement()) {
            capabilities.addSpatialOperator(new SpatialOperator(reader.getName().getLocalPart()));
          }
          reader.nextTag();
        }
        reader.nextTag();
      }
    }
    return capabilities;
  }

  public void initialize() {
    this.nameBinding = getUnmarshaller(FilterTypeNames.GEOMETRY_OPERAND_TYPE, QName2.class);
    this.spatialOperatorBinding = getUnmarshaller(FilterTypeNames.SPATIAL_OPERATOR_TYPE, SpatialOperator.class);
  }
}
