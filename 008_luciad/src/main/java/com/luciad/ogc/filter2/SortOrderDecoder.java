/*
 * Fills a SortProperty from its child elements. A BooleanHolder state, starting at true, records
 * whether the next child is the first one. The first child becomes the property name, and every
 * later child sets the sort order.
 */
package com.luciad.ogc.filter2;

import com.luciad.format.xml.DecoderContext;
import com.luciad.format.xml.QName2;
import com.luciad.format.xml.XmlDecodingSchema;
import com.luciad.format.xml.XmlElement;
import com.luciad.format.xml.handler.AbstractElementDecoder;
import com.luciad.format.xml.handler.ElementDecoderProvider;
import com.luciad.format.xml.handler.HandlerContext;
import com.luciad.internal.ogc.util.decoder.DecoderFactory;
import com.luciad.ogc.filter.PropertyName;
import com.luciad.ogc.filter.SortProperty;

@Deprecated
class SortOrderDecoder extends AbstractElementDecoder {

  static DecoderFactory factory = new ValueBindingFactory();

  public SortOrderDecoder(ElementDecoderProvider aFactory, XmlDecodingSchema aSchema, HandlerContext aDelegate, QName2 aName) {
    super(aFactory, aSchema, aDelegate, aName);
  }

  /**
   * Starts at true, so the first child handled is taken as the property name.
   */
  protected Object createState() {
    return new BooleanHolder(true);
  }

  /**
   * The first child is the property name, any later one the sort order.
   */
  public void handleChild(XmlElement aElement, Object aValue, DecoderContext aContext) {
    SortProperty sortProperty = (SortProperty) getTargetObject(aContext);
    BooleanHolder first = (BooleanHolder) getState(aContext);

    if (first.getValue()) {
      first.setValue(false);
      sortProperty.setPropertyName((PropertyName) aValue);
    } else {
      // Only the exact string DESC gives order 2; any other value, including ASC, lowercase desc
      // or null, gives order 1.
      if ("DESC".equals(aValue)) {
        sortProperty.setSortOrder(2);
      } else {
        // default
        sortProperty.setSortOrder(1);
      }
    }
  }
}
