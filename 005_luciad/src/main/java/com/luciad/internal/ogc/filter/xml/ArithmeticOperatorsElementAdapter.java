/*
 * Writes the ArithmeticOperators part of OGC scalar filter capabilities from the
 * TLcdOGCScalarFilterCapabilities object on top of the object stack. visitTypeContents checks the
 * class of that object. It then writes a SimpleArithmetic child when arithmetic operators are
 * present and a Functions child when arithmetic functions are present. Both children receive the
 * same capabilities object. The static factory pairs the Java class
 * TLcdOGCScalarFilterCapabilities with the ArithmeticOperatorsType XML type and builds a new
 * adapter on each request.
 */
package com.luciad.internal.ogc.filter.xml;

import com.luciad.format.xml.ILcdXMLDocumentContext;
import com.luciad.format.xml.ILcdXMLEditableNameStack;
import com.luciad.format.xml.ILcdXMLEditableObjectStack;
import com.luciad.format.xml.ILcdXMLElementAdapter;
import com.luciad.format.xml.ILcdXMLElementNameProvider;
import com.luciad.format.xml.ILcdXMLElementVisitor;
import com.luciad.format.xml.TLcdXMLInterruptedException;
import com.luciad.format.xml.TLcdXMLName;
import com.luciad.format.xml.schema.ALcdXMLTypedVisitorBasedElementAdapter;
import com.luciad.format.xml.schema.ILcdXMLSchemaProvider;
import com.luciad.format.xml.schema.ILcdXMLTypedElementAdapterProvider;
import com.luciad.internal.ogc.util.xml.ILinOGCConstants11;
import com.luciad.internal.ogc.util.xml.ILinXMLTypedElementAdapterFactory;
import com.luciad.ogc.filter.model.capabilities.TLcdOGCScalarFilterCapabilities;

/**
 * Element adapter for the ArithmeticOperatorsType
 */
@Deprecated
class ArithmeticOperatorsElementAdapter
    extends ALcdXMLTypedVisitorBasedElementAdapter {

  public ArithmeticOperatorsElementAdapter(ILcdXMLTypedElementAdapterProvider aElementAdapterProvider, ILcdXMLElementNameProvider aXMLElementNameProvider, ILcdXMLSchemaProvider aSchemaProvider, TLcdXMLName aTypeName) {
    super(aElementAdapterProvider, aXMLElementNameProvider, aSchemaProvider, aTypeName);
  }

  public void visitTypeContents(ILcdXMLEditableNameStack aNameStack,
                                ILcdXMLEditableObjectStack aObjectStack,
                                ILcdXMLElementVisitor aElementVisitor,
                                ILcdXMLDocumentContext aDocumentContext)
      throws TLcdXMLInterruptedException {
    // Reads the top of the object stack without removing it, so the caller's stack is left as it
    // was.
    Object object = aObjectStack.peekObject();
    // A null top also fails instanceof, so it throws as well, and the message shows null in place
    // of a class.
    if (!(object instanceof TLcdOGCScalarFilterCapabilities)) {
      throw new IllegalArgumentException(
          "Error while encoding the type <http://www.opengis.net/ogc ArithmeticOperatorsType>the expected class is [TLcdOGCArithmeticOperators] but the received class is ["
              + (object != null ? object.getClass() : null) + "]");
    }
    TLcdOGCScalarFilterCapabilities arithmeticOperatorsType = (TLcdOGCScalarFilterCapabilities) object;
    // A count of zero or less skips this child. For example, an operator count of 2 writes the
    // SimpleArithmetic element and a count of 0 writes nothing.
    if (!(arithmeticOperatorsType.getArithmeticOperatorCount() <= 0)) {
      // The whole capabilities object is passed as content, not a part of it, so this child reads
      // what it needs from that same object.
      visitContent(aNameStack, aObjectStack, ILinOGCConstants11.OGC_SIMPLE_ARITHMETIC, arithmeticOperatorsType, aElementVisitor, aDocumentContext);
    }
    // This check does not depend on the first one, so both children, either one or neither may
    // appear, always in this order.
    if (!(arithmeticOperatorsType.getArithmeticFunctionCount() <= 0)) {
      visitContent(aNameStack, aObjectStack, ILinOGCConstants11.OGC_FUNCTIONS, arithmeticOperatorsType, aElementVisitor, aDocumentContext);
    }
  }

  static final ILinXMLTypedElementAdapterFactory factory = new ILinXMLTypedElementAdapterFactory() {
    public ILcdXMLElementAdapter createElementAdapter(
        ILcdXMLTypedElementAdapterProvider aXMLTypedElementAdapterProvider,
        ILcdXMLElementNameProvider aXMLElementNameProvider,
        ILcdXMLSchemaProvider aSchemaProvider,
        TLcdXMLName aTypeName,
        TLcdXMLName[] aElementNames) {
      // The element names argument is not passed on; only the three providers and the type name
      // reach the adapter.
      return new ArithmeticOperatorsElementAdapter(aXMLTypedElementAdapterProvider,
                                                   aXMLElementNameProvider,
                                                   aSchemaProvider,
                                                   aTypeName);
    }

    public Class getJavaClass() {
      return TLcdOGCScalarFilterCapabilities.class;
    }

    public TLcdXMLName getXMLType() {
      return ILinOGCConstants11.OGC_ARITHMETIC_OPERATORS_TYPE;
    }

    public TLcdXMLName[] getXMLElementNames() {
      return null;
    }
  };

}
