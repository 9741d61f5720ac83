/*
 * Writes a TLcdOGCFunction as an element that carries its name as an unqualified name attribute
 * and one expression child per argument, in argument order.
 */
package com.luciad.ogc.filter.xml;

import com.luciad.format.xml.bind.ILcdXMLDocumentContext;
import com.luciad.format.xml.bind.schema.TLcdXMLSchemaBasedEncoder;
import com.luciad.internal.ogc.filter.xml.TLinOGCFilterConstants;
import com.luciad.internal.ogc.xml.ALinOGCTypeMarshaller;
import com.luciad.ogc.filter.model.TLcdOGCFunction;

import javax.xml.stream.XMLStreamException;
import javax.xml.stream.XMLStreamWriter;

class FunctionMarshaller extends ALinOGCTypeMarshaller<TLcdOGCFunction> {
  public FunctionMarshaller(TLcdXMLSchemaBasedEncoder aEncoder) {
    super(aEncoder, TLcdOGCFunction.class, null, null);
  }

  public void marshalFunction(TLcdOGCFunction aObject,
                              XMLStreamWriter aWriter,
                              ILcdXMLDocumentContext aContext) throws XMLStreamException {
    // The attribute goes out before any child content, because a StAX writer accepts attributes
    // only right after the start element.
    marshalAttributeOrNot(aWriter, TLinOGCFilterConstants.OGC.Name.name_unqual, aObject.getName());

    // Arguments are written only when the base type step returns true.
    if (marshalBaseType(aObject, aWriter, aContext)) {
      for (int i = 0; i < aObject.getArgumentCount(); i++) {
        marshalElementWithBetterNameOrNot(aObject.getArgument(i), TLinOGCFilterConstants.OGC.Name.expression, aWriter, aContext);
      }
    }
  }

  @Override
  public void marshalTypePrivate(Object o, XMLStreamWriter aWriter, ILcdXMLDocumentContext aContext) throws XMLStreamException {
    marshalFunction((TLcdOGCFunction) o, aWriter, aContext);
  }
}
