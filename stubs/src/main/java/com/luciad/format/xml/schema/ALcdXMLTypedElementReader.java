/* Stand-in for the core SDK class com.luciad.format.xml.schema.ALcdXMLTypedElementReader, written from its callers in this project. */
package com.luciad.format.xml.schema;

import com.luciad.format.xml.ILcdXMLDocumentContext;
import com.luciad.format.xml.ILcdXMLElementReader;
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
public abstract class ALcdXMLTypedElementReader implements ILcdXMLElementReader {
  private final ILcdXMLTypedElementReaderProvider fReaderProvider;
  private final ILcdXMLObjectFactoryProvider fObjectFactoryProvider;
  private final ILcdXMLSchemaProvider fSchemaProvider;
  private final TLcdXMLName fType;
  private final Deque<Object[]> fState = new ArrayDeque<>();

  protected ALcdXMLTypedElementReader(ILcdXMLTypedElementReaderProvider aReaderProvider, ILcdXMLObjectFactoryProvider aObjectFactoryProvider,
                                      ILcdXMLSchemaProvider aSchemaProvider, TLcdXMLName aType) {
    fReaderProvider = aReaderProvider;
    fObjectFactoryProvider = aObjectFactoryProvider;
    fSchemaProvider = aSchemaProvider;
    fType = aType;
  }

  public TLcdXMLName getType() { return fType; }

  public ILcdXMLTypedElementReaderProvider getElementReaderProvider() { return fReaderProvider; }

  public ILcdXMLObjectFactoryProvider getObjectFactoryProvider() { return fObjectFactoryProvider; }

  public ILcdXMLSchemaProvider getSchemaProvider() { return fSchemaProvider; }

  /** The per-element context object; null unless overridden. */
  protected Object createContext() {
    return null;
  }

  protected Object getCurrentObject(ILcdXMLDocumentContext aContext) {
    return fState.isEmpty() ? null : fState.peek()[0];
  }

  protected Object getCurrentContext(ILcdXMLDocumentContext aContext) {
    return fState.isEmpty() ? null : fState.peek()[1];
  }

  /** Sets up the new object from the element's attributes; nothing by default. */
  protected void initObject(ILcdXMLNameStack aNameStack, ILcdAssocSet aAttributes, ILcdXMLDocumentContext aContext) {
  }

  /** Creates the object of the element being started: by default with the object factory the provider gives. */
  protected Object createObject(ILcdXMLNameStack aNameStack, ILcdAssocSet aAttributes, ILcdXMLDocumentContext aContext) {
    if (fObjectFactoryProvider == null) {
      return null;
    }
    com.luciad.format.xml.ILcdXMLObjectFactory factory = fObjectFactoryProvider.getObjectFactory(aNameStack, aAttributes, aContext);
    return factory == null ? null : factory.createObject(aNameStack, aAttributes, aContext);
  }

  @Override
  public void startElement(ILcdXMLNameStack aNameStack, ILcdAssocSet aAttributes, ILcdXMLDocumentContext aContext) {
    Object object = createObject(aNameStack, aAttributes, aContext);
    fState.push(new Object[]{object, createContext()});
    initObject(aNameStack, aAttributes, aContext);
  }

  @Override
  public ILcdXMLElementReader getChildReader(ILcdXMLNameStack aNameStack, ILcdAssocSet aAttributes, ILcdXMLDocumentContext aContext) {
    return fReaderProvider == null ? null : fReaderProvider.getElementReader(aNameStack, aAttributes, aContext);
  }

  @Override
  public void handleChild(ILcdXMLNameStack aNameStack, Object aChild, ILcdXMLDocumentContext aContext) {
  }

  @Override
  public void endChildElement(ILcdXMLNameStack aNameStack, ILcdXMLElementReader aChildReader, Object aChildObject, ILcdXMLDocumentContext aContext) {
  }

  @Override
  public boolean canHandleContent(ILcdXMLDocumentContext aContext) {
    return false;
  }

  @Override
  public void content(ILcdXMLNameStack aNameStack, String aContent, ILcdXMLDocumentContext aContext) {
  }

  @Override
  public Object endElement(ILcdXMLNameStack aNameStack, ILcdXMLDocumentContext aContext) {
    return fState.pop()[0];
  }
}
