/* Stand-in for the core SDK class com.luciad.format.xml.schema.ALcdXMLTypedElementReader, written from its callers in this project. */
package com.luciad.format.xml.schema;

import com.luciad.format.xml.ALcdXMLElementReader;
import com.luciad.format.xml.ILcdXMLDocumentContext;
import com.luciad.format.xml.ILcdXMLNameStack;
import com.luciad.format.xml.ILcdXMLObjectFactoryProvider;
import com.luciad.format.xml.TLcdXMLName;
import com.luciad.util.ILcdAssocSet;

import java.util.ArrayDeque;
import java.util.Deque;

/**
 * Element reader for one schema type. On the start of an element it creates the element's object
 * (object factory provider) and a per-element context object ({@link #createContext}), then calls
 * {@link #initObject} with the attributes; the end of the element returns the object.
 */
public abstract class ALcdXMLTypedElementReader extends ALcdXMLElementReader {
  private final Deque<Object[]> fContexts = new ArrayDeque<>();

  protected ALcdXMLTypedElementReader(ILcdXMLTypedElementReaderProvider aReaderProvider, ILcdXMLObjectFactoryProvider aObjectFactoryProvider,
                                      ILcdXMLSchemaProvider aSchemaProvider, TLcdXMLName aType) {
    super(aReaderProvider, aObjectFactoryProvider);
  }

  @Override
  public ILcdXMLTypedElementReaderProvider getElementReaderProvider() { return (ILcdXMLTypedElementReaderProvider) super.getElementReaderProvider(); }

  /** The per-element context object; null unless overridden. */
  protected Object createContext() {
    return null;
  }

  protected Object getCurrentContext(ILcdXMLDocumentContext aContext) {
    return fContexts.isEmpty() ? null : fContexts.peek()[0];
  }

  /** Sets up the new object from the element's attributes; nothing by default. */
  protected void initObject(ILcdXMLNameStack aNameStack, ILcdAssocSet aAttributes, ILcdXMLDocumentContext aContext) {
  }

  @Override
  public void startElement(ILcdXMLNameStack aNameStack, ILcdAssocSet aAttributes, ILcdXMLDocumentContext aContext) {
    super.startElement(aNameStack, aAttributes, aContext);
    fContexts.push(new Object[]{createContext()});
    initObject(aNameStack, aAttributes, aContext);
  }

  @Override
  public Object endElement(ILcdXMLNameStack aNameStack, ILcdXMLDocumentContext aContext) {
    fContexts.pop();
    return super.endElement(aNameStack, aContext);
  }
}
