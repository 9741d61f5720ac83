/*
 * Represents one search URL entry as a data object of the Url type, with indexOffset, pageOffset,
 * template and type reached through constants taken by index 0 to 3 from
 * OpenSearchDataTypes.URL_TYPE.
 */
package com.luciad.opensearch;

import com.luciad.datamodel.TLcdDataObject;
import com.luciad.datamodel.TLcdDataProperty;
import com.luciad.datamodel.TLcdDataType;
import com.luciad.format.xml.bind.schema.SchemaValues;

/**
 * DataObject representing an URL for searching.
 */
public class OpenSearchUrl extends TLcdDataObject {

  public static final TLcdDataProperty indexOffset = OpenSearchDataTypes.URL_TYPE.getDeclaredProperties().get(0);
  public static final TLcdDataProperty pageOffset = OpenSearchDataTypes.URL_TYPE.getDeclaredProperties().get(1);
  public static final TLcdDataProperty template = OpenSearchDataTypes.URL_TYPE.getDeclaredProperties().get(2);
  public static final TLcdDataProperty type = OpenSearchDataTypes.URL_TYPE.getDeclaredProperties().get(3);

  public OpenSearchUrl() {
    this(OpenSearchDataTypes.URL_TYPE);
  }

  public OpenSearchUrl(TLcdDataType aType) {
    super(aType);
  }

  /**
   * Returns a primitive long, substituting 1 when nothing is stored, the model default; an unset
   * offset therefore reads as 1, not 0.
   */
  public long getIndexOffset() {
    Long indexOffset = (Long) getValue(OpenSearchUrl.indexOffset);
    return indexOffset == null ? SchemaValues.parseLong("1") : indexOffset;
  }

  /**
   * The primitive parameter is boxed to a Long, so this setter cannot store null to clear the
   * value.
   */
  public void setIndexOffset(long aIndexOffset) {
    setValue(indexOffset, aIndexOffset);
  }

  public long getPageOffset() {
    Long offSet = (Long) getValue(pageOffset);
    return offSet == null ? SchemaValues.parseLong("1") : offSet;
  }

  public void setPageOffset(long aPageOffset) {
    setValue(pageOffset, aPageOffset);
  }

  public String getTemplate() {
    return (String) getValue(template);
  }

  public void setTemplate(String aTemplate) {
    setValue(template, aTemplate);
  }

  public String getType() {
    return (String) getValue(type);
  }

  public void setType(String aType) {
    setValue(type, aType);
  }
}
