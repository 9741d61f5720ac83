/*
 * Decodes the eight ogc binary spatial elements, such as Intersects or Within, into a
 * TLcdOGCBinarySpatialOperator. The element name is mapped to the operator kind. Then, if
 * unmarshalBaseType returns true, two children are read in the schema's fixed order: the
 * PropertyName, then a GML geometry, box or envelope. The geometry arrives as one decoded data
 * object, which serves both as the operator's shape and, through FilterDecoderLibrary, as the
 * source of its geo reference.
 */
package com.luciad.internal.ogc.filter.xml;

import com.luciad.datamodel.ILcdDataObject;
import com.luciad.format.xml.bind.ILcdXMLDocumentContext;
import com.luciad.format.xml.bind.schema.TLcdXMLSchemaBasedDecoder;
import com.luciad.internal.format.xml.bind.schema.dataobject.ALinXMLTypeUnmarshaller;
import com.luciad.ogc.filter.model.TLcdOGCBinarySpatialOperator;
import com.luciad.ogc.filter.model.TLcdOGCPropertyName;
import com.luciad.shape.ILcdShape;

import javax.xml.stream.XMLStreamException;
import javax.xml.stream.XMLStreamReader;

/**
 * XMLPull binding class for <code>TLcdOGCBinarySpatialOperator</code>.
 * <pre>
 * &lt;xsd:element name="Equals" type="ogc:BinarySpatialOpType" substitutionGroup="ogc:spatialOps"/>
 * &lt;xsd:element name="Disjoint" type="ogc:BinarySpatialOpType" substitutionGroup="ogc:spatialOps"/>
 * &lt;xsd:element name="Touches" type="ogc:BinarySpatialOpType" substitutionGroup="ogc:spatialOps"/>
 * &lt;xsd:element name="Within" type="ogc:BinarySpatialOpType" substitutionGroup="ogc:spatialOps"/>
 * &lt;xsd:element name="Overlaps" type="ogc:BinarySpatialOpType" substitutionGroup="ogc:spatialOps"/>
 * &lt;xsd:element name="Crosses" type="ogc:BinarySpatialOpType" substitutionGroup="ogc:spatialOps"/>
 * &lt;xsd:element name="Intersects" type="ogc:BinarySpatialOpType" substitutionGroup="ogc:spatialOps"/>
 * &lt;xsd:element name="Contains" type="ogc:BinarySpatialOpType" substitutionGroup="ogc:spatialOps"/>
 * &lt;xsd:complexType name="BinarySpatialOpType">
 *   &lt;xsd:sequence>
 *     &lt;xsd:element name="<b>PropertyName</b>" type="ogc:PropertyNameType"/>
 *       &lt;xsd:choice>
 *         &lt;xsd:element ref="gml:_Geometry"/>
 *         &lt;xsd:element ref="gml:Box"/>
 *         &lt;xsd:element ref="gml:Envelope"/>
 *       &lt;/xsd:choice>
 *   &lt;/xsd:sequence>
 * &lt;/xsd:complexType>
 * </pre>
 */
class BinarySpatialOperatorUnmarshaller extends ALinXMLTypeUnmarshaller<TLcdOGCBinarySpatialOperator> {

  public BinarySpatialOperatorUnmarshaller(TLcdXMLSchemaBasedDecoder aUnmarshallerContext) {
    super(aUnmarshallerContext, TLcdOGCBinarySpatialOperator.class, null, null, false);
  }

  protected TLcdOGCBinarySpatialOperator unmarshalBinarySpatialOperator(TLcdOGCBinarySpatialOperator aObject, XMLStreamReader aReader, ILcdXMLDocumentContext aContext) throws XMLStreamException {
    // Reuses a supplied operator; a null argument creates a new one.
    TLcdOGCBinarySpatialOperator object = aObject == null ? new TLcdOGCBinarySpatialOperator() : aObject;

    // Reads the operator name, for example Disjoint, while the reader is still on its start tag.
    TLinOGCFilterTypeMapping.BINARY_SPATIAL_OPERATOR_MAPPING.setQName(object, aReader.getName());
    if (unmarshalBaseType(object, aReader, aContext)) {
      // Unlike the expression-based unmarshallers, there is no substitution check here: the first
      // child is decoded as a TLcdOGCPropertyName whenever unmarshalBaseType returns true.
      object.setPropertyName(unmarshalElement(aReader.getName(), TLcdOGCPropertyName.class, aReader, aContext));

      // The operand is decoded as a generic ILcdDataObject and then cast to ILcdShape; the cast
      // throws ClassCastException if the decoded object is not a shape.
      ILcdDataObject shapeObject = unmarshalElement(aReader.getName(), ILcdDataObject.class, aReader, aContext);
      object.setShape((ILcdShape) shapeObject);
      // The spatial reference is taken from the same decoded object, so the shape and its geo
      // reference always come from one element.
      object.setShapeGeoReference(FilterDecoderLibrary.getSrsReference(shapeObject));
    }

    return object;
  }

  protected Object unmarshalTypePrivate(Object object, XMLStreamReader reader, ILcdXMLDocumentContext context) throws XMLStreamException {
    // Base-class hook; a null object passes the cast and produces a new operator.
    return unmarshalBinarySpatialOperator((TLcdOGCBinarySpatialOperator) object, reader, context);
  }

}
