package com.luciad.ogc.sld.style;

import com.luciad.internal.ogc.filter.util.Converter;
import com.luciad.internal.ogc.sld.model.SldChecks;
import com.luciad.internal.ogc.sld.builder.StyleUtils;
import com.luciad.ogc.filter.model.ILcdOGCExpression;
import com.luciad.ogc.filter.model.TLcdOGCPropertyName;

import java.awt.Color;
import java.util.ArrayList;
import java.util.List;

/**
 * <p>
 * Builder for a text symbolizer.
 * </p>
 * <p>
 * This builder is mutable, so you will need a new instance to build a new object. You cannot
 * build the same object multiple times with one builder.
 * </p>
 * <p>
 * The built symbolizer is passed to the result function given at construction, and the outcome of that
 * function is returned by {@link #build()}.
 * </p>
 *
 * @param <T> The type of object that will be created by the {@link #build()} method on this builder
 */
public class TextSymbolizerBuilder<T> {

  // Mandatory members
  private Converter<T, SldElementBase> resultFunction;

  // Optional members
  private Geometry geometry = null;
  /**
   * Every optional member stays null until its setter runs. Null means "not set": the call-once
   * and exclusion checks test for it, and build uses it to skip a property.
   */
  private Font2 font = null;
  private Integer fontSize = null;
  private String fontFamily = null;
  private Boolean italic = null;
  private Boolean bold = null;
  private NumericValue linePlacement = null;
  /**
   * Package-private, unlike its neighbours, so that PointPlacementSetter can store the result of
   * the nested point placement builder.
   */
  PointPlacement pointPlacement = null;
  private ILcdOGCExpression labelExpression = null;
  private Double haloRadius = null;
  private Color haloColor = null;
  private ILcdOGCExpression haloColorExpression = null;
  private DefaultMark halo = null;
  private CssFillStyle fill = null;
  private Color fillColor = null;
  private Double fillOpacity = null;
  private ILcdOGCExpression fillColorExpression = null;
  private Double haloOpacity = null;
  /**
   * Package-private so that GraphicSetter2 can store the result of the nested graphic builder.
   */
  Graphic graphic = null;
  private List<CssParameter> cssParameters = null;

  /**
   * Set by the first build; any later build fails.
   */
  private boolean built = false;



  /**
   * Only code in this package creates these builders. The result function receives the built
   * symbolizer, and its output becomes the return value of build.
   */
  TextSymbolizerBuilder( Converter<T, SldElementBase> resultFunction ) {
    this.resultFunction = resultFunction;
  }


  /**
   * <p>
   * Sets the expression used to obtain the geometry to stylize.
   * </p>
   * <p>
   * Must only be called once.
   * </p>
   *
   * @param geometry the expression used to get the geometry to stylize
   * @return the current builder object
   */
  public TextSymbolizerBuilder<T> setGeometry( TLcdOGCPropertyName geometry ) {
    // All three setGeometry overloads check the same field, so only one of them can be used, and
    // only once.
    SldChecks.checkIsNull( this.geometry, SldChecks.callOnceMessage( "geometry" ) );
    SldChecks.checkNotNull( geometry, SldChecks.notNullMessage( "geometry" ) );

    // A TLcdOGCPropertyName is wrapped as the first geometry of a new Geometry.
    this.geometry = new Geometry( geometry );
    return this;
  }

  /**
   * <p>
   * Sets the expression used to obtain the geometry to stylize.
   * </p>
   * <p>
   * Must only be called once.
   * </p>
   *
   * @param geometry the expression used to get the geometry to stylize
   * @return the current builder object
   */
  public TextSymbolizerBuilder<T> setGeometry( ILcdOGCExpression geometry ) {
    SldChecks.checkIsNull( this.geometry, SldChecks.callOnceMessage( "geometry" ) );
    SldChecks.checkNotNull( geometry, SldChecks.notNullMessage( "geometry" ) );

    // A ILcdOGCExpression is wrapped as the second geometry of a new Geometry.
    this.geometry = new Geometry( geometry );
    return this;
  }

