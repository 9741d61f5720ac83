/* Stand-in for the core SDK class com.luciad.format.xml.ILcdXMLDocumentContext, written from its callers in this project. */
package com.luciad.format.xml;

/** Keeps values for the decoding or encoding of one document. */
public interface ILcdXMLDocumentContext {
  /** Where a value is visible: everywhere in the document, or in the current element and its descendants. */
  enum Scope {GLOBAL, DESCENDANTS, ELEMENT}

  Object get(Object aKey, Scope aScope);

  void put(Object aKey, Scope aScope, Object aValue);
}
