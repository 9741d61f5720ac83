/*
 * Acts as one painter, editor and label painter for a list of child symbolizers, and paints
 * nothing itself. Painting, bounds, touch, snap and cursor calls go to PainterSupport, and label
 * calls go to LabelPainters, together with the child list. setObject is the only way the children
 * receive an object, which they get after conversion by the object resolver. Location index, label
 * index and label location are only stored here and are never passed to the children.
 */
package com.luciad.internal.ogc.sld.label;

import com.luciad.ogc.common.conversion.ObjectConverter;
import com.luciad.ogc.sld.view.gxy.Symbolizer;
import com.luciad.shape.shape2D.ILcd2DEditableBounds;
import com.luciad.util.TLcdNoBoundsException;
import com.luciad.util.ILcdCloneable;
import com.luciad.view.TLcdLabelLocation;
import com.luciad.view.gxy.ILcdGXYEditableLabelPainter;
import com.luciad.view.gxy.ILcdGXYLabelPainter2;
import com.luciad.view.gxy.ILcdGXYEditor;
import com.luciad.view.gxy.ILcdGXYPainter;
import com.luciad.view.gxy.ILcdGXYContext;

import java.awt.Cursor;
import java.awt.Graphics;
import java.awt.Point;
import java.awt.Rectangle;
import java.beans.PropertyChangeListener;
import java.util.ArrayList;
import java.util.List;

/**
 * This symbolizer painter does not paint itself on the graphics.
 * It only relays all calls to the list of symbolizer painters that are assigned to it.
 */
public class HierarchicalPainter extends Symbolizer implements ILcdGXYPainter, ILcdGXYEditor, ILcdGXYEditableLabelPainter {

  /**
   * Turns the object given to setObject into the object that the children receive, while getObject
   * keeps returning the unconverted object.
   */
  private final ObjectConverter objectResolver;
  /**
   * Not final because clone swaps in a list of cloned children. The constructor stores the
   * caller's list as it is.
   */
  private List<Symbolizer> children;
  private Object object;

  /**
   * These three fields are only read back by their getters.
   */
  private int locationIndex;
  private int labelIndex;
  private TLcdLabelLocation labelLocation;

  /**
   * Constructor that takes the hierarchy of symbolizers to which it must relay its method calls.
   *
   * @param aObjectResolver the object resolver.
   * @param aChildren       the child symbolizers for this node.
   */
  public HierarchicalPainter(ObjectConverter aObjectResolver,
                             List<Symbolizer> aChildren) {
    objectResolver = aObjectResolver;
    children = aChildren;
  }

  @Override
  public Object clone() {
    try {
      // super.clone is shallow: the copy shares the resolver and the current object, and only the
      // child list is rebuilt below.
      HierarchicalPainter copy = (HierarchicalPainter) super.clone();
      List<Symbolizer> newSymbolizers = new ArrayList<Symbolizer>();
      for (Symbolizer symbolizer : children) {
        // Every child must implement ILcdCloneable, or this cast throws ClassCastException.
        Symbolizer cloned = (Symbolizer) ( (ILcdCloneable) symbolizer ).clone();
        newSymbolizers.add(cloned);
      }
      copy.children = newSymbolizers;
      return copy;
    } catch (CloneNotSupportedException e) {
      // Symbolizer's clone declares CloneNotSupportedException, so it is rethrown unchecked to fit
      // Object clone().
      throw new RuntimeException(e);
    }
  }

  @Override
  public void setObject(Object aObject) {
    object = aObject;
    // The object is converted once and that one result is handed to every child.
    Object resolved = objectResolver.convert(aObject);
    for (Symbolizer symbolizer : children) {
      // A child that is both an ILcdGXYPainter and a ILcdGXYLabelPainter2 gets setObject only once. A child
      // that is neither gets no object.
      if (symbolizer instanceof ILcdGXYPainter) {
        ( (ILcdGXYPainter) symbolizer ).setObject(resolved);
      } else if (symbolizer instanceof ILcdGXYLabelPainter2) {
        ( (ILcdGXYLabelPainter2) symbolizer ).setObject(resolved);
      }
    }
  }

