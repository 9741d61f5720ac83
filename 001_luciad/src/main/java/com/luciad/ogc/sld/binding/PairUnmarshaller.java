package com.luciad.ogc.sld.binding;

import javax.xml.stream.XMLStreamException;
import javax.xml.stream.XMLStreamReader;

import com.luciad.format.xml.bind.ILcdXMLDocumentContext; // sld10
import com.luciad.format.xml.bind.schema.TLcdXMLSchemaBasedDecoder; // sld10
import com.luciad.internal.format.xml.bind.schema.dataobject.ALinXMLTypeUnmarshaller; // sld10
import com.luciad.ogc.sld.style.Expression;
import com.luciad.ogc.sld.style.OpacityRange;

/**
 * Reads an OpacityRange from two consecutive expression elements, reusing obj when it is given.
 */
class PairUnmarshaller extends ALinXMLTypeUnmarshaller<OpacityRange> { // sld10

  public PairUnmarshaller(TLcdXMLSchemaBasedDecoder registry) { // sld10
    super(registry, OpacityRange.class, null, null, false);
  }

  protected OpacityRange readContent(OpacityRange obj, XMLStreamReader reader, ILcdXMLDocumentContext context) throws XMLStreamException { // sld10
    OpacityRange result = obj == null ? new OpacityRange() : obj;
    if (unmarshalBaseType(result, reader, context)) { // sld10
      // The first value comes from whichever element is current and the second from the next one,
      // with the name taken from the reader each time. Document order alone decides which value is
      // which.
      result.setFirstValue((Expression) unmarshalElement(reader.getName(), Expression.class, reader,
          context));
      result.setSecondValue((Expression) unmarshalElement(reader.getName(), Expression.class,
          reader, context));
    }
    return result;
  }

  protected Object unmarshalTypePrivate(Object o, XMLStreamReader reader, ILcdXMLDocumentContext context) throws XMLStreamException { // sld10
    return readContent((OpacityRange) o, reader, context);
  }
}
