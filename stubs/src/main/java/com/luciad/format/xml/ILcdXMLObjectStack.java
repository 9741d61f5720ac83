/* Stand-in for the core SDK class com.luciad.format.xml.ILcdXMLObjectStack, written from its callers in this project. */
package com.luciad.format.xml;

/** The objects being encoded, from the root object down to the current one. */
public interface ILcdXMLObjectStack {
  Object peekObject();

  int getObjectCount();

  Object getObject(int aIndex);
}
