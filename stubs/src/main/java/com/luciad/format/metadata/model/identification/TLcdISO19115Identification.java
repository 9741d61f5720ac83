/* Stand-in for the core SDK class TLcdISO19115Identification, written from its callers in this project. */
package com.luciad.format.metadata.model.identification;

import com.luciad.datamodel.TLcdDataObject;
import com.luciad.datamodel.TLcdDataProperty;
import com.luciad.datamodel.TLcdDataType;
import com.luciad.format.metadata.model.TLcdISO19115DataTypes;
import com.luciad.format.metadata.model.citation.TLcdISO19115Citation;
import com.luciad.format.metadata.model.citation.TLcdISO19115ResponsibleParty;
import com.luciad.format.metadata.model.constraint.TLcdISO19115Constraints;
import com.luciad.util.ILcdCloneable;
import java.util.List;

/**
 * ISO 19115 AbstractMD_Identification, kept as a data object whose properties carry the ISO element names.
 */
public abstract class TLcdISO19115Identification extends TLcdDataObject implements ILcdCloneable {

  public static final TLcdDataProperty CITATION_PROPERTY = TLcdISO19115DataTypes.AbstractMD_Identification.getDeclaredProperty("citation");
  public static final TLcdDataProperty ABSTRACT_PROPERTY = TLcdISO19115DataTypes.AbstractMD_Identification.getDeclaredProperty("abstract");
  public static final TLcdDataProperty POINT_OF_CONTACT_PROPERTY = TLcdISO19115DataTypes.AbstractMD_Identification.getDeclaredProperty("pointOfContact");
  public static final TLcdDataProperty GRAPHIC_OVERVIEW_PROPERTY = TLcdISO19115DataTypes.AbstractMD_Identification.getDeclaredProperty("graphicOverview");
  public static final TLcdDataProperty DESCRIPTIVE_KEYWORDS_PROPERTY = TLcdISO19115DataTypes.AbstractMD_Identification.getDeclaredProperty("descriptiveKeywords");
  public static final TLcdDataProperty RESOURCE_CONSTRAINTS_PROPERTY = TLcdISO19115DataTypes.AbstractMD_Identification.getDeclaredProperty("resourceConstraints");
  public static final TLcdDataProperty AGGREGATION_INFO_PROPERTY = TLcdISO19115DataTypes.AbstractMD_Identification.getDeclaredProperty("aggregationInfo");

  protected TLcdISO19115Identification(TLcdDataType aType) {
    super(aType);
  }

  public TLcdISO19115Citation getCitation() {
    return (TLcdISO19115Citation) getValue(CITATION_PROPERTY);
  }

  public void setCitation(TLcdISO19115Citation aValue) {
    setValue(CITATION_PROPERTY, aValue);
  }

  public String getAbstract() {
    return (String) getValue(ABSTRACT_PROPERTY);
  }

  public void setAbstract(String aValue) {
    setValue(ABSTRACT_PROPERTY, aValue);
  }

  @SuppressWarnings("unchecked")
  public List<TLcdISO19115ResponsibleParty> getPointOfContact() {
    return (List<TLcdISO19115ResponsibleParty>) getValue(POINT_OF_CONTACT_PROPERTY);
  }

  @SuppressWarnings("unchecked")
  public List<TLcdISO19115BrowseGraphic> getGraphicOverview() {
    return (List<TLcdISO19115BrowseGraphic>) getValue(GRAPHIC_OVERVIEW_PROPERTY);
  }

  @SuppressWarnings("unchecked")
  public List<TLcdISO19115Keywords> getDescriptiveKeywords() {
    return (List<TLcdISO19115Keywords>) getValue(DESCRIPTIVE_KEYWORDS_PROPERTY);
  }

  @SuppressWarnings("unchecked")
  public List<TLcdISO19115Constraints> getResourceConstraints() {
    return (List<TLcdISO19115Constraints>) getValue(RESOURCE_CONSTRAINTS_PROPERTY);
  }

  @SuppressWarnings("unchecked")
  public List<TLcdISO19115AggregateInformation> getAggregationInfo() {
    return (List<TLcdISO19115AggregateInformation>) getValue(AGGREGATION_INFO_PROPERTY);
  }
}
