/*
 * Maintains one prefix map per document in the global context under PREFIX_MAPPING, creating it on
 * first need and adding to it on each call, so it accumulates the declarations of all elements
 * read so far; both prefix-collecting reader bases call collect at element start.
 */
package com.luciad.internal.ogc.util.xml;

import com.luciad.format.xml.ILcdXMLDocumentContext;
import com.luciad.format.xml.ILcdXMLPrefixMap;
import com.luciad.format.xml.TLcdXMLDecoder;
import com.luciad.format.xml.TLcdXMLPrefixMap;

import java.util.Map;

/**
 * Copies the namespace declarations of the element being read (kept by the decoder in the
 * context) into the document's global "PrefixMapping".
 */
final class TLinNSPrefixCollector {

  static final String PREFIX_MAPPING = "PrefixMapping";

  private TLinNSPrefixCollector() {
  }

  @SuppressWarnings("unchecked")
  static void collect(ILcdXMLDocumentContext aContext) {
    Map<String, String> declarations = (Map<String, String>) aContext.get(TLcdXMLDecoder.NAMESPACE_DECLARATIONS, ILcdXMLDocumentContext.Scope.GLOBAL);
    // No declarations means nothing to add, so no prefix map is created.
    if (declarations == null || declarations.isEmpty()) {
      return;
    }
    ILcdXMLPrefixMap prefixMap = (ILcdXMLPrefixMap) aContext.get(PREFIX_MAPPING, ILcdXMLDocumentContext.Scope.GLOBAL);
    if (prefixMap == null) {
      prefixMap = new TLcdXMLPrefixMap();
      aContext.put(PREFIX_MAPPING, ILcdXMLDocumentContext.Scope.GLOBAL, prefixMap);
    }
    for (Map.Entry<String, String> e : declarations.entrySet()) {
      prefixMap.addPrefix(e.getValue(), e.getKey());
    }
  }
}
