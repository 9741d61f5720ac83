/*
 * Reads an OGC spatial filter capabilities element into a TLcdOGCSpatialFilterCapabilities,
 * handling GeometryOperands, SpatialOperators and the underscored Spatial_Operators form in that
 * order. initialize looks up the unmarshallers for GeometryOperand (decoded to a TLcdXMLName) and
 * SpatialOperator, and must run before readSpatialFilterCapabilities. Each section is optional: a
 * check tests the current element, and on a match the branch reads the children and moves the
 * reader onto the tag after the section, ready for the next check.
 */
package com.luciad.internal.ogc.filter.xml;

import com.luciad.format.xml.TLcdXMLName;
import com.luciad.format.xml.bind.ILcdXMLDocumentContext;
import com.luciad.format.xml.bind.ILcdXMLUnmarshaller;
import com.luciad.format.xml.bind.schema.TLcdXMLSchemaBasedDecoder;
import com.luciad.internal.format.xml.bind.schema.dataobject.ALinXMLTypeUnmarshaller;
import com.luciad.ogc.filter.model.capabilities.TLcdOGCSpatialFilterCapabilities;
import com.luciad.ogc.filter.model.capabilities.TLcdOGCSpatialOperator;

import javax.xml.stream.XMLStreamException;
import javax.xml.stream.XMLStreamReader;

class SpatialFilterCapabilitiesUnmarshaller extends ALinXMLTypeUnmarshaller<TLcdOGCSpatialFilterCapabilities> {

  /**
   * Null until initialize; decodes each GeometryOperand element into an XML name.
   */
  private ILcdXMLUnmarshaller<TLcdXMLName> geometryOperandUnmarshaller;
  /**
   * Null until initialize; decodes each SpatialOperator element into a TLcdOGCSpatialOperator.
   */
  private ILcdXMLUnmarshaller<TLcdOGCSpatialOperator> spatialOperatorUnmarshaller;

  public SpatialFilterCapabilitiesUnmarshaller(TLcdXMLSchemaBasedDecoder aUnmarshallerContext) {
    super(aUnmarshallerContext, TLcdOGCSpatialFilterCapabilities.class, null, null, false);
  }

  protected TLcdOGCSpatialFilterCapabilities readSpatialFilterCapabilities(TLcdOGCSpatialFilterCapabilities aObject,
                                                                           XMLStreamReader aReader,
                                                                           ILcdXMLDocumentContext aDocumentContext) throws XMLStreamException {
    TLcdOGCSpatialFilterCapabilities object;
    if (aObject == null) {
      //Create a new object when none is given
      object = new TLcdOGCSpatialFilterCapabilities();
    } else {
      object = aObject;
    }

    if (unmarshalBaseType(object, aReader, aDocumentContext)) {
      //Read the geometryOperands element
      if (equals(aReader, TLinOGCFilterConstants.OGC.Name.GeometryOperands)) {
        //Read the 'GeometryOperand' elements
        aReader.nextTag();
        // Ends at the first element that is not GeometryOperand, normally the wrapper's closing
        // tag, which the following nextTag steps past.
        while (equals(aReader, TLinOGCFilterConstants.OGC.Name.GeometryOperand)) {
          object.addGeometryOperand(unmarshalElement(geometryOperandUnmarshaller,
                                                     aReader,
                                                     aDocumentContext));
        }
        //Go to the element after the geometry operands element
        aReader.nextTag();
      }

      //Read the spatialOperators element
      if (equals(aReader, TLinOGCFilterConstants.OGC.Name.SpatialOperators)) {
        //Read the 'SpatialOperator' elements
        aReader.nextTag();
        // Ends at the first element that is not SpatialOperator, normally the SpatialOperators end
        // tag.
        while (equals(aReader, TLinOGCFilterConstants.OGC.Name.SpatialOperator)) {
          object.addSpatialOperator(unmarshalElement(spatialOperatorUnmarshaller,
                                                     aReader,
                                                     aDocumentContext));
        }
        //Go to the next element
        aReader.nextTag();
      }
      //Read the spatial operators element
      if ("Spatial_Operators".equals(aReader.getName().getLocalPart())) {
        //Read the 'SpatialOperator' elements
        aReader.nextTag();
        // In the underscored form, the local name of every start tag up to the Spatial_Operators end tag
        // becomes a spatial operator.
        while (!"Spatial_Operators".equals(aReader.getName().getLocalPart())) {
          // End tags carry the same local names as their start tags, so only start tags add an
          // operator. For example, <Spatial_Operators><BBOX/><Intersect/></Spatial_Operators> adds
          // BBOX and Intersect once each.
          if (aReader.isStartElement()) {
            object.addSpatialOperator(new TLcdOGCSpatialOperator(aReader.getName().getLocalPart()));
          }
          aReader.nextTag();
        }
        //Go to the next element
        aReader.nextTag();
      }
    }
    // When unmarshalBaseType returns false, the object is returned without any operands or
    // operators added.
    return object;
  }

  public void initialize() {
    // Each unmarshaller is keyed by the child element within its parent type and by the Java class
    // it produces.
    geometryOperandUnmarshaller = getUnmarshaller(TLinOGCFilterConstants.OGC.Elem.GeometryOperandsType_GeometryOperand, TLcdXMLName.class);
    spatialOperatorUnmarshaller = getUnmarshaller(TLinOGCFilterConstants.OGC.Elem.SpatialOperatorsType_SpatialOperator, TLcdOGCSpatialOperator.class);
  }

  @Override
  protected Object unmarshalTypePrivate(Object aObject, XMLStreamReader aReader, ILcdXMLDocumentContext aDocumentContext) throws XMLStreamException {
    return readSpatialFilterCapabilities((TLcdOGCSpatialFilterCapabilities) aObject,
                                         aReader,
                                         aDocumentContext);
  }
}
