package com.luciad.ogc.sld.view.gxy;

import com.luciad.internal.ogc.sld.a_2;
import com.luciad.internal.ogc.sld.d_2;
import com.luciad.ogc.b.c_2;
import com.luciad.ogc.sld.style.Z;
import com.luciad.ogc.sld.style.aC;
import com.luciad.ogc.sld.style.aG;
import com.luciad.ogc.sld.style.aS;
import com.luciad.ogc.sld.style.aT;
import com.luciad.ogc.sld.style.aU;
import com.luciad.ogc.sld.style.ab;
import com.luciad.ogc.sld.style.ac;
import com.luciad.ogc.sld.style.ah;
import com.luciad.ogc.sld.style.am;
import com.luciad.ogc.sld.style.au;
import com.luciad.ogc.sld.style.ay;
import com.luciad.view.gxy.ILcdGXYPainterProvider;
import com.luciad.view.gxy.ILcdGXYPainterStyle;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

/**
 * Creates painters for SLD symbolizer elements.
 * <p/>
 * Elements of an unsupported type yield <code>null</code>.
 */
public class SldPainterFactory implements g, com.luciad.util.t {
    /**
     * redSetup is static and shared by every factory and every ForwardingSetup. HighlightSetup
     * holds no fields.
     */
    static final ILcdGXYPainterStyle redSetup = new HighlightSetup();
    private static final ILcdGXYPainterStyle forwardingSetup = new ForwardingSetup();

    private boolean fPaintCache = true;

    private com.luciad.ogc.sld.style.G currentSource = null;
    private h currentContext = null;

    /**
     * The resolver calls back into this factory, so overrides of painterWithSource and fillPainter
     * also apply to icons built by editorFor.
     */
    private final PainterResolver resolver = new PainterResolver(this);

    // Whether the created painters should use a paint cache
    public void setPaintCache(boolean aFlag) {
        fPaintCache = aFlag;
    }

    public boolean getPaintCache() {
        return fPaintCache;
    }

    /**
     * The order of the checks decides which painter an element matching several types gets.
     * Unsupported elements, and null, yield null.
     */
    @Override
    public e a(com.luciad.ogc.sld.style.G aElement, h aCtx) {
        if (aElement instanceof am) {
            return markerPainter((am) aElement, aCtx);
        } else if (aElement instanceof aC) {
            return compositePainter((aC) aElement, aCtx);
        } else if (aElement instanceof ay) {
            return editablePainter((ay) aElement, aCtx);
        } else if (aElement instanceof aU) {
            return symbolPainter((aU) aElement, aCtx);
        } else if (aElement instanceof aG) {
            return labelPainter((aG) aElement, aCtx);
        } else if (aElement instanceof com.luciad.internal.ogc.sld.model.g) {
            return convertGroup((com.luciad.internal.ogc.sld.model.g) aElement, aCtx);
        } else {
            return null;
        }
    }

    /**
     * Children are converted recursively and those yielding null are dropped. A group with no
     * convertible child yields null rather than an empty group painter.
     */
    private e convertGroup(com.luciad.internal.ogc.sld.model.g aGroup, h aCtx) {
        Collection childs = aGroup.eeu();
        List symbolizers = new ArrayList(childs.size());
        for (Iterator i = childs.iterator(); i.hasNext(); ) {
            e tmpEl = a((com.luciad.ogc.sld.style.G) i.next(), aCtx);
            if (tmpEl != null) {
                symbolizers.add(tmpEl);
            }
        }
        return symbolizers.isEmpty() ? null : new com.luciad.internal.ogc.sld.label.E(aCtx.fPS().a(aGroup.eep().cPS()), symbolizers);
    }

    /**
     * Creates a painter for a raster symbolizer element.
     *
     * @param aElement the raster symbolizer
     * @param aCtx     the style context
     * @return the painter
     */
    protected e labelPainter(aG aElement, h aCtx) {
        final ILcdGXYPainterProvider rasterPainter = newLabelProvider();
        com.luciad.ogc.b.a.f location;
        // The source reference is used only when it is present and resolves to non-null; otherwise
        // the default placer applies. The same rule repeats in the other painter methods.
        if (aElement.fSX() != null && (this.resolveSourceRef(aElement.fSX()) != null)) {
            location = aCtx.fVa().a(this.resolveSourceRef(aElement.fSX()), aCtx.fVc());
        } else {
            location = defaultPlacer();
        }
        final C style = new C(aElement, aCtx);
        final ah tr = aElement.fTj();

        // fTH takes precedence over fTI; at most one of them becomes the transform painter.
        com.luciad.ogc.sld.style.G transformEl = null;
        if (tr != null) {
            if (tr.fTH() != null) {
                transformEl = tr.fTH();
            } else if (tr.fTI() != null) {
                transformEl = tr.fTI();
            }
        }

        e transformPainter = null;
        if (transformEl != null) {
            transformPainter = a(transformEl, aCtx);
        }

        final aS sr = aElement.fTi();
        if (sr != null) {
            // When sr.fTn() is true, no raster painter is passed and only the provider from
            // rasterProviderFor remains.
            return new H(sr.fTn() ? null : rasterPainter,
                         location, style, transformPainter, rasterProviderFor(sr));
        } else {
            return new H(rasterPainter, location, style, transformPainter);
        }
    }

