/*
 * Builds a cross mark from two one-unit-wide strokes in a size-by-size box and answers every
 * java.awt.Shape query by forwarding it to that widened outline, built once in the constructor.
 */
package com.luciad.internal.ogc.sld.graphics;

import java.awt.BasicStroke;
import java.awt.Rectangle;
import java.awt.Shape;
import java.awt.geom.AffineTransform;
import java.awt.geom.GeneralPath;
import java.awt.geom.PathIterator;
import java.awt.geom.Point2D;
import java.awt.geom.Rectangle2D;

public class CrossShape
  implements Shape {

  private static BasicStroke stroke = new BasicStroke( 1.0f );
  private Shape shape;

  /**
   * Example with size 10: a vertical line at x = 5 from y = 0 to 10 and a horizontal line along y
   * = 10 from x = 0 to 10, meeting at (5, 10); an odd size truncates the vertical line's x.
   */
  public CrossShape( int size ) {
    GeneralPath crossPath = new GeneralPath();
    crossPath.moveTo( size / 2, 0 );
    crossPath.lineTo( size / 2, size );
    crossPath.moveTo( 0, size );
    crossPath.lineTo( size, size );
    // The path holds only open line segments with no area, so it is always stroked: forwarding to
    // the raw path would make contains() false everywhere, while the stroked shape is a filled
    // band about one unit wide around each line.
    shape = stroke.createStrokedShape( crossPath );
  }

  @Override
  public Rectangle getBounds() {
    return shape.getBounds();
  }

  @Override
  public Rectangle2D getBounds2D() {
    return shape.getBounds2D();
  }

  @Override
  public boolean contains( double x, double y ) {
    return shape.contains( x, y );
  }

  @Override
  public boolean contains( Point2D aPoint2D ) {
    return shape.contains( aPoint2D );
  }

  @Override
  public boolean intersects( double x, double y, double w, double h ) {
    return shape.intersects( x, y, w, h );
  }

  @Override
  public boolean intersects( Rectangle2D aRectangle2D ) {
    return shape.intersects( aRectangle2D );
  }

  @Override
  public boolean contains( double x, double y, double w, double h ) {
    return shape.contains( x, y, w, h );
  }

  @Override
  public boolean contains( Rectangle2D aRectangle2D ) {
    return shape.contains( aRectangle2D );
  }

  @Override
  public PathIterator getPathIterator( AffineTransform at ) {
    return shape.getPathIterator( at );
  }

  @Override
  public PathIterator getPathIterator( AffineTransform at, double flatness ) {
    return shape.getPathIterator( at, flatness );
  }
}
