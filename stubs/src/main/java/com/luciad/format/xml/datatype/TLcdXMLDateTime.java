/* Stand-in for the core SDK class com.luciad.format.xml.datatype.TLcdXMLDateTime, written from its callers in this project. */
package com.luciad.format.xml.datatype;

import java.util.Date;
import javax.xml.datatype.XMLGregorianCalendar;

/** An xsd:dateTime value. */
public class TLcdXMLDateTime {
  private final XMLGregorianCalendar fCalendar;

  public TLcdXMLDateTime(XMLGregorianCalendar aCalendar) {
    fCalendar = aCalendar;
  }

  public Date toDate() { return fCalendar.toGregorianCalendar().getTime(); }

  @Override
  public String toString() { return fCalendar.toXMLFormat(); }
}
