/*
 * Factory that builds an O, declaring String as its value class and bg.QGW as its name.
 */
package com.luciad.ogc.b.c;

class P implements bh {
  @Override
  public com.luciad.format.xml.k a(com.luciad.format.xml.b.j aBindingFactory, com.luciad.format.xml.m aModel, com.luciad.format.xml.b.i aValueFactory, com.luciad.format.xml.K aQName) {
    return new O(aBindingFactory, aModel, aValueFactory, aQName);
  }

  @Override
  public Class abK() {
    return String.class;
  }

  @Override
  public com.luciad.format.xml.K dhZ() {
    return bg.QGW;
  }
}
