/* Stand-in for the core SDK class TLcdISO19115Metadata, written from its callers in this project. */
package com.luciad.format.metadata.model.metadataentityset;

import com.luciad.datamodel.TLcdDataObject;
import com.luciad.datamodel.TLcdDataProperty;
import com.luciad.datamodel.TLcdDataType;
import com.luciad.format.metadata.model.TLcdISO19115DataTypes;
import com.luciad.format.metadata.model.dataquality.TLcdISO19115DataQuality;
import com.luciad.format.metadata.model.distribution.TLcdISO19115Distribution;
import com.luciad.format.metadata.model.identification.TLcdISO19115Identification;
import com.luciad.format.metadata.model.maintenance.TLcdISO19115ScopeCode;
import com.luciad.format.metadata.model.referencesystem.TLcdISO19115ReferenceSystem;
import com.luciad.util.ILcdCloneable;
import java.util.List;
import javax.xml.datatype.XMLGregorianCalendar;

/**
 * ISO 19115 MD_Metadata, kept as a data object whose properties carry the ISO element names.
 */
public class TLcdISO19115Metadata extends TLcdDataObject implements ILcdCloneable {

  public static final TLcdDataProperty FILE_IDENTIFIER_PROPERTY = TLcdISO19115DataTypes.MD_Metadata.getDeclaredProperty("fileIdentifier");
  public static final TLcdDataProperty LANGUAGE_PROPERTY = TLcdISO19115DataTypes.MD_Metadata.getDeclaredProperty("language");
  public static final TLcdDataProperty CHARACTER_SET_PROPERTY = TLcdISO19115DataTypes.MD_Metadata.getDeclaredProperty("characterSet");
  public static final TLcdDataProperty HIERARCHY_LEVEL_PROPERTY = TLcdISO19115DataTypes.MD_Metadata.getDeclaredProperty("hierarchyLevel");
  public static final TLcdDataProperty HIERARCHY_LEVEL_NAME_PROPERTY = TLcdISO19115DataTypes.MD_Metadata.getDeclaredProperty("hierarchyLevelName");
  public static final TLcdDataProperty DATE_STAMP_PROPERTY = TLcdISO19115DataTypes.MD_Metadata.getDeclaredProperty("dateStamp");
  public static final TLcdDataProperty METADATA_STANDARD_NAME_PROPERTY = TLcdISO19115DataTypes.MD_Metadata.getDeclaredProperty("metadataStandardName");
  public static final TLcdDataProperty METADATA_STANDARD_VERSION_PROPERTY = TLcdISO19115DataTypes.MD_Metadata.getDeclaredProperty("metadataStandardVersion");
  public static final TLcdDataProperty REFERENCE_SYSTEM_INFO_PROPERTY = TLcdISO19115DataTypes.MD_Metadata.getDeclaredProperty("referenceSystemInfo");
  public static final TLcdDataProperty IDENTIFICATION_INFO_PROPERTY = TLcdISO19115DataTypes.MD_Metadata.getDeclaredProperty("identificationInfo");
  public static final TLcdDataProperty DISTRIBUTION_INFO_PROPERTY = TLcdISO19115DataTypes.MD_Metadata.getDeclaredProperty("distributionInfo");
  public static final TLcdDataProperty DATA_QUALITY_INFO_PROPERTY = TLcdISO19115DataTypes.MD_Metadata.getDeclaredProperty("dataQualityInfo");

  public TLcdISO19115Metadata() {
    this(TLcdISO19115DataTypes.MD_Metadata);
  }

  public TLcdISO19115Metadata(TLcdDataType aType) {
    super(aType);
  }

  public String getFileIdentifier() {
    return (String) getValue(FILE_IDENTIFIER_PROPERTY);
  }

  public void setFileIdentifier(String aValue) {
    setValue(FILE_IDENTIFIER_PROPERTY, aValue);
  }

  public String getLanguage() {
    return (String) getValue(LANGUAGE_PROPERTY);
  }

  public void setLanguage(String aValue) {
    setValue(LANGUAGE_PROPERTY, aValue);
  }

  public String getCharacterSet() {
    return (String) getValue(CHARACTER_SET_PROPERTY);
  }

  public void setCharacterSet(String aValue) {
    setValue(CHARACTER_SET_PROPERTY, aValue);
  }

  @SuppressWarnings("unchecked")
  public List<TLcdISO19115ScopeCode> getHierarchyLevel() {
    return (List<TLcdISO19115ScopeCode>) getValue(HIERARCHY_LEVEL_PROPERTY);
  }

  @SuppressWarnings("unchecked")
  public List<String> getHierarchyLevelName() {
    return (List<String>) getValue(HIERARCHY_LEVEL_NAME_PROPERTY);
  }

  public XMLGregorianCalendar getDateStamp() {
    return (XMLGregorianCalendar) getValue(DATE_STAMP_PROPERTY);
  }

  public void setDateStamp(XMLGregorianCalendar aValue) {
    setValue(DATE_STAMP_PROPERTY, aValue);
  }

  public String getMetadataStandardName() {
    return (String) getValue(METADATA_STANDARD_NAME_PROPERTY);
  }

  public void setMetadataStandardName(String aValue) {
    setValue(METADATA_STANDARD_NAME_PROPERTY, aValue);
  }

  public String getMetadataStandardVersion() {
    return (String) getValue(METADATA_STANDARD_VERSION_PROPERTY);
  }

  public void setMetadataStandardVersion(String aValue) {
    setValue(METADATA_STANDARD_VERSION_PROPERTY, aValue);
  }

  @SuppressWarnings("unchecked")
  public List<TLcdISO19115ReferenceSystem> getReferenceSystemInfo() {
    return (List<TLcdISO19115ReferenceSystem>) getValue(REFERENCE_SYSTEM_INFO_PROPERTY);
  }

  @SuppressWarnings("unchecked")
  public List<TLcdISO19115Identification> getIdentificationInfo() {
    return (List<TLcdISO19115Identification>) getValue(IDENTIFICATION_INFO_PROPERTY);
  }

  public TLcdISO19115Distribution getDistributionInfo() {
    return (TLcdISO19115Distribution) getValue(DISTRIBUTION_INFO_PROPERTY);
  }

  public void setDistributionInfo(TLcdISO19115Distribution aValue) {
    setValue(DISTRIBUTION_INFO_PROPERTY, aValue);
  }

  @SuppressWarnings("unchecked")
  public List<TLcdISO19115DataQuality> getDataQualityInfo() {
    return (List<TLcdISO19115DataQuality>) getValue(DATA_QUALITY_INFO_PROPERTY);
  }
}
