/* Stand-in for the core SDK class com.luciad.internal.format.xml.model.ILinXMLNode, written from its callers in this project. */
package com.luciad.internal.format.xml.model;

import java.util.Iterator;
import javax.xml.namespace.QName;

/** An object seen as an XML node, for XPath evaluation: a name, child elements and attributes. */
public interface ILinXMLNode {
  /** The element name, or null for a root object that has none. */
  QName getName();

  Object getUnderlyingObject();

  Iterator<ILinXMLNode> getChildren();

  /** The children named aName; a name without namespace matches on the local name only. */
  Iterator<ILinXMLNode> getChildren(QName aName);

  Iterator<ILinXMLNode> getAttributes();

  ILinXMLNode getAttribute(QName aName);
}
