/*
 * Builds a TLcdOGCBinaryComparisonOperator from any of the six PropertyIs comparison elements that
 * share the BinaryComparisonOpType schema type. initObject reads the element name and its
 * attributes: it picks the comparison code from the name through COMPARISON_CODES and sets case
 * matching from the matchCase attribute. handleChild then receives the parsed child expressions in
 * document order. It uses the BooleanValueHolder from createContext, which starts true, to put the
 * first child into the first expression slot and the rest into the second.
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
import com.luciad.ogc.filter.model.ILcdOGCExpression;
import com.luciad.ogc.filter.model.TLcdOGCBinaryComparisonOperator;
import com.luciad.util.ILcdAssocSet;
import com.luciad.util.logging.ILcdLogger;
import com.luciad.util.logging.TLcdLoggerFactory;

import java.util.Hashtable;

@Deprecated
class BinaryComparisonReader extends ALcdXMLTypedElementReader {

  /**
   * Receives the warning for an element name that is missing from COMPARISON_CODES.
   */
  private static ILcdLogger sLogger = TLcdLoggerFactory.getLogger(BinaryComparisonReader.class.getName());
  // Maps element names to comparison operator type codes.
  public static Hashtable COMPARISON_CODES = new Hashtable();

  static {
    // Keys are TLcdXMLName instances, so a lookup matches through their equals and hashCode; there
    // is one entry per comparison element, each mapped to a boxed operator constant.
    COMPARISON_CODES.put(FilterXmlNames.PROPERTY_IS_EQUAL_TO, new Integer(TLcdOGCBinaryComparisonOperator.EQUAL));
    COMPARISON_CODES.put(FilterXmlNames.PROPERTY_IS_NOT_EQUAL_TO, new Integer(TLcdOGCBinaryComparisonOperator.NOT_EQUAL));
    COMPARISON_CODES.put(FilterXmlNames.PROPERTY_IS_GREATER_THAN, new Integer(TLcdOGCBinaryComparisonOperator.GREATER));
    COMPARISON_CODES.put(FilterXmlNames.PROPERTY_IS_GREATER_THAN_OR_EQUAL_TO, new Integer(TLcdOGCBinaryComparisonOperator.GREATER_OR_EQUAL));
    COMPARISON_CODES.put(FilterXmlNames.PROPERTY_IS_LESS_THAN, new Integer(TLcdOGCBinaryComparisonOperator.LESS));
    COMPARISON_CODES.put(FilterXmlNames.PROPERTY_IS_LESS_THAN_OR_EQUAL_TO, new Integer(TLcdOGCBinaryComparisonOperator.LESS_OR_EQUAL));
  }


  /**
   * Binds this reader to BinaryComparisonOpType, so all six comparison elements share one reader
   * class; getElementNames returns null.
   */
  static ILinXMLElementReaderFactory FACTORY = new ILinXMLElementReaderFactory() {
    @Override
    public ILcdXMLElementReader createElementReader(ILcdXMLTypedElementReaderProvider aTypeReaderProvider,
                                                    ILcdXMLObjectFactoryProvider aTypeFactoryProvider,
                                                    ILcdXMLSchemaProvider aSchemaProvider) {
      return new BinaryComparisonReader(aTypeReaderProvider, aTypeFactoryProvider, aSchemaProvider, getType());

    }

    @Override
    public TLcdXMLName getType() {
      return FilterXmlNames.BINARY_COMPARISON_OP_TYPE;
    }

    @Override
    public TLcdXMLName[] getElementNames() {
      return null;
    }
  };

  public BinaryComparisonReader(ILcdXMLTypedElementReaderProvider aILcdXMLTypedElementReaderProvider,
                                ILcdXMLObjectFactoryProvider aILcdXMLObjectFactoryProvider,
                                ILcdXMLSchemaProvider aILcdXMLSchemaProvider, TLcdXMLName aTLcdXMLName) {
    super(aILcdXMLTypedElementReaderProvider, aILcdXMLObjectFactoryProvider, aILcdXMLSchemaProvider, aTLcdXMLName);
  }

  @Override
  protected Object createContext() {
    // True means the next child is the first expression.
    return new BooleanValueHolder(true);
  }

  @Override
  protected void initObject(ILcdXMLNameStack iLcdXMLNameStack, ILcdAssocSet iLcdAssocSet, ILcdXMLDocumentContext iLcdXMLDocumentContext) {
    // Holds the raw attribute value, or null when matchCase is absent; below it is compared with
    // string literals through equals.
    Object matchCase = iLcdAssocSet.getValue(FilterXmlNames.MATCH_CASE_ATTRIBUTE);
    TLcdOGCBinaryComparisonOperator binaryComparisonOperator = (TLcdOGCBinaryComparisonOperator) getCurrentObject(iLcdXMLDocumentContext);
    // The element on top of the name stack picks the code, e.g. PropertyIsLessThanOrEqualTo gives
    // LESS_OR_EQUAL. An unknown name only logs a warning, and this reader does not set a type.
    Integer type = (Integer) COMPARISON_CODES.get(iLcdXMLNameStack.peekName());
    // When the name is unknown, the operator keeps whatever type it was created with.
    if (type != null) {
      binaryComparisonOperator.setType(type);
    } else {
      // Logs the whole name stack to show where the bad element sits, and parsing goes on.
      sLogger.warn("Invalid binary comparison operator : " + iLcdXMLNameStack);
    }


    // An absent matchCase means true. Only the exact strings "true" or "1" keep it true, so "TRUE"
    // turns case matching off.
    binaryComparisonOperator.setMatchCase(matchCase == null || "true".equals(matchCase) || "1".equals(matchCase));

  }

  // The first child is the first expression, the next one the second expression.
  public void handleChild(ILcdXMLNameStack iLcdXMLNameStack, Object object, ILcdXMLDocumentContext iLcdXMLDocumentContext) {
    TLcdOGCBinaryComparisonOperator binaryComparisonOperator = (TLcdOGCBinaryComparisonOperator) getCurrentObject(iLcdXMLDocumentContext);
    BooleanValueHolder booleanContainer = (BooleanValueHolder) getCurrentContext(iLcdXMLDocumentContext);
    // Clearing the flag sends every later child to the second expression, so a third child
    // replaces the second one; a child that is not an expression fails the cast.
    if (booleanContainer.getValue()) {
      booleanContainer.setValue(false);
      binaryComparisonOperator.setFirstExpression((ILcdOGCExpression) object);
    } else {
      binaryComparisonOperator.setSecondExpression((ILcdOGCExpression) object);
    }

  }
}
