/*
 * Layer painter that draws one fixed icon by returning an IconGraphics wrapper with zero initial
 * gap and zero gap. Equality and hash follow the icon's own equals and hashCode.
 */
package com.luciad.internal.ogc.sld.icon;

import com.luciad.gui.ILcdIcon;
import com.luciad.internal.ogc.sld.graphics.IconGraphics;

import java.awt.Graphics;
import java.awt.Graphics2D;

final class SingleIconPainter implements LayerPainter {

  private final ILcdIcon icon;

  SingleIconPainter(ILcdIcon aIcon) {
    icon = aIcon;
  }

  public Graphics prepare(Graphics aGraphics) {
    if (aGraphics instanceof Graphics2D) {
      Graphics2D lGraphics2D = (Graphics2D)aGraphics;
      return new IconGraphics(lGraphics2D, icon, 0, 0);
    } else {
      return aGraphics;
    }
  }

  /**
   * The wrapper returned by prepare is a separate object, so the caller's Graphics has no state to
   * restore.
   */
  public void finish(Graphics aGraphics) {
  }

  public int getPriority() {
    // Half the larger icon side, truncated: a 16 by 10 icon gives 8. This needs a non-null icon,
    // although equals and hashCode accept null.
    return Math.max(icon.getIconWidth(), icon.getIconHeight()) / 2;
  }

  /**
   * @see java.lang.Object#hashCode()
   */
  public int hashCode() {
    final int aPrime = 31;
    int lResult = 1;
    lResult = aPrime * lResult + ((icon == null) ? 0 : icon.hashCode());
    return lResult;
  }

  /**
   * @see java.lang.Object#equals(java.lang.Object)
   */
  public boolean equals(Object aObject) {
    if (this == aObject)
    {
      return true;
    }
    if (aObject == null)
    {
      return false;
    }
    if (getClass() != aObject.getClass())
    {
      return false;
    }
    SingleIconPainter lOther = (SingleIconPainter) aObject;
    if (icon == null) {
      if (lOther.icon != null)
      {
        return false;
      }
    } else if (!icon.equals(lOther.icon))
    {
      return false;
    }
    return true;
  }
}
