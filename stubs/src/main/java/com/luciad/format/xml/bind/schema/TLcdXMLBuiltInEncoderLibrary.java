/* Stand-in for the core SDK class com.luciad.format.xml.bind.schema.TLcdXMLBuiltInEncoderLibrary, written from its callers in this project. */
package com.luciad.format.xml.bind.schema;

public class TLcdXMLBuiltInEncoderLibrary {
}
