/*
 * Models an OpenSearch description as a generic data object. Each accessor reads or writes one
 * slot of the inherited value store, keyed by a property constant taken by position from a data
 * type in TLcdOpenSearchDataTypes. The nested Url and Image types work the same way over their own
 * data types and are reached through getUrls and getImage. The query element is a
 * TLcdOpenSearchQuery. Nothing here copies or validates values; a few getters return a fixed
 * default when their slot is empty, and SyndicationRight maps lowercase strings to enum constants
 * and back.
 */
package com.luciad.opensearch.model;

import com.luciad.datamodel.TLcdDataObject;
import com.luciad.datamodel.TLcdDataProperty;
import com.luciad.datamodel.TLcdDataType;
import com.luciad.format.xml.bind.schema.TLcdXMLBuiltInDatatypeConverter;

import java.util.List;

@SuppressWarnings("serial")
public class TLcdOpenSearchDescription extends TLcdDataObject {

  /**
   * Each constant is picked by its index in the declared property list, so indices 0 to 14 must
   * follow the order in which the OpenSearchDescription type declares its properties. A different
   * order there maps getters to the wrong slots or makes their casts fail.
   */
  public final static TLcdDataProperty SHORT_NAME_PROPERTY = TLcdOpenSearchDataTypes.OpenSearchDescription.getDeclaredProperties().get(0);
  public final static TLcdDataProperty DESCRIPTION_PROPERTY = TLcdOpenSearchDataTypes.OpenSearchDescription.getDeclaredProperties().get(1);
  public final static TLcdDataProperty URLS_PROPERTY = TLcdOpenSearchDataTypes.OpenSearchDescription.getDeclaredProperties().get(2);
  public final static TLcdDataProperty CONTACT_PROPERTY = TLcdOpenSearchDataTypes.OpenSearchDescription.getDeclaredProperties().get(3);
  public final static TLcdDataProperty TAGS_PROPERTY = TLcdOpenSearchDataTypes.OpenSearchDescription.getDeclaredProperties().get(4);
  public final static TLcdDataProperty LONG_NAME_PROPERTY = TLcdOpenSearchDataTypes.OpenSearchDescription.getDeclaredProperties().get(5);
  public final static TLcdDataProperty IMAGE_PROPERTY = TLcdOpenSearchDataTypes.OpenSearchDescription.getDeclaredProperties().get(6);
  public final static TLcdDataProperty QUERY_PROPERTY = TLcdOpenSearchDataTypes.OpenSearchDescription.getDeclaredProperties().get(7);
  public final static TLcdDataProperty DEVELOPER_PROPERTY = TLcdOpenSearchDataTypes.OpenSearchDescription.getDeclaredProperties().get(8);
  public final static TLcdDataProperty ATTRIBUTION_PROPERTY = TLcdOpenSearchDataTypes.OpenSearchDescription.getDeclaredProperties().get(9);
  public final static TLcdDataProperty SYNDICATION_RIGHT_PROPERTY = TLcdOpenSearchDataTypes.OpenSearchDescription.getDeclaredProperties().get(10);
  public final static TLcdDataProperty ADULT_CONTENT_PROPERTY = TLcdOpenSearchDataTypes.OpenSearchDescription.getDeclaredProperties().get(11);
  public final static TLcdDataProperty LANGUAGE_PROPERTY = TLcdOpenSearchDataTypes.OpenSearchDescription.getDeclaredProperties().get(12);
  public final static TLcdDataProperty INPUT_ENCODING_PROPERTY = TLcdOpenSearchDataTypes.OpenSearchDescription.getDeclaredProperties().get(13);
  public final static TLcdDataProperty OUTPUT_ENCODING_PROPERTY = TLcdOpenSearchDataTypes.OpenSearchDescription.getDeclaredProperties().get(14);

  /**
   * Uses the same data type that the property constants are drawn from.
   */
  public TLcdOpenSearchDescription() {
    this(TLcdOpenSearchDataTypes.OpenSearchDescription);
  }

  /**
   * Accessors still key the value store by the constants above, which come from the
   * OpenSearchDescription type.
   */
  public TLcdOpenSearchDescription(TLcdDataType aType) {
    super(aType);
  }

  /**
   * Getters cast the stored value to their return type. A value of another type stored through the
   * generic setValue therefore fails with ClassCastException here, not when it was stored.
   */
  public String getShortName() {
    return (String) getValue(SHORT_NAME_PROPERTY);
  }

