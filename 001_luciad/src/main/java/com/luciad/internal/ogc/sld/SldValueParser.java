package com.luciad.internal.ogc.sld;

import com.luciad.internal.format.gmlcommon.GmlUnits;
import com.luciad.util.TLcdDistanceUnit;
import com.luciad.util.iso19103.ILcdISO19103UnitOfMeasure;

import java.awt.Color;
import java.net.URI;

/**
 * Utility class which provides methods to parse different kinds of values.
 * <p/>
 */
public class SldValueParser {

  /**
   * toUnit strips this prefix, so a full unit URI and a bare name like "metre" give the same
   * result.
   */
  private static final String UNITS_BASE_URI = "http://www.opengeospatial.org/se/units/";

  /**
   * Converts the given object to a <code>float </code> value
   *
   * @param value the object to convert to a <code>float </code> value
   * @param def   the default <code>float </code> value (that will be used if the object does not yield a meaningfull
   *              <code>float </code> value.
   */
  public static float toFloat( Object value, float def ) {
    // Any Number is taken as is. Other types and unparsable strings give def.
    if ( value instanceof Number ) {
      return ( ( Number ) value ).floatValue();
    } else if ( value instanceof String ) {
      try {
        // A trailing "px" is allowed: " 12.5 px " parses to 12.5, while "12em" gives def.
        String s = ( ( String ) value ).trim();
        //if the string ends with 'px', strip that away.
        s = s.endsWith( "px" ) ? s.substring( 0, s.length() - 2 ).trim() : s;
        return Float.parseFloat( s );
      } catch ( NumberFormatException e ) {
        // Do nothing
      }
    }
    return def;
  }

  /**
   * Only a String ending in "px" after trimming counts; Numbers and null give false.
   */
  public static boolean isPixelLength( Object value ) {
    if ( value instanceof String ) {
      String s = ( ( String ) value ).trim();
      return s.endsWith( "px" );
    } else {
      return false;
    }
  }

  /**
   * Takes an URI and converts it to a unit of measure. Returns null for pixels.
   *
   * @param uri the URI to convert
   */
  public static ILcdISO19103UnitOfMeasure toUnit( URI uri ) {
    // A null URI gives null, the same result as pixels.
    if ( uri == null ) {
      return null;
    }
    String sUnit = uri.toString();
    if ( sUnit.startsWith( UNITS_BASE_URI ) ) {
      sUnit = sUnit.substring( UNITS_BASE_URI.length() );
    }
    // Matching is exact and case-sensitive, so "PX" or "Metre" go to GmlUnits.createUnit.
    if ( "px".equals( sUnit ) || "pixel".equals( sUnit ) ) {
      return null; // pixel is default unit.
    }
    if ( "metre".equals( sUnit ) ) {
      return TLcdDistanceUnit.METRE_UNIT;
    }
    if ( "foot".equals( sUnit ) ) {
      return TLcdDistanceUnit.FOOT_UNIT;
    }
    // Create Unit dynamically.
    return GmlUnits.createUnit( sUnit, null );
  }

  /**
   * Converts the given object to a <code>int </code> value
   *
   * @param value the object to convert to a <code>int </code> value
   * @param def   the default <code>int </code> value (that will be used if the object does not yield a meaningfull
   *              <code>int </code> value.
   */
  public static int toInt( Object value, int def ) {
    // intValue truncates Numbers, so 3.9 gives 3. Strings like "3.5" or "12px" are not parsed and
    // give def.
    if ( value instanceof Number ) {
      return ( ( Number ) value ).intValue();
    } else if ( value instanceof String ) {
      try {
        return Integer.parseInt( ( ( String ) value ).trim() );
      } catch ( NumberFormatException e ) {
        // Do nothing
      }
    }
    return def;
  }

