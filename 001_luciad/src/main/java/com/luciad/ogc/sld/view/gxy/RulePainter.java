package com.luciad.ogc.sld.view.gxy;

import com.luciad.util.ILcdCloneable;
import com.luciad.view.gxy.ILcdGXYContext;
import com.luciad.view.gxy.ILcdGXYLabelPainter;
import com.luciad.view.gxy.ILcdGXYPainter;
import com.luciad.view.gxy.ILcdGXYView;

import java.awt.Graphics;
import java.util.ArrayList;
import java.util.List;

/**
 * Base class for rule painters. A rule painter holds a list of {@code Symbolizer}s,
 * an optional filter and a scale range.
 */
public abstract class RulePainter implements ILcdGXYPainter, ILcdGXYLabelPainter, Cloneable {

  /**
   * Bit flags that are ORed together into scaleIndex. All three together give 7 (0x01 | 0x02 |
   * 0x04), which is the value used when no single scale band is requested.
   */
  static final int FLAG_LOW = 0x01;
  static final int FLAG_MID = 0x02;
  static final int FLAG_HIGH = 0x04;
  private boolean elseRule;
  private List<Symbolizer> symbolizers;
  private com.luciad.util.ILcdFilter filter;
  private double minScale;
  private double maxScale;
  /**
   * Starts with every flag set, so a painter whose setScaleIndex is never called covers all three
   * bands.
   */
  int scaleIndex = FLAG_LOW | FLAG_MID | FLAG_HIGH;

  /**
   * Constructor taking a filter and array of {@link Symbolizer}s.
   *
   * @param aFilter    a {@link com.luciad.util.Filter}
   * @param aSymbolizers an array of {@link Symbolizer}
   */
  protected RulePainter(com.luciad.util.ILcdFilter aFilter, Symbolizer[] aSymbolizers) {
    // Delegates with elseRule false, so a rule built with a filter is never an else rule. The
    // filter is assigned afterwards because the delegated constructor sets it to null.
    this(false, aSymbolizers);
    filter = aFilter;
  }

  /**
   * Constructor without a filter.
   *
   * @param aIsElserule whether or not this is an else rule
   * @param aSymbolizers  an array of {@link Symbolizer}
   */
  protected RulePainter(boolean aIsElserule, Symbolizer[] aSymbolizers) {
    elseRule = aIsElserule;
    filter = null;
    setSymbolizers(aSymbolizers);
  }

  /**
   * Package private method to set the scale index.
   *
   * @param aScaleIndex is the scale index that needs to be used
   */
  void setScaleIndex(int aScaleIndex) {
    scaleIndex = aScaleIndex;
  }

  /**
   * Stores the non-null symbolizers of the given array.
   *
   * @param aSymbolizers is an array of symbolizers
   */
  private void setSymbolizers(Symbolizer[] aSymbolizers) {
    // Null entries are dropped and the order is kept, so the count can be smaller than the array
    // length. For example, {a, null, b} gives a count of 2 with b at index 1. A null array throws
    // NullPointerException.
    symbolizers = new ArrayList<Symbolizer>();
    if (aSymbolizers.length > 0) {
      for (int i = 0; i < aSymbolizers.length; i++) {
        if (aSymbolizers[i] != null) {
          symbolizers.add(aSymbolizers[i]);
        }
      }
    }
  }

  /**
   * Whether this rule is applicable if no other rules accept the {@link Object} to be painted
   * or not.
   *
   * @return if this is an else rule.
   */
  public boolean isElseRule() {
    return elseRule;
  }

  /**
   * Returns the {@link Symbolizer} at the given index. This index
   * must be smaller than the value given by {@link #getSymbolizerCount}.
   *
   * @param aIndex an index between 0 and {@link #getSymbolizerCount}
   * @return a {@link Symbolizer} configured by index
   * @see #getSymbolizerCount()
   */
  public Symbolizer getSymbolizer(int aIndex) {
    // Indices refer to the compacted list, and an out-of-range index throws
    // IndexOutOfBoundsException.
    return symbolizers.get(aIndex);
  }

  /**
   * Returns the count of available {@link Symbolizer}s.
   *
   * @return an integer defining the count of {@link Symbolizer}s
   * @see #getSymbolizer
   * @see #getSymbolizerList
   */
  public int getSymbolizerCount() {
    return symbolizers.size();
  }

  /**
   * Package private method that returns the symbolizer list.
   *
   * @return the list of symbolizers
   */
  List<Symbolizer> getSymbolizerList() {
    // Returns the live list, so changes made through it change this painter.
    return symbolizers;
  }

  /**
   * Evaluates whether this rule applies to the given view.
   *
   * @param e a {@link ILcdGXYView} to evaluate
   * @return whether or not this rule applies
   */
  public abstract boolean matches(ILcdGXYView aView);

  /**
   * Renders the registered model element onto the given graphics object in the given view.
   *
   * @param aGraphics              a {@link Graphics}
   * @param aStartAtSymbolizerInd  the painting mode
   * @param aContext               the context in which the caller asks to paint
   */
  @Override
  abstract public void paint(Graphics aGraphics, int aStartAtSymbolizerInd, ILcdGXYContext aContext);

  @Override
  public abstract void paintLabel(Graphics aGraphics, int aStartAtSymbolizerInd, ILcdGXYContext aContext);

  /**
   * Return a clone of the given rule painter.
   *
   * @return a {@link Object}
   */
  @Override
  public Object clone() {
    try {
      RulePainter painter =(RulePainter)super.clone();
      // A fresh list keeps the clone from sharing the original's list. Symbolizers that implement
      // ILcdCloneable are copied, and all others are shared by reference.
      painter.symbolizers = new ArrayList<Symbolizer>();
      for (int i = 0; i < symbolizers.size(); i++) {
        Symbolizer symbolizer = symbolizers.get(i);
        if (symbolizer instanceof com.luciad.util.ILcdCloneable) {
          painter.symbolizers.add((Symbolizer) ((ILcdCloneable)symbolizer).clone());
        } else {
          painter.symbolizers.add(symbolizer);  // by default use the reference
        }
      }
      // A filter that is not ILcdCloneable stays shared, because super.clone copied the field.
      if (filter instanceof ILcdCloneable) {
        painter.filter = (com.luciad.util.ILcdFilter) ((ILcdCloneable)filter).clone();
      }
      return painter;
    } catch (CloneNotSupportedException e) {
      // This class implements Cloneable, so Object.clone does not throw here. The catch exists
      // only because the checked exception must be handled.
      throw new InternalError("Clone is not supported for [" + getClass().getName() + "]");
    }
  }

  /**
   * Whether the filter, field of this rule, would let the given object through without exclusion.
   *
   * @param aObject an {@link Object} to be checked by the filter
   * @return if this rule accepts the given object
   */
  public boolean accept(Object aObject) {
    // A rule without a filter accepts every object, null included.
    if (filter != null) {
      return filter.accept(aObject);
    } else {
      return true;
    }
  }

  /**
   * Returns the minimum scale of this rule.
   *
   * @return a double value
   */
  public double getMinScale() {
    return minScale;
  }

  /**
   * Returns the maximum scale of this rule.
   *
   * @return a double value
   */
  public double getMaxScale() {
    return maxScale;
  }

  /**
   * Sets the minimum scale of this rule.
   *
   * @param minScale the minimum scale
   */
  public void setMinScale(double minScale) {
    this.minScale = minScale;
  }

  /**
   * Sets the maximum scale of this rule.
   *
   * @param maxScale the maximum scale
   */
  public void setMaxScale(double maxScale) {
    this.maxScale = maxScale;
  }
}
