/*
 * Builds an offset line style from a value evaluated on each painted object. setupGraphics turns
 * that value into a displacement in view pixels and stores a new OffsetLineStyle. getStyle,
 * getAltStyle and getSecondaryStyle all return that style. They therefore reflect the object of
 * the most recent setupGraphics call and return null before the first one.
 */
package com.luciad.ogc.sld.view.gxy;

import com.luciad.internal.ogc.sld.label.MeasureExpression;
import com.luciad.internal.view.stroke.offset.LineStyleSetup;
import com.luciad.internal.view.stroke.offset.OffsetLineStyle;
import com.luciad.internal.view.stroke.offset.style.LineStyle;
import com.luciad.reference.ILcdGridReference;
import com.luciad.shape.ILcdPolygon;
import com.luciad.util.iso19103.TLcdISO19103Measure;
import com.luciad.view.ILcdXYWorldReference;
import com.luciad.view.gxy.ILcdGXYContext;

import java.awt.Graphics;

class MeasureStyleSetup extends LineStyleSetup {
    private final MeasureExpression valueSource;

    private LineStyle style;

    public MeasureStyleSetup(MeasureExpression aValueSource) {
        super(null, null, null);
        valueSource = aValueSource;
    }

    @Override
    public void setupGraphics(Graphics aGraphics, Object aObject, int aLOD, ILcdGXYContext gxyContext) {
        super.setupGraphics(aGraphics, aObject, aLOD, gxyContext);
        float displacement = 0;
        // A measure is converted to its standard unit, divided by a grid reference's unit, then
        // converted from world to view distance. A plain Number is taken directly as a view
        // distance, and any other result leaves the displacement at 0.
        Object result = valueSource.evaluate(aObject);
        if (result instanceof TLcdISO19103Measure) {
            ILcdXYWorldReference reference = gxyContext.getGXYView().getXYWorldReference();
            TLcdISO19103Measure value = (TLcdISO19103Measure) result;
            float distance = (float) value.getUnitOfMeasure().convertToStandard(value.getValue());
            if (reference instanceof ILcdGridReference) {
                // Scale by the unit factor of the reference.
                distance = (float) (distance / ((ILcdGridReference) reference).getUnitOfMeasure());
            }
            displacement = (float) gxyContext.getGXYViewXYWorldTransformation().worldToViewDistance(distance);
        } else if (result instanceof Number) {
            displacement = ((Number) result).floatValue();
        }
        // Reverse the displacement for counterclockwise polygons.
        if((aObject instanceof ILcdPolygon) && ((ILcdPolygon) aObject).getOrientation() == ILcdPolygon.COUNTERCLOCKWISE) {
            // For example, a Number 3.5 evaluated on a counterclockwise polygon gives an offset of
            // -3.5.
            displacement = -displacement;
        }
        style = new OffsetLineStyle(displacement);
    }

    public LineStyle getStyle() {
        return style;
    }

    public LineStyle getAltStyle() {
        return style;
    }

    public LineStyle getSecondaryStyle() {
        return style;
    }
}
