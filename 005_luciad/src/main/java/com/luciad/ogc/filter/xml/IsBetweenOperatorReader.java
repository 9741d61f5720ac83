/*
 * Builds a PropertyIsBetween operator from its child elements, relying only on their order. A
 * counter made by createContext tells handleChild whether the incoming child is the tested
 * expression, the lower boundary or the upper boundary. handleChild fetches the counter through
 * the document context, next to the operator being built.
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
import com.luciad.ogc.filter.model.TLcdOGCIsBetweenOperator;

/**
 * Parses an IsBetween operator expression.
 */
@Deprecated
class IsBetweenOperatorReader extends ALcdXMLTypedElementReader {

  static ILinXMLElementReaderFactory FACTORY = new ILinXMLElementReaderFactory() {
    public ILcdXMLElementReader createElementReader(ILcdXMLTypedElementReaderProvider aTypedElementReaderProvider, ILcdXMLObjectFactoryProvider aXMLObjectFactoryProvider, ILcdXMLSchemaProvider aXMLSchemaProvider) {
      return new IsBetweenOperatorReader(aTypedElementReaderProvider,
                                         aXMLObjectFactoryProvider,
                                         aXMLSchemaProvider,
                                         getType());
    }

    public TLcdXMLName getType() {
      return FilterXmlNames.PROPERTY_IS_BETWEEN_TYPE;
    }

    public TLcdXMLName[] getElementNames() {
      return null;
    }
  };


  public IsBetweenOperatorReader(ILcdXMLTypedElementReaderProvider aTypedElementReaderProvider, ILcdXMLObjectFactoryProvider aXMLObjectFactoryProvider, ILcdXMLSchemaProvider aXMLSchemaProvider, TLcdXMLName aName) {
    super(aTypedElementReaderProvider, aXMLObjectFactoryProvider, aXMLSchemaProvider, aName);
  }

  /**
   * The count starts at 0, so the first child is taken as the tested expression.
   */
  protected Object createContext() {
    return new IntHolder(0);
  }


  /**
   * Child 0 sets the expression, child 1 the lower boundary and child 2 the upper boundary. Any
   * later child only advances the counter and is otherwise dropped. Every child must be an
   * expression, or the cast fails.
   */
  public void handleChild(ILcdXMLNameStack aNameStack, Object aChildObject, ILcdXMLDocumentContext aContext) {
    TLcdOGCIsBetweenOperator isBetweenOp = (TLcdOGCIsBetweenOperator) getCurrentObject(aContext);
    IntHolder intContainer = (IntHolder) getCurrentContext(aContext);

    switch (intContainer.getValue()) {
    case (0): isBetweenOp.setExpression((ILcdOGCExpression) aChildObject);
      break;
    case (1): isBetweenOp.setLowerBoundary((ILcdOGCExpression) aChildObject);
      break;
    case (2): isBetweenOp.setUpperBoundary((ILcdOGCExpression) aChildObject);
      break;
    }

    // Incrementing after the switch is what moves the next child into the following slot.
    intContainer.setValue(intContainer.getValue() + 1);
  }
}
