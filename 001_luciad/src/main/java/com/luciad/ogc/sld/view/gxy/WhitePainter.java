/*
 * render saves the current color and switches to white, returning the same Graphics; paint
 * restores the saved color, so the two calls must pair up in that order on one instance.
 */
package com.luciad.ogc.sld.view.gxy;

import com.luciad.view.gxy.ILcdGXYContext;

import java.awt.Color;
import java.awt.Graphics;

final class WhitePainter extends AbstractGraphicsPainter {
    private Color savedColor;

    @Override
    public Graphics render(Graphics aGraphics, int aLOD, Object aObject, ILcdGXYContext aGXYContext) {
        savedColor = aGraphics.getColor();
        aGraphics.setColor(Color.white);
        return aGraphics;
    }

    @Override
    public void paint(Graphics aGraphics, int aLOD, Object aObject, ILcdGXYContext aGXYContext) {
        aGraphics.setColor(savedColor);
    }
}
