package com.luciad.ogc.sld.view.gxy;

import com.luciad.internal.ogc.filter.evaluation.ValueWrapper;
import com.luciad.internal.ogc.sld.label.LabelPaintUtil;
import com.luciad.ogc.common.feature.GeometryRetriever;
import com.luciad.shape.ILcdShape;
import com.luciad.shape.ILcdShapeList;
import com.luciad.shape.shape2D.ILcd2DEditableBounds;
import com.luciad.util.TLcdNoBoundsException;
import com.luciad.util.ILcdCloneable;
import com.luciad.view.gxy.AWTPath;
import com.luciad.view.gxy.ILcdGXYEditor;
import com.luciad.view.gxy.ILcdGXYEditorProvider;
import com.luciad.view.gxy.ILcdGXYContext;
import com.luciad.view.gxy.GeneralPathBuffer;
import com.luciad.view.gxy.ILcdGXYPainter;
import com.luciad.view.gxy.ILcdGXYPainterProvider;
import com.luciad.view.gxy.painter.PathAppender;

import java.awt.Cursor;
import java.awt.Graphics;
import java.awt.Point;
import java.beans.PropertyChangeListener;
import java.util.Collection;

/**
 * Paints and edits the geometry that the retriever takes from an object. It delegates to the
 * painter and editor that the stroke providers return for that geometry. Without geometry, most
 * calls do nothing or return false, zero or null. The bounds and anchor point calls throw
 * TLcdNoBoundsException instead.
 */
class LineSymbolizerPainter extends Symbolizer implements PathAppender, ILcdGXYEditor, Cloneable {
  private ILcdGXYPainterProvider<?> strokePainterProvider;
  private ILcdGXYEditorProvider<?> strokeEditorProvider;
  /**
   * May be null. Painting and editing then skip the begin and end paint wrap.
   */
  private Renderer decorator;
  private GeometryRetriever geometryRetriever;
  private ILcdGXYPainter painter;
  private ILcdGXYEditor editor;
  private Object object;
  /**
   * Set by setObject. Every use of painter and editor checks it first, because they are null or
   * belong to an earlier object when it is false.
   */
  private boolean hasGeometry = false;

  public LineSymbolizerPainter(ILcdGXYPainterProvider<?> aStrokePainterProvider, ILcdGXYEditorProvider<?>
      aStrokeEditorProvider, GeometryRetriever
                                   aGeometryRetriever,
                               Renderer aDecorator) {
    super();

    // The retriever and both providers are required. Only the decorator may be null.
    if (aGeometryRetriever == null) {
      throw new IllegalArgumentException(
          "Geometry property retriever for a line symbolizer painter must not be null.");
    } else {
      geometryRetriever = aGeometryRetriever;
    }


    if (aStrokePainterProvider == null) {
      throw new IllegalArgumentException(
          "Stroke painter provider for a line symbolizer painter must not be null.");
    } else {
      strokePainterProvider = aStrokePainterProvider;
    }


    if (aStrokeEditorProvider == null) {
      throw new IllegalArgumentException(
          "Stroke editor provider for a line symbolizer painter must not be null.");
    } else {
      strokeEditorProvider = aStrokeEditorProvider;
    }

    decorator = aDecorator;
  }

