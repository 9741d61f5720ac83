/* Stand-in for the core SDK class TLcdAtomDateTime, written from its callers in this project. */
package com.luciad.format.metadata.atom.model;

import com.luciad.datamodel.TLcdDataObject;
import com.luciad.datamodel.TLcdDataProperty;
import com.luciad.datamodel.TLcdDataType;
import com.luciad.util.ILcdCloneable;
import javax.xml.datatype.XMLGregorianCalendar;

/**
 * An Atom date construct (updated, published).
 */
public class TLcdAtomDateTime extends TLcdDataObject implements ILcdCloneable {

  public static final TLcdDataProperty DATE_TIME_PROPERTY = TLcdAtomDataTypes.dateTime.getDeclaredProperty("value");

  public TLcdAtomDateTime() {
    this(TLcdAtomDataTypes.dateTime);
  }

  public TLcdAtomDateTime(TLcdDataType aType) {
    super(aType);
  }

  public TLcdAtomDateTime(XMLGregorianCalendar aDateTime) {
    this();
    setDateTime(aDateTime);
  }

  public XMLGregorianCalendar getDateTime() {
    return (XMLGregorianCalendar) getValue(DATE_TIME_PROPERTY);
  }

  public void setDateTime(XMLGregorianCalendar aValue) {
    setValue(DATE_TIME_PROPERTY, aValue);
  }
}
