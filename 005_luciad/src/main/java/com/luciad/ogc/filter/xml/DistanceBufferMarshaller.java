/*
 * Streams a distance buffer as XML: the property name, then the shape, then the distance. The
 * children are written only when marshalBaseType returns true. initialize must run before any
 * write, because it resolves the marshaller for the distance child. marshalTypePrivate is the
 * entry point: it casts the object and delegates to writeDistanceBuffer. Before the shape is
 * written, its model reference is passed on as the SRS.
 */
package com.luciad.ogc.filter.xml;

import com.luciad.format.gml31.model.TLcdGML31AbstractGeometry;
import com.luciad.format.xml.bind.ILcdXMLDocumentContext;
import com.luciad.format.xml.bind.ILcdXMLMarshaller;
import com.luciad.format.xml.bind.schema.TLcdXMLSchemaBasedEncoder;
import com.luciad.internal.format.gml31.xml.TLinGML31Constants;
import com.luciad.internal.format.gmlcommon.TLinGMLReferenceUtil;
import com.luciad.internal.ogc.filter.xml.TLinOGCFilterConstants;
import com.luciad.internal.ogc.xml.ALinOGCTypeMarshaller;
import com.luciad.model.ILcdModelReference;
import com.luciad.ogc.filter.model.TLcdOGCDistance;
import com.luciad.ogc.filter.model.TLcdOGCDistanceBuffer;

import javax.xml.stream.XMLStreamException;
import javax.xml.stream.XMLStreamWriter;

/**
 * Marshals spatial operations of type <tt>ogc:DistanceBufferType</tt>.
 */
class DistanceBufferMarshaller extends ALinOGCTypeMarshaller<TLcdOGCDistanceBuffer> {

  /**
   * Null until initialize runs. It is then resolved for the Distance element of the distance type
   * and used for the third child.
   */
  private ILcdXMLMarshaller<? super TLcdOGCDistance> distanceMarshaller;

  /**
   * Creates a new marshaller for type <tt>ogc:DistanceBufferType</tt>.
   *
   * @param aEncoder The encoder to create the marshaller from.
   */
  public DistanceBufferMarshaller( TLcdXMLSchemaBasedEncoder aEncoder ) {
    super( aEncoder, TLcdOGCDistanceBuffer.class, null, null );
  }

  public void writeDistanceBuffer( TLcdOGCDistanceBuffer aObject, XMLStreamWriter aWriter, ILcdXMLDocumentContext aContext ) throws XMLStreamException {
    // When this returns false, none of the three children is written.
    if ( marshalBaseType( aObject, aWriter, aContext ) ) {
      // Marshal PropertyName.
      marshalElementWithBetterName( aObject.getPropertyName(), TLinOGCFilterConstants.OGC.Name.PropertyName, aWriter, aContext );

      // Pass the shape's model reference on as SRS.
      if ( aObject.getShapeGeoReference() instanceof ILcdModelReference ) {
        ILcdModelReference reference = (ILcdModelReference) aObject.getShapeGeoReference();
        // A GML 3.1 geometry carries the reference as its own srs. This call changes the shape
        // object held by the buffer. Any other shape gets its srsName through the document context
        // instead.
        if ( aObject.getShape() instanceof TLcdGML31AbstractGeometry ) {
          ( (TLcdGML31AbstractGeometry) aObject.getShape() ).setSrs( reference );
        } else {
          String srsName = TLinGMLReferenceUtil.formatModelReference( reference, aContext );
          TLinGMLReferenceUtil.handleSrsName( srsName, aContext );
        }
      }

      // Marshal Shape.
      marshalElementWithBetterName( aObject.getShape(), TLinGML31Constants.GML31.Name._Geometry, aWriter, aContext );

      // Marshal Distance.
      marshalElement( aObject.getDistance(), distanceMarshaller, aWriter, aContext );
    }
  }

  public void initialize() {
    // Looks up the marshaller by element name, schema type id and Java class. writeDistanceBuffer
    // needs this to have run first.
    distanceMarshaller = getMarshaller( TLinOGCFilterConstants.OGC.Name.Distance, tid( TLinOGCFilterConstants.OGC.Name.DistanceType ), TLcdOGCDistance.class );
  }

  public void marshalTypePrivate( Object o, XMLStreamWriter writer, ILcdXMLDocumentContext context ) throws XMLStreamException {
    writeDistanceBuffer( (TLcdOGCDistanceBuffer) o, writer, context );
  }
}
