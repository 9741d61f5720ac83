/*
 * Turns a PolygonSymbolizer2 into label settings. The constructor reads placement, halo, font,
 * fill, graphic and vendor parameters once and wraps each present value in an SldValueExpression.
 * The getters then evaluate those expressions against a feature on every call, and fall back to
 * fixed values or caller-supplied defaults when an expression is absent. Placement is either line
 * or point, chosen by which value the symbolizer's ValueChoice holds. A graphic type is set only
 * when isGraphicScaled accepts the single graphic and its resize parameter.
 */
package com.luciad.internal.ogc.sld.label;

import com.luciad.gui.ILcdObjectIconProvider;
import com.luciad.internal.ogc.sld.SldValueExpression;
import com.luciad.internal.ogc.sld.SldValueParser;
import com.luciad.internal.ogc.sld.model.SldParameters;
import com.luciad.internal.ogc.sld.icon.MarkUtils;
import com.luciad.ogc.sld.style.CssFillStyle;
import com.luciad.ogc.sld.style.Displacement;
import com.luciad.ogc.sld.style.Font2;
import com.luciad.ogc.sld.style.Graphic;
import com.luciad.ogc.sld.style.Mark;
import com.luciad.ogc.sld.style.NumericValue;
import com.luciad.ogc.sld.style.OpacityRange;
import com.luciad.ogc.sld.style.PointPlacement;
import com.luciad.ogc.sld.style.PolygonSymbolizer2;
import com.luciad.ogc.sld.style.Stroke2;
import com.luciad.ogc.sld.style.ValueChoice;
import com.luciad.ogc.sld.view.gxy.StyleContext;
import com.luciad.shape.shape2D.ILcd2DEditablePoint;

import java.awt.Color;
import java.awt.Font;
import java.util.Arrays;
import java.util.Optional;

/**
 * This class represents a style definition for a text label.
 */
public class LabelStyle implements Cloneable {

  /**
   * Vendor parameter names looked up on the symbolizer through SldParameters.
   */
  private static final String GRAPHIC_MARGIN_KEY = "graphic-margin";
  private static final String GRAPHIC_RESIZE_KEY = "graphic-resize";

  /**
   * Stretch applies to a single external graphic that is unnamed or named "square". Proportional
   * applies to a single non-external graphic.
   */
  private static final String STRETCH_VALUE = "stretch";
  private static final String PROPORTIONAL_VALUE = "proportional";


  // Type indicators

  private boolean linePlacement;
  /**
   * At most one placement flag is true. Both stay false when there is no ValueChoice or when it
   * holds neither kind of value.
   */
  private boolean pointPlacement;


  // Expressions

  private SldValueExpression textExpression;
  /**
   * Set only when the symbolizer has a vendor option. Halo color and opacity stay null when that
   * option has no geometry.
   */
  private SldValueExpression haloRadius;
  private SldValueExpression haloColor;
  private SldValueExpression haloOpacity;

  /**
   * Anchor, displacement and line offset are filled only in the line-placement branch, and point
   * offset only in the point-placement branch.
   */
  private LabelPainterPair anchor;
  private LabelPainterPair displacement;
  private SldValueExpression lineOffset;
  private SldValueExpression pointOffset;

  private SldValueExpression fontFamily;
  private SldValueExpression fontSize;
  private SldValueExpression fontStyle;
  private SldValueExpression fontWeight;
  /**
   * Supplies family, style and size to getFont for any font parameter that is missing.
   */
  private Font defaultFont = new Font( "Dialog", Font.PLAIN, 10 );

  private SldValueExpression fillColor;
  private SldValueExpression fillOpacity;

  /**
   * Both are read from the mark of a BOX graphic: iconFill from its anchor fill style and boxFill
   * from its stroke.
   */
  private StyleResolver iconFill;
  private StrokeStyle boxFill;

  private boolean followLine;
  private Integer repeat;

  /**
   * Stays null unless isGraphicScaled accepted the graphic, so getGraphicType then returns an
   * empty Optional.
   */
  private GraphicType graphicType;
  private Integer graphicMargin;
  private ILcdObjectIconProvider uiContext;

  public LabelStyle( PolygonSymbolizer2 symbolizer, StyleContext context ) {
    // No icon provider, so getUiContext returns null.
    this( symbolizer, null, context );
  }

