/* Stand-in for the core SDK class com.luciad.format.xml.TLcdXMLInterruptedException, written from its callers in this project. */
package com.luciad.format.xml;

public class TLcdXMLInterruptedException extends Exception {
  public TLcdXMLInterruptedException(String aMessage) { super(aMessage); }
}
