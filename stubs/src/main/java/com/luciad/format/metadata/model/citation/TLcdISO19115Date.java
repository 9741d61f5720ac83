/* Stand-in for the core SDK class TLcdISO19115Date, written from its callers in this project. */
package com.luciad.format.metadata.model.citation;

import com.luciad.datamodel.TLcdDataObject;
import com.luciad.datamodel.TLcdDataProperty;
import com.luciad.datamodel.TLcdDataType;
import com.luciad.format.metadata.model.TLcdISO19115DataTypes;
import com.luciad.util.ILcdCloneable;
import javax.xml.datatype.XMLGregorianCalendar;

/**
 * ISO 19115 CI_Date, kept as a data object whose properties carry the ISO element names.
 */
public class TLcdISO19115Date extends TLcdDataObject implements ILcdCloneable {

  public static final TLcdDataProperty DATE_PROPERTY = TLcdISO19115DataTypes.CI_Date.getDeclaredProperty("date");
  public static final TLcdDataProperty DATE_TYPE_PROPERTY = TLcdISO19115DataTypes.CI_Date.getDeclaredProperty("dateType");

  public TLcdISO19115Date() {
    this(TLcdISO19115DataTypes.CI_Date);
  }

  public TLcdISO19115Date(TLcdDataType aType) {
    super(aType);
  }

  public TLcdISO19115Date(TLcdISO19115DateTypeCode aDateType, XMLGregorianCalendar aDate) {
    this();
    setDateType(aDateType);
    setDate(aDate);
  }

  public XMLGregorianCalendar getDate() {
    return (XMLGregorianCalendar) getValue(DATE_PROPERTY);
  }

  public void setDate(XMLGregorianCalendar aValue) {
    setValue(DATE_PROPERTY, aValue);
  }

  public TLcdISO19115DateTypeCode getDateType() {
    return (TLcdISO19115DateTypeCode) getValue(DATE_TYPE_PROPERTY);
  }

  public void setDateType(TLcdISO19115DateTypeCode aValue) {
    setValue(DATE_TYPE_PROPERTY, aValue);
  }
}