  /**
   * <p>
   * Sets the geometry to stylize.
   * </p>
   * <p>
   * Must only be called once.
   * </p>
   *
   * @param geometry the geometry to stylize
   * @return the current builder object
   */
  public TextSymbolizerBuilder<T> setGeometry( Geometry geometry ) {
    SldChecks.checkIsNull( this.geometry, SldChecks.callOnceMessage( "geometry" ) );
    SldChecks.checkNotNull( geometry, SldChecks.notNullMessage( "geometry" ) );

    this.geometry = geometry;
    return this;
  }

  /**
   * <p>
   * Sets the font of the text.
   * </p>
   * <p>
   * Note that you may not call the methods {@link #setFontFamily(String)}, {@link #setFontSize(int)}, {@link #setItalic()} or {@link #setBold()} if you call this method.
   * </p>
   * <p>
   * Must only be called once.
   * </p>
   *
   * @param font the font used for the text
   * @return the current builder object
   */
  public TextSymbolizerBuilder<T> setFont( Font2 font ) {
    // A complete Font2 excludes the separate font properties in either order. These checks reject
    // it after them, and each separate setter rejects itself after this one. For example,
    // setFontSize(12) followed by setFont(f) fails here.
    SldChecks.checkNotNull( font, SldChecks.notNullMessage( "font" ) );
    SldChecks.checkIsNull( this.font, SldChecks.callOnceMessage( "font" ) );
    SldChecks.checkIsNull( fontSize, SldChecks.callOrderMessage( "font", "fontSize" ) );
    SldChecks.checkIsNull( fontFamily, SldChecks.callOrderMessage( "font", "fontFamily" ) );
    SldChecks.checkIsNull( italic, SldChecks.callOrderMessage( "font", "italic" ) );
    SldChecks.checkIsNull( bold, SldChecks.callOrderMessage( "font", "bold" ) );

    this.font = font;
    return this;
  }

  /**
   * <p>
   * Sets the size of the font.
   * </p>
   * <p>
   * You may not call this method if you call {@link #setFont(Font2)}.
   * </p>
   * <p>
   * Must only be called once.
   * </p>
   *
   * @param fontSize the size of the font, greater than 0
   * @return the current builder object
   */
  public TextSymbolizerBuilder<T> setFontSize( int fontSize ) {
    // Zero and negative sizes are rejected before the call-once check.
    SldChecks.checkTrue( fontSize > 0, "The font size [" + fontSize + "] must be greater than 0." );
    SldChecks.checkIsNull( this.fontSize, SldChecks.callOnceMessage( "fontSize" ) );
    SldChecks.checkIsNull( font, SldChecks.callOrderMessage( "fontSize", "font" ) );

    // Boxed so that null can mean the size was never set.
    this.fontSize = fontSize;
    return this;
  }

  /**
   * <p>
   * Sets the name of a font family.
   * </p>
   * <p>
   * You may not call this method if you call {@link #setFont(Font2)}.
   * </p>
   * <p>
   * Must only be called once.
   * </p>
   *
   * @param fontFamily the family of the font
   * @return the current builder object
   */
  public TextSymbolizerBuilder<T> setFontFamily( String fontFamily ) {
    SldChecks.checkNotNull( fontFamily, SldChecks.notNullMessage( "font family" ) );
    SldChecks.checkIsNull( this.fontFamily, SldChecks.callOnceMessage( "fontFamily" ) );
    SldChecks.checkIsNull( font, SldChecks.callOrderMessage( "fontFamily", "font" ) );

    this.fontFamily = fontFamily;
    return this;
  }

  /**
   * <p>
   * Makes the font italic.
   * </p>
   * <p>
   * You may not call this method if you call {@link #setFont(Font2)}.
   * </p>
   * <p>
   * You can only call this method once.
   * </p>
   *
   * @return the current builder object
   */
  public TextSymbolizerBuilder<T> setItalic() {
    SldChecks.checkIsNull( italic, SldChecks.callOnceMessage( "italic" ) );
    SldChecks.checkIsNull( font, SldChecks.callOrderMessage( "italic", "font" ) );

    // Only true is ever stored; null leaves the style out of the built font.
    this.italic = true;
    return this;
  }