  public void setShortName(String aValue) {
    setValue(SHORT_NAME_PROPERTY, aValue);
  }

  public String getDescription() {
    return (String) getValue(DESCRIPTION_PROPERTY);
  }

  public void setDescription(String aValue) {
    setValue(DESCRIPTION_PROPERTY, aValue);
  }

  /**
   * There is no matching setter, so the list is reached only through this getter or the generic
   * setValue. The cast is unchecked, so elements are not checked to be Url objects until they are
   * used.
   */
  public List<Url> getUrls() {
    return (List<Url>) getValue(URLS_PROPERTY);
  }

  /**
   * Contact, adult content, language and both encodings are typed as Object, so nothing is cast or
   * converted on the way in or out.
   */
  public Object getContact() {
    return getValue(CONTACT_PROPERTY);
  }

  public void setContact(Object aValue) {
    setValue(CONTACT_PROPERTY, aValue);
  }

  public String getTags() {
    return (String) getValue(TAGS_PROPERTY);
  }

  public void setTags(String aValue) {
    setValue(TAGS_PROPERTY, aValue);
  }

  public String getLongName() {
    return (String) getValue(LONG_NAME_PROPERTY);
  }

  public void setLongName(String aValue) {
    setValue(LONG_NAME_PROPERTY, aValue);
  }

  public Image getImage() {
    return (Image) getValue(IMAGE_PROPERTY);
  }

  public void setImage(Image aValue) {
    setValue(IMAGE_PROPERTY, aValue);
  }

  public TLcdOpenSearchQuery getQuery() {
    return (TLcdOpenSearchQuery) getValue(QUERY_PROPERTY);
  }

  public void setQuery(TLcdOpenSearchQuery aValue) {
    setValue(QUERY_PROPERTY, aValue);
  }

  public String getDeveloper() {
    return (String) getValue(DEVELOPER_PROPERTY);
  }

  public void setDeveloper(String aValue) {
    setValue(DEVELOPER_PROPERTY, aValue);
  }

  public String getAttribution() {
    return (String) getValue(ATTRIBUTION_PROPERTY);
  }

  public void setAttribution(String aValue) {
    setValue(ATTRIBUTION_PROPERTY, aValue);
  }

  /**
   * An empty slot yields OPEN, because fromValue("open") matches that constant, so this getter
   * never returns null.
   */
  public SyndicationRight getSyndicationRight() {
    SyndicationRight result = (SyndicationRight) getValue(SYNDICATION_RIGHT_PROPERTY);
    if (result == null) {
      return SyndicationRight.fromValue("open");
    }
    return result;
  }

  public void setSyndicationRight(SyndicationRight aValue) {
    setValue(SYNDICATION_RIGHT_PROPERTY, aValue);
  }

  public Object getAdultContent() {
    return getValue(ADULT_CONTENT_PROPERTY);
  }

  public void setAdultContent(Object aValue) {
    setValue(ADULT_CONTENT_PROPERTY, aValue);
  }

  public Object getLanguage() {
    return getValue(LANGUAGE_PROPERTY);
  }

  public void setLanguage(Object aValue) {
    setValue(LANGUAGE_PROPERTY, aValue);
  }

  public Object getInputEncoding() {
    return getValue(INPUT_ENCODING_PROPERTY);
  }

  public void setInputEncoding(Object aValue) {
    setValue(INPUT_ENCODING_PROPERTY, aValue);
  }

  public Object getOutputEncoding() {
    return getValue(OUTPUT_ENCODING_PROPERTY);
  }

  public void setOutputEncoding(Object aValue) {
    setValue(OUTPUT_ENCODING_PROPERTY, aValue);
  }

  @SuppressWarnings("serial")
  public static class Url extends TLcdDataObject {

    /**
     * Same positional rule: indices 0 to 3 must follow the property order declared by
     * OpenSearchDescription_Url.
     */
    public final static TLcdDataProperty INDEX_OFFSET_PROPERTY = TLcdOpenSearchDataTypes.OpenSearchDescription_Url.getDeclaredProperties().get(0);
    public final static TLcdDataProperty PAGE_OFFSET_PROPERTY = TLcdOpenSearchDataTypes.OpenSearchDescription_Url.getDeclaredProperties().get(1);
    public final static TLcdDataProperty TEMPLATE_PROPERTY = TLcdOpenSearchDataTypes.OpenSearchDescription_Url.getDeclaredProperties().get(2);
    public final static TLcdDataProperty TYPE_PROPERTY = TLcdOpenSearchDataTypes.OpenSearchDescription_Url.getDeclaredProperties().get(3);

