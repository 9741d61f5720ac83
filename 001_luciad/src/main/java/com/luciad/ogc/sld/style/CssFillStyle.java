package com.luciad.ogc.sld.style;

import com.luciad.datamodel.TLcdDataObject;
import com.luciad.datamodel.TLcdDataProperty;
import com.luciad.datamodel.TLcdDataType;
import com.luciad.ogc.filter.model.TLcdOGCFilterFactory;

import java.util.Map;

/**
 * Wrapper class for the "Fill" element that uses
 * css-parameters.
 */
public class CssFillStyle extends Layer {

  public static final String FILL_PARAMETER_NAME = "fill";
  public static final String FILL_OPACITY_PARAMETER_NAME = "fill-opacity";

  /**
   * The field initializer runs before any constructor body, so initDefaults can already write
   * entries.
   */
  private NamedEntries cssParameters = new NamedEntries(this, PROP_ENTRIES);

  public CssFillStyle() {
    initDefaults();
  }

  /**
   * Only the no-argument constructor applies these defaults.
   */
  private void initDefaults() {
    // set default fill at grey
    setCssParameter(FILL_PARAMETER_NAME, new Expression(TLcdOGCFilterFactory.literal("#808080")));
    // set default fill-opacity at 1.0 (opaque)
    setCssParameter(FILL_OPACITY_PARAMETER_NAME, new Expression(TLcdOGCFilterFactory.literal(1.0f)));
  }

  /**
   * Create a CssFillStyle with the given graphic and css parameters.
   * @param aLayerItem The graphic to use.
   * @param aFillExpr The fillExpression.
   * @param aFillOpacity The fillOpacityExpression.
   */
  public CssFillStyle(Graphic aLayerItem, Expression aFillExpr, Expression aFillOpacity) {
    // initDefaults is not called here, so only the given values are set.
    setLayerItem(aLayerItem);
    setCssParameter(FILL_PARAMETER_NAME, aFillExpr);
    setCssParameter(FILL_OPACITY_PARAMETER_NAME, aFillOpacity);
  }

  public CssFillStyle(TLcdDataType aType) {
    super(aType);
  }

  /**
   * Set one of the Css parameters of this fill (one of fill or fill-opacity)
   *
   * @param aCssParameterName One of 'fill' or 'fill-opacity'.
   * @param aCssParameterExpression The value to set.
   */
  public void setCssParameter(String aCssParameterName, Expression aCssParameterExpression) {
    // Matching is case-insensitive, e.g. "FILL" is accepted. The entry is stored under the name as
    // passed, not lower-cased. A null name throws NullPointerException.
    if (!isCssParameter(aCssParameterName.toLowerCase())) {
      throw new IllegalArgumentException(aCssParameterName + " is not acceptable as a CSS parameter for Fills.");
    }
    cssParameters.setEntry(aCssParameterName, aCssParameterExpression);
  }

  /**
   * Retrieve the value of one of the Css parameters of this fill (one of fill or fill-opacity)
   *
   * @param aCssParameterName One of 'fill' or 'fill-opacity'.
   * @return The value of the css parameter.
   */
  public Expression getCssParameter(String aCssParameterName) {
    return cssParameters.getByName(aCssParameterName);
  }

  @Override
  public void setValue(TLcdDataProperty aProperty, Object aValue) {
    // The named-entry view is invalidated for aProperty on each direct write or read. It then
    // reflects values set through the generic data-object API.
    cssParameters.invalidateOn(aProperty);
    super.setValue(aProperty, aValue);
  }

  @Override
  public Object getValue(TLcdDataProperty aProperty) {
    cssParameters.invalidateOn(aProperty);
    return super.getValue(aProperty);
  }

  protected boolean isCssParameter(String aCssParameterName) {
    return FILL_PARAMETER_NAME.equalsIgnoreCase(aCssParameterName) ||
           FILL_OPACITY_PARAMETER_NAME.equalsIgnoreCase(aCssParameterName);
  }

  @Override
  public TLcdDataObject clone() {
    CssFillStyle dataObject = (CssFillStyle) super.clone();
    // The copy gets its own view bound to itself. Keeping the original's view would read and write
    // the source object's entries.
    dataObject.cssParameters = new NamedEntries(dataObject, PROP_ENTRIES);
    return dataObject;
  }

  @Override
  public TLcdDataObject clone(Map aClones) {
    CssFillStyle dataObject = (CssFillStyle) super.clone(aClones);
    dataObject.cssParameters = new NamedEntries(dataObject, PROP_ENTRIES);
    return dataObject;
  }
}
