/* Stand-in for a core SDK internal interface (an icon with settable colours), written from its callers in this project. */
package com.luciad.internal.view;

import java.awt.Color;

/**
 * An icon painted with a foreground (outline) and a background (fill) colour that can be set.
 */
public interface StyledIcon {

  void setForegroundColor(Color aColor);

  Color getForegroundColor();

  void setBackgroundColor(Color aColor);

  Color getBackgroundColor();

  /** The border colour is the foreground colour. */
  default Color getBorderColor() {
    return getForegroundColor();
  }

  default void setBorderColor(Color aColor) {
    setForegroundColor(aColor);
  }
}
