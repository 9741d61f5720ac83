/*
 * Paints one SLD rule through its symbolizers. setObject runs the inherited filter once and keeps
 * the verdict in accepted. Painting, bounds, hit, snap and label painting then act only for an
 * accepted object, delegating over getSymbolizerList() to PainterSupport and LabelPainters;
 * LabelPainters also receives this painter itself. For that reason setObject must come before the
 * other calls for the same object. matches compares the view's scale denominator with the rule's
 * scale range, reusing a map scale cached per view scale and bounds.
 */
package com.luciad.ogc.sld.view.gxy;

import com.luciad.util.TLcdNoBoundsException;
import com.luciad.view.TLcdMapScale;
import com.luciad.view.TLcdLabelLocation;
import com.luciad.view.gxy.ILcdGXYView;

import java.awt.Cursor;
import java.awt.Graphics;
import java.awt.Point;
import java.awt.Rectangle;
import java.beans.PropertyChangeListener;

/**
 * Rule painter that passes the painted object to its symbolizers and delegates painting,
 * bounds, snapping and labeling to them.
 */
public class RulePainter2 extends RulePainter implements com.luciad.view.gxy.ILcdGXYEditableLabelPainter, com.luciad.view.gxy.ILcdGXYMultiLabelPainter {

    /**
     * Kept even when the filter rejects the object, so getObject and the exception messages still
     * show the rejected object.
     */
    private Object object;
    /**
     * Holds accept's verdict for the last object. It is false until setObject runs, so a fresh
     * painter paints nothing.
     */
    private boolean accepted = false;
    /**
     * The scale and bounds that cachedSettings was computed for. The initial null bounds never
     * equal a view's bounds, so the first matches call always computes.
     */
    private double cachedScale;
    private TLcdMapScale cachedSettings;
    private com.luciad.shape.ILcdBounds cachedBounds;

    /**
     * Constructor that lets you add symbolizers to this painter
     * @param filter the filter passed to the base rule painter
     * @param symbolizers the symbolizers registered in this rule painter
     */
    public RulePainter2(com.luciad.util.ILcdFilter filter, Symbolizer[] symbolizers) {
        super(filter, symbolizers);
    }

    /**
     * Constructor that lets you add symbolizers to this painter
     * @param elseRule the else-rule flag passed to the base rule painter
     * @param symbolizers the symbolizers registered in this rule painter
     */
    public RulePainter2(boolean elseRule, Symbolizer[] symbolizers) {
        super(elseRule, symbolizers);
    }

    @Override
    public void setObject(Object object) {
        // Computed before the symbolizers are touched. A rejected object is not passed on, so the
        // symbolizers keep their previous object.
        accepted = accept(object);
        this.object = object;

        if (accepted) {
            for (int i = 0; i < getSymbolizerCount(); i++) {
                Symbolizer symbolizer = getSymbolizer(i);

                // Bits of scaleIndex choose which roles receive the object: 1 for painters, 4 for
                // editors, 2 for label painters. The chain stops at the first match. With
                // scaleIndex 5, a symbolizer that is both painter and label painter gets the
                // object once, as a painter, while one that is only a label painter gets nothing.
                if (symbolizer instanceof com.luciad.view.gxy.ILcdGXYPainter && (scaleIndex & 1) != 0) {
                    ((com.luciad.view.gxy.ILcdGXYPainter) symbolizer).setObject(object);
                } else if (symbolizer instanceof com.luciad.view.gxy.ILcdGXYEditor && (scaleIndex & 4) != 0) {
                    ((com.luciad.view.gxy.ILcdGXYEditor) symbolizer).setObject(object);
                } else if (symbolizer instanceof com.luciad.view.gxy.ILcdGXYLabelPainter && (scaleIndex & 2) != 0) {
                    ((com.luciad.view.gxy.ILcdGXYLabelPainter) symbolizer).setObject(object);
                }
            }
        }
    }

    @Override
    public Object getObject() {
        return object;
    }

    @Override
    public void paint(Graphics g, int paint_mode, com.luciad.view.gxy.ILcdGXYContext gxyView) {
        if (accepted) {
            for (int i = 0; i < getSymbolizerCount(); i++) {
                Symbolizer symbolizer = getSymbolizer(i);

                if (symbolizer instanceof com.luciad.view.gxy.ILcdGXYPainter) {
                    // Clears bits 0x40 and 0x80 in a copy of the mode when the symbolizer is not touched;
                    // the symbolizer is painted with that cleaned mode
                    int cleanedMode = paint_mode;
                    // Each symbolizer starts from the unmodified paint_mode, and the hit test adds
                    // bit 2 to it. For example, with paint_mode 0xC1 an untouched symbolizer
                    // paints with 0x01, while a touched one still paints with 0xC1.
                    if (((cleanedMode & 0x40) != 0 || (cleanedMode & 0x80) != 0) &&
                        !((com.luciad.view.gxy.ILcdGXYPainter) symbolizer).isTouched(g, paint_mode | 2,
                                                                        gxyView)) {
                        if ((cleanedMode & 0x40) != 0) {
                            cleanedMode -= 64;
                        }
                        if ((cleanedMode & 0x80) != 0) {
                            cleanedMode -= 128;
                        }
                    }
                    ((com.luciad.view.gxy.ILcdGXYPainter) symbolizer).paint(g, cleanedMode, gxyView);
                }
            }
        }
    }

