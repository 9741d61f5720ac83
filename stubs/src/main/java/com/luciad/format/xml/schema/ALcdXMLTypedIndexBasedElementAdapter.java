/* Stand-in for the core SDK class com.luciad.format.xml.schema.ALcdXMLTypedIndexBasedElementAdapter, written from its callers in this project. */
package com.luciad.format.xml.schema;

public abstract class ALcdXMLTypedIndexBasedElementAdapter {
}
