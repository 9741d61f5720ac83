/* Stand-in for the core SDK class TLcdISO19115DataIdentification, written from its callers in this project. */
package com.luciad.format.metadata.model.identification;

import com.luciad.datamodel.TLcdDataProperty;
import com.luciad.datamodel.TLcdDataType;
import com.luciad.format.metadata.model.TLcdISO19115DataTypes;
import com.luciad.format.metadata.model.extent.TLcdISO19115Extent;
import java.util.List;

/**
 * ISO 19115 MD_DataIdentification, kept as a data object whose properties carry the ISO element names.
 */
public class TLcdISO19115DataIdentification extends TLcdISO19115Identification {

  public static final TLcdDataProperty SPATIAL_REPRESENTATION_TYPE_PROPERTY = TLcdISO19115DataTypes.MD_DataIdentification.getDeclaredProperty("spatialRepresentationType");
  public static final TLcdDataProperty SPATIAL_RESOLUTION_PROPERTY = TLcdISO19115DataTypes.MD_DataIdentification.getDeclaredProperty("spatialResolution");
  public static final TLcdDataProperty LANGUAGE_PROPERTY = TLcdISO19115DataTypes.MD_DataIdentification.getDeclaredProperty("language");
  public static final TLcdDataProperty CHARACTER_SET_PROPERTY = TLcdISO19115DataTypes.MD_DataIdentification.getDeclaredProperty("characterSet");
  public static final TLcdDataProperty TOPIC_CATEGORY_PROPERTY = TLcdISO19115DataTypes.MD_DataIdentification.getDeclaredProperty("topicCategory");
  public static final TLcdDataProperty EXTENT_PROPERTY = TLcdISO19115DataTypes.MD_DataIdentification.getDeclaredProperty("extent");

  public TLcdISO19115DataIdentification() {
    this(TLcdISO19115DataTypes.MD_DataIdentification);
  }

  public TLcdISO19115DataIdentification(TLcdDataType aType) {
    super(aType);
  }

  @SuppressWarnings("unchecked")
  public List<String> getSpatialRepresentationType() {
    return (List<String>) getValue(SPATIAL_REPRESENTATION_TYPE_PROPERTY);
  }

  @SuppressWarnings("unchecked")
  public List<TLcdISO19115Resolution> getSpatialResolution() {
    return (List<TLcdISO19115Resolution>) getValue(SPATIAL_RESOLUTION_PROPERTY);
  }

  @SuppressWarnings("unchecked")
  public List<String> getLanguage() {
    return (List<String>) getValue(LANGUAGE_PROPERTY);
  }

  @SuppressWarnings("unchecked")
  public List<String> getCharacterSet() {
    return (List<String>) getValue(CHARACTER_SET_PROPERTY);
  }

  @SuppressWarnings("unchecked")
  public List<String> getTopicCategory() {
    return (List<String>) getValue(TOPIC_CATEGORY_PROPERTY);
  }

  @SuppressWarnings("unchecked")
  public List<TLcdISO19115Extent> getExtent() {
    return (List<TLcdISO19115Extent>) getValue(EXTENT_PROPERTY);
  }
}
