/* Stand-in for a core SDK icon interface (an icon that can be drawn at any size), written from its callers in this project. */
package com.luciad.gui;

/**
 * An icon that can be drawn at any size without loss, such as a vector (SVG) icon.
 */
public interface ResizableIcon extends ILcdResizeableIcon {

  /** Whether the icon can currently be resized. */
  boolean isResizable();

  /** The size (height in pixels) the icon has by itself. */
  double getBaseSize();
}
