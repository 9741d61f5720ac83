/*
 * Represents a search engine description as a data object of the _OpenSearchDescription type, with
 * one accessor pair for most declared properties. Each accessor delegates to getValue or setValue
 * with a static property constant taken by index from that type, so the indexes must follow the
 * order of the addProperty calls in OpenSearchDataTypes.createDataModel. Reading any of these
 * constants first triggers OpenSearchDataTypes initialization.
 */
package com.luciad.opensearch;

import com.luciad.datamodel.TLcdDataObject;
import com.luciad.datamodel.TLcdDataProperty;
import com.luciad.datamodel.TLcdDataType;

import java.util.List;

/**
 * DataObject representing a description of a search engine.
 */
public class OpenSearchDescription extends TLcdDataObject {

  /**
   * Index 0 here through 14 at outputEncoding matches ShortName through OutputEncoding in the
   * builder; swapping two builder lines would, for example, make getShortName return the
   * description text with no error raised.
   */
  public static final TLcdDataProperty shortName = OpenSearchDataTypes.OPEN_SEARCH_DESCRIPTION_TYPE.getDeclaredProperties().get(0);
  public static final TLcdDataProperty description = OpenSearchDataTypes.OPEN_SEARCH_DESCRIPTION_TYPE.getDeclaredProperties().get(1);
  public static final TLcdDataProperty urls = OpenSearchDataTypes.OPEN_SEARCH_DESCRIPTION_TYPE.getDeclaredProperties().get(2);
  public static final TLcdDataProperty contact = OpenSearchDataTypes.OPEN_SEARCH_DESCRIPTION_TYPE.getDeclaredProperties().get(3);
  public static final TLcdDataProperty tags = OpenSearchDataTypes.OPEN_SEARCH_DESCRIPTION_TYPE.getDeclaredProperties().get(4);
  public static final TLcdDataProperty longName = OpenSearchDataTypes.OPEN_SEARCH_DESCRIPTION_TYPE.getDeclaredProperties().get(5);
  public static final TLcdDataProperty image = OpenSearchDataTypes.OPEN_SEARCH_DESCRIPTION_TYPE.getDeclaredProperties().get(6);
  public static final TLcdDataProperty query = OpenSearchDataTypes.OPEN_SEARCH_DESCRIPTION_TYPE.getDeclaredProperties().get(7);
  public static final TLcdDataProperty developer = OpenSearchDataTypes.OPEN_SEARCH_DESCRIPTION_TYPE.getDeclaredProperties().get(8);
  public static final TLcdDataProperty attribution = OpenSearchDataTypes.OPEN_SEARCH_DESCRIPTION_TYPE.getDeclaredProperties().get(9);
  public static final TLcdDataProperty syndicationRight = OpenSearchDataTypes.OPEN_SEARCH_DESCRIPTION_TYPE.getDeclaredProperties().get(10);
  public static final TLcdDataProperty adultContent = OpenSearchDataTypes.OPEN_SEARCH_DESCRIPTION_TYPE.getDeclaredProperties().get(11);
  public static final TLcdDataProperty language = OpenSearchDataTypes.OPEN_SEARCH_DESCRIPTION_TYPE.getDeclaredProperties().get(12);
  public static final TLcdDataProperty inputEncoding = OpenSearchDataTypes.OPEN_SEARCH_DESCRIPTION_TYPE.getDeclaredProperties().get(13);
  public static final TLcdDataProperty outputEncoding = OpenSearchDataTypes.OPEN_SEARCH_DESCRIPTION_TYPE.getDeclaredProperties().get(14);

  /**
   * Uses the OpenSearch description type; the other constructor passes whatever type it is given
   * straight to TLcdDataObject.
   */
  public OpenSearchDescription() {
    this(OpenSearchDataTypes.OPEN_SEARCH_DESCRIPTION_TYPE);
  }

  public OpenSearchDescription(TLcdDataType aType) {
    super(aType);
  }

  public String getShortName() {
    return (String) getValue(shortName);
  }

  public void setShortName(String aShortName) {
    setValue(shortName, aShortName);
  }

  public String getDescription() {
    return (String) getValue(description);
  }

  public void setDescription(String aDescription) {
    setValue(description, aDescription);
  }

  /**
   * There is no setter for the list, and the cast is unchecked, so an element that is not an
   * OpenSearchUrl only fails when it is read as one.
   */
  public List<OpenSearchUrl> getUrls() {
    return (List<OpenSearchUrl>) getValue(urls);
  }

  /**
   * Contact, AdultContent, Language and both encodings accept any Object because the model
   * declares them with OBJECT_TYPE.
   */
  public Object getContact() {
    return getValue(contact);
  }

  public void setContact(Object aContact) {
    setValue(contact, aContact);
  }

  public String getTags() {
    return (String) getValue(tags);
  }

  public void setTags(String aTags) {
    setValue(tags, aTags);
  }

  public String getLongName() {
    return (String) getValue(longName);
  }

  public void setLongName(String aLongName) {
    setValue(longName, aLongName);
  }

  public OpenSearchImage getImage() {
    return (OpenSearchImage) getValue(image);
  }

  public void setImage(OpenSearchImage aImage) {
    setValue(image, aImage);
  }

  public OpenSearchQuery getQuery() {
    return (OpenSearchQuery) getValue(query);
  }

  public void setQuery(OpenSearchQuery aQuery) {
    setValue(query, aQuery);
  }

  public String getDeveloper() {
    return (String) getValue(developer);
  }

  public void setDeveloper(String aDeveloper) {
    setValue(developer, aDeveloper);
  }

  public String getAttribution() {
    return (String) getValue(attribution);
  }

  public void setAttribution(String aAttribution) {
    setValue(attribution, aAttribution);
  }

  /**
   * A null stored value yields OPEN, the default the model declares, so this getter does not
   * return null.
   */
  public SyndicationRight getSyndicationRight() {
    // The class-qualified name is needed because the local variable shadows the static property
    // constant.
    SyndicationRight syndicationRight = (SyndicationRight) getValue(OpenSearchDescription.syndicationRight);
    return syndicationRight == null ? SyndicationRight.fromValue("open") : syndicationRight;
  }

  /**
   * After storing null, getSyndicationRight reports OPEN again.
   */
  public void setSyndicationRight(SyndicationRight aSyndicationRight) {
    setValue(syndicationRight, aSyndicationRight);
  }

  public Object getAdultContent() {
    return getValue(adultContent);
  }

  public void setAdultContent(Object aAdultContent) {
    setValue(adultContent, aAdultContent);
  }

  public Object getLanguage() {
    return getValue(language);
  }

  public void setLanguage(Object aLanguage) {
    setValue(language, aLanguage);
  }

  public Object getInputEncoding() {
    return getValue(inputEncoding);
  }

  public void setInputEncoding(Object aInputEncoding) {
    setValue(inputEncoding, aInputEncoding);
  }

  public Object getOutputEncoding() {
    return getValue(outputEncoding);
  }

  public void setOutputEncoding(Object aOutputEncoding) {
    setValue(outputEncoding, aOutputEncoding);
  }
}
