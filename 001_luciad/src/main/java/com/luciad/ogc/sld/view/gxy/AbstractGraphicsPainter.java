package com.luciad.ogc.sld.view.gxy;

import com.luciad.view.gxy.ILcdGXYContext;

import java.awt.Graphics;

/**
 * A painter that sets up a graphics for painting an object in a GXY view and restores it
 * afterwards: {@link #render} prepares the graphics (colour, stroke, paint ...) and returns the
 * graphics to paint on, {@link #paint} is called once the object has been painted.
 */
public abstract class AbstractGraphicsPainter implements Renderer, Cloneable {

  /**
   * Prepares the graphics for painting the given object in the given context.
   *
   * @return the graphics to paint the object on
   */
  public abstract Graphics render( Graphics aGraphics, int aRecursionCount, Object aObject, ILcdGXYContext aContext );

  /**
   * Finishes painting the given object: restores what render changed.
   */
  public abstract void paint( Graphics aGraphics, int aRecursionCount, Object aObject, ILcdGXYContext aContext );

  /**
   * Prepares the graphics without a view context.
   */
  public Graphics prepare( Graphics aGraphics, int aRecursionCount, Object aObject ) {
    return render( aGraphics, aRecursionCount, aObject, null );
  }

  /**
   * Finishes painting without a view context.
   */
  public void finish( Graphics aGraphics, int aRecursionCount, Object aObject ) {
    paint( aGraphics, aRecursionCount, aObject, null );
  }

  @Override
  protected Object clone() throws CloneNotSupportedException {
    return super.clone();
  }
}
