/*
 * Represents an icon as a data object of the image type, with height, type and width reached
 * through property constants taken by index from OpenSearchDataTypes.IMAGE_TYPE.
 */
package com.luciad.opensearch;

import com.luciad.datamodel.TLcdDataObject;
import com.luciad.datamodel.TLcdDataProperty;
import com.luciad.datamodel.TLcdDataType;

/**
 * DataObject representing an icon for use in search clients.
 */
public class OpenSearchImage extends TLcdDataObject {

  /**
   * Indexes follow the builder order height, type, width, not the field order here, so width is 2
   * and height 0.
   */
  public static final TLcdDataProperty width = OpenSearchDataTypes.IMAGE_TYPE.getDeclaredProperties().get(2);
  public static final TLcdDataProperty height = OpenSearchDataTypes.IMAGE_TYPE.getDeclaredProperties().get(0);
  public static final TLcdDataProperty type = OpenSearchDataTypes.IMAGE_TYPE.getDeclaredProperties().get(1);

  public OpenSearchImage() {
    this(OpenSearchDataTypes.IMAGE_TYPE);
  }

  public OpenSearchImage(TLcdDataType aDatatype) {
    super(aDatatype);
  }

  public Long getHeight() {
    return (Long) getValue(height);
  }

  public void setHeight(Long aHeight) {
    setValue(height, aHeight);
  }

  public String getType() {
    return (String) getValue(type);
  }

  public void setType(String aType) {
    setValue(type, aType);
  }

  public Long getWidth() {
    return (Long) getValue(width);
  }

  public void setWidth(Long aWidth) {
    setValue(width, aWidth);
  }

}
