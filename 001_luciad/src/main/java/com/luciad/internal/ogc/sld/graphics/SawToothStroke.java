package com.luciad.internal.ogc.sld.graphics;

import com.luciad.internal.ogc.sld.label.BezierCurves;
import com.luciad.util.logging.ILcdLogger;
import com.luciad.util.logging.TLcdLoggerFactory;
import java.awt.BasicStroke;
import java.awt.Shape;
import java.awt.Stroke;
import java.awt.geom.GeneralPath;
import java.awt.geom.PathIterator;

/**
 * A Stepped Stroke class with SawTooth shape.<br>
 * The SawTooth is created by stroking the given shape with the actual stroke given in constructor (if a valid stroke is given) and by adding a wave shape alternatively at the right and left sides of the shape.<br>
 * the "wave shape" will be placed relative to the distance where the previous element must have been; it is always perpendicular to the main shape.<br>
 * <br>
 * ************************+ original shape <br>
 * <br>
 * /\/\/\/\/\/\/\/\/\/\/\/\/\/\/\/\ new merged shape with saw tooth toward left <br>
 * *************************** <br>
 * <br>
 * /\/\/\/\/\/\/\/\/\/\/\/\/\/\/\/\ new merged shape with saw tooth toward right <br>
 * <br>
 */
public class SawToothStroke implements ScalableStroke, Stroke {

  private static ILcdLogger sLogger = TLcdLoggerFactory.getLogger( SawToothStroke.class.getName() );

  /**
   * The height of the teeth
   */
  public static final int DEFAULT_HEIGHT = 5;

  /**
   * The gap between 2 teeth
   */
  public static final int DEFAULT_GAP = 20;

  private int fHeight = DEFAULT_HEIGHT;

  private int gap = DEFAULT_GAP;

  private Stroke fStroke;

  public SawToothStroke() {
    this( null );
  }

  public SawToothStroke( Stroke aStroke ) {
    fStroke = aStroke;
  }

  /**
   * Replaces any stroke set before with a plain BasicStroke of that width.
   */
  public void setStrokeWidth( float aWidth ) {
    fStroke = new BasicStroke( aWidth );
  }

  /**
   * Set the height of the teeth in pixels.
   */
  public void setHeight( int fHeight ) {
    this.fHeight = fHeight;
  }

  /**
   * Get the height of the teeth in pixels.
   */
  public int getHeight() {
    return fHeight;
  }

  /**
   * Set the gap between two teeth in pixels.
   */
  public void setGap( int gap ) {
    this.gap = gap;
  }

  /**
   * Get the gap between two teeth in pixels.
   */
  public int getGap() {
    return gap;
  }

  public void setStroke( Stroke aStroke ) {
    fStroke = aStroke;
  }

  public Stroke getStroke() {
    return fStroke;
  }

  @Override
  public Stroke withWidth( float aWidth ) {
    // Only height and gap are copied; the stroke is always a new BasicStroke of the given width.
    SawToothStroke sts = new SawToothStroke( new BasicStroke( aWidth ) );
    sts.setHeight( fHeight );
    sts.setGap( gap );
    return sts;
  }

