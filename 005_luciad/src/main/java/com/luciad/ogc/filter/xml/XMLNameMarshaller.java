/*
 * Writes a TLcdXMLName as an element whose text content is the name printed in QName form.
 */
package com.luciad.ogc.filter.xml;

import com.luciad.format.xml.TLcdXMLName;
import com.luciad.format.xml.bind.ILcdXMLDocumentContext;
import com.luciad.format.xml.bind.schema.TLcdXMLBuiltInDatatypeConverter;
import com.luciad.format.xml.bind.schema.TLcdXMLSchemaBasedEncoder;
import com.luciad.internal.ogc.xml.ALinOGCTypeMarshaller;

import javax.xml.stream.XMLStreamException;
import javax.xml.stream.XMLStreamWriter;

class XMLNameMarshaller extends ALinOGCTypeMarshaller<TLcdXMLName> {
  public XMLNameMarshaller(TLcdXMLSchemaBasedEncoder aEncoder) {
    super(aEncoder, TLcdXMLName.class, null, null);
  }

  public void marshalName(TLcdXMLName aObject,
                          XMLStreamWriter aWriter,
                          ILcdXMLDocumentContext aContext) throws XMLStreamException {

    // The text content is written only when the base type step returns true.
    if (marshalBaseType(aObject, aWriter, aContext)) {
      // The name is converted to its QName form and printed by the built-in datatype converter,
      // which is also handed the writer.
      marshalSimpleContent(aWriter, TLcdXMLBuiltInDatatypeConverter.printQName(aObject.asQName(), aWriter));
    }
  }

  @Override
  public void marshalTypePrivate(Object o, XMLStreamWriter aWriter, ILcdXMLDocumentContext aContext) throws XMLStreamException {
    marshalName((TLcdXMLName) o, aWriter, aContext);
  }
}
