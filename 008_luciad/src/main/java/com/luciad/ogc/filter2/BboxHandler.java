/*
 * Binds a bounding-box filter element during XML handling by reusing the shared box binding and
 * changing two things: the bounds child is handled as an envelope, and children after the first
 * are typed as GML envelopes.
 */
package com.luciad.ogc.filter2;

import com.luciad.format.xml.ElementHandler;
import com.luciad.format.xml.HandlerContext;
import com.luciad.format.xml.QName2;
import com.luciad.format.xml.XmlElement;
import com.luciad.format.xml.XmlNode;
import com.luciad.format.xml.support.Binder;
import com.luciad.format.xml.support.HandlerRegistry;

@Deprecated
class BboxHandler extends BoxBinding {

  /**
   * Shared factory that builds instances of this handler for the bounding-box type.
   */
  static final ElementParser bboxFactory = new BboxHandlerFactory();

  public BboxHandler(HandlerRegistry type, HandlerContext parent, Binder binder,
                     QName2 propertyName) {
    super(type, parent, binder, propertyName);
  }

  @Override
  protected ElementHandler createBoundsHandler(HandlerRegistry type, HandlerContext parent, Binder binder) {
    return new EnvelopeBinding(type, parent, binder);
  }

  @Override
  protected QName2 typeOfChild(XmlElement elem, XmlNode val, int ordinal) {
    if (ordinal == 0) {
      return super.typeOfChild(elem, val, ordinal);
    } else {
      return QName2.create("http://www.opengis.net/gml", "Envelope");
    }
  }

}
