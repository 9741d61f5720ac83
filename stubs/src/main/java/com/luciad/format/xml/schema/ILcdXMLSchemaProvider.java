/* Stand-in for the core SDK class com.luciad.format.xml.schema.ILcdXMLSchemaProvider, written from its callers in this project. */
package com.luciad.format.xml.schema;

/** Gives access to the schemas that typed readers and adapters are built for. */
public interface ILcdXMLSchemaProvider {
}
