/*
 * Writes one spatial operator as XML. Its name goes into an unqualified name attribute, and then,
 * if marshalBaseType returns true, its geometry operands are wrapped in a GeometryOperands
 * element. initialize sets the operand marshaller and must run before marshalSpatialOperator.
 */
package com.luciad.ogc.filter.xml;

import com.luciad.format.xml.TLcdXMLName;
import com.luciad.format.xml.bind.ILcdXMLDocumentContext;
import com.luciad.format.xml.bind.ILcdXMLMarshaller;
import com.luciad.format.xml.bind.schema.TLcdXMLSchemaBasedEncoder;
import com.luciad.internal.ogc.filter.xml.TLinOGCFilterConstants;
import com.luciad.internal.ogc.xml.ALinOGCTypeMarshaller;
import com.luciad.ogc.filter.model.capabilities.TLcdOGCSpatialOperator;

import javax.xml.stream.XMLStreamException;
import javax.xml.stream.XMLStreamWriter;

class SpatialOperatorMarshaller extends ALinOGCTypeMarshaller<TLcdOGCSpatialOperator> {

  private ILcdXMLMarshaller<? super TLcdXMLName> geometryOperandMarshaller;

  public SpatialOperatorMarshaller(TLcdXMLSchemaBasedEncoder aEncoder) {
    super( aEncoder, TLcdOGCSpatialOperator.class, null, null );
  }

  /**
   * The name attribute is written before marshalBaseType and any child element, since a StAX
   * writer accepts attributes only until content follows the current start tag.
   */
  public void marshalSpatialOperator(TLcdOGCSpatialOperator aObject, XMLStreamWriter aWriter, ILcdXMLDocumentContext aContext) throws XMLStreamException {
    // name/@name attribute
    marshalAttributeOrNot( aWriter, TLinOGCFilterConstants.OGC.Name.name_unqual, aObject.getName() );

    // geometryOperands -> geometryOperand
    if ( marshalBaseType( aObject, aWriter, aContext ) ) {
      // With no operands, the wrapper element is left out; there is no POINT fallback here.
      if ( aObject.getGeometryOperandCount() > 0 ) {
        writeStartElement( aObject, TLinOGCFilterConstants.OGC.Name.GeometryOperands, aWriter );
        for (int i=0; i< aObject.getGeometryOperandCount(); i++) {
          geometryOperandMarshaller.marshal(aObject.getGeometryOperand( i ), aWriter, aContext);
        }
        aWriter.writeEndElement();
      }
    }
  }

  public void initialize() {
    geometryOperandMarshaller = getMarshaller( TLinOGCFilterConstants.OGC.Name.GeometryOperand, tid ( TLinOGCFilterConstants.OGC.Name.GeometryOperandType ), TLcdXMLName.class );
  }


  @Override
  public void marshalTypePrivate(Object o, XMLStreamWriter writer, ILcdXMLDocumentContext context) throws XMLStreamException {
    marshalSpatialOperator( (TLcdOGCSpatialOperator) o, writer, context );
  }
}
