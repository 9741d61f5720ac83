/* Stand-in for the core SDK class com.luciad.internal.format.xml.bind.schema.TLinXMLSchemaNodeFactoryContext, written from its callers in this project. */
package com.luciad.internal.format.xml.bind.schema;

public class TLinXMLSchemaNodeFactoryContext<T> {
}
