/*
 * Adds namespace-prefix collection to a plain element reader: at each element start it lets
 * TLinNSPrefixCollector copy that element's declarations into the document-wide prefix map, then
 * continues with the inherited start handling.
 */
package com.luciad.internal.ogc.util.xml;

import com.luciad.format.xml.ALcdXMLElementReader;
import com.luciad.format.xml.ILcdXMLDocumentContext;
import com.luciad.format.xml.ILcdXMLElementReaderProvider;
import com.luciad.format.xml.ILcdXMLNameStack;
import com.luciad.format.xml.ILcdXMLObjectFactoryProvider;
import com.luciad.util.ILcdAssocSet;

/**
 * An element reader that records the namespace prefixes declared on its element in the document's
 * "PrefixMapping" (a global ILcdXMLPrefixMap).
 */
public abstract class ALinNSPrefixCollectingXMLElementReader extends ALcdXMLElementReader {

  protected ALinNSPrefixCollectingXMLElementReader(ILcdXMLElementReaderProvider aElementReaderProvider,
                                                   ILcdXMLObjectFactoryProvider aObjectFactoryProvider) {
    super(aElementReaderProvider, aObjectFactoryProvider);
  }

  @Override
  public void startElement(ILcdXMLNameStack aNameStack, ILcdAssocSet aAttributes, ILcdXMLDocumentContext aContext) {
    // Runs before super.startElement so the prefix map already holds this element's declarations
    // when the inherited start handling, and any subclass code behind it, runs.
    TLinNSPrefixCollector.collect(aContext);
    super.startElement(aNameStack, aAttributes, aContext);
  }
}
