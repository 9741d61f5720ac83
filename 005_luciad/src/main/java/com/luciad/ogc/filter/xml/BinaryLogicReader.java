/*
 * Builds a TLcdOGCBinaryLogicOperator from an And or Or element of the BinaryLogicOpType schema
 * type. initObject sets the operator's type from the element name through LOGIC_CODES, and
 * handleChild appends each parsed child condition in document order. Unlike the comparison and
 * BBOX readers it keeps no per-element flag, because every child is handled the same way and the
 * reader takes any number of conditions.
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
import com.luciad.ogc.filter.model.TLcdOGCBinaryLogicOperator;
import com.luciad.util.ILcdAssocSet;
import com.luciad.util.logging.ILcdLogger;
import com.luciad.util.logging.TLcdLoggerFactory;

import java.util.Hashtable;

@Deprecated
class BinaryLogicReader extends ALcdXMLTypedElementReader {

  /**
   * Receives the warning for element names that are not in LOGIC_CODES.
   */
  private static ILcdLogger sLogger = TLcdLoggerFactory.getLogger(BinaryLogicReader.class.getName());
  // Maps element names to logic operator type codes.
  public static Hashtable LOGIC_CODES = new Hashtable();

  static {
    // Not is absent from this table and would only produce a warning here.
    LOGIC_CODES.put(FilterXmlNames.OGC_AND, new Integer(TLcdOGCBinaryLogicOperator.AND));
    // Lookups go through TLcdXMLName equals and hashCode, so a key must match both the namespace
    // and the local name the element carries.
    LOGIC_CODES.put(FilterXmlNames.OGC_OR, new Integer(TLcdOGCBinaryLogicOperator.OR));
  }


  /**
   * Binds this reader to BinaryLogicOpType; getElementNames returns null.
   */
  static ILinXMLElementReaderFactory FACTORY = new ILinXMLElementReaderFactory() {
    @Override
    public ILcdXMLElementReader createElementReader(ILcdXMLTypedElementReaderProvider aTypeReaderProvider,
                                                    ILcdXMLObjectFactoryProvider aTypeFactoryProvider,
                                                    ILcdXMLSchemaProvider aSchemaProvider) {
      return new BinaryLogicReader(aTypeReaderProvider, aTypeFactoryProvider, aSchemaProvider, getType());
    }

    @Override
    public TLcdXMLName getType() {
      return FilterXmlNames.BINARY_LOGIC_OP_TYPE;
    }

    @Override
    public TLcdXMLName[] getElementNames() {
      return null;
    }
  };

  public BinaryLogicReader(ILcdXMLTypedElementReaderProvider aILcdXMLTypedElementReaderProvider,
                           ILcdXMLObjectFactoryProvider aILcdXMLObjectFactoryProvider,
                           ILcdXMLSchemaProvider aILcdXMLSchemaProvider, TLcdXMLName aTLcdXMLName) {
    super(aILcdXMLTypedElementReaderProvider, aILcdXMLObjectFactoryProvider, aILcdXMLSchemaProvider, aTLcdXMLName);
  }

  @Override
  protected void initObject(ILcdXMLNameStack iLcdXMLNameStack, ILcdAssocSet iLcdAssocSet,
                            ILcdXMLDocumentContext iLcdXMLDocumentContext) {
    TLcdOGCBinaryLogicOperator binaryLogicOperator = (TLcdOGCBinaryLogicOperator) getCurrentObject(iLcdXMLDocumentContext);
    // peekName gives the element now being read; for example Or yields the OR code.
    Integer type = (Integer) LOGIC_CODES.get(iLcdXMLNameStack.peekName());
    // An unmatched name leaves the type unset by this reader and only logs a warning.
    if (type != null) {
      binaryLogicOperator.setType(type);
    } else {
      sLogger.warn("Invalid binary logic operator : " + iLcdXMLNameStack);
    }

  }

  public void handleChild(ILcdXMLNameStack iLcdXMLNameStack, Object object,
                          ILcdXMLDocumentContext iLcdXMLDocumentContext) {
    TLcdOGCBinaryLogicOperator binaryLogicOperator = (TLcdOGCBinaryLogicOperator) getCurrentObject(iLcdXMLDocumentContext);
    // Each child is cast to ILcdOGCCondition and added in arrival order, so a child that is not a
    // condition throws a ClassCastException.
    binaryLogicOperator.addCondition((ILcdOGCCondition) object);
  }
}
