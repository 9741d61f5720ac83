/*
 * Keeps one result slot per open element on a stack, so a single reader instance can read nested
 * elements of its type: startElement pushes a slot, setValue and getValue use the top slot, and
 * endElement pops it and returns its content, whatever the inherited endElement returns.
 */
package com.luciad.internal.ogc.util.xml;

import com.luciad.format.xml.ILcdXMLDocumentContext;
import com.luciad.format.xml.ILcdXMLNameStack;
import com.luciad.format.xml.ILcdXMLObjectFactoryProvider;
import com.luciad.format.xml.TLcdXMLName;
import com.luciad.format.xml.schema.ILcdXMLSchemaProvider;
import com.luciad.format.xml.schema.ILcdXMLTypedElementReaderProvider;
import com.luciad.util.ILcdAssocSet;

import java.util.ArrayDeque;
import java.util.Deque;

/**
 * A reader whose result is a value set while the element is read ({@link #setValue}), typically
 * from an attribute in initObject.
 */
public abstract class TLinObjectContainerReader extends ALinNSPrefixCollectingXMLTypedElementReader {

  private final Deque<Object[]> fValues = new ArrayDeque<>();

  protected TLinObjectContainerReader(ILcdXMLTypedElementReaderProvider aReaderProvider,
                                      ILcdXMLObjectFactoryProvider aObjectFactoryProvider,
                                      ILcdXMLSchemaProvider aSchemaProvider,
                                      TLcdXMLName aType) {
    super(aReaderProvider, aObjectFactoryProvider, aSchemaProvider, aType);
  }

  @Override
  public void startElement(ILcdXMLNameStack aNameStack, ILcdAssocSet aAttributes, ILcdXMLDocumentContext aContext) {
    // Pushed before super.startElement so a setValue made during the inherited start handling
    // already has a slot.
    fValues.push(new Object[1]);
    super.startElement(aNameStack, aAttributes, aContext);
  }

  /**
   * Sets the result of the element being read.
   */
  protected void setValue(Object aValue, ILcdXMLDocumentContext aContext) {
    // Valid only between startElement and endElement; outside them peek returns null and this
    // throws NullPointerException.
    fValues.peek()[0] = aValue;
  }

  protected Object getValue(ILcdXMLDocumentContext aContext) {
    return fValues.peek()[0];
  }

  @Override
  public Object endElement(ILcdXMLNameStack aNameStack, ILcdXMLDocumentContext aContext) {
    super.endElement(aNameStack, aContext);
    // Example: outer start gives [o], nested start [i, o]; the nested end returns i and leaves
    // [o]. A slot never set yields null.
    return fValues.pop()[0];
  }
}
