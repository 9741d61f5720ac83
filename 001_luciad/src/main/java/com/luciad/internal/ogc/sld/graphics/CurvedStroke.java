/*
 * Builds a stroke that draws a chain of curved bumps along any path. createStrokedShape walks the
 * path one segment at a time and passes each line, quadratic or cubic segment to a dash method.
 * Through those calls it carries a running distance: how far the walk has gone since the last bump
 * ended. Each dash method ends one bump at every whole multiple of the gap and draws it as a cubic
 * from the previous bump's end, bulging sideways by the height. It then returns the leftover
 * distance for the next segment, and the finished bump path is widened by the wrapped stroke when
 * one is set.
 */
package com.luciad.internal.ogc.sld.graphics;

import com.luciad.internal.ogc.sld.label.BezierCurves;
import com.luciad.util.logging.ILcdLogger;
import com.luciad.util.logging.TLcdLoggerFactory;
import java.awt.BasicStroke;
import java.awt.Shape;
import java.awt.Stroke;
import java.awt.geom.GeneralPath;
import java.awt.geom.PathIterator;

public class CurvedStroke implements ScalableStroke, Stroke {

  private static ILcdLogger sLogger = TLcdLoggerFactory.getLogger( CurvedStroke.class.getName() );

  /**
   * The height of the curved marks on the chart
   */
  public static final int DEFAULT_HEIGHT = 5;
  /**
   * The gap between 2 curved marks
   */
  public static final int DEFAULT_GAP = 20;


  /**
   * Offset of the bump control points from the path; a value of zero or less turns bumps off
   * entirely in createStrokedShape.
   */
  private int fHeight = DEFAULT_HEIGHT;
  private int gap = DEFAULT_GAP;
  /**
   * Only SIDE_LEFT is tested for: it turns the tangent by +π/2 to get the bulge direction, and any
   * other value turns it by −π/2.
   */
  private int side = SIDE_LEFT;
  /**
   * Stroke that widens the bump path; when null, createStrokedShape returns the bare bump path,
   * and withWidth replaces it with a BasicStroke.
   */
  private Stroke fStroke;

  public static final int SIDE_LEFT = 0;
  public static final int SIDE_RIGHT = 1;

  public CurvedStroke() {
    this( null );
  }

  public CurvedStroke( Stroke aStroke ) {
    fStroke = aStroke;
  }

  @Override
  public Shape createStrokedShape( Shape aShape ){

    //no marks for a non-positive height: stroke the given shape directly
    if( fHeight <= 0 ) {
      return fStroke != null ? fStroke.createStrokedShape( aShape ) : aShape;
    }

    GeneralPath gp = new GeneralPath();

    // Length walked since the last bump; each dash method returns it in [0, gap), so a zero-length
    // segment adds no bump.
    double distance = 0.0d;
    float lastX = 0.0f, lastY = 0.0f;

    float srcCoord[] = new float[6];
    PathIterator pit = aShape.getPathIterator( null );
    while( !pit.isDone() ) {
      int type = pit.currentSegment( srcCoord );
      switch( type ) {
      case PathIterator.SEG_MOVETO:
        // Each subpath restarts the spacing, so its first bump ends one full gap from the start,
        // and the moveTo makes that start the first bump's starting point.
        distance = 0.0;
        lastX = srcCoord[0];
        lastY = srcCoord[1];
        gp.moveTo( lastX, lastY );
        break;
      case PathIterator.SEG_LINETO:
        float x = srcCoord[0];
        float y = srcCoord[1];
        distance = dashLine( lastX, lastY, x, y, distance, gp );
        lastX = x;
        lastY = y;
        break;
      case PathIterator.SEG_QUADTO:
        float cx = srcCoord[0];
        float cy = srcCoord[1];
        x = srcCoord[2];
        y = srcCoord[3];
        distance = dashQuad( lastX, lastY, cx, cy, x, y, distance, gp );
        lastX = x;
        lastY = y;
        break;
      case PathIterator.SEG_CUBICTO:
        cx = srcCoord[0];
        cy = srcCoord[1];
        //extra cx2.. for CUBICTO
        float cx2 = srcCoord[2];
        float cy2 = srcCoord[3];

        x = srcCoord[4];
        y = srcCoord[5];

        distance = dashCubic( lastX, lastY, cx, cy, cx2, cy2, x, y, distance, gp );
        lastX = x;
        lastY = y;
        break;
      // Nothing is drawn along the implicit closing edge, and lastX/lastY keep the end of the last
      // segment.
      case PathIterator.SEG_CLOSE:
        break;
      default:
        sLogger.error( "Unsupported segment type: " + type );
        throw new IllegalArgumentException( "Unsupported segment type " + type + "; shape cannot be painted." );
      }
      pit.next();
    }
    //decorate the main shape with fStroke
    if( fStroke != null ) {
      // The bump path consists of open curves; the wrapped stroke turns it into an outline shape
      // of the stroke's width.
      return fStroke.createStrokedShape( gp );
    }
    return gp;
  }

