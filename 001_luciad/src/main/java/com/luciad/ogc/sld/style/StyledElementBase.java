/*
 * Provides rule-like accessors bound by positions 0 to 6 in SldDataTypes.ruleType: name,
 * description, data source, custom data, minimum and maximum scale, and a child list of
 * SldElementBase. When unset, the scale getters return defaults giving the range 0.0 to positive
 * infinity. The custom data accessors are package-private and untyped. The children have no setter
 * and are edited through the returned list.
 */
package com.luciad.ogc.sld.style;

import com.luciad.datamodel.TLcdDataObject;
import com.luciad.datamodel.TLcdDataProperty;
import com.luciad.datamodel.TLcdDataType;
import com.luciad.format.xml.bind.schema.TLcdXMLBuiltInDatatypeConverter;

import java.util.List;

abstract class StyledElementBase extends TLcdDataObject {

  /**
   * Positions must match the declared order of ruleType; changing that order silently rebinds
   * every accessor.
   */
  static final TLcdDataProperty nameProperty = SldDataTypes.ruleType.getDeclaredProperties().get(0);
  static final TLcdDataProperty descriptionProperty = SldDataTypes.ruleType.getDeclaredProperties().get(1);
  static final TLcdDataProperty dataSourceProperty = SldDataTypes.ruleType.getDeclaredProperties().get(2);
  static final TLcdDataProperty customDataProperty = SldDataTypes.ruleType.getDeclaredProperties().get(3);
  static final TLcdDataProperty minScaleProperty = SldDataTypes.ruleType.getDeclaredProperties().get(4);
  static final TLcdDataProperty maxScaleProperty = SldDataTypes.ruleType.getDeclaredProperties().get(5);
  static final TLcdDataProperty childrenProperty = SldDataTypes.ruleType.getDeclaredProperties().get(6);

  public StyledElementBase() {
    this(SldDataTypes.ruleType);
  }

  public StyledElementBase(TLcdDataType aDataType) {
    super(aDataType);
  }

  public String getName() {
    return (String) getValue(nameProperty);
  }

  public void setName(String aName) {
    setValue(nameProperty, aName);
  }

  public TitledDescription getDescription() {
    return (TitledDescription) getValue(descriptionProperty);
  }

  public void setDescription(TitledDescription aDescription) {
    setValue(descriptionProperty, aDescription);
  }

  public Graphic getDataSource() {
    return (Graphic) getValue(dataSourceProperty);
  }

  public void setDataSource(Graphic aDataSource) {
    setValue(dataSourceProperty, aDataSource);
  }


  Object getCustomData() {
    return getValue(customDataProperty);
  }

  void setCustomData(Object aCustomData) {
    setValue(customDataProperty, aCustomData);
  }

  public double getMinScale() {
    Double value = (Double) getValue(minScaleProperty);
    if (value == null) {
      // The default is parsed on each call, so an unset minimum gives 0.0.
      return TLcdXMLBuiltInDatatypeConverter.parseDouble("0.0");
    } else {
      return value;
    }
  }

  public void setMinScale(double value) {
    setValue(minScaleProperty, value);
  }

  public double getMaxScale() {
    Double value = (Double) getValue(maxScaleProperty);
    if (value == null) {
      // "INF" is the XML Schema lexical form of positive infinity, so an unset maximum compares
      // greater than any finite scale.
      return TLcdXMLBuiltInDatatypeConverter.parseDouble("INF");
    } else {
      return value;
    }
  }

  public void setMaxScale(double value) {
    setValue(maxScaleProperty, value);
  }

  public List<SldElementBase> getChildren() {
    // The cast is unchecked, so element types are only checked when elements are read.
    return (List<SldElementBase>) getValue(childrenProperty);
  }
}
