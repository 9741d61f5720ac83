/*
 * Writes one bn value taken from the node: a(...) emits its Gwq field, converted with
 * String.valueOf, through aWriter.a under the Iqf name, and b(...) writes its Gwr field through
 * aWriter.c. Both methods accept only a bn and throw IllegalArgumentException for anything else,
 * including null. The static factory field holds a FunctionNameEncoderFactory, which creates
 * instances of this class.
 */
package com.luciad.internal.ogc.filter.transform;

import com.luciad.format.xml.e_2;
import com.luciad.internal.ogc.filter.transform.bn;

/**
 * Encoder for the OGC FunctionNameType, writing the argument count and the name of a function.
 */
@Deprecated
class FunctionNameEncoder extends com.luciad.format.xml.b.f {

  final static com.luciad.internal.ogc.util.b.e factory = new FunctionNameEncoderFactory();

  public FunctionNameEncoder( com.luciad.format.xml.b.j aBinding, com.luciad.format.xml.m aFormatter, com.luciad.format.xml.b.i aTypeDescriptor,
                              com.luciad.format.xml.K aQName ) {
    super( aBinding, aFormatter, aTypeDescriptor, aQName );
  }

  @Override
  public void a(com.luciad.format.xml.h aParent, com.luciad.format.xml.i aNode,
                com.luciad.format.xml.p aWriter, e_2 aHints) throws com.luciad.format.xml.J {

    Object object = aNode.aOR();
    if (!(object instanceof bn)) {
        // The message reports the actual class, or null when the node holds no object.
        throw new IllegalArgumentException( "Error while encoding the type <http://www.opengis.net/ogc FunctionNameType>" +
            "the expected class is [TLcdOGCFunctionName] but the received class is [" +
                                            (object == null? null :  object.getClass()) + "]");
    }

    bn pair = (bn) object;

    String value = String.valueOf(pair.Gwq);
    if (value != null) {
      aWriter.a(com.luciad.internal.ogc.util.b.c.Iqf, value, value);
    }
  }

  @Override
  public void b(com.luciad.format.xml.h aParent, com.luciad.format.xml.i aNode,
                com.luciad.format.xml.p aWriter, e_2 aHints) throws com.luciad.format.xml.J {

    Object object = aNode.aOR();
    if (!(object instanceof bn)) {
        throw new IllegalArgumentException( "Error while encoding the type <http://www.opengis.net/ogc FunctionNameType>" +
            "the expected class is [TLcdOGCFunctionName] but the received class is [" +
                                            (object == null? null :  object.getClass()) + "]");
    }

    bn pair = (bn) object;

    String name = pair.Gwr;
    // A null Gwr makes b(...) write nothing.
    if (name != null) {
      aWriter.c(name, name.toString());
    }
  }

}
