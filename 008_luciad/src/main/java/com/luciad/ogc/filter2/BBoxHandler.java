/*
 * Decodes a BBOX element into a BoundingBox by taking its decoded children in order: the first
 * becomes the property name and later ones the bounds.
 */
package com.luciad.ogc.filter2;

import com.luciad.format.gml3.model.geometry.GmlEnvelope;
import com.luciad.format.xml.DecoderContext;
import com.luciad.format.xml.ElementContext;
import com.luciad.format.xml.QName2;
import com.luciad.format.xml.XmlElement;
import com.luciad.format.xml.handler.AbstractTypeHandler;
import com.luciad.format.xml.handler.ParentHandler;
import com.luciad.format.xml.handler.Parser;
import com.luciad.internal.ogc.util.xml.HandlerFactory;
import com.luciad.ogc.filter.BoundingBox;
import com.luciad.ogc.filter.PropertyName;
import com.luciad.shape.Bounds;

@Deprecated
/*package*/ class BBoxHandler extends AbstractTypeHandler {

  static HandlerFactory FACTORY = new BBoxFactory();

  public BBoxHandler(Parser aParser, DecoderContext aContext, ParentHandler aParentHandler, QName2 aQName) {
    super(aParser, aContext, aParentHandler, aQName);
  }

  @Override
  protected Object createState() {
    // Starts the first-child flag at true; addChild reads it back through getState for the same
    // element context.
    return new BooleanHolder(true);
  }

  public void addChild(XmlElement aChild, Object aObject, ElementContext aContext) {
    BoundingBox bbox = (BoundingBox) getObject(aContext);
    BooleanHolder first = (BooleanHolder) getState(aContext);
    // Clearing the flag on the first child sends every following child, cast to Bounds, to
    // setBounds, so a later child replaces an earlier one.
    if (first.getValue()) {
      first.setValue(false);
      bbox.setPropertyName((PropertyName) aObject);
    } else {
      bbox.setBounds((Bounds) aObject);
      if (aObject instanceof GmlEnvelope) {
      }
    }
  }

}
