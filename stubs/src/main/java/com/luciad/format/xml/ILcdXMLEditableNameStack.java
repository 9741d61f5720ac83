/* Stand-in for the core SDK class com.luciad.format.xml.ILcdXMLEditableNameStack, written from its callers in this project. */
package com.luciad.format.xml;

public interface ILcdXMLEditableNameStack extends ILcdXMLNameStack {
  void pushName(TLcdXMLName aName);

  TLcdXMLName popName();
}
