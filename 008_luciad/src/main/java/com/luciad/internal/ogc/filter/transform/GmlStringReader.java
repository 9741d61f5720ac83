/*
 * Reads a String from an element by taking the value of its GML id attribute; nothing in the
 * element's content becomes part of the result.
 */
package com.luciad.internal.ogc.filter.transform;

import com.luciad.format.xml.bind.UnmarshalContext;
import com.luciad.format.xml.bind.schema.SchemaContext;
import com.luciad.internal.format.gml31.xml.GML31QNames;
import com.luciad.internal.format.xml.bind.schema.reader.AbstractTypeReader;

import javax.xml.stream.XMLStreamException;
import javax.xml.stream.XMLStreamReader;

class GmlStringReader extends AbstractTypeReader<String> {

  public GmlStringReader(SchemaContext schemaContext) {
    super(schemaContext, String.class, null, null, false);
  }

  protected String readGmlString(String gmlValue,
                                 XMLStreamReader xMLStreamReader,
                                 UnmarshalContext bindingContext)
      throws XMLStreamException {

    // The result is the id attribute alone, so an element without that attribute yields null.
    String result = readAttribute(xMLStreamReader, GML31QNames.ID);

    // The id value is what gets passed to enterElement as the object being read; no child content
    // is read here.
    if (enterElement(result, xMLStreamReader, bindingContext)) {

    }

    return result;
  }

  protected Object readObject(Object object, XMLStreamReader xMLStreamReader, UnmarshalContext bindingContext)
      throws XMLStreamException {
    // Base-class entry point; it casts the target and delegates to readGmlString.
    return readGmlString((String)object, xMLStreamReader, bindingContext);
  }

}
