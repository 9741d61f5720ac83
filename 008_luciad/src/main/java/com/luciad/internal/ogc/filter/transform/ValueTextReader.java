/*
 * Reads a literal element whose content may mix text and child elements, and stores the result as
 * the Literal's value. Child elements are unmarshalled as Object under their own names, text
 * pieces are added as they are delivered, and the collected items are then reduced by count.
 */
package com.luciad.internal.ogc.filter.transform;

import com.luciad.format.xml.bind.UnmarshalContext;
import com.luciad.format.xml.bind.schema.TypeUnmarshallerLibrary;
import com.luciad.internal.format.xml.XmlStreamUtil;
import com.luciad.internal.format.xml.bind.schema.support.AbstractTypeUnmarshaller;
import com.luciad.internal.util.function.Unchecked;
import com.luciad.ogc.filter.Literal;

import java.util.ArrayList;

import javax.xml.stream.XMLStreamException;
import javax.xml.stream.XMLStreamReader;

class ValueTextReader extends AbstractTypeUnmarshaller<Literal> {
  public ValueTextReader(TypeUnmarshallerLibrary library) {
    super(library, Literal.class, null, null, true);
  }

  protected Literal unmarshalObject(Literal existing, XMLStreamReader reader, UnmarshalContext context) throws XMLStreamException {
    Literal literal = existing == null ? new Literal() : existing;
    if (readStartElement(literal, reader, context)) {
      // Moves past the start tag before the mixed content is read.
      reader.next();
      literal.setValue(readValueContent(reader, context));
    }
    return literal;
  }

  // Collects child elements and text; a single item is returned as is, several as a list
  private Object readValueContent(XMLStreamReader reader, UnmarshalContext context) throws XMLStreamException {
    ArrayList arrayList = new ArrayList();
    // Each child element name goes to unmarshalChild with Object as the target, so whatever the
    // library binds to that name is stored. Items are kept in the order the callbacks report them.
    XmlStreamUtil.readMixedContent(reader, Unchecked.consumer(qName -> arrayList.add(unmarshalChild(qName, Object.class, reader, context))), o -> arrayList.add(o), true);
    // With no content at all, the value is an empty string rather than null or an empty list.
    if (arrayList.isEmpty()) {
      return "";
    }
    return arrayList.size() == 1 ? arrayList.get(0) : arrayList;
  }
}
