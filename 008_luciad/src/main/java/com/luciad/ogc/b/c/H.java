/*
 * Binding that reports one child named bg.QHc whose value is the node's own object rather than a
 * part of it, so the object is nested one level down under that name.
 */
package com.luciad.ogc.b.c;

@Deprecated
class H extends com.luciad.format.xml.b.e {

  public H(com.luciad.format.xml.b.j aBindingFactory, com.luciad.format.xml.m aModel, com.luciad.format.xml.b.i aValueFactory, com.luciad.format.xml.K aQName) {
    super(aBindingFactory, aModel, aValueFactory, aQName);
  }

  protected int f(com.luciad.format.xml.q aXmlElement, com.luciad.format.xml.t aXmlNode) {
    return 1;
  }

  protected Object n(com.luciad.format.xml.q aXmlElement, com.luciad.format.xml.t aXmlNode, int aIndex) {
    return aXmlNode.aOR();
  }

  protected com.luciad.format.xml.K p(com.luciad.format.xml.q aXmlElement, com.luciad.format.xml.t aXmlNode, int aIndex) {
    return bg.QHc;
  }
}