    @Override
    public void boundsSFCT(Graphics g, int paint_mode, com.luciad.view.gxy.ILcdGXYContext gxyView, com.luciad.shape.shape2D.ILcd2DEditableBounds dst)
            throws TLcdNoBoundsException {
        // Bounds and anchor point exist only for an accepted object, so an unaccepted one raises
        // TLcdNoBoundsException. isTouched and the snap methods instead return false or null.
        if (this.accepted) {
            com.luciad.internal.ogc.sld.label.PainterSupport.computeBounds(getSymbolizerList(), g, paint_mode, gxyView, dst);
        } else {
            throw new TLcdNoBoundsException("Object was not accepted by this rule painter. Object: [" + this.getObject() + "]");
        }
    }

    @Override
    public boolean isTouched(Graphics g, int paint_mode, com.luciad.view.gxy.ILcdGXYContext gxyView) {
        // A rejected object is never reported as hit, whatever object the symbolizers last held.
        return this.accepted ? com.luciad.internal.ogc.sld.label.PainterSupport.isTouched(getSymbolizerList(), g, paint_mode, gxyView) : false;
    }

    @Override
    public void anchorPointSFCT(Graphics g, int paint_mode, com.luciad.view.gxy.ILcdGXYContext gxyView, Point dst)
            throws TLcdNoBoundsException {
        if (this.accepted) {
            com.luciad.internal.ogc.sld.label.PainterSupport.computeAnchorPoint(getSymbolizerList(), g, paint_mode, gxyView, dst);
        } else {
            throw new TLcdNoBoundsException("Object was not accepted by this rule painter. Object: [" + this.getObject() +
                              "]");
        }
    }

    @Override
    public boolean supportSnap(Graphics g, com.luciad.view.gxy.ILcdGXYContext gxyView) {
        return this.accepted ? com.luciad.internal.ogc.sld.label.PainterSupport.supportsSnap(getSymbolizerList(), g, gxyView) : false;
    }

    @Override
    public Object snapTarget(Graphics g, com.luciad.view.gxy.ILcdGXYContext gxyView) {
        return this.accepted ? com.luciad.internal.ogc.sld.label.PainterSupport.getSnapTarget(getSymbolizerList(), g, gxyView) : null;
    }

    @Override
    public Cursor getCursor(Graphics g, int paint_mode, com.luciad.view.gxy.ILcdGXYContext gxyView) {
        // No cursor is offered, even for an accepted object.
        return null;
    }

    public String getDisplayName() {
        return "Rule painter";
    }

    public void addPropertyChangeListener(PropertyChangeListener listener) {
        // listeners are ignored
    }

    public void removePropertyChangeListener(PropertyChangeListener listener) {
        // listeners are ignored
    }

    /**
     * Label position state that is only stored here. LabelPainters receives this painter in
     * paintLabel, labelBoundsSFCT and the label hit, anchor and cursor calls.
     */
    private int locationIndex;

    @Override
    public void setLocationIndex(int location_index) { this.locationIndex = location_index; }

    @Override
    public int getLocationIndex() { return this.locationIndex; }

    @Override
    public void paintLabel(Graphics g, int paint_mode, com.luciad.view.gxy.ILcdGXYContext gxyView) {
        if (this.accepted) {
            com.luciad.internal.ogc.sld.label.LabelPainters.paintLabel(getSymbolizerList(), this, g, paint_mode, gxyView);
        }
    }

    @Override
    public int getPossibleLocationCount(Graphics g) {
        // Computed from the symbolizers alone, without checking accepted.
        return com.luciad.internal.ogc.sld.label.LabelPainters.maxLocationCount(getSymbolizerList(), g);
    }

    @Override
    public double labelBoundsSFCT(Graphics g, int paint_mode, com.luciad.view.gxy.ILcdGXYContext gxyView,
                                  Rectangle dst)
            throws TLcdNoBoundsException {
        if (this.accepted) {
            // Returns the value LabelPainters computes and leaves filling dst to it. An unaccepted
            // object throws instead, as in boundsSFCT.
            return com.luciad.internal.ogc.sld.label.LabelPainters.labelBounds(getSymbolizerList(), this, g, paint_mode, gxyView, dst);
        } else {
            throw new TLcdNoBoundsException("Object was not accepted by this rule painter. Object: [" + this.getObject() +
                              "]");
        }
    }

