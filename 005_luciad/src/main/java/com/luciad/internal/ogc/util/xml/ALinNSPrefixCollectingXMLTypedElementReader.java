package com.luciad.internal.ogc.util.xml;

import com.luciad.format.xml.ILcdXMLDocumentContext;
import com.luciad.format.xml.ILcdXMLNameStack;
import com.luciad.format.xml.ILcdXMLObjectFactoryProvider;
import com.luciad.format.xml.TLcdXMLName;
import com.luciad.format.xml.schema.ALcdXMLTypedElementReader;
import com.luciad.format.xml.schema.ILcdXMLSchemaProvider;
import com.luciad.format.xml.schema.ILcdXMLTypedElementReaderProvider;
import com.luciad.util.ILcdAssocSet;

/**
 * A typed element reader that records the namespace prefixes declared on its element in the
 * document's "PrefixMapping" (a global ILcdXMLPrefixMap), so that prefixed names in text content
 * (property names, geometry operands) can be resolved.
 */
public abstract class ALinNSPrefixCollectingXMLTypedElementReader extends ALcdXMLTypedElementReader {

  protected ALinNSPrefixCollectingXMLTypedElementReader(ILcdXMLTypedElementReaderProvider aReaderProvider,
                                                        ILcdXMLObjectFactoryProvider aObjectFactoryProvider,
                                                        ILcdXMLSchemaProvider aSchemaProvider,
                                                        TLcdXMLName aType) {
    super(aReaderProvider, aObjectFactoryProvider, aSchemaProvider, aType);
  }

  @Override
  public void startElement(ILcdXMLNameStack aNameStack, ILcdAssocSet aAttributes, ILcdXMLDocumentContext aContext) {
    TLinNSPrefixCollector.collect(aContext);
    super.startElement(aNameStack, aAttributes, aContext);
  }
}
