/*
 * Paints and edits one feature's polygon geometry as an optional fill and an optional stroke. Each
 * side has its own painter, editor and optional Renderer decorator. setObject retrieves and
 * unwraps the geometry, turns a collection into a shape list and asks each non-null provider for a
 * painter or editor. It records which are present and lists the painters, fill before stroke, in
 * the painters vector. paint draws fill then stroke, and edit tries the stroke editor before the
 * fill editor; bounds, anchor, touch, snap and cursor are handed to PainterSupport over that
 * vector.
 */
package com.luciad.ogc.sld.view.gxy;

import com.luciad.internal.ogc.sld.label.LabelPaintUtil;
import com.luciad.internal.ogc.sld.label.PainterSupport;
import com.luciad.shape.ILcdShape;
import com.luciad.shape.ILcdShapeList;
import com.luciad.util.TLcdNoBoundsException;
import com.luciad.view.gxy.ILcdGXYContext;
import com.luciad.view.gxy.ILcdGXYPainterProvider;

import java.awt.Cursor;
import java.awt.Graphics;
import java.awt.Point;
import java.beans.PropertyChangeListener;
import java.util.Collection;
import java.util.Vector;

class PolygonSymbolizerPainter extends Symbolizer implements com.luciad.view.gxy.ILcdGXYPainter,
                                                      com.luciad.view.gxy.ILcdGXYEditor {

  private ILcdGXYPainterProvider<?> strokePainterProvider;
  private ILcdGXYPainterProvider<?> fillPainterProvider;
  private com.luciad.view.gxy.ILcdGXYEditorProvider<?> strokeEditorProvider;
  private com.luciad.view.gxy.ILcdGXYEditorProvider<?> fillEditorProvider;
  /**
   * Either decorator may be null. When one is set, each paint or edit on that side is bracketed by
   * LabelPaintUtil.beginPaint and endPaint on the decorated graphics.
   */
  private Renderer strokeDecorator;
  private Renderer fillDecorator;
  private com.luciad.ogc.common.feature.GeometryRetriever geometryProvider;
  private com.luciad.view.gxy.ILcdGXYPainter strokePainter;
  private com.luciad.view.gxy.ILcdGXYPainter fillPainter;
  private com.luciad.view.gxy.ILcdGXYEditor strokeEditor;
  private com.luciad.view.gxy.ILcdGXYEditor fillEditor;
  private Object object;
  private boolean hasGeometry = false;
  /**
   * These four flags are rewritten by each setObject that finds a geometry, and only read while
   * hasGeometry is true.
   */
  private boolean hasFill = false;
  private boolean hasStroke = false;
  private boolean hasFillEditor = false;
  private boolean hasStrokeEditor = false;
  /**
   * Cleared by every setObject and refilled with the fill painter, then the stroke painter, each
   * only if its provider exists. It is the only list given to PainterSupport.
   */
  private Vector<com.luciad.view.gxy.ILcdGXYPainter> painters = new Vector<com.luciad.view.gxy.ILcdGXYPainter>();

  /**
   * Needs a geometry retriever, at least one painter provider and at least one editor provider.
   * The sides may mix: for example, a fill painter with only a stroke editor passes these checks.
   */
  public PolygonSymbolizerPainter(

          ILcdGXYPainterProvider<?> strokePainterProvider,
          com.luciad.view.gxy.ILcdGXYEditorProvider<?> strokeEditorProvider,

          ILcdGXYPainterProvider<?> fillPainterProvider,
          com.luciad.view.gxy.ILcdGXYEditorProvider<?> fillEditorProvider,

          com.luciad.ogc.common.feature.GeometryRetriever geometryProvider,
          Renderer strokeDecorator,
          Renderer fillDecorator) {

    if (geometryProvider == null) {
      throw new IllegalArgumentException(
        "Geometry provider for a polygon symbolizer painter must not be null."
      );
    }
    this.geometryProvider = geometryProvider;

    if (strokePainterProvider == null && fillPainterProvider == null) {
      throw new IllegalArgumentException(
        "Either the stroke painter provider or the fill painter provider for a line symbolizer painter should be different from null."
      );
    }

    if (strokeEditorProvider == null && fillEditorProvider == null) {
      throw new IllegalArgumentException(
        "Either the stroke editor provider or the fill editor provider for a line symbolizer painter should be different from null."
      );
    }

    this.strokePainterProvider = strokePainterProvider;
    this.strokeEditorProvider = strokeEditorProvider;
    this.strokeDecorator = strokeDecorator;

    this.fillPainterProvider = fillPainterProvider;
    this.fillEditorProvider = fillEditorProvider;
    this.fillDecorator = fillDecorator;
  }

  @Override
  public void setObject(Object object) {
    this.object = object;
    // Cleared before retrieval, so an object without geometry leaves an empty list instead of the
    // previous object's painters.
    painters.clear();
    Object geometry = geometryProvider.retrieveGeometry(object);
    if (geometry instanceof com.luciad.internal.ogc.filter.evaluation.ValueWrapper) {
      geometry = ((com.luciad.internal.ogc.filter.evaluation.ValueWrapper) geometry).getValue();
    }
    // Any non-null geometry counts here, including a point list with no points.
    hasGeometry = (geometry != null);
    if (hasGeometry) {
      // Elements are copied through toArray into a ILcdShape array, so a non-ILcdShape element throws
      // ArrayStoreException. Elements wrapped in EvaluatedValue are not unwrapped here.
      if (geometry instanceof Collection) {
        geometry = new com.luciad.shape.TLcdShapeList((ILcdShape[]) ((Collection) geometry).toArray(new ILcdShape[((Collection) geometry).size()]));
      }

      // Fill is resolved before stroke, which fixes the fill-then-stroke order of the painters
      // vector. A provider that returns null fails the whole setObject with
      // IllegalArgumentException.
      if (fillPainterProvider != null) {
        fillPainter = ((ILcdGXYPainterProvider) fillPainterProvider).getGXYPainter(geometry);
        if (fillPainter == null) {
          throw new IllegalArgumentException(
            "Polygon symbolizer painter can not handle geometry of type:" + geometry.getClass().getName() +
            ", no painter returned by the fill painter provider."
          );
        }
        hasFill = true;
        painters.addElement(fillPainter);
      } else {
        hasFill = false;
      }

      if (strokePainterProvider != null) {
        strokePainter = ((ILcdGXYPainterProvider) strokePainterProvider).getGXYPainter(geometry);
        if (strokePainter == null) {
          throw new IllegalArgumentException(
            "Polygon symbolizer painter can not handle geometry of type:" + geometry.getClass().getName() +
            ", no painter returned by the stroke painter provider."
          );
        }
        hasStroke = true;
        painters.addElement(strokePainter);
      } else {
        hasStroke = false;
      }

      // Editors are resolved the same way but are never added to the painters vector. Touch, snap
      // and cursor therefore consult only the painters.
      if (fillEditorProvider != null) {
        fillEditor = ((com.luciad.view.gxy.ILcdGXYEditorProvider) fillEditorProvider).getGXYEditor(geometry);
        if (fillEditor == null) {
          throw new IllegalArgumentException(
            "Polygon symbolizer painter can not handle geometry of type:" + geometry.getClass().getName() +
            ", no editor returned by the fill editor provider."
          );
        }
        hasFillEditor = true;
      } else {
        hasFillEditor = false;
      }

      if (strokeEditorProvider != null) {
        strokeEditor = ((com.luciad.view.gxy.ILcdGXYEditorProvider) strokeEditorProvider).getGXYEditor(geometry);
        if (strokeEditor == null) {
          throw new IllegalArgumentException(
            "Polygon symbolizer painter can not handle geometry of type:" + geometry.getClass().getName() +
            ", no editor returned by the stroke editor provider."
          );
        }
        hasStrokeEditor = true;
      } else {
        hasStrokeEditor = false;
      }
    }
  }

  public Object getObject() {
    return object;
  }

  @Override
  public boolean edit(Graphics graphics, int onDrawFlag, ILcdGXYContext context) {
    if (hasGeometry) {
      if (hasStrokeEditor) {
        if (strokeDecorator != null) {
          // The decorator receives the flag combined by StyleFlags.combineStyleFlags, while the
          // editor still gets the unmodified onDrawFlag; endPaint gets the same decorator,
          // graphics and flag as beginPaint.
          int flag = StyleFlags.combineStyleFlags(onDrawFlag);
          Graphics decoratedGraphics = LabelPaintUtil.beginPaint(strokeDecorator, object, graphics, context, flag);
          boolean edit = strokeEditor.edit(decoratedGraphics, onDrawFlag, context);
          LabelPaintUtil.endPaint(strokeDecorator, object, decoratedGraphics, context, flag);
          // Only a successful stroke edit returns here; a false result falls through so the fill
          // editor gets the same call, and its result is returned as is.
          if (edit) {
            return edit;
          }
        } else {
          if (strokeEditor.edit(graphics, onDrawFlag, context)) {
            return true;
          }
        }
      // We don't want to edit the fill when the stroke is edited
      }

      if (hasFillEditor) {
        if (fillDecorator != null) {
          int flag = StyleFlags.combineStyleFlags(onDrawFlag);
          Graphics decoratedGraphics = LabelPaintUtil.beginPaint(fillDecorator, object, graphics, context, flag);
          boolean edit = fillEditor.edit(decoratedGraphics, onDrawFlag, context);
          LabelPaintUtil.endPaint(fillDecorator, object, decoratedGraphics, context, flag);
          return edit;
        } else {
          return fillEditor.edit(graphics, onDrawFlag, context);
        }
      }
    }
    return false;
  }

  @Override
  public int getCreationClickCount() {
    // The stroke editor's count takes precedence. The fill editor's count is used only when there
    // is no stroke editor, and 0 when there is no geometry.
    if (hasGeometry) {
      if (hasStrokeEditor) {
        return strokeEditor.getCreationClickCount();
      } else if (hasFillEditor) {
        return fillEditor.getCreationClickCount();
      }
    }
    return 0;
  }

  @Override
  public boolean acceptSnapTarget(Graphics graphics, ILcdGXYContext context) {
    // True as soon as either editor, stroke first, accepts the snap target.
    if (hasGeometry) {
      if (hasStrokeEditor) {
        if (strokeEditor.acceptSnapTarget(graphics, context)) {
          return true;
        }
      }
      if (hasFillEditor) {
        return fillEditor.acceptSnapTarget(graphics, context);
      }
    }
    return false;
  }

  @Override
  public void paint(Graphics graphics, int onDrawFlag, ILcdGXYContext context) {
    if (hasGeometry) {
      // Fill is painted before stroke, so the outline is drawn over the fill. Decorators get
      // onDrawFlag unchanged here, unlike in edit.
      if (hasFill) {
        if (fillDecorator != null) {
          Graphics decoratedGraphics = LabelPaintUtil.beginPaint(fillDecorator, object, graphics, context, onDrawFlag);
          fillPainter.paint(decoratedGraphics, onDrawFlag, context);
          LabelPaintUtil.endPaint(fillDecorator, object, decoratedGraphics, context, onDrawFlag);
        } else {
          fillPainter.paint(graphics, onDrawFlag, context);
        }
      }
      if (hasStroke) {
        if (strokeDecorator != null) {
          Graphics decoratedGraphics = LabelPaintUtil.beginPaint(strokeDecorator, object, graphics, context, onDrawFlag);
          strokePainter.paint(decoratedGraphics, onDrawFlag, context);
          LabelPaintUtil.endPaint(strokeDecorator, object, decoratedGraphics, context, onDrawFlag);
        } else {
          strokePainter.paint(graphics, onDrawFlag, context);
        }
      }
    }
  }

  @Override
  public void boundsSFCT(Graphics graphics, int drawFlags, ILcdGXYContext context, com.luciad.shape.shape2D.ILcd2DEditableBounds bounds) throws TLcdNoBoundsException {
    if (hasGeometry) {
      // The combined bounds of the listed painters are worked out by PainterSupport; the editors
      // are not consulted.
      PainterSupport.computeBounds(painters, graphics, drawFlags, context, bounds);
    } else {
      throw new TLcdNoBoundsException("No geometry was returned for " + object + ", no bounds can be computed.");
    }
  }

  @Override
  public boolean isTouched(Graphics graphics, int onDrawFlag, ILcdGXYContext context) {
    // Touch, anchor, snap and cursor likewise go through PainterSupport over the same painters
    // vector, after the geometry check.
    return hasGeometry && PainterSupport.isTouched(painters, graphics, onDrawFlag, context);
  }

  @Override
  public void anchorPointSFCT(Graphics graphics, int drawFlag, ILcdGXYContext context, Point result) throws TLcdNoBoundsException {
    if (hasGeometry) {
      PainterSupport.computeAnchorPoint(painters, graphics, drawFlag, context, result);
    } else {
      throw new TLcdNoBoundsException("No geometry was returned for " + object + ", no anchor point can be computed.");
    }
  }

  @Override
  public final boolean supportSnap(Graphics graphics, ILcdGXYContext context) {
    return hasGeometry && PainterSupport.supportsSnap(painters, graphics, context);
  }

  @Override
  public Object snapTarget(Graphics graphics, ILcdGXYContext context) {
    if (hasGeometry) {
      return PainterSupport.getSnapTarget(painters, graphics, context);
    }
    return null;
  }

  @Override
  public Cursor getCursor(Graphics graphics, int onDrawFlag, ILcdGXYContext context) {
    if (hasGeometry) {
      return PainterSupport.getCursor(painters, graphics, onDrawFlag, context);
    }
    return null;
  }

  public String getDisplayName() {
    return "Polygon Symbolizer painter";
  }

  public void addPropertyChangeListener(PropertyChangeListener pPropertyChangeListener) {
  }

  public void removePropertyChangeListener(PropertyChangeListener pPropertyChangeListener) {
  }

  @Override
  public Object clone() {
    try {
      // super.clone copies fields by reference. Non-null providers are always cloned through their
      // own clone; decorators and the retriever are cloned only when ILcdCloneable and are shared
      // otherwise.
      PolygonSymbolizerPainter copy = (PolygonSymbolizerPainter) super.clone();

      if (strokePainterProvider != null) {
        copy.strokePainterProvider = (ILcdGXYPainterProvider<?>) strokePainterProvider.clone();
      }
      if (fillPainterProvider != null) {
        copy.fillPainterProvider = (ILcdGXYPainterProvider<?>) fillPainterProvider.clone();
      }
      if (strokeEditorProvider != null) {
        copy.strokeEditorProvider = (com.luciad.view.gxy.ILcdGXYEditorProvider<?>) strokeEditorProvider.clone();
      }
      if (fillEditorProvider != null) {
        copy.fillEditorProvider = (com.luciad.view.gxy.ILcdGXYEditorProvider<?>) fillEditorProvider.clone();
      }

      if (strokeDecorator instanceof com.luciad.util.ILcdCloneable) {
        copy.strokeDecorator = (Renderer) ((com.luciad.util.ILcdCloneable) strokeDecorator).clone();
      }
      if (fillDecorator instanceof com.luciad.util.ILcdCloneable) {
        copy.fillDecorator = (Renderer) ((com.luciad.util.ILcdCloneable) fillDecorator).clone();
      }
      if (geometryProvider instanceof com.luciad.util.ILcdCloneable) {
        copy.geometryProvider = (com.luciad.ogc.common.feature.GeometryRetriever) ((com.luciad.util.ILcdCloneable) geometryProvider).clone();
      }
      if (strokePainter != null) {
        copy.strokePainter = (com.luciad.view.gxy.ILcdGXYPainter) strokePainter.clone();
      }
      if (fillPainter != null) {
        copy.fillPainter = (com.luciad.view.gxy.ILcdGXYPainter) fillPainter.clone();
      }
      if (strokeEditor != null) {
        copy.strokeEditor = (com.luciad.view.gxy.ILcdGXYEditor) strokeEditor.clone();
      }
      if (fillEditor != null) {
        copy.fillEditor = (com.luciad.view.gxy.ILcdGXYEditor) fillEditor.clone();
      }
      // A fresh vector is built so the copy does not share the original's list. It is filled with
      // the copied painters under the same conditions and fill-then-stroke order as setObject; a
      // fill-only symbolizer with geometry gets just copy.fillPainter.
      copy.painters = new Vector<com.luciad.view.gxy.ILcdGXYPainter>();
      if (hasGeometry && hasFill) {
        copy.painters.addElement(copy.fillPainter);
      }
      if (hasGeometry && hasStroke) {
        copy.painters.addElement(copy.strokePainter);
      }
      return copy;
    } catch (CloneNotSupportedException e) {
      throw new InternalError("Clone not supported for class " + getClass().getName());
    }
  }
}
