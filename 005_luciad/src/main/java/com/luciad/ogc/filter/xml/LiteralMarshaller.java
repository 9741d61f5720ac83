/*
 * Writes the value of an OGC literal into an XML stream. When the base-type step succeeds and the
 * value is non-null, marshal passes the value to marshalValue. That method flattens lists
 * recursively and turns dates into text. It then either writes an element under the name found by
 * getName or, if no name is found, writes the value's toString as character data. A null literal
 * value adds no content.
 */
package com.luciad.ogc.filter.xml;

import com.luciad.format.xml.bind.ILcdXMLDocumentContext;
import com.luciad.format.xml.bind.ILcdXMLElementInfo;
import com.luciad.format.xml.bind.schema.TLcdXMLSchemaBasedEncoder;
import com.luciad.internal.format.xml.bind.schema.dataobject.TLinXMLNameProvider;
import com.luciad.internal.ogc.xml.ALinOGCTypeMarshaller;
import com.luciad.ogc.filter.model.TLcdOGCLiteral;
import com.luciad.text.TLcdISO8601DateFormat;

import java.util.Date;
import java.util.List;

import javax.xml.namespace.QName;
import javax.xml.stream.XMLStreamException;
import javax.xml.stream.XMLStreamWriter;

class LiteralMarshaller extends ALinOGCTypeMarshaller<TLcdOGCLiteral> {
  private TLcdISO8601DateFormat dateFormat = new TLcdISO8601DateFormat();

  public LiteralMarshaller(TLcdXMLSchemaBasedEncoder aEncoder) {
    super(aEncoder, TLcdOGCLiteral.class, null, null);
  }

  public void marshal(TLcdOGCLiteral aObject, XMLStreamWriter aWriter, ILcdXMLDocumentContext aContext) throws XMLStreamException {
    if (marshalBaseType(aObject, aWriter, aContext)) {
      Object value = aObject.getValue();
      if (value != null) {
        marshalValue(value, aWriter, aContext);
      }
    }
  }

  private void marshalValue(Object value, XMLStreamWriter aWriter, ILcdXMLDocumentContext aContext) throws XMLStreamException {
    // Nested lists are walked depth-first, so [1, [2, 3]] writes the items 1, 2 and 3 in that
    // order.
    if (value instanceof List) {
      for (Object o : (List<?>) value) {
        marshalValue(o, aWriter, aContext);
      }
    } else {
      // The date is formatted before the name lookup, so getName sees a String rather than a Date.
      if (value instanceof Date) {
        value = dateFormat.format(value);
      }
      QName name = getName(value);
      if (name != null) {
        marshalElementWithBetterName(value, name, aWriter, aContext);
      } else {
        aWriter.writeCharacters(value.toString());
      }
    }
  }

  private QName getName(Object value) {
    // An object that carries its own XML element info supplies the name directly, and the
    // encoder's mapping is consulted only for other values.
    if (value instanceof ILcdXMLElementInfo) {
      return ((ILcdXMLElementInfo) value).getXMLName();
    } else {
      return TLinXMLNameProvider.fromMapping(getEncoder().getMapping()).getName(value);
    }
  }

  public void marshalTypePrivate(Object o, XMLStreamWriter writer, ILcdXMLDocumentContext context) throws XMLStreamException {
    marshal((TLcdOGCLiteral) o, writer, context);
  }
}
