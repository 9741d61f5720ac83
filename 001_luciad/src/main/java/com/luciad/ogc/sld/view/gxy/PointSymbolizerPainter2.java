/*
 * Adapts one feature's point geometry to a pair of icon painters. setObject retrieves and unwraps
 * the geometry, gathers a collection into a shape list, and asks the two providers for a painter
 * and an editor for it. It then gives both the same icon, scale, scaling mode, orientation and
 * selection icon. Every later call reads the state left by the last setObject, so setObject must
 * run before a new object is painted or edited. Painting, bounds, anchor, touch, snap and cursor
 * go to the painter, while edit, creation click count and snap acceptance go to the editor.
 */
package com.luciad.ogc.sld.view.gxy;

import com.luciad.gui.WorldSizedIcon;
import com.luciad.internal.ogc.sld.label.AdjustableIcon;
import com.luciad.shape.ILcdPointList;
import com.luciad.shape.ILcdShape;
import com.luciad.shape.ILcdShapeList;
import com.luciad.util.TLcdNoBoundsException;
import com.luciad.view.gxy.ILcdGXYContext;
import com.luciad.view.gxy.ILcdGXYPainterProvider;
import com.luciad.view.gxy.painter.TLcdGXYIconPainter;


import java.awt.Cursor;
import java.awt.Graphics;
import java.awt.Point;
import java.beans.PropertyChangeListener;
import java.util.Collection;

/**
 * Paints a point geometry with one TLcdGXYIconPainter and edits it with another, both taken from the
 * providers for each object. Without geometry, paint draws nothing, queries return false, 0 or
 * null, and bounds and anchor point throw TLcdNoBoundsException. When not editable, editing, touching,
 * snapping and cursor are all turned off as well.
 */
