/* Stand-in for the core SDK class com.luciad.format.xml.ALcdXMLElementReader, written from its callers in this project. */
package com.luciad.format.xml;

import com.luciad.util.ILcdAssocSet;

import java.util.ArrayDeque;
import java.util.Deque;

/**
 * Base element reader: on the start of its element it creates the element's object with the object
 * factory the provider gives, child elements are read by the readers the reader provider gives and
 * handed to {@link #handleChild}; the end of the element returns the object.
 */
public abstract class ALcdXMLElementReader implements ILcdXMLElementReader {
  private final ILcdXMLElementReaderProvider fElementReaderProvider;
  private final ILcdXMLObjectFactoryProvider fObjectFactoryProvider;
  private final Deque<Object> fObjects = new ArrayDeque<>();

  protected ALcdXMLElementReader(ILcdXMLElementReaderProvider aElementReaderProvider, ILcdXMLObjectFactoryProvider aObjectFactoryProvider) {
    fElementReaderProvider = aElementReaderProvider;
    fObjectFactoryProvider = aObjectFactoryProvider;
  }

  public ILcdXMLElementReaderProvider getElementReaderProvider() { return fElementReaderProvider; }

  public ILcdXMLObjectFactoryProvider getObjectFactoryProvider() { return fObjectFactoryProvider; }

  /** The object of the element being read. */
  protected Object getCurrentObject(ILcdXMLDocumentContext aContext) {
    return unwrap(fObjects.peek());
  }

  protected Object createObject(ILcdXMLNameStack aNameStack, ILcdAssocSet aAttributes, ILcdXMLDocumentContext aContext) {
    ILcdXMLObjectFactory factory = fObjectFactoryProvider == null ? null : fObjectFactoryProvider.getObjectFactory(aNameStack, aAttributes, aContext);
    return factory == null ? null : factory.createObject(aNameStack, aAttributes, aContext);
  }

  @Override
  public void startElement(ILcdXMLNameStack aNameStack, ILcdAssocSet aAttributes, ILcdXMLDocumentContext aContext) {
    fObjects.push(wrap(createObject(aNameStack, aAttributes, aContext)));
  }

  @Override
  public ILcdXMLElementReader getChildReader(ILcdXMLNameStack aNameStack, ILcdAssocSet aAttributes, ILcdXMLDocumentContext aContext) {
    return fElementReaderProvider == null ? null : fElementReaderProvider.getElementReader(aNameStack, aAttributes, aContext);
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
    return unwrap(fObjects.pop());
  }

  private static final Object NULL = new Object();

  private static Object wrap(Object aObject) { return aObject == null ? NULL : aObject; }

  private static Object unwrap(Object aObject) { return aObject == NULL ? null : aObject; }
}
