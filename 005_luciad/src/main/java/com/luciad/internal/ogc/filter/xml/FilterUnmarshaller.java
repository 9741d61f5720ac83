/*
 * Decodes an OGC filter element into a TLcdOGCFilter that holds either one condition or a run of
 * object and feature identifiers.
 */
package com.luciad.internal.ogc.filter.xml;

import com.luciad.format.xml.bind.ILcdXMLDocumentContext;
import com.luciad.format.xml.bind.schema.TLcdXMLSchemaBasedDecoder;
import com.luciad.internal.format.xml.bind.schema.dataobject.ALinXMLTypeUnmarshaller;
import com.luciad.ogc.filter.model.ILcdOGCCondition;
import com.luciad.ogc.filter.model.TLcdOGCFilter;

import javax.xml.stream.XMLStreamException;
import javax.xml.stream.XMLStreamReader;

class FilterUnmarshaller extends ALinXMLTypeUnmarshaller<TLcdOGCFilter> {

  public FilterUnmarshaller(TLcdXMLSchemaBasedDecoder aUnmarshallerContext) {
    super(aUnmarshallerContext, TLcdOGCFilter.class, null, null, false);
  }

  /**
   * Reuses the filter it is given, or creates one when given null. After the base type content,
   * the current element decides the form: a spatial, comparison or logic operator becomes the
   * single condition, while an identifier element starts a loop.
   */
  protected TLcdOGCFilter unmarshalFilter(TLcdOGCFilter aFilter, XMLStreamReader aReader, ILcdXMLDocumentContext aDocumentContext) throws XMLStreamException {
    if (aFilter == null) {
      aFilter = new TLcdOGCFilter();
    }
    // Child content is read only when the base content was accepted; otherwise the filter comes
    // back as it is.
    if (unmarshalBaseType(aFilter, aReader, aDocumentContext)) {
      if (isSubstitutableBy(aReader, TLinOGCFilterConstants.OGC.Name.spatialOps) ||
          isSubstitutableBy(aReader, TLinOGCFilterConstants.OGC.Name.comparisonOps) ||
          isSubstitutableBy(aReader, TLinOGCFilterConstants.OGC.Name.logicOps)) {
        aFilter.setCondition(unmarshalElement(aReader.getName(), ILcdOGCCondition.class, aReader, aDocumentContext));
      } else if (isSubstitutableBy(aReader, TLinOGCFilterConstants.OGC.Name._Id)) {
        // Each pass handles the element at the reader's current position and then retests the
        // condition, so consecutive identifier siblings accumulate in the same filter.
        while (isSubstitutableBy(aReader, TLinOGCFilterConstants.OGC.Name._Id)) {
          // GmlObjectId values go to the object ids and FeatureId values to the feature ids. Any
          // other element in the _Id group is passed to scanUnknownElement rather than stored.
          if (TLinOGCFilterConstants.OGC.Name.GmlObjectId.equals(aReader.getName())) {
            aFilter.addObjectId(unmarshalElement(aReader.getName(), String.class, aReader, aDocumentContext));
          } else if (TLinOGCFilterConstants.OGC.Name.FeatureId.equals(aReader.getName())) {
            aFilter.addFeatureId(unmarshalElement(aReader.getName(), String.class, aReader, aDocumentContext));
          } else {
            scanUnknownElement(aReader);
          }

        }
      }
    }
    return aFilter;
  }

  /**
   * Framework entry point. It casts the incoming object to a filter and delegates to
   * unmarshalFilter.
   */
  protected Object unmarshalTypePrivate(Object aObject, XMLStreamReader aReader, ILcdXMLDocumentContext aDocumentContext) throws XMLStreamException {
    return unmarshalFilter((TLcdOGCFilter) aObject, aReader, aDocumentContext);
  }
}