  @Override
  public Object getObject() {
    return object;
  }

  @Override
  public void paint(Graphics aGraphics, int aLocationIndex, ILcdGXYContext aContext) {
    // Like the methods that follow, this passes the whole child list to a helper, which then
    // decides what the combined result is.
    PainterSupport.paintAll(children, aGraphics, aLocationIndex, aContext);
  }

  @Override
  public void boundsSFCT(Graphics aGraphics, int aLocationIndex, ILcdGXYContext aContext, ILcd2DEditableBounds aShape2D) throws TLcdNoBoundsException {
    PainterSupport.computeBounds(children, aGraphics, aLocationIndex, aContext, aShape2D);
  }

  @Override
  public boolean isTouched(Graphics aGraphics, int aLocationIndex, ILcdGXYContext aContext) {
    return PainterSupport.isTouched(children, aGraphics, aLocationIndex, aContext);
  }

  @Override
  public void anchorPointSFCT(Graphics aGraphics, int aLocationIndex, ILcdGXYContext aContext, Point aResultSFCT) throws TLcdNoBoundsException {
    PainterSupport.computeAnchorPoint(children, aGraphics, aLocationIndex, aContext, aResultSFCT);
  }

  /**
   * A fixed name that does not depend on the children.
   */
  public String getDisplayName() {
    return "Hierarchical symbolizer painter";
  }

  /**
   * Listeners are ignored, so this painter never sends property change events.
   */
  public void addPropertyChangeListener(PropertyChangeListener aListener) {
    // Not supported
  }

  public void removePropertyChangeListener(PropertyChangeListener aListener) {
    // Not supported
  }

  @Override
  public boolean supportSnap(Graphics aGraphics, ILcdGXYContext aContext) {
    return PainterSupport.supportsSnap(children, aGraphics, aContext);
  }

  @Override
  public Object snapTarget(Graphics aGraphics, ILcdGXYContext aContext) {
    return PainterSupport.getSnapTarget(children, aGraphics, aContext);
  }

  @Override
  public Cursor getCursor(Graphics aGraphics, int aFlag, ILcdGXYContext aContext) {
    return PainterSupport.getCursor(children, aGraphics, aFlag, aContext);
  }

  /**
   * Only children that are both an ILcdGXYEditor and an ILcdGXYPainter take part in editing. If
   * any of the bits 0x100, 0x200 or 0x400 is set in flags, the first such child handles the edit
   * alone. Otherwise each such child that reports a touch gets the edit.
   */
  @Override
  public boolean edit(Graphics g, int flags, ILcdGXYContext context) {
    boolean resize = ( flags & 0x200 ) != 0;
    resize = resize || ( flags & 0x100 ) != 0;
    resize = resize || ( flags & 0x400 ) != 0;
    boolean handled = false;
    if (resize) {
      for (Symbolizer child : children) {
        if (child instanceof ILcdGXYEditor && child instanceof ILcdGXYPainter) {
          // Returns at the first match, so later children are never asked. With no match the loop
          // ends and false is returned.
          return ( (ILcdGXYEditor) child ).edit(g, flags, context);
        }
      }
    } else {
      // The touch test starts from 35 and copies only the bits 0x40 and 0x80 from flags. For
      // example, flags 0xC0 gives touchFlag 35 | 0xC0.
      int touchFlag = 35;
      if ((flags & 0x40) != 0) {
        touchFlag |= 0x40;
      }
      if ((flags & 0x80) != 0) {
        touchFlag |= 0x80;
      }

      for (Symbolizer child : children) {
        if (child instanceof ILcdGXYEditor && child instanceof ILcdGXYPainter) {
          // the touch test uses touchFlag, the edit itself gets the original flags
          ILcdGXYPainter painter = (ILcdGXYPainter) child;
          if (painter.isTouched(g, touchFlag, context)) {
            // handled is overwritten on each touched child, so the result comes from the last
            // touched child and not from any of them.
            handled = ( (ILcdGXYEditor) child ).edit(g, flags, context);
          }
        }
      }
    }
    return handled;
  }

