/*
 * Reads an XML element of the binary operator type into a TLcdOGCBinaryOperator. initObject sets
 * the arithmetic kind by looking up the name on top of the name stack in binaryOperatorTypes.
 * handleChild then assigns the operands in the order they arrive, using the BooleanValueHolder
 * made by createContext to tell the first operand from the second. FACTORY creates readers bound
 * to BINARY_OPERATOR_TYPE.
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
import com.luciad.ogc.filter.model.TLcdOGCBinaryOperator;
import com.luciad.util.ILcdAssocSet;
import com.luciad.util.logging.ILcdLogger;
import com.luciad.util.logging.TLcdLoggerFactory;

import java.util.Hashtable;

@Deprecated
class BinaryOperatorReader extends ALcdXMLTypedElementReader {

  private static ILcdLogger sLogger = TLcdLoggerFactory.getLogger(
      BinaryOperatorReader.class.getName());

  /**
   * Maps each of the four arithmetic element names to its TLcdOGCBinaryOperator constant, for
   * example OGC_DIV to DIVIDE. A name missing from the map leaves the type unset and logs a
   * warning. The table is public, static and mutable, so any entry put into it is seen by every
   * reader.
   */
  public static Hashtable binaryOperatorTypes = new Hashtable();

  static {

    binaryOperatorTypes.put(FilterXmlNames.OGC_ADD, new Integer(TLcdOGCBinaryOperator.ADD));
    binaryOperatorTypes.put(FilterXmlNames.OGC_MUL, new Integer(TLcdOGCBinaryOperator.MULTIPLY));
    binaryOperatorTypes.put(FilterXmlNames.OGC_DIV, new Integer(TLcdOGCBinaryOperator.DIVIDE));
    binaryOperatorTypes.put(FilterXmlNames.OGC_SUB, new Integer(TLcdOGCBinaryOperator.SUBSTRACT));

  }

  /**
   * Each reader it builds receives the supplied providers and the name from this factory's own
   * getType, so the reader and its factory report the same XML type.
   */
  static ILinXMLElementReaderFactory FACTORY = new ILinXMLElementReaderFactory() {
    public ILcdXMLElementReader createElementReader(
        ILcdXMLTypedElementReaderProvider aTypeReaderProvider,
        ILcdXMLObjectFactoryProvider aTypeFactoryProvider,
        ILcdXMLSchemaProvider aSchemaProvider) {
      return new BinaryOperatorReader(aTypeReaderProvider,
                                      aTypeFactoryProvider,
                                      aSchemaProvider,
                                      getType());
    }

    public TLcdXMLName getType() {
      return FilterXmlNames.BINARY_OPERATOR_TYPE;
    }

    public TLcdXMLName[] getElementNames() {
      return null;
    }
  };

  public BinaryOperatorReader(
      ILcdXMLTypedElementReaderProvider aTypeReaderProvider,
      ILcdXMLObjectFactoryProvider aTypeFactoryProvider,
      ILcdXMLSchemaProvider aSchemaProvider,
      TLcdXMLName aType) {
    super(aTypeReaderProvider,
          aTypeFactoryProvider,
          aSchemaProvider,
          aType);
  }

  /**
   * The children of the binary operator are its two operands. The first child read becomes the
   * first expression, the next one the second expression. A BooleanValueHolder, initially true,
   * tells whether the first expression is still expected.
   */
  protected Object createContext() {
    return new BooleanValueHolder(true);
  }

  protected void initObject(
      ILcdXMLNameStack aNameStack,
      ILcdAssocSet aAssocSet,
      ILcdXMLDocumentContext aContext) {
    // The object under construction is cast to TLcdOGCBinaryOperator, so any other object type
    // fails here with a ClassCastException.
    TLcdOGCBinaryOperator binaryOperator = (TLcdOGCBinaryOperator) getCurrentObject(aContext);

    // The operator kind comes from the name on top of the stack, not from an attribute. For
    // example, a name equal to OGC_SUB yields SUBSTRACT.
    Integer type = (Integer)
        binaryOperatorTypes.get(aNameStack.peekName());
    if (type != null) {
      binaryOperator.setType(type.intValue());
    } else {
      sLogger.warn("Invalid binary binary operator : " + aNameStack);
    }
  }

  public void handleChild(ILcdXMLNameStack aNameStack, Object aChild, ILcdXMLDocumentContext aContext) {
    TLcdOGCBinaryOperator binaryOperator = (TLcdOGCBinaryOperator) getCurrentObject(aContext);
    // This is the holder from createContext, which starts at true to mean that the first operand
    // is still expected.
    BooleanValueHolder booleanContainer = (BooleanValueHolder) getCurrentContext(aContext);
    // Trace: the first child sees true, flips it to false and becomes the first expression. The
    // second child sees false and becomes the second expression. A third child would also take the
    // else branch and replace the second expression. Every child is cast to ILcdOGCExpression.
    if (booleanContainer.getValue()) {
      booleanContainer.setValue(false);
      binaryOperator.setFirstExpression((ILcdOGCExpression) aChild);
    } else {
      binaryOperator.setSecondExpression((ILcdOGCExpression) aChild);
    }
  }
}