  /**
   * <p>
   * Makes the font bold.
   * </p>
   * <p>
   * You may not call this method if you call {@link #setFont(Font2)}.
   * </p>
   * <p>
   * You can only call this method once.
   * </p>
   *
   * @return the current builder object
   */
  public TextSymbolizerBuilder<T> setBold() {
    SldChecks.checkIsNull( bold, SldChecks.callOnceMessage( "bold" ) );
    SldChecks.checkIsNull( font, SldChecks.callOrderMessage( "bold", "font" ) );

    // Only true is ever stored; null leaves the weight out of the built font.
    this.bold = true;
    return this;
  }


  /**
   * Sets the expression used to obtain the text to render.
   * <p>
   * Must only be called once.
   * </p>
   *
   * @param label the expression used to get the text to render
   * @return the current builder object
   */
  public TextSymbolizerBuilder<T> setLabel( ILcdOGCExpression label ) {
    SldChecks.checkIsNull( labelExpression, SldChecks.callOnceMessage( "label" ) );
    SldChecks.checkNotNull( label, SldChecks.notNullMessage( "label expression" ) );

    this.labelExpression = label;
    return this;
  }

  /**
   * <p>
   * Sets that labels will be rendered along the line, at the given offset.
   * </p>
   * <p>
   * Note that you may not call {@link #setLinePlacement(LinePlacement)}, {@link #pointPlacementBuilder()}
   * or {@link #setPointPlacement(PointPlacement)} if you call this method.
   * </p>
   * <p>
   * Must only be called once.
   * </p>
   *
   * @param offset the offset of the labels
   * @return the current builder object
   */
  public TextSymbolizerBuilder<T> setLinePlacementOffset( double offset ) {
    // Line and point placement exclude each other, whichever point placement method was used.
    SldChecks.checkIsNull( pointPlacement, SldChecks.callOrderMessage( "linePlacement", "pointPlacement" ) );
    SldChecks.checkIsNull( linePlacement, SldChecks.callOnceMessage( "linePlacement" ) );

    // Any offset is accepted, including negative ones. It is stored as a double literal inside a
    // new LinePlacement.
    this.linePlacement = new NumericValue( StyleUtils.doubleLiteral( offset ) );
    return this;
  }

  /**
   * <p>
   * Sets that labels will be rendered along the line.
   * </p>
   * <p>
   * Note that you may not call {@link #setLinePlacementOffset(double)}, {@link #pointPlacementBuilder()}
   * or {@link #setPointPlacement(PointPlacement)} if you call this method.
   * </p>
   * <p>
   * Must only be called once.
   * </p>
   *
   * @param placement the placement object representing the placement properties along a line.
   * @return the current builder object
   */
  public TextSymbolizerBuilder<T> setLinePlacement( NumericValue placement ) {
    SldChecks.checkIsNull( pointPlacement, SldChecks.callOrderMessage( "linePlacement", "pointPlacement" ) );
    SldChecks.checkIsNull( linePlacement, SldChecks.callOnceMessage( "linePlacement" ) );
    SldChecks.checkNotNull( placement, SldChecks.notNullMessage( "line placement" ) );

    this.linePlacement = placement;
    return this;
  }

  /**
   * <p>
   * Builder for a point placement for the label.
   * </p>
   * <p>
   * Note that you may not call {@link #setLinePlacement(LinePlacement)},
   * {@link #setPointPlacement(PointPlacement)} or {@link #setLinePlacementOffset(double)} if you call this method.
   * </p>
   * <p>
   * Must only be called once.
   * </p>
   *
   * @return the newly created builder
   */
  public PointPlacementBuilder<TextSymbolizerBuilder<T>> pointPlacementBuilder() {
    // Only checks run here. pointPlacement stays null until the returned builder completes and
    // PointPlacementSetter stores its result.
    SldChecks.checkIsNull( linePlacement, SldChecks.callOrderMessage( "pointPlacement", "linePlacement" ) );
    SldChecks.checkIsNull( pointPlacement, SldChecks.callOnceMessage( "pointPlacement" ) );

    // The nested builder hands back this builder when done, so chaining continues on the text
    // symbolizer.
    return new PointPlacementBuilder<TextSymbolizerBuilder<T>>( new PointPlacementSetter( this ) );
  }

