/*
 * Maps a style name, matched case-insensitively, to a configured decorated stroke of a given
 * width. isSupported answers whether a name is known, and createStroke builds the matching stroke.
 */
package com.luciad.internal.ogc.sld.graphics;

import java.awt.Stroke;

/**
 * Utility class for creating the supported custom stroke styles
 */
public class StrokeStyles {

  public static final String CURVED = "curved";
  public static final String SAW_TOOTH = "sawTooth";
  public static final String TRIANGLE_LINE = "triangleLine";
  public static final String TRIPLE_LINE = "tripleLine";
  public static final String TTT = "TTT";

  /**
   * A null name matches none of the constants and gives false.
   */
  public static boolean isSupported( String aStrokeStyle ) {
    return CURVED.equalsIgnoreCase( aStrokeStyle ) || SAW_TOOTH.equalsIgnoreCase( aStrokeStyle ) || TRIANGLE_LINE.equalsIgnoreCase( aStrokeStyle ) || TRIPLE_LINE.equalsIgnoreCase( aStrokeStyle ) || TTT.equalsIgnoreCase( aStrokeStyle );
  }

  public static Stroke createStroke( String aStrokeStyle, float aWidth ) {
    if( CURVED.equalsIgnoreCase( aStrokeStyle ) ) {
      return new CurvedStroke().withWidth( aWidth );
    }

    if( SAW_TOOTH.equalsIgnoreCase( aStrokeStyle ) ) {
      return new SawToothStroke().withWidth( aWidth );
    }

    if( TRIANGLE_LINE.equalsIgnoreCase( aStrokeStyle ) ) {
      // Each stamp style is built with a null base stroke; withWidth then supplies the stroke of
      // the requested width.
      return new ShapeStampStroke( null, new ArrowShape( false, 6 ), 20, true ).withWidth( aWidth );
    }

    if( TRIPLE_LINE.equalsIgnoreCase( aStrokeStyle ) ) {
      return new ShapeStampStroke( null, new TickShape( 8, 3, 1 ), 30, true ).withWidth( aWidth );
    }

    if( TTT.equalsIgnoreCase( aStrokeStyle ) ) {
      return new ShapeStampStroke( null, new CrossShape( 4 ), 12, false ).withWidth( aWidth );
    }

    // Any name that isSupported rejects, including null, gets null here, so callers must handle a
    // null result.
    return null;
  }
}
