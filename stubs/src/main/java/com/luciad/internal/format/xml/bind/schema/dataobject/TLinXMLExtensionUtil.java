/* Stand-in for the core SDK class com.luciad.internal.format.xml.bind.schema.dataobject.TLinXMLExtensionUtil, written from its callers in this project. */
package com.luciad.internal.format.xml.bind.schema.dataobject;

public final class TLinXMLExtensionUtil {
  private TLinXMLExtensionUtil() {
  }

  /** In relaxed decoding, unknown child elements of a data object are skipped instead of failing the decode. */
  public static void setRelaxedDecoding(TLinXMLDataObjectDecoderLibrary aLibrary, boolean aRelaxed) {
    aLibrary.setRelaxedDecoding(aRelaxed);
  }
}
