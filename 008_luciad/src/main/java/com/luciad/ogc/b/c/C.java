/*
 * Wraps a default binding and decides on each call which binding answers. The private j looks at
 * the object behind the node: when that object holds exactly one operand, j asks the binding
 * factory for that operand's binding, and otherwise it uses the default. Every read call and both
 * node-encoding calls are forwarded to whatever j returns, so one node's count, names and values
 * all come from one source. The value-encoding a works differently: it checks the right operand of
 * a com.luciad.ogc.b.b.d value and writes only the left operand when the right one is missing.
 */
package com.luciad.ogc.b.c;

import com.luciad.format.xml.e_2;
import com.luciad.ogc.b.c_2;

class C implements com.luciad.format.xml.k {
  /**
   * Default binding, which is an A when B builds this C; used when j finds an operand count other
   * than one, and by a when a right operand exists.
   */
  private com.luciad.format.xml.k QFk;
  /**
   * Binding factory, stored under its l type; j and a ask its a method for a binding, given the
   * element or encoder, the node, a name and a value.
   */
  private com.luciad.format.xml.l jIl;

  public C(com.luciad.format.xml.b.j aBindingFactory, com.luciad.format.xml.k aDefaultBinding) {
    this.QFk = aDefaultBinding;
    this.jIl = aBindingFactory;
  }

  @Override
  public int b(com.luciad.format.xml.q aXmlElement, com.luciad.format.xml.t aXmlNode) {
    // Like every forwarding method below, this calls j afresh, so no choice is cached; if the
    // operand count changes between calls, a different binding answers.
    return j(aXmlElement, aXmlNode).b(aXmlElement, aXmlNode);
  }

  @Override
  public com.luciad.format.xml.K c(com.luciad.format.xml.q aXmlElement, com.luciad.format.xml.t aXmlNode, int aIndex) {
    return j(aXmlElement, aXmlNode).c(aXmlElement, aXmlNode, aIndex);
  }

  @Override
  public Object d(com.luciad.format.xml.q aXmlElement, com.luciad.format.xml.t aXmlNode, int aIndex) {
    return j(aXmlElement, aXmlNode).d(aXmlElement, aXmlNode, aIndex);
  }

  @Override
  public Object a(com.luciad.format.xml.q aXmlElement, com.luciad.format.xml.t aXmlNode, com.luciad.format.xml.K aType) {
    return j(aXmlElement, aXmlNode).a(aXmlElement, aXmlNode, aType);
  }

  @Override
  public String e(com.luciad.format.xml.q aXmlElement, com.luciad.format.xml.t aXmlNode, int aIndex) {
    return j(aXmlElement, aXmlNode).e(aXmlElement, aXmlNode, aIndex);
  }

  @Override
  public String b(com.luciad.format.xml.q aXmlElement, com.luciad.format.xml.t aXmlNode, com.luciad.format.xml.K aType) {
    return j(aXmlElement, aXmlNode).b(aXmlElement, aXmlNode, aType);
  }

  @Override
  public Object f(com.luciad.format.xml.q aXmlElement, com.luciad.format.xml.t aXmlNode, int aIndex) {
    return j(aXmlElement, aXmlNode).f(aXmlElement, aXmlNode, aIndex);
  }

  @Override
  public Object a(com.luciad.format.xml.q aXmlElement, com.luciad.format.xml.t aXmlNode, com.luciad.format.xml.K aType, int aIndex) {
    return j(aXmlElement, aXmlNode).a(aXmlElement, aXmlNode, aType, aIndex);
  }

  @Override
  public com.luciad.format.xml.k h(com.luciad.format.xml.q aXmlElement, com.luciad.format.xml.t aXmlNode, int aIndex) {
    return j(aXmlElement, aXmlNode).h(aXmlElement, aXmlNode, aIndex);
  }

  @Override
  public com.luciad.format.xml.k c(com.luciad.format.xml.q aXmlElement, com.luciad.format.xml.t aXmlNode, com.luciad.format.xml.K aType, int aIndex) {
    return j(aXmlElement, aXmlNode).c(aXmlElement, aXmlNode, aType, aIndex);
  }

  @Override
  public String a(com.luciad.format.xml.q aXmlElement, com.luciad.format.xml.t aXmlNode, int aIndex) {
    return j(aXmlElement, aXmlNode).a(aXmlElement, aXmlNode, aIndex);
  }

