/*
 * Builds a triangular arrowhead in a size-by-size box and serves it as a java.awt.Shape by
 * forwarding every Shape query to one geometry fixed in the constructor. The constructor chooses
 * that geometry once: the closed triangle itself when filled, or its outline widened by a shared
 * one-unit stroke when not, so hit tests and bounds follow what a painter would fill.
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

public class ArrowShape
  implements Shape {

  /**
   * Shared by all instances and only read, through createStrokedShape, to outline unfilled arrows.
   */
  private static BasicStroke stroke = new BasicStroke( 1.0f );

  private boolean filled = true;
  private int size = 12;
  /**
   * The geometry every Shape method forwards to; assigned once in the constructor and never
   * replaced.
   */
  private Shape shape;

  public ArrowShape() {
    // Filled, size 12: apex at (6, 0), base corners at (12, 12) and (0, 12).
    this(true, 12);
  }

  public ArrowShape( boolean filled, int size ) {
    this.filled = filled;
    this.size = size;

    GeneralPath path = new GeneralPath();
    // size / 2 is integer division, so an odd size such as 5 puts the apex at x = 2, not 2.5; the
    // apex lies on y = 0 and the base along y = size.
    path.moveTo( this.size / 2, 0 );
    path.lineTo( this.size, this.size );
    path.lineTo( 0, this.size );
    path.closePath();

    if ( this.filled ) {
      shape = path;
    } else {
      // A stroked outline is an area of its own, so contains() is true only in a thin band along
      // the triangle's edges and false in its hollow middle, and the bounds reach slightly past
      // the triangle.
      shape = stroke.createStrokedShape( path );
    }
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
