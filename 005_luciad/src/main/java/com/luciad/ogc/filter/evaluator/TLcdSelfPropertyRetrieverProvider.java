package com.luciad.ogc.filter.evaluator;

import com.luciad.format.xml.TLcdXMLName;
import com.luciad.ogc.filter.model.TLcdOGCXPath;

/**
 * An <code>ILcdPropertyRetrieverProvider</code> that simply returns the object, possibly wrapped.
 */
public class TLcdSelfPropertyRetrieverProvider implements ILcdPropertyRetrieverProvider {

  private final TLcdXMLName expectedName;
  private final TLcdSelfPropertyRetriever defaultRetriever = new TLcdSelfPropertyRetriever();

  /**
   * TLcdSelfPropertyRetrieverProvider constructor.  It expects a specific name for the last step of the xpath.
   *
   * @param aName the expected name for the last step of the XPath
   */
  public TLcdSelfPropertyRetrieverProvider(TLcdXMLName aName) {
    // A null name turns off all XPath checks.
    expectedName = aName;
  }

  /**
   * TLcdSelfPropertyRetrieverProvider constructor.  It does not check the steps of the XPath.
   */
  public TLcdSelfPropertyRetrieverProvider() {
    this(null);
  }

  @Override
  public ILcdPropertyRetriever getPropertyRetriever(TLcdOGCXPath aXPath) {

    // This provider is simply an identity property retriever. It returns the object as the result of the XPath.
    // We just need to be careful to include a check that the XPath is valid.


    if (expectedName != null) {
      // With a name set, only XPaths of one or two steps are accepted. For example, with name
      // geom, "geom" and "Feature/geom" pass, while "a/b/geom" and an empty path throw.
      if (aXPath.getStepCount() > 2) {
        throw new IllegalArgumentException("No property can be found for the XPath : " + aXPath);
      }
      // With two steps, only the second step is compared; the first step is not checked.
      if (aXPath.getStepCount() > 1) {
        if (!expectedName.equals(aXPath.getStepName(1))) {
          throw new IllegalArgumentException("No property can be found for the step : " + aXPath.getStepName(1));
        }
      } else if (aXPath.getStepCount() > 0) {
        if (!expectedName.equals(aXPath.getStepName(0))) {
          throw new IllegalArgumentException("No property can be found for the step : " + aXPath.getStepName(0));
        }
      } else {
        throw new IllegalArgumentException("No property can be found for an empty XPath expression");
      }
    }

    // One shared instance is returned for every accepted XPath.
    return defaultRetriever;
  }
}
