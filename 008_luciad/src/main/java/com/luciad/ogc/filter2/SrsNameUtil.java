/*
 * Maps a dense attribute index over an SRS reference group onto only the attributes present, in
 * this order: srsDimension, srsName, then the axis and unit-of-measure labels handled by
 * AxisLabelUtil. nameKey and nameValue skip absent attributes and decrement the index past each
 * present one. nameCount gives the total, so indices 0 to nameCount minus 1 line up in both
 * methods.
 */
package com.luciad.ogc.filter2;

import com.luciad.format.gml3.model.srs.SrsReferenceGroup;
import com.luciad.format.xml.QName2;

/**
 * Attribute helpers for the SRS dimension and name of an SRS reference group,
 * followed by its axis and unit-of-measure labels.
 */
@Deprecated
class SrsNameUtil {

  private static final QName2 SRS_NAME = QName2.create(null, "srsName");
  private static final QName2 SRS_DIMENSION = QName2.create(null, "srsDimension");

  public static QName2 nameKey(final SrsReferenceGroup aContainer, final int i) {
    int k = i;
    // A dimension of zero counts as absent. For example, with dimension 2, no name and axis labels
    // present, index 0 gives srsDimension, and index 1 becomes 0 for AxisLabelUtil, which gives
    // axisLabels.
    if (aContainer.getSrsDimension() != 0) {
      if (k == 0) {
        return SRS_DIMENSION;
      } else {
        k--;
      }
    }
    if (aContainer.getSrsName() != null) {
      if (k == 0) {
        return SRS_NAME;
      } else {
        k--;
      }
    }
    return AxisLabelUtil.labelKey(aContainer, k);
  }

  public static Object nameValue(final SrsReferenceGroup aContainer, final int j) {
    int k = j;
    if (aContainer.getSrsDimension() != 0) {
      if (k == 0) {
        // The int dimension is autoboxed to an Integer, so nameString renders it as decimal text.
        return aContainer.getSrsDimension();
      } else {
        k--;
      }
    }
    if (aContainer.getSrsName() != null) {
      if (k == 0) {
        return aContainer.getSrsName();
      } else {
        k--;
      }
    }
    return AxisLabelUtil.labelValues(aContainer, k);
  }

  public static String nameString(SrsReferenceGroup aContainer, final int i) {
    return nameValue(aContainer, i).toString();
  }

  public static int nameCount(SrsReferenceGroup aContainer) {
    int cnt = 0;
    if (aContainer.getSrsDimension() != 0) {
      cnt++;
    }
    if (aContainer.getSrsName() != null) {
      cnt++;
    }
    // The label count adds at most 2, so the total ranges from 0 to 4.
    return cnt + AxisLabelUtil.labelCount(aContainer);
  }

}