    public Url() {
      this(TLcdOpenSearchDataTypes.OpenSearchDescription_Url);
    }

    public Url(TLcdDataType aType) {
      super(aType);
    }

    /**
     * When the slot is empty the result is 1, parsed from the literal "1" by the XML converter. A
     * stored Long is unboxed for the primitive return.
     */
    public long getIndexOffset() {
      Long result = (Long) getValue(INDEX_OFFSET_PROPERTY);
      if (result == null) {
        return TLcdXMLBuiltInDatatypeConverter.parseLong("1");
      }
      return result;
    }

    /**
     * The primitive argument is autoboxed to Long, which is the type the getter casts to.
     */
    public void setIndexOffset(long aValue) {
      setValue(INDEX_OFFSET_PROPERTY, aValue);
    }

    /**
     * Defaults to 1 in the same way as the index offset.
     */
    public long getPageOffset() {
      Long result = (Long) getValue(PAGE_OFFSET_PROPERTY);
      if (result == null) {
        return TLcdXMLBuiltInDatatypeConverter.parseLong("1");
      }
      return result;
    }

    public void setPageOffset(long aValue) {
      setValue(PAGE_OFFSET_PROPERTY, aValue);
    }

    public String getTemplate() {
      return (String) getValue(TEMPLATE_PROPERTY);
    }

    public void setTemplate(String aValue) {
      setValue(TEMPLATE_PROPERTY, aValue);
    }

    public String getType() {
      return (String) getValue(TYPE_PROPERTY);
    }

    public void setType(String aValue) {
      setValue(TYPE_PROPERTY, aValue);
    }

  }

  @SuppressWarnings("serial")
  public static class Image extends TLcdDataObject {

    /**
     * Indices 0 to 2 must follow the property order declared by OpenSearchDescription_Image.
     */
    public final static TLcdDataProperty HEIGHT_PROPERTY = TLcdOpenSearchDataTypes.OpenSearchDescription_Image.getDeclaredProperties().get(0);
    public final static TLcdDataProperty TYPE_PROPERTY = TLcdOpenSearchDataTypes.OpenSearchDescription_Image.getDeclaredProperties().get(1);
    public final static TLcdDataProperty WIDTH_PROPERTY = TLcdOpenSearchDataTypes.OpenSearchDescription_Image.getDeclaredProperties().get(2);

    public Image() {
      this(TLcdOpenSearchDataTypes.OpenSearchDescription_Image);
    }

    public Image(TLcdDataType aType) {
      super(aType);
    }

    /**
     * Height and width have no default and come back null when unset.
     */
    public Long getHeight() {
      return (Long) getValue(HEIGHT_PROPERTY);
    }

    public void setHeight(Long aValue) {
      setValue(HEIGHT_PROPERTY, aValue);
    }

    public String getType() {
      return (String) getValue(TYPE_PROPERTY);
    }

    public void setType(String aValue) {
      setValue(TYPE_PROPERTY, aValue);
    }

    public Long getWidth() {
      return (Long) getValue(WIDTH_PROPERTY);
    }

    public void setWidth(Long aValue) {
      setValue(WIDTH_PROPERTY, aValue);
    }

  }

  /**
   * toString returns the lowercase string instead of the constant name, so printing OPEN gives
   * "open".
   */
  public static enum SyndicationRight {

    OPEN( "open" ),
    LIMITED( "limited" ),
    PRIVATE( "private" ),
    CLOSED( "closed" );

    private String fValue;

    SyndicationRight( String aValue ) {
      fValue = aValue;
    }

    public String value() { return fValue; }

    public String toString() { return fValue.toString(); }

    /**
     * Lookup is a linear scan with exact, case-sensitive equals. For example, "open" gives OPEN,
     * "Open" throws IllegalArgumentException, and null returns null instead of throwing.
     */
    public static SyndicationRight fromValue( String aValue ) {
      if ( aValue == null ) return null;
      for ( SyndicationRight c : values() ) {
        if ( c.value().equals( aValue ) ) return c;
      }
      throw new IllegalArgumentException( aValue + " is not in the expected range of values as declared in the xsd." );
    }

    /**
     * Unlike fromValue this has no null branch, so a null argument throws NullPointerException.
     */
    public static String toValue( SyndicationRight aValue ) {
      return aValue.value();
    }
  }

}
