/* Stand-in for the core SDK interface com.luciad.gui.ILcdIcon, written from its callers in this project. */
package com.luciad.gui;

import java.awt.Component;
import java.awt.Graphics;

/**
 * An icon that paints itself at a position on a java.awt Graphics.
 */
public interface ILcdIcon extends Cloneable {

  int getIconWidth();

  int getIconHeight();

  void paintIcon(Component aComponent, Graphics aGraphics, int aX, int aY);

  Object clone();
}
