/*
 * Binding that reports one entry, named bg.QHT, whose value is the node's own object; its factory
 * P registers it for String values.
 */
package com.luciad.ogc.b.c;

@Deprecated
class O extends com.luciad.format.xml.b.e {
  static final bh QFr = new P();

  public O(com.luciad.format.xml.b.j aBindingFactory, com.luciad.format.xml.m aModel, com.luciad.format.xml.b.i aValueFactory, com.luciad.format.xml.K aQName) {
    super(aBindingFactory, aModel, aValueFactory, aQName);
  }

  protected com.luciad.format.xml.K k(com.luciad.format.xml.q aXmlElement, com.luciad.format.xml.t aXmlNode, int aIndex) {
    return bg.QHT;
  }

  protected Object l(com.luciad.format.xml.q aXmlElement, com.luciad.format.xml.t aXmlNode, int aIndex) {
    return aXmlNode.aOR();
  }

  protected int e(com.luciad.format.xml.q aXmlElement, com.luciad.format.xml.t aXmlNode) {
    return 1;
  }
}
