/* Stand-in for the core SDK class com.luciad.format.xml.schema.ALcdXMLTypedVisitorBasedElementAdapter, written from its callers in this project. */
package com.luciad.format.xml.schema;

public abstract class ALcdXMLTypedVisitorBasedElementAdapter {
}
