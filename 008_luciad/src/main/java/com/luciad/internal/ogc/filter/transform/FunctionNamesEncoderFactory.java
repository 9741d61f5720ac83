/*
 * Creates a FunctionNamesEncoder from the given binding, formatter, type descriptor and name,
 * ignoring aAliases, and returns c.class from abK(), Ipv from dhZ() and null from dia().
 */
package com.luciad.internal.ogc.filter.transform;

class FunctionNamesEncoderFactory implements com.luciad.internal.ogc.util.b.e {
  @Override
  public com.luciad.format.xml.k a(com.luciad.format.xml.b.j aBinding, com.luciad.format.xml.m aFormatter, com.luciad.format.xml.b.i aTypeDescriptor, com.luciad.format.xml.K aQName, com.luciad.format.xml.K[] aAliases) {
    return new FunctionNamesEncoder( aBinding, aFormatter, aTypeDescriptor, aQName );
  }

  @Override
  public Class abK() {
    return com.luciad.ogc.b.b.a.c.class;
  }

  @Override
  public com.luciad.format.xml.K dhZ() {
    return com.luciad.internal.ogc.util.b.c.Ipv;
  }

  @Override
  public com.luciad.format.xml.K[] dia() {
    return null;
  }
}
