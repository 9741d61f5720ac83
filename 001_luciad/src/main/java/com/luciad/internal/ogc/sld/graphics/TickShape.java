/*
 * Builds three parallel vertical tick lines, widened by a shared one-unit stroke, and answers
 * every java.awt.Shape query by forwarding it to that outline, built once in the constructor.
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

public class TickShape implements Shape {

   private Shape shape;
   private static BasicStroke stroke = new BasicStroke( 1.0f );

   /**
    * Lines run from y = 0 to y = height at x = extra, extra + gap and extra + 2 * gap; with height
    * 8, gap 4 and extra 2 they sit at x = 2, 6 and 10. A gap of 0 stacks all three on one line,
    * and a negative gap puts the second and third ticks left of the first.
    */
   public TickShape( int height, int gap, int extra ) {
      GeneralPath tickPath = new GeneralPath();
      tickPath.moveTo( extra, 0 );
      tickPath.lineTo( extra, height );
      tickPath.moveTo( extra + gap, 0 );
      tickPath.lineTo( extra + gap, height );
      tickPath.moveTo( extra + gap * 2, 0 );
      tickPath.lineTo( extra + gap * 2, height );
      // The path is made of open segments with no area, so only the stroked form gives contains(),
      // intersects() and the bounds a band about one unit wide to test against.
      shape = stroke.createStrokedShape( tickPath );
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
