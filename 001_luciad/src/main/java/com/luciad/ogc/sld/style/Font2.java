package com.luciad.ogc.sld.style;

import com.luciad.datamodel.TLcdDataObject;
import com.luciad.datamodel.TLcdDataProperty;
import com.luciad.datamodel.TLcdDataType;
import com.luciad.internal.ogc.sld.model.NamedStyleObject;
import com.luciad.ogc.filter.model.ILcdOGCExpression;
import com.luciad.ogc.filter.model.TLcdOGCFilterFactory;
import com.luciad.util.logging.ILcdLogger;
import com.luciad.util.logging.TLcdLoggerFactory;

import java.util.List;
import java.util.Map;

/**
 * Definition of a font style. This is a set of CSS parameters.
 */
public class Font2 extends Rules {

  private static final ILcdLogger LOGGER = TLcdLoggerFactory.getLogger( Font2.class.getName() );

  /**
   * Entry view over the rule list, bound to this object. Both clone methods replace it because
   * field initializers do not run on a clone.
   */
  private NamedEntries cssParameters = new NamedEntries( this, PROP_RULE_LIST );

  /* Possible CSS font styles. */
  public static final String NORMAL = "normal";
  public static final String STYLE_ITALIC = "italic";
  public static final String STYLE_OBLIQUE = "oblique";
  public static final String BOLD = "bold";

  /* Supported CSS style parameters. */
  public static final String PARAM_FONT_FAMILY = "font-family";
  public static final String PARAM_FONT_SIZE = "font-size";
  public static final String PARAM_FONT_STYLE = "font-style";
  public static final String PARAM_FONT_WEIGHT = "font-weight";

  /**
   * Default font.
   */
  public Font2() {
    // Only the no-argument constructor adds defaults: family arial, normal style and weight, size
    // 10. They are placed directly as rule entries.
    initDefaults();
  }

  private void initDefaults() {
    List children = getRuleEntries();
    children.add( createParameter( "font-family", ( TLcdOGCFilterFactory.literal( "arial" ) ) ) );
    children.add( createParameter( "font-style", ( TLcdOGCFilterFactory.literal( "normal" ) ) ) );
    children.add( createParameter( "font-weight", ( TLcdOGCFilterFactory.literal( "normal" ) ) ) );
    children.add( createParameter( "font-size", ( TLcdOGCFilterFactory.literal( "10" ) ) ) );
  }


  private NamedStyleObject createParameter( String aName, ILcdOGCExpression aStyle ) {
    NamedStyleObject parameter = new NamedStyleObject();
    parameter.setName( aName );
    parameter.setStyle( new Expression( aStyle ) );
    return parameter;
  }

  /**
   * Constructs a font.
   *
   * @param aFontFamily the font family
   * @param aFontStyle  a value from one of {@link Font2#NORMAL}, {@link Font2#STYLE_ITALIC}, {@link Font2#STYLE_OBLIQUE}
   * @param aFontWeight a value from one of {@link Font2#NORMAL}, {@link Font2#BOLD}
   * @param aFontSize   the size of the font
   */
  public Font2( Expression aFontFamily, Expression aFontStyle, Expression aFontWeight, Expression aFontSize ) {
    // This constructor starts without the defaults and sets exactly the four given expressions.
    setParameter( PARAM_FONT_FAMILY, aFontFamily );
    setParameter( PARAM_FONT_STYLE, aFontStyle );
    setParameter( PARAM_FONT_WEIGHT, aFontWeight );
    setParameter( PARAM_FONT_SIZE, aFontSize );
  }

  public Font2( TLcdDataType aDataType ) {
    super( aDataType );
  }

  /**
   * Sets the parameter with the specified name and value. Unsupported names are logged and ignored.
   *
   * @param aName  the parameter name, e.g. {@code PARAM_FONT_FAMILY}
   * @param aValue the parameter value
   */
  public void setParameter( String aName, Expression aValue ) {
    // Unsupported names are only logged; nothing is stored and no exception is thrown.
    if ( isSupportedParameter( aName ) ) {
      cssParameters.setEntry( aName, aValue );
    } else {
      LOGGER.warn( aName + " is not acceptable as a CSS parameter for Font." );
    }
  }

  /**
   * Returns the parameter with the given name.
   *
   * @param aName the parameter name, e.g. {@code PARAM_FONT_FAMILY}
   * @return the parameter with the given name
   */
  public Expression getParameter( String aName ) {
    return cssParameters.getByName( aName );
  }


  protected boolean isSupportedParameter( String aName ) {
    // Names compare case-insensitively, so "Font-Size" is accepted too.
    return PARAM_FONT_FAMILY.equalsIgnoreCase( aName ) ||
           PARAM_FONT_SIZE.equalsIgnoreCase( aName ) ||
           PARAM_FONT_STYLE.equalsIgnoreCase( aName ) ||
           PARAM_FONT_WEIGHT.equalsIgnoreCase( aName );
  }

  /**
   * Sets the property value in this data object.
   *
   * @param aDataProperty The data property.
   * @param aValue        The new value of the property.
   */
  @Override
  public void setValue( TLcdDataProperty aDataProperty, Object aValue ) {
    // Every property write and read first lets the entry view react to that property, keeping it
    // in step with direct property access.
    cssParameters.invalidateOn( aDataProperty );
    super.setValue( aDataProperty, aValue );
  }

  /**
   * Returns the value of the property.
   *
   * @param aDataProperty The data property.
   * @return The value of the property.
   */
  @Override
  public Object getValue( TLcdDataProperty aDataProperty ) {
    cssParameters.invalidateOn( aDataProperty );
    return super.getValue( aDataProperty );
  }

  @Override
  public TLcdDataObject clone() {
    Font2 font2 = (Font2) super.clone();
    // Object cloning copies the field, so the clone would otherwise share an entry view bound to
    // the original. A fresh view bound to the clone replaces it.
    font2.cssParameters = new NamedEntries( font2, PROP_RULE_LIST );
    return font2;
  }

  @Override
  public TLcdDataObject clone( Map aCopiedElements ) {
    Font2 font2 = (Font2) super.clone( aCopiedElements );
    font2.cssParameters = new NamedEntries( font2, PROP_RULE_LIST );
    return font2;
  }
}