  /**
   * <p>
   * Sets the point placement for the label.
   * </p>
   * <p>
   * Note that you may not call {@link #setLinePlacement(LinePlacement)},
   * {@link #pointPlacementBuilder()} or {@link #setLinePlacementOffset(double)} if you call this method.
   * </p>
   * <p>
   * Must only be called once.
   * </p>
   *
   * @param pointPlacement the point placement for the label
   * @return the current builder object
   */
  public TextSymbolizerBuilder<T> setPointPlacement( PointPlacement pointPlacement ) {
    SldChecks.checkIsNull( linePlacement, SldChecks.callOrderMessage( "pointPlacement", "linePlacement" ) );
    SldChecks.checkIsNull( this.pointPlacement, SldChecks.callOnceMessage( "pointPlacement" ) );
    SldChecks.checkNotNull( pointPlacement, SldChecks.notNullMessage( "point placement" ) );

    this.pointPlacement = pointPlacement;
    return this;
  }

  /**
   * <p>
   * Sets the halo around the text.
   * </p>
   * <p>
   * Note that you may not call {@link #setHaloColor(Color)}, {@link #setHaloColorExpression(ILcdOGCExpression)},
   * {@link #setHaloOpacity(double)} or {@link #setHaloRadius(double)} if you call this method.
   * </p>
   * <p>
   * Must only be called once.
   * </p>
   *
   * @param halo the text halo
   * @return the current builder object
   */
  public TextSymbolizerBuilder<T> setHalo( DefaultMark halo ) {
    // A complete halo excludes color, color expression, opacity and radius in either order. Each
    // of those setters rejects itself once a halo is set.
    SldChecks.checkIsNull( this.halo, SldChecks.callOnceMessage( "halo" ) );
    SldChecks.checkNotNull( halo, SldChecks.notNullMessage( "halo" ) );
    SldChecks.checkIsNull( haloColor, SldChecks.callOrderMessage( "halo", "haloColor" ) );
    SldChecks.checkIsNull( haloColorExpression, SldChecks.callOrderMessage( "halo", "haloColor" ) );
    SldChecks.checkIsNull( haloOpacity, SldChecks.callOrderMessage( "halo", "haloOpacity" ) );
    SldChecks.checkIsNull( haloRadius, SldChecks.callOrderMessage( "halo", "haloRadius" ) );

    this.halo = halo;
    return this;
  }

  /**
   * <p>
   * Sets the radius of the halo around the text.
   * </p>
   * <p>
   * You may not set this parameter if you call {@link #setHalo(DefaultMark)}.
   * </p>
   * <p>
   * Must only be called once.
   * </p>
   *
   * @param radius a radius, not negative
   * @return the current builder object.
   */
  public TextSymbolizerBuilder<T> setHaloRadius( double radius ) {
    // Zero is allowed. NaN fails the comparison and is rejected like a negative value.
    SldChecks.checkTrue( radius >= 0, "The haloRadius [" + radius + "] must not be negative." );
    SldChecks.checkIsNull( halo, SldChecks.callOrderMessage( "haloRadius", "halo" ) );
    SldChecks.checkIsNull( haloRadius, SldChecks.callOnceMessage( "haloRadius" ) );


    this.haloRadius = radius;
    return this;
  }

