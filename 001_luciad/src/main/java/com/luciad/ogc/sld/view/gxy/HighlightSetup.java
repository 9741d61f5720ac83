package com.luciad.ogc.sld.view.gxy;

import com.luciad.view.gxy.K;

import java.awt.Color;
import java.awt.Graphics;

/**
 * Sets the color to red if bit 0x20 of the indicator is set
 */
class HighlightSetup implements K {
    @Override
    public void setupGraphics(Graphics g, Object aObject, int aIndicator, com.luciad.view.gxy.o viewContext) {
        // When the bit is clear, the color set before this call is left as it is.
        if ((aIndicator & 0x20) != 0) {
            g.setColor(Color.red);
        }
    }
}
