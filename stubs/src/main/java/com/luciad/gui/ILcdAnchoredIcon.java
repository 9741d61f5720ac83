/* Stand-in for the core SDK interface com.luciad.gui.ILcdAnchoredIcon, written from its callers in this project. */
package com.luciad.gui;

import java.awt.Point;

/**
 * An icon with an anchor point: the point of the icon, relative to its top left corner, that is
 * put on the location it is painted for.
 */
public interface ILcdAnchoredIcon extends ILcdIcon {

  void anchorPointSFCT(Point aPointSFCT);
}
