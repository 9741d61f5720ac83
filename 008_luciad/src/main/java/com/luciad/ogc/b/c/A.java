/*
 * Maps a com.luciad.ogc.b.b.d value to XML for the superclass's generic binding. It reports two
 * children, both named bg.QHc, taken from eRO and eRP, and it picks the element name for the whole
 * value from its numeric type code.
 */
package com.luciad.ogc.b.c;

@Deprecated
class A extends com.luciad.format.xml.b.e {
  /**
   * Factory for this binding; B wraps each new A in a C.
   */
  static final bh QFl = new B();

  public A(com.luciad.format.xml.b.j aBindingFactory, com.luciad.format.xml.m aModel, com.luciad.format.xml.b.i aValueFactory, com.luciad.format.xml.K aQName) {
    super(aBindingFactory, aModel, aValueFactory, aQName);
  }

  protected com.luciad.format.xml.K p(com.luciad.format.xml.q aXmlElement, com.luciad.format.xml.t aXmlNode, int aIndex) {
    return bg.QHc;
  }

  protected int f(com.luciad.format.xml.q aXmlElement, com.luciad.format.xml.t aXmlNode) {
    return 2;
  }

  @Override
  public com.luciad.format.xml.K b(com.luciad.format.xml.q aXmlElement, com.luciad.format.xml.t aXmlNode, com.luciad.format.xml.K aQName, Object aValue) {
    // Codes 1 to 4 map in order to QHh, QHi, QHj and QHk, so type 3 yields bg.QHj; any other code
    // throws.
    int type = ((com.luciad.ogc.b.b.d) aValue).getType();
    switch (type) {
    case 1:
      return bg.QHh;
    case 2:
      return bg.QHi;
    case 3:
      return bg.QHj;
    case 4:
      return bg.QHk;
    default:
      throw new IllegalArgumentException("Invalid TLcdOGCBinaryOperator type : " + type);
    }
  }

  protected Object n(com.luciad.format.xml.q aXmlElement, com.luciad.format.xml.t aXmlNode, int aIndex) {
    com.luciad.ogc.b.b.d operator = (com.luciad.ogc.b.b.d) aXmlNode.aOR();
    // Index 0 gives eRO and every other index gives eRP, so with f reporting 2 the children come
    // out as eRO, then eRP.
    if (aIndex == 0) {
      return operator.eRO();
    }
    return operator.eRP();
  }

}
