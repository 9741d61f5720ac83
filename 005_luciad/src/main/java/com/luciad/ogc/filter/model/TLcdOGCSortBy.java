package com.luciad.ogc.filter.model;

import com.luciad.datamodel.TLcdDataObject;
import com.luciad.datamodel.TLcdDataProperty;
import com.luciad.internal.datamodel.TLinDataObjectHelper;
import com.luciad.internal.ogc.filter.TLinOGCFilterUtil;
import com.luciad.internal.util.TLinCheck;
import com.luciad.ogc.filter.evaluator.TLcdOGCFilterContext;

import java.util.Comparator;
import java.util.List;

/**
 * Java representation of a SortBy element in an OGC filter.<p>
 *
 * Sorting instances can be created using the method <code>comparing(sortProperty)</code>, additional <code>TLcdOGCSortProperty</code>
 * can be added using the method <code>thenComparing(sortProperty)</code>.</p>
 *
 *
 */
public class TLcdOGCSortBy extends TLcdDataObject
    implements ILcdOGCSortBy {

  /**
   * Holds the ordered list of sort properties, at position 0 of SortByType's declared properties.
   * Every accessor below works on this one list.
   */
  private static final TLcdDataProperty sortPropertiesProperty = TLcdOGCFilterDataTypes.SortByType.getDeclaredProperties().get(0);

  /**
   * Creates a new TLcdOGCSortBy.
   */
  public TLcdOGCSortBy() {
    super(TLcdOGCFilterDataTypes.SortByType);
  }


  /**
   * Inserts a sort property at the specified position.
   *
   * @param aSortProperty The sort property to insert.
   * @param aIndex        The specified index.
   */
  public void insertSortPropertyAt(TLcdOGCSortProperty aSortProperty, int aIndex) {
    // aIndex must be between 0 and the current count, inclusive. Otherwise the list throws
    // IndexOutOfBoundsException.
    getSortProperties().add(aIndex, aSortProperty);
  }

  /**
   * Returns all the sort properties for this <code>TLcdOGCSortBy</code> instance.
   * @return A modifiable list of sort properties.
   */
  public List<TLcdOGCSortProperty> getSortProperties() {
    return (List<TLcdOGCSortProperty>) getValue(sortPropertiesProperty);
  }

  /**
   * Adds a new sort property to this <code>TLcdOGCSortBy</code> instance.
   *
   * @param aSortProperty The new sort property to add.
   */
  public void addSortProperty(TLcdOGCSortProperty aSortProperty) {
    getSortProperties().add(aSortProperty);
  }


  /**
   * Returns the number of sort properties for this <code>TLcdOGCSortBy</code> instance.
   * @return The number of properties.
   */
  public int getSortPropertyCount() {
    return getSortProperties().size();
  }

  /**
   * Removes the given sort property from this <code>TLcdOGCSortBy</code> instance.
   *
   * @param aSortProperty The sort property to remove.
   *
   * @return true if the sort property was successfully removed, false otherwise.
   */
  public boolean removeSortProperty(TLcdOGCSortProperty aSortProperty) {
    // Matching uses the value-based equals of TLcdOGCSortProperty. An equal but distinct instance
    // is removed too.
    return getSortProperties().remove(aSortProperty);
  }


  /**
   * Returns the sort property at the specified index.
   *
   * @param aIndex The specified index.
   *
   * @return The property.
   */
  public TLcdOGCSortProperty getSortProperty(int aIndex) {
    return getSortProperties().get(aIndex);
  }

  /**
   * Indicates whether some other object is "equal to" this one.
   * Two instances of this class are considered equals if the values of their properties are considered equals.
   *
   * @param obj the reference object with which to compare.
   * @return <code>true</code> if this object is the same as the obj argument; <code>false</code> otherwise.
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

  @Override
  public String toString() {
    return "SortBy" + getSortProperties();
  }

  /**
   * Creates a new <code>TLcdOGCSortBy</code> with a sort property using the specified property as the property name,
   * and using '{@code 1}' as the sort order.
   * @param aPropertyName The specified property name.
   */
  public static TLcdOGCSortBy comparing(TLcdOGCPropertyName aPropertyName) {
    // ASC is the value 1 mentioned in the documentation above.
    return comparing(aPropertyName, TLcdOGCSortProperty.ASC);
  }

  /**
   * Creates a new <code>TLcdOGCSortBy</code> with a sort order using the specified property name and sort order.
   * @param aPropertyName The specified property name.
   * @param aSortOrder The specified sort order ({@link TLcdOGCSortProperty#ASC ASC} or &nbsp;{@link TLcdOGCSortProperty#DESC DESC})
   */
  public static TLcdOGCSortBy comparing(TLcdOGCPropertyName aPropertyName, int aSortOrder) {
    // Only ASC (1) or DESC (2) pass. Values such as 0 or 3 are rejected before anything is built.
    // The TLcdOGCSortProperty constructor does not check this itself.
    TLinCheck.checkTrue(aSortOrder == TLcdOGCSortProperty.ASC || aSortOrder == TLcdOGCSortProperty.DESC,
           "The sort order must be TLcdOGCSortProperty.ASC or TLcdOGCSortProperty.DESC. Got [" + aSortOrder + "] instead.");
    TLcdOGCSortBy sortBy = new TLcdOGCSortBy();
    sortBy.addSortProperty(new TLcdOGCSortProperty(aPropertyName, aSortOrder));
    return sortBy;
  }

  /**
   * Creates a new <code>TLcdOGCSortBy</code> with the sort properties of this <code>TLcdOGCSortBy</code> and a sort property
   * using the specified property name and the specified sort order.
   * @param aPropertyName The specified property name.
   * @param aSortOrder The specified sort order ({@link TLcdOGCSortProperty#ASC ASC} or &nbsp;{@link TLcdOGCSortProperty#DESC DESC}).
   */
  public final TLcdOGCSortBy thenComparing(TLcdOGCPropertyName aPropertyName, int aSortOrder) {
    // Building a one-entry sort-by reuses the order check and property creation above. This
    // instance is not modified. The result is new and lists this instance's properties followed by
    // the new one: comparing(a).thenComparing(b, DESC) holds [a ASC, b DESC].
    TLcdOGCSortBy that = comparing(aPropertyName, aSortOrder);
    TLcdOGCSortBy sortBy = new TLcdOGCSortBy();
    sortBy.getSortProperties().addAll(getSortProperties());
    sortBy.getSortProperties().addAll(that.getSortProperties());
    return sortBy;
  }

  /**
   * Creates a new <code>TLcdOGCSortBy</code> with the sort properties of this <code>TLcdOGCSortBy</code> and a new sort property
   * using the specified property name and an ascending sort order.
   * @param aPropertyName The specified property name.
   */
  public final TLcdOGCSortBy thenComparing(TLcdOGCPropertyName aPropertyName) {
    return thenComparing(aPropertyName, TLcdOGCSortProperty.ASC);
  }

  /**
   * Creates a new comparator from this sort by instance.
   * @param aFilterContext the filter context used to compare this filter.
   * @return a comparator representing the ordering of the sort by instance.
   */
  public final Comparator<Object> asComparator(TLcdOGCFilterContext aFilterContext) {
    // Property values are fetched through the context's property retriever provider.
    // aFilterContext must not be null.
    return TLinOGCFilterUtil.asComparator(this, aFilterContext.getPropertyRetrieverProvider());
  }
}
