/*
 * Binding for a com.luciad.ogc.b.b.g. e, k and l describe one entry named bg.QHM holding
 * eRX().mE(), the same value N writes as the units attribute. f and n describe one child holding
 * getValue(), and b answers true for every index.
 */
package com.luciad.ogc.b.c;

@Deprecated
class L extends com.luciad.format.xml.b.e {
  static final bh QFq = new M();

  public L(com.luciad.format.xml.b.j aBindingFactory, com.luciad.format.xml.m aModel, com.luciad.format.xml.b.i aValueFactory, com.luciad.format.xml.K aQName) {
    super(aBindingFactory, aModel, aValueFactory, aQName);
  }

  protected int e(com.luciad.format.xml.q aXmlElement, com.luciad.format.xml.t aXmlNode) {
    return 1;
  }

  protected com.luciad.format.xml.K k(com.luciad.format.xml.q aXmlElement, com.luciad.format.xml.t aXmlNode, int aIndex) {
    return bg.QHM;
  }

  protected Object l(com.luciad.format.xml.q aXmlElement, com.luciad.format.xml.t aXmlNode, int aIndex) {
    // Throws NullPointerException if eRX() returns null.
    return ((com.luciad.ogc.b.b.g) aXmlNode.aOR()).eRX().mE();
  }

  protected int f(com.luciad.format.xml.q aXmlElement, com.luciad.format.xml.t aXmlNode) {
    return 1;
  }

  protected boolean b(com.luciad.format.xml.q aXmlElement, com.luciad.format.xml.t aXmlNode, int aIndex) {
    return true;
  }

  protected Object n(com.luciad.format.xml.q aXmlElement, com.luciad.format.xml.t aXmlNode, int aIndex) {
    return ((com.luciad.ogc.b.b.g) aXmlNode.aOR()).getValue();
  }
}
