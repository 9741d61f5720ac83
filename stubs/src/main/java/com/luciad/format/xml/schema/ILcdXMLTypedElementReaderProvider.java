/* Stand-in for the core SDK class com.luciad.format.xml.schema.ILcdXMLTypedElementReaderProvider, written from its callers in this project. */
package com.luciad.format.xml.schema;

import com.luciad.format.xml.ILcdXMLElementReaderProvider;

/** An element reader provider that knows the element readers of schema types. */
public interface ILcdXMLTypedElementReaderProvider extends ILcdXMLElementReaderProvider {
}
