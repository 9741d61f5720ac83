/*
 * Evaluator function "valueOf", which takes two arguments: it resolves a link value to its linked
 * object through the XLink support and, if a property name is given, reads that path from the
 * linked object.
 */
package com.luciad.internal.ogc.filter.evaluator;

import com.luciad.internal.format.xml.bind.xlink.TLinXLinkSupport;
import com.luciad.ogc.filter.evaluator.ILcdEvaluatorFunction;
import com.luciad.ogc.filter.evaluator.ILcdPropertyRetriever;
import com.luciad.ogc.filter.evaluator.TLcdOGCFilterContext;
import com.luciad.ogc.filter.model.TLcdOGCPropertyName;
import com.luciad.ogc.filter.model.TLcdOGCXPath;
import com.luciad.util.collections.TLcdWeakIdentityHashMap;

import java.util.Map;

/**
 * Function for getting the linked object of a remote property value, see {@link com.luciad.internal.format.xml.bind.xlink.TLinXLinkSupport#getLinkedObject}
 */
public final class TLinOGCValueOfEvaluator implements ILcdEvaluatorFunction {

  public static final String VALUE_OF = "valueOf";

  /**
   * Holds one retriever per XPath key, filled on first use from the filter context's provider.
   */
  private Map<TLcdOGCXPath, ILcdPropertyRetriever> retrieverCache = new TLcdWeakIdentityHashMap<TLcdOGCXPath, ILcdPropertyRetriever>();

  public int getArgumentCount() {
    return 2;
  }

  public Object apply(Object[] aArguments, Object aCurrentObject, TLcdOGCFilterContext aOGCFilterContext) {
    // No arguments at all gives null; a single argument returns the linked object.
    if (aArguments.length == 0) {
      return null;
    }
    Object linkObject = aArguments[0];
    // Values coming from wrapping retrievers arrive as ParentWrapper, so they are unwrapped before
    // the link is resolved.
    if (linkObject instanceof TLinDataPropertyBasedRetriever.ParentWrapper) {
      linkObject = ((TLinDataPropertyBasedRetriever.ParentWrapper)linkObject).getValue();
    }

    Object linkedObject = TLinXLinkSupport.getLinkedObject(linkObject);
    if ((aArguments.length == 2) && (aArguments[1] instanceof TLcdOGCPropertyName)) {
      TLcdOGCXPath xpath = ((TLcdOGCPropertyName) aArguments[1]).getXPath();
      ILcdPropertyRetriever retriever = retrieverCache.get(xpath);
      if (retriever == null) {
        // The retriever comes from the context of the first call that uses this XPath and is
        // reused on later calls, even when those pass a different context.
        retriever = aOGCFilterContext.getPropertyRetrieverProvider().getPropertyRetriever(xpath);
        retrieverCache.put(xpath, retriever);
      }
      return retriever.retrieveProperty(linkedObject);
    } else {
      return linkedObject;
    }
  }
}
