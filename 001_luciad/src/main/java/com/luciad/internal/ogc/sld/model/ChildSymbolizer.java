package com.luciad.internal.ogc.sld.model;

import com.luciad.datamodel.TLcdDataProperty;
import com.luciad.datamodel.TLcdDataType;
import com.luciad.ogc.filter.model.TLcdOGCPropertyName;
import com.luciad.ogc.sld.style.SldElementBase;

import java.util.List;

/**
 * A symbolizer that groups a list of child symbolizers under one child property.
 */
public class ChildSymbolizer extends SldElementBase {

  /**
   * Index 0 and index 1 depend on the order of the addProperty calls for ChildSymbolizerType in
   * SldDataModel.
   */
  public static final TLcdDataProperty childProperty = SldDataModel.childSymbolizerType.getDeclaredProperties().get(0);
  public static final TLcdDataProperty symbolizers = SldDataModel.childSymbolizerType.getDeclaredProperties().get(1);

  public ChildSymbolizer() {
    // Binds new instances to the ChildSymbolizerType declared in SldDataModel.
    this(SldDataModel.childSymbolizerType);
  }

  public ChildSymbolizer(TLcdDataType dataType) {
    super(dataType);
  }

  /**
   * The element that acts as the child symbolizer property.
   *
   * <h4>XML information</h4>
   * <p>
   * This element corresponds to the property <code>ChildProperty</code> of the top level <code>CompositeRuleType</code> and <code>ChildSymbolizerType</code> XML complex types.<br>
   */
  public TLcdOGCPropertyName getChildProperty() {
    return (TLcdOGCPropertyName) getValue(childProperty);
  }

  /**
   * Sets the element that acts as the child symbolizer property.
   *
   * <h4>XML information</h4>
   * <p>
   * This element corresponds to the property <code>ChildProperty</code> of the top level <code>CompositeRuleType</code> and <code>ChildSymbolizerType</code> XML complex types.<br>
   */
  public void setChildProperty(TLcdOGCPropertyName aChildProperty) {
    setValue(childProperty, aChildProperty);
  }

  /**
   * A list of <code>Symbolizers</code> that are grouped in this <code>ChildSymbolizer</code>.
   *
   * <h4>XML information</h4>
   * <p>
   * The property corresponds to the element <code>Symbolizer[]</code> of the top level <code>ChildSymbolizerType</code> XML complex type.<br>
   *
   * @return The list of <code>Symbolizer</code> instances
   */
  public List<SldElementBase> getSymbolizers() {
    // The cast is unchecked; the property is declared as a LIST of symbolizerType values.
    return (List<SldElementBase>) getValue(symbolizers);
  }
}
