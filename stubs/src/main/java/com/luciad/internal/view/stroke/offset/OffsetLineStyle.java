/* Stand-in for a core SDK internal line style, written from its callers in this project. */
package com.luciad.internal.view.stroke.offset;

import com.luciad.internal.view.stroke.offset.style.LineStyle;

/**
 * A line drawn at a fixed distance in pixels beside its geometry (a perpendicular offset).
 */
public class OffsetLineStyle implements LineStyle {

  private final float fOffset;

  public OffsetLineStyle(float aOffset) {
    fOffset = aOffset;
  }

  @Override
  public float getOffset() {
    return fOffset;
  }
}
