/*
 * Stand-in for the core SDK interface com.luciad.format.gml3.model.geometry.ILcdGML3DirectPosition, written from its callers in this project.
 */
package com.luciad.format.gml3.model.geometry;

/**
 * A GML position: a list of coordinates.
 */
public interface ILcdGML3DirectPosition {

  double getCoordinate(int aIndex);
}
