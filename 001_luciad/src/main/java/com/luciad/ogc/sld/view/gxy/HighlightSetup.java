package com.luciad.ogc.sld.view.gxy;

import com.luciad.view.gxy.ILcdGXYPainterStyle;

import java.awt.Color;
import java.awt.Graphics;

/**
 * Sets the color to red if bit 0x20 of the indicator is set
 */
class HighlightSetup implements ILcdGXYPainterStyle {
    @Override
    public void setupGraphics(Graphics g, Object aObject, int aIndicator, com.luciad.view.gxy.ILcdGXYContext viewContext) {
        // When the bit is clear, the color set before this call is left as it is.
        if ((aIndicator & 0x20) != 0) {
            g.setColor(Color.red);
        }
    }
}
