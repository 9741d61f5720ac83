package com.luciad.ogc.filter.model;

import com.luciad.datamodel.TLcdDataObject;
import com.luciad.datamodel.TLcdDataProperty;
import com.luciad.internal.datamodel.TLinDataObjectHelper;
import com.luciad.ogc.filter.evaluator.TLcdOGCFilterContext;
import com.luciad.ogc.filter.evaluator.TLcdOGCFilterEvaluator;
import com.luciad.util.ILcdDynamicFilter;

import java.util.List;

/**
 * Representation of data structure of OGC Filter, an XML document.
 * <p>
 * The filter is either represented by a condition, or by a list of object/feature ids.
 * Mixing a condition with ids, or object ids with feature ids, is rejected with an
 * {@code UnsupportedOperationException}.
 * This condition is of the type {@link ILcdOGCCondition ILcdOGCCondition}.
 * </p>
 * <p>
 * Syntax:
 * </p>
 * <pre>
 * {@code
 *   <ogc:Filter>
 *      {@link ILcdOGCCondition ILcdOGCCondition}
 *   </ogc:Filter>
 * }
 * </pre>
 */
public class TLcdOGCFilter extends TLcdDataObject implements ILcdGenericExpression {
  /**
   * Indices 0 to 2 must follow the declared property order of FilterType; reordering that type
   * makes these casts pick the wrong property.
   */
  private static final TLcdDataProperty CONDITION_PROPERTY = TLcdOGCFilterDataTypes.FilterType.getDeclaredProperties().get(0);
  private static final TLcdDataProperty OBJECT_IDS_PROPERTY = TLcdOGCFilterDataTypes.FilterType.getDeclaredProperties().get(1);
  private static final TLcdDataProperty FEATURE_IDS_PROPERTY = TLcdOGCFilterDataTypes.FilterType.getDeclaredProperties().get(2);

  /**
   * Constructs a new, empty <code>TLcdOGCFilter</code>.
   */
  public TLcdOGCFilter() {
    super(TLcdOGCFilterDataTypes.FilterType);
  }

  /**
   * Constructs an OGC filter based on a list of object ids.
   *
   * @param aIds the ids for this filter
   */
  public TLcdOGCFilter(String[] aIds) {
    this();
    // An empty array gives an empty filter, and a null array fails here. Only object ids are
    // added, so the mixing checks cannot fail.
    for (int i = 0; i < aIds.length; i++) {
      addObjectId(aIds[i]);
    }
  }

  /**
   * Constructs a new <code>TLcdOGCFilter</code> containing the given condition.
   *
   * @param aCondition the tree representing the condition for this OGCFilter.
   */
  public TLcdOGCFilter(ILcdOGCCondition aCondition) {
    this();
    setCondition(aCondition);
  }

  /*
   * Basic methods related to ObjectId's.
   */

  /**
   * Removes the given object id.
   *
   * @param aId The object id to remove
   * @return <code>true</code> if the collection of object ids changed as a result of the call
   */
  public boolean removeObjectId(String aId) {
    // Removing never needs the mixing checks because it cannot create a mix.
    return getObjectIds().remove(aId);
  }

  /**
   * Inserts the given object id at the given index.
   *
   * @param aId    The object id to insert at the given index.
   * @param aIndex The index to which the object id will be added
   */
  public void insertObjectIdAt(String aId, int aIndex) {
    getObjectIds().add(aIndex, aId);
    // The checks run after the insert, so when one throws, the offending id is already in the
    // list.
    checkConditionAndIdsNotMixed();
    checkObjectAndFeatureIdsNotMixed();
  }

  /*
   * Basic methods related to FeatureId's.
   */

  /**
   * Adds the given feature id to the list of feature ids.
   *
   * @param aId The FeatureID to be added to the list of FeatureIDs.
   */
  public void addFeatureId(String aId) {
    getFeatureIds().add(aId);
    checkConditionAndIdsNotMixed();
    checkObjectAndFeatureIdsNotMixed();
  }

  /**
   * Returns the feature id at the given index
   *
   * @param index The index of the FeatureId
   * @return The FeatureId at the given index
   */
  public String getFeatureId(int index) {
    return getFeatureIds().get(index);
  }

  /**
   * Returns the size of the feature ids list
   *
   * @return the size of the feature ids list
   */
  public int getFeatureIdCount() {
    return getFeatureIds().size();
  }

  /**
   * Removes the given feature id from the collection of feature ids.
   *
   * @param aId The feature id to remove
   * @return <code>true</code> if the collection of feature ids changed as a result of the call
   */
  public boolean removeFeatureId(String aId) {
    return getFeatureIds().remove(aId);
  }

