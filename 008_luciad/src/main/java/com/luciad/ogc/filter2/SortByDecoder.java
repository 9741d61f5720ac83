/*
 * Builds a SortBy while decoding: each decoded child value is cast to SortProperty and appended to
 * the SortBy target, so the properties keep the order they are handled in. The static factory
 * supplies instances for FilterConstants.SORT_BY_TYPE.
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
import com.luciad.ogc.filter.SortBy;
import com.luciad.ogc.filter.SortProperty;

@Deprecated
class SortByDecoder extends AbstractElementDecoder {

  static DecoderFactory factory = new SortByDecoderFactory();

  public SortByDecoder(ElementDecoderProvider aFactory, XmlDecodingSchema aSchema, HandlerContext aDelegate, QName2 aName) {
    super(aFactory, aSchema, aDelegate, aName);
  }

  public void handleChild(XmlElement aElement, Object aValue, DecoderContext aContext) {
    SortBy sortBy = (SortBy) getTargetObject(aContext);
    // A child value that is not a SortProperty fails here with a ClassCastException.
    sortBy.addSortProperty((SortProperty) aValue);
  }
}
