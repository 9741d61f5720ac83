/* Stand-in for the core SDK interface ILcdAnnotation, written from its callers in this project. */
package com.luciad.datamodel;

/** Marker for annotations attached to data models, types and properties. */
public interface ILcdAnnotation {
}
