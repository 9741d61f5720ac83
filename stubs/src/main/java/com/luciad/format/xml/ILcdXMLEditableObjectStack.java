/* Stand-in for the core SDK class com.luciad.format.xml.ILcdXMLEditableObjectStack, written from its callers in this project. */
package com.luciad.format.xml;

public interface ILcdXMLEditableObjectStack extends ILcdXMLObjectStack {
  void pushObject(Object aObject);

  Object popObject();
}
