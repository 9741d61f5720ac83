/*
 * Gives typed access to the properties of AbstractAdhocQueryExpressionType. It stores aliases,
 * type names and the projection, selection and sorting clauses as values of the underlying data
 * object. It inherits the handle property from TLinOGCAbstractQueryExpression.
 */
package com.luciad.internal.ogc.filter.model;

import com.luciad.datamodel.TLcdDataProperty;
import com.luciad.datamodel.TLcdDataType;
import com.luciad.ogc.filter.model.TLcdOGCFilterDataTypes;

import java.util.List;

import javax.xml.namespace.QName;

public class TLinOGCAbstractAdhocQueryExpression extends TLinOGCAbstractQueryExpression {

  /**
   * The property constants are picked by position, indices 0 to 4, from the type's declared
   * properties, so they stay correct only while that declaration order is unchanged.
   */
  public static final TLcdDataProperty ALIASES_PROPERTY = TLcdOGCFilterDataTypes.AbstractAdhocQueryExpressionType.getDeclaredProperties().get(0);
  public static final TLcdDataProperty TYPE_NAMES_PROPERTY = TLcdOGCFilterDataTypes.AbstractAdhocQueryExpressionType.getDeclaredProperties().get(1);
  public static final TLcdDataProperty ABSTRACT_PROJECTION_CLAUSE_PROPERTY = TLcdOGCFilterDataTypes.AbstractAdhocQueryExpressionType.getDeclaredProperties().get(2);
  public static final TLcdDataProperty ABSTRACT_SELECTION_CLAUSE_PROPERTY = TLcdOGCFilterDataTypes.AbstractAdhocQueryExpressionType.getDeclaredProperties().get(3);
  public static final TLcdDataProperty ABSTRACT_SORTING_CLAUSE_PROPERTY = TLcdOGCFilterDataTypes.AbstractAdhocQueryExpressionType.getDeclaredProperties().get(4);

  public TLinOGCAbstractAdhocQueryExpression() {
    this(TLcdOGCFilterDataTypes.AbstractAdhocQueryExpressionType);
  }

  /**
   * Subclasses pass their own data type here; the no-argument constructor uses
   * AbstractAdhocQueryExpressionType itself.
   */
  public TLinOGCAbstractAdhocQueryExpression(TLcdDataType aType) {
    super(aType);
  }

  public List<String> getAliases() {
    // The cast is unchecked: whatever value is stored under the property is returned as a
    // List<String> without inspecting its elements.
    return (List<String>) getValue(ALIASES_PROPERTY);
  }

  public void setAliases(List<String> aValue) {
    setValue(ALIASES_PROPERTY, aValue);
  }

  public List<QName> getTypeNames() {
    return (List<QName>) getValue(TYPE_NAMES_PROPERTY);
  }

  public void setTypeNames(List<QName> aValue) {
    setValue(TYPE_NAMES_PROPERTY, aValue);
  }

  /**
   * The projection clause has only a getter in this class.
   */
  public List<Object> getAbstractProjectionClause() {
    return (List<Object>) getValue(ABSTRACT_PROJECTION_CLAUSE_PROPERTY);
  }

  /**
   * The selection and sorting clauses are typed as Object, so callers must cast to the concrete
   * class stored under the property.
   */
  public Object getAbstractSelectionClause() {
    return getValue(ABSTRACT_SELECTION_CLAUSE_PROPERTY);
  }

  public void setAbstractSelectionClause(Object aValue) {
    setValue(ABSTRACT_SELECTION_CLAUSE_PROPERTY, aValue);
  }

  public Object getAbstractSortingClause() {
    return getValue(ABSTRACT_SORTING_CLAUSE_PROPERTY);
  }

  public void setAbstractSortingClause(Object aValue) {
    setValue(ABSTRACT_SORTING_CLAUSE_PROPERTY, aValue);
  }
}
