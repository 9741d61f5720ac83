package com.luciad.internal.ogc.sld.graphics;

import java.awt.BasicStroke;
import java.awt.Shape;
import java.awt.Stroke;
import java.awt.geom.AffineTransform;
import java.awt.geom.Area;
import java.awt.geom.PathIterator;
import java.awt.geom.Rectangle2D;

/**
 * A stroke that draws the line with a base stroke and stamps a shape along it every
 * {@code spacing} pixels of path length. The stamp is centred on the line; when {@code rotate} is
 * set it is turned to follow the direction of the line.
 */
public class ShapeStampStroke implements ScalableStroke, Stroke {

  private final Stroke stroke;
  private final Shape stamp;
  private final float spacing;
  private final boolean rotate;

  /**
   * @param aStroke  the stroke of the line itself; null draws no line, only the stamps
   * @param aStamp   the shape stamped along the line
   * @param aSpacing the path length between two stamps, in pixels
   * @param aRotate  whether the stamp follows the direction of the line
   */
  public ShapeStampStroke( Stroke aStroke, Shape aStamp, float aSpacing, boolean aRotate ) {
    stroke = aStroke;
    stamp = aStamp;
    spacing = aSpacing;
    rotate = aRotate;
  }

  @Override
  public Stroke withWidth( float aWidth ) {
    return new ShapeStampStroke( scaleBase( aWidth ), stamp, spacing, rotate );
  }

  private Stroke scaleBase( float aWidth ) {
    if ( stroke instanceof BasicStroke ) {
      BasicStroke b = (BasicStroke) stroke;
      return new BasicStroke( aWidth, b.getEndCap(), b.getLineJoin(), b.getMiterLimit(), b.getDashArray(), b.getDashPhase() );
    }
    // Without a base stroke the line gets a plain one of that width, as StrokeStyles expects.
    return stroke instanceof ScalableStroke ? ( (ScalableStroke) stroke ).withWidth( aWidth ) : new BasicStroke( aWidth );
  }

  @Override
  public Shape createStrokedShape( Shape aShape ) {
    Area result = stroke != null ? new Area( stroke.createStrokedShape( aShape ) ) : new Area();
    Rectangle2D bounds = stamp.getBounds2D();
    double[] coords = new double[ 6 ];
    double startX = 0, startY = 0, lastX = 0, lastY = 0;
    // Path length still to go before the next stamp; the first stamp sits half a spacing in.
    double next = spacing / 2.0;
    for ( PathIterator it = aShape.getPathIterator( null, 0.5 ); !it.isDone(); it.next() ) {
      int type = it.currentSegment( coords );
      if ( type == PathIterator.SEG_MOVETO ) {
        startX = lastX = coords[ 0 ];
        startY = lastY = coords[ 1 ];
        next = spacing / 2.0;
        continue;
      }
      double x = type == PathIterator.SEG_CLOSE ? startX : coords[ 0 ];
      double y = type == PathIterator.SEG_CLOSE ? startY : coords[ 1 ];
      double length = Math.hypot( x - lastX, y - lastY );
      double travelled = 0;
      while ( length > 0 && travelled + next <= length ) {
        travelled += next;
        double t = travelled / length;
        AffineTransform at = AffineTransform.getTranslateInstance( lastX + t * ( x - lastX ), lastY + t * ( y - lastY ) );
        if ( rotate ) {
          at.rotate( Math.atan2( y - lastY, x - lastX ) );
        }
        at.translate( -bounds.getCenterX(), -bounds.getCenterY() );
        result.add( new Area( at.createTransformedShape( stamp ) ) );
        next = spacing;
      }
      next -= length - travelled;
      lastX = x;
      lastY = y;
    }
    return result;
  }
}
