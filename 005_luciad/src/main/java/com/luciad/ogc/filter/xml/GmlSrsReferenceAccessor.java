/*
 * Flattens an SRS reference group into indexed entries in a fixed order: srsDimension when it is
 * non-zero, srsName when it is non-null, then the label entries from GmlSrsInformationLabels.
 * nameAt and valueAt skip absent slots in the same way, and count gives the number of valid
 * indices.
 */
package com.luciad.ogc.filter.xml;

import com.luciad.format.gml3.model.geometry.ILcdGML3SrsReferenceGroup;
import com.luciad.format.xml.TLcdXMLName;

/**
 * Gives indexed access to the srs attributes and labels of a GML3 srs reference group.
 */
@Deprecated
class GmlSrsReferenceAccessor {
  private static final TLcdXMLName srsNameAttribute = TLcdXMLName.getInstance(null, "srsName");
  private static final TLcdXMLName srsDimensionAttribute = TLcdXMLName.getInstance(null, "srsDimension");


  /**
   * Each present slot either claims index 0 or shifts the index down by one. For example, with
   * dimension 3 and a name set, index 2 becomes 0 and resolves to axisLabels when axis labels
   * exist.
   */
  public static TLcdXMLName nameAt(ILcdGML3SrsReferenceGroup aSrsReferenceGroup, int aIndex) {
    if (aSrsReferenceGroup.getSrsDimension() != 0) {
      if (0 == aIndex) {
        return srsDimensionAttribute;
      }
      aIndex--;
    }

    if (aSrsReferenceGroup.getSrsName() != null) {
      if (0 == aIndex) {
        return srsNameAttribute;
      }
      aIndex--;
    }

    return GmlSrsInformationLabels.nameAt(aSrsReferenceGroup, aIndex);
  }


  /**
   * Mirrors nameAt step by step, so one index always names and values the same entry; the
   * dimension is returned boxed as an Integer.
   */
  public static Object valueAt(ILcdGML3SrsReferenceGroup aSrsReferenceGroup, int aIndex) {
    if (aSrsReferenceGroup.getSrsDimension() != 0) {
      if (0 == aIndex) {
        return new Integer(aSrsReferenceGroup.getSrsDimension());
      }
      aIndex--;
    }

    if (aSrsReferenceGroup.getSrsName() != null) {
      if (0 == aIndex) {
        return aSrsReferenceGroup.getSrsName();
      }
      aIndex--;
    }

    return GmlSrsInformationLabels.valueAt(aSrsReferenceGroup, aIndex);
  }


  public static String valueString(ILcdGML3SrsReferenceGroup aSrsReferenceGroup, int aIndex) {
    return valueAt(aSrsReferenceGroup, aIndex).toString();
  }


  /**
   * Example: dimension 3, a name, axis labels and uom labels give 1 + 1 + 2 = 4 entries, indices 0
   * to 3.
   */
  public static int count(ILcdGML3SrsReferenceGroup aSrsReferenceGroup) {
    int size = 0;

    if (aSrsReferenceGroup.getSrsDimension() != 0) {
      size++;
    }

    if (aSrsReferenceGroup.getSrsName() != null) {
      size++;
    }

    size += GmlSrsInformationLabels.labelCount(aSrsReferenceGroup);

    return size;
  }

}
