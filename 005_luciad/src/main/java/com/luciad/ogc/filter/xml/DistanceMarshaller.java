package com.luciad.ogc.filter.xml;

import com.luciad.format.xml.bind.ILcdXMLDocumentContext;
import com.luciad.format.xml.bind.schema.TLcdXMLBuiltInDatatypeConverter;
import com.luciad.format.xml.bind.schema.TLcdXMLSchemaBasedEncoder;
import com.luciad.internal.ogc.xml.ALinOGCTypeMarshaller;
import com.luciad.ogc.filter.model.TLcdOGCDistance;
import com.luciad.util.TLcdDistanceUnit;

import javax.xml.stream.XMLStreamException;
import javax.xml.stream.XMLStreamWriter;

/**
 * Marshals spatial operations of type <tt>ogc:DistanceType</tt>.
 */
class DistanceMarshaller extends ALinOGCTypeMarshaller<TLcdOGCDistance> {

  /**
   * Creates a new marshaller for type <tt>ogc:DistanceType</tt>.
   * @param aEncoder The encoder to create the marshaller from.
   */
  public DistanceMarshaller( TLcdXMLSchemaBasedEncoder aEncoder ) {
    super( aEncoder, TLcdOGCDistance.class, null, null );
  }

  /**
   * The units attribute is written before marshalBaseType and before any characters, because an
   * XMLStreamWriter accepts attributes only before element content.
   */
  public void writeDistance( TLcdOGCDistance aObject, XMLStreamWriter aWriter, ILcdXMLDocumentContext aContext ) throws XMLStreamException {
    // Marshal units.
    TLcdDistanceUnit units = aObject.getUnits();
    // The units attribute is only written when units are set, because their UOM symbol is the attribute value.
    if ( units != null ) {
      aWriter.writeAttribute( "units", units.getUOMSymbol() );
    }

    // Marshal base type.
    if ( marshalBaseType( aObject, aWriter, aContext ) ) {

      // Marshal value.
      aWriter.writeCharacters( TLcdXMLBuiltInDatatypeConverter.printDouble(
          aObject.getValue() ) );
    }
  }

  public void marshalTypePrivate( Object o, XMLStreamWriter writer, ILcdXMLDocumentContext context ) throws XMLStreamException {
    writeDistance( (TLcdOGCDistance) o, writer, context );
  }
}
