/* Stand-in for the core SDK interface com.luciad.format.gml3.model.geometry.ILcdGML3AbstractGeometry, written from its callers in this project. */
package com.luciad.format.gml3.model.geometry;

/** A GML 3 geometry: it carries its own srs reference attributes. */
public interface ILcdGML3AbstractGeometry extends ILcdGML3SrsReferenceGroup {
}
