package com.luciad.ogc.filter.evaluator;

import com.luciad.model.ILcdModel;

/**
 * @deprecated use {@link ILcdPropertyRetrieverProvider#createDefaultPropertyRetrieverProvider(ILcdModel)} instead.
 */
@Deprecated
public class TLcdPropertyRetrieverUtil {

  /**
   * Returns the default property retriever provider for the given model.
   *
   * @deprecated use {@link ILcdPropertyRetrieverProvider#createDefaultPropertyRetrieverProvider(ILcdModel)} instead.
   */
  @Deprecated
  public static ILcdPropertyRetrieverProvider getDefaultPropertyRetrieverProvider(ILcdModel aSourceModel) {
    // Delegates only; the result is the same as calling the interface method directly.
    return ILcdPropertyRetrieverProvider.createDefaultPropertyRetrieverProvider(aSourceModel);
  }
}
