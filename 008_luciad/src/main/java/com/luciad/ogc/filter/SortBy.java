package com.luciad.ogc.filter;

import com.luciad.datamodel.TLcdDataObject;
import com.luciad.datamodel.TLcdDataProperty;
import com.luciad.internal.datamodel.DataObjects;
import com.luciad.internal.ogc.filter.FilterConverter;
import com.luciad.internal.util.Preconditions;
import com.luciad.ogc.filter.SortSpecification;
import com.luciad.ogc.evaluator.EvaluatorContext;

import java.util.Comparator;
import java.util.List;

/**
 * Defines a list of sort properties as part of a filter encoding.
 * The sort properties are used iteratively as primary, secondary,
 * tertiary, etc. when ordering a data object list.
 */
public class SortBy extends TLcdDataObject implements SortSpecification {

  /**
   * Index 0 of sortByType holds the ordered list. Earlier entries take precedence when sorting.
   */
  private static final TLcdDataProperty sortProperties = FilterDataModel.sortByType.getDeclaredProperties().get(0);

  public SortBy() {
    super(FilterDataModel.sortByType);
  }

  /**
   * Inserts the input {@code SortProperty} at the given index position in the input list.
   * The current element at the index position and any subsequent
   * elements are shifted to the right.
   * An index equal to the size of this {@code SortBy}
   * indicates it is added at the end.
   *
   * @param aSortProperty A {@code SortProperty} object
   * @param aIndex Indicates the position in the list of sort properties where
   *               aSortProperty will be inserted. If this index is larger
   *               than the size of this {@code SortBy}, an
   *               {@link IndexOutOfBoundsException} is thrown
   */
  public void insertSortProperty(SortProperty aSortProperty, int aIndex) {
    getSortProperties().add(aIndex, aSortProperty);
  }

  /**
   * This method returns the {@link List} of {@link SortProperty}
   * instances that are contained within this {@link SortBy}
   * object.
   *
   * @return A {@link List} of {@link SortProperty}
   * instances that are contained within this {@link SortBy}
   * object.
   */
  public List<SortProperty> getSortProperties() {
    // The mutators below add to and remove from the list returned here.
    return (List<SortProperty>) getValue(sortProperties);
  }

  /**
   * Adds the specified {@code SortProperty}. The property is
   * added at the end of the list of sort properties. So, it becomes
   * the least important.
   *
   * @param aSortProperty the specified {@code SortProperty}
   */
  public void addSortProperty(SortProperty aSortProperty) {
    getSortProperties().add(aSortProperty);
  }

  /**
   * Returns the number of sort properties contained within this list.
   *
   * @return an {@code int} indicating the number of sort properties
   *         contained within this list.
   */
  public int getSortPropertyCount() {
    return getSortProperties().size();
  }

  /**
   * This method removes the param aProp from the list of sort properties
   * maintained within this class. It will return
   * true if this class originally contained aProp
   * in the list of sort properties and will return false otherwise.
   *
   * @param aProp the {@link SortProperty}
   *
   * @return true if this list of sort properties contained aProp
   *         and false otherwise.
   */
  public boolean removeSortProperty(SortProperty aProp) {
    // Removes only the first element that equals aProp under SortProperty.equals, so a distinct
    // but equal instance also matches.
    return getSortProperties().remove(aProp);
  }

  /**
   * Returns the {@code SortProperty} at the input position in the
   * sorted list.
   *
   * @param aIndex the input index position
   * @return the {@code SortProperty} at the position of index.
   */
  public SortProperty getSortProperty(int aIndex) {
    return getSortProperties().get(aIndex);
  }

  @Override
  public boolean equals(Object obj) {
    return DataObjects.areEqual(this, obj);
  }

  @Override
  public int hashCode() {
    return DataObjects.hashCodeOf(this);
  }

  @Override
  public String toString() {
    // Appends the list's own toString, with each entry printed by SortProperty.toString.
    return "SortBy" + getSortProperties();
  }

  public static SortBy ascending(PropertyName aPropertyName) {
    // Short form of create with ASCENDING.
    return create(aPropertyName, SortProperty.ASCENDING);
  }

  /**
   * Creates a SortBy filter that sorts on the property given by the property name expression and sort order.
   */
  public static SortBy create(PropertyName aPropertyName, int aSortOrder) {
    // Only 1 (ASCENDING) and 2 (DESCENDING) pass. Any other order, such as 0, is rejected before a
    // SortBy is built.
    Preconditions.checkArgument(aSortOrder == SortProperty.ASCENDING || aSortOrder == SortProperty.DESCENDING,
        () -> "The sort order must be TLcdOGCSortProperty.ASC or TLcdOGCSortProperty.DESC. Got [" + aSortOrder + "] instead.");
    SortBy sortBy = new SortBy();
    sortBy.addSortProperty(new SortProperty(aPropertyName, aSortOrder));
    return sortBy;
  }

  public final SortBy thenAscending(PropertyName aPropertyName) {
    return andThen(aPropertyName, SortProperty.ASCENDING);
  }

  /**
   * Creates a SortBy filter that first sorts on the current filter, and when there is some overlap, sorts on the property given
   * by the property name expression and sort order.
   *
   * @return a new result sort filter.
   */
  public final SortBy andThen(PropertyName aPropertyName, int aSortOrder) {
    // create runs first, so an invalid order is rejected before anything is built. This SortBy is
    // never changed.
    SortBy newSort = create(aPropertyName, aSortOrder);
    SortBy result = new SortBy();
    // Existing properties come first, so they stay primary. For example, sorting by A followed by
    // andThen(B, DESCENDING) gives [A, B|DESC]. The SortProperty instances are shared between this
    // and the result, not copied.
    result.getSortProperties().addAll(this.getSortProperties());
    result.getSortProperties().addAll(newSort.getSortProperties());
    return result;
  }

  /**
   * Creates a comparator that compares objects based on this sort filter.
   *
   * @param aContext EvaluatorContext that is used to resolve a property name to a value for each data object.
   */
  public final Comparator<Object> comparator(EvaluatorContext aContext) {
    // Only the context's resolver is used to read property values.
    return FilterConverter.createSortComparator(this, aContext.getResolver());
  }

}
