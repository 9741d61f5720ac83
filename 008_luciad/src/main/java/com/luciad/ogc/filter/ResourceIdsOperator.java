/*
 * Holds a list of DateFunction entries in the single declared property of resourceIdsOpType; the
 * list is set only at construction, since the class has no setter.
 */
package com.luciad.ogc.filter;

import com.luciad.datamodel.TLcdDataObject;
import com.luciad.datamodel.TLcdDataProperty;
import com.luciad.internal.datamodel.DataObjects;
import com.luciad.ogc.filter.Condition;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * An operator that holds a list of resource ids.
 */
public final class ResourceIdsOperator extends TLcdDataObject implements Condition {

  private static final TLcdDataProperty resourceIds = FilterDataModel.resourceIdsOpType.getDeclaredProperties().get(0);


  public ResourceIdsOperator(Collection<DateFunction> resourceIds) {
    super(FilterDataModel.resourceIdsOpType);
    // Copies the argument into a new ArrayList, so later changes to the caller's collection do not
    // reach this operator; a null collection throws NullPointerException here.
    setValue(ResourceIdsOperator.resourceIds, new ArrayList<>(resourceIds));
  }

  public List<DateFunction> getResourceIds() {
    return (List<DateFunction>) getValue(resourceIds);
  }


  @Override
  public String toString() {
    // Shows only the count of ids; for example, three ids print ResourceIdsOperator[3].
    return "ResourceIdsOperator[" + getResourceIds().size() + ']';
  }

  @Override
  public boolean equals(Object obj) {
    return DataObjects.areEqual(this, obj);
  }

  @Override
  public int hashCode() {
    return DataObjects.hashCodeOf(this);
  }
}
