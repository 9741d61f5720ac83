/*
 * Paints labels for an SLD text symbolizer by handing the work to one label painter picked from
 * the LabelStyle in setSymbolizer. Point placement that follows lines gets a HaloLabelPainter with
 * a RepeatingLabelPlacer, other point placement gets a TextLabelPainter, and everything else gets
 * a PointLabelPainter. setObject only records the domain object and marks it changed.
 * resolveLabelPainter, which most methods call first, then retrieves the geometry and reconfigures
 * the painter once per change. Paint and bounds calls are wrapped by the graphics decorator when
 * one is set. createLabelPlacer maps the painter type to a placer whose paths come from
 * gxyPainter.
 */
package com.luciad.internal.ogc.sld.label;

import com.luciad.internal.ogc.filter.evaluation.ValueWrapper;
import com.luciad.ogc.common.feature.GeometryRetriever;
import com.luciad.ogc.sld.style.LineSymbolizer;
import com.luciad.ogc.sld.view.gxy.Renderer;
import com.luciad.ogc.sld.view.gxy.Symbolizer;
import com.luciad.shape.ILcdSurface;
import com.luciad.shape.ILcdPointList;
import com.luciad.shape.ILcdShapeList;
import com.luciad.shape.shape2D.TLcdXYPoint;
import com.luciad.util.TLcdNoBoundsException;
import com.luciad.util.ILcdCloneable;
import com.luciad.view.TLcdLabelIdentifier;
import com.luciad.view.TLcdLabelLocation;
import com.luciad.view.gxy.ILcdGXYContext;
import com.luciad.view.gxy.ILcdGXYEditableLabelPainter;
import com.luciad.view.gxy.ILcdGXYLabelPainter;
import com.luciad.view.gxy.ILcdGXYPainterProvider;
import com.luciad.view.gxy.ILcdGXYPathLabelPainter;
import com.luciad.view.gxy.labeling.algorithm.placement.IndexMode;
import com.luciad.view.gxy.labeling.algorithm.placement.LabelPlacer;
import com.luciad.view.gxy.labeling.algorithm.placement.OnPathLabelPlacer;
import com.luciad.view.gxy.labeling.algorithm.placement.PathLabelPlacer;
import com.luciad.view.gxy.labeling.algorithm.placement.RepeatingLabelPlacer;

import java.awt.Cursor;
import java.awt.Graphics;
import java.awt.Point;
import java.awt.Rectangle;
import java.beans.PropertyChangeListener;

/**
 * <p>Painter for drawing labels based on an OGC TextSymbolizer style.</p>
 */
public class TextSymbolizerLabelPainter extends Symbolizer implements ILcdGXYEditableLabelPainter, Cloneable {

  /**
   * The active painter that calls are handed to. It stays null if the constructor receives a null
   * style, and setSymbolizer(null) leaves it unchanged.
   */
  private ILcdGXYEditableLabelPainter labelPainter;
  /**
   * Only assigned in the follow-line branch of setSymbolizer and returned as is by
   * createLabelPlacer, so it wraps the HaloLabelPainter created at the same time.
   */
  private RepeatingLabelPlacer labelingAlgorithm;

  /**
   * Wraps painting, bounds and location counting when not null.
   */
  private Renderer graphicsDecorator;
  /**
   * Given to each painter as its decorator or painter in resolveLabelPainter.
   */
  private Renderer geometryGraphics;
  private GeometryRetriever geometryRetriever;
  /**
   * The object last given to setObject or taken from a label identifier. The label's geometry is
   * retrieved from it rather than being the object itself.
   */
  private Object domainObject;
  private LabelStyle labelSymbolizer;

  /**
   * A convenience point, reused multiple time
   */
  private TLcdXYPoint labelAnchor = new TLcdXYPoint();
  /**
   * A convenience point, reused multiple time
   */
  private TLcdXYPoint labelOffset = new TLcdXYPoint();

  /**
   * Result of the last geometry retrieval. It is only refreshed when resolveLabelPainter runs for
   * a changed object.
   */
  private boolean hasGeometry = false;
  // Provides the painters for the label geometry, used to create the label paths
  ILcdGXYPainterProvider<?> gxyPainter;
  /**
   * Starts true so the first resolveLabelPainter call configures the painter. setObject raises it
   * again, even for the same object.
   */
  private boolean objectChanged = true;

