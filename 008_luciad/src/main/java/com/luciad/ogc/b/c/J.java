/*
 * Factory that builds an I, declaring com.luciad.ogc.b.b.h as its value class and bg.QGU as its
 * name.
 */
package com.luciad.ogc.b.c;

class J implements bh {
  @Override
  public com.luciad.format.xml.k a(com.luciad.format.xml.b.j aBindingFactory, com.luciad.format.xml.m aModel, com.luciad.format.xml.b.i aValueFactory, com.luciad.format.xml.K aQName) {
    return new I(aBindingFactory, aModel, aValueFactory, aQName);
  }

  @Override
  public Class abK() {
    return com.luciad.ogc.b.b.h.class;
  }

  @Override
  public com.luciad.format.xml.K dhZ() {
    return bg.QGU;
  }
}