  /**
   * Returns the distance between two points in the plane.
   */
  private double distance( float x1, float y1, float x2, float y2 ) {
    return Math.sqrt( Math.pow( x2 - x1, 2 ) + Math.pow( y2 - y1, 2 ) );
  }

  /**
   * Set the height of the curves in pixels.
   */
  public void setHeight( int fHeight ) {
    this.fHeight = fHeight;
  }


  /**
   * Get the height of the curves in pixels.
   */
  public int getHeight() {
    return fHeight;
  }

  /**
   * Set the gap between two curves in pixels.
   */
  public void setGap( int gap ) {
    this.gap = gap;
  }

  /**
   * Get the gap between two curves in pixels.
   */
  public int getGap() {
    return gap;
  }

  /**
   * Set the side of the curves, either left or right.
   */
  public void setSide( int aSide ) {
    side = aSide;
  }

  @Override
  public Stroke withWidth( float aWidth ) {
    // Copies height, gap and side but not the current wrapped stroke, which is replaced by a plain
    // BasicStroke of the given width.
    CurvedStroke cs = new CurvedStroke( new BasicStroke( aWidth ) );
    cs.setHeight( fHeight );
    cs.setGap( gap );
    cs.setSide( side );
    return cs;
  }

  /**
   * Places bumps like dashLine, but takes points and tangents from the cubic Bezier; the distance
   * fraction along the curve is used directly as the curve parameter t.
   */
  private double dashCubic( float x0, float y0, float cx0, float cy0, float cx1, float cy1, float x1, float y1, double distance, GeneralPath aGP ) {
    double len = BezierCurves.cubicLength( x0, y0, cx0, cy0, cx1, cy1, x1, y1 );
    double old_distance = distance;
    distance += len;
    int gaps_from_pt0 = (int) ( distance / gap );
    if( gaps_from_pt0 > 0 ) {
      double oneOverLen = 1.0d / len;
      for( int i = 1; i <= gaps_from_pt0; i++ ) {
        float t = (float) ( ( i * gap - old_distance ) * oneOverLen );
        float px = BezierCurves.cubicPoint( t, x0, cx0, cx1, x1 );
        float py = BezierCurves.cubicPoint( t, y0, cy0, cy1, y1 );
        // The bulge direction is the tangent angle at the bump end turned a quarter turn toward
        // the chosen side.
        double angle = Math.atan2( BezierCurves.cubicDerivative( t, y0, cy0, cy1, y1 ), BezierCurves.cubicDerivative( t, x0, cx0, cx1, x1 ) );
        if( side == SIDE_LEFT ) {
          angle += Math.PI / 2.0d;
        } else {
          angle -= Math.PI / 2.0d;
        }
        float dx = (float) Math.cos( angle );
        float dy = (float) Math.sin( angle );
        // Control points sit a quarter and three quarters of a gap back from the bump end, pushed
        // out by the height; when the bump began in an earlier segment, t0 and t1 can be negative.
        float t0 = (float) ( ( ( i - 0.75 ) * gap - old_distance ) * oneOverLen );
        float t1 = (float) ( ( ( i - 0.25 ) * gap - old_distance ) * oneOverLen );
        float cx00 = BezierCurves.cubicPoint( t0, x0, cx0, cx1, x1 );
        float cy00 = BezierCurves.cubicPoint( t0, y0, cy0, cy1, y1 );
        float cx11 = BezierCurves.cubicPoint( t1, x0, cx0, cx1, x1 );
        float cy11 = BezierCurves.cubicPoint( t1, y0, cy0, cy1, y1 );
        float cxm0 = cx00 + dx * fHeight;
        float cym0 = cy00 + dy * fHeight;
        float cxm1 = cx11 + dx * fHeight;
        float cym1 = cy11 + dy * fHeight;
        // The curve starts at the path's current point, which is the previous bump's end or the
        // subpath start; the moveTo then makes this bump's end the start of the next one.
        aGP.curveTo( cxm0, cym0, cxm1, cym1, px, py );
        aGP.moveTo( px, py );
      }
      // The leftover past the last bump, below gap, carries into the next segment.
      distance %= gap;
    }
    return distance;
  }

