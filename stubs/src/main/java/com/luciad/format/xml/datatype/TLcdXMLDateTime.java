/* Stand-in for the core SDK class com.luciad.format.xml.datatype.TLcdXMLDateTime, written from its callers in this project. */
package com.luciad.format.xml.datatype;

public class TLcdXMLDateTime {
}
