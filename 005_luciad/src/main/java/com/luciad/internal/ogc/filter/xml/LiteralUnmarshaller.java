/*
 * Decodes a Literal element into TLcdOGCLiteral, whose value is the element's mixed content: text
 * runs and nested elements, with each nested element decoded by its own name.
 */
package com.luciad.internal.ogc.filter.xml;

import com.luciad.format.xml.bind.ILcdXMLDocumentContext;
import com.luciad.format.xml.bind.schema.TLcdXMLSchemaBasedDecoder;
import com.luciad.internal.format.xml.bind.schema.dataobject.ALinXMLTypeUnmarshaller;
import com.luciad.ogc.filter.model.TLcdOGCLiteral;

import java.util.ArrayList;
import java.util.List;

import javax.xml.stream.XMLStreamException;
import javax.xml.stream.XMLStreamReader;

/**
 * Low level unmarshaller for the Literal element.
 */
class LiteralUnmarshaller extends ALinXMLTypeUnmarshaller<TLcdOGCLiteral> {

  public LiteralUnmarshaller(TLcdXMLSchemaBasedDecoder aUnmarshallerContext) {
    super(aUnmarshallerContext, TLcdOGCLiteral.class, null, null, true);
  }

  protected TLcdOGCLiteral unmarshalLiteral(TLcdOGCLiteral aObject, XMLStreamReader aReader, ILcdXMLDocumentContext aContext) throws XMLStreamException {
    TLcdOGCLiteral object = aObject == null ? new TLcdOGCLiteral() : aObject;
    if (unmarshalBaseType(object, aReader, aContext)) {
      // Steps off the start element so that collectLiteralContent begins at the first content
      // event.
      aReader.next();
      object.setValue(collectLiteralContent(aReader, aContext));
    }
    return object;
  }

  private Object collectLiteralContent(XMLStreamReader aReader, ILcdXMLDocumentContext aContext) throws XMLStreamException {
    List<Object> result = new ArrayList<Object>();
    while (aReader.getEventType() != XMLStreamReader.END_ELEMENT) {
      switch (aReader.getEventType()) {
      case XMLStreamReader.START_ELEMENT:
        result.add(unmarshalElement(aReader.getName(), Object.class, aReader, aContext));
        // Skips the next() below, because unmarshalElement moves the reader past the nested
        // element on its own and a further step would drop the following event.
        continue;
      case XMLStreamReader.CDATA:
      case XMLStreamReader.CHARACTERS:
        result.add(aReader.getText());
        break;
      }
      aReader.next();
    }
    // Empty content yields an empty string, one item is returned alone, and more become a list;
    // for example, text "a", an element, then text "b" give a three-item list.
    if(result.isEmpty()) {
      return "";
    }
    return result.size() == 1 ? result.get(0) : result;
  }

  @Override
  protected Object unmarshalTypePrivate(Object object, XMLStreamReader reader, ILcdXMLDocumentContext context) throws XMLStreamException {
    return unmarshalLiteral((TLcdOGCLiteral) object, reader, context);
  }
}