  /**
   * <p>Construct an instance of this painter, using a geometry property retriever for the feature being styled.</p>
   *
   * @param aGeomRetriever    returns the domain object to be used as symbolization source (typically, a geometry)
   * @param aGraphicDecorator the decorator to be used for affecting the label or the path graphic
   * @param aGeomGraphics     a decorator with the style used for the geometry styling
   * @param aSymbolizer       the label style
   * @param aGraphicScaled    passed on to the painter handle that provides the path painters
   */
  public TextSymbolizerLabelPainter(GeometryRetriever aGeomRetriever,
                                    Renderer aGraphicDecorator,
                                    Renderer aGeomGraphics,
                                    LabelStyle aSymbolizer,
                                    boolean aGraphicScaled) {

    // A null retriever is rejected up front because resolveLabelPainter calls it for every changed
    // object.
    if (aGeomRetriever == null) {
      throw new IllegalArgumentException("Geometry property retriever for a text symbolizer label painter must not be null.");
    }
    geometryRetriever = aGeomRetriever;
    graphicsDecorator = aGraphicDecorator;
    geometryGraphics = aGeomGraphics;
    // Painter handle with a default line symbolizer, only used to obtain the label paths
    gxyPainter = PainterHandle.create(new LineSymbolizer(), 0, 0, null, null, false, aGraphicScaled).asSelectablePainter();

    // Runs after gxyPainter is assigned because the TextLabelPainter branch passes gxyPainter on.
    setSymbolizer(aSymbolizer);

  }

  /**
   * Picks the painter from the placement flags. A repeat value both marks the HaloLabelPainter as
   * repeating and sets the placer's repeat count through intValue. The object is not marked
   * changed here, so the new painter is configured only after the next setObject.
   */
  public void setSymbolizer(LabelStyle aSymbolizer) {
    labelSymbolizer = aSymbolizer;
    if (labelSymbolizer != null) {
      if (labelSymbolizer.isPointPlacement()) {
        if (labelSymbolizer.isFollowLine()) {
          labelPainter = new HaloLabelPainter(aSymbolizer, labelSymbolizer.getRepeat() != null);
          labelingAlgorithm = new RepeatingLabelPlacer((ILcdGXYPathLabelPainter) labelPainter);
          if (labelSymbolizer.getRepeat() != null) {
            labelingAlgorithm.setRepeat(labelSymbolizer.getRepeat().intValue());
          }
        } else {
          labelPainter = new TextLabelPainter(gxyPainter);
        }
      } else {
        labelPainter = new PointLabelPainter();
      }
    }
  }

  @Override
  public void setObject(Object aObject) {
    domainObject = aObject;
    objectChanged = true;
  }

  @Override
  public Object getObject() {
    return domainObject;
  }

  /**
   * Property change listeners are not kept; both methods ignore their argument.
   */
  public void addPropertyChangeListener(PropertyChangeListener aListener) {
  }

  public void removePropertyChangeListener(PropertyChangeListener aListener) {
  }

  /**
   * {@inheritDoc}
   */
  @Override
  public void setLocationIndex(int aLocationIndex) {
    // Resolving first lets the painter be configured for the current object before the index is
    // set on it.
    ILcdGXYLabelPainter painter = resolveLabelPainter();
    if (painter != null) {
      painter.setLocationIndex(aLocationIndex);
    }
  }

  /**
   * {@inheritDoc}
   */
  @Override
  public int getLocationIndex() {
    ILcdGXYLabelPainter painter = resolveLabelPainter();
    return painter == null ? 0 : painter.getLocationIndex();
  }

  /**
   * {@inheritDoc}
   */
  @Override
  public void paintLabel(Graphics aGraphics, int aPreStyleFlags,
                         ILcdGXYContext view) {
    // Nothing is painted without a domain object. beginPaint and endPaint bracket the call, and
    // the painter draws on the graphics that beginPaint returns.
    if (domainObject != null) {
      ILcdGXYEditableLabelPainter painter = resolveLabelPainter();
      if (painter != null) {
        if (graphicsDecorator != null) {
          Graphics g = LabelPaintUtil.beginPaint(graphicsDecorator, domainObject, aGraphics, view, aPreStyleFlags);
          painter.paintLabel(g, aPreStyleFlags, view);
          LabelPaintUtil.endPaint(graphicsDecorator, domainObject, g, view, aPreStyleFlags);
        } else {
          painter.paintLabel(aGraphics, aPreStyleFlags, view);
        }
      }
    }
  }

