/* Stand-in for the core SDK interface com.luciad.view.gxy.ILcdGXYEditableLabelPainter, written from its callers in this project. */
package com.luciad.view.gxy;

import com.luciad.view.TLcdLabelLocation;

/**
 * A label painter whose label can be moved: it paints at the location it is given.
 */
public interface ILcdGXYEditableLabelPainter extends ILcdGXYMultiLabelPainter {

  void setLabelLocation(TLcdLabelLocation aLabelLocation);

  TLcdLabelLocation getLabelLocation();
}
