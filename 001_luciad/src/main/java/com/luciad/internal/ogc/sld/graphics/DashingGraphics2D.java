/*
 * Turns each line drawn through it into a pattern that a subclass paints, and passes every other
 * call to a wrapped Graphics2D, which holds all graphics state. draw flattens the shape into
 * straight segments and walks them with one running phase, so the pattern carries on across bends
 * and subpaths. For each segment it moves the delegate's origin to the segment start and turns it
 * along the segment. paintSegment then calls drawMarkAt or drawDash in that frame, and the
 * transform is put back afterwards. drawLine, drawPolyline and drawPolygon build shapes and go
 * through draw; oval, arc and round-rectangle outlines do not.
 */
package com.luciad.internal.ogc.sld.graphics;

import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Polygon;
import java.awt.Shape;
import java.awt.geom.AffineTransform;
import java.awt.geom.Line2D;
import java.awt.geom.Path2D;
import java.awt.geom.PathIterator;

/**
 * A Graphics2D that hands all painting on to a delegate, except the drawing of lines: a line
 * (draw, drawLine, drawPolyline, drawPolygon) is replaced by a pattern repeated along it. The
 * pattern is getDashLength() pixels long and is painted in a frame that runs along the segment
 * (x along the line, y across it). The first pattern starts getFirstDash() pixels into the line,
 * and getPeriod() pixels of gap lie between two patterns. A pattern that fits in a segment is
 * painted with drawMarkAt; one that is cut by a bend is painted piecewise with drawDash.
 */
public abstract class DashingGraphics2D extends Graphics2D {

  /**
   * Receives every call this class does not handle itself, including the per-segment transform
   * changes made in draw; dispose on this object disposes it.
   */
  private final Graphics2D delegate;
  /**
   * Distance in pixels from the path start to the first pattern. A negative value starts the path
   * inside a pattern: -2 with a pattern of 4 makes the first segment begin with drawDash(2, 2, 0).
   */
  private final int firstDash;
  /**
   * Gap in pixels between patterns; draw treats a negative value as 0, so the patterns then touch.
   */
  private final int period;

  /**
   * Values are kept as given; only the period is clamped, and that happens later in draw.
   */
  protected DashingGraphics2D( Graphics2D aDelegate, int aFirstDash, int aPeriod ) {
    delegate = aDelegate;
    firstDash = aFirstDash;
    period = aPeriod;
  }

  /** Paints a whole pattern starting at aMarkOffset along the current segment. */
  abstract void drawMarkAt( int aMarkOffset );

  /** Paints the part of the pattern from aDashOffset, aDashLength long, at aDashStart. */
  abstract void drawDash( int aDashOffset, int aDashLength, int aDashStart );

  abstract int getGapLength();

  /**
   * Pattern length in pixels; draw reads it once at the start of each call.
   */
  abstract int getDashLength();

  public Graphics2D getDelegate() {
    return delegate;
  }

  public int getFirstDash() {
    return firstDash;
  }

  public int getPeriod() {
    return period;
  }

  @Override
  public void draw( Shape aShape ) {
    int dash = getDashLength();
    // An empty pattern draws nothing at all; the shape is not passed to the delegate either.
    if ( dash <= 0 ) {
      return;
    }
    // One cycle is a pattern plus its gap, e.g. dash 4 and period 6 give 10. It is at least 1
    // here, so paintSegment never divides by zero.
    int cycle = dash + Math.max( 0, period );
    double[] coords = new double[ 6 ];
    double startX = 0, startY = 0, lastX = 0, lastY = 0;
    // Position along the pattern cycle at the start of the current segment.
    double phase = -firstDash;
    // With a flatness argument the iterator yields only move, line and close segments, so curves
    // arrive as short straight pieces and coords[0] and coords[1] are always the end point.
    for ( PathIterator it = aShape.getPathIterator( null, 0.5 ); !it.isDone(); it.next() ) {
      int type = it.currentSegment( coords );
      // A move starts a new subpath but keeps phase, so the pattern continues from where the
      // previous subpath stopped.
      if ( type == PathIterator.SEG_MOVETO ) {
        startX = lastX = coords[ 0 ];
        startY = lastY = coords[ 1 ];
        continue;
      }
      // A close carries no coordinates; the closing segment runs back to the subpath's first
      // point.
      double x = type == PathIterator.SEG_CLOSE ? startX : coords[ 0 ];
      double y = type == PathIterator.SEG_CLOSE ? startY : coords[ 1 ];
      double length = Math.hypot( x - lastX, y - lastY );
      if ( length > 0 ) {
        // Saving and restoring keeps one segment's translate and rotate from adding to the next;
        // the hooks see the segment start at the origin and the segment along +x.
        AffineTransform saved = delegate.getTransform();
        delegate.translate( lastX, lastY );
        delegate.rotate( Math.atan2( y - lastY, x - lastX ) );
        // Painting uses the length rounded to whole pixels, but phase advances by the exact
        // length, so rounding does not build up along the path.
        paintSegment( phase, (int) Math.round( length ), dash, cycle );
        delegate.setTransform( saved );
        phase += length;
      }
      lastX = x;
      lastY = y;
    }
  }

