package com.luciad.ogc.filter.model;

import com.luciad.datamodel.TLcdDataObject;
import com.luciad.datamodel.TLcdDataProperty;
import com.luciad.internal.datamodel.TLinDataObjectHelper;

import javax.xml.datatype.XMLGregorianCalendar;

/**
 * <p>Java representation of a ResourceId in an OGC filter.</p>
 *
 *
 */
public final class TLcdOGCResourceId extends TLcdDataObject
    implements ILcdOGCCondition {

  /**
   * Data property identifier for the <code>endDate</code> property of <code>TLcdOGCResourceId</code>.
   */
  public static final TLcdDataProperty END_DATE_PROPERTY = TLcdOGCFilterDataTypes.ResourceIdType.getDeclaredProperties().get(0);

  /**
   * Data property identifier for the <code>previousRid</code> property of <code>TLcdOGCResourceId</code>.
   */
  public static final TLcdDataProperty PREVIOUS_RID_PROPERTY = TLcdOGCFilterDataTypes.ResourceIdType.getDeclaredProperties().get(1);

  /**
   * Data property identifier for the <code>rid</code> property of <code>TLcdOGCResourceId</code>.
   */
  public static final TLcdDataProperty RID_PROPERTY = TLcdOGCFilterDataTypes.ResourceIdType.getDeclaredProperties().get(2);

  /**
   * Data property identifier for the <code>startDate</code> property of <code>TLcdOGCResourceId</code>.
   */
  public static final TLcdDataProperty START_DATE_PROPERTY = TLcdOGCFilterDataTypes.ResourceIdType.getDeclaredProperties().get(3);

  /**
   * Data property identifier for the <code>version</code> property of <code>TLcdOGCResourceId</code>.
   */
  public static final TLcdDataProperty VERSION_PROPERTY = TLcdOGCFilterDataTypes.ResourceIdType.getDeclaredProperties().get(4);


  /**
   * Creates a new <code>TLcdOGCResourceId</code>.
   */
  public TLcdOGCResourceId() {
    // The constant property handles above read positions 0 to 4 of ResourceIdType's declared
    // properties. That type's property order must stay endDate, previousRid, rid, startDate,
    // version, or each accessor reads the wrong property.
    super(TLcdOGCFilterDataTypes.ResourceIdType);
  }

  /**
   * Creates a new <code>TLcdOGCResourceId</code> with a specified ID (<code>rid</code>).
   * @param aID the ID of this resource ID.
   */
  public TLcdOGCResourceId(String aID) {
    // this() must run first so the data type is in place before setRid writes RID_PROPERTY.
    this();
    setRid(aID);
  }

  /**
   * Returns the value of the end date property.
   * @return The date
   */
  public XMLGregorianCalendar getEndDate() {
    // The cast relies on this property only ever holding an XMLGregorianCalendar, which the typed
    // setter ensures.
    return (XMLGregorianCalendar) getValue(END_DATE_PROPERTY);
  }

  /**
   * Sets the end date for this resource ID.
   * @param aValue The new value
   */
  public void setEndDate(XMLGregorianCalendar aValue) {
    setValue(END_DATE_PROPERTY, aValue);
  }

  /**
   * Returns the previous resource ID for this resource id.
   * @return The previous resource id.
   */
  public String getPreviousRid() {
    return (String) getValue(PREVIOUS_RID_PROPERTY);
  }

  /**
   * Sets the previous resource id for this resource id.
   * @param aValue The new previous resource id.
   */
  public void setPreviousRid(String aValue) {
    setValue(PREVIOUS_RID_PROPERTY, aValue);
  }

  /**
   * Returns the resource ID.
   * @return The resource ID.
   */
  public String getRid() {
    return (String) getValue(RID_PROPERTY);
  }

  /**
   * Sets the resource ID for this resource ID.
   * @param aValue the new resource ID.
   */
  public void setRid(String aValue) {
    setValue(RID_PROPERTY, aValue);
  }

  /**
   * Returns the start date for this resource ID.
   * @return The start date.
   */
  public XMLGregorianCalendar getStartDate() {
    return (XMLGregorianCalendar) getValue(START_DATE_PROPERTY);
  }

  /**
   * Sets the start date for this resource ID.
   * @param aValue The new start date.
   */
  public void setStartDate(XMLGregorianCalendar aValue) {
    setValue(START_DATE_PROPERTY, aValue);
  }

  /**
   * Returns the version of this resource ID.
   * @return The version.
   */
  public Object getVersion() {
    // Version is untyped, so the value comes back exactly as it was set, with no cast.
    return getValue(VERSION_PROPERTY);
  }

  /**
   * Sets the version for this resource ID.
   * @param aValue The new version.
   */
  public void setVersion(Object aValue) {
    setValue(VERSION_PROPERTY, aValue);
  }

  /**
   * Indicates whether some other object is "equal to" this one.
   * Two instances of this class are considered equals if the values of their properties are considered equals.
   *
   * @param obj the reference object with which to compare.
   * @return {@code true} if this object is the same as the obj argument; {@code false} otherwise.
   */
  public boolean equals(Object obj) {
    // Equality covers all five properties. Two resource IDs with the same rid but different dates
    // or versions are not equal.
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
