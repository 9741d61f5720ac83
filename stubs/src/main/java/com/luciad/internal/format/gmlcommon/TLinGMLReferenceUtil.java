/* Stand-in for the core SDK class TLinGMLReferenceUtil, written from its callers in this project. */
package com.luciad.internal.format.gmlcommon;

import com.luciad.format.xml.ILcdXMLDocumentContext;
import com.luciad.model.ILcdModelReference;
import com.luciad.model.ILcdModelReferenceParser;

/**
 * Model reference helpers for GML encoders and decoders; see {@link TLinGMLCrsUtil} for the names
 * that are known.
 */
public final class TLinGMLReferenceUtil {

  private TLinGMLReferenceUtil() {
  }

  public static String formatModelReference(ILcdModelReference aModelReference) {
    return TLinGMLCrsUtil.getSrsName(aModelReference);
  }

  public static String formatModelReference(ILcdModelReference aModelReference, ILcdXMLDocumentContext aContext) {
    return TLinGMLCrsUtil.formatModelReference(aModelReference, aContext);
  }

  public static ILcdModelReference parseModelReference(String aSrsName, ILcdModelReferenceParser aParser) {
    return TLinGMLCrsUtil.getModelReference(aSrsName, aParser);
  }

  public static void handleSrsName(String aSrsName, ILcdXMLDocumentContext aContext) {
    TLinGMLCrsUtil.handleSrsName(aSrsName, aContext);
  }

  public static void handleModelReference(ILcdModelReference aModelReference, ILcdXMLDocumentContext aContext) {
    TLinGMLCrsUtil.handleModelReference(aModelReference, aContext);
  }

  public static boolean isInverseAxisOrder(ILcdModelReference aModelReference) {
    return TLinGMLCrsUtil.isInverseAxisOrder(aModelReference);
  }
}
