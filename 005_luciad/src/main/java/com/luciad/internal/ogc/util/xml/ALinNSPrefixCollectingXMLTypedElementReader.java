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
    this(aReaderProvider, aObjectFactoryProvider, aSchemaProvider, aType, null);
  }

  /**
   * For the anonymous type of the elements aElementNames (aType is then null).
   */
  protected ALinNSPrefixCollectingXMLTypedElementReader(ILcdXMLTypedElementReaderProvider aReaderProvider,
                                                        ILcdXMLObjectFactoryProvider aObjectFactoryProvider,
                                                        ILcdXMLSchemaProvider aSchemaProvider,
                                                        TLcdXMLName aType,
                                                        TLcdXMLName[] aElementNames) {
    super(aReaderProvider, aObjectFactoryProvider, aSchemaProvider, aType);
    fElementNames = aElementNames;
  }

  private final TLcdXMLName[] fElementNames;

  /**
   * The element path of the anonymous type read, or null for a named type.
   */
  public TLcdXMLName[] getElementNames() {
    return fElementNames;
  }

  @Override
  public void startElement(ILcdXMLNameStack aNameStack, ILcdAssocSet aAttributes, ILcdXMLDocumentContext aContext) {
    TLinNSPrefixCollector.collect(aContext);
    super.startElement(aNameStack, aAttributes, aContext);
  }
}
