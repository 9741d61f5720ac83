/*
 * Models an OpenSearch query element as a generic data object. Each accessor reads or writes one
 * slot of the inherited value store, keyed by a property constant taken by position from the
 * queryType data type. Only the input encoding and language getters supply defaults when unset,
 * and the numeric fields are nullable Long values. The nested Role enum converts between lowercase
 * role strings and constants, the same way as SyndicationRight in the description.
 */
package com.luciad.opensearch.model;

import com.luciad.datamodel.TLcdDataObject;
import com.luciad.datamodel.TLcdDataProperty;
import com.luciad.datamodel.TLcdDataType;

@SuppressWarnings("serial")
public class TLcdOpenSearchQuery extends TLcdDataObject {

  /**
   * Indices 0 to 9 must follow the declaration order of queryType's properties, or getters read
   * the wrong slots and their casts can fail.
   */
  public final static TLcdDataProperty COUNT_PROPERTY = TLcdOpenSearchDataTypes.queryType.getDeclaredProperties().get(0);
  public final static TLcdDataProperty INPUT_ENCODING_PROPERTY = TLcdOpenSearchDataTypes.queryType.getDeclaredProperties().get(1);
  public final static TLcdDataProperty LANGUAGE_PROPERTY = TLcdOpenSearchDataTypes.queryType.getDeclaredProperties().get(2);
  public final static TLcdDataProperty OUTPUT_ENCODING_PROPERTY = TLcdOpenSearchDataTypes.queryType.getDeclaredProperties().get(3);
  public final static TLcdDataProperty ROLE_PROPERTY = TLcdOpenSearchDataTypes.queryType.getDeclaredProperties().get(4);
  public final static TLcdDataProperty SEARCH_TERMS_PROPERTY = TLcdOpenSearchDataTypes.queryType.getDeclaredProperties().get(5);
  public final static TLcdDataProperty START_INDEX_PROPERTY = TLcdOpenSearchDataTypes.queryType.getDeclaredProperties().get(6);
  public final static TLcdDataProperty START_PAGE_PROPERTY = TLcdOpenSearchDataTypes.queryType.getDeclaredProperties().get(7);
  public final static TLcdDataProperty TITLE_PROPERTY = TLcdOpenSearchDataTypes.queryType.getDeclaredProperties().get(8);
  public final static TLcdDataProperty TOTAL_RESULTS_PROPERTY = TLcdOpenSearchDataTypes.queryType.getDeclaredProperties().get(9);

  public TLcdOpenSearchQuery() {
    this(TLcdOpenSearchDataTypes.queryType);
  }

  public TLcdOpenSearchQuery(TLcdDataType aType) {
    super(aType);
  }

  /**
   * Count, start index, start page and total results are nullable Longs with no default, so
   * callers must handle null before unboxing.
   */
  public Long getCount() {
    return (Long) getValue(COUNT_PROPERTY);
  }

  public void setCount(Long aValue) {
    setValue(COUNT_PROPERTY, aValue);
  }

  /**
   * An empty slot reads as "UTF-8". The default is only returned and never stored, so the slot
   * stays empty.
   */
  public String getInputEncoding() {
    String result = (String) getValue(INPUT_ENCODING_PROPERTY);
    if (result == null) {
      return "UTF-8";
    }
    return result;
  }

  public void setInputEncoding(String aValue) {
    setValue(INPUT_ENCODING_PROPERTY, aValue);
  }

  /**
   * An empty slot reads as "*", which is likewise returned without being stored.
   */
  public String getLanguage() {
    String result = (String) getValue(LANGUAGE_PROPERTY);
    if (result == null) {
      return "*";
    }
    return result;
  }

  public void setLanguage(String aValue) {
    setValue(LANGUAGE_PROPERTY, aValue);
  }

  /**
   * Unlike the input encoding, the output encoding has no default and returns null when unset.
   */
  public String getOutputEncoding() {
    return (String) getValue(OUTPUT_ENCODING_PROPERTY);
  }

  public void setOutputEncoding(String aValue) {
    setValue(OUTPUT_ENCODING_PROPERTY, aValue);
  }

  public Role getRole() {
    return (Role) getValue(ROLE_PROPERTY);
  }

  public void setRole(Role aValue) {
    setValue(ROLE_PROPERTY, aValue);
  }

  public String getSearchTerms() {
    return (String) getValue(SEARCH_TERMS_PROPERTY);
  }

  public void setSearchTerms(String aValue) {
    setValue(SEARCH_TERMS_PROPERTY, aValue);
  }

  public Long getStartIndex() {
    return (Long) getValue(START_INDEX_PROPERTY);
  }

  public void setStartIndex(Long aValue) {
    setValue(START_INDEX_PROPERTY, aValue);
  }

  public Long getStartPage() {
    return (Long) getValue(START_PAGE_PROPERTY);
  }

  public void setStartPage(Long aValue) {
    setValue(START_PAGE_PROPERTY, aValue);
  }

  public String getTitle() {
    return (String) getValue(TITLE_PROPERTY);
  }

  public void setTitle(String aValue) {
    setValue(TITLE_PROPERTY, aValue);
  }

  public Long getTotalResults() {
    return (Long) getValue(TOTAL_RESULTS_PROPERTY);
  }

  public void setTotalResults(Long aValue) {
    setValue(TOTAL_RESULTS_PROPERTY, aValue);
  }

  /**
   * Six roles. toString gives the lowercase string, not the constant name.
   */
  public static enum Role {

    REQUEST( "request" ),
    EXAMPLE( "example" ),
    RELATED( "related" ),
    CORRECTION( "correction" ),
    SUBSET( "subset" ),
    SUPERSET( "superset" );

    private String fValue;

    Role( String aValue ) {
      fValue = aValue;
    }

    public String value() { return fValue; }

    public String toString() { return fValue.toString(); }

    /**
     * Case-sensitive linear scan: "example" gives EXAMPLE, "Example" throws
     * IllegalArgumentException, and null returns null.
     */
    public static Role fromValue( String aValue ) {
      if ( aValue == null ) return null;
      for ( Role c : values() ) {
        if ( c.value().equals( aValue ) ) return c;
      }
      throw new IllegalArgumentException( aValue + " is not in the expected range of values as declared in the xsd." );
    }

    /**
     * There is no null check, so toValue(null) throws NullPointerException.
     */
    public static String toValue( Role aValue ) {
      return aValue.value();
    }
  }

}
