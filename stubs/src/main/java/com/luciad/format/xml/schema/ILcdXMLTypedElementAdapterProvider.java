/* Stand-in for the core SDK class com.luciad.format.xml.schema.ILcdXMLTypedElementAdapterProvider, written from its callers in this project. */
package com.luciad.format.xml.schema;

import com.luciad.format.xml.ILcdXMLElementAdapterProvider;

/** An element adapter provider that knows the element adapters of schema types. */
public interface ILcdXMLTypedElementAdapterProvider extends ILcdXMLElementAdapterProvider {
}