  /**
   * Finds the pattern starts that fall in one segment of aLength pixels, given the phase at its
   * start. A pattern wholly inside goes to drawMarkAt; only the inside part of a cut pattern goes
   * to drawDash.
   */
  private void paintSegment( double aPhase, int aLength, int aDash, int aCycle ) {
    // The pattern cycle that the segment start falls in.
    long cycleIndex = Math.max( 0L, (long) Math.floor( aPhase / aCycle ) );
    // position is where that cycle's pattern starts, measured from the segment start. With
    // firstDash 5 and cycle 10 the first segment has phase -5, the index clamps to 0 and position
    // is 5. A later segment with phase 12 gets index 1 and position -2, continuing the pattern
    // that began 2 pixels before the bend.
    int position = (int) Math.round( cycleIndex * aCycle - aPhase );
    for ( ; position < aLength; position += aCycle ) {
      int from = Math.max( 0, position );
      int to = Math.min( aLength, position + aDash );
      // A pattern that ends at or before the segment start was painted in the previous segment.
      // For example, phase 15, cycle 10 and dash 4 give position -5 and to -1, so it is skipped.
      if ( to <= from ) {
        continue;
      }
      // Position -2 with dash 4 gives drawDash(2, 2, 0), painting pattern pixels 2 to 4 at the
      // segment start. A pattern cut at the segment end gets offset 0 and a shorter length.
      if ( from == position && to == position + aDash ) {
        drawMarkAt( position );
      } else {
        drawDash( from - position, to - from, from );
      }
    }
  }

  @Override
  public void drawLine( int x1, int y1, int x2, int y2 ) {
    draw( new Line2D.Float( x1, y1, x2, y2 ) );
  }

  @Override
  public void drawPolyline( int[] xPoints, int[] yPoints, int nPoints ) {
    // Fewer than two points give no segment to draw.
    if ( nPoints < 2 ) {
      return;
    }
    Path2D.Float path = new Path2D.Float();
    path.moveTo( xPoints[ 0 ], yPoints[ 0 ] );
    for ( int i = 1; i < nPoints; i++ ) {
      path.lineTo( xPoints[ i ], yPoints[ i ] );
    }
    draw( path );
  }

  @Override
  public void drawPolygon( int[] xPoints, int[] yPoints, int nPoints ) {
    // A Polygon's outline ends with a close, so the edge from the last point back to the first is
    // dashed as well.
    draw( new Polygon( xPoints, yPoints, nPoints ) );
  }

  /**
   * This method and each one below hand their arguments straight to the delegate and return its
   * result. Transform, paint, stroke, clip and font are therefore read and set on the delegate
   * alone.
   */
  @Override
  public void dispose() {
    delegate.dispose();
  }

  @Override
  public void scale( double a0, double a1 ) {
    delegate.scale( a0, a1 );
  }

  @Override
  public void fill( java.awt.Shape a0 ) {
    delegate.fill( a0 );
  }

  @Override
  public void transform( java.awt.geom.AffineTransform a0 ) {
    delegate.transform( a0 );
  }

  @Override
  public void rotate( double a0, double a1, double a2 ) {
    delegate.rotate( a0, a1, a2 );
  }

  @Override
  public void rotate( double a0 ) {
    delegate.rotate( a0 );
  }

  @Override
  public boolean hit( java.awt.Rectangle a0, java.awt.Shape a1, boolean a2 ) {
    return delegate.hit( a0, a1, a2 );
  }

  @Override
  public java.awt.Paint getPaint(  ) {
    return delegate.getPaint(  );
  }

  @Override
  public void setPaint( java.awt.Paint a0 ) {
    delegate.setPaint( a0 );
  }

  @Override
  public boolean drawImage( java.awt.Image a0, java.awt.geom.AffineTransform a1, java.awt.image.ImageObserver a2 ) {
    return delegate.drawImage( a0, a1, a2 );
  }

