package com.luciad.ogc.sld.view.gxy;

import com.luciad.internal.ogc.sld.SldValueParser;
import com.luciad.internal.ogc.sld.SldIconProvider;
import com.luciad.ogc.filter.model.ILcdOGCExpression;
import com.luciad.ogc.sld.style.CssFillStyle;
import com.luciad.ogc.sld.style.PolygonSymbolizer;
import com.luciad.ogc.sld.style.RasterSymbolizer;
import com.luciad.ogc.sld.style.ValueDataObject;
import com.luciad.ogc.sld.style.Stroke2;
import com.luciad.ogc.sld.style.PolygonSymbolizer2;
import com.luciad.ogc.sld.style.Geometry;
import com.luciad.ogc.sld.style.Graphic;
import com.luciad.ogc.sld.style.SymbolizerChoice;
import com.luciad.ogc.sld.style.LineSymbolizer;
import com.luciad.ogc.sld.style.Expression;
import com.luciad.ogc.sld.style.Label;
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
public class SldPainterFactory implements SymbolizerFactory, com.luciad.util.ILcdCloneable {
    /**
     * redSetup is static and shared by every factory and every ForwardingSetup. HighlightSetup
     * holds no fields.
     */
    static final ILcdGXYPainterStyle redSetup = new HighlightSetup();
    private static final ILcdGXYPainterStyle forwardingSetup = new ForwardingSetup();

    private boolean fPaintCache = true;

    private com.luciad.ogc.sld.style.SldElementBase currentSource = null;
    private StyleContext currentContext = null;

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
    public Symbolizer createSymbolizer(com.luciad.ogc.sld.style.SldElementBase aElement, StyleContext aCtx) {
        if (aElement instanceof LineSymbolizer) {
            return markerPainter((LineSymbolizer) aElement, aCtx);
        } else if (aElement instanceof PolygonSymbolizer) {
            return compositePainter((PolygonSymbolizer) aElement, aCtx);
        } else if (aElement instanceof Label) {
            return editablePainter((Label) aElement, aCtx);
        } else if (aElement instanceof PolygonSymbolizer2) {
            return symbolPainter((PolygonSymbolizer2) aElement, aCtx);
        } else if (aElement instanceof RasterSymbolizer) {
            return labelPainter((RasterSymbolizer) aElement, aCtx);
        } else if (aElement instanceof com.luciad.internal.ogc.sld.model.ChildSymbolizer) {
            return convertGroup((com.luciad.internal.ogc.sld.model.ChildSymbolizer) aElement, aCtx);
        } else {
            return null;
        }
    }

    /**
     * Children are converted recursively and those yielding null are dropped. A group with no
     * convertible child yields null rather than an empty group painter.
     */
    private Symbolizer convertGroup(com.luciad.internal.ogc.sld.model.ChildSymbolizer aGroup, StyleContext aCtx) {
        Collection children = aGroup.getSymbolizers();
        List symbolizers = new ArrayList(children.size());
        for (Iterator i = children.iterator(); i.hasNext(); ) {
            Symbolizer symbolizer = createSymbolizer((com.luciad.ogc.sld.style.SldElementBase) i.next(), aCtx);
            if (symbolizer != null) {
                symbolizers.add(symbolizer);
            }
        }
        return symbolizers.isEmpty() ? null : new com.luciad.internal.ogc.sld.label.HierarchicalPainter(aCtx.getFilterBuilder().buildFilter(aGroup.getChildProperty()), symbolizers);
    }