  /**
   * Quadratic counterpart of dashCubic, with the same bump placement and carried distance.
   */
  private double dashQuad( float x0, float y0, float cx0, float cy0, float x1, float y1, double distance, GeneralPath aGP ) {
    double len = BezierCurves.quadraticLength( x0, y0, cx0, cy0, x1, y1 );
    double old_distance = distance;
    distance += len;
    int gaps_from_pt0 = (int) ( distance / gap );
    if( gaps_from_pt0 > 0 ) {
      double oneOverLen = 1.0d / len;
      for( int i = 1; i <= gaps_from_pt0; i++ ) {
        float t = (float) ( ( i * gap - old_distance ) * oneOverLen );
        float px = BezierCurves.quadraticPoint( t, x0, cx0, x1 );
        float py = BezierCurves.quadraticPoint( t, y0, cy0, y1 );
        double angle = Math.atan2( BezierCurves.quadraticDerivative( t, y0, cy0, y1 ), BezierCurves.quadraticDerivative( t, x0, cx0, x1 ) );
        if( side == SIDE_LEFT ) {
          angle += Math.PI / 2.0d;
        } else {
          angle -= Math.PI / 2.0d;
        }
        float dx = (float) Math.cos( angle );
        float dy = (float) Math.sin( angle );
        float t0 = (float) ( ( ( i - 0.75 ) * gap - old_distance ) * oneOverLen );
        float t1 = (float) ( ( ( i - 0.25 ) * gap - old_distance ) * oneOverLen );
        float cx00 = BezierCurves.quadraticPoint( t0, x0, cx0, x1 );
        float cy00 = BezierCurves.quadraticPoint( t0, y0, cy0, y1 );
        float cx11 = BezierCurves.quadraticPoint( t1, x0, cx0, x1 );
        float cy11 = BezierCurves.quadraticPoint( t1, y0, cy0, y1 );
        float cxm0 = cx00 + dx * fHeight;
        float cym0 = cy00 + dy * fHeight;
        float cxm1 = cx11 + dx * fHeight;
        float cym1 = cy11 + dy * fHeight;
        aGP.curveTo( cxm0, cym0, cxm1, cym1, px, py );
        aGP.moveTo( px, py );
      }
      distance %= gap;
    }
    return distance;
  }

  /**
   * Straight-line case, where the distance fraction equals the exact parameter, so bumps land
   * exactly one gap apart.
   */
  private double dashLine( float x0, float y0, float x1, float y1, double distance, GeneralPath aGP ) {
    double len = distance( x0, y0, x1, y1 );
    double old_distance = distance;
    distance += len;
    // Example: gap 20, carried 15, length 30 gives distance 45 and two bumps.
    int gaps_from_pt0 = (int) ( distance / gap );
    if( gaps_from_pt0 > 0 ) {
      double invLen = 1.0 / len;
      for( int i = 1; i <= gaps_from_pt0; i++ ) {
        // Continuing the example, the bumps end at t = 5/30 and t = 25/30, and 45 % 20 = 5 is
        // carried on.
        double t = ( i * gap - old_distance ) * invLen;

        float px = (float) ( ( 1.0d - t ) * x0 + t * x1 );
        float py = (float) ( ( 1.0d - t ) * y0 + t * y1 );


        // Unit direction of the line, constant along it, rotated below into the bulge direction.
        float dx = (float) ( ( x1 - x0 ) * invLen );
        float dy = (float) ( ( y1 - y0 ) * invLen );

        {
          double angle = Math.atan2( dy, dx );
          if( side == SIDE_LEFT ) {
            angle += Math.PI / 2.0d;
          } else {
            angle -= Math.PI / 2.0d;
          }
          dx = (float) Math.cos( angle );
          dy = (float) Math.sin( angle );
        }
        // With carried 15, bump 1 has t0 = (5 − 15)/30 = −1/3, so its first control point lies
        // back along the line's extension, where that bump started.
        double t0 = ( ( i - 0.75 ) * gap - old_distance ) * invLen;
        double t1 = ( ( i - 0.25 ) * gap - old_distance ) * invLen;

        float cx0 = (float) ( ( 1.0d - t0 ) * x0 + t0 * x1 );
        float cy0 = (float) ( ( 1.0d - t0 ) * y0 + t0 * y1 );

        float cx1 = (float) ( ( 1.0d - t1 ) * x0 + t1 * x1 );
        float cy1 = (float) ( ( 1.0d - t1 ) * y0 + t1 * y1 );

        float cxm0 = cx0 + dx * fHeight;
        float cym0 = cy0 + dy * fHeight;
        float cxm1 = cx1 + dx * fHeight;
        float cym1 = cy1 + dy * fHeight;
        aGP.curveTo( cxm0, cym0, cxm1, cym1, px, py );
        aGP.moveTo( px, py );
      }
      distance %= gap;
    }
    return distance;
  }

}
