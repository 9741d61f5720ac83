/* Stand-in for the core SDK class com.luciad.format.xml.ILcdXMLElement, written from its callers in this project. */
package com.luciad.format.xml;

public interface ILcdXMLElement {
}