  /**
   * Converts the given object to a <code>String </code> value
   *
   * @param value the object to convert to a <code>String </code> value
   * @param def   the default <code>String </code> value (that will be used if the object does not yield a meaningfull
   *              <code>String </code> value.
   */
  public static String toStringValue( Object value, String def ) {
    // Only String instances pass. Other objects are not converted with toString and give def.
    if ( value instanceof String ) {
      return ( String ) value;
    } else {
      return def;
    }
  }

  /**
   * Converts the given object to a <code>Color</code> value. The color string
   * can be provided as #RRGGBB or RRGGBB; the alpha channel is then derived from
   * the opacity value. A fully opaque <code>Color</code> gets the opacity applied
   * if the opacity differs from 1.0. Black is returned when the value cannot be converted.
   *
   * @param value   the Object to convert to a <code>Color</code> value
   * @param opacity the opacity value (0.0 &lt;=&gt; 1.0)
   */
  public static Color toColorWithOpacity( Object value, float opacity ) {
    // Unspecified color => black
    if ( value != null ) {
      // A Color whose alpha is already below 255 is returned unchanged and the opacity is ignored.
      // Only opaque colors take the opacity.
      if ( value instanceof Color ) {
        //create a new color which respects the provided opacity.
        Color color = ( Color ) value;
        if ( opacity != 1.0 && color.getAlpha() == 255 ) {
          // Alpha is opacity*255 truncated, so 0.5 gives 127.
          return new Color( color.getRed(), color.getGreen(), color.getBlue(), ( int ) ( opacity * 255 ) );
        } else {
          return color;
        }
      } else {
        String colorString = ( value.toString() ).trim();
        // Expected format: #RRGGBB
        if ( colorString.startsWith( "#" ) && colorString.length() >= 7 ) {
          // Only the six digits after "#" are read; any characters beyond them are ignored.
          try {
            int rgbInt = Integer.parseInt( colorString.substring( 1, 7 ), 16 );
            // Opacity 0.5 gives alpha 0x7F. The mask keeps eight bits before the shift into the
            // top byte.
            int alphaInt = ( ( int ) ( opacity * 255 ) & 0xff ) << 24;
            return new Color( rgbInt | alphaInt, true );
          } catch ( NumberFormatException e ) {
            return Color.black;
          }
        }
        // Expected format: RRGGBB
        else if ( colorString.length() == 6 ) {
          try {
            String r = colorString.substring( 0, 2 );
            String g = colorString.substring( 2, 4 );
            String b = colorString.substring( 4, 6 );
            int rInt = Integer.parseInt( r, 16 );
            int gInt = Integer.parseInt( g, 16 );
            int bInt = Integer.parseInt( b, 16 );
            // Opacity is expected in 0..1. An alpha outside 0..255 makes the Color constructor
            // throw IllegalArgumentException.
            int aInt = ( int ) ( opacity * 255 );
            return new Color( rInt, gInt, bInt, aInt );
          } catch ( NumberFormatException e ) {
            return Color.black;
          }
        } else {
          return Color.black;
        }
      }
    } else {
      // A null value gives black, whatever the opacity.
      return Color.black;
    }
  }

  /**
   * Converts the given object to a <code>Color</code> value as {@link #toColor(Object, Color)} does,
   * using black as the default color.
   *
   * @param value the Object to convert to a <code>Color</code> value
   */
  public static Color toColorOrBlack( Object value ) {
    // Because black is never null, this overload never throws for unreadable input.
    return toColor( value, Color.BLACK );
  }

