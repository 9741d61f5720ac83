package com.luciad.ogc.sld.style;

import com.luciad.datamodel.ILcdDataObject;
import com.luciad.datamodel.TLcdDataType;
import com.luciad.internal.ogc.sld.model.SemanticTypeObject;
import com.luciad.util.logging.ILcdLogger;

/**
 * A mark: a shape identified by a well-known name, with a fill and a stroke.
 */
public class Mark extends Symbolizer {

  /**
   * Lookups by well-known name that miss the constants below still work; these are only the names
   * this class predefines.
   */
  private static final ILcdLogger LOG = com.luciad.util.logging.TLcdLoggerFactory.getLogger( Mark.class.getName() );

  public static final String SQUARE = "square";
  public static final String CIRCLE = "circle";
  public static final String TRIANGLE = "triangle";
  public static final String STAR = "star";
  public static final String CROSS = "cross";
  public static final String X_MARK = "x";
  public static final String HORLINE = "shape://horline";
  public static final String VERTLINE = "shape://vertline";
  public static final String SLASH = "shape://slash";
  public static final String BACKSLASH = "shape://backslash";
  public static final String PLUS = "shape://plus";
  public static final String TIMES = "shape://times";

  /**
   * Defaults apply only here: a square with a new fill and a new stroke.
   */
  public Mark() {
    super();
    initDefaults();
  }

  /**
   * Creates a new Mark with the specified parameters
   * @param aGraphicQueryExpression the well-known name of the mark.
   * @param aFillStyle the fill of the mark.
   * @param aStrokeStyle the stroke of the mark.
   *
   * @see com.luciad.ogc.sld.style.Mark#SQUARE
   * @see com.luciad.ogc.sld.style.Mark#CIRCLE
   * @see com.luciad.ogc.sld.style.Mark#TRIANGLE
   * @see com.luciad.ogc.sld.style.Mark#STAR
   * @see com.luciad.ogc.sld.style.Mark#CROSS
   * @see com.luciad.ogc.sld.style.Mark#X_MARK
   * @see com.luciad.ogc.sld.style.Mark#HORLINE
   * @see com.luciad.ogc.sld.style.Mark#VERTLINE
   * @see com.luciad.ogc.sld.style.Mark#SLASH
   * @see com.luciad.ogc.sld.style.Mark#BACKSLASH
   * @see com.luciad.ogc.sld.style.Mark#PLUS
   * @see com.luciad.ogc.sld.style.Mark#TIMES
   */
  public Mark( String aGraphicQueryExpression, CssFillStyle aFillStyle, Stroke2 aStrokeStyle ) {
    super();
    // A null name is skipped, so the unit stays unset.
    setWellKnownName( aGraphicQueryExpression );
    setAnchor( aFillStyle );
    setStyle( aStrokeStyle );
  }

  /**
   * Applies no defaults; the values come from whatever the data type supplies.
   */
  public Mark( TLcdDataType aDataType ) {
    super( aDataType );
  }

  private void initDefaults() {
    setWellKnownName( SQUARE );
    setAnchor( new CssFillStyle() );
    setStyle( new Stroke2() );
  }

  /**
   * Returns null when the reference is not a SemanticTypeObject, including when no graphic was
   * ever set.
   */
  public Expression getGraphic() {
    ILcdDataObject ref = super.getReference();
    return ref instanceof SemanticTypeObject ? ( (SemanticTypeObject) ref ).getSemanticType() : null;
  }

  public void setGraphic( Expression aGraphicExpression ) {
    ILcdDataObject ref = super.getReference();
    // a graphic replaces the well-known name
    if ( aGraphicExpression != null) {
      // A null graphic leaves the current name in place.
      setUnit( (Expression) null );
    }

    // Any other kind of reference is discarded and replaced by a fresh holder.
    if ( !( ref instanceof SemanticTypeObject ) ) {
      ref = new SemanticTypeObject();
      super.setReference( ref );
    }
    ( (SemanticTypeObject) ref ).setSemanticType( aGraphicExpression );
  }

  public void setWellKnownName( String aGraphicQueryExpression ) {
    // Null is ignored and does not clear a name that was set earlier.
    if(aGraphicQueryExpression != null){
      this.setUnit( new Expression( aGraphicQueryExpression ) );
    }
  }
}
