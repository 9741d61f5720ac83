package com.luciad.ogc.sld.style;

import com.luciad.datamodel.ILcdDataObject;
import com.luciad.datamodel.TLcdDataObject;
import com.luciad.datamodel.TLcdDataProperty;
import com.luciad.datamodel.TLcdDataType;

import java.util.List;

/**
 * Typed view over SldDataTypes.graphicType. Each accessor reads or writes one declared property of
 * that type.
 */
abstract class StyleContainer extends TLcdDataObject {

  /**
   * Properties are looked up by position, so indices 0 to 4 must follow the declaration order in
   * graphicType. Reordering that type silently rebinds every accessor here.
   */
  static final TLcdDataProperty childrenProperty = SldDataTypes.graphicType.getDeclaredProperties().get(0);

  static final TLcdDataProperty fillProperty = SldDataTypes.graphicType.getDeclaredProperties().get(1);

  static final TLcdDataProperty strokeProperty = SldDataTypes.graphicType.getDeclaredProperties().get(2);

  static final TLcdDataProperty labelProperty = SldDataTypes.graphicType.getDeclaredProperties().get(3);

  static final TLcdDataProperty ruleProperty = SldDataTypes.graphicType.getDeclaredProperties().get(4);

  /**
   * Binds instances to graphicType, the type the property constants above are taken from.
   */
  public StyleContainer() {
    this(SldDataTypes.graphicType);
  }

  /**
   * aType must carry the properties of graphicType, since the constants above are resolved against
   * that type.
   */
  public StyleContainer(TLcdDataType aType) {
    super(aType);
  }

  /**
   * Holds value for property {@code children}.
   *
   * @return the list of values, never {@code null}.
   */
  public List<ILcdDataObject> getChildren() {
    // Unchecked cast. Element types are not checked here, so a wrong element fails only when it is
    // read as ILcdDataObject.
    return (List<ILcdDataObject>) getValue(childrenProperty);
  }

  /**
   * Retrieves the value of property {@code "fill"}.
   *
   * @return the value of property {@code "fill"}. {@code null} means that this object doesn't contain a value for property {@code "fill"}.
   */
  public Expression getFill() {
    return (Expression) getValue(fillProperty);
  }

  /**
   * Sets the value of property {@code "fill"} to {@code aFill}.
   * <p/>
   * If {@code aFill} is {@code null}, property {@code fill} will be removed from this object.
   *
   * @param aFill the new value for property {@code "fill"}, or {@code null}.
   */
  public void setFill(Expression aFill) {
    setValue(fillProperty, aFill);
  }

  /**
   * Retrieves the value of property {@code "stroke"}.
   *
   * @return the value of property {@code "stroke"}. {@code null} means that this object doesn't contain a value for property {@code "stroke"}.
   */
  public Expression getStroke() {
    return (Expression) getValue(strokeProperty);
  }

  /**
   * Sets the value of property {@code "stroke"} to {@code aStroke}.
   * <p/>
   * If {@code aStroke} is {@code null}, property {@code stroke} will be removed from this object.
   *
   * @param aStroke the new value for property {@code "stroke"}, or {@code null}.
   */
  public void setStroke(Expression aStroke) {
    setValue(strokeProperty, aStroke);
  }

  /**
   * Retrieves the value of property {@code "label"}.
   *
   * @return the value of property {@code "label"}. {@code null} means that this object doesn't contain a value for property {@code "label"}.
   */
  public Expression getLabel() {
    return (Expression) getValue(labelProperty);
  }

  /**
   * Sets the value of property {@code "label"} to {@code aLabel}.
   * <p/>
   * If {@code aLabel} is {@code null}, property {@code label} will be removed from this object.
   *
   * @param aLabel the new value for property {@code "label"}, or {@code null}.
   */
  public void setLabel(Expression aLabel) {
    setValue(labelProperty, aLabel);
  }

  /**
   * Retrieves the value of property {@code "rule"}.
   *
   * @return the value of property {@code "rule"}. {@code null} means that this object doesn't contain a value for property {@code "rule"}.
   */
  public OpacityRange getRule() {
    return (OpacityRange) getValue(ruleProperty);
  }

  /**
   * Sets the value of property {@code "rule"} to {@code aRule}.
   * <p/>
   * If {@code aRule} is {@code null}, property {@code rule} will be removed from this object.
   *
   * @param aRule the new value for property {@code "rule"}, or {@code null}.
   */
  public void setRule(OpacityRange aRule) {
    setValue(ruleProperty, aRule);
  }
}
