/*
 * Acts as a symbolizer that draws nothing. SldPainterFactory returns it for a polygon symbolizer
 * with neither stroke nor fill, or for a line symbolizer without a stroke. It keeps the object
 * given to setObject and returns it from getObject, but paint ignores it. Hit and snap queries
 * answer false or null. The bounds and anchor methods leave their output arguments untouched and
 * do not throw.
 */
package com.luciad.ogc.sld.view.gxy;

import com.luciad.util.TLcdNoBoundsException;

import java.awt.Cursor;
import java.awt.Graphics;
import java.awt.Point;
import java.beans.PropertyChangeListener;

class NoOpPainter extends Symbolizer implements com.luciad.view.gxy.ILcdGXYPainter {

    /**
     * Only getObject reads this back; no other method uses it.
     */
    private Object object;

    @Override
    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            throw new RuntimeException();
        }
    }

    public void addPropertyChangeListener(PropertyChangeListener propertyChangeListener) {
        // intentionally empty
    }

    public void removePropertyChangeListener(PropertyChangeListener propertyChangeListener) {
        // intentionally empty
    }

    @Override
    public void setObject(Object object) {
        this.object = object;
    }

    public Object getObject() {
        return this.object;
    }

    @Override
    public void paint(Graphics graphics, int aMode, com.luciad.view.gxy.ILcdGXYContext aGXYContext) {
        // intentionally empty
    }

    /**
     * Returns normally, so the caller gets its bounds argument back unchanged instead of a
     * TLcdNoBoundsException.
     */
    @Override
    public void boundsSFCT(Graphics graphics, int aMode, com.luciad.view.gxy.ILcdGXYContext aGXYContext, com.luciad.shape.shape2D.ILcd2DEditableBounds aBoundsSFCT) throws TLcdNoBoundsException {
        // intentionally empty
    }

    /**
     * Always false, so hit tests never select an object through this painter.
     */
    @Override
    public boolean isTouched(Graphics graphics, int aMode, com.luciad.view.gxy.ILcdGXYContext aGXYContext) {
        return false;
    }

    @Override
    public void anchorPointSFCT(Graphics graphics, int aMode, com.luciad.view.gxy.ILcdGXYContext aGXYContext, Point point) throws TLcdNoBoundsException {
        // intentionally empty
    }

    @Override
    public boolean supportSnap(Graphics graphics, com.luciad.view.gxy.ILcdGXYContext aGXYContext) {
        return false;
    }

    @Override
    public Object snapTarget(Graphics graphics, com.luciad.view.gxy.ILcdGXYContext aGXYContext) {
        return null;
    }

    @Override
    public Cursor getCursor(Graphics graphics, int aMode, com.luciad.view.gxy.ILcdGXYContext aGXYContext) {
        return null;
    }

    public String getDisplayName() {
        return "NoOpPainter";
    }
}
