/*
 * Paints an SLD mark as a Swing icon. paintIcon picks a drawing routine by the shape name and
 * draws it in a square of size pixels whose top-left corner is the given x, y. Each closed shape
 * is filled first and outlined second. Every pass is bracketed by its LayerPainter's prepare and
 * finish calls, with the optional fill or outline color set in between. All sizing setters write
 * the one size field, so the icon is always square. For the shapes listed in hasStrokeOffset, the
 * outline priority shifts the drawing origin and, for all but the star, shrinks the shape, and
 * paintIcon undoes the shift before it returns.
 */
package com.luciad.internal.ogc.sld.label;

import com.luciad.internal.ogc.sld.icon.LayerPainter;
import com.luciad.internal.ogc.sld.icon.MarkUtils;
import com.luciad.internal.view.gxy.render.PaintSupport;

import java.awt.Color;
import java.awt.Component;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.geom.AffineTransform;
import java.awt.geom.Ellipse2D;
import java.awt.geom.Path2D;
import java.awt.geom.Point2D;

/**
 * Custom icon implementation that attempts to paint a mark shape, as described in the SLD specification.
 */
public class MarkIcon implements com.luciad.gui.ILcdResizeableIcon,
                                 com.luciad.internal.view.StyledIcon,
                                 Cloneable {

  /**
   * Size in pixels that stays in effect when the constructor receives a size of zero or less.
   */
  public static final float DEFAULT_SIZE = 6f;

  /**
   * Number of tips on the star mark; createRegularPolygon returns one point more than this, the
   * last repeating the first.
   */
  private static final int STAR_POINT_COUNT = 5;

  /**
   * Style for the outline pass. When null, no outline or line mark is drawn and no stroke offset
   * is applied.
   */
  private final LayerPainter outlineStyle;
  /**
   * Style for the fill pass. When null, the closed shapes get only their outline.
   */
  private final LayerPainter fillStyle;

  private final String shapeName;

  /**
   * Edge length of the square icon in pixels. The size getters and most shapes truncate it to an
   * int, so 6.9 acts as 6.
   */
  private float size = DEFAULT_SIZE;
  /**
   * Outline color applied after outlineStyle.prepare; null keeps whatever color the graphics holds
   * at that point.
   */
  private Color foregroundColor = null;
  /**
   * Fill color applied after fillStyle.prepare; null keeps whatever color the graphics holds at
   * that point.
   */
  private Color backgroundColor = null;

  /**
   * Creates a new icon with the given shape.
   *
   * @param shapeName   The shape name. See the SLD specification for more information about this.
   * @param size        The icon size in pixels; only used when it is larger than 0.
   * @param outlineStyle The style of the shape outline.
   * @param fillStyle The style of the shape fill.
   */
  public MarkIcon(String shapeName, float size, LayerPainter outlineStyle, LayerPainter fillStyle ) {
    // Either style may be null, and each null style skips its pass in paintIcon.
    this.shapeName = shapeName;
    this.outlineStyle = outlineStyle;
    this.fillStyle = fillStyle;
    // A size of zero or less keeps DEFAULT_SIZE, so passing 0 gives a 6-pixel icon.
    if ( size > 0f ) {
      this.size = size;
    }
  }

  /**
   * Sets the outline color of this mark icon.
   *
   * @param color The color.
   */
  public void setOutlineColor( Color color ) {
    // Writes the same field as setForegroundColor, so whichever of the two is called last wins.
    this.foregroundColor = color;
  }

  /**
   * Sets the fill color of this mark icon.
   *
   * @param color The color.
   */
  public void setFillColor( Color color ) {
    // Writes the same field as setBackgroundColor, so whichever of the two is called last wins.
    backgroundColor = color;
  }

  /**
   * Sets the size of the icon.
   *
   * @param value The new size.
   */
  public void setSize( float value ) {
    // Unlike the constructor, this accepts any value, including zero or negative ones, and
    // replaces the size set by setIconWidth or setIconHeight.
    size = value;
  }

  public String getShapeName() {
    return shapeName;
  }

  @Override
  public void paintIcon( final Component c, final Graphics g, final int x, final int y ) {
    // When the outline has a stroke offset, each side loses priority pixels and the origin moves
    // by priority, so the shape stays centred in the icon. With size 10 and priority 2, a square
    // covers 6 pixels starting 2 pixels in from x and y.
    int drawSize = (int) size;
    if ( outlineStyle != null && hasStrokeOffset() ) {
      int priority = outlineStyle.getPriority();
      drawSize = (int) size - 2 * priority;
      g.translate( priority, priority );
    }

    // Copied to a final local so that the paint lambdas below can capture it.
    final int shapeSize = drawSize;
    if ( "square".equals( shapeName ) ) {
      // Corners run clockwise from the top-left. The -1 keeps the polygon inside the box, so a
      // shapeSize of 6 spans pixels x to x+5.
      final int[] xs = new int[] { x, x + shapeSize - 1, x + shapeSize - 1, x };
      final int[] ys = new int[] { y, y, y + shapeSize - 1, y + shapeSize - 1 };
      if ( fillStyle != null ) {
        // prepare runs before the color is set, so a non-null backgroundColor replaces any color
        // the style may apply; finish follows the paint.
        fillStyle.prepare( g );
        if ( backgroundColor != null ) {
          g.setColor( backgroundColor );
        }
        PaintSupport.paint( () -> {
          g.fillPolygon( xs, ys, 4 );
        }, g, true );
        fillStyle.finish( g );
      }
      // The outline is drawn after the fill, so it lies on top of it.
      if ( outlineStyle != null ) {
        outlineStyle.prepare( g );
        if ( foregroundColor != null ) {
          g.setColor( foregroundColor );
        }
        PaintSupport.paint( () -> {
          g.drawPolygon( xs, ys, 4 );
        }, g, true );
        outlineStyle.finish( g );
      }
    }
    else if ( "x".equals( shapeName ) ) {
      // The x mark has only an outline pass, made of two corner-to-corner diagonals of the box;
      // fillStyle and backgroundColor are not used.
      if ( outlineStyle != null ) {
        outlineStyle.prepare( g );
        if ( foregroundColor != null ) {
          g.setColor( foregroundColor );
        }
        PaintSupport.paint( () -> {
          g.drawLine( x, y, x + shapeSize - 1, y + shapeSize - 1 );
          g.drawLine( x + shapeSize - 1, y, x, y + shapeSize - 1 );
        }, g, true );
        outlineStyle.finish( g );
      }
    }
    else if ( "triangle".equals( shapeName ) ) {
      // The apex sits at the top centre and the base along the bottom edge. With shapeSize 7 the
      // vertices are (x+3, y), (x+6, y+6) and (x, y+6).
      final int[] xs = new int[] { x + shapeSize / 2, x + shapeSize - 1, x, };
      final int[] ys = new int[] { y, y + shapeSize - 1, y + shapeSize - 1, };
      if ( fillStyle != null ) {
        fillStyle.prepare( g );
        if ( backgroundColor != null ) {
          g.setColor( backgroundColor );
        }
        PaintSupport.paint( () -> {
          g.fillPolygon( xs, ys, 3 );
        }, g, true );
        fillStyle.finish( g );
      }
      if ( outlineStyle != null ) {
        outlineStyle.prepare( g );
        if ( foregroundColor != null ) {
          g.setColor( foregroundColor );
        }
        PaintSupport.paint( () -> {
          g.drawPolygon( xs, ys, 3 );
        }, g, true );
        outlineStyle.finish( g );
      }
    }
    else if ( "cross".equals( shapeName ) ) {
      // Outline only: one vertical and one horizontal line through the centre. With shapeSize 6
      // they cross at (x+3, y+3).
      if ( outlineStyle != null ) {
        outlineStyle.prepare( g );
        if ( foregroundColor != null ) {
          g.setColor( foregroundColor );
        }
        PaintSupport.paint( () -> {
          g.drawLine( x + shapeSize / 2, y, x + shapeSize / 2, y + shapeSize - 1 );
          g.drawLine( x, y + shapeSize / 2, x + shapeSize - 1, y + shapeSize / 2 );
        }, g, true );
        outlineStyle.finish( g );
      }
    }
    else if ( "star".equals( shapeName ) ) {
      // The star alternates between two point sets around (x, y). tipPoints uses radius size * 0.5
      // and starts straight up. notchPoints uses radius size * 0.25, rotated 36 degrees, which is
      // half of the 72-degree step. With size 8 the radii are 4 and 2. The full size is used
      // here, not shapeSize.
      Point2D[] notchPoints = createRegularPolygon( x, y, size * 0.25, STAR_POINT_COUNT, 36.0 );
      Point2D[] tipPoints = createRegularPolygon( x, y, size * 0.5, STAR_POINT_COUNT, 0 );

      // The path alternates tip and notch points. i runs up to STAR_POINT_COUNT inclusive because
      // the last entry of each array repeats its first, so the outline comes back to the starting
      // tip.
      Path2D path = new Path2D.Double();
      for ( int i = 0; i <= STAR_POINT_COUNT; i++ ) {
        if ( i == 0 ) {
          path.moveTo( tipPoints[ i ].getX(), tipPoints[ i ].getY() );
        }
        else {
          path.lineTo( tipPoints[ i ].getX(), tipPoints[ i ].getY() );
        }
        path.lineTo( notchPoints[ i ].getX(), notchPoints[ i ].getY() );
      }
      path.lineTo( tipPoints[ 0 ].getX(), tipPoints[ 0 ].getY() );
      path.closePath();

      // The polygons were centred on (x, y). Shifting by half the size moves the centre to the
      // middle of the icon box, so with size 8 the top tip sits at y and the centre at (x+4, y+4).
      path.transform( AffineTransform.getTranslateInstance( size * 0.5, size * 0.5 ) );

      if ( fillStyle != null ) {
        fillStyle.prepare( g );
        if ( backgroundColor != null ) {
          g.setColor( backgroundColor );
        }
        // Filling a Path2D needs Graphics2D, so a plain Graphics here would raise
        // ClassCastException.
        PaintSupport.paint( () -> {
          ( (Graphics2D) g ).fill( path );
        }, g, true );
        fillStyle.finish( g );
      }
      if ( outlineStyle != null ) {
        outlineStyle.prepare( g );
        if ( foregroundColor != null ) {
          g.setColor( foregroundColor );
        }
        PaintSupport.paint( () -> {
          ( (Graphics2D) g ).draw( path );
        }, g, true );
        outlineStyle.finish( g );
      }
    }
    else if ( "circle".equals( shapeName ) ) {
      // The circle sits at half-pixel offsets with diameter shapeSize-1, so for shapeSize 6 it
      // spans x+0.5 to x+5.5, the same pixel extent the square uses.
      final Ellipse2D.Double circle = new Ellipse2D.Double( x + .5, y + .5, shapeSize - 1, shapeSize - 1 );
      if ( fillStyle != null ) {
        fillStyle.prepare( g );
        if ( backgroundColor != null ) {
          g.setColor( backgroundColor );
        }
        PaintSupport.paint( () -> {
          ( (Graphics2D) g ).fill( circle );
        }, g, true );
        fillStyle.finish( g );
      }
      if ( outlineStyle != null ) {
        outlineStyle.prepare( g );
        if ( foregroundColor != null ) {
          g.setColor( foregroundColor );
        }
        PaintSupport.paint( () -> {
          ( (Graphics2D) g ).draw( circle );
        }, g, true );
        outlineStyle.finish( g );
      }
    }
    else if ( MarkUtils.matchesNameOrUri( "shape://horline", shapeName ) ) {
      if ( outlineStyle != null ) {
        outlineStyle.prepare( g );
        if ( foregroundColor != null ) {
          g.setColor( foregroundColor );
        }
        // Under a transform with a general rotation, three parallel lines are drawn: one through
        // the centre and one a full size above and below it, each reaching one size past the box
        // on both sides. Without rotation, a single line crosses the box.
        if ( isRotated( g ) ) {
          PaintSupport.paint( () -> {
            g.drawLine( x - shapeSize, y + shapeSize / 2, x + 2 * shapeSize, y + shapeSize / 2 );
            g.drawLine( x - shapeSize, y + shapeSize / 2 + shapeSize, x + 2 * shapeSize, y + shapeSize / 2 + shapeSize );
            g.drawLine( x - shapeSize, y - shapeSize / 2, x + 2 * shapeSize, y - shapeSize / 2 );
          }, g, true );
        }
        else {
          PaintSupport.paint( () -> {
            g.drawLine( x, y + shapeSize / 2, x + shapeSize, y + shapeSize / 2 );
          }, g, true );
        }
        outlineStyle.finish( g );
      }
    }
    else if ( MarkUtils.matchesNameOrUri( "shape://vertline", shapeName ) ) {
      if ( outlineStyle != null ) {
        outlineStyle.prepare( g );
        if ( foregroundColor != null ) {
          g.setColor( foregroundColor );
        }
        // This is the horline scheme turned vertical. With shapeSize 8 and no rotation, one line
        // runs at x+4 from y to y+8; with rotation there are also lines at x+12 and x-4, each
        // spanning y-8 to y+16.
        if ( isRotated( g ) ) {
          PaintSupport.paint( () -> {
            g.drawLine( x + shapeSize / 2, y - shapeSize, x + shapeSize / 2, y + 2 * shapeSize );
            g.drawLine( x + shapeSize / 2 + shapeSize, y - shapeSize, x + shapeSize / 2 + shapeSize, y + 2 * shapeSize );
            g.drawLine( x - shapeSize / 2, y - shapeSize, x - shapeSize / 2, y + 2 * shapeSize );
          }, g, true );
        }
        else {
          PaintSupport.paint( () -> {
            g.drawLine( x + shapeSize / 2, y, x + shapeSize / 2, y + shapeSize );
          }, g, true );
        }
        outlineStyle.finish( g );
      }
    }
    else if ( MarkUtils.matchesNameOrUri( "shape://slash", shapeName ) ) {
      if ( outlineStyle != null ) {
        outlineStyle.prepare( g );
        if ( foregroundColor != null ) {
          g.setColor( foregroundColor );
        }
        // Three parallel rising diagonals. The middle one joins the bottom-left and top-right
        // corners of the 3 by 3 block of boxes around this one; the other two are shifted one size
        // up or right of it and clipped to that block.
        PaintSupport.paint( () -> {
          g.drawLine( x - shapeSize, y + shapeSize - 1, x + shapeSize - 1, y - shapeSize );
          g.drawLine( x - shapeSize, y + 2 * shapeSize - 1, x + 2 * shapeSize - 1, y - shapeSize );
          g.drawLine( x, y + 2 * shapeSize - 1, x + 2 * shapeSize - 1, y );
        }, g, true );
        outlineStyle.finish( g );
      }
    }
    else if ( MarkUtils.matchesNameOrUri( "shape://backslash", shapeName ) ) {
      if ( outlineStyle != null ) {
        outlineStyle.prepare( g );
        if ( foregroundColor != null ) {
          g.setColor( foregroundColor );
        }
        // Mirror image of slash: three falling diagonals, the middle one joining the top-left and
        // bottom-right corners of the 3 by 3 block around the box.
        PaintSupport.paint( () -> {
          g.drawLine( x - shapeSize, y - shapeSize, x + 2 * shapeSize - 1, y + 2 * shapeSize - 1 );
          g.drawLine( x - shapeSize, y, x + shapeSize - 1, y + 2 * shapeSize - 1 );
          g.drawLine( x, y - shapeSize, x + 2 * shapeSize - 1, y + shapeSize - 1 );
        }, g, true );
        outlineStyle.finish( g );
      }
    }
    else if ( MarkUtils.matchesNameOrUri( "shape://plus", shapeName ) ) {
      if ( outlineStyle != null ) {
        outlineStyle.prepare( g );
        if ( foregroundColor != null ) {
          g.setColor( foregroundColor );
        }
        // Unlike cross, these lines run the full shapeSize without the -1 and have no stroke
        // offset, so with shapeSize 6 the vertical line spans y to y+6.
        PaintSupport.paint( () -> {
          g.drawLine( x + shapeSize / 2, y, x + shapeSize / 2, y + shapeSize );
          g.drawLine( x, y + shapeSize / 2, x + shapeSize, y + shapeSize / 2 );
        }, g, true );
        outlineStyle.finish( g );
      }
    }
    else if ( MarkUtils.matchesNameOrUri( "shape://times", shapeName ) ) {
      if ( outlineStyle != null ) {
        outlineStyle.prepare( g );
        if ( foregroundColor != null ) {
          g.setColor( foregroundColor );
        }
        // Like the x mark, but the lines end at +shapeSize instead of shapeSize-1.
        PaintSupport.paint( () -> {
          g.drawLine( x, y, x + shapeSize, y + shapeSize );
          g.drawLine( x, y + shapeSize, x + shapeSize, y );
        }, g, true );
        outlineStyle.finish( g );
      }
    }

    // Reverses the translate from the start of paintIcon so the caller's graphics origin is left
    // as it was. It relies on the same test and the same priority as that earlier step.
    if ( outlineStyle != null && hasStrokeOffset() ) {
      int priority = outlineStyle.getPriority();
      g.translate( -priority, -priority );
    }
  }

  @Override
  public int getIconWidth() {
    // Truncates size, so 6.9 reports 6. getIconHeight returns the same value, which keeps the icon
    // square.
    return (int) size;
  }

  @Override
  public int getIconHeight() {
    return (int) size;
  }

  /**
   * Lists the names whose drawing paintIcon insets by the outline priority; the names are compared
   * ignoring case.
   */
  private boolean hasStrokeOffset() {
    return "square".equalsIgnoreCase( shapeName ) || "circle".equalsIgnoreCase( shapeName ) ||
           "triangle".equalsIgnoreCase( shapeName ) || "star".equalsIgnoreCase( shapeName ) ||
           "cross".equalsIgnoreCase(shapeName) || "x".equalsIgnoreCase(shapeName);
  }

  /**
   * True only when the transform type has the general-rotation bit set. AffineTransform reports
   * multiples of 90 degrees as quadrant rotations, so those count as not rotated, and a plain
   * Graphics never counts as rotated.
   */
  private boolean isRotated( Graphics g ) {
    if ( !( g instanceof Graphics2D ) ) {
      return false;
    }
    return ( ( ( (Graphics2D) g ).getTransform().getType() & AffineTransform.TYPE_GENERAL_ROTATION ) == AffineTransform.TYPE_GENERAL_ROTATION );
  }

  /**
   * Returns pointCount + 1 points at radius size around the centre, starting at rotationStartAngle
   * degrees clockwise from straight up in y-down view space; the last point equals the first. With
   * centre (0, 0), size 4, rotation 0 and 5 points, point 0 is (0, -4) and point 1 is about (3.80,
   * -1.24).
   */
  private Point2D[] createRegularPolygon( double centerX, double centerY, double size, int pointCount, double rotationStartAngle ) {
    // Subtract half pi since regular polygons are by default rotated by half pi
    double angleOffset = rotationStartAngle * Math.PI / 180 - Math.PI / 2;

    Point2D[] points = new Point2D[pointCount + 1];
    points[ 0 ] = new Point2D.Double( centerX + size * Math.cos( angleOffset ), centerY + size * Math.sin( angleOffset ) );

    for ( int i = 1; i <= pointCount; i++ ) {
      double angle = i * 2.0 * Math.PI / pointCount + angleOffset;
      points[ i ] = new Point2D.Double( centerX + size * Math.cos( angle ), centerY + size * Math.sin( angle ) );
    }
    return points;
  }

  @Override
  public Object clone() {
    try {
      // This is a shallow copy, so both copies hold the same LayerPainter objects. Later setters
      // on one copy only reassign its own fields.
      return super.clone();
    }
    catch ( CloneNotSupportedException e ) {
      throw new InternalError( "Clone not supported for SLD Mark icon." );
    }
  }

  @Override
  public int hashCode() {
    // Combines the same six fields that equals compares, so equal icons get equal hashes; size
    // enters through its float bits.
    final int prime = 31;
    int result = 1;
    result = prime * result + ( ( backgroundColor == null ) ? 0 : backgroundColor.hashCode() );
    result = prime * result + ( ( fillStyle == null ) ? 0 : fillStyle.hashCode() );
    result = prime * result + ( ( foregroundColor == null ) ? 0 : foregroundColor.hashCode() );
    result = prime * result + ( ( shapeName == null ) ? 0 : shapeName.hashCode() );
    result = prime * result + Float.floatToIntBits( size );
    result = prime * result + ( ( outlineStyle == null ) ? 0 : outlineStyle.hashCode() );
    return result;
  }

  @Override
  public boolean equals( Object obj ) {
    if ( this == obj )
      return true;
    if ( obj == null )
      return false;
    if ( getClass() != obj.getClass() )
      return false;
    MarkIcon other = (MarkIcon) obj;
    if ( backgroundColor == null ) {
      if ( other.backgroundColor != null )
        return false;
    }
    else if ( !backgroundColor.equals( other.backgroundColor ) )
      return false;
    if ( fillStyle == null ) {
      if ( other.fillStyle != null )
        return false;
    }
    else if ( !fillStyle.equals( other.fillStyle ) )
      return false;
    if ( foregroundColor == null ) {
      if ( other.foregroundColor != null )
        return false;
    }
    else if ( !foregroundColor.equals( other.foregroundColor ) )
      return false;
    if ( shapeName == null ) {
      if ( other.shapeName != null )
        return false;
    }
    else if ( !shapeName.equals( other.shapeName ) )
      return false;
    // Comparing bit patterns makes NaN equal to NaN but 0.0 differ from -0.0, which matches
    // hashCode.
    if ( Float.floatToIntBits( size ) != Float.floatToIntBits( other.size ) )
      return false;
    if ( outlineStyle == null ) {
      if ( other.outlineStyle != null )
        return false;
    }
    else if ( !outlineStyle.equals( other.outlineStyle ) )
      return false;
    return true;
  }

  @Override
  public void setForegroundColor( Color foregroundColor ) {
    this.foregroundColor = foregroundColor;
  }

  @Override
  public Color getForegroundColor() {
    return this.foregroundColor;
  }

  @Override
  public void setBackgroundColor( Color backgroundColor ) {
    this.backgroundColor = backgroundColor;
  }

  @Override
  public Color getBackgroundColor() {
    return this.backgroundColor;
  }

  @Override
  public String toString() {
    // Gives the shape name followed by the fill style, or by the background color when there is no
    // fill style; a null color prints as null.
    return shapeName + ( fillStyle != null ? " " + fillStyle.toString() : " " + backgroundColor );
  }

  @Override
  public void setIconWidth( int iconWidth ) {
    // Width and height both write the single size field, so the later of setIconWidth and
    // setIconHeight sets both dimensions.
    this.size = iconWidth;
  }

  @Override
  public void setIconHeight( int iconHeight ) {
    this.size = iconHeight;
  }

}
