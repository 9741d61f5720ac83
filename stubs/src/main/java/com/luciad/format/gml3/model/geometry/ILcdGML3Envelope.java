/*
 * Stand-in for the core SDK interface com.luciad.format.gml3.model.geometry.ILcdGML3Envelope, written from its callers in this project.
 */
package com.luciad.format.gml3.model.geometry;

/**
 * A GML envelope: lower and upper corner in a named CRS.
 */
public interface ILcdGML3Envelope {

  String getSrsName();

  ILcdGML3DirectPosition getLowerCorner();

  ILcdGML3DirectPosition getUpperCorner();
}