  /**
   * Sets an object to paint.
   *
   * @param aObject Object to paint.
   */
  public void setObject(Object aObject) {
    // The object is kept even without geometry, so getObject and the exception messages still
    // refer to it.
    object = aObject;
    Object geometry = geometryRetriever.retrieveGeometry(object);
    // An evaluated value is unwrapped so that the providers receive the geometry itself.
    if (geometry instanceof ValueWrapper) {
      geometry = ((ValueWrapper) geometry).getValue();
    }
    hasGeometry = geometry != null;
    if (hasGeometry) {
      // A collection is wrapped in one ILcdShapeList so that a single painter and editor cover all its
      // shapes. Each element must be a ILcdShape, or toArray throws ArrayStoreException.
      if (geometry instanceof Collection) {
        geometry = new com.luciad.shape.TLcdShapeList((ILcdShape[]) ((Collection) geometry).toArray(new ILcdShape[((Collection) geometry).size()]));
      }
      painter = ((ILcdGXYPainterProvider) strokePainterProvider).getGXYPainter(geometry);
      // A geometry that the stroke providers cannot handle is rejected with
      // IllegalArgumentException.
      if (painter == null) {
        throw new IllegalArgumentException("Line symbolizer painter can not handle geometry of type:" + object.getClass().getName() +
                                               ", no painter returned by the painter provider.");
      }
      editor = ((ILcdGXYEditorProvider) strokeEditorProvider).getGXYEditor(geometry);
      if (editor == null) {
        throw new IllegalArgumentException("Line symbolizer painter can not handle geometry of type:" + object.getClass().getName() +
                                               ", no editor returned by the editor provider.");
      }
    }
  }

  public Object getObject() {
    return object;
  }

  public boolean edit(Graphics aGraphics, int aMode, ILcdGXYContext aGXYView) {
    if (hasGeometry) {
      if (decorator != null) {
        // Editing turns the mode into style flags before wrapping, while paint passes the mode as
        // it is.
        int styleFlags = StyleFlags.combineStyleFlags(aMode);
        // Drawing goes to the graphics returned by beginPaint, and endPaint receives the original
        // graphics.
        Graphics decoratedGraphics = LabelPaintUtil.beginPaint(decorator, object, aGraphics, aGXYView, styleFlags);
        boolean editing = editor.edit(decoratedGraphics, aMode, aGXYView);
        LabelPaintUtil.endPaint(decorator, object, aGraphics, aGXYView, styleFlags);
        return editing;
      } else {
        return editor.edit(aGraphics, aMode, aGXYView);
      }
    }
    return false;
  }

  public int getCreationClickCount() {
    if (hasGeometry) {
      return editor.getCreationClickCount();
    } else {
      return 0;
    }
  }

  public boolean acceptSnapTarget(Graphics aGraphics, ILcdGXYContext aGXYView) {
    return hasGeometry && editor.acceptSnapTarget(aGraphics, aGXYView);
  }

  public void paint(Graphics aGraphics, int aMode, ILcdGXYContext aGXYView) {
    if (hasGeometry) {
      if (decorator != null) {
        Graphics decoratedGraphics = LabelPaintUtil.beginPaint(decorator, object, aGraphics, aGXYView, aMode);
        painter.paint(decoratedGraphics, aMode, aGXYView);
        LabelPaintUtil.endPaint(decorator, object, aGraphics, aGXYView, aMode);
      } else {
        painter.paint(aGraphics, aMode, aGXYView);
      }
    }
  }

  public void boundsSFCT(Graphics aGraphics, int aMode, ILcdGXYContext aGXYView,
                         ILcd2DEditableBounds aBounds2D) throws TLcdNoBoundsException {
    if (hasGeometry) {
      painter.boundsSFCT(aGraphics, aMode, aGXYView, aBounds2D);
    } else {
      throw new TLcdNoBoundsException("No geometry was returned for " + object + ", no bounds can be computed.");
    }
  }

  public boolean isTouched(Graphics aGraphics, int aMode, ILcdGXYContext aGXYView) {
    if (hasGeometry) {
      return painter.isTouched(aGraphics, aMode, aGXYView);
    } else {
      return false;
    }
  }

  public void anchorPointSFCT(Graphics aGraphics, int aMode, ILcdGXYContext aGXYView, Point aLocation) throws TLcdNoBoundsException {
    if (hasGeometry) {
      painter.anchorPointSFCT(aGraphics, aMode, aGXYView, aLocation);
    } else {
      throw new TLcdNoBoundsException("No geometry was returned for " + object + ", no anchor point can be computed.");
    }
  }

