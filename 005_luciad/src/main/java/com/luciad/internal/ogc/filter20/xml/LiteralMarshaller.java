/*
 * Writes the content of a Filter Encoding literal from the data object's "content" value. Lists
 * are flattened recursively and dates become ISO 8601 text. Each resulting value is written as an
 * XML element when getName finds an element name for it, and as plain character data otherwise.
 */
package com.luciad.internal.ogc.filter20.xml;

import com.luciad.datamodel.ILcdDataObject;
import com.luciad.format.xml.bind.ILcdXMLDocumentContext;
import com.luciad.format.xml.bind.ILcdXMLElementInfo;
import com.luciad.format.xml.bind.schema.TLcdXMLSchemaBasedEncoder;
import com.luciad.internal.format.xml.bind.schema.dataobject.TLinXMLNameProvider;
import com.luciad.internal.ogc.xml.ALinOGCTypeMarshaller;
import com.luciad.text.TLcdISO8601DateFormat;

import java.util.Date;
import java.util.List;

import javax.xml.namespace.QName;
import javax.xml.stream.XMLStreamException;
import javax.xml.stream.XMLStreamWriter;

/**
 * {@code Marshaller} for the {@code XSD Complex Type} "literalType" as defined in the Filter Encoding 2.0 Core schema.
 */
class LiteralMarshaller extends ALinOGCTypeMarshaller<ILcdDataObject> {

  /**
   * One formatter per marshaller instance, reused for every Date written.
   */
  private TLcdISO8601DateFormat dateFormat = new TLcdISO8601DateFormat();

  public LiteralMarshaller( TLcdXMLSchemaBasedEncoder aEncoder ) {
    super( aEncoder, ILcdDataObject.class, null, null );
  }

  public void marshalContent( ILcdDataObject aObject, XMLStreamWriter aWriter, ILcdXMLDocumentContext aContext ) throws XMLStreamException {
    if ( marshalBaseType( aObject, aWriter, aContext ) ) {
      Object value = aObject.getValue( "content" );
      // A null content writes nothing, leaving the literal element empty.
      if ( value != null ) {
        writeValue( value, aWriter, aContext );
      }
    }
  }

  private void writeValue( Object value, XMLStreamWriter aWriter, ILcdXMLDocumentContext aContext ) throws XMLStreamException {
    // Nested lists are walked depth first, so [a, [b, c]] writes a, b and c in that order with no
    // separator between them.
    if ( value instanceof List ) {
      for ( Object o : (List<Object>) value ) {
        writeValue( o, aWriter, aContext );
      }
    }
    else {
      if ( value instanceof Date ) {
        // From here on, getName and the text branch see the formatted string, not the Date.
        value = dateFormat.format( value );
      }
      QName name = getName( value );
      if ( name != null ) {
        marshalElementWithBetterName( value, name, aWriter, aContext );
      }
      else {
        aWriter.writeCharacters( value.toString() );
      }
    }
  }

  private QName getName( Object value ) {
    if ( value instanceof ILcdXMLElementInfo ) {
      // Values that carry their own XML name use it; all others are looked up through the
      // encoder's mapping.
      return ( (ILcdXMLElementInfo) value ).getXMLName();
    }
    else {
      return TLinXMLNameProvider.fromMapping( getEncoder().getMapping() ).getName( value );
    }
  }

  @Override
  public void marshalTypePrivate( Object o, XMLStreamWriter writer, ILcdXMLDocumentContext context ) throws XMLStreamException {
    marshalContent( (ILcdDataObject) o, writer, context );
  }
}
