/* Stand-in for the core SDK class com.luciad.format.xml.xpath.TLcdXMLXPathDecoderLibrary, written from its callers in this project. */
package com.luciad.format.xml.xpath;

public class TLcdXMLXPathDecoderLibrary {
}
