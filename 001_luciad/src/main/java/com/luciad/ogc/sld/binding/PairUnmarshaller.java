/*
 * Reads an OpacityRange through the schema-based decoder. The first value and then the second are
 * filled from two consecutive child elements, each decoded as an Expression. unmarshalTypePrivate
 * casts and delegates to readContent.
 */
package com.luciad.ogc.sld.binding;

import javax.xml.stream.XMLStreamException;
import javax.xml.stream.XMLStreamReader;

import com.luciad.format.xml.bind.ILcdXMLDocumentContext;
import com.luciad.format.xml.bind.schema.TLcdXMLSchemaBasedDecoder;
import com.luciad.internal.format.xml.bind.schema.dataobject.ALinXMLTypeUnmarshaller;
import com.luciad.ogc.sld.style.Expression;
import com.luciad.ogc.sld.style.OpacityRange;

class PairUnmarshaller extends ALinXMLTypeUnmarshaller<OpacityRange> {

  public PairUnmarshaller(TLcdXMLSchemaBasedDecoder registry) {
    super(registry, OpacityRange.class, null, null, false);
  }

  protected OpacityRange readContent(OpacityRange obj, XMLStreamReader reader, ILcdXMLDocumentContext context) throws XMLStreamException {
    // A caller's object is filled in place; only null creates a new range.
    OpacityRange result = obj == null ? new OpacityRange() : obj;
    if (unmarshalBaseType(result, reader, context)) {
      // Each element is decoded under whatever name the reader is currently on, so the values are
      // assigned by position and not by name: the first child becomes the first value and the next
      // child becomes the second.
      result.setFirstValue(unmarshalElement(reader.getName(), Expression.class, reader,
          context));
      result.setSecondValue(unmarshalElement(reader.getName(), Expression.class,
          reader, context));
    }
    return result;
  }

  protected Object unmarshalTypePrivate(Object o, XMLStreamReader reader, ILcdXMLDocumentContext context) throws XMLStreamException {
    return readContent((OpacityRange) o, reader, context);
  }
}
