/*
 * Models a feature retrieval request on top of the base request: a list of query expressions, an
 * optional count and start index, an output format and a result type enum. Each value lives in the
 * data object under its property name, and each getter returns the stored value as is.
 */
package com.luciad.internal.ogc.wfs.common.model;

import com.luciad.datamodel.TLcdDataType;
import com.luciad.internal.ogc.filter.model.TLinOGCAbstractQueryExpression;
import java.util.List;

/**
 * A GetFeature request: its queries, the maximum number of features (count, maxFeatures in WFS 1.x), output format and result type.
 */
public class TLinWFSGetFeature extends TLinWFSBaseRequest {

  public TLinWFSGetFeature() {
    this(TLinWFS20DataTypes.GetFeatureType);
  }

  public TLinWFSGetFeature(TLcdDataType aType) {
    super(aType);
  }

  @SuppressWarnings("unchecked")
  public List<TLinOGCAbstractQueryExpression> getAbstractQueryExpression() {
    return (List<TLinOGCAbstractQueryExpression>) getValue("abstractQueryExpression");
  }

  /**
   * Returned boxed, unlike the primitive totals of TLinWFSTransactionSummary, so callers must
   * handle null and an absent count stays distinguishable from zero.
   */
  public Long getCount() {
    return (Long) getValue("count");
  }

  public void setCount(Long aValue) {
    setValue("count", aValue);
  }

  /**
   * Also boxed; null means no start index was stored.
   */
  public Long getStartIndex() {
    return (Long) getValue("startIndex");
  }

  public void setStartIndex(Long aValue) {
    setValue("startIndex", aValue);
  }

  public String getOutputFormat() {
    return (String) getValue("outputFormat");
  }

  public void setOutputFormat(String aValue) {
    setValue("outputFormat", aValue);
  }

  public ELinWFSResultType getResultType() {
    return (ELinWFSResultType) getValue("resultType");
  }

  public void setResultType(ELinWFSResultType aValue) {
    setValue("resultType", aValue);
  }

}
