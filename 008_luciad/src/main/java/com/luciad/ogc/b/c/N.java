/*
 * Writes a com.luciad.ogc.b.b.g as a units attribute taken from eRX().mE(), then, if i returns
 * true, the text of getValue converted by o.cn.
 */
package com.luciad.ogc.b.c;

import com.luciad.internal.ogc.m.a;

import javax.xml.stream.XMLStreamException;
import javax.xml.stream.XMLStreamWriter;

class N extends a<com.luciad.ogc.b.b.g> {

  public N(com.luciad.format.xml.bind.schema.ar aDocument) {
    super(aDocument, com.luciad.ogc.b.b.g.class, null, null);
  }

  public void a(com.luciad.ogc.b.b.g aLiteral, XMLStreamWriter aXsw, com.luciad.format.xml.bind.c aContext) throws XMLStreamException {
    // StAX accepts attributes only while a start tag is still open, so this must come before i and
    // before the character content.
    aXsw.writeAttribute("units", aLiteral.eRX().mE());
    if (i(aLiteral, aXsw, aContext)) {
      aXsw.writeCharacters(com.luciad.format.xml.bind.schema.o.cn(aLiteral.getValue()));
    }
  }

  public void e(Object aObject, XMLStreamWriter aXsw, com.luciad.format.xml.bind.c aContext) throws XMLStreamException {
    a((com.luciad.ogc.b.b.g) aObject, aXsw, aContext);
  }
}
