/* Stand-in for the core SDK class com.luciad.internal.format.xml.bind.schema.ILinXMLSchemaNodeFactoryLibrary, written from its callers in this project. */
package com.luciad.internal.format.xml.bind.schema;

import com.luciad.internal.format.xml.model.ILinXMLNode;

/** Creates XML nodes for the objects it knows; returns null for others. */
public interface ILinXMLSchemaNodeFactoryLibrary {
  ILinXMLNode createNode(Object aObject, TLinXMLSchemaNodeFactoryContext<?> aContext);
}