  public LabelStyle( PolygonSymbolizer2 symbolizer, ILcdObjectIconProvider aUIContext, StyleContext context ) {
    this.uiContext = aUIContext;
    ValueChoice placement = symbolizer.getOverlap();
    if ( placement != null ) {
      if ( placement.asExpressionValue() != null ) {
        PointPlacement lineStyle = placement.asExpressionValue();
        linePlacement = true;
        pointPlacement = false;
        if ( lineStyle.getRule() != null ) {
          OpacityRange anchorPoint = lineStyle.getRule();
          anchor = new LabelPainterPair( anchorPoint.getFirstValue(), anchorPoint.getSecondValue(), context );
        }
        if ( lineStyle.getSymbolizer() != null ) {
          Displacement disp = lineStyle.getSymbolizer();
          displacement = new LabelPainterPair( disp.getMinName(), disp.getMaxName(), context );
        }
        // Created whenever line placement is chosen, even before knowing whether the label
        // expression yields a number.
        lineOffset = new SldValueExpression( lineStyle.getLabel(), context );
      } else if ( placement.asNumericValue() != null ) {
        NumericValue pointPlace = placement.asNumericValue();
        pointPlacement = true;
        linePlacement = false;
        pointOffset = new SldValueExpression( pointPlace.getText(), context );
      } else {
        pointPlacement = false;
        linePlacement = false;
      }
    }

    if ( symbolizer.getVendorOption() != null ) {
      haloRadius = new SldValueExpression( symbolizer.getVendorOption().getName(), context );
      CssFillStyle halo = symbolizer.getVendorOption().getGeometry();
      haloColor = ( halo != null ) ? new SldValueExpression( halo.getCssParameter( "fill" ), context ) : null;
      haloOpacity = ( halo != null ) ? new SldValueExpression( halo.getCssParameter( "fill-opacity" ), context ) : null;
    }


    Font2 font = symbolizer.getShading();
    if ( font != null ) {
      // Each font expression is created only when its parameter exists, so getFont can tell a
      // missing value from a given one.
      if ( font.getParameter( "font-family" ) != null ) {
        fontFamily = new SldValueExpression( font.getParameter( "font-family" ), context );
      }
      if ( font.getParameter( "font-size" ) != null ) {
        fontSize = new SldValueExpression( font.getParameter( "font-size" ), context );
      }
      if ( font.getParameter( "font-style" ) != null ) {
        fontStyle = new SldValueExpression( font.getParameter( "font-style" ), context );
      }
      if ( font.getParameter( "font-weight" ) != null ) {
        fontWeight = new SldValueExpression( font.getParameter( "font-weight" ), context );
      }
    }

    CssFillStyle fill = symbolizer.getStroke();
    if ( fill != null ) {
      if ( fill.getCssParameter( "fill" ) != null ) {
        fillColor = new SldValueExpression( fill.getCssParameter( "fill" ), context );
      }
      if ( fill.getCssParameter( "fill-opacity" ) != null ) {
        fillOpacity = new SldValueExpression( fill.getCssParameter( "fill-opacity" ), context );
      }
    }

    //Find out if this is possibly a graphic label.
    Graphic source = symbolizer.getSource();
    if ( isGraphicScaled( source, symbolizer ) ) {
      // Element 0 decides the type. isGraphicScaled has already ensured it is the only element.
      if ( source.isExternalGraphicAt( 0 ) ) {
        graphicType = GraphicType.BOX;
        Mark boxMark = source.getExternalGraphicAt( 0 );
        CssFillStyle markFill = boxMark.getAnchor();
        if ( markFill != null ) {
          iconFill = new StyleResolver( markFill, context );
        }
        Stroke2 markStroke = boxMark.getStyle();
        if ( markStroke != null ) {
          boxFill = new StrokeStyle( markStroke, context );
        }
      } else {
        graphicType = GraphicType.ICON;
      }
      // The margin is read only for graphic labels; otherwise getGraphicMargin returns null.
      graphicMargin = SldParameters.getIntegerParameter( symbolizer, GRAPHIC_MARGIN_KEY );
    }

    // Assigned unconditionally, unlike the optional expressions above.
    textExpression = new SldValueExpression( symbolizer.getOpacity(), context );
    followLine = SldParameters.getBooleanParameterWithDefault( symbolizer, "followLine", false );
    repeat = SldParameters.getIntegerParameter( symbolizer, "repeat" );

  }

