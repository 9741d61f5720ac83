/* Stand-in for the core SDK class com.luciad.format.xml.bind.xlink.xml.TLcdXLinkEncoderLibrary, written from its callers in this project. */
package com.luciad.format.xml.bind.xlink.xml;

public class TLcdXLinkEncoderLibrary {
}
