package com.luciad.ogc.filter.model;

import com.luciad.datamodel.TLcdDataObject;
import com.luciad.datamodel.TLcdDataProperty;
import com.luciad.internal.datamodel.TLinDataObjectHelper;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * Resource IDs based operator (used in the OGC Filter model).
 *
 *
 */
public final class TLcdOGCResourceIdsOperator extends TLcdDataObject
    implements ILcdOGCCondition {

  /**
   * Data property identifier for the <code>resourceIds</code> property of <code>TLcdOGCResourceIdsOperator</code>.
   */
  private static final TLcdDataProperty IDS_PROPERTY = TLcdOGCFilterDataTypes.ResourceIdsOpType.getDeclaredProperties().get(0);

  /**
   * Creates a new <code>TLcdOGCResourceIdsOperator</code> with the specified resource IDs.
   * @param aResourceIds The specified resource IDs.
   */
  public TLcdOGCResourceIdsOperator(Collection<TLcdOGCResourceId> aResourceIds) {
    super(TLcdOGCFilterDataTypes.ResourceIdsOpType);
    // The caller's collection is copied into a new list, so later changes to it do not reach this
    // operator. A null collection throws NullPointerException here.
    setValue(IDS_PROPERTY, new ArrayList<TLcdOGCResourceId>(aResourceIds));
  }

  /**
   * Returns the resource IDs specified by this <code>TLcdOGCResourceIdsOperator</code>.
   * @return The resource IDs.
   */
  public List<TLcdOGCResourceId> getResourceIds() {
    // Unchecked cast. It holds because the constructor is the only place in this class that sets
    // the property, and it stores a list of resource IDs.
    return (List<TLcdOGCResourceId>) getValue(IDS_PROPERTY);
  }

  /**
   * Returns a string representation of this <code>TLcdOGCResourceIdsOperator</code>.
   *
   * @return the string representation.
   * @see Object#toString
   */
  public String toString() {
    // Shows only the count. Three IDs give "ResourceIdsOperator[3]".
    return "ResourceIdsOperator[" + getResourceIds().size() + "]";
  }

  /**
   * Indicates whether some other object is "equal to" this one.
   * Two instances of this class are considered equals if the values of their properties are considered equals.
   *
   * @param obj the reference object with which to compare.
   * @return {@code true} if this object is the same as the obj argument; {@code false} otherwise.
   */
  public boolean equals(Object obj) {
    return TLinDataObjectHelper.dataObjectAwareEquals(this, obj);
  }

  /**
   * Returns a hash code value for the object. The hash code of this object is based on the hash codes of its attributes,
   * and is consistent with the {@link #equals(Object) equals} method.
   *
   * @return A hash code value for this object
   */
  public int hashCode() {
    return TLinDataObjectHelper.dataObjectAwareHashCode(this);
  }
}