  /**
   * <p>
   * Sets the color of the halo around the text.
   * </p>
   * <p>
   * Note that you may not call {@link #setHalo(DefaultMark)} or
   * {@link #setHaloColorExpression(ILcdOGCExpression)} if you call this method.
   * </p>
   * <p>
   * Must only be called once.
   * </p>
   *
   * @param color the color of the halo.
   * @return the current builder object
   */
  public TextSymbolizerBuilder<T> setHaloColor( Color color ) {
    SldChecks.checkNotNull( color, SldChecks.notNullMessage( "halo color" ) );
    // The color and the color expression share one slot: setting either blocks both methods, with
    // the same call-once message.
    SldChecks.checkIsNull( this.haloColor, SldChecks.callOnceMessage( "haloColor" ) );
    SldChecks.checkIsNull( haloColorExpression, SldChecks.callOnceMessage( "haloColor" ) );
    SldChecks.checkIsNull( halo, SldChecks.callOrderMessage( "haloColor", "halo" ) );

    this.haloColor = color;
    return this;
  }

  /**
   * <p>
   * Sets the expression for the color of the halo around the text.
   * </p>
   * <p>
   * Note that you may not call {@link #setHalo(DefaultMark)} or
   * {@link #setHaloColor(Color)} if you call this method.
   * </p>
   * <p>
   * Must only be called once.
   * </p>
   *
   * @param expression expression evaluating to the color of the halo
   * @return the current builder object
   */
  public TextSymbolizerBuilder<T> setHaloColorExpression( ILcdOGCExpression expression ) {
    SldChecks.checkNotNull( expression, SldChecks.notNullMessage( "halo color expression" ) );
    SldChecks.checkIsNull( haloColor, SldChecks.callOnceMessage( "haloColor" ) );
    SldChecks.checkIsNull( haloColorExpression, SldChecks.callOnceMessage( "haloColor" ) );
    SldChecks.checkIsNull( halo, SldChecks.callOrderMessage( "haloColor", "halo" ) );

    this.haloColorExpression = expression;
    return this;
  }

  /**
   * <p>
   * Sets the opacity of the halo around the text.
   * </p>
   * <p>
   * Note that you may not call {@link #setHalo(DefaultMark)} if you call this method.
   * </p>
   * <p>
   * Must only be called once.
   * </p>
   *
   * @param opacity the opacity
   * @return the current builder object.
   */
  public TextSymbolizerBuilder<T> setHaloOpacity( double opacity ) {
    SldChecks.checkOpacityRange( opacity );
    SldChecks.checkIsNull( haloOpacity, SldChecks.callOnceMessage( "haloOpacity" ) );
    SldChecks.checkIsNull( halo, SldChecks.callOrderMessage( "haloOpacity", "halo" ) );

    this.haloOpacity = opacity;
    return this;
  }

  /**
   * <p>
   * Sets the properties used to fill the text.
   * </p>
   * <p>
   * You may not call this method if you call {@link #setFillColorExpression(ILcdOGCExpression)},
   * {@link #setFillColor(Color)} or {@link #setFillOpacity(double)}.
   * </p>
   * <p>
   * Must only be called once.
   * </p>
   *
   * @param fill the settings used for filling the text
   * @return the current builder object
   */
  public TextSymbolizerBuilder<T> setFill( CssFillStyle fill ) {
    // A complete fill excludes fill color, fill color expression and fill opacity, in either
    // order.
    SldChecks.checkNotNull( fill, SldChecks.notNullMessage( "fill" ) );
    SldChecks.checkIsNull( this.fill, SldChecks.callOnceMessage( "fill" ) );
    SldChecks.checkIsNull( fillColor, SldChecks.callOrderMessage( "fill", "fillColor" ) );
    SldChecks.checkIsNull( fillColorExpression, SldChecks.callOrderMessage( "fill", "fillColor" ) );
    SldChecks.checkIsNull( fillOpacity, SldChecks.callOrderMessage( "fill", "fillOpacity" ) );

    this.fill = fill;
    return this;
  }

  /**
   * <p>
   * Sets the color of the text.
   * </p>
   * <p>
   * You may not call this method if you call {@link #setFill(CssFillStyle)} or {@link #setFillColorExpression(ILcdOGCExpression)}.
   * </p>
   * <p>
   * Must only be called once.
   * </p>
   *
   * @param color the color of the label
   * @return the current builder object
   */
  public TextSymbolizerBuilder<T> setFillColor( Color color ) {
    SldChecks.checkNotNull( color, SldChecks.notNullMessage( "fill color" ) );
    // As for the halo, the fill color and its expression share one slot.
    SldChecks.checkIsNull( this.fillColor, SldChecks.callOnceMessage( "fillColor" ) );
    SldChecks.checkIsNull( fillColorExpression, SldChecks.callOnceMessage( "fillColor" ) );
    SldChecks.checkIsNull( fill, SldChecks.callOrderMessage( "fillColor", "fill" ) );

    this.fillColor = color;
    return this;
  }

