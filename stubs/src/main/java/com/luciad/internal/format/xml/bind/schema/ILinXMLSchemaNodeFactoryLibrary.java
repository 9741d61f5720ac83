/* Stand-in for the core SDK class com.luciad.internal.format.xml.bind.schema.ILinXMLSchemaNodeFactoryLibrary, written from its callers in this project. */
package com.luciad.internal.format.xml.bind.schema;

public interface ILinXMLSchemaNodeFactoryLibrary {
}
