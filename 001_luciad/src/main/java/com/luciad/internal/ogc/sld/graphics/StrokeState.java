package com.luciad.internal.ogc.sld.graphics;

/**
 * for holding the states of the stroke while drawing a shape with the stroke.
 */
final class StrokeState {

  double distance;  //distance covered since the last mark, kept below the gap
  /**
   * Tip of the last tooth, where the next tooth line starts.
   */
  float lastX, lastY;
  /**
   * Side of the next tooth tip.
   */
  boolean flipped;

  public StrokeState( double aDist, float aX, float aY, boolean aFlipped ) {
    distance = aDist;
    lastX = aX;
    lastY = aY;
    flipped = aFlipped;
  }
}
