/* Stand-in for the core SDK class com.luciad.format.xml.schema.TLcdXMLSchemaProvider, written from its callers in this project. */
package com.luciad.format.xml.schema;

public class TLcdXMLSchemaProvider {
}
