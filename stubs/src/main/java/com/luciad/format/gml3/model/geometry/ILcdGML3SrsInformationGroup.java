/* Stand-in for the core SDK interface ILcdGML3SrsInformationGroup, written from its callers in this project. */
package com.luciad.format.gml3.model.geometry;

/**
 * The axisLabels and uomLabels attributes of a GML 3 geometry.
 */
public interface ILcdGML3SrsInformationGroup {

  int getAxisLabelCount();

  String getAxisLabel(int aIndex);

  int getUomLabelCount();

  String getUomLabel(int aIndex);
}