  /**
   * {@inheritDoc}
   */
  @Override
  public int getPossibleLocationCount(Graphics aGraphics) {
    ILcdGXYEditableLabelPainter painter = resolveLabelPainter();
    // resolveLabelPainter runs first because it refreshes hasGeometry for the current object.
    if (painter != null && hasGeometry) {
      if (graphicsDecorator != null) {
        Graphics g = graphicsDecorator.prepare(aGraphics, 16, domainObject);
        int count = painter.getPossibleLocationCount(g);
        graphicsDecorator.finish(g, 16, domainObject);
        return count;
      } else {
        return painter.getPossibleLocationCount(aGraphics);
      }
    } else {
      return 0;
    }
  }

  /**
   * {@inheritDoc}
   */
  @Override
  public double labelBoundsSFCT(Graphics aGraphics,
                                int aPreStyleFlags,
                                ILcdGXYContext view,
                                Rectangle outWindowBounds) throws TLcdNoBoundsException {
    // Where getPossibleLocationCount returns 0, a missing painter or geometry here ends in a
    // TLcdNoBoundsException. The return after throwNoGeometry only satisfies the compiler.
    ILcdGXYEditableLabelPainter painter = resolveLabelPainter();
    if (painter != null && hasGeometry) {
      if (graphicsDecorator != null) {
        Graphics g = LabelPaintUtil.beginPaint(graphicsDecorator, domainObject, aGraphics, view, aPreStyleFlags);
        double ret = painter.labelBoundsSFCT(g, aPreStyleFlags, view, outWindowBounds);
        LabelPaintUtil.endPaint(graphicsDecorator, domainObject, g, view, aPreStyleFlags);
        return ret;
      } else {
        return painter.labelBoundsSFCT(aGraphics, aPreStyleFlags, view, outWindowBounds);
      }
    } else {
      throwNoGeometry();
      return 0;
    }
  }

  /**
   * Always throws. The message embeds domainObject through string concatenation, which prints null
   * when no object is set.
   */
  private void throwNoGeometry() throws TLcdNoBoundsException {
    throw new TLcdNoBoundsException("No geometry was returned for " + domainObject + ", no label bounds can be computed.");
  }

  @Override
  public Object clone() {
    try {
      // Starts from super.clone, then replaces with copies the painter, the style, and the
      // renderers and retriever when they are ILcdCloneable. labelingAlgorithm, gxyPainter, the
      // two reusable points and the flags keep what super.clone gave them. The painter is fetched
      // through resolveLabelPainter, so it is configured for the current object before being
      // copied.
      TextSymbolizerLabelPainter result = (TextSymbolizerLabelPainter) super.clone();
      if (resolveLabelPainter() != null) {
        result.labelPainter = (ILcdGXYEditableLabelPainter) resolveLabelPainter().clone();
      }
      if (graphicsDecorator instanceof ILcdCloneable) {
        result.graphicsDecorator = (Renderer) ((ILcdCloneable) graphicsDecorator).clone();
      }
      if (geometryGraphics instanceof ILcdCloneable) {
        result.geometryGraphics = (Renderer) ((ILcdCloneable) geometryGraphics).clone();
      }
      if (geometryRetriever instanceof ILcdCloneable) {
        result.geometryRetriever = (GeometryRetriever) ((ILcdCloneable) geometryRetriever).clone();
      }
      if (labelSymbolizer != null) {
        result.labelSymbolizer = (LabelStyle) labelSymbolizer.clone();
      }

      return result;
    } catch (CloneNotSupportedException aExc) {
      // The checked CloneNotSupportedException becomes an InternalError, so callers handle no
      // checked exception.
      throw new InternalError("Clone not supported for class " + getClass().getName());
    }
  }