  @Override
  public void drawImage( java.awt.image.BufferedImage a0, java.awt.image.BufferedImageOp a1, int a2, int a3 ) {
    delegate.drawImage( a0, a1, a2, a3 );
  }

  @Override
  public void drawRenderedImage( java.awt.image.RenderedImage a0, java.awt.geom.AffineTransform a1 ) {
    delegate.drawRenderedImage( a0, a1 );
  }

  @Override
  public void drawRenderableImage( java.awt.image.renderable.RenderableImage a0, java.awt.geom.AffineTransform a1 ) {
    delegate.drawRenderableImage( a0, a1 );
  }

  @Override
  public void drawString( java.lang.String a0, float a1, float a2 ) {
    delegate.drawString( a0, a1, a2 );
  }

  @Override
  public void drawString( java.lang.String a0, int a1, int a2 ) {
    delegate.drawString( a0, a1, a2 );
  }

  @Override
  public void drawString( java.text.AttributedCharacterIterator a0, float a1, float a2 ) {
    delegate.drawString( a0, a1, a2 );
  }

  @Override
  public void drawString( java.text.AttributedCharacterIterator a0, int a1, int a2 ) {
    delegate.drawString( a0, a1, a2 );
  }

  @Override
  public void drawGlyphVector( java.awt.font.GlyphVector a0, float a1, float a2 ) {
    delegate.drawGlyphVector( a0, a1, a2 );
  }

  @Override
  public java.awt.GraphicsConfiguration getDeviceConfiguration(  ) {
    return delegate.getDeviceConfiguration(  );
  }

  @Override
  public void setComposite( java.awt.Composite a0 ) {
    delegate.setComposite( a0 );
  }

  /**
   * The stroke is stored on the delegate only; draw walks the outline itself and does not apply
   * it.
   */
  @Override
  public void setStroke( java.awt.Stroke a0 ) {
    delegate.setStroke( a0 );
  }

  @Override
  public void setRenderingHint( java.awt.RenderingHints.Key a0, java.lang.Object a1 ) {
    delegate.setRenderingHint( a0, a1 );
  }

  @Override
  public java.lang.Object getRenderingHint( java.awt.RenderingHints.Key a0 ) {
    return delegate.getRenderingHint( a0 );
  }

  @Override
  public void setRenderingHints( java.util.Map a0 ) {
    delegate.setRenderingHints( a0 );
  }

  @Override
  public void addRenderingHints( java.util.Map a0 ) {
    delegate.addRenderingHints( a0 );
  }

  @Override
  public java.awt.RenderingHints getRenderingHints(  ) {
    return delegate.getRenderingHints(  );
  }

  @Override
  public void translate( double a0, double a1 ) {
    delegate.translate( a0, a1 );
  }

  @Override
  public void translate( int a0, int a1 ) {
    delegate.translate( a0, a1 );
  }

  @Override
  public void shear( double a0, double a1 ) {
    delegate.shear( a0, a1 );
  }

  @Override
  public void setTransform( java.awt.geom.AffineTransform a0 ) {
    delegate.setTransform( a0 );
  }

  @Override
  public java.awt.geom.AffineTransform getTransform(  ) {
    return delegate.getTransform(  );
  }

  @Override
  public java.awt.Composite getComposite(  ) {
    return delegate.getComposite(  );
  }

  @Override
  public void setBackground( java.awt.Color a0 ) {
    delegate.setBackground( a0 );
  }

  @Override
  public java.awt.Color getBackground(  ) {
    return delegate.getBackground(  );
  }

  @Override
  public java.awt.Stroke getStroke(  ) {
    return delegate.getStroke(  );
  }

  @Override
  public void clip( java.awt.Shape a0 ) {
    delegate.clip( a0 );
  }

  @Override
  public java.awt.font.FontRenderContext getFontRenderContext(  ) {
    return delegate.getFontRenderContext(  );
  }

  @Override
  public void setColor( java.awt.Color a0 ) {
    delegate.setColor( a0 );
  }

  @Override
  public java.awt.Color getColor(  ) {
    return delegate.getColor(  );
  }

  /**
   * Fills are not dashed; fillRect, fillPolygon and fill reach the delegate unchanged.
   */
  @Override
  public void fillRect( int a0, int a1, int a2, int a3 ) {
    delegate.fillRect( a0, a1, a2, a3 );
  }

