/*
 * Stand-in for the core SDK interface com.luciad.format.gml3.model.base.ILcdGML3CodeList, written from its callers in this project.
 */
package com.luciad.format.gml3.model.base;

/**
 * A GML code list: a list of codes (e.g. CRS names or format names) in an optional code space.
 */
public interface ILcdGML3CodeList {

  int getCodeCount();

  String getCode(int aIndex);
}
