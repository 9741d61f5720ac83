/* Stand-in for a core SDK internal line style (how a line is drawn relative to its geometry), written from its callers in this project. */
package com.luciad.internal.view.stroke.offset.style;

/**
 * How a line is drawn relative to its geometry.
 */
public interface LineStyle {

  /** The distance in pixels the line is drawn beside its geometry: positive to the left. */
  float getOffset();
}
