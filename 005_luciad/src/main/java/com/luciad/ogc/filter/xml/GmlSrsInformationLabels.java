/*
 * Presents the axis and uom label lists of an SRS information group as up to two indexed entries,
 * axis labels first when there are any. Each entry has an XML attribute name and a String array
 * value, and valid indices range up to labelCount.
 */
package com.luciad.ogc.filter.xml;

import com.luciad.format.gml3.model.geometry.ILcdGML3SrsInformationGroup;
import com.luciad.format.xml.TLcdXMLName;

/**
 * Convenience class to combine axis and uom labels.
 */
@Deprecated
class GmlSrsInformationLabels {
  private static final TLcdXMLName axisLabelsName = TLcdXMLName.getInstance(null, "axisLabels");
  private static final TLcdXMLName uomLabelsName = TLcdXMLName.getInstance(null, "uomLabels");

  /**
   * With no axis labels, index 0 already maps to uomLabels; every index other than 0 also maps to
   * uomLabels.
   */
  public static TLcdXMLName nameAt(ILcdGML3SrsInformationGroup aSrsInformationGroup, int aIndex) {
    if (aSrsInformationGroup.getAxisLabelCount() > 0 && aIndex == 0) {
      return axisLabelsName;
    } else {
      return uomLabelsName;
    }
  }

  public static Object valueAt(ILcdGML3SrsInformationGroup aSrsInformationGroup, int aIndex) {
    if (aSrsInformationGroup.getAxisLabelCount() > 0 && aIndex == 0) {
      String[] labels = new String[aSrsInformationGroup.getAxisLabelCount()];
      for (int i = 0; i < labels.length; i++) {
        labels[i] = aSrsInformationGroup.getAxisLabel(i);
      }
      return labels;
    } else {
      String[] labels = new String[aSrsInformationGroup.getUomLabelCount()];
      for (int i = 0; i < labels.length; i++) {
        labels[i] = aSrsInformationGroup.getUomLabel(i);
      }
      return labels;
    }
  }


  /**
   * Joins the selected labels with single spaces; for example, axis labels x and y give "x y".
   */
  public static String valueString(ILcdGML3SrsInformationGroup aSrsInformationGroup, int aIndex) {
    return String.join(" ", (String[]) valueAt(aSrsInformationGroup, aIndex));
  }

  /**
   * Yields 0, 1 or 2; for example, two axis labels and no uom labels give 1.
   */
  public static int labelCount(ILcdGML3SrsInformationGroup aSrsInformationGroup) {
    int labelCount = 0;
    if (aSrsInformationGroup.getAxisLabelCount() > 0) {
      labelCount++;
    }

    if (aSrsInformationGroup.getUomLabelCount() > 0) {
      labelCount++;
    }

    return labelCount;
  }

}
