/*
 * Factory that builds an A wrapped in a C, declaring com.luciad.ogc.b.b.d as its value class and
 * bg.QGJ as its name.
 */
package com.luciad.ogc.b.c;

class B implements bh {
  @Override
  public com.luciad.format.xml.k a(com.luciad.format.xml.b.j aBindingFactory, com.luciad.format.xml.m aModel, com.luciad.format.xml.b.i aValueFactory, com.luciad.format.xml.K aQName) {
    return new C(aBindingFactory, new A(aBindingFactory, aModel, aValueFactory, aQName));
  }

  @Override
  public Class abK() {
    return com.luciad.ogc.b.b.d.class;
  }

  @Override
  public com.luciad.format.xml.K dhZ() {
    return bg.QGJ;
  }
}
