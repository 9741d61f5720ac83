/*
 * Writes a TLcdOGCFilter to a StAX stream as its condition element, then its object ids, then its
 * feature ids. The encoder passed to the constructor supplies the marshaller provider, from which
 * the two id marshallers are fetched on first use and kept for this instance. marshalTypePrivate
 * is the entry point; it casts and forwards to marshalFilter.
 */
package com.luciad.ogc.filter.xml;

import com.luciad.format.xml.bind.ILcdXMLDocumentContext;
import com.luciad.format.xml.bind.ILcdXMLMarshaller;
import com.luciad.format.xml.bind.schema.TLcdXMLSchemaBasedEncoder;
import com.luciad.internal.ogc.filter.xml.TLinOGCFilterConstants;
import com.luciad.internal.ogc.filter.xml.TLinOGCFilterTypeMapping;
import com.luciad.internal.ogc.xml.ALinOGCTypeMarshaller;
import com.luciad.ogc.filter.model.TLcdOGCFilter;

import javax.xml.stream.XMLStreamException;
import javax.xml.stream.XMLStreamWriter;

class FilterMarshaller extends ALinOGCTypeMarshaller<TLcdOGCFilter> {

  public FilterMarshaller(TLcdXMLSchemaBasedEncoder aEncoder) {
    super(aEncoder, TLcdOGCFilter.class, null, null);
  }

  public void marshalFilter(TLcdOGCFilter aObject,
                            XMLStreamWriter aWriter,
                            ILcdXMLDocumentContext aContext) throws XMLStreamException {
    // Child content is written only when the base type step returns true; otherwise nothing after
    // it is emitted for this filter.
    if (marshalBaseType(aObject, aWriter, aContext)) {
      // The element name is looked up from the condition itself, so each operator kind is written
      // under its own element name.
      marshalElementWithBetterNameOrNot(aObject.getCondition(), TLinOGCFilterTypeMapping.getQName(aObject.getCondition()), aWriter, aContext);

      // Object ids always come before feature ids, so a filter holding both writes them in that
      // order.
      for (int i = 0; i < aObject.getObjectIdCount(); i++) {
        getObjectIdMarshaller().marshal(aObject.getObjectId(i), aWriter, aContext);
      }

      for (int i = 0; i < aObject.getFeatureIdCount(); i++) {
        getFeatureIdMarshaller().marshal(aObject.getFeatureId(i), aWriter, aContext);
      }
    }
  }

  /**
   * Both fields stay null until the matching getter first runs, then hold the marshaller for the
   * life of this instance.
   */
  private ILcdXMLMarshaller<? super String> objectIdMarshaller;
  private ILcdXMLMarshaller<? super String> featureIdMarshaller;

  /**
   * Fetched from the marshaller provider on the first call and reused afterwards; the feature id
   * getter follows the same pattern with a different element name.
   */
  private ILcdXMLMarshaller<? super String> getObjectIdMarshaller() {
    if (objectIdMarshaller == null) {
      objectIdMarshaller = getMarshallerProvider().getMarshaller(TLinOGCFilterConstants.OGC.Name.GmlObjectId, String.class);
    }
    return objectIdMarshaller;
  }

  private ILcdXMLMarshaller<? super String> getFeatureIdMarshaller() {
    if (featureIdMarshaller == null) {
      featureIdMarshaller = getMarshallerProvider().getMarshaller(TLinOGCFilterConstants.OGC.Name.FeatureId, String.class);
    }
    return featureIdMarshaller;
  }

  @Override
  public void marshalTypePrivate(Object o, XMLStreamWriter aWriter, ILcdXMLDocumentContext aContext) throws XMLStreamException {
    marshalFilter((TLcdOGCFilter) o, aWriter, aContext);
  }
}
