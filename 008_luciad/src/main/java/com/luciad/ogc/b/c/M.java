/*
 * Factory that builds an L, declaring com.luciad.ogc.b.b.g as its value class and bg.QGV as its
 * name.
 */
package com.luciad.ogc.b.c;

class M implements bh {
  @Override
  public com.luciad.format.xml.k a(com.luciad.format.xml.b.j aBindingFactory, com.luciad.format.xml.m aModel, com.luciad.format.xml.b.i aValueFactory, com.luciad.format.xml.K aQName) {
    return new L(aBindingFactory, aModel, aValueFactory, aQName);
  }

  @Override
  public Class abK() {
    return com.luciad.ogc.b.b.g.class;
  }

  @Override
  public com.luciad.format.xml.K dhZ() {
    return bg.QGV;
  }
}