  private static boolean isGraphicScaled( Graphic source, PolygonSymbolizer2 symbolizer ) {
    // Requires exactly one graphic element. Examples: an unnamed external graphic with
    // graphic-resize "stretch" gives true; an external graphic named "circle" gives false whatever
    // the parameter; a non-external graphic with "proportional" gives true.
    if ( source == null || source.getElementCount() != 1 ) {
      return false;
    }
    String parameter = SldParameters.getStringParameter( symbolizer, GRAPHIC_RESIZE_KEY );

    if ( source.isExternalGraphicAt( 0 ) ) {
      String name = MarkUtils.findSingleName( source.getExternalGraphicAt( 0 ) ).orElse( null );

      if ( name == null || "square".equals( name ) ) {
        return STRETCH_VALUE.equals( parameter );

      } else {
        return false;
      }

    } else {
      return PROPORTIONAL_VALUE.equals( parameter );
    }
  }

  public boolean isLinePlacement() {
    return linePlacement;
  }

  public boolean isPointPlacement() {
    return pointPlacement;
  }

  public String getText( Object object ) {

    if ( textExpression != null ) {
      // A String result is returned as is, another non-null value is converted with toString, and
      // a null result gives null.
      Object objectValue = textExpression.evaluateText( object );
      if ( objectValue instanceof String ) {
        return (String) objectValue;
      }
      if ( objectValue != null ) {
        return objectValue.toString();
      }
    }
    return null;
  }

  public String[] getTextLines( Object object ) {
    String text = getText( object );
    if ( text != null && text.length() > 0 ) {
      // Splits on "\n" or "\r\n" and trims each line. Example: "\nA \r\n B" becomes ["", "A",
      // "B"]; the leading blank line is dropped, giving ["A", "B"]. Blank lines further down are
      // kept.
      String[] lines = Arrays.stream( text.split( "\\r?\\n" ) ).map( String::trim ).toArray( String[]::new );
      // Text made only of line breaks splits into an empty array, because String.split drops
      // trailing empty strings; hence the length check.
      if ( lines.length > 0 && lines[0].trim().length() == 0 ) {
        return Arrays.copyOfRange( lines, 1, lines.length );
      }
      return lines;
    } else {
      return new String[0];
    }
  }

  public void applyAnchor( Object feature, ILcd2DEditablePoint point ) {
    if ( anchor != null ) {
      Object anchorPointX = anchor.getFirstExpression().evaluateText( feature );
      Object anchorPointY = anchor.getSecondExpression().evaluateText( feature );
      // toFloat receives 0 for x and 0.5 for y as its defaults. Without an anchor the point is
      // moved to the center (0.5, 0.5).
      point.move2D( SldValueParser.toFloat( anchorPointX, 0 ), SldValueParser.toFloat( anchorPointY, 0.5f ) );
    } else {
      point.move2D( 0.5d, 0.5d );
    }
  }

  public void applyDisplacement( Object feature, ILcd2DEditablePoint point ) {
    if ( displacement != null ) {
      Object displacementX = displacement.getFirstExpression().evaluateText( feature );
      Object displacementY = displacement.getSecondExpression().evaluateText( feature );
      // Without a displacement, or when toFloat falls back to its defaults, the offset is (0, 0).
      point.move2D( SldValueParser.toFloat( displacementX, 0 ), SldValueParser.toFloat( displacementY, 0 ) );
    } else {
      point.move2D( 0.0d, 0.0d );
    }
  }

  public Color getHaloColor( Object feature, Color defaultColor ) {
    // Opacity is 1 unless an opacity expression exists. A color expression wins; opacity alone
    // gives white, e.g. opacity 0.5 gives half-transparent white; with neither, the caller's color
    // is returned.
    float opacity = 1.0f;
    if ( haloOpacity != null ) {
      opacity = SldValueParser.toFloat( haloOpacity.evaluateText( feature ), opacity );
    }
    if ( haloColor != null ) {
      return SldValueParser.toColorWithOpacity( haloColor.evaluateText( feature ), opacity );
    } else if ( haloOpacity != null ) {
      return SldValueParser.toColorWithOpacity( "#ffffff", opacity );
    } else {
      return defaultColor;
    }
  }

