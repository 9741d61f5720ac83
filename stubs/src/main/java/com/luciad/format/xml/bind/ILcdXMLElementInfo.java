/* Stand-in for the core SDK class com.luciad.format.xml.bind.ILcdXMLElementInfo, written from its callers in this project. */
package com.luciad.format.xml.bind;

import javax.xml.namespace.QName;

public interface ILcdXMLElementInfo {
  QName getXMLName();
}
