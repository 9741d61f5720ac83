/*
 * Wraps a data object typed by SldDataTypes.variableOnlineResourceType and reads or writes its
 * first declared property as an Expression.
 */
package com.luciad.internal.ogc.sld.model;

import com.luciad.datamodel.TLcdDataObject;
import com.luciad.datamodel.TLcdDataProperty;
import com.luciad.datamodel.TLcdDataType;
import com.luciad.ogc.sld.style.Expression;
import com.luciad.ogc.sld.style.SldDataTypes;

public class SemanticTypeObject extends TLcdDataObject {

  /**
   * Taken by position 0, so it depends on the declaration order of variableOnlineResourceType.
   */
  static final TLcdDataProperty semanticTypeProperty = SldDataTypes.variableOnlineResourceType.getDeclaredProperties().get(0);

  public SemanticTypeObject() {
    this(SldDataTypes.variableOnlineResourceType);
  }

  public SemanticTypeObject(TLcdDataType dataType) {
    super(dataType);
  }

  public Expression getSemanticType() {
    return (Expression) getValue(semanticTypeProperty);
  }

  public void setSemanticType(Expression style) {
    setValue(semanticTypeProperty, style);
  }

}