  /**
   * <p>
   * Sets the expression for the color of the text.
   * </p>
   * <p>
   * You may not call this method if you call {@link #setFill(CssFillStyle)} or
   * {@link #setFillColor(Color)}.
   * </p>
   * <p>
   * Must only be called once.
   * </p>
   *
   * @param expression expression evaluating to the color of the text
   * @return the current builder object
   */
  public TextSymbolizerBuilder<T> setFillColorExpression( ILcdOGCExpression expression ) {
    SldChecks.checkNotNull( expression, SldChecks.notNullMessage( "fill color expression" ) );
    SldChecks.checkIsNull( fillColor, SldChecks.callOnceMessage( "fillColor" ) );
    SldChecks.checkIsNull( fillColorExpression, SldChecks.callOnceMessage( "fillColor" ) );
    SldChecks.checkIsNull( fill, SldChecks.callOrderMessage( "fillColor", "fill" ) );

    this.fillColorExpression = expression;
    return this;
  }

  /**
   * <p>
   * Sets the opacity of the label.
   * </p>
   * <p>
   * You may not call this method if you call {@link #setFill(CssFillStyle)}.
   * </p>
   * <p>
   * Must only be called once.
   * </p>
   *
   * @param opacity the opacity
   * @return the current builder object
   */
  public TextSymbolizerBuilder<T> setFillOpacity( double opacity ) {
    SldChecks.checkOpacityRange( opacity );
    SldChecks.checkIsNull( fill, SldChecks.callOrderMessage( "fillOpacity", "fill" ) );
    SldChecks.checkIsNull( fillOpacity, SldChecks.callOnceMessage( "fillOpacity" ) );

    this.fillOpacity = opacity;
    return this;
  }

  /**
   * <p>
   * Returns a builder for the {@link Graphic} determining how to render the text.
   * </p>
   * <p>
   * This method should only be called once.
   * </p>
   *
   * @return the new builder object for a {@link Graphic}.
   */
  public GraphicBuilder<TextSymbolizerBuilder<T>> graphicBuilder() {
    // Only the call-once check runs here. graphic stays null until the returned builder completes
    // and GraphicSetter2 stores its result.
    SldChecks.checkIsNull( graphic, SldChecks.callOnceMessage( "graphic" ) );
    return new GraphicBuilder<TextSymbolizerBuilder<T>>( new GraphicSetter2( this ) );
  }

  /**
   * <p>
   * Adds a general CSS parameter to apply to the resulting symbolizer.
   * </p>
   *
   * @param name The name of the CSS parameter
   * @param value The value of the CSS parameter
   * @return the current builder object
   */
  public TextSymbolizerBuilder<T> addCssParameter( String name, String value ) {
    // The list is created lazily, so build adds nothing when this method is never called.
    if ( cssParameters == null ) {
      cssParameters = new ArrayList<CssParameter>();
    }

    // Names and values are not checked, and duplicates are kept in call order. A null value leaves
    // the parameter without a value, as CssParameter.setValue ignores null.
    CssParameter cssParameter = new CssParameter();
    cssParameter.setName( name );
    cssParameter.setValue( value );
    cssParameters.add( cssParameter );
    return this;
  }

