/*
 * Represents one OpenSearch query as a data object of the queryType type, exposing its ten
 * properties through typed getters and setters. Property constants are taken by index from
 * OpenSearchDataTypes.QUERY_TYPE, whose properties are added alphabetically, so index 0 is count
 * and 9 is totalResults.
 */
package com.luciad.opensearch;

import com.luciad.datamodel.TLcdDataObject;
import com.luciad.datamodel.TLcdDataProperty;
import com.luciad.datamodel.TLcdDataType;

/**
 * DataObject representing an OpenSearch search query.
 */
public class OpenSearchQuery extends TLcdDataObject {

  /**
   * Adding a property to queryType in the builder shifts every index after its alphabetical place,
   * so these constants must be renumbered with it.
   */
  public static final TLcdDataProperty count = OpenSearchDataTypes.QUERY_TYPE.getDeclaredProperties().get(0);
  public static final TLcdDataProperty inputEncoding = OpenSearchDataTypes.QUERY_TYPE.getDeclaredProperties().get(1);
  public static final TLcdDataProperty language = OpenSearchDataTypes.QUERY_TYPE.getDeclaredProperties().get(2);
  public static final TLcdDataProperty outputEncoding = OpenSearchDataTypes.QUERY_TYPE.getDeclaredProperties().get(3);
  public static final TLcdDataProperty role = OpenSearchDataTypes.QUERY_TYPE.getDeclaredProperties().get(4);
  public static final TLcdDataProperty searchTerms = OpenSearchDataTypes.QUERY_TYPE.getDeclaredProperties().get(5);
  public static final TLcdDataProperty startIndex = OpenSearchDataTypes.QUERY_TYPE.getDeclaredProperties().get(6);
  public static final TLcdDataProperty startPage = OpenSearchDataTypes.QUERY_TYPE.getDeclaredProperties().get(7);
  public static final TLcdDataProperty title = OpenSearchDataTypes.QUERY_TYPE.getDeclaredProperties().get(8);
  public static final TLcdDataProperty totalResults = OpenSearchDataTypes.QUERY_TYPE.getDeclaredProperties().get(9);

  public OpenSearchQuery() {
    this(OpenSearchDataTypes.QUERY_TYPE);
  }

  public OpenSearchQuery(TLcdDataType aType) {
    super(aType);
  }

  public Long getCount() {
    return (Long) getValue(count);
  }

  public void setCount(Long aCount) {
    setValue(count, aCount);
  }

  /**
   * Falls back to UTF-8 when nothing is stored, matching the model default; the local variable
   * shadows the field, hence the qualified name.
   */
  public String getInputEncoding() {
    String inputEncoding = (String) getValue(OpenSearchQuery.inputEncoding);
    return inputEncoding == null ? "UTF-8" : inputEncoding;
  }

  public void setInputEncoding(String aInputEncoding) {
    setValue(inputEncoding, aInputEncoding);
  }

  /**
   * Returns * when nothing is stored, the model's default for language.
   */
  public String getLanguage() {
    String language = (String) getValue(OpenSearchQuery.language);
    return language == null ? "*" : language;
  }

  public void setLanguage(String aLanguage) {
    setValue(language, aLanguage);
  }

  /**
   * No fallback is applied, since the model gives outputEncoding no default, unlike the two
   * getters above.
   */
  public String getOutputEncoding() {
    return (String) getValue(outputEncoding);
  }

  public void setOutputEncoding(String aOutputEncoding) {
    setValue(outputEncoding, aOutputEncoding);
  }

  public QueryRole getRole() {
    return (QueryRole) getValue(role);
  }

  public void setRole(QueryRole aRole) {
    setValue(role, aRole);
  }

  public String getSearchTerms() {
    return (String) getValue(searchTerms);
  }

  public void setSearchTerms(String aSearchTerms) {
    setValue(searchTerms, aSearchTerms);
  }

  /**
   * Returned as a boxed Long with no fallback, so unboxing a null result throws
   * NullPointerException; the same holds for count, startPage and totalResults.
   */
  public Long getStartIndex() {
    return (Long) getValue(startIndex);
  }

  public void setStartIndex(Long aStartIndex) {
    setValue(startIndex, aStartIndex);
  }

  public Long getStartPage() {
    return (Long) getValue(startPage);
  }

  public void setStartPage(Long aStartPage) {
    setValue(startPage, aStartPage);
  }

  public String getTitle() {
    return (String) getValue(title);
  }

  public void setTitle(String aTitle) {
    setValue(title, aTitle);
  }

  public Long getTotalResults() {
    return (Long) getValue(totalResults);
  }

  public void setTotalResults(Long aTotalResults) {
    setValue(totalResults, aTotalResults);
  }
}
