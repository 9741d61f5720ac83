/*
 * Reads a unary logic operator element into a TLcdOGCNotOperator. FACTORY registers the reader for
 * the unary logic operator type. While the element is open, each parsed child is handed to
 * handleChild, which stores it as the operator's condition.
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
import com.luciad.ogc.filter.model.ILcdOGCCondition;
import com.luciad.ogc.filter.model.TLcdOGCNotOperator;

@Deprecated
class NotOperatorReader extends ALcdXMLTypedElementReader {

  /**
   * Creates readers bound to the type name that getType returns; getElementNames gives null.
   */
  static ILinXMLElementReaderFactory FACTORY = new ILinXMLElementReaderFactory() {
    public ILcdXMLElementReader createElementReader(ILcdXMLTypedElementReaderProvider aTypeReaderProvider,
                                                    ILcdXMLObjectFactoryProvider aTypeFactoryProvider,
                                                    ILcdXMLSchemaProvider aSchemaProvider) {
      return new NotOperatorReader(aTypeReaderProvider, aTypeFactoryProvider, aSchemaProvider, getType());
    }

    public TLcdXMLName getType() {
      return FilterXmlNames.UNARY_LOGIC_OP_TYPE;
    }

    public TLcdXMLName[] getElementNames() {
      return null;
    }
  };

  public NotOperatorReader(ILcdXMLTypedElementReaderProvider aReaderProvider, ILcdXMLObjectFactoryProvider aObjectFactoryProvider, ILcdXMLSchemaProvider aSchemaProvider, TLcdXMLName aName) {
    super(aReaderProvider, aObjectFactoryProvider, aSchemaProvider, aName);
  }

  /**
   * Each call replaces the stored condition, so if there are several children the last one wins. A
   * child that is not an ILcdOGCCondition causes a ClassCastException.
   */
  public void handleChild(ILcdXMLNameStack aNameStack, Object aChild, ILcdXMLDocumentContext aDocumentContext) {
    TLcdOGCNotOperator unaryLogicOperator = (TLcdOGCNotOperator) getCurrentObject(aDocumentContext);
    unaryLogicOperator.setCondition((ILcdOGCCondition) aChild);
  }

}
