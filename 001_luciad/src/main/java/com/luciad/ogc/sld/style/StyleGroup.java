package com.luciad.ogc.sld.style;

import com.luciad.datamodel.TLcdDataProperty;
import com.luciad.datamodel.TLcdDataType;

import java.util.List;

/**
 * Extends SldElementBase, so its declared properties come on top of those SldElementBase brings.
 */
abstract class StyleGroup extends com.luciad.ogc.sld.style.SldElementBase {

  /**
   * Indices count only the properties declared on pointSymbolizerType itself, not inherited ones,
   * and must follow its order.
   */
  static final TLcdDataProperty sourceProperty = SldDataTypes.pointSymbolizerType.getDeclaredProperties().get(0);

  static final TLcdDataProperty legendProperty = SldDataTypes.pointSymbolizerType.getDeclaredProperties().get(1);

  static final TLcdDataProperty itemsProperty = SldDataTypes.pointSymbolizerType.getDeclaredProperties().get(2);

  /**
   * Binds to pointSymbolizerType, the type these constants come from.
   */
  public StyleGroup() {
    this(SldDataTypes.pointSymbolizerType);
  }

  /**
   * aType must carry the properties of pointSymbolizerType for the constants above to apply.
   */
  public StyleGroup(TLcdDataType aType) {
    super(aType);
  }

  /**
   * Retrieves the value of property {@code "source"}.
   *
   * @return the value of property {@code "source"}. {@code null} means that this object doesn't contain a value for property {@code "source"}.
   */
  public Geometry getSource() {
    return (Geometry) getValue(sourceProperty);
  }

  /**
   * Sets the value of property {@code "source"} to {@code aSource}.
   * <p/>
   * If {@code aSource} is {@code null}, property {@code source} will be removed from this object.
   *
   * @param aSource the new value for property {@code "source"}, or {@code null}.
   */
  public void setSource(Geometry aSource) {
    setValue(sourceProperty, aSource);
  }

  /**
   * Retrieves the value of property {@code "legend"}.
   *
   * @return the value of property {@code "legend"}. {@code null} means that this object doesn't contain a value for property {@code "legend"}.
   */
  public Graphic getLegend() {
    return (Graphic) getValue(legendProperty);
  }

  /**
   * Sets the value of property {@code "legend"} to {@code aLegend}.
   * <p/>
   * If {@code aLegend} is {@code null}, property {@code legend} will be removed from this object.
   *
   * @param aLegend the new value for property {@code "legend"}, or {@code null}.
   */
  public void setLegend(Graphic aLegend) {
    setValue(legendProperty, aLegend);
  }

  /**
   * Holds value for property {@code items}.
   *
   * @return the list of values, never {@code null}.
   */
  public List<CssParameter> getItems() {
    // Unchecked cast. Element types are not verified here, so a wrong element fails only when it
    // is read as CssParameter.
    return (List<CssParameter>) getValue(itemsProperty);
  }
}
