/*
 * Writes a binary spatial filter operator through the schema based encoder, producing a property
 * name child followed by a GML shape child. Before the shape is written, a model reference
 * attached to the operator is applied: it is set on a GML 3.1 geometry, or formatted as an SRS
 * name and handed to the document context for any other shape. The element name chosen for the
 * shape follows the same bounds-but-not-point rule as the element adapter path.
 */
package com.luciad.ogc.filter.xml;

import com.luciad.format.gml31.model.TLcdGML31AbstractGeometry;
import com.luciad.format.xml.bind.ILcdXMLDocumentContext;
import com.luciad.format.xml.bind.schema.TLcdXMLSchemaBasedEncoder;
import com.luciad.internal.format.gml31.xml.TLinGML31Constants;
import com.luciad.internal.format.gmlcommon.TLinGMLReferenceUtil;
import com.luciad.internal.ogc.filter.xml.TLinOGCFilterConstants;
import com.luciad.internal.ogc.xml.ALinOGCTypeMarshaller;
import com.luciad.model.ILcdModelReference;
import com.luciad.ogc.filter.model.TLcdOGCBinarySpatialOperator;
import com.luciad.shape.ILcdBounds;
import com.luciad.shape.ILcdPoint;

import javax.xml.namespace.QName;
import javax.xml.stream.XMLStreamException;
import javax.xml.stream.XMLStreamWriter;

class BinarySpatialOperatorMarshaller extends ALinOGCTypeMarshaller<TLcdOGCBinarySpatialOperator> {
  public BinarySpatialOperatorMarshaller(TLcdXMLSchemaBasedEncoder aEncoder) {
    super(aEncoder, TLcdOGCBinarySpatialOperator.class, null, null);
  }

  /**
   * The order below matters: the reference must be applied before the shape is written, or the
   * shape would be written without it.
   */
  public void marshalBinarySpatialOperator(TLcdOGCBinarySpatialOperator aObject, XMLStreamWriter aWriter, ILcdXMLDocumentContext aContext) throws XMLStreamException {
    // the base type properties
    if (super.marshalBaseType(aObject, aWriter, aContext)) {
      // write propertyName
      marshalElementWithBetterName(aObject.getPropertyName(), TLinOGCFilterConstants.OGC.Name.PropertyName, aWriter, aContext);
      // limited handling of the GML geo reference
      if (aObject.getShapeGeoReference() instanceof ILcdModelReference) {
        ILcdModelReference reference = (ILcdModelReference) aObject.getShapeGeoReference();
        if (aObject.getShape() instanceof TLcdGML31AbstractGeometry) {
          TLcdGML31AbstractGeometry geometry = (TLcdGML31AbstractGeometry) aObject.getShape();
          // GML31 geometry: set the reference on the geometry itself
          geometry.setSrs(reference);
        } else {
          // Shapes that are not GML 3.1 geometries carry no SRS field, so the formatted name goes
          // to the document context instead.
          String srsName = TLinGMLReferenceUtil.formatModelReference(reference, aContext);
          TLinGMLReferenceUtil.handleSrsName(srsName, aContext);
        }
      }
      // write geometry, as gml:_Geometry or gml:Envelope
      QName name = TLinGML31Constants.GML31.Name._Geometry;
      // Example: a non-point bounds shape is written as gml:Envelope; a point, even one
      // implementing ILcdBounds, keeps the gml:_Geometry name.
      if ((aObject.getShape() instanceof ILcdBounds) && (!(aObject.getShape() instanceof ILcdPoint))) {
        name = TLinGML31Constants.GML31.Name.Envelope;
      }
      marshalElementWithBetterName(aObject.getShape(), name, aWriter, aContext);
    }
  }

  @Override
  public void marshalTypePrivate(Object aObject, XMLStreamWriter aWriter, ILcdXMLDocumentContext aContext) throws XMLStreamException {
    // Any object of another type fails here with ClassCastException.
    marshalBinarySpatialOperator((TLcdOGCBinarySpatialOperator) aObject, aWriter, aContext);
  }

}
