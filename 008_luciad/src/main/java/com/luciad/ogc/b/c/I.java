/*
 * Maps a com.luciad.ogc.b.b.h to the generic binding as three children: eRM named bg.QHe, the
 * shape, and eRY named bg.QHL. A shape that is a com.luciad.shape.i is named gml Envelope and
 * written with the bf binding. Any other shape is named gml _Geometry and uses the superclass
 * binding.
 */
package com.luciad.ogc.b.c;

@Deprecated
class I extends com.luciad.format.xml.b.e {
  static final bh QFo = new J();

  /**
   * Built in the constructor and used by r for index 1 only.
   */
  private bf QFn;

  public I(com.luciad.format.xml.b.j aBindingFactory, com.luciad.format.xml.m aModel, com.luciad.format.xml.b.i aValueFactory, com.luciad.format.xml.K aQName) {
    super(aBindingFactory, aModel, aValueFactory, aQName);
    QFn = new bf(aBindingFactory, aModel, aValueFactory);
  }

  protected int f(com.luciad.format.xml.q aXmlElement, com.luciad.format.xml.t aXmlNode) {
    return 3;
  }

  @Override
  protected com.luciad.format.xml.k r(com.luciad.format.xml.q aXmlElement, com.luciad.format.xml.t aXmlNode, int aIndex) {
    // Must agree with case 1 of p; unlike the test in E, this one has no com.luciad.shape.D
    // exclusion.
    if (aIndex == 1 && (((com.luciad.ogc.b.b.h) aXmlNode.aOR()).getShape() instanceof com.luciad.shape.i)) {
      return QFn;
    }
    return super.r(aXmlElement, aXmlNode, aIndex);
  }

  protected com.luciad.format.xml.K p(com.luciad.format.xml.q aXmlElement, com.luciad.format.xml.t aXmlNode, int aIndex) {
    switch (aIndex) {
    case 0:
      return bg.QHe;
    case 1:
      if (((com.luciad.ogc.b.b.h) aXmlNode.aOR()).getShape() instanceof com.luciad.shape.i) {
        return com.luciad.format.xml.K.ab("http://www.opengis.net/gml", "Envelope");
      } else {
        return com.luciad.format.xml.K.ab("http://www.opengis.net/gml", "_Geometry");
      }
    default:
      // Index 2 and above get bg.QHL; with f reporting 3, only index 2 reaches here.
      return bg.QHL;
    }
  }

  @Override
  public com.luciad.format.xml.K b(com.luciad.format.xml.q aXmlElement, com.luciad.format.xml.t aXmlNode, com.luciad.format.xml.K aQName, Object aValue) {
    // Type 1 yields bg.QHJ and type 2 yields bg.QHK; anything else throws.
    int type = ((com.luciad.ogc.b.b.h) aValue).getType();
    switch (type) {
    case 1:
      return bg.QHJ;
    case 2:
      return bg.QHK;
    default:
      throw new IllegalArgumentException("Invalid TLcdOGCDistanceBuffer type : " + type);
    }
  }

  protected Object n(com.luciad.format.xml.q aXmlElement, com.luciad.format.xml.t aXmlNode, int aIndex) {
    com.luciad.ogc.b.b.h distanceBuffer = (com.luciad.ogc.b.b.h) aXmlNode.aOR();
    switch (aIndex) {
    case 0:
      return distanceBuffer.eRM();
    case 1:
      return distanceBuffer.getShape();
    default:
      return distanceBuffer.eRY();
    }
  }
}
