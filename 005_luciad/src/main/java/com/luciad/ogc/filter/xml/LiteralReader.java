/*
 * Turns a Literal element into a literal expression whose value is the element's text.
 * canHandleContent opts into receiving text, and content accumulates that text on the literal
 * object held in the document context. The factory binds the reader to the literal type.
 */
package com.luciad.ogc.filter.xml;

import com.luciad.format.xml.ILcdXMLDocumentContext;
import com.luciad.format.xml.ILcdXMLElementReader;
import com.luciad.format.xml.ILcdXMLNameStack;
import com.luciad.format.xml.ILcdXMLObjectFactoryProvider;
import com.luciad.format.xml.TLcdXMLName;
import com.luciad.format.xml.schema.ALcdXMLTypedElementReader;
import com.luciad.format.xml.schema.ILcdXMLSchemaProvider;
import com.luciad.format.xml.schema.ILcdXMLTypedElementReaderProvider;
import com.luciad.internal.ogc.util.xml.ILinXMLElementReaderFactory;
import com.luciad.ogc.filter.model.TLcdOGCLiteral;

/**
 * Parses Literal expressions.
 */
@Deprecated
class LiteralReader extends ALcdXMLTypedElementReader {

  /**
   * Builds the reader with this factory's literal type as its name; getElementNames returns null.
   */
  static ILinXMLElementReaderFactory FACTORY = new ILinXMLElementReaderFactory() {
    public ILcdXMLElementReader createElementReader(ILcdXMLTypedElementReaderProvider aTypedElementReaderProvider, ILcdXMLObjectFactoryProvider aXMLObjectFactoryProvider, ILcdXMLSchemaProvider aXMLSchemaProvider) {
      return new LiteralReader(aTypedElementReaderProvider,
                               aXMLObjectFactoryProvider,
                               aXMLSchemaProvider,
                               getType());
    }

    public TLcdXMLName getType() {
      return FilterXmlNames.LITERAL_TYPE;
    }

    public TLcdXMLName[] getElementNames() {
      return null;
    }
  };

  public LiteralReader(ILcdXMLTypedElementReaderProvider aTypedElementReaderProvider, ILcdXMLObjectFactoryProvider aXMLObjectFactoryProvider, ILcdXMLSchemaProvider aXMLSchemaProvider, TLcdXMLName aName) {
    super(aTypedElementReaderProvider, aXMLObjectFactoryProvider, aXMLSchemaProvider, aName);
  }


  /**
   * The element's text is stored as a plain string, with no type conversion. Text that arrives in
   * several pieces is appended to the value stored so far.
   */
  public void content(ILcdXMLNameStack aNameStack, String aContent, ILcdXMLDocumentContext aContext) {
    TLcdOGCLiteral literal = (TLcdOGCLiteral) getCurrentObject(aContext);
    Object previous = literal.getValue();
    // Example: text delivered as "12" and then "3.5" yields "123.5"; the first piece is stored
    // directly because the value is still null. Because previous is an Object, any earlier
    // non-null value is turned into a string by the concatenation.
    literal.setValue(previous == null ? aContent : previous + aContent);
  }

  /**
   * Answers true whatever the context, so text is accepted for every Literal element.
   */
  public boolean canHandleContent(ILcdXMLDocumentContext aContext) {
    return true;
  }
}