  /**
   * <p>
   * Builds the text symbolizer and returns the result of the result function applied to it.
   * </p>
   * <p>
   * You can build only one object with one builder.
   * </p>
   *
   * @return the result of the result function for the newly created symbolizer
   */
  public T build() {
    // The flag is set before anything is built, so a build that throws still uses up this builder.
    // That includes a failure inside the result function.
    SldChecks.checkFalse( built, "You cannot build multiple objects with the same builder. Create a new builder instead" );
    built = true;

    PolygonSymbolizer2 result = new PolygonSymbolizer2();
    if ( geometry != null ) {
      result.setFill( geometry );
    }
    if ( font != null ) {
      result.setShading( font );
    } else if ( fontFamily != null || fontSize != null || italic != null || bold != null ) {
      // Without a complete font, one is assembled only when some separate property was set. It
      // starts as a default Font2 and receives just those properties. For example, setFontSize(12)
      // alone sets font-size to the integer literal 12.
      Font2 newFont = new Font2();
      if ( fontFamily != null ) {
        newFont.setParameter( Font2.PARAM_FONT_FAMILY, StyleUtils.stringLiteral( fontFamily ) );
      }
      if ( fontSize != null ) {
        newFont.setParameter( Font2.PARAM_FONT_SIZE, StyleUtils.intLiteral( fontSize ) );
      }
      if ( italic != null ) {
        newFont.setParameter( Font2.PARAM_FONT_STYLE, StyleUtils.stringLiteral( italic ? Font2.STYLE_ITALIC : Font2.NORMAL ) );
      }
      if ( bold != null ) {
        newFont.setParameter( Font2.PARAM_FONT_WEIGHT, StyleUtils.stringLiteral( bold ? Font2.BOLD : Font2.NORMAL ) );
      }
      result.setShading( newFont );
    }
    if ( labelExpression != null ) {
      result.setOpacity( new Expression( labelExpression ) );
    }
    if ( linePlacement != null ) {
      result.setOverlap( new ValueChoice( linePlacement ) );
    }
    if ( pointPlacement != null ) {
      result.setOverlap( new ValueChoice( pointPlacement ) );
    }
    if ( halo != null ) {
      result.setVendorOption( halo );
    } else if ( haloColor != null || haloOpacity != null || haloRadius != null || haloColorExpression != null ) {
      // The halo gets a fill only when a color, color expression or opacity was given. For
      // example, setHaloRadius(2) alone yields a halo with radius 2.0 and no fill.
      DefaultMark halo = new DefaultMark();
      if ( haloColor != null || haloOpacity != null || haloColorExpression != null ) {
        CssFillStyle fill = new CssFillStyle();
        if ( haloColor != null ) {
          // Color and expression both write the "fill" parameter; the setters allow only one of
          // them.
          fill.setCssParameter( "fill", StyleUtils.colorLiteral( haloColor ) );
        }
        if ( haloColorExpression != null ) {
          fill.setCssParameter( "fill", new Expression( haloColorExpression ) );
        }
        if ( haloOpacity != null ) {
          fill.setCssParameter( "fill-opacity", StyleUtils.doubleLiteral( haloOpacity ) );
        }
        halo.setGeometry( fill );
      }
      if ( haloRadius != null ) {
        halo.setName( StyleUtils.doubleLiteral( haloRadius ) );
      }
      result.setVendorOption( halo );
    }
    if ( fill != null ) {
      result.setStroke( fill );
    } else if ( fillColor != null || fillOpacity != null || fillColorExpression != null ) {
      // Built the same way as the halo fill, using the "fill" and "fill-opacity" parameters.
      CssFillStyle fill = new CssFillStyle();
      if ( fillColor != null ) {
        fill.setCssParameter( "fill", StyleUtils.colorLiteral( fillColor ) );
      }
      if ( fillColorExpression != null ) {
        fill.setCssParameter( "fill", new Expression( fillColorExpression ) );
      }
      if ( fillOpacity != null ) {
        fill.setCssParameter( "fill-opacity", StyleUtils.doubleLiteral( fillOpacity ) );
      }
      result.setStroke( fill );
    }
    if ( graphic != null ) {
      result.setSource( graphic );
    }
    if ( cssParameters != null ) {
      // Custom CSS parameters are appended to the items after all typed properties, in the order
      // they were added.
      result.getRules().addAll( cssParameters );
    }
    // Unchecked cast: the result function's output is returned as T.
    return resultFunction.convert( result );
  }


}
