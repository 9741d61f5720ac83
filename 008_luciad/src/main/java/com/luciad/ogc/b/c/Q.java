/*
 * Writes a String by passing it, with the name GsC, to the base class's b. e casts its argument,
 * so a non-String throws ClassCastException.
 */
package com.luciad.ogc.b.c;

import com.luciad.internal.ogc.m.a;

import javax.xml.stream.XMLStreamException;
import javax.xml.stream.XMLStreamWriter;

class Q extends a<String> {

  public Q(com.luciad.format.xml.bind.schema.ar aDocument) {
    super(aDocument, String.class, null, null);
  }

  public void b(String aString, XMLStreamWriter aXsw, com.luciad.format.xml.bind.c aContext) throws XMLStreamException {
    b(aXsw, com.luciad.internal.ogc.filter.transform.K.GsC, aString);
  }

  public void e(Object aObject, XMLStreamWriter aXsw, com.luciad.format.xml.bind.c aContext) throws XMLStreamException {
    b((String) aObject, aXsw, aContext);
  }
}
