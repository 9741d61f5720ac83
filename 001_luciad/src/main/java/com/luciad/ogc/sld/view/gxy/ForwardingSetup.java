package com.luciad.ogc.sld.view.gxy;

import com.luciad.view.gxy.ILcdGXYPainterStyle;

import java.awt.Graphics;

/**
 * Forwards to the highlight setup if bit 0x20 of the indicator is set
 */
class ForwardingSetup implements ILcdGXYPainterStyle {
    @Override
    public void setupGraphics(Graphics g, Object aObject, int aIndicator, com.luciad.view.gxy.ILcdGXYContext viewContext) {
        // redSetup tests the same bit again, so both checks must change together.
        if ((aIndicator & 0x20) != 0) {
            SldPainterFactory.redSetup.setupGraphics(g, aObject, aIndicator, viewContext);
        }
    }
}
