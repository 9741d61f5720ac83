/* Stand-in for the core SDK interface ILcdGML3SrsReferenceGroup, written from its callers in this project. */
package com.luciad.format.gml3.model.geometry;

/**
 * The srsName and srsDimension attributes of a GML 3 geometry (0 means no srsDimension), with
 * its axis and unit labels.
 */
public interface ILcdGML3SrsReferenceGroup extends ILcdGML3SrsInformationGroup {

  String getSrsName();

  int getSrsDimension();
}
