/*
 * For a node holding a c, b(...) walks its entries by index from 0 to eSI() - 1 and pairs each
 * name from KW(i) with the count Qn(name) in a new bn. It hands each pair back to the inherited
 * b(...) under the InW name. Any other node value, including null, raises
 * IllegalArgumentException.
 */
package com.luciad.internal.ogc.filter.transform;

import com.luciad.format.xml.e_2;
import com.luciad.internal.ogc.filter.transform.bn;

/**
 * Encoder for the OGC FunctionNamesType, writing one function name element per function.
 */
@Deprecated
class FunctionNamesEncoder extends com.luciad.format.xml.b.f {

  final static com.luciad.internal.ogc.util.b.e factory = new FunctionNamesEncoderFactory();

  public FunctionNamesEncoder(com.luciad.format.xml.b.j aBinding, com.luciad.format.xml.m aFormatter, com.luciad.format.xml.b.i aTypeDescriptor,
                              com.luciad.format.xml.K aQName) {
    super( aBinding, aFormatter, aTypeDescriptor, aQName );
  }

  @Override
  public void b(com.luciad.format.xml.h aParent, com.luciad.format.xml.i aNode,
                com.luciad.format.xml.p aWriter, e_2 aHints) throws com.luciad.format.xml.J {

    Object object = aNode.aOR();
    if (!(object instanceof com.luciad.ogc.b.b.a.c)) {
        throw new IllegalArgumentException( "Error while encoding the type <http://www.opengis.net/ogc FunctionNamesType>" +
            "the expected class is [TLcdOGCFunctionNames] but the received class is [" +
                                            (object == null? null :  object.getClass()) + "]");
    }

    com.luciad.ogc.b.b.a.c scalarCapabilities = (com.luciad.ogc.b.b.a.c)object;

    for (int i = 0; i < scalarCapabilities.eSI(); i++) {
      String name = scalarCapabilities.KW( i );
      int numberArgs = scalarCapabilities.Qn( name );
      // Entries whose name is null are skipped, so with eSI() of 3 and a null second name only two
      // pairs are written.
      if (name != null) {
        b( aParent, aNode, com.luciad.internal.ogc.util.b.c.InW,
                  new bn( name, numberArgs ), aWriter, aHints );
      }
    }
  }

}
