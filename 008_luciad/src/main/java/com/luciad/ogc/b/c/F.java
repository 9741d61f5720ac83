/*
 * Factory that builds an unwrapped E, declaring com.luciad.ogc.b.b.e as its value class and bg.QGT
 * as its name.
 */
package com.luciad.ogc.b.c;

class F implements bh {
  @Override
  public com.luciad.format.xml.k a(com.luciad.format.xml.b.j aBindingFactory, com.luciad.format.xml.m aModel, com.luciad.format.xml.b.i aValueFactory, com.luciad.format.xml.K aQName) {
    return new E(aBindingFactory, aModel, aValueFactory, aQName);
  }

  @Override
  public Class abK() {
    return com.luciad.ogc.b.b.e.class;
  }

  @Override
  public com.luciad.format.xml.K dhZ() {
    return bg.QGT;
  }
}