    private ILcdGXYPainterProvider<com.luciad.format.raster.n> rasterProviderFor(aS sr) {
        return new RasterPainterProvider2(this, sr.fTo());
    }

    /**
     * Creates a painter for the given symbolizer element, with an optional background painter and icon.
     *
     * @param aElement the symbolizer element
     * @param aCtx     the style context
     * @return the painter
     */
    protected e symbolPainter(aU aElement, h aCtx) {
        f backgroundProvider = null;

        com.luciad.gui.k painter = null;

        // With no fTv there is no background. With fTv but no fST, the background is a new u.
        if (aElement.fTv() != null) {
            if (aElement.fTv().fST() != null) {
                backgroundProvider = this.fillPainter(aElement.fTv().fST(), aCtx);
            } else {
                backgroundProvider = new u();
            }
        }

        if (aElement.fTd() != null) {
            painter = this.editorFor(aElement.fTd(), aCtx);
        }

        com.luciad.internal.ogc.sld.d.a.u style = new com.luciad.internal.ogc.sld.d.a.u(aElement, painter, aCtx);

        f geomPainterLayer = geometryPainter(aElement, aCtx);

        com.luciad.ogc.b.a.f location;
        if (aElement.fSX() != null && (this.resolveSourceRef(aElement.fSX()) != null)) {
            location = aCtx.fVa().a(this.resolveSourceRef(aElement.fSX()), aCtx.fVc());
        } else {
            location = defaultPlacer();
        }

        return new com.luciad.internal.ogc.sld.d.a.r(location, geomPainterLayer, backgroundProvider, style, getPaintCache());
    }

    /**
     * Creates the inner painter used by {@link #symbolPainter(aU, h)}.
     *
     * @param aElement the symbolizer element
     * @param aCtx     the style context
     * @return the painter
     */
    protected f geometryPainter(aU aElement, h aCtx) {

        f filledShape = this.fillPainter(aElement.fST(), aCtx);
        com.luciad.internal.ogc.sld.d.a.u style = new com.luciad.internal.ogc.sld.d.a.u(aElement, aCtx);
        // When fTt is absent or aw rejects it, the style passed on is the result of lm with a
        // fresh Object.
        if (aElement.fTt() != null && com.luciad.internal.ogc.sld.a.t.aw(aElement.fTt())) {
            return new y(filledShape, style, aCtx);
        } else {
            return new y(filledShape, style.lm(new Object()), aCtx);
        }
    }

    /**
     * Creates an editable painter for the given symbolizer element.
     *
     * @param aElement the symbolizer element
     * @param aCtx     the style context
     * @return the painter
     */
    protected e editablePainter(ay aElement, h aCtx) {

        ILcdGXYPainterProvider providerTarget = this.newEditProvider();
        com.luciad.view.gxy.ILcdGXYEditorProvider boundsPainter = this.newSelectionPainter();
        ac graphic = aElement.fTd();
        // A missing graphic is replaced by an empty ac so that editorFor always receives one.
        if (graphic == null) {
            graphic = new ac();
        }
        // The unit is applied to both icons when they are d_2, and whether it is non-null is
        // passed on as a flag.
        com.luciad.util.iso19103.h unit = a_2.T(aElement.adA());
        final com.luciad.gui.k painter = this.editorFor(graphic, aCtx);
        if (painter instanceof d_2) {
            ((d_2) painter).i(unit);
        }
        final com.luciad.gui.k painter2 = this.secondaryEditorFor(graphic, aCtx);
        if (painter2 instanceof d_2) {
            ((d_2) painter2).i(unit);
        }

        // Editing is allowed unless the allowEditing value is present and false.
        Boolean allowEditing = com.luciad.internal.ogc.sld.model.h.f(aElement, "allowEditing");

        if (aElement.fSX() != null && this.resolveSourceRef(aElement.fSX()) != null) {
            com.luciad.ogc.b.a.f location = aCtx.fVa().a(this.resolveSourceRef(aElement.fSX()), aCtx.fVc());
            return new E(providerTarget, boundsPainter, location, painter, painter2, com.luciad.internal.ogc.sld.d.b.f(graphic), unit != null, allowEditing == null || allowEditing.booleanValue());
        } else {
            return new E(providerTarget, boundsPainter, defaultPlacer(), painter, painter2, com.luciad.internal.ogc.sld.d.b.f(graphic), unit != null, allowEditing == null || allowEditing.booleanValue());
        }
    }