  public float getHaloRadius( Object feature ) {
    // Radius 0 without a halo. With a halo, 1.0 is toFloat's default.
    float radius = 0;
    if ( haloRadius != null ) {
      radius = SldValueParser.toFloat( haloRadius.evaluateText( feature ), 1.0f );
    }
    return radius;
  }

  public float getPointOffset( Object feature ) {
    float offset = 0;
    if ( pointOffset != null ) {
      offset = SldValueParser.toFloat( pointOffset.evaluateText( feature ), 0.0f );
    }
    return offset;
  }

  public Color getFillColor( Object feature, Color defaultColor ) {
    float opacity = 1.0f;
    if ( fillOpacity != null ) {
      opacity = SldValueParser.toFloat( fillOpacity.evaluateText( feature ), opacity );
    }
    // Same order as the halo color, except that an opacity without a color gives black instead of
    // white.
    if ( fillColor != null ) {
      return SldValueParser.toColorWithOpacity( fillColor.evaluateText( feature ), opacity );
    } else if ( fillOpacity != null ) {
      return SldValueParser.toColorWithOpacity( "#000000", opacity );
    } else {
      return defaultColor;
    }
  }

  public float getLineOffset( Object feature ) {
    float offset = 0;
    if ( lineOffset != null ) {
      offset = SldValueParser.toFloat( lineOffset.evaluateText( feature ), offset );
    }
    return offset;
  }

  public Font getFont( Object feature ) {
    String family = defaultFont.getName();
    if ( fontFamily != null ) {
      family = (String) fontFamily.evaluateText( feature );
    }

    int style = defaultFont.getStyle();

    // Weight is handled first because it assigns the style, and the italic step below ORs into it.
    // Bold and italic together give BOLD | ITALIC; in the reverse order italic would be lost.
    if ( fontWeight != null ) {
      String wgt = (String) fontWeight.evaluateText( feature );
      if ( "bold".equalsIgnoreCase( wgt ) ) {
        style = Font.BOLD;
      }
    }
    if ( fontStyle != null ) {
      String fontStyle = (String) this.fontStyle.evaluateText( feature );
      if ( "italic".equalsIgnoreCase( fontStyle ) ) {
        style |= Font.ITALIC;
      } else if ( "oblique".equalsIgnoreCase( fontStyle ) ) {
        //Font has no oblique style, italic is used instead.
        style |= Font.ITALIC;
      }
    }

    int size = defaultFont.getSize();
    if ( fontSize != null ) {
      // Without a size expression the default font's size 10 is used, but an expression that toInt
      // cannot read falls back to 12.
      size = SldValueParser.toInt( fontSize.evaluateText( feature ), 12 );
    }

    return new Font( family, style, size );
  }

  public boolean isFollowLine() {
    return followLine;
  }

  public Integer getRepeat() {
    return repeat;
  }

  public Optional<GraphicType> getGraphicType() {
    return Optional.ofNullable( graphicType );
  }

  public ILcdObjectIconProvider getUiContext() {
    return uiContext;
  }

  public Color getIconFill( Object feature ) {
    if ( iconFill != null ) {
      return iconFill.createFillColor( feature );
    }
    return null;
  }

  public Color getBoxFill( Object feature ) {
    if ( boxFill != null ) {
      return boxFill.getStrokeColor( feature );
    }
    return null;
  }

  public int getBoxStrokeWidth( Object feature ) {
    if ( boxFill != null ) {
      Object strokeWidth = boxFill.getStrokeWidth( feature );
      // Only numeric widths count, truncated by intValue (2.7 gives 2). Any other value, or no box
      // stroke, gives 0.
      if ( strokeWidth instanceof Number ) {
        return ( (Number) strokeWidth ).intValue();
      }
    }
    return 0;
  }

  public Integer getGraphicMargin( Object feature ) {
    // Returns the value read once in the constructor, the same for every feature.
    return graphicMargin;
  }

  @Override
  public Object clone() {
    try {
      // Object.clone makes a shallow copy, so the clone shares the expression objects, resolvers
      // and icon provider with the original.
      return super.clone();
    } catch ( CloneNotSupportedException e ) {
      throw new InternalError( "Clone not supported for class " + getClass().getName() );
    }
  }
}
