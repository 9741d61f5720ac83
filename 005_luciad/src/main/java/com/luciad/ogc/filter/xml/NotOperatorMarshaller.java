/*
 * Writes an OGC not operator to an XML stream. Once the base-type step succeeds, the single
 * negated condition is written as a child element. Its qualified name is looked up from the
 * condition object through the filter type mapping, so each kind of condition gets its own element
 * name.
 */
package com.luciad.ogc.filter.xml;

import com.luciad.format.xml.bind.ILcdXMLDocumentContext;
import com.luciad.format.xml.bind.schema.TLcdXMLSchemaBasedEncoder;
import com.luciad.internal.ogc.filter.xml.TLinOGCFilterTypeMapping;
import com.luciad.internal.ogc.xml.ALinOGCTypeMarshaller;
import com.luciad.ogc.filter.model.TLcdOGCNotOperator;

import javax.xml.stream.XMLStreamException;
import javax.xml.stream.XMLStreamWriter;

class NotOperatorMarshaller extends ALinOGCTypeMarshaller<TLcdOGCNotOperator> {
  public NotOperatorMarshaller(TLcdXMLSchemaBasedEncoder aEncoder) {
    super(aEncoder, TLcdOGCNotOperator.class, null, null);
  }

  public void marshal(TLcdOGCNotOperator aObject, XMLStreamWriter aWriter, ILcdXMLDocumentContext aContext) throws XMLStreamException {
    if (marshalBaseType(aObject, aWriter, aContext)) {
      marshalElementWithBetterName(aObject.getCondition(), TLinOGCFilterTypeMapping.getQName(aObject.getCondition()), aWriter, aContext);
    }
  }

  public void marshalTypePrivate(Object o, XMLStreamWriter writer, ILcdXMLDocumentContext context) throws XMLStreamException {
    // Untyped entry point: casts and forwards to marshal, throwing ClassCastException for any
    // other type.
    marshal((TLcdOGCNotOperator) o, writer, context);
  }
}
