/*
 * Writes a QName2 as an element whose text is the qualified name. The name is converted to a
 * standard QName, formatted by XsdValues with the current writer, and written only when
 * beginElement returns true.
 */
package com.luciad.ogc.filter2;

import com.luciad.format.xml.QName2;
import com.luciad.format.xml.bind.EncodingContext;
import com.luciad.format.xml.bind.schema.SchemaAdapter;
import com.luciad.format.xml.bind.schema.XsdValues;
import com.luciad.internal.ogc.writer.ObjectXmlWriter;

import javax.xml.stream.XMLStreamException;
import javax.xml.stream.XMLStreamWriter;

class QNameBinder extends ObjectXmlWriter<QName2> {

  public QNameBinder(SchemaAdapter adapter) {
    super(adapter, QName2.class, null, null);
  }

  @Override
  public void write(QName2 data, XMLStreamWriter writer, EncodingContext context) throws XMLStreamException {
    if (beginElement(data, writer, context)) {
      writeText(writer, XsdValues.formatQName(data.toQName(), writer));
    }
  }

}
