/* Stand-in for the core SDK class com.luciad.format.xml.bind.ILcdXMLObjectFactory, written from its callers in this project. */
package com.luciad.format.xml.bind;

/** Creates the object that a type unmarshaller fills, and resolves it once filled. */
public interface ILcdXMLObjectFactory<T> {
  T createObject(ILcdXMLDocumentContext aContext);

  Object resolveObject(T aObject, ILcdXMLDocumentContext aContext);
}