  /**
   * Inserts the given feature id at the given index.
   *
   * @param aId    The feature id to insert at the given index.
   * @param aIndex The index to which the feature id will be added
   */
  public void insertFeatureIdAt(String aId, int aIndex) {
    // As with object ids, the id is already stored when a mixing check throws.
    getFeatureIds().add(aIndex, aId);
    checkConditionAndIdsNotMixed();
    checkObjectAndFeatureIdsNotMixed();
  }

  /**
   * Returns the list of feature ids associated with this <code>TLcdOGCFilter</code>
   *
   * @return A modifiable list of feature ids. The elements in this list are <code>String</code>.
   */
  public List<String> getFeatureIds() {
    // The stored list itself is returned. Adding to it directly skips both mixing checks.
    return (List<String>) getValue(FEATURE_IDS_PROPERTY);
  }

  /**
   * Adds the given object id to the list of object ids.
   *
   * @param aId The ObjectID to be added to the list of ObjectIDs.
   */
  public void addObjectId(String aId) {
    getObjectIds().add(aId);
    checkConditionAndIdsNotMixed();
    checkObjectAndFeatureIdsNotMixed();
  }

  /**
   * Returns the object id at the given index
   *
   * @param index The index of the ObjectId
   * @return The ObjectId at the given index
   */
  public String getObjectId(int index) {
    return getObjectIds().get(index);
  }

  /**
   * Returns the size of the object ids list
   *
   * @return the size of the object ids list
   */
  public int getObjectIdCount() {
    return getObjectIds().size();
  }

  /**
   * Returns the <code>ILcdOGCCondition</code> associated with this <code>TLcdOGCFilter</code>.
   *
   * @return the tree representing the condition for this OGCFilter.
   */
  public ILcdOGCCondition getCondition() {
    return (ILcdOGCCondition) getValue(CONDITION_PROPERTY);
  }

  /**
   * Replace this Filter's condition with a new expression.
   *
   * @param aCondition tree representing the condition for this OGCFilter.
   */
  public void setCondition(ILcdOGCCondition aCondition) {
    // The condition is stored before the check, so a rejected condition stays set. Only the
    // condition-versus-ids rule can be broken here.
    setValue(CONDITION_PROPERTY, aCondition);
    checkConditionAndIdsNotMixed();
  }

  /**
   * Returns the list of object ids associated with this <code>TLcdOGCFilter</code>
   *
   * @return A modifiable list of object ids. The elements in this list are <code>String</code>.
   */
  public List<String> getObjectIds() {
    // The stored list itself is returned. Adding to it directly skips both mixing checks.
    return (List<String>) getValue(OBJECT_IDS_PROPERTY);
  }

  private void checkConditionAndIdsNotMixed() {
    ILcdOGCCondition condition = getCondition();
    // Ids of either kind count, so one object id or one feature id is enough to conflict with a
    // condition.
    int idCount = getFeatureIdCount() + getObjectIdCount();
    if (condition != null && idCount > 0) {
      throw new UnsupportedOperationException("A TLcdOGCFilter should either have one condition, " +
                                              "or filter on IDs. Mixing a condition with id-based filtering is not supported");
    }
  }

  private void checkObjectAndFeatureIdsNotMixed() {
    // Either list may be non-empty, but not both at once.
    if (getObjectIdCount() != 0 && getFeatureIdCount() != 0) {
      throw new UnsupportedOperationException("A TLcdOGCFilter cannot mix object ids and feature ids.");
    }
  }

  /**
   * Returns a dynamic filter that accepts the objects for which this filter evaluates to {@code true}.
   *
   * @param aFilterContext the expression context to use
   * @return a dynamic filter for this {@code TLcdOGCFilter}
   */
  public final ILcdDynamicFilter asPredicate(TLcdOGCFilterContext aFilterContext) {
    // Builds a fresh evaluator per call, and the filter is built from this object as it is now.
    return new TLcdOGCFilterEvaluator().buildFilter(this, aFilterContext);
  }

  @Override
  public boolean equals(Object obj) {
    return TLinDataObjectHelper.dataObjectAwareEquals(this, obj);
  }

  @Override
  public int hashCode() {
    return TLinDataObjectHelper.dataObjectAwareHashCode(this);
  }

  @Override
  public String toString() {
    String r = "TLcdOGCFilter{";

    // The condition is printed instead of ids. The mixing rules keep ids empty whenever a
    // condition is set.
    if (getCondition() != null) {
      r += getCondition();
    } else {
      // The null checks guard the list reads. An empty filter prints as "TLcdOGCFilter{}".
      if (getObjectIds() != null && !getObjectIds().isEmpty()) {
        r += "object ids: " + getObjectIds();
      } else if (getFeatureIds() != null && !getFeatureIds().isEmpty()) {
        r += "feature ids: " + getFeatureIds();
      }
    }
    r += "}";
    return r;
  }
}
