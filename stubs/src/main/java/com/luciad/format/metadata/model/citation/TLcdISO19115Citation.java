/* Stand-in for the core SDK class TLcdISO19115Citation, written from its callers in this project. */
package com.luciad.format.metadata.model.citation;

import com.luciad.datamodel.TLcdDataObject;
import com.luciad.datamodel.TLcdDataProperty;
import com.luciad.datamodel.TLcdDataType;
import com.luciad.format.metadata.model.TLcdISO19115DataTypes;
import com.luciad.util.ILcdCloneable;
import java.util.List;

/**
 * ISO 19115 CI_Citation, kept as a data object whose properties carry the ISO element names.
 */
public class TLcdISO19115Citation extends TLcdDataObject implements ILcdCloneable {

  /**
   * Only title, alternateTitle and date are declared. ISO 19115 CI_Citation also has edition,
   * identifier and citedResponsibleParty, which this stub lacks.
   */
  public static final TLcdDataProperty TITLE_PROPERTY = TLcdISO19115DataTypes.CI_Citation.getDeclaredProperty("title");
  public static final TLcdDataProperty ALTERNATE_TITLE_PROPERTY = TLcdISO19115DataTypes.CI_Citation.getDeclaredProperty("alternateTitle");
  public static final TLcdDataProperty DATE_PROPERTY = TLcdISO19115DataTypes.CI_Citation.getDeclaredProperty("date");

  public TLcdISO19115Citation() {
    this(TLcdISO19115DataTypes.CI_Citation);
  }

  public TLcdISO19115Citation(TLcdDataType aType) {
    super(aType);
  }

  public String getTitle() {
    return (String) getValue(TITLE_PROPERTY);
  }

  public void setTitle(String aValue) {
    setValue(TITLE_PROPERTY, aValue);
  }

  @SuppressWarnings("unchecked")
  public List<String> getAlternateTitle() {
    return (List<String>) getValue(ALTERNATE_TITLE_PROPERTY);
  }

  @SuppressWarnings("unchecked")
  public List<TLcdISO19115Date> getDate() {
    return (List<TLcdISO19115Date>) getValue(DATE_PROPERTY);
  }
}
