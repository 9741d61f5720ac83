package com.luciad.internal.ogc.wfs.common.xml;

import com.luciad.format.xml.bind.ILcdXMLDocumentContext;
import com.luciad.format.xml.bind.schema.ILcdXMLTypeUnmarshaller;
import com.luciad.format.xml.bind.schema.TLcdXMLSchemaBasedDecoder;
import com.luciad.format.xml.xpath.TLcdXMLXPathString;
import com.luciad.internal.ogc.wfs.common.model.ELinWFSUpdateAction;
import com.luciad.internal.ogc.wfs.common.model.TLinWFSProperty;

import javax.xml.stream.XMLStreamConstants;
import javax.xml.stream.XMLStreamException;
import javax.xml.stream.XMLStreamReader;

/**
 * Reads a wfs:Property of an update: its wfs:Name (WFS 1.x) or wfs:ValueReference (WFS 2.0, with
 * its action) and its wfs:Value, whose text becomes the value. Element content of the value is
 * left to the schema-based decoder the unmarshaller was made for.
 */
public class TLinWFSPropertyTypeUnmarshaller implements ILcdXMLTypeUnmarshaller<TLinWFSProperty> {

  private final TLcdXMLSchemaBasedDecoder fDecoder;

  public TLinWFSPropertyTypeUnmarshaller(TLcdXMLSchemaBasedDecoder aDecoder) {
    fDecoder = aDecoder;
  }

  public TLcdXMLSchemaBasedDecoder getDecoder() {
    return fDecoder;
  }

  /**
   * Reads from the start tag of the property to its end tag.
   */
  @Override
  public Object unmarshalType(Object aObject, XMLStreamReader aReader, ILcdXMLDocumentContext aContext) throws XMLStreamException {
    TLinWFSProperty property = aObject instanceof TLinWFSProperty ? (TLinWFSProperty) aObject : new TLinWFSProperty();
    int depth = 0;
    while (aReader.hasNext()) {
      int event = aReader.next();
      if (event == XMLStreamConstants.START_ELEMENT) {
        String name = aReader.getLocalName();
        if (depth == 0 && ("Name".equals(name) || "ValueReference".equals(name))) {
          TLinWFSProperty.ValueReference reference = new TLinWFSProperty.ValueReference();
          String action = aReader.getAttributeValue(null, "action");
          reference.setAction(action != null ? ELinWFSUpdateAction.fromValue(action) : ELinWFSUpdateAction.REPLACE);
          reference.setValueObject(new TLcdXMLXPathString(aReader.getElementText().trim(), aReader.getNamespaceContext()));
          property.setValueReference(reference);
        } else if (depth == 0 && "Value".equals(name)) {
          StringBuilder text = new StringBuilder();
          Object value = null;
          for (int next = aReader.next(); next != XMLStreamConstants.END_ELEMENT; ) {
            if (next == XMLStreamConstants.START_ELEMENT) {
              // the decoder leaves the reader on the event after the element
              value = fDecoder.unmarshalElement(aReader.getName(), Object.class, aReader, aContext);
              next = aReader.getEventType();
            } else {
              if (next == XMLStreamConstants.CHARACTERS || next == XMLStreamConstants.CDATA || next == XMLStreamConstants.SPACE) {
                text.append(aReader.getText());
              }
              next = aReader.next();
            }
          }
          property.setValue(value != null ? value : text.toString());
        } else {
          depth++;
        }
      } else if (event == XMLStreamConstants.END_ELEMENT) {
        if (depth == 0) {
          break;
        }
        depth--;
      }
    }
    return property;
  }
}
