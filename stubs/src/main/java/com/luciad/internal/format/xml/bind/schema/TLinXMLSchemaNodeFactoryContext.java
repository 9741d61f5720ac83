/* Stand-in for the core SDK class com.luciad.internal.format.xml.bind.schema.TLinXMLSchemaNodeFactoryContext, written from its callers in this project. */
package com.luciad.internal.format.xml.bind.schema;

import com.luciad.format.xml.bind.schema.TLcdXMLSchemaBasedMapping;

/** Creates XML nodes for objects with the first library that knows them. */
public class TLinXMLSchemaNodeFactoryContext<T> {
  private final ILinXMLSchemaNodeFactoryLibrary[] fLibraries;
  private final TLcdXMLSchemaBasedMapping fMapping;

  private TLinXMLSchemaNodeFactoryContext(ILinXMLSchemaNodeFactoryLibrary[] aLibraries, TLcdXMLSchemaBasedMapping aMapping) {
    fLibraries = aLibraries.clone();
    fMapping = aMapping;
  }

  public static <T> TLinXMLSchemaNodeFactoryContext<T> newInstance(ILinXMLSchemaNodeFactoryLibrary[] aLibraries) {
    return new TLinXMLSchemaNodeFactoryContext<>(aLibraries, new TLcdXMLSchemaBasedMapping());
  }

  public TLcdXMLSchemaBasedMapping getMapping() { return fMapping; }

  @SuppressWarnings("unchecked")
  public T createNode(Object aObject) {
    for (ILinXMLSchemaNodeFactoryLibrary library : fLibraries) {
      Object node = library.createNode(aObject, this);
      if (node != null) {
        return (T) node;
      }
    }
    return null;
  }
}
