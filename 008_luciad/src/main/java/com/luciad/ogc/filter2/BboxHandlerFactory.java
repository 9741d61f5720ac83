/*
 * Links the bounding-box XML type to the BoundingBox class, and hands the registry a new
 * BboxHandler for each element of that type that it meets.
 */
package com.luciad.ogc.filter2;

import com.luciad.format.xml.ElementHandler;
import com.luciad.format.xml.HandlerContext;
import com.luciad.format.xml.QName2;
import com.luciad.format.xml.support.Binder;
import com.luciad.format.xml.support.HandlerRegistry;
import com.luciad.ogc.filter.BoundingBox;

/**
 * A factory for a BboxHandler instance.
 */
class BboxHandlerFactory implements ElementParser {
  /**
   * Builds a new handler on each call, so no state is shared between elements.
   */
  @Override
  public ElementHandler parse(HandlerRegistry type, HandlerContext parent, Binder binder, QName2 propertyName) {
    return new BboxHandler(type, parent, binder, propertyName);
  }

  @Override
  public Class getJavaClass() {
    return BoundingBox.class;
  }

  /**
   * This name is the key under which the registry looks up this factory.
   */
  @Override
  public QName2 getQName() {
    return FilterConstants.BBOX_TYPE;
  }
}