    /**
     * Creates the icon for a given graphic definition
     *
     * @param aGraphic a graphic definition
     * @param aCtx     the style context
     * @return the icon
     */
    protected com.luciad.gui.k editorFor(ac aGraphic, h aCtx) {
        return com.luciad.internal.ogc.sld.d.b.a(aGraphic, resolver, aCtx);
    }

    /**
     * Creates the secondary icon for a given graphic definition.
     *
     * @param aGraphic the source graphic
     * @param aCtx     the style context
     * @return the icon, <code>null</code> by default
     */
    protected com.luciad.gui.k secondaryEditorFor(ac aGraphic, h aCtx) {
        // by default, there is no secondary graphic
        return null;
    }

    /**
     * Creates a painter for the given symbolizer element from its stroke and fill parts.
     * If it has neither, a painter that paints nothing is returned.
     *
     * @param aElement the symbolizer element
     * @param aCtx     the style context
     * @return a new painter
     */
    protected e compositePainter(aC aElement, h aCtx) {
        aT geom_style = aElement.fSY();

        f geomPainter = null;
        ILcdGXYPainterProvider lineProvider = null;
        com.luciad.view.gxy.ILcdGXYEditorProvider lineSelector = null;

        if (geom_style != null) {
            geomPainter = this.painterWithSource(geom_style, aElement, aCtx);
            lineProvider = this.paintProviderWith(aElement, aCtx);
            lineSelector = this.sourceSelectionPainter(aElement);
        }

        Z fill = aElement.fST();
        f iconPattern = null;
        ILcdGXYPainterProvider provider = null;
        com.luciad.view.gxy.ILcdGXYEditorProvider selector = null;

        if (fill != null) {
            iconPattern = this.fillPainter(fill, aCtx);
            provider = this.defaultPaintProvider();
            selector = this.defaultSelectionPainter();
        }

        // Tested after both parts are built; with neither stroke nor fill a NoOpPainter is
        // returned instead of F.
        if (geom_style == null && fill == null)
            return new NoOpPainter();

        com.luciad.ogc.b.a.f location;
        if (aElement.fSX() != null && (this.resolveSourceRef(aElement.fSX()) != null)) {
            location = aCtx.fVa().a(this.resolveSourceRef(aElement.fSX()), aCtx.fVc());
        } else {
            location = defaultPlacer();
        }

        return new F(lineProvider, lineSelector, provider, selector, location, geomPainter, iconPattern);
    }

    protected e markerPainter(am aElement, h aCtx) {
        f geomPainter = null;
        ILcdGXYPainterProvider lineProvider = null;
        com.luciad.view.gxy.ILcdGXYEditorProvider lineSelector = null;

        aT markStyle = aElement.fSY();
        if (markStyle != null) {
            lineProvider = this.paintProviderWith(aElement, aCtx);
            lineSelector = this.sourceSelectionPainter(aElement);
            geomPainter = this.painterWithSource(markStyle, aElement, aCtx);

            com.luciad.ogc.b.a.f location;
            if (aElement.fSX() != null && (this.resolveSourceRef(aElement.fSX()) != null)) {
                location = aCtx.fVa().a(this.resolveSourceRef(aElement.fSX()), aCtx.fVc());
            } else {
                location = defaultPlacer();
            }
            return new D(lineProvider, lineSelector, location, geomPainter);
        } else {
            return new NoOpPainter();
        }
    }

    private com.luciad.ogc.b.a.f defaultPlacer() {
        com.luciad.ogc.b.a.f location;
        location = new com.luciad.ogc.b.a.q();
        return location;
    }

    /**
     * Creates a painter for the given fill element
     *
     * @param aFilStyle the fill element
     * @param aCtx      the style context
     * @return a new painter
     */
    protected f fillPainter(Z aFilStyle, h aCtx) {
        return com.luciad.internal.ogc.sld.d.b.a(aFilStyle, aCtx);
    }