  /**
   * Reconfigures the painter only when an object is set and objectChanged is true. The flag is
   * cleared before retrieval, so repeated calls for the same object reuse the existing setup. It
   * always returns the current painter, also when no object is set or no geometry was found.
   */
  private ILcdGXYEditableLabelPainter resolveLabelPainter() {

    if (domainObject != null && objectChanged) {
      objectChanged = false;
      Object geometry = geometryRetriever.retrieveGeometry(domainObject);
      // A ValueWrapper is unwrapped so the delegate receives the raw geometry value.
      if (geometry instanceof ValueWrapper) {
        geometry = ((ValueWrapper) geometry).getValue();
      }
      // With no geometry the delegate keeps its previous configuration; callers check hasGeometry
      // before relying on it.
      hasGeometry = geometry != null;
      if (hasGeometry) {
        // A null or empty array of text lines reaches the painter as null.
        String[] textLines = labelSymbolizer.getTextLines(domainObject);
        String[] text = (textLines != null && textLines.length > 0) ? textLines : null;

        // Line placement is tested before point placement. This branch and the final else
        // configure a PointLabelPainter the same way, except that bit 4 of the label edit mode is
        // set here and cleared there, and setPainterKey and setObject run in opposite order.
        if (labelSymbolizer.isLinePlacement()) {
          // The cast relies on setSymbolizer having created a PointLabelPainter, which it does
          // whenever the style is not point placement.
          PointLabelPainter p = (PointLabelPainter) labelPainter;
          p.setDecorator(geometryGraphics);
          labelSymbolizer.applyAnchor(domainObject, labelAnchor);
          p.setAnchorRatio(labelAnchor.getX(), labelAnchor.getY());
          labelSymbolizer.applyDisplacement(domainObject, labelOffset);
          // The displacement is truncated toward zero, so an offset of (2.7, -2.7) becomes (2,
          // -2).
          p.setAnchorOffset((int) labelOffset.getX(), (int) labelOffset.getY());
          // getLineOffset is treated as degrees and converted to radians, so 90 becomes about
          // 1.571.
          p.setRotation(labelSymbolizer.getLineOffset(domainObject) * (Math.PI / 180));
          p.setText(text);
          p.setHaloThickness((int) labelSymbolizer.getHaloRadius(domainObject));
          p.setPainterKey(domainObject);
          p.setObject(geometry);
          if (p.getLabelLocation() != null) {
            // Only bit 4 of the existing edit mode changes; all other bits are kept.
            p.getLabelLocation().setLabelEditMode(p.getLabelLocation().getLabelEditMode() | 4);
          }
          // setLabelBox is called only when the style has a graphic type. Otherwise the painter
          // keeps whatever box it already had.
          labelSymbolizer.getGraphicType().ifPresent(graphicType -> p.setLabelBox(createLabelBox(graphicType)));

        } else if (labelSymbolizer.isPointPlacement()) {
          if (labelSymbolizer.isFollowLine()) {

            // Follow-line labels get only the renderer, text, halo radius and geometry; no anchor,
            // displacement or rotation is applied.
            HaloLabelPainter p = (HaloLabelPainter) labelPainter;
            p.setPainter(geometryGraphics);
            p.setLabelText(text);
            p.setHaloRadius((int) labelSymbolizer.getHaloRadius(domainObject));
            p.setObject(geometry);
          } else {
            TextLabelPainter p = (TextLabelPainter) labelPainter;
            p.setDecorator(geometryGraphics);
            p.setText(text);
            // Point offset and halo radius are truncated to int before being set.
            p.setPointOffset((int) labelSymbolizer.getPointOffset(domainObject));
            p.setHaloThickness((int) labelSymbolizer.getHaloRadius(domainObject));
            p.setObject(geometry);
            labelSymbolizer.getGraphicType().ifPresent(graphicType -> p.setLabelBox(createLabelBox(graphicType)));
          }

        } else {
          PointLabelPainter p = (PointLabelPainter) labelPainter;
          p.setDecorator(geometryGraphics);
          labelSymbolizer.applyAnchor(domainObject, labelAnchor);
          p.setAnchorRatio(labelAnchor.getX(), labelAnchor.getY());
          labelSymbolizer.applyDisplacement(domainObject, labelOffset);
          p.setAnchorOffset((int) labelOffset.getX(), (int) labelOffset.getY());
          p.setRotation(labelSymbolizer.getLineOffset(domainObject) * (Math.PI / 180));
          p.setText(text);
          p.setHaloThickness((int) labelSymbolizer.getHaloRadius(domainObject));
          p.setObject(geometry);
          p.setPainterKey(domainObject);
          if (p.getLabelLocation() != null) {
            p.getLabelLocation().setLabelEditMode(p.getLabelLocation().getLabelEditMode() & ~4);
          }
          labelSymbolizer.getGraphicType().ifPresent(graphicType -> p.setLabelBox(createLabelBox(graphicType)));

        }
      }
    }
    return labelPainter;
  }

