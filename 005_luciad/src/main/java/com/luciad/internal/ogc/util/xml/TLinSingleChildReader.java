/*
 * Wrapper-element reader whose result is a child object handed up by the child readers, kept in
 * the slot inherited from TLinObjectContainerReader.
 */
package com.luciad.internal.ogc.util.xml;

import com.luciad.format.xml.ILcdXMLDocumentContext;
import com.luciad.format.xml.ILcdXMLNameStack;
import com.luciad.format.xml.ILcdXMLObjectFactoryProvider;
import com.luciad.format.xml.TLcdXMLName;
import com.luciad.format.xml.schema.ILcdXMLSchemaProvider;
import com.luciad.format.xml.schema.ILcdXMLTypedElementReaderProvider;

/**
 * A reader for a wrapper element: its result is the object of its (last) child element.
 */
public class TLinSingleChildReader extends TLinObjectContainerReader {

  public TLinSingleChildReader(ILcdXMLTypedElementReaderProvider aReaderProvider,
                               ILcdXMLObjectFactoryProvider aObjectFactoryProvider,
                               ILcdXMLSchemaProvider aSchemaProvider,
                               TLcdXMLName aType) {
    super(aReaderProvider, aObjectFactoryProvider, aSchemaProvider, aType);
  }

  @Override
  public void handleChild(ILcdXMLNameStack aNameStack, Object aChild, ILcdXMLDocumentContext aContext) {
    // Each child overwrites the slot, so the last one wins: children A then B give B, and an
    // element with no children gives null.
    setValue(aChild, aContext);
  }
}