    /**
     * Creates a painter for a raster symbolizer element.
     *
     * @param aElement the raster symbolizer
     * @param aCtx     the style context
     * @return the painter
     */
    protected Symbolizer labelPainter(RasterSymbolizer aElement, StyleContext aCtx) {
        final ILcdGXYPainterProvider rasterPainterProvider = newLabelProvider();
        com.luciad.ogc.common.feature.GeometryRetriever location;
        // The source reference is used only when it is present and resolves to non-null; otherwise
        // the default placer applies. The same rule repeats in the other painter methods.
        if (aElement.getFill() != null && (this.resolveSourceRef(aElement.getFill()) != null)) {
            location = aCtx.createGeometryRetriever(this.resolveSourceRef(aElement.getFill()));
        } else {
            location = defaultPlacer();
        }
        final PainterStyleApplier style = new PainterStyleApplier(aElement, aCtx);
        final SymbolizerChoice transform = aElement.getTransform();

        // The line symbolizer takes precedence over the polygon symbolizer; at most one of them becomes
        // the transform painter.
        com.luciad.ogc.sld.style.SldElementBase transformSymbolizer = null;
        if (transform != null) {
            if (transform.asLineSymbolizer() != null) {
                transformSymbolizer = transform.asLineSymbolizer();
            } else if (transform.asPolygonSymbolizer() != null) {
                transformSymbolizer = transform.asPolygonSymbolizer();
            }
        }

        Symbolizer transformPainter = null;
        if (transformSymbolizer != null) {
            transformPainter = createSymbolizer(transformSymbolizer, aCtx);
        }

        final ValueDataObject shadedRelief = aElement.getShadedRelief();
        if (shadedRelief != null) {
            // When shadedRelief.isEnabled() is true, no raster painter is passed and only the provider from
            // rasterProviderFor remains.
            return new RasterSymbolizerPainter(shadedRelief.isEnabled() ? null : rasterPainterProvider,
                         location, style, transformPainter, rasterProviderFor(shadedRelief));
        } else {
            return new RasterSymbolizerPainter(rasterPainterProvider, location, style, transformPainter);
        }
    }

    private ILcdGXYPainterProvider<com.luciad.view.gxy.ILcdGXYPainter> rasterProviderFor(ValueDataObject aShadedRelief) {
        return new RasterPainterProvider2(this, aShadedRelief.getSize());
    }

    /**
     * Creates a painter for the given symbolizer element, with an optional background painter and icon.
     *
     * @param aElement the symbolizer element
     * @param aCtx     the style context
     * @return the painter
     */
    protected Symbolizer symbolPainter(PolygonSymbolizer2 aElement, StyleContext aCtx) {
        Renderer backgroundProvider = null;

        com.luciad.gui.ILcdObjectIconProvider iconProvider = null;

        // With no halo there is no background. With a halo but no halo fill, the background is a new WhitePainter.
        if (aElement.getVendorOption() != null) {
            if (aElement.getVendorOption().getGeometry() != null) {
                backgroundProvider = this.fillPainter(aElement.getVendorOption().getGeometry(), aCtx);
            } else {
                backgroundProvider = new WhitePainter();
            }
        }

        if (aElement.getSource() != null) {
            iconProvider = this.editorFor(aElement.getSource(), aCtx);
        }

        com.luciad.internal.ogc.sld.label.LabelStyle style = new com.luciad.internal.ogc.sld.label.LabelStyle(aElement, iconProvider, aCtx);

        Renderer geomPainterLayer = geometryPainter(aElement, aCtx);

        com.luciad.ogc.common.feature.GeometryRetriever location;
        if (aElement.getFill() != null && (this.resolveSourceRef(aElement.getFill()) != null)) {
            location = aCtx.createGeometryRetriever(this.resolveSourceRef(aElement.getFill()));
        } else {
            location = defaultPlacer();
        }

        return new com.luciad.internal.ogc.sld.label.TextSymbolizerLabelPainter(location, geomPainterLayer, backgroundProvider, style, getPaintCache());
    }

