/*
 * Builds a FunctionNameEncoder through a(...) from the given binding, formatter, type descriptor
 * and name, ignoring aAliases. abK() returns bn.class, dhZ() returns Iol, and dia() returns null
 * rather than an array.
 */
package com.luciad.internal.ogc.filter.transform;

import com.luciad.internal.ogc.filter.transform.bn;

/**
 * Creates {@link FunctionNameEncoder} instances.
 */
class FunctionNameEncoderFactory implements com.luciad.internal.ogc.util.b.e {
  @Override
  public com.luciad.format.xml.k a(com.luciad.format.xml.b.j aBinding, com.luciad.format.xml.m aFormatter, com.luciad.format.xml.b.i aTypeDescriptor, com.luciad.format.xml.K aQName, com.luciad.format.xml.K[] aAliases) {
    return new FunctionNameEncoder( aBinding, aFormatter, aTypeDescriptor, aQName );
  }

  @Override
  public Class abK() {
    return bn.class;
  }

  @Override
  public com.luciad.format.xml.K dhZ() {
    return com.luciad.internal.ogc.util.b.c.Iol;
  }

  @Override
  public com.luciad.format.xml.K[] dia() {
    return null;
  }
}