  /**
   * Builds a new box on each call. Padding is set only when the style gives a margin, while fill
   * color, frame width, frame color and icon provider are always taken from the style for the
   * domain object.
   */
  private LabelBoxRenderer createLabelBox(GraphicType aGraphicType) {
    LabelBoxRenderer labelBox = new LabelBoxRenderer(aGraphicType);
    Integer graphicMargin = labelSymbolizer.getGraphicMargin(domainObject);
    if (graphicMargin != null) {
      labelBox.setPadding(graphicMargin);
    }
    labelBox.setFillColor(labelSymbolizer.getIconFill(domainObject));
    labelBox.setFrameWidth(labelSymbolizer.getBoxStrokeWidth(domainObject));
    labelBox.setFrameColor(labelSymbolizer.getBoxFill(domainObject));
    labelBox.setIconProvider(labelSymbolizer.getUiContext());
    return labelBox;
  }

  /*
   * Delegate everything to the selected label painter
   */

  @Override
  public void setLabelIndex(int aLabelIndex) {
    // The index methods and getLabelCount use the current painter without resolving it, so they do
    // not reconfigure it for a newly set object.
    labelPainter.setLabelIndex(aLabelIndex);
  }

  @Override
  public int getLabelIndex() {
    return labelPainter.getLabelIndex();
  }

  @Override
  public int getLabelCount(Graphics aGraphics,
                           ILcdGXYContext view) {
    return labelPainter.getLabelCount(aGraphics, view);
  }

  /**
   * Sub-labels are not used: the index is always 0, setting it does nothing, and the count is
   * always 1.
   */
  public int getSubLabelIndex() {
    return 0;
  }

  public void setSubLabelIndex(int aSubLabelIndex) {
  }

  public int getSubLabelCount(int aPainterIndex) {
    return 1;
  }

  @Override
  public void setLabelLocation(TLcdLabelLocation aLabelLocation) {
    ILcdGXYEditableLabelPainter painter = resolveLabelPainter();
    if (painter != null) {
      painter.setLabelLocation(aLabelLocation);
    }
  }

  @Override
  public TLcdLabelLocation getLabelLocation() {
    ILcdGXYEditableLabelPainter painter = resolveLabelPainter();
    return painter == null ? null : painter.getLabelLocation();
  }

  @Override
  public boolean isLabelTouched(Graphics aGraphics,
                                int aPreStyleFlags,
                                ILcdGXYContext view) {
    ILcdGXYEditableLabelPainter painter = resolveLabelPainter();
    return painter == null ? false : painter.isLabelTouched(aGraphics, aPreStyleFlags, view);
  }

  @Override
  public void labelAnchorPointSFCT(Graphics aGraphics,
                                   int aPreStyleFlags,
                                   ILcdGXYContext view,
                                   Point outPoint) throws TLcdNoBoundsException {
    ILcdGXYEditableLabelPainter painter = resolveLabelPainter();
    if (painter != null) {
      painter.labelAnchorPointSFCT(aGraphics, aPreStyleFlags, view, outPoint);
    } else {
      // No delegate means no anchor can be computed, so TLcdNoBoundsException is thrown.
      throwNoGeometry();
    }
  }

  /**
   * Snapping is not offered: support is always false and the target always null.
   */
  public boolean supportLabelSnap(Graphics aGraphics, ILcdGXYContext aView) {
    return false;
  }

  public Object labelSnapTarget(Graphics aGraphics, ILcdGXYContext aView) {
    return null;
  }

