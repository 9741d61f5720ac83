package com.luciad.internal.ogc.sld.label;

import com.luciad.shape.shape2D.ILcd2DEditableBounds;
import com.luciad.util.TLcdNoBoundsException;
import com.luciad.view.gxy.ILcdGXYPainter;
import com.luciad.view.gxy.ILcdGXYContext;

import java.awt.Cursor;
import java.awt.Graphics;
import java.awt.Point;
import java.util.ArrayList;
import java.util.List;

public class PainterSupport {

  private PainterSupport() {
  }

  /**
   * Computes the union bounds of a set of painters.
   *
   * @param aPainters  The set of painters to be used to compute the bounds.
   * @param aGraphics  The Graphics object in which the bounds are to be drawn.
   * @param aDetailLevel The detail level.
   * @param aXYView    The view in which the bounds are to be drawn.
   * @param aResult    The input variable in which the result is returned.
   *                   If the bounds can not be computed an exception is thrown.
   *
   * @throws TLcdNoBoundsException
   *          If the bounds cannot be computed for the painter.
   */
  public static void computeBounds( List<?> aPainters, Graphics aGraphics, int aDetailLevel, ILcdGXYContext aXYView, ILcd2DEditableBounds aResult ) throws TLcdNoBoundsException {
    // A painter whose bounds fail is skipped. An exception is thrown only when no painter yields
    // bounds.
    ILcd2DEditableBounds union = null;
    for ( int i = 0; i < aPainters.size(); i++ ) {
      Object painter = aPainters.get( i );
      //compound painter.
      if ( painter instanceof ILcdGXYPainter ) {
        ILcdGXYPainter gxyPainter = (ILcdGXYPainter) painter;
        try {
          // aResult serves as scratch space that each painter overwrites, so the first result is
          // cloned before later painters replace it.
          gxyPainter.boundsSFCT( aGraphics, aDetailLevel, aXYView, aResult );
          if ( union == null ) {
            union = (ILcd2DEditableBounds) aResult.clone();
          } else {
            union.setTo2DUnion( aResult );
          }
        } catch ( TLcdNoBoundsException ignore ) {
          //ignore
        }
      }
    }
    if ( union != null ) {
      //copy the union into the return parameter.
      aResult.move2D( union.getLocation() );
      aResult.setWidth( union.getWidth() );
      aResult.setHeight( union.getHeight() );
    } else {
      throw new TLcdNoBoundsException( "boundsSFCT: nothing will be rendered by this painter for this object." );
    }
  }

  /**
   * @param aPainters    The set of painters to be tested.
   * @param aGraphics    The Graphics object in which the bounds are to be drawn.
   * @param aDetailLevel The detail level.
   * @param aXYView      The view in which the bounds are to be drawn.
   *
   * @return true if any of the painters in the set is touched
   */
  public static boolean isTouched( List<?> aPainters, Graphics aGraphics, int aDetailLevel, ILcdGXYContext aXYView ) {
    boolean result = false;
    // Stops at the first touched painter.
    for ( int i = 0; i < aPainters.size() && !result; i++ ) {
      Object painter = aPainters.get( i );
      //compound painter.
      if ( painter instanceof ILcdGXYPainter ) {
        ILcdGXYPainter gxyPainter = (ILcdGXYPainter) painter;
        result =  gxyPainter.isTouched( aGraphics, aDetailLevel, aXYView );
      }
    }
    return result;
  }

  /**
   * This method sets the right anchorPoint value to point. The anchor point
   * of the first painter that can compute one is used.
   * @param aPainters    The set of painters for which the anchor point is to be computed.
   * @param aGraphics    The Graphics object in which the bounds are to be drawn.
   * @param aDetailLevel The detail level.
   * @param aXYView      The view in which the bounds are to be drawn.
   * @param aResult      The input variable in which the result is returned.
   *                     If the anchor point can not be computed an exception is thrown.
   *
   * @throws TLcdNoBoundsException If the anchor point cannot be computed for the painter.
   */
  public static void computeAnchorPoint( List<?> aPainters, Graphics aGraphics, int aDetailLevel, ILcdGXYContext aXYView, Point aResult ) throws TLcdNoBoundsException {
    boolean found = false;
    // The first painter that computes an anchor point wins; later painters are not asked.
    for ( int i = 0; i < aPainters.size() && !found; i++ ) {
      Object painter = aPainters.get( i );
      //compound painter.
      if ( painter instanceof ILcdGXYPainter ) {
        ILcdGXYPainter gxyPainter = (ILcdGXYPainter) painter;
        try {
          gxyPainter.anchorPointSFCT( aGraphics, aDetailLevel, aXYView, aResult );
          found = true; //we can return.
        } catch ( TLcdNoBoundsException ignore ) {
          //ignore
        }
      }
    }
    if ( !found ) {
      throw new TLcdNoBoundsException( "anchorPointSFCT: nothing will be rendered by this painter for this object." );
    }
  }


  /**
   * Painters draw in list order, so later painters paint over earlier ones.
   */
  public static void paintAll( List<?> aPainters, Graphics aGraphics, int aDetailLevel, ILcdGXYContext aXYView ) {
    for ( int i = 0; i < aPainters.size(); i++ ) {
      Object painter = aPainters.get( i );
      //compound painter.
      if ( painter instanceof ILcdGXYPainter ) {
        ILcdGXYPainter gxyPainter = (ILcdGXYPainter) painter;
        gxyPainter.paint( aGraphics, aDetailLevel, aXYView );
      }
    }
  }


  /**
   * Returns the cursor in the same way as {@link ILcdGXYPainter#getCursor(java.awt.Graphics, int, ILcdGXYContext)} does, except that it searches
   * the painters in the list and returns the first non-null cursor found.
   */
  public static Cursor getCursor( List<?> aPainters, Graphics aGraphics, int aDetailLevel, ILcdGXYContext aXYView ) {
    int i;

    Cursor cursor = null;
    //iterate over a copy of the painter list.
    List painterListCopy = new ArrayList(aPainters);
    for ( i = 0; i < painterListCopy.size() && cursor == null; i++ ) {
      Object painter = painterListCopy.get( i );
      if ( painter instanceof ILcdGXYPainter) {
        ILcdGXYPainter gxyPainter = (ILcdGXYPainter) painter;
        cursor = gxyPainter.getCursor( aGraphics, aDetailLevel, aXYView );
      }
    }
    return cursor;
  }

  public static boolean supportsSnap( List<?> aPainters, Graphics aGraphics, ILcdGXYContext aXYView ) {
    boolean snap = false;
    // Stops at the first painter that supports snapping.
    for ( int i = 0; i < aPainters.size() && !snap; i++ ) {
      Object painter = aPainters.get( i );
      //compound painter.
      if ( painter instanceof ILcdGXYPainter) {
        ILcdGXYPainter gxyPainter = (ILcdGXYPainter) painter;
        snap = gxyPainter.supportSnap( aGraphics, aXYView );
      }
    }
    return snap;
  }


  /**
   * Returns the first non-null snap target in list order, or null if no painter provides one.
   */
  public static Object getSnapTarget( List<?> aPainters, Graphics aGraphics, ILcdGXYContext aXYView ) {
    for ( int i = 0; i < aPainters.size(); i++ ) {
      Object painter = aPainters.get( i );
      //compound painter.
      if ( painter instanceof ILcdGXYPainter) {
        ILcdGXYPainter gxyPainter = (ILcdGXYPainter) painter;
        Object snapTarget = gxyPainter.snapTarget( aGraphics, aXYView );
        if (snapTarget != null) {
          return snapTarget;
        }
      }
    }
    return null;
  }
}
