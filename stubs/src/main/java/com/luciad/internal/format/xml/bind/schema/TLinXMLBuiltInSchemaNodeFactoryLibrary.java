/* Stand-in for the core SDK class com.luciad.internal.format.xml.bind.schema.TLinXMLBuiltInSchemaNodeFactoryLibrary, written from its callers in this project. */
package com.luciad.internal.format.xml.bind.schema;

import com.luciad.internal.format.xml.model.ILinXMLNode;
import com.luciad.internal.format.xml.model.TLinXMLLocalElement;

/** Makes any object a root node; a data object's properties become its child elements. */
public class TLinXMLBuiltInSchemaNodeFactoryLibrary implements ILinXMLSchemaNodeFactoryLibrary {
  @Override
  public ILinXMLNode createNode(Object aObject, TLinXMLSchemaNodeFactoryContext<?> aContext) {
    if (aObject instanceof com.luciad.datamodel.ILcdDataObject) {
      TLinXMLNodeFactoryAnnotation nodeFactory = ((com.luciad.datamodel.ILcdDataObject) aObject).getDataType().getDataModel()
                                                                                                 .getAnnotation(TLinXMLNodeFactoryAnnotation.class);
      if (nodeFactory != null) {
        return nodeFactory.createNode(aObject);
      }
    }
    return aObject instanceof ILinXMLNode ? (ILinXMLNode) aObject : new TLinXMLLocalElement(null, aObject);
  }
}