    /**
     * Creates the inner painter used by {@link #symbolPainter(PolygonSymbolizer2, StyleContext)}.
     *
     * @param aElement the symbolizer element
     * @param aCtx     the style context
     * @return the painter
     */
    protected Renderer geometryPainter(PolygonSymbolizer2 aElement, StyleContext aCtx) {

        Renderer filledShape = this.fillPainter(aElement.getStroke(), aCtx);
        com.luciad.internal.ogc.sld.label.LabelStyle style = new com.luciad.internal.ogc.sld.label.LabelStyle(aElement, aCtx);
        // When the font is absent or not feature dependent, the style passed on is the font the label
        // style gives for a fresh Object.
        if (aElement.getShading() != null && FontProperties.isFeatureDependent(aElement.getShading())) {
            return new FontSwitchingPainter(filledShape, style, aCtx);
        } else {
            return new FontSwitchingPainter(filledShape, style.getFont(new Object()), aCtx);
        }
    }

    /**
     * Creates an editable painter for the given symbolizer element.
     *
     * @param aElement the symbolizer element
     * @param aCtx     the style context
     * @return the painter
     */
    protected Symbolizer editablePainter(Label aElement, StyleContext aCtx) {

        ILcdGXYPainterProvider painterProvider = this.newEditProvider();
        com.luciad.view.gxy.ILcdGXYEditorProvider editorProvider = this.newSelectionPainter();
        Graphic graphic = aElement.getLegend();
        // A missing graphic is replaced by an empty Graphic so that editorFor always receives one.
        if (graphic == null) {
            graphic = new Graphic();
        }
        // The unit is applied to both icons when they are SldIconProvider, and whether it is non-null is
        // passed on as a flag.
        com.luciad.util.iso19103.ILcdISO19103UnitOfMeasure unit = SldValueParser.toUnit(aElement.getUnit());
        final com.luciad.gui.ILcdObjectIconProvider iconProvider = this.editorFor(graphic, aCtx);
        if (iconProvider instanceof SldIconProvider) {
            ((SldIconProvider) iconProvider).setUnit(unit);
        }
        final com.luciad.gui.ILcdObjectIconProvider selectionIconProvider = this.secondaryEditorFor(graphic, aCtx);
        if (selectionIconProvider instanceof SldIconProvider) {
            ((SldIconProvider) selectionIconProvider).setUnit(unit);
        }

        // Editing is allowed unless the allowEditing value is present and false.
        Boolean allowEditing = com.luciad.internal.ogc.sld.model.SldParameters.getBooleanParameter(aElement, "allowEditing");

        if (aElement.getSource() != null && this.resolveSourceRef(aElement.getSource()) != null) {
            com.luciad.ogc.common.feature.GeometryRetriever location = aCtx.createGeometryRetriever(this.resolveSourceRef(aElement.getSource()));
            return new PointSymbolizerPainter2(painterProvider, editorProvider, location, iconProvider, selectionIconProvider, com.luciad.internal.ogc.sld.icon.GraphicFactory.isObjectOrientation(graphic), unit != null, allowEditing == null || allowEditing.booleanValue());
        } else {
            return new PointSymbolizerPainter2(painterProvider, editorProvider, defaultPlacer(), iconProvider, selectionIconProvider, com.luciad.internal.ogc.sld.icon.GraphicFactory.isObjectOrientation(graphic), unit != null, allowEditing == null || allowEditing.booleanValue());
        }
    }

    /**
     * Creates the icon for a given graphic definition
     *
     * @param aGraphic a graphic definition
     * @param aCtx     the style context
     * @return the icon
     */
    protected com.luciad.gui.ILcdObjectIconProvider editorFor(Graphic aGraphic, StyleContext aCtx) {
        return com.luciad.internal.ogc.sld.icon.GraphicFactory.createIconFromResolver(aGraphic, resolver, aCtx);
    }

