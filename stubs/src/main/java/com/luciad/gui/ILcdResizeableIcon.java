/* Stand-in for the core SDK interface com.luciad.gui.ILcdResizeableIcon, written from its callers in this project. */
package com.luciad.gui;

/**
 * An icon whose width and height can be set.
 */
public interface ILcdResizeableIcon extends ILcdIcon {

  void setIconWidth(int aWidth);

  void setIconHeight(int aHeight);
}
