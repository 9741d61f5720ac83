/* Stand-in for a core SDK internal symbol catalogue, written from its callers in this project. */
package com.luciad.internal.view;

import com.luciad.gui.ILcdIcon;
import com.luciad.gui.TLcdSymbol;

import java.awt.Color;

/**
 * Creates the icon of a named symbol of the symbol catalogue. The stand-in has no catalogue: every
 * name gives the plain symbol, drawn with the given size and colours.
 */
public final class SymbolIcons {

  private static final int DEFAULT_SIZE = 8;

  private SymbolIcons() {
  }

  public static ILcdIcon createIcon(String aName, int aSize, Color aFillColor, Color aStrokeColor) {
    return new TLcdSymbol(0, aSize > 0 ? aSize : DEFAULT_SIZE, aStrokeColor != null ? aStrokeColor : Color.BLACK, aFillColor);
  }
}