class PointSymbolizerPainter2 extends Symbolizer implements com.luciad.view.gxy.ILcdGXYPainter,
                                                      com.luciad.view.gxy.ILcdGXYEditor {

  private com.luciad.gui.ILcdObjectIconProvider iconProvider;
  /**
   * Optional; only the eight-argument constructor sets it. While it is null, or it returns null
   * for an object, the painter and editor keep whatever selection icon they already had.
   */
  private com.luciad.gui.ILcdObjectIconProvider selectionIconProvider = null;
  private ILcdGXYPainterProvider painterProvider;
  private com.luciad.view.gxy.ILcdGXYEditorProvider editorProvider;
  private TLcdGXYIconPainter painter;
  private TLcdGXYIconPainter editor;
  private com.luciad.ogc.common.feature.GeometryRetriever geometryProvider;
  private Object object;
  /**
   * Result of the last setObject. The methods below test it before using painter or editor, which
   * stay null until an object with geometry has been set.
   */
  private boolean hasGeometry = false;
  private final boolean useOrientation;
  private final boolean scaleByIcon;
  /**
   * Gates edit, creation clicks, snapping, touching and cursor; paint, bounds and anchor ignore
   * it.
   */
  private boolean editable;

  /**
   * A null geometry retriever, painter provider or editor provider fails with
   * IllegalArgumentException. The icon provider is stored as given and is queried on each
   * setObject that finds a geometry.
   */
  public PointSymbolizerPainter2(ILcdGXYPainterProvider painterProvider,
                                com.luciad.view.gxy.ILcdGXYEditorProvider editorProvider,
                                com.luciad.ogc.common.feature.GeometryRetriever geometryProvider, com.luciad.gui.ILcdObjectIconProvider iconProvider,
                                boolean useOrientation, boolean scaleByIcon, boolean editable) {
    this.useOrientation = useOrientation;
    this.scaleByIcon = scaleByIcon;
    this.editable = editable;

    if (geometryProvider == null) {
      throw new IllegalArgumentException(
        "Geometry property retriever for a point symbolizer painter must not be null."
      );
    }
    this.geometryProvider = geometryProvider;

    if (painterProvider == null) {
      throw new IllegalArgumentException(
        "Painter provider for a point symbolizer painter must not be null."
      );
    }
    this.painterProvider = painterProvider;

    if (editorProvider == null) {
      throw new IllegalArgumentException(
        "Editor provider for a point symbolizer painter must not be null."
      );
    }
    this.editorProvider = editorProvider;

    this.iconProvider = iconProvider;
  }

  /**
   * Runs the same checks as the seven-argument form, then adds a selection icon provider, which
   * may be null.
   */
  public PointSymbolizerPainter2(
          ILcdGXYPainterProvider painterProvider,
          com.luciad.view.gxy.ILcdGXYEditorProvider editorProvider, com.luciad.ogc.common.feature.GeometryRetriever geometryProvider,
          com.luciad.gui.ILcdObjectIconProvider iconProvider, com.luciad.gui.ILcdObjectIconProvider selectionIconProvider,
          boolean useOrientation,
          boolean scaleByIcon,
          boolean editable) {
    this(painterProvider, editorProvider, geometryProvider, iconProvider, useOrientation, scaleByIcon, editable);
    this.selectionIconProvider = selectionIconProvider;
  }

  @Override
  public void setObject(Object object) {
    this.object = object;
    Object geometry;
    // A ValueWrapper result is unwrapped one level, so the geometry checks below see the wrapped
    // value.
    geometry = geometryProvider.retrieveGeometry(object);
    if (geometry instanceof com.luciad.internal.ogc.filter.evaluation.ValueWrapper) {
      geometry = ((com.luciad.internal.ogc.filter.evaluation.ValueWrapper) geometry).getValue();
    }

    // Null, or a ILcdPointList with zero points, counts as no geometry, so the providers are never
    // asked about an empty point list.
    hasGeometry = (geometry != null) && (!(geometry instanceof ILcdPointList) || ((ILcdPointList) geometry).getPointCount() > 0);
    if (hasGeometry) {
      // A collection is gathered into one ILcdShapeList so a single painter and editor handle all its
      // elements. Each element, unwrapped where needed, must be a ILcdShape, or the cast throws
      // ClassCastException.
      if (geometry instanceof Collection) {
        com.luciad.shape.TLcdShapeList multiGeometry = new com.luciad.shape.TLcdShapeList();
        for (Object aGeometry : (Collection) geometry) {
          if (aGeometry instanceof com.luciad.internal.ogc.filter.evaluation.ValueWrapper) {
            multiGeometry.addShape((ILcdShape) ((com.luciad.internal.ogc.filter.evaluation.ValueWrapper) aGeometry).getValue());
          } else {
            multiGeometry.addShape((ILcdShape) aGeometry);
          }
        }
        geometry = multiGeometry;
      }
      // The provider must return a TLcdGXYIconPainter; any other painter type fails the cast.
      painter = (TLcdGXYIconPainter) painterProvider.getGXYPainter(geometry);
      if (painter == null) {
        throw new IllegalArgumentException(
          "Point symbolizer painter can not handle geometry of type:" + this.object.getClass().getName() +
          ", no painter returned by the painter provider."
        );
      }
      editor = (TLcdGXYIconPainter) editorProvider.getGXYEditor(geometry);
      if (editor == null) {
        throw new IllegalArgumentException(
          "Point symbolizer painter can not handle geometry of type:" + this.object.getClass().getName() +
          ", no editor returned by the editor provider."
        );
      }

      // The same icon is given to both painter and editor, so editing shows what painting shows.
      com.luciad.gui.ILcdIcon icon = iconProvider.getIcon(object);

      // With scaleByIcon, the factor comes from a world-sized WorldSizedIcon or AdjustableIcon.
      // Any other icon leaves both scales as the providers returned them. Without scaleByIcon,
      // both are reset to 1.
      if (scaleByIcon) {
        if (icon instanceof WorldSizedIcon && ((WorldSizedIcon) icon).isWorldSized()) {
          painter.setScale(((WorldSizedIcon) icon).getWorldScalingFactor());
          editor.setScale(((WorldSizedIcon) icon).getWorldScalingFactor());
        } else if (icon instanceof AdjustableIcon && ((AdjustableIcon) icon).isWorldSized()){
          painter.setScale(((AdjustableIcon) icon).getWorldScalingFactor());
          editor.setScale(((AdjustableIcon) icon).getWorldScalingFactor());
        }
      } else {
        painter.setScale(1);
        editor.setScale(1);
      }
      // The scaling mode is set on every call, world scaling when scaleByIcon is true and view
      // scaling otherwise, whatever icon was found.
      painter.setScalingMode(scaleByIcon ? TLcdGXYIconPainter.ScalingMode.WORLD_SCALING : TLcdGXYIconPainter.ScalingMode.VIEW_SCALING);
      editor.setScalingMode(scaleByIcon ? TLcdGXYIconPainter.ScalingMode.WORLD_SCALING : TLcdGXYIconPainter.ScalingMode.VIEW_SCALING);
      painter.setIcon(icon);
      painter.setUseOrientation(useOrientation);
      editor.setIcon(icon);
      editor.setUseOrientation(useOrientation);

      if (selectionIconProvider != null) {
        com.luciad.gui.ILcdIcon selectionIcon;
        selectionIcon = selectionIconProvider.getIcon(object);
        if (selectionIcon != null) {
          painter.setSelectionIcon(selectionIcon);
          editor.setSelectionIcon(selectionIcon);
        }
      }
    }
  }

  public Object getObject() {
    return object;
  }

  @Override
  public boolean edit(Graphics graphics, int onDrawFlag, ILcdGXYContext context) {
    // Because of short-circuiting, the editor is reached only with a geometry and editing on;
    // otherwise the result is false.
    return hasGeometry && editable && editor.edit(graphics, onDrawFlag, context);
  }

  @Override
  public int getCreationClickCount() {
    // Returns 0 when there is nothing to edit, otherwise the editor's own count.
    if (hasGeometry && editable) {
      return editor.getCreationClickCount();
    } else {
      return 0;
    }
  }

  @Override
  public boolean acceptSnapTarget(Graphics graphics, ILcdGXYContext context) {
    return hasGeometry && editable && editor.acceptSnapTarget(graphics, context);
  }

  @Override
  public void paint(Graphics graphics, int drawFlags, ILcdGXYContext context) {
    if (hasGeometry) {
      if (!editable) {
        // Clear flag bits 0x2, 0x40, 0x80 and 0x100 when the painter is not editable
        drawFlags = drawFlags - (drawFlags & 2) - (drawFlags & 0x40) -
                    (drawFlags & 0x80) - (drawFlags & 0x100);
      }
      painter.paint(graphics, drawFlags, context);
    }
  }

  @Override
  public void boundsSFCT(Graphics graphics, int drawFlag, ILcdGXYContext context, com.luciad.shape.shape2D.ILcd2DEditableBounds rBounds) throws TLcdNoBoundsException {
    // Bounds are reported whether or not the symbolizer is editable.
    if (hasGeometry) {
      painter.boundsSFCT(graphics, drawFlag, context, rBounds);
    } else {
      throw new TLcdNoBoundsException("No geometry was returned for " + object + ", no bounds can be computed.");
    }
  }

  @Override
  public boolean isTouched(Graphics graphics, int touchedFlag, ILcdGXYContext context) {
    // Uses the painter, not the editor, and is still gated by editable, so a non-editable
    // symbolizer is never reported as touched.
    return hasGeometry && editable && painter.isTouched(graphics, touchedFlag, context);
  }

  @Override
  public void anchorPointSFCT(Graphics graphics, int drawFlags, ILcdGXYContext context, Point result) throws TLcdNoBoundsException {
    if (hasGeometry) {
      // Like bounds, the anchor point is computed whether or not editing is on.
      painter.anchorPointSFCT(graphics, drawFlags, context, result);
    } else {
      throw new TLcdNoBoundsException("No geometry was returned for " + object + ", no anchor point can be computed.");
    }
  }

  @Override
  public final boolean supportSnap(Graphics graphics, ILcdGXYContext context) {
    return hasGeometry && editable && painter.supportSnap(graphics, context);
  }

  @Override
  public Object snapTarget(Graphics graphics, ILcdGXYContext context) {
    if (hasGeometry && editable) {
      // The snap target and cursor come from the painter, and are null when there is no geometry
      // or editing is off.
      return painter.snapTarget(graphics, context);
    } else {
      return null;
    }
  }

  @Override
  public Cursor getCursor(Graphics graphics, int drawFlags, ILcdGXYContext context) {
    if (hasGeometry && editable) {
      return painter.getCursor(graphics, drawFlags, context);
    } else {
      return null;
    }
  }

  public String getDisplayName() {
    return "Point Symbolizer painter";
  }

  /**
   * Registration is accepted and ignored; this class fires no property change events.
   */
  public void addPropertyChangeListener(PropertyChangeListener pPropertyChangeListener) {}

  public void removePropertyChangeListener(PropertyChangeListener pPropertyChangeListener) {}

  @Override
  public Object clone() {
    try {
      // super.clone copies every field by reference, including object, the flags and
      // selectionIconProvider. Providers below are replaced only when they are ILcdCloneable and
      // are shared otherwise.
      PointSymbolizerPainter2 copy = (PointSymbolizerPainter2) super.clone();

      if (geometryProvider instanceof com.luciad.util.ILcdCloneable) {
        copy.geometryProvider = (com.luciad.ogc.common.feature.GeometryRetriever) ((com.luciad.util.ILcdCloneable) geometryProvider).clone();
      }
      if (painterProvider instanceof com.luciad.util.ILcdCloneable) {
        copy.painterProvider = (ILcdGXYPainterProvider) ((com.luciad.util.ILcdCloneable) painterProvider).clone();
      }
      if (editorProvider instanceof com.luciad.util.ILcdCloneable) {
        copy.editorProvider = (com.luciad.view.gxy.ILcdGXYEditorProvider) ((com.luciad.util.ILcdCloneable) editorProvider).clone();
      }
      if (iconProvider instanceof com.luciad.util.ILcdCloneable) {
        copy.iconProvider = (com.luciad.gui.ILcdObjectIconProvider) ((com.luciad.util.ILcdCloneable) iconProvider).clone();
      }
      // The current painter and editor are cloned so the copy's configured icon state lives in its
      // own instances.
      if (painter != null) {
        copy.painter = (TLcdGXYIconPainter) painter.clone();
      }
      if (editor != null) {
        copy.editor = (TLcdGXYIconPainter) editor.clone();
      }
      return copy;

    } catch (CloneNotSupportedException ex) {
      // A CloneNotSupportedException from the superclass is turned into an InternalError.
      throw new InternalError("Clone not supported for class " + getClass().getName());
    }
  }
}
