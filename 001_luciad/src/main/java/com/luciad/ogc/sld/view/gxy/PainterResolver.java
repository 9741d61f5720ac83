/*
 * Lets icon code call back into SldPainterFactory, which hands this resolver to
 * GraphicFactory.createIconFromResolver. Each method forwards unchanged to one factory method.
 */
package com.luciad.ogc.sld.view.gxy;

import com.luciad.internal.ogc.sld.icon.RendererFactory;
import com.luciad.ogc.sld.style.CssFillStyle;
import com.luciad.ogc.sld.style.SldElementBase;
import com.luciad.ogc.sld.style.Stroke2;

final class PainterResolver implements RendererFactory {

    final SldPainterFactory factory;

    PainterResolver(SldPainterFactory factory) {
        this.factory = factory;
    }

    @Override
    public Renderer createCoverageRenderer(Stroke2 aStroke, SldElementBase aSource, StyleContext ctx) {
        // Goes through painterWithSource, so the factory's current source is set only while this
        // stroke renderer is built.
        return factory.painterWithSource(aStroke, aSource, ctx);
    }

    @Override
    public Renderer createPointRenderer(CssFillStyle mark, StyleContext ctx) {
        return factory.fillPainter(mark, ctx);
    }
}