  public final boolean supportSnap(Graphics aGraphics, ILcdGXYContext aGXYView) {
    if (hasGeometry) {
      return painter.supportSnap(aGraphics, aGXYView);
    } else {
      return false;
    }
  }

  public Object snapTarget(Graphics aGraphics, ILcdGXYContext aGXYView) {
    if (hasGeometry) {
      return painter.snapTarget(aGraphics, aGXYView);
    } else {
      return null;
    }
  }

  public Cursor getCursor(Graphics aGraphics, int aMode, ILcdGXYContext aGXYView) {
    if (hasGeometry) {
      return painter.getCursor(aGraphics, aMode, aGXYView);
    } else {
      return null;
    }
  }

  public String getDisplayName() {
    return "Line Symbolizer painter";
  }

  /**
   * Property changes are not reported, so listeners are ignored.
   */
  public void addPropertyChangeListener(PropertyChangeListener aPropertyChangeListener) {
  }

  public void removePropertyChangeListener(PropertyChangeListener aPropertyChangeListener) {
  }

  /**
   * Collaborators that are ILcdCloneable are copied, and others are shared. The current painter
   * and editor are always copied, so the clone can take another object without changing this one.
   * CloneNotSupportedException becomes InternalError, because this class is Cloneable.
   */
  public Object clone() {
    try {
      LineSymbolizerPainter clone = (LineSymbolizerPainter) super.clone();
      if (decorator instanceof ILcdCloneable) {
        clone.decorator = (Renderer) ((ILcdCloneable) decorator).clone();
      }
      if (strokePainterProvider instanceof ILcdCloneable) {
        clone.strokePainterProvider = (ILcdGXYPainterProvider<?>) ((ILcdCloneable) strokePainterProvider).clone();
      }
      if (strokeEditorProvider instanceof ILcdCloneable) {
        clone.strokeEditorProvider = (ILcdGXYEditorProvider<?>) ((ILcdCloneable) strokeEditorProvider).clone();
      }
      if (geometryRetriever instanceof ILcdCloneable) {
        clone.geometryRetriever = (GeometryRetriever) ((ILcdCloneable) geometryRetriever).clone();
      }
      if (painter != null) {
        clone.painter = (ILcdGXYPainter) painter.clone();
      }
      if (editor != null) {
        clone.editor = (ILcdGXYEditor) editor.clone();
      }
      return clone;
    } catch (CloneNotSupportedException e) {
      throw new InternalError("Clone not supported for class " + this.getClass().getName());
    }
  }

  /**
   * Appends the painter object's outline to the given path.
   *
   * @param aGXYView the currently active view, used for context information.
   * @param aPath    the path to which to append the outline.
   * @return <b>true</b> if outline could be appended, <b>false</b> otherwise.
   */
  public boolean appendAWTPath(ILcdGXYContext aGXYView, int aMode, AWTPath aPath) {
    // Returns false without geometry or when the stroke painter cannot append paths.
    if (hasGeometry && painter instanceof PathAppender) {
      return ((PathAppender) painter).appendAWTPath(aGXYView, aMode, aPath);
    } else {
      return false;
    }
  }

  /**
   * Appends the painter object's outline to the given path.
   *
   * @param aGXYView     the currently active view, used for context information.
   * @param aGeneralPath the path to which to append.
   * @return <b>true</b> if the outline could be appended, <b>false</b> otherwise.
   */
  public boolean appendGeneralPath(ILcdGXYContext aGXYView, int aMode, GeneralPathBuffer aGeneralPath) {
    // Returns false without geometry or when the stroke painter cannot append paths.
    if (hasGeometry && painter instanceof PathAppender) {
      return ((PathAppender) painter).appendGeneralPath(aGXYView, aMode, aGeneralPath);
    } else {
      return false;
    }
  }
}