    /**
     * Creates a renderer for the given stroke style while the given source element is set as the current source
     *
     * @param aStyle  a stroke style
     * @param aSource the source symbolizer
     * @param aCtx    the style context
     * @return a new painter
     */
    protected f painterWithSource(aT aStyle, com.luciad.ogc.sld.style.G aSource, h aCtx) {
        // currentSource is the hidden argument to painterFor. It is cleared in finally, so it is
        // non-null only while painterFor runs, even when that call throws.
        this.currentSource = aSource;
        try {
            return this.painterFor(aStyle, aCtx);
        } finally {
            this.currentSource = null;
        }
    }

    /**
     * Creates a renderer for the given stroke style.
     *
     * @param aStyle a stroke style
     * @param aCtx   the style context
     * @return a new painter
     */
    protected f painterFor(aT aStyle, h aCtx) {
        // Called outside painterWithSource, currentSource is null.
        return com.luciad.internal.ogc.sld.d.b.a(aStyle, currentSource, aCtx);
    }

    /**
     * Creates a painter provider for the given source element
     *
     * @param aSource the symbolizer to visualize with the painter provider
     * @return an initialized painter provider
     */
    protected ILcdGXYPainterProvider paintProviderFor(com.luciad.ogc.sld.style.G aSource) {
        // Without an fSW value both setups are forwardingSetup. With one, the first setup wraps a
        // w built from currentContext, which is null unless reached through paintProviderWith.
        Object selection = forwardingSetup;
        au o = null;
        if (aSource instanceof am) {
            o = ((am) aSource).fSW();
        } else if (aSource instanceof aC) {
            o = ((aC) aSource).fSW();
        }
        if (o != null) {
            com.luciad.internal.ogc.sld.d.a.w mo = new com.luciad.internal.ogc.sld.d.a.w(o, aSource.adA(), currentContext);
            selection = new t(mo);
        }
        return com.luciad.internal.ogc.sld.d.a.l.a(aSource, 0, 0, (ILcdGXYPainterStyle) selection, forwardingSetup, false, getPaintCache()).dIK();
    }

    /**
     * @see #paintProviderFor(com.luciad.ogc.sld.style.G)
     * @return an initialized provider
     */
    protected ILcdGXYPainterProvider paintProviderWith(com.luciad.ogc.sld.style.G aSource, h aCtx) {
        this.currentContext = aCtx;
        try {
            return this.paintProviderFor(aSource);
        } finally {
            this.currentContext = null;
        }
    }

    protected ILcdGXYPainterProvider defaultPaintProvider() {
        // Same as paintProviderFor but without a source element.
        return com.luciad.internal.ogc.sld.d.a.l.a(null, 1, 0, forwardingSetup, forwardingSetup, false, getPaintCache()).dIK();
    }

    protected ILcdGXYPainterProvider newEditProvider() {
        B painterTarget = new B();
        painterTarget.setPaintCache(getPaintCache());
        return painterTarget;
    }

    protected ILcdGXYPainterProvider newLabelProvider() {
        return new G();
    }

    protected com.luciad.view.gxy.ILcdGXYEditorProvider sourceSelectionPainter(com.luciad.ogc.sld.style.G aSource) {
        // Selection painters pass true where providers pass false, and take eeR() instead of
        // dIK().
        return com.luciad.internal.ogc.sld.d.a.l.a(aSource, 0, 0, forwardingSetup, forwardingSetup, true, getPaintCache()).eeR();
    }

    protected com.luciad.view.gxy.ILcdGXYEditorProvider defaultSelectionPainter() {
        return com.luciad.internal.ogc.sld.d.a.l.a(null, 1, 0, forwardingSetup, forwardingSetup, true, getPaintCache()).eeR();
    }

    protected com.luciad.view.gxy.ILcdGXYEditorProvider newSelectionPainter() {
        // A new B on every call, so edit providers and selection painters never share an instance.
        B painterTarget = new B();
        painterTarget.setPaintCache(getPaintCache());
        return painterTarget;
    }

    protected com.luciad.view.gxy.ILcdGXYEditorProvider emptySelectionPainter() {
        return null;
    }

    private c_2 resolveSourceRef(ab val) {
        return val.fPT() != null ? val.fPT() : (c_2) val.fSM();
    }

    @Override
    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            // A CloneNotSupportedException is rethrown as an unchecked exception.
            throw new RuntimeException(e);
        }
    }
}
