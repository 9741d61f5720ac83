/*
 * Reads an element into one String: createObject starts it with "--" + nArgs + "--", using the
 * element's unqualified nArgs attribute, each content call appends text, and endElement returns
 * the joined string instead of the superclass result. The calls must come in that order, because
 * content extends the string that createObject set.
 */
package com.luciad.ogc.filter.xml.capabilities;

import com.luciad.format.xml.ILcdXMLDocumentContext;
import com.luciad.format.xml.ILcdXMLNameStack;
import com.luciad.format.xml.ILcdXMLObjectFactoryProvider;
import com.luciad.format.xml.TLcdXMLName;
import com.luciad.format.xml.schema.ILcdXMLSchemaProvider;
import com.luciad.format.xml.schema.ILcdXMLTypedElementReaderProvider;
import com.luciad.internal.ogc.util.xml.ALinNSPrefixCollectingXMLTypedElementReader;
import com.luciad.util.ILcdAssocSet;

/**
 * This implementation overrides the createObject() method.  It will create a string of the form
 * --nArgs-- to which the text content of the element is appended.
 */
@Deprecated
class ArgsTextReader extends ALinNSPrefixCollectingXMLTypedElementReader {

  /**
   * Holds the text of the element being read; createObject resets it for each element.
   */
  private String accumulatedText;

  /**
   * Constructor.
   */
  public ArgsTextReader(ILcdXMLTypedElementReaderProvider aTypedElementReaderProvider,
                        ILcdXMLObjectFactoryProvider aObjectFactoryProvider,
                        ILcdXMLSchemaProvider aSchemaProvider,
                        TLcdXMLName aXMLTypeName) {
    super(aTypedElementReaderProvider, aObjectFactoryProvider, aSchemaProvider, aXMLTypeName);
  }

  /**
   * {@inheritDoc}
   */
  protected Object createObject(ILcdXMLNameStack aNameStack, ILcdAssocSet aChildSet,
                                ILcdXMLDocumentContext aDocumentContext) {

    Object nArgs = aChildSet.getValue(TLcdXMLName.getInstance("", "nArgs"));

    // With nArgs "2" and the text "MAX" the result becomes "--2--MAX"; a null lookup would give
    // the prefix "--null--".
    accumulatedText = "--" + nArgs + "--";
    return this.accumulatedText;
  }

  /**
   * {@inheritDoc}
   */
  @Override
  public void content(ILcdXMLNameStack aNameStack, String aContent,
                      ILcdXMLDocumentContext aDocumentContext) {
    // Text delivered in several chunks is joined in arrival order after the prefix.
    this.accumulatedText = this.accumulatedText.concat(aContent);
  }

  /**
   * {@inheritDoc}
   */
  @Override
  public Object endElement(ILcdXMLNameStack aNameStack,
                           ILcdXMLDocumentContext aDocumentContext) {
    // The superclass still runs its end-of-element step, but its return value is dropped in favour
    // of the accumulated string.
    super.endElement(aNameStack, aDocumentContext);
    return this.accumulatedText;
  }

  /**
   * Returns whether the given name is in the OGC namespace.
   */
  boolean isOgcNamespace(TLcdXMLName aName) {
    return aName.getNameSpaceURI().equalsIgnoreCase("http://www.opengis.net/ogc");
  }

  /**
   * {@inheritDoc}
   */
  public boolean canHandleContent(ILcdXMLDocumentContext aDocumentContext) {
    return true;
  }
}
