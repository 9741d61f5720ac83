/*
 * Writes a feature id string as the unqualified fid attribute of the current element.
 * marshalTypePrivate casts the object and delegates to writeFid, and no child elements or text are
 * written.
 */
package com.luciad.ogc.filter.xml;

import com.luciad.format.xml.bind.ILcdXMLDocumentContext;
import com.luciad.format.xml.bind.schema.TLcdXMLSchemaBasedEncoder;
import com.luciad.internal.ogc.filter.xml.TLinOGCFilterConstants;
import com.luciad.internal.ogc.xml.ALinOGCTypeMarshaller;

import javax.xml.stream.XMLStreamException;
import javax.xml.stream.XMLStreamWriter;

/**
 * Marshals <tt>ogc:FeatureIdType</tt> objects.
 */
class FidMarshaller extends ALinOGCTypeMarshaller<String> {

  /**
   * Creates a new marshaller for type <tt>ogc:FeatureIdType</tt>.
   * @param aEncoder The encoder to create the marshaller from.
   */
  public FidMarshaller( TLcdXMLSchemaBasedEncoder aEncoder ) {
    super( aEncoder, String.class, null, null );
  }

  public void writeFid( String aObject, XMLStreamWriter aWriter, ILcdXMLDocumentContext aContext ) throws XMLStreamException {
    // The id goes out through marshalAttributeOrNot under the unqualified fid name. The document
    // context is not used.
    marshalAttributeOrNot( aWriter, TLinOGCFilterConstants.OGC.Name.fid_unqual, aObject );
  }

  public void marshalTypePrivate( Object o, XMLStreamWriter writer, ILcdXMLDocumentContext context ) throws XMLStreamException {
    writeFid( (String) o, writer, context );
  }
}