  @Override
  public Cursor getLabelCursor(Graphics aGraphics,
                               int aLayoutBits,
                               ILcdGXYContext aView) {
    ILcdGXYEditableLabelPainter painter = resolveLabelPainter();
    if (painter != null) {
      return painter.getLabelCursor(aGraphics, aLayoutBits, aView);
    } else {
      return null;
    }
  }

  public String getDisplayName() {
    return "TextSymbolizerLabelPainter";
  }

  /**
   * setObject must come before resolveLabelPainter so the painter is reconfigured for the label's
   * object, and setSubLabelIndex has no effect. Each painter type gets its own placer: on-path
   * placement for TextLabelPainter, the shared repeating placer for HaloLabelPainter, and a path
   * placer over the first usable sub-shape otherwise. Null comes back when there is no painter or
   * no shape.
   */
  public LabelPlacer createLabelPlacer(TLcdLabelIdentifier aLabel) {
    setObject(aLabel.getDomainObject());
    setLabelIndex(aLabel.getLabelIndex());
    setSubLabelIndex(aLabel.getSubLabelIndex());
    final ILcdGXYEditableLabelPainter painter = resolveLabelPainter();

    if (painter instanceof TextLabelPainter) {
      return createOnPathLabelPlacer();
    } else if (painter instanceof HaloLabelPainter) {
      return getRepeatingLabelPlacer();
    } else if (painter != null) {
      // The search starts from the painter's current object, not from the domain object.
      Object shape = findShape(painter.getObject());
      if (shape != null) {
        return createPathLabelPlacer(shape);
      }
    }
    return null;
  }

  /**
   * Returns the labeling algorithm created for line following labels in {@link #setSymbolizer(LabelStyle)}.
   *
   * @return The labeling algorithm for line following labels.
   */
  private LabelPlacer getRepeatingLabelPlacer() {
    return labelingAlgorithm;
  }

  /**
   * Returns the needed label painter for point labeling. Bases its paths on {@link ShapeLabelPaths}.
   *
   * @return The needed label painter for point labeling.
   */
  private LabelPlacer createOnPathLabelPlacer() {
    OnPathLabelPlacer placer = new OnPathLabelPlacer(new ShapeLabelPaths(this), false);
    // A negative position index is passed on negated, together with the negated index mode
    int positionIndex = ((TextLabelPainter) resolveLabelPainter()).getPositionIndex();
    // For example, -3 gives NEGATED with index 3, while 0 and 2 stay DIRECT with 0 and 2.
    if (positionIndex < 0) {
      placer.setIndexMode(IndexMode.NEGATED);
      placer.setIndex(-positionIndex);
    } else {
      placer.setIndexMode(IndexMode.DIRECT);
      placer.setIndex(positionIndex);
    }
    return placer;
  }

  /**
   * Returns the needed label painter for path labeling using shape {@code aShape} to create the actual paths.
   *
   * @param aShape The shape to construct the paths for.
   * @return The needed label painter for path labeling.
   */
  private LabelPlacer createPathLabelPlacer(Object aShape) {
    // Each call binds a new paths provider to this painter and the given shape, so the placer's
    // paths always come from that shape.
    return new PathLabelPlacer(new ObjectLabelPaths(this, aShape));
  }

  /**
   * Returns the subshape of {@code aShape} which will be used for path labeling.
   *
   * @param aShape The shape who's subshape the desired shape is.
   * @return The shape whose outline can be used as a path.
   */
  Object findShape(Object aShape) {
    // ILcdPointList is checked first, so an object that is also a ILcdShapeList is returned whole.
    if (aShape instanceof ILcdPointList) {
      return aShape;
    }
    if (aShape instanceof ILcdSurface) {
      return aShape;
    } else if (aShape instanceof ILcdShapeList) {
      final ILcdShapeList multiShape = (ILcdShapeList) aShape;
      // The search is depth-first through nested shape lists and stops at the first point list or
      // surface. For a list holding a non-matching shape followed by a surface, the surface is
      // returned; a list with no match gives null.
      for (int index = 0; index < multiShape.getShapeCount(); index++) {
        Object subShape = findShape(multiShape.getShape(index));
        if (subShape != null) {
          return subShape;
        }
      }
    }
    return null;
  }

}
