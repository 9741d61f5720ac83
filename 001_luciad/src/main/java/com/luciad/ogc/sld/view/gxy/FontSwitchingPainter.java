package com.luciad.ogc.sld.view.gxy;

import com.luciad.internal.ogc.sld.label.LabelStyle;
import com.luciad.util.ILcdCloneable;

import java.awt.Font;
import java.awt.Graphics;
import java.awt.Graphics2D;

/**
 * A painter that sets the correct font on a Graphics2D.
 *
 */
class FontSwitchingPainter implements Renderer, ILcdCloneable {
  private final LabelStyle labelStyle;
  private Renderer delegate;

  private static final Font defaultFont = new Font("Dialog", Font.PLAIN, 10);
  private final Font font;

  private Font savedFont;

  /**
   * Creates a new styler with the given delegate.
   *
   * @param aDelegate   The delegate to draw the object.
   * @param aLabelStyle The object that decides which font to use.
   * @param aContext    The style context.
   */
  public FontSwitchingPainter(Renderer aDelegate, LabelStyle aLabelStyle, StyleContext aContext) {
    this(aDelegate, aLabelStyle, null, aContext);
  }

  /**
   * Creates a new styler with the given delegate.
   *
   * @param aDelegate The delegate to draw the object.
   * @param aFont     The fixed font to use.
   * @param aContext  The style context.
   */
  public FontSwitchingPainter(Renderer aDelegate, Font aFont, StyleContext aContext) {
    this(aDelegate, null, aFont, aContext);
  }

  /**
   * A null delegate is replaced by a BlackPainter. With no fixed font, labelStyle must be non-null
   * because prepare reads it.
   */
  private FontSwitchingPainter(Renderer aDelegate, LabelStyle aLabelStyle, Font aFont, StyleContext aContext) {
    delegate = (aDelegate != null) ? aDelegate : new BlackPainter();
    labelStyle = aLabelStyle;
    font = aFont;
  }

  @Override
  public Graphics prepare(Graphics aGraphics, int aLOD, Object aObject) {
    // The delegate is prepared first and finished last, so its setup wraps the font change.
    delegate.prepare(aGraphics, aLOD, aObject);
    // Graphics other than Graphics2D keep their font unchanged.
    if (aGraphics instanceof Graphics2D) {
      Graphics2D g2d = (Graphics2D) aGraphics;
      savedFont = g2d.getFont();
      if (font != null) {
        g2d.setFont(font);
      } else {
        g2d.setFont(labelStyle.getFont(aObject));
      }
      aGraphics = g2d;
    }
    return aGraphics;
  }

  @Override
  public void finish(Graphics aGraphics, int aLOD, Object aObject) {
    if (aGraphics instanceof Graphics2D) {
      Graphics2D g2d = (Graphics2D) aGraphics;
      // If no font was saved, the default 10-point Dialog font is set instead.
      if (savedFont != null) {
        g2d.setFont(savedFont);
      } else {
        g2d.setFont(defaultFont);
      }
    }
    delegate.finish(aGraphics, aLOD, aObject);
  }

  /**
   * Clones this painter.
   *
   * @return The cloned painter.
   */
  @Override
  public Object clone() {
    try {
      FontSwitchingPainter clone = (FontSwitchingPainter) super.clone();
      // A delegate that is not ILcdCloneable is shared with the clone, including any state it
      // saved.
      if (delegate instanceof ILcdCloneable) {
        clone.delegate = (Renderer)((ILcdCloneable) delegate).clone();
      }
      return clone;
    } catch (CloneNotSupportedException e) {
      throw new InternalError("Clone not supported for class " + getClass().getName());
    }
  }
}
