/*
 * For a node holding a c, b(...) passes that same object to the inherited b(...) under the IoY
 * name instead of writing any fields itself. Any other node value, including null, raises
 * IllegalArgumentException. The static factory field holds a FunctionsEncoderFactory, which
 * creates instances of this class.
 */
package com.luciad.internal.ogc.filter.transform;

import com.luciad.format.xml.e_2;

/**
 * Encoder for the OGC FunctionsType, delegating the function names to a nested element.
 */
@Deprecated
class FunctionsEncoder extends com.luciad.format.xml.b.f {

  final static com.luciad.internal.ogc.util.b.e factory = new FunctionsEncoderFactory();

  public FunctionsEncoder(com.luciad.format.xml.b.j aBinding, com.luciad.format.xml.m aFormatter, com.luciad.format.xml.b.i aTypeDescriptor,
                          com.luciad.format.xml.K aQName) {
    super( aBinding, aFormatter, aTypeDescriptor, aQName );
  }

  @Override
  public void b(com.luciad.format.xml.h aParent, com.luciad.format.xml.i aNode,
                com.luciad.format.xml.p aWriter, e_2 aHints) throws com.luciad.format.xml.J {

    Object object = aNode.aOR();
    if (!(object instanceof com.luciad.ogc.b.b.a.c)) {
        throw new IllegalArgumentException( "Error while encoding the type <http://www.opengis.net/ogc FunctionsType>" +
            "the expected class is [TLcdOGCFunctions] but the received class is [" +
                                            (object == null? null : object.getClass()) + "]");
    }
    com.luciad.ogc.b.b.a.c scalarCapabilities = (com.luciad.ogc.b.b.a.c)object;
    if (scalarCapabilities != null) {
      // The nested call receives the whole c object unchanged.
      b( aParent, aNode, com.luciad.internal.ogc.util.b.c.IoY, scalarCapabilities, aWriter, aHints );
    }
  }

}
