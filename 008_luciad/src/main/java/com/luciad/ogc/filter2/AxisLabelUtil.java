/*
 * Maps an attribute index over an SRS information group to an attribute name and its value. Index
 * 0 means the axis labels when any exist, and every other index means the unit-of-measure labels.
 * labelCount gives how many of these two attributes are present, so the same index works in
 * labelKey, labelValues and labelString.
 */
package com.luciad.ogc.filter2;

import com.luciad.format.gml3.model.srs.SrsInformationGroup;
import com.luciad.format.xml.QName2;

/**
 * Attribute helpers for the axis labels and unit-of-measure labels of an SRS information group.
 */
@Deprecated
class AxisLabelUtil {

  private static final QName2 AXIS_LABELS = QName2.create(null, "axisLabels");
  private static final QName2 UOM_LABELS = QName2.create(null, "uomLabels");

  /**
   * With no axis labels, index 0 already yields uomLabels, so the indices stay dense. For example,
   * 0 axis labels and 2 uom labels give labelCount 1 and key uomLabels at index 0.
   */
  public static QName2 labelKey(final SrsInformationGroup aContainer, final int i) {
    if ((aContainer.getAxisLabelCount() > 0) && i == 0) {
      return AXIS_LABELS;
    } else {
      return UOM_LABELS;
    }
  }

  /**
   * The result is always a String array, sized from the group's label count and filled in label
   * order.
   */
  public static Object labelValues(final SrsInformationGroup aContainer, final int j) {
    if ((aContainer.getAxisLabelCount() > 0) && j == 0) {
      String[] s = new String[aContainer.getAxisLabelCount()];
      for (int i = 0; i < s.length; i++) {
        s[i] = aContainer.getAxisLabel(i);
      }
      return s;
    } else {
      String[] s = new String[aContainer.getUomLabelCount()];
      for (int i = 0; i < s.length; i++) {
        s[i] = aContainer.getUomLabel(i);
      }
      return s;
    }
  }

  public static String labelString(SrsInformationGroup aContainer, final int i) {
    // The cast is safe because labelValues only returns String arrays. Labels are joined with
    // single spaces, so axis labels {"Lat","Long"} become "Lat Long".
    return String.join(" ", (String[]) labelValues(aContainer, i));
  }

  public static int labelCount(SrsInformationGroup aContainer) {
    int cnt = 0;
    if (aContainer.getAxisLabelCount() > 0) {
      cnt++;
    }
    if (aContainer.getUomLabelCount() > 0) {
      cnt++;
    }
    return cnt;
  }
}
