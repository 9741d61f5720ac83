/* Stand-in for the core SDK class com.luciad.format.xml.schema.ILcdXMLSchemaLocationsMap, written from its callers in this project. */
package com.luciad.format.xml.schema;

public interface ILcdXMLSchemaLocationsMap {
}