  /**
   * Converts the given object to a <code>Color</code> value. One of the following formats is expected:
   * <ul>
   * <li>#RRGGBB - in that case the string will be converted to a
   * <code>Color</code> with alpha 255</li>
   * <li>#AARRGGBB - the alpha value is taken from the string</li>
   * <li>RRGGBB - in that case the string will be converted to a
   * <code>Color</code> with alpha 255</li>
   * </ul>
   * If the string is not in one of the expected formats and <code>defaultValue</code> is null, an error is thrown.
   *
   * @param value        the Object to convert to a <code>Color</code> value
   * @param defaultValue the default color in case the conversion fails
   */
  public static Color toColor( Object value, Color defaultValue ) {
    // With a null defaultValue, every unreadable input throws. NumberFormatException is an
    // IllegalArgumentException, so catching the latter covers all cases.
    if ( value != null ) {
      if ( value instanceof Color ) {
        return ( Color ) value;
      } else {
        String colorString = ( value.toString() ).trim();
        if ( colorString.startsWith( "#" ) ) {
          // Expected format: #RRGGBB
          if ( colorString.length() == 7 ) {
            try {
              int rgbInt = Integer.parseInt( colorString.substring( 1, 7 ), 16 );
              // Shift binds tighter than OR, so this sets alpha to 0xFF: "#FF8000" gives
              // 0xFFFF8000.
              return new Color( rgbInt | 0xff << 24, true );
            } catch ( NumberFormatException e ) {
              if ( defaultValue == null ) {
                throw e;
              }
              return defaultValue;
            }
          }
          // Expected format: #AARRGGBB
          else if ( colorString.length() == 9 ) {
            try {
              int rgbInt = Integer.parseInt( colorString.substring( 3, 9 ), 16 );
              // Alpha comes from the first two digits, so "#80FF0000" gives alpha 0x80 over red.
              // The shift can make the int negative, and Color reads it as plain ARGB bits.
              int alphaInt = Integer.parseInt( colorString.substring( 1, 3 ), 16 ) << 24;
              return new Color( rgbInt | alphaInt, true );
            } catch ( NumberFormatException e ) {
              if ( defaultValue == null ) {
                throw e;
              }
              return defaultValue;
            }
          } else if ( defaultValue == null )
            // Unsupported color pattern.
          {
            throw new IllegalArgumentException( "Unsupported color string length: " + colorString.length() );
          } else {
            return defaultValue;
          }
        } else {
          // Expected format: RRGGBB
          if ( colorString.length() == 6 ) {
            try {
              String r = colorString.substring( 0, 2 );
              String g = colorString.substring( 2, 4 );
              String b = colorString.substring( 4, 6 );
              int rInt = Integer.parseInt( r, 16 );
              int gInt = Integer.parseInt( g, 16 );
              int bInt = Integer.parseInt( b, 16 );
              int aInt = 255;
              return new Color( rInt, gInt, bInt, aInt );
            } catch ( NumberFormatException e ) {
              if ( defaultValue == null ) {
                throw e;
              }
              return defaultValue;
            }
          } // Unsupported color pattern.
          else if ( defaultValue == null ) {
            throw new IllegalArgumentException( "Unsupported color string length: " + colorString.length() );
          } else {
            return defaultValue;
          }
        }
      }
    } else {
      if ( defaultValue == null ) {
        throw new IllegalArgumentException( "Color string is null" );
      }
      return defaultValue;
    }
  }

  /**
   * Converts the given object to an argb value.
   * <br/>Valid values for value:
   * <br/>A <code>Color</code> value
   * <br/>A hexadecimal string, optionally prefixed with '#'
   * <br/>Opaque black is returned when the value cannot be converted.
   * @param value the Object to convert
   */
  public static int toArgb( Object value ) {
    // The result is raw ARGB bits. Hex strings get no alpha added, so "#FF0000" and "FF0000" both
    // give 0x00FF0000.
    if ( value != null ) {
      if ( value instanceof Color ) {
        return ( ( Color ) value ).getRGB();
      } else {
        String colorString = ( value.toString() ).trim();
        if ( colorString.startsWith( "#" ) ) {
          try {
            // Integer.decode takes "#" as a hex prefix and also accepts a leading sign.
            return Integer.decode( colorString );
          } catch ( NumberFormatException e ) {
            // 0xff << 24 is 0xFF000000, opaque black, which is the fallback for every failure.
            return 0xff << 24;
          }
        } else {
          try {
            return Integer.parseInt( colorString, 16 );
          } catch ( NumberFormatException e ) {
            return 0xff << 24;
          }
        }
      }
    }
    return 0xff << 24;
  }
}
