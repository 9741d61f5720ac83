package com.luciad.internal.ogc.sld.icon;

import java.awt.Graphics;

/**
 * Handler that prepares a Graphics before a layer is painted and finishes it afterwards.
 */
public interface LayerPainter {

  /**
   * Prepares the given Graphics object for painting.
   *
   * @param aPreviousGraphics the Graphics instance to prepare.
   *
   * @return the Graphics instance to be used while painting the layer.
   */
  Graphics prepare(Graphics aPreviousGraphics);

  /**
   * Finishes the given Graphics object after painting.
   */
  void finish(Graphics aGraphics);

  /**
   * Redeclared to state that implementations compare by value; equal painters must return equal
   * hash codes.
   */
  @Override
  int hashCode();

  @Override
  boolean equals(Object aOther);

  /**
   * Returns the priority of this LayerPainter instance.
   */
  int getPriority();

}
