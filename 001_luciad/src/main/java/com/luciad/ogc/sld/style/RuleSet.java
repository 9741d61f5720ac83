package com.luciad.ogc.sld.style;

import com.luciad.datamodel.TLcdDataProperty;
import com.luciad.datamodel.TLcdDataType;

import java.util.List;

/**
 * Extends SldElementBase rather than TLcdDataObject, so these four properties come on top of
 * whatever SldElementBase brings.
 */
abstract class RuleSet extends com.luciad.ogc.sld.style.SldElementBase {

  /**
   * getDeclaredProperties leaves out inherited properties. So indices 0 to 3 count only what
   * lineSymbolizerType itself declares, and must follow its order.
   */
  static final TLcdDataProperty sourceProperty = SldDataTypes.lineSymbolizerType.getDeclaredProperties().get(0);

  static final TLcdDataProperty descriptorProperty = SldDataTypes.lineSymbolizerType.getDeclaredProperties().get(1);

  static final TLcdDataProperty titleProperty = SldDataTypes.lineSymbolizerType.getDeclaredProperties().get(2);

  static final TLcdDataProperty itemsProperty = SldDataTypes.lineSymbolizerType.getDeclaredProperties().get(3);

  /**
   * Binds to lineSymbolizerType, the type these constants come from.
   */
  public RuleSet() {
    this(SldDataTypes.lineSymbolizerType);
  }

  /**
   * aType must carry the properties of lineSymbolizerType for the constants above to apply.
   */
  public RuleSet(TLcdDataType aType) {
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
   * Retrieves the value of property {@code "descriptor"}.
   *
   * @return the value of property {@code "descriptor"}. {@code null} means that this object doesn't contain a value for property {@code "descriptor"}.
   */
  public Stroke2 getDescriptor() {
    return (Stroke2) getValue(descriptorProperty);
  }

  /**
   * Sets the value of property {@code "descriptor"} to {@code aDescriptor}.
   * <p/>
   * If {@code aDescriptor} is {@code null}, property {@code descriptor} will be removed from this object.
   *
   * @param aDescriptor the new value for property {@code "descriptor"}, or {@code null}.
   */
  public void setDescriptor(Stroke2 aDescriptor) {
    setValue(descriptorProperty, aDescriptor);
  }

  /**
   * Retrieves the value of property {@code "title"}.
   *
   * @return the value of property {@code "title"}. {@code null} means that this object doesn't contain a value for property {@code "title"}.
   */
  public Expression getTitle() {
    return (Expression) getValue(titleProperty);
  }

  /**
   * Sets the value of property {@code "title"} to {@code aTitle}.
   * <p/>
   * If {@code aTitle} is {@code null}, property {@code title} will be removed from this object.
   *
   * @param aTitle the new value for property {@code "title"}, or {@code null}.
   */
  public void setTitle(Expression aTitle) {
    setValue(titleProperty, aTitle);
  }

  /**
   * Holds value for property {@code items}.
   *
   * @return the list of values, never {@code null}.
   */
  public List<CssParameter> getItems() {
    // Unchecked cast. Elements are not verified as CssParameter until they are read.
    return (List<CssParameter>) getValue(itemsProperty);
  }
}
