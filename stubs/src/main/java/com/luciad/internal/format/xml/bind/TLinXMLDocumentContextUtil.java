/* Stand-in for the core SDK class com.luciad.internal.format.xml.bind.TLinXMLDocumentContextUtil, written from its callers in this project. */
package com.luciad.internal.format.xml.bind;

import com.luciad.format.xml.bind.ILcdXMLDocumentContext;

public final class TLinXMLDocumentContextUtil {
  public static final String DECODE_DEFAULT_ATTRIBUTE_VALUES = "TLinXMLDocumentContextUtil.decodeDefaultAttributeValues";

  private TLinXMLDocumentContextUtil() {
  }

  public static void setDecodeDefaultAttributeValues(ILcdXMLDocumentContext aContext, boolean aDecode) {
    aContext.put(DECODE_DEFAULT_ATTRIBUTE_VALUES, ILcdXMLDocumentContext.Scope.GLOBAL, aDecode);
  }
}
