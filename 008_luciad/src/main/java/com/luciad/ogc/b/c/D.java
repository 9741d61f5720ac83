/*
 * Writes a com.luciad.ogc.b.b.d through the StAX-based base writer. It calls i first, and only
 * when i returns true does it write eRO and then eRP, each under the property name GtH. e is the
 * untyped entry point and casts its argument, so any other type throws ClassCastException.
 */
package com.luciad.ogc.b.c;

import com.luciad.internal.ogc.m.a;

import javax.xml.stream.XMLStreamException;
import javax.xml.stream.XMLStreamWriter;

class D extends a<com.luciad.ogc.b.b.d> {

  public D(com.luciad.format.xml.bind.schema.ar aDocument) {
    super(aDocument, com.luciad.ogc.b.b.d.class, null, null);
  }

  public void b(com.luciad.ogc.b.b.d aBinaryOperator, XMLStreamWriter aXsw, com.luciad.format.xml.bind.c aContext) throws XMLStreamException {
    if (i(aBinaryOperator, aXsw, aContext)) {
      b(aBinaryOperator.eRO(), com.luciad.internal.ogc.filter.transform.K.GtH, aXsw, aContext);
      b(aBinaryOperator.eRP(), com.luciad.internal.ogc.filter.transform.K.GtH, aXsw, aContext);
    }
  }

  public void e(Object aObject, XMLStreamWriter aXsw, com.luciad.format.xml.bind.c aContext) throws XMLStreamException {
    b((com.luciad.ogc.b.b.d) aObject, aXsw, aContext);
  }
}