  @Override
  public boolean drawImage( java.awt.Image a0, int a1, int a2, int a3, int a4, int a5, int a6, int a7, int a8, java.awt.image.ImageObserver a9 ) {
    return delegate.drawImage( a0, a1, a2, a3, a4, a5, a6, a7, a8, a9 );
  }

  @Override
  public boolean drawImage( java.awt.Image a0, int a1, int a2, java.awt.image.ImageObserver a3 ) {
    return delegate.drawImage( a0, a1, a2, a3 );
  }

  @Override
  public boolean drawImage( java.awt.Image a0, int a1, int a2, java.awt.Color a3, java.awt.image.ImageObserver a4 ) {
    return delegate.drawImage( a0, a1, a2, a3, a4 );
  }

  @Override
  public boolean drawImage( java.awt.Image a0, int a1, int a2, int a3, int a4, java.awt.image.ImageObserver a5 ) {
    return delegate.drawImage( a0, a1, a2, a3, a4, a5 );
  }

  @Override
  public boolean drawImage( java.awt.Image a0, int a1, int a2, int a3, int a4, int a5, int a6, int a7, int a8, java.awt.Color a9, java.awt.image.ImageObserver a10 ) {
    return delegate.drawImage( a0, a1, a2, a3, a4, a5, a6, a7, a8, a9, a10 );
  }

  @Override
  public boolean drawImage( java.awt.Image a0, int a1, int a2, int a3, int a4, java.awt.Color a5, java.awt.image.ImageObserver a6 ) {
    return delegate.drawImage( a0, a1, a2, a3, a4, a5, a6 );
  }

  @Override
  public void clipRect( int a0, int a1, int a2, int a3 ) {
    delegate.clipRect( a0, a1, a2, a3 );
  }

  @Override
  public java.awt.Font getFont(  ) {
    return delegate.getFont(  );
  }

  @Override
  public java.awt.FontMetrics getFontMetrics( java.awt.Font a0 ) {
    return delegate.getFontMetrics( a0 );
  }

  @Override
  public void fillPolygon( int[] a0, int[] a1, int a2 ) {
    delegate.fillPolygon( a0, a1, a2 );
  }

  @Override
  public java.awt.Rectangle getClipBounds(  ) {
    return delegate.getClipBounds(  );
  }

  @Override
  public void setPaintMode(  ) {
    delegate.setPaintMode(  );
  }

  @Override
  public void setXORMode( java.awt.Color a0 ) {
    delegate.setXORMode( a0 );
  }

  @Override
  public void setFont( java.awt.Font a0 ) {
    delegate.setFont( a0 );
  }

  @Override
  public void setClip( int a0, int a1, int a2, int a3 ) {
    delegate.setClip( a0, a1, a2, a3 );
  }

  @Override
  public void setClip( java.awt.Shape a0 ) {
    delegate.setClip( a0 );
  }

  @Override
  public java.awt.Shape getClip(  ) {
    return delegate.getClip(  );
  }

  @Override
  public void copyArea( int a0, int a1, int a2, int a3, int a4, int a5 ) {
    delegate.copyArea( a0, a1, a2, a3, a4, a5 );
  }

  @Override
  public void clearRect( int a0, int a1, int a2, int a3 ) {
    delegate.clearRect( a0, a1, a2, a3 );
  }

  /**
   * These outlines reach the delegate unchanged and are not dashed, unlike draw, drawLine,
   * drawPolyline and drawPolygon.
   */
  @Override
  public void drawRoundRect( int a0, int a1, int a2, int a3, int a4, int a5 ) {
    delegate.drawRoundRect( a0, a1, a2, a3, a4, a5 );
  }

  @Override
  public void fillRoundRect( int a0, int a1, int a2, int a3, int a4, int a5 ) {
    delegate.fillRoundRect( a0, a1, a2, a3, a4, a5 );
  }

  @Override
  public void drawOval( int a0, int a1, int a2, int a3 ) {
    delegate.drawOval( a0, a1, a2, a3 );
  }

  @Override
  public void fillOval( int a0, int a1, int a2, int a3 ) {
    delegate.fillOval( a0, a1, a2, a3 );
  }

  @Override
  public void drawArc( int a0, int a1, int a2, int a3, int a4, int a5 ) {
    delegate.drawArc( a0, a1, a2, a3, a4, a5 );
  }

  @Override
  public void fillArc( int a0, int a1, int a2, int a3, int a4, int a5 ) {
    delegate.fillArc( a0, a1, a2, a3, a4, a5 );
  }

}
