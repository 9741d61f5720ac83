/* Stand-in for the core SDK class com.luciad.format.xml.ALcdXMLIndexBasedElementAdapter, written from its callers in this project. */
package com.luciad.format.xml;

public abstract class ALcdXMLIndexBasedElementAdapter {
}