    /**
     * Creates the secondary icon for a given graphic definition.
     *
     * @param aGraphic the source graphic
     * @param aCtx     the style context
     * @return the icon, <code>null</code> by default
     */
    protected com.luciad.gui.ILcdObjectIconProvider secondaryEditorFor(Graphic aGraphic, StyleContext aCtx) {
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
    protected Symbolizer compositePainter(PolygonSymbolizer aElement, StyleContext aCtx) {
        Stroke2 stroke = aElement.getGeometry();

        Renderer strokeDecorator = null;
        ILcdGXYPainterProvider strokePainterProvider = null;
        com.luciad.view.gxy.ILcdGXYEditorProvider strokeEditorProvider = null;

        if (stroke != null) {
            strokeDecorator = this.painterWithSource(stroke, aElement, aCtx);
            strokePainterProvider = this.paintProviderWith(aElement, aCtx);
            strokeEditorProvider = this.sourceSelectionPainter(aElement);
        }

        CssFillStyle fill = aElement.getStroke();
        Renderer fillDecorator = null;
        ILcdGXYPainterProvider fillPainterProvider = null;
        com.luciad.view.gxy.ILcdGXYEditorProvider fillEditorProvider = null;

        if (fill != null) {
            fillDecorator = this.fillPainter(fill, aCtx);
            fillPainterProvider = this.defaultPaintProvider();
            fillEditorProvider = this.defaultSelectionPainter();
        }

        // Tested after both parts are built; with neither stroke nor fill a NoOpPainter is
        // returned instead of PolygonSymbolizerPainter.
        if (stroke == null && fill == null)
            return new NoOpPainter();

        com.luciad.ogc.common.feature.GeometryRetriever location;
        if (aElement.getFill() != null && (this.resolveSourceRef(aElement.getFill()) != null)) {
            location = aCtx.createGeometryRetriever(this.resolveSourceRef(aElement.getFill()));
        } else {
            location = defaultPlacer();
        }

        return new PolygonSymbolizerPainter(strokePainterProvider, strokeEditorProvider, fillPainterProvider, fillEditorProvider, location, strokeDecorator, fillDecorator);
    }

    protected Symbolizer markerPainter(LineSymbolizer aElement, StyleContext aCtx) {
        Renderer decorator = null;
        ILcdGXYPainterProvider strokePainterProvider = null;
        com.luciad.view.gxy.ILcdGXYEditorProvider strokeEditorProvider = null;

        Stroke2 stroke = aElement.getDescriptor();
        if (stroke != null) {
            strokePainterProvider = this.paintProviderWith(aElement, aCtx);
            strokeEditorProvider = this.sourceSelectionPainter(aElement);
            decorator = this.painterWithSource(stroke, aElement, aCtx);

            com.luciad.ogc.common.feature.GeometryRetriever location;
            if (aElement.getSource() != null && (this.resolveSourceRef(aElement.getSource()) != null)) {
                location = aCtx.createGeometryRetriever(this.resolveSourceRef(aElement.getSource()));
            } else {
                location = defaultPlacer();
            }
            return new LineSymbolizerPainter(strokePainterProvider, strokeEditorProvider, location, decorator);
        } else {
            return new NoOpPainter();
        }
    }

    private com.luciad.ogc.common.feature.GeometryRetriever defaultPlacer() {
        return new com.luciad.ogc.common.feature.DefaultGeometryRetriever();
    }

    /**
     * Creates a painter for the given fill element
     *
     * @param aFilStyle the fill element
     * @param aCtx      the style context
     * @return a new painter
     */
    protected Renderer fillPainter(CssFillStyle aFillStyle, StyleContext aCtx) {
        return com.luciad.internal.ogc.sld.icon.GraphicFactory.createLayer(aFillStyle, aCtx);
    }

    /**
     * Creates a renderer for the given stroke style while the given source element is set as the current source
     *
     * @param aStyle  a stroke style
     * @param aSource the source symbolizer
     * @param aCtx    the style context
     * @return a new painter
     */
    protected Renderer painterWithSource(Stroke2 aStyle, com.luciad.ogc.sld.style.SldElementBase aSource, StyleContext aCtx) {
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
    protected Renderer painterFor(Stroke2 aStyle, StyleContext aCtx) {
        // Called outside painterWithSource, currentSource is null.
        return com.luciad.internal.ogc.sld.icon.GraphicFactory.createStyledLayer(aStyle, currentSource, aCtx);
    }

    /**
     * Creates a painter provider for the given source element
     *
     * @param aSource the symbolizer to visualize with the painter provider
     * @return an initialized painter provider
     */
    protected ILcdGXYPainterProvider paintProviderFor(com.luciad.ogc.sld.style.SldElementBase aSource) {
        // Without a perpendicular offset both setups are forwardingSetup. With one, the first setup wraps a
        // MeasureExpression built from currentContext, which is null unless reached through paintProviderWith.
        ILcdGXYPainterStyle painterStyle = forwardingSetup;
        Expression offset = null;
        if (aSource instanceof LineSymbolizer) {
            offset = ((LineSymbolizer) aSource).getTitle();
        } else if (aSource instanceof PolygonSymbolizer) {
            offset = ((PolygonSymbolizer) aSource).getOpacity();
        }
        if (offset != null) {
            com.luciad.internal.ogc.sld.label.MeasureExpression offsetExpression = new com.luciad.internal.ogc.sld.label.MeasureExpression(offset, aSource.getUnit(), currentContext);
            painterStyle = new MeasureStyleSetup(offsetExpression);
        }
        return com.luciad.internal.ogc.sld.label.PainterHandle.create(aSource, 0, 0, painterStyle, forwardingSetup, false, getPaintCache()).asSelectablePainter();
    }

    /**
     * @see #paintProviderFor(com.luciad.ogc.sld.style.SldElementBase)
     * @return an initialized provider
     */
    protected ILcdGXYPainterProvider paintProviderWith(com.luciad.ogc.sld.style.SldElementBase aSource, StyleContext aCtx) {
        this.currentContext = aCtx;
        try {
            return this.paintProviderFor(aSource);
        } finally {
            this.currentContext = null;
        }
    }

    protected ILcdGXYPainterProvider defaultPaintProvider() {
        // Same as paintProviderFor but without a source element.
        return com.luciad.internal.ogc.sld.label.PainterHandle.create(null, 1, 0, forwardingSetup, forwardingSetup, false, getPaintCache()).asSelectablePainter();
    }

    protected ILcdGXYPainterProvider newEditProvider() {
        PointSymbolizerPainter painterTarget = new PointSymbolizerPainter();
        painterTarget.setPaintCache(getPaintCache());
        return painterTarget;
    }

    protected ILcdGXYPainterProvider newLabelProvider() {
        return new RasterPainterProvider();
    }

    protected com.luciad.view.gxy.ILcdGXYEditorProvider sourceSelectionPainter(com.luciad.ogc.sld.style.SldElementBase aSource) {
        // Selection painters pass true where providers pass false, and take eeR() instead of
        // dIK().
        return com.luciad.internal.ogc.sld.label.PainterHandle.create(aSource, 0, 0, forwardingSetup, forwardingSetup, true, getPaintCache()).asShapePainter();
    }

    protected com.luciad.view.gxy.ILcdGXYEditorProvider defaultSelectionPainter() {
        return com.luciad.internal.ogc.sld.label.PainterHandle.create(null, 1, 0, forwardingSetup, forwardingSetup, true, getPaintCache()).asShapePainter();
    }

    protected com.luciad.view.gxy.ILcdGXYEditorProvider newSelectionPainter() {
        // A new PointSymbolizerPainter on every call, so edit providers and selection painters never share an instance.
        PointSymbolizerPainter painterTarget = new PointSymbolizerPainter();
        painterTarget.setPaintCache(getPaintCache());
        return painterTarget;
    }

    protected com.luciad.view.gxy.ILcdGXYEditorProvider emptySelectionPainter() {
        return null;
    }

    private ILcdOGCExpression resolveSourceRef(Geometry aGeometry) {
        return aGeometry.getFirstGeometry() != null ? aGeometry.getFirstGeometry() : aGeometry.getSecondGeometry();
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
