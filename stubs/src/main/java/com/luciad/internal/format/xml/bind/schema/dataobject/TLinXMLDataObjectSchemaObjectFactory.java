/* Stand-in for the core SDK class com.luciad.internal.format.xml.bind.schema.dataobject.TLinXMLDataObjectSchemaObjectFactory, written from its callers in this project. */
package com.luciad.internal.format.xml.bind.schema.dataobject;

public class TLinXMLDataObjectSchemaObjectFactory<T> {
}
