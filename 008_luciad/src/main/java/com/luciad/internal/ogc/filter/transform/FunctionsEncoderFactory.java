/*
 * Creates a FunctionsEncoder from the given binding, formatter, type descriptor and name, ignoring
 * aAliases. abK() returns c.class, the same class FunctionNamesEncoderFactory returns, but dhZ()
 * returns Ion rather than Ipv, and dia() returns null.
 */
package com.luciad.internal.ogc.filter.transform;

/**
 * Creates {@link FunctionsEncoder} instances.
 */
class FunctionsEncoderFactory implements com.luciad.internal.ogc.util.b.e {
  @Override
  public com.luciad.format.xml.k a(com.luciad.format.xml.b.j aBinding,
                                   com.luciad.format.xml.m aFormatter,
                                   com.luciad.format.xml.b.i aTypeDescriptor,
                                   com.luciad.format.xml.K aQName,
                                   com.luciad.format.xml.K[] aAliases) {
    return new FunctionsEncoder( aBinding, aFormatter, aTypeDescriptor, aQName );
  }

  @Override
  public Class abK() {
    return com.luciad.ogc.b.b.a.c.class;
  }

  @Override
  public com.luciad.format.xml.K dhZ() {
    return com.luciad.internal.ogc.util.b.c.Ion;
  }

  @Override
  public com.luciad.format.xml.K[] dia() {
    return null;
  }
}
