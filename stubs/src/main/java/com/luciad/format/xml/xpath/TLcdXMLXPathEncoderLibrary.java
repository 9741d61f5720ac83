/* Stand-in for the core SDK class com.luciad.format.xml.xpath.TLcdXMLXPathEncoderLibrary, written from its callers in this project. */
package com.luciad.format.xml.xpath;

public class TLcdXMLXPathEncoderLibrary {
}