  @Override
  public String b(com.luciad.format.xml.q aXmlElement, com.luciad.format.xml.t aXmlNode, com.luciad.format.xml.K aType, int aIndex) {
    return j(aXmlElement, aXmlNode).b(aXmlElement, aXmlNode, aType, aIndex);
  }

  @Override
  public int c(com.luciad.format.xml.q aXmlElement, com.luciad.format.xml.t aXmlNode, com.luciad.format.xml.K aType) {
    return j(aXmlElement, aXmlNode).c(aXmlElement, aXmlNode, aType);
  }

  @Override
  public int a(com.luciad.format.xml.q aXmlElement, com.luciad.format.xml.t aXmlNode) {
    return j(aXmlElement, aXmlNode).a(aXmlElement, aXmlNode);
  }

  @Override
  public com.luciad.format.xml.K g(com.luciad.format.xml.q aXmlElement, com.luciad.format.xml.t aXmlNode, int aIndex) {
    return j(aXmlElement, aXmlNode).g(aXmlElement, aXmlNode, aIndex);
  }

  @Override
  public com.luciad.format.xml.K b(com.luciad.format.xml.q aXmlElement, com.luciad.format.xml.t aXmlNode, com.luciad.format.xml.K aType, Object aValue) {
    return j(aXmlElement, aXmlNode).b(aXmlElement, aXmlNode, aType, aValue);
  }

  @Override
  public boolean i(com.luciad.format.xml.q aXmlElement, com.luciad.format.xml.t aXmlNode, int aIndex) {
    return j(aXmlElement, aXmlNode).i(aXmlElement, aXmlNode, aIndex);
  }

  @Override
  public void d(com.luciad.format.xml.h aEncoder, com.luciad.format.xml.i aNode, com.luciad.format.xml.p aWriter, e_2 aBindingStyle) throws com.luciad.format.xml.J {
    // Encoding callbacks use the same selection, passing the encoder and the node where j expects
    // an element and a node.
    j(aEncoder, aNode).d(aEncoder, aNode, aWriter, aBindingStyle);
  }

  @Override
  public void c(com.luciad.format.xml.h aEncoder, com.luciad.format.xml.i aNode, com.luciad.format.xml.p aWriter, e_2 aBindingStyle) throws com.luciad.format.xml.J {
    j(aEncoder, aNode).c(aEncoder, aNode, aWriter, aBindingStyle);
  }

  @Override
  public void a(com.luciad.format.xml.h aEncoder, com.luciad.format.xml.i aNode, com.luciad.format.xml.K aType, Object aValue, com.luciad.format.xml.p aWriter, e_2 aBindingStyle) throws com.luciad.format.xml.J {
    // A value that is not a com.luciad.ogc.b.b.d fails here with ClassCastException, before
    // anything is written.
    com.luciad.ogc.b.b.d binOp = (com.luciad.ogc.b.b.d) aValue;
    // without a right operand only the left expression is written
    if (binOp.eRP() == null) {
      c_2 operand = binOp.eRO();
      // The factory supplies the binding that fits the name bg.QHc and this operand, and that
      // binding writes the operand under bg.QHc; QFk is not called in this branch.
      jIl.a(aEncoder, aNode, bg.QHc, operand).a(aEncoder, aNode, bg.QHc, operand, aWriter, aBindingStyle);
    } else {
      QFk.a(aEncoder, aNode, aType, aValue, aWriter, aBindingStyle);
    }
  }

  private com.luciad.format.xml.k j(com.luciad.format.xml.q aXmlElement, com.luciad.format.xml.t aXmlNode) {
    // The node's object is read as com.luciad.ogc.b.b.c, a different type from the d that a casts
    // to; any other object throws ClassCastException.
    com.luciad.ogc.b.b.c operator = (com.luciad.ogc.b.b.c) aXmlNode.aOR();
    // a single operand is handled by the binding for that operand's own type
    if (operator.eRT() == 1) {
      // The binding is looked up from U.z of operand 0 together with operand 0 itself; a node
      // whose eRT() is 0 or 2 falls through to QFk.
      return jIl.a(aXmlElement, aXmlNode, U.z(operator.KI(0)), operator.KI(0));
    } else {
      return QFk;
    }
  }
}