    // Recomputes the settings only when the view's scale or the value compared below changes
    private TLcdMapScale cachedSettingsFor(ILcdGXYView viewState) {
        // The bounds are cloned when cached, so later comparisons are made against a snapshot.
        // Panning at a fixed scale still changes the bounds and forces a new VIEW_CENTER map
        // scale.
        if (cachedScale != viewState.getScale() || !viewState.getBounds().equals(cachedBounds)) {
            cachedSettings = viewState.getMapScale(TLcdMapScale.ScaleLocation.VIEW_CENTER);
            cachedScale = viewState.getScale();
            cachedBounds = (com.luciad.shape.ILcdBounds) viewState.getBounds().clone();
        }
        return cachedSettings;
    }

    // A bound of zero means that side of the scale range is open
    @Override
    public boolean matches(ILcdGXYView viewState) {
        // When both bounds are zero, this returns true without computing the map scale.
        if (getMinScale() == 0 || getMaxScale() == 0) {
            if (getMinScale() == 0 && getMaxScale() != 0) {
                // The upper bound is exclusive: min 0 and max 50000 match a denominator of 25000
                // but not 50000.
                return cachedSettingsFor(viewState).getScaleDenominator() < getMaxScale();
            } else if (getMinScale() != 0 && getMaxScale() == 0) {
                // The lower bound is inclusive: min 10000 and max 0 match a denominator of exactly
                // 10000.
                return cachedSettingsFor(viewState).getScaleDenominator() >= getMinScale();
            } else {
                return true;
            }
        }

        double scale = cachedSettingsFor(viewState).getScaleDenominator();
        // Half-open range [min, max): min 10000 and max 50000 match 10000 and 49999 but not 50000.
        // Two rules that share a bound therefore never both match.
        return scale >= getMinScale() && scale < getMaxScale();
    }

    @Override
    public String toString() {
        // Returns the same text as getDisplayName, so every rule painter prints identically.
        return getDisplayName();
    }

    private int labelIndex;

    @Override
    public void setLabelIndex(int label_index) { this.labelIndex = label_index; }

    @Override
    public int getLabelIndex() { return this.labelIndex; }

    @Override
    public int getLabelCount(Graphics g, com.luciad.view.gxy.ILcdGXYContext gxyView) {
        return com.luciad.internal.ogc.sld.label.LabelPainters.countLabels(getSymbolizerList(), g, gxyView);
    }

    /**
     * Each location holds exactly one sub-label, so the index is fixed at 0 and setSubLabelIndex
     * ignores its argument.
     */
    public int getSubLabelIndex() { return 0; }

    public void setSubLabelIndex(int subLabelIndex) {}

    public int getSubLabelCount(int location_index) { return 1; }

    private TLcdLabelLocation labelLocation;

    @Override
    public void setLabelLocation(TLcdLabelLocation loc) { this.labelLocation = loc; }

    @Override
    public TLcdLabelLocation getLabelLocation() { return this.labelLocation; }

    @Override
    public boolean isLabelTouched(Graphics g, int paint_mode, com.luciad.view.gxy.ILcdGXYContext gxyView) {
        // Unlike paintLabel, this call and the label anchor, cursor and count calls run without
        // checking accepted.
        return com.luciad.internal.ogc.sld.label.LabelPainters.isLabelTouched2(this, getSymbolizerList(), g, paint_mode, gxyView);
    }

    @Override
    public void labelAnchorPointSFCT(Graphics g, int paint_mode, com.luciad.view.gxy.ILcdGXYContext gxyView, Point dst)
            throws TLcdNoBoundsException {
        com.luciad.internal.ogc.sld.label.LabelPainters.labelAnchorPoint(this, getSymbolizerList(), g, paint_mode, gxyView, dst);
    }

    /**
     * Labels of this painter are never snap sources.
     */
    public boolean supportLabelSnap(Graphics g, com.luciad.view.gxy.ILcdGXYContext gxyView) {
        return false;
    }

    public Object labelSnapTarget(Graphics g, com.luciad.view.gxy.ILcdGXYContext gxyView) {
        return null;
    }

    @Override
    public Cursor getLabelCursor(Graphics g, int paint_mode, com.luciad.view.gxy.ILcdGXYContext gxyView) {
        return com.luciad.internal.ogc.sld.label.LabelPainters.getLabelCursor2(this, getSymbolizerList(), g, paint_mode, gxyView);
    }

}
