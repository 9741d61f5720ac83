package com.luciad.ogc.sld.view.gxy;

import com.luciad.ogc.sld.style.Z;
import com.luciad.ogc.sld.style.aT;

final class PainterResolver implements com.luciad.internal.ogc.sld.d.i {

    final SldPainterFactory factory;

    PainterResolver(SldPainterFactory factory) {
        this.factory = factory;
    }

    /**
     * Goes through painterWithSource so that stroke painters built for graphics see the given
     * source element and any subclass override.
     */
    @Override
    public f a(aT aStroke, com.luciad.ogc.sld.style.G flashCoverage, h ctx) {
        return factory.painterWithSource(aStroke, flashCoverage, ctx);
    }

    @Override
    public f a(Z mark, h ctx) {
        return factory.fillPainter(mark, ctx);
    }
}
