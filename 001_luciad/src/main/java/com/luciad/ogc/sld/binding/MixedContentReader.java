/*
 * Collects the mixed content of one element into the content list of a new parameter value data
 * object. Text is trimmed and dropped when blank, while CDATA is kept verbatim. A child element
 * with a known unmarshaller contributes its result when that result is a String or
 * ILcdOGCExpression, and an unknown child element is skipped whole. Reading stops at the first end
 * element event seen at the top of the loop.
 */
package com.luciad.ogc.sld.binding;

import com.luciad.datamodel.ILcdDataObject;
import com.luciad.datamodel.TLcdDataObject;
import com.luciad.format.xml.bind.ILcdXMLDocumentContext;
import com.luciad.format.xml.bind.ILcdXMLUnmarshaller;
import com.luciad.format.xml.bind.schema.TLcdXMLSchemaBasedDecoder;
import com.luciad.internal.ogc.factory.SeDataModel;
import com.luciad.ogc.filter.model.ILcdOGCExpression;

import java.util.List;

import javax.xml.stream.XMLStreamException;
import javax.xml.stream.XMLStreamReader;

/**
 * Reads mixed content: text, CDATA and expression elements are collected in the
 * "content" list of a data object.
 */
final class MixedContentReader implements ILcdXMLUnmarshaller<TLcdDataObject> {

  private TLcdXMLSchemaBasedDecoder schema;

  MixedContentReader(TLcdXMLSchemaBasedDecoder schema) {
    this.schema = schema;
  }

  public TLcdDataObject readContent(XMLStreamReader reader, ILcdXMLDocumentContext context) throws XMLStreamException {
    // Steps past the start element so the loop begins on its first content event.
    reader.next();
    TLcdDataObject dataObject = new TLcdDataObject(SeDataModel.PARAMETER_VALUE_TYPE);
    while (reader.getEventType() != XMLStreamReader.END_ELEMENT) {
      switch (reader.getEventType()) {
        case XMLStreamReader.START_ELEMENT:
          // The lookup uses the child's element name; null means no unmarshaller is known for that
          // name.
          ILcdXMLUnmarshaller<ILcdDataObject> elementBinding = schema.findUnmarshaller(reader.getName(), ILcdDataObject.class);
          if (elementBinding != null) {
            Object obj = elementBinding.unmarshal(reader, context);
            // Results of any other type are dropped.
            if (obj instanceof String || obj instanceof ILcdOGCExpression) {
              contentList(dataObject).add(obj);
            }
          } else {
            skipElement(reader);
          }
          break;
        case XMLStreamReader.CHARACTERS:
          String text = reader.getText().trim();
          if (text.length() > 0) {
            contentList(dataObject).add(text);
          }
          break;
        case XMLStreamReader.CDATA:
          // CDATA is not trimmed, so whitespace-only CDATA can be added here.
          contentList(dataObject).add(reader.getText());
          break;
      }
      // Advances after each handled event; after skipElement this moves past the skipped element's
      // end.
      reader.next();
    }
    // Remove trailing white spaces
    int listSize = contentList(dataObject).size();
    // Only the last entry is checked. Because blank character text is never added, a blank last
    // String can only come from CDATA. For example, text "a" followed by CDATA " " ends as just
    // "a".
    if (listSize > 0) {
      Object last = contentList(dataObject).get(listSize - 1);
      if (last instanceof String) {
        if (((String) last).trim().length() == 0) {
          contentList(dataObject).remove(listSize - 1);
        }
      }
    }

    return dataObject;
  }

  /**
   * Assumes the content value is a List; the unchecked cast does not verify this.
   */
  private List<Object> contentList(ILcdDataObject dataObject) {
    @SuppressWarnings({"unchecked"})
    List<Object> o = (List<Object>) dataObject.getValue("content");

    return o;
  }

  private static void skipElement(XMLStreamReader reader) throws XMLStreamException {
    // Leaves the reader on the end element that matches the current start element.
    int depth = 1;
    // Depth counts open elements. For <a><b/></a>, starting on a, it goes 1, 2, 1, 0 and stops on
    // the end of a.
    while (depth > 0) {
      int event = reader.next();
      if (event == XMLStreamReader.START_ELEMENT) {
        depth++;
      } else if (event == XMLStreamReader.END_ELEMENT) {
        depth--;
      }
    }
  }

  public Object unmarshal(XMLStreamReader node, ILcdXMLDocumentContext context) throws XMLStreamException {
    return readContent(node, context);
  }
}