  @Override
  public int getCreationClickCount() {
    // Returns -1 for the creation click count no matter what the children report.
    return -1;
  }

  @Override
  public boolean acceptSnapTarget(Graphics aGraphics, ILcdGXYContext aContext) {
    // As in the edit path for the first three bits, only the first child that is both editor and
    // painter decides, and with none the answer is false.
    for (Symbolizer child : children) {
      if (child instanceof ILcdGXYEditor && child instanceof ILcdGXYPainter) {
        return ( (ILcdGXYEditor) child ).acceptSnapTarget(aGraphics, aContext);
      }
    }
    return false;
  }

  @Override
  public void setLocationIndex(int aLocationIndex) {
    locationIndex = aLocationIndex;
  }

  @Override
  public int getLocationIndex() {
    return locationIndex;
  }

  @Override
  public void paintLabel(Graphics aGraphics, int aLocationIndex, ILcdGXYContext aContext) {
    // Passes itself along with the children, so the helper can use this painter's own label state.
    LabelPainters.paintLabel(children, this, aGraphics, aLocationIndex, aContext);
  }

  @Override
  public int getPossibleLocationCount(Graphics aGraphics) {
    return LabelPainters.maxLocationCount(children, aGraphics);
  }

  @Override
  public double labelBoundsSFCT(Graphics aGraphics, int aLocationIndex, ILcdGXYContext aContext, Rectangle aBoundsSFCT) throws TLcdNoBoundsException {
    return LabelPainters.labelBounds(children, this, aGraphics, aLocationIndex, aContext, aBoundsSFCT);
  }

  @Override
  public void setLabelIndex(int aLabelIndex) {
    labelIndex = aLabelIndex;
  }

  @Override
  public int getLabelIndex() {
    return labelIndex;
  }

  @Override
  public int getLabelCount(Graphics aGraphics, ILcdGXYContext aContext) {
    return LabelPainters.countLabels(children, aGraphics, aContext);
  }

  /**
   * Each label has exactly one sub-label: the index is always 0, the setter ignores its argument,
   * and the count is always 1.
   */
  public int getSubLabelIndex() {
    return 0;
  }

  public void setSubLabelIndex(int aSubLabelIndex) {
  }

  public int getSubLabelCount(int aLabelIndex) {
    return 1;
  }

  @Override
  public void setLabelLocation(TLcdLabelLocation aLocation) {
    labelLocation = aLocation;
  }

  @Override
  public TLcdLabelLocation getLabelLocation() {
    return labelLocation;
  }

  @Override
  public boolean isLabelTouched(Graphics aGraphics, int aLocationIndex, ILcdGXYContext aContext) {
    return LabelPainters.isLabelTouched2(this, children, aGraphics, aLocationIndex, aContext);
  }

  @Override
  public void labelAnchorPointSFCT(Graphics aGraphics, int aLocationIndex, ILcdGXYContext aContext, Point aResultSFCT) throws TLcdNoBoundsException {
    LabelPainters.labelAnchorPoint(this, children, aGraphics, aLocationIndex, aContext, aResultSFCT);
  }

  /**
   * Label snapping is switched off: no support and no target.
   */
  public boolean supportLabelSnap(Graphics aGraphics, ILcdGXYContext aContext) {
    return false;
  }

  public Object labelSnapTarget(Graphics aGraphics, ILcdGXYContext aContext) {
    return null;
  }

  @Override
  public Cursor getLabelCursor(Graphics aGraphics, int aLabelIndex,
                               ILcdGXYContext aViewContext) {
    return LabelPainters.getLabelCursor2(this, children, aGraphics, aLabelIndex, aViewContext);
  }
}
