/*
 * Text-content reader that accumulates an element's character content in the inherited result slot
 * and returns it as a String at element end.
 */
package com.luciad.internal.ogc.util.xml;

import com.luciad.format.xml.ILcdXMLDocumentContext;
import com.luciad.format.xml.ILcdXMLNameStack;
import com.luciad.format.xml.ILcdXMLObjectFactoryProvider;
import com.luciad.format.xml.TLcdXMLName;
import com.luciad.format.xml.schema.ILcdXMLSchemaProvider;
import com.luciad.format.xml.schema.ILcdXMLTypedElementReaderProvider;

/**
 * A reader for a simple-content element: its result is the element's text, trimmed.
 */
public class TLinStringReader extends TLinObjectContainerReader {

  public TLinStringReader(ILcdXMLTypedElementReaderProvider aReaderProvider,
                          ILcdXMLObjectFactoryProvider aObjectFactoryProvider,
                          ILcdXMLSchemaProvider aSchemaProvider,
                          TLcdXMLName aType) {
    super(aReaderProvider, aObjectFactoryProvider, aSchemaProvider, aType);
  }

  @Override
  public boolean canHandleContent(ILcdXMLDocumentContext aContext) {
    // Returns true unconditionally, accepting text content in any context.
    return true;
  }

  @Override
  public void content(ILcdXMLNameStack aNameStack, String aContent, ILcdXMLDocumentContext aContext) {
    Object previous = getValue(aContext);
    // Text may arrive in several chunks; each is trimmed and appended, so "  ab" then "cd " gives
    // "abcd". An element with no text yields null, not an empty string.
    setValue(previous == null ? aContent.trim() : previous + aContent.trim(), aContext);
  }
}
