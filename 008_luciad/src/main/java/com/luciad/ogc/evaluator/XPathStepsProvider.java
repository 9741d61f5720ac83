package com.luciad.ogc.evaluator;

import com.luciad.format.xml.QName2;

/**
 * Interface used for creating {@link BaseEvaluatorProvider}s based on an XPath expression.
 */
@Deprecated
public interface XPathStepsProvider extends BaseEvaluatorProvider {

  /**
   * The steps for the XPath as a list of {@link QName2 qualified names}.
   * The first step should identify the property of the root object, and subsequent steps should refer to the property
   * of that sub-object.
   *
   * @return all the steps for the XPath that need to be retrieved.
   */
  QName2[] getSteps();
}
