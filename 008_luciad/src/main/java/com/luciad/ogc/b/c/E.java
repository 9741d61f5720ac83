/*
 * Maps a com.luciad.ogc.b.b.e to the generic binding as two children: eRM named bg.QHe, then the
 * shape. A shape that is a com.luciad.shape.i but not a com.luciad.shape.D is named gml Envelope
 * and written with the bf binding. Any other shape is named gml _Geometry and uses the superclass
 * binding. The element name for the whole value comes from its type code.
 */
package com.luciad.ogc.b.c;

@Deprecated
class E extends com.luciad.format.xml.b.e {
  static final bh QFm = new F();

  /**
   * Built once in the constructor from the same factory, model and value factory; r returns it
   * only for index 1, and only when the shape test passes.
   */
  private bf QFn;

  public E(com.luciad.format.xml.b.j aBindingFactory, com.luciad.format.xml.m aModel, com.luciad.format.xml.b.i aValueFactory, com.luciad.format.xml.K aQName) {
    super(aBindingFactory, aModel, aValueFactory, aQName);
    QFn = new bf(aBindingFactory, aModel, aValueFactory);
  }

  protected int f(com.luciad.format.xml.q aXmlElement, com.luciad.format.xml.t aXmlNode) {
    return 2;
  }

  protected com.luciad.format.xml.K p(com.luciad.format.xml.q aXmlElement, com.luciad.format.xml.t aXmlNode, int aIndex) {
    if (aIndex == 1) {
      com.luciad.ogc.b.b.e operator = (com.luciad.ogc.b.b.e) aXmlNode.aOR();
      // bounds that are not points are written as an envelope
      if (operator.getShape() instanceof com.luciad.shape.i && !(operator.getShape() instanceof com.luciad.shape.D)) {
        return com.luciad.format.xml.K.ab("http://www.opengis.net/gml", "Envelope");
      } else {
        return com.luciad.format.xml.K.ab("http://www.opengis.net/gml", "_Geometry");
      }
    } else {
      return bg.QHe;
    }
  }

  @Override
  protected com.luciad.format.xml.k r(com.luciad.format.xml.q aXmlElement, com.luciad.format.xml.t aXmlNode, int aIndex) {
    // This test must match the one in p; otherwise the Envelope name would be paired with the
    // superclass binding, or _Geometry with QFn.
    if (aIndex == 1) {
      com.luciad.ogc.b.b.e operator = (com.luciad.ogc.b.b.e) aXmlNode.aOR();
      if (operator.getShape() instanceof com.luciad.shape.i && !(operator.getShape() instanceof com.luciad.shape.D)) {
        return QFn;
      }
    }
    return super.r(aXmlElement, aXmlNode, aIndex);
  }

  protected Object n(com.luciad.format.xml.q aXmlElement, com.luciad.format.xml.t aXmlNode, int aIndex) {
    com.luciad.ogc.b.b.e operator = (com.luciad.ogc.b.b.e) aXmlNode.aOR();
    if (aIndex == 0) {
      return operator.eRM();
    } else {
      return operator.getShape();
    }
  }

  @Override
  public com.luciad.format.xml.K b(com.luciad.format.xml.q aXmlElement, com.luciad.format.xml.t aXmlNode, com.luciad.format.xml.K aQName, Object aValue) {
    // Codes 1 to 8 map to eight names out of constant order; for example, 2 gives QHG and 8 gives
    // QHB. Other codes throw.
    int type = ((com.luciad.ogc.b.b.e) aValue).getType();
    switch (type) {
    case 1:
      return bg.QHC;
    case 2:
      return bg.QHG;
    case 3:
      return bg.QHF;
    case 4:
      return bg.QHE;
    case 5:
      return bg.QHH;
    case 6:
      return bg.QHD;
    case 7:
      return bg.QHI;
    case 8:
      return bg.QHB;
    default:
      throw new IllegalArgumentException("Invalid TLcdOGCBinarySpatialOperator type : " + type);
    }
  }
}