  /**
   * Draws a generals shape:
   * - the main body according to the Stroke implementation in fStroke
   * - the saw teeth at the right or left of the general shape
   */
  @Override
  public Shape createStrokedShape( Shape aShape ) {

    //no teeth for a non-positive height: stroke the given shape directly
    if( fHeight <= 0 ) {
      return fStroke != null ? fStroke.createStrokedShape( aShape ) : aShape;
    }

    GeneralPath gp = new GeneralPath();
    // Starting with flipped true puts the first tooth tip on the side of the tangent rotated by
    // +90 degrees. One state is shared by all segments and subpaths of the shape.
    StrokeState state = new StrokeState( 0.0d, 0.0f, 0.0f, true );
    float srcCoord[] = new float[6];
    float x[] = new float[4];
    float y[] = new float[4];

    PathIterator pit = aShape.getPathIterator( null );
    while( !pit.isDone() ) {
      int type = pit.currentSegment( srcCoord );
      switch( type ) {
      case PathIterator.SEG_MOVETO:
        // Only the distance is reset here: flipped carries over, so a new subpath may begin on
        // either side. The first tooth line starts from the subpath start point.
        state.distance = 0.0;
        x[0] = srcCoord[0];
        y[0] = srcCoord[1];
        state.lastX = x[0];
        state.lastY = y[0];
        break;

      case PathIterator.SEG_LINETO:
        x[1] = srcCoord[0];
        y[1] = srcCoord[1];
        drawLine( x[0], y[0], x[1], y[1], state, gp );
        x[0] = x[1];
        y[0] = y[1];
        break;

      case PathIterator.SEG_QUADTO:
        x[1] = srcCoord[0];
        y[1] = srcCoord[1];
        x[2] = srcCoord[2];
        y[2] = srcCoord[3];
        drawQuad( x[0], y[0], x[1], y[1], x[2], y[2], state, gp );
        x[0] = x[2];
        y[0] = y[2];
        break;

      case PathIterator.SEG_CUBICTO:
        x[1] = srcCoord[0];
        y[1] = srcCoord[1];
        x[2] = srcCoord[2];
        y[2] = srcCoord[3];
        x[3] = srcCoord[4];
        y[3] = srcCoord[5];
        drawCubic( x[0], y[0], x[1], y[1], x[2], y[2], x[3], y[3], state, gp );
        x[0] = x[3];
        y[0] = y[3];
        break;

      // Closing edges are not walked, so they get no teeth.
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
      // gp holds only the tooth lines, each from the previous tip to the next; the input path
      // itself is not added before stroking.
      return fStroke.createStrokedShape( gp );
    }

    return gp;
  }

  /**
   * Draw a line (2 endpoints)
   */
  private void drawLine( float beginX, float beginY, float endX, float endY, StrokeState aState, GeneralPath aGP ) {
    // Tooth state is read from and written back to aState so teeth continue across segment
    // boundaries.
    float lastX = aState.lastX, lastY = aState.lastY;
    boolean flip = aState.flipped;
    double len = BezierCurves.distance( beginX, beginY, endX, endY );
    double old_distance = aState.distance;
    double distance = aState.distance + len;

    // Example: gap 20, height 5, fresh state, line from (0,0) to (50,0). Tips land at (20,5) and
    // (40,-5), the first line is drawn from (0,0), and 10 is carried on.
    int gaps_from_pt0 = (int) ( distance / gap );
    if( gaps_from_pt0 > 0 ) {
      double oneOverLen = 1.0 / len;
      for( int i = 1; i <= gaps_from_pt0; i++ ) {
        double t = ( i * gap - old_distance ) * oneOverLen;

        float px = (float) ( ( 1.0d - t ) * beginX + t * endX );
        float py = (float) ( ( 1.0d - t ) * beginY + t * endY );

        // add the "moveTo" command because this part is a shape independent of the main shape
        aGP.moveTo( lastX, lastY );

        // Unit tangent rotated by +90 degrees; flip adds it, otherwise subtracts it, matching the
        // side chosen for curves.
        float dx = (float) ( -( endY - beginY ) * oneOverLen );
        float dy = (float) ( ( endX - beginX ) * oneOverLen );

        lastY = ( flip ? py + dy * fHeight : py - dy * fHeight );
        lastX = ( flip ? px + dx * fHeight : px - dx * fHeight );

        aGP.lineTo( lastX, lastY );

        flip = !flip;
      }
      // Keeps the carried distance below gap for the next segment.
      distance %= gap;
    }
    //add to the timeline the length of the new element
    aState.distance = distance;
    //save to State object,
    aState.lastX = lastX;
    aState.lastY = lastY;
    aState.flipped = flip;
  }

  /**
   * Draw a quadratic curve (2 main points + 3rd control point for the curve)
   */
  private void drawQuad( float beginX, float beginY, float ctrlX, float ctrlY, float endX, float endY, StrokeState aState, GeneralPath aGP ) {
    float lastX = aState.lastX, lastY = aState.lastY;
    boolean flip = aState.flipped;

    final double toBeAddedLen = BezierCurves.quadraticLength( beginX, beginY, ctrlX, ctrlY, endX, endY );
    double old_distance = aState.distance;
    double distance = aState.distance + toBeAddedLen;
    int gaps_from_pt0 = (int) ( distance / gap );
    if( gaps_from_pt0 > 0 ) {
      double oneOverLen = 1.0 / toBeAddedLen;
      for( int i = 1; i <= gaps_from_pt0; i++ ) {
        // The length fraction is used as the Bezier parameter, so tooth spacing on curves is only
        // approximately even.
        float t = (float) ( ( i * gap - old_distance ) * oneOverLen );

        float px = BezierCurves.quadraticPoint( t, beginX, ctrlX, endX );
        float py = BezierCurves.quadraticPoint( t, beginY, ctrlY, endY );

        // add the "moveTo" command because this part is a shape independent of the main shape
        aGP.moveTo( lastX, lastY );

        float dx = BezierCurves.quadraticDerivative( t, beginX, ctrlX, endX );
        float dy = BezierCurves.quadraticDerivative( t, beginY, ctrlY, endY );
        {
          double angle = Math.atan2( dy, dx );

          // flip true rotates the tangent by +90 degrees, as for lines; the side alternates after
          // every tooth, also across segments.
          angle += ( flip ? Math.PI / 2d : -Math.PI / 2d );

          dx = (float) Math.cos( angle );
          dy = (float) Math.sin( angle );
        }

        lastY = py + dy * fHeight;
        lastX = px + dx * fHeight;

        aGP.lineTo( lastX, lastY );
        flip = !flip;
      }
      distance %= gap;
    }
    //add to the timeline the length of the new element
    aState.distance = distance;
    aState.lastX = lastX;
    aState.lastY = lastY;
    aState.flipped = flip;
  }

  /**
   * Draw a cubic curve (2 main points + 2 control points for the curve)
   */
  private void drawCubic( float beginX, float beginY, float ctrlX, float ctrlY, float cx2, float cy2, float endX, float endY, StrokeState aState, GeneralPath aGP ) {
    float lastX = aState.lastX, lastY = aState.lastY;
    boolean flip = aState.flipped;

    final double toBeAddedLen = BezierCurves.cubicLength( beginX, beginY, ctrlX, ctrlY, cx2, cy2, endX, endY );
    double old_distance = aState.distance;
    double distance = aState.distance + toBeAddedLen;

    int gaps_from_pt0 = (int) ( distance / gap );
    if( gaps_from_pt0 > 0 ) {
      double oneOverLen = 1.0 / toBeAddedLen;
      for( int i = 1; i <= gaps_from_pt0; i++ ) {
        float t = (float) ( ( i * gap - old_distance ) * oneOverLen );

        float px = BezierCurves.cubicPoint( t, beginX, ctrlX, cx2, endX );
        float py = BezierCurves.cubicPoint( t, beginY, ctrlY, cy2, endY );

        //start from the last stored position (from an arc, or another shape)
        aGP.moveTo( lastX, lastY );

        // Same tip placement as drawQuad, using the cubic tangent.
        float dx = BezierCurves.cubicDerivative( t, beginX, ctrlX, cx2, endX );
        float dy = BezierCurves.cubicDerivative( t, beginY, ctrlY, cy2, endY );
        {
          double angle = Math.atan2( dy, dx );

          angle += ( flip ? Math.PI / 2d : -Math.PI / 2d );

          dx = (float) Math.cos( angle );
          dy = (float) Math.sin( angle );
        }
        lastY = py + dy * fHeight;
        lastX = px + dx * fHeight;

        aGP.lineTo( lastX, lastY );
        flip = !flip;
      }
      distance %= gap;
    }
    //add to the timeline the length of the new element
    aState.distance = distance;
    aState.lastX = lastX;
    aState.lastY = lastY;
    aState.flipped = flip;
  }

}
