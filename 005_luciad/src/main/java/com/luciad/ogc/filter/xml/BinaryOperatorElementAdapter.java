/*
 * Provides the older, deprecated element adapter path for writing arithmetic binary operators
 * (add, subtract, multiply, divide) as OGC filter XML. The binding creates a selecting adapter
 * that wraps the index based adapter; every call first goes through selectAdapter or visitElement.
 * When the operator has a second expression, all calls reach the wrapped adapter, which names the
 * element after the operator type and writes exactly two children, the first and second
 * expressions. When the second expression is null, calls are routed instead to the adapter the
 * provider returns for the first expression alone. The object stack is shared state: most calls
 * read the operator from its top, so the operator must already be pushed there.
 */
package com.luciad.ogc.filter.xml;

import com.luciad.format.xml.ILcdXMLDocumentContext;
import com.luciad.format.xml.ILcdXMLEditableNameStack;
import com.luciad.format.xml.ILcdXMLEditableObjectStack;
import com.luciad.format.xml.ILcdXMLElementAdapter;
import com.luciad.format.xml.ILcdXMLElementAdapterProvider;
import com.luciad.format.xml.ILcdXMLElementNameProvider;
import com.luciad.format.xml.ILcdXMLElementVisitor;
import com.luciad.format.xml.ILcdXMLNameStack;
import com.luciad.format.xml.ILcdXMLObjectStack;
import com.luciad.format.xml.TLcdXMLInterruptedException;
import com.luciad.format.xml.TLcdXMLName;
import com.luciad.format.xml.schema.ALcdXMLTypedIndexBasedElementAdapter;
import com.luciad.format.xml.schema.ILcdXMLSchemaProvider;
import com.luciad.format.xml.schema.ILcdXMLTypedElementAdapterProvider;
import com.luciad.ogc.filter.model.ILcdOGCExpression;
import com.luciad.ogc.filter.model.TLcdOGCBinaryLogicOperator;
import com.luciad.ogc.filter.model.TLcdOGCBinaryOperator;

/**
 * This type specific {@link ALcdXMLTypedIndexBasedElementAdapter element adapter} is responsible
 * for writing <code>BinaryOperator</code> {@link TLcdOGCBinaryOperator objects}.
 */
@Deprecated
class BinaryOperatorElementAdapter extends ALcdXMLTypedIndexBasedElementAdapter {

  /**
   * This binding ties TLcdOGCBinaryOperator to the binary operator XML type. The adapter is
   * wrapped in a selecting adapter so that operators without a second expression are written
   * without the operator element.
   */
  static final XmlTypeBinding binaryOperatorFactory = new XmlTypeBinding() {
    // Each call builds a new pair of adapters; the selecting adapter owns the index based adapter
    // it wraps.
    @Override
    public ILcdXMLElementAdapter createElementAdapter(ILcdXMLTypedElementAdapterProvider aXMLTypedElementAdapterProvider,
                                                      ILcdXMLElementNameProvider aXMLElementNameProvider,
                                                      ILcdXMLSchemaProvider aSchemaProvider,
                                                      TLcdXMLName aXMLName) {
      return new BinaryOperatorSelectingAdapter(aXMLTypedElementAdapterProvider,
                                                new BinaryOperatorElementAdapter(aXMLTypedElementAdapterProvider, aXMLElementNameProvider, aSchemaProvider, aXMLName));
    }

    @Override
    public Class getJavaClass() {
      // Objects of this Java class are matched to the binary operator XML type below.
      return TLcdOGCBinaryOperator.class;
    }

    @Override
    public TLcdXMLName getXMLType() {
      return FilterXmlNames.BINARY_OPERATOR_TYPE;
    }
  };

  /**
   * All four arguments are passed unchanged to the index based base class; this class keeps no
   * state of its own.
   */
  public BinaryOperatorElementAdapter(ILcdXMLTypedElementAdapterProvider aXMLTypedElementAdapterProvider,
                                      ILcdXMLElementNameProvider aXMLElementNameProvider,
                                      ILcdXMLSchemaProvider aSchemaProvider,
                                      TLcdXMLName aXMLName) {
    super(aXMLTypedElementAdapterProvider, aXMLElementNameProvider, aSchemaProvider, aXMLName);
  }

  @Override
  protected TLcdXMLName getTypeContentSubstitutionGroup(ILcdXMLNameStack aNameStack, ILcdXMLObjectStack aObjectStack, int aIndex) {
    // Both operand slots use the expression substitution group, so each operand can be written as
    // any element in that group, such as a literal or a property name.
    return FilterXmlNames.OGC_EXPRESSION;
  }

  @Override
  protected int getTypeContentCount(ILcdXMLNameStack aXMLNameStack, ILcdXMLObjectStack aObjectStack) {
    // A fixed count of two; getTypeContent maps index 0 to the first expression and index 1 to the
    // second.
    return 2;
  }

  @Override
  public TLcdXMLName getName(ILcdXMLNameStack aNameStack, ILcdXMLObjectStack aObjectStack, TLcdXMLName aXMLName, Object aObject) {
    // The operator comes from the argument, not from the object stack, so the name can be chosen
    // before the operator is pushed.
    TLcdOGCBinaryOperator binaryOperator = (TLcdOGCBinaryOperator) aObject;
    int type = binaryOperator.getType();
    // Any other type throws IllegalArgumentException, so a new operator type needs a case here.
    switch (type) {
      case TLcdOGCBinaryOperator.ADD:
        return FilterXmlNames.OGC_ADD;
      case TLcdOGCBinaryOperator.SUBSTRACT:
        return FilterXmlNames.OGC_SUB;
      case TLcdOGCBinaryOperator.MULTIPLY:
        return FilterXmlNames.OGC_MUL;
      case TLcdOGCBinaryOperator.DIVIDE:
        return FilterXmlNames.OGC_DIV;
    }
    throw new IllegalArgumentException("Invalid TLcdOGCBinaryOperator type : " + type);
  }

  @Override
  protected Object getTypeContent(ILcdXMLNameStack aXMLNameStack, ILcdXMLObjectStack aObjectStack, int aIndex) {
    // Unlike getName, this reads the operator from the top of the object stack, so it must be
    // called while the operator is pushed.
    TLcdOGCBinaryOperator binaryOperator = (TLcdOGCBinaryOperator) aObjectStack.peekObject();
    // Any index other than 0 returns the second expression; with the count fixed at two, the only
    // such index is 1.
    return aIndex == 0 ? binaryOperator.getFirstExpression() : binaryOperator.getSecondExpression();
  }

  /**
   * Helper element adapter that selects the appropriate adapter to write the contents of a <code>BinaryOperator</code> object.
   */
  static class BinaryOperatorSelectingAdapter implements ILcdXMLElementAdapter {
    /**
     * Every call goes to this adapter unless selectAdapter finds no second expression.
     */
    private ILcdXMLElementAdapter delegateAdapter;
    /**
     * Used only when the second expression is null, to look up the adapter for the lone first
     * expression.
     */
    private ILcdXMLElementAdapterProvider adapterProvider;

    /**
     * The typed provider is stored as the plain adapter provider interface, since only
     * getAdapterForObject is needed.
     */
    public BinaryOperatorSelectingAdapter(ILcdXMLTypedElementAdapterProvider aXMLTypedElementAdapterProvider, ILcdXMLElementAdapter aBinaryOpElementAdapter) {
      delegateAdapter = aBinaryOpElementAdapter;
      adapterProvider = aXMLTypedElementAdapterProvider;
    }

    @Override
    public int getAttributeCount(ILcdXMLNameStack aNameStack, ILcdXMLObjectStack aObjectStack) {
      // Every query method from here down delegates the same way, so attribute and content answers
      // always come from the same adapter that selectAdapter picks for the operator on top of the
      // stack.
      return selectAdapter(aNameStack, aObjectStack).getAttributeCount(aNameStack, aObjectStack);
    }

    @Override
    public TLcdXMLName getAttributeName(ILcdXMLNameStack aNameStack, ILcdXMLObjectStack aObjectStack, int aIndex) {
      return selectAdapter(aNameStack, aObjectStack).getAttributeName(aNameStack, aObjectStack, aIndex);
    }

    @Override
    public Object getAttributeValue(ILcdXMLNameStack aNameStack, ILcdXMLObjectStack aObjectStack, int aIndex) {
      return selectAdapter(aNameStack, aObjectStack).getAttributeValue(aNameStack, aObjectStack, aIndex);
    }

    @Override
    public Object getAttributeValue(ILcdXMLNameStack aNameStack, ILcdXMLObjectStack aObjectStack, TLcdXMLName aAttributeName) {
      return selectAdapter(aNameStack, aObjectStack).getAttributeValue(aNameStack, aObjectStack, aAttributeName);
    }

    @Override
    public String getAttributeValueAsString(ILcdXMLNameStack aNameStack, ILcdXMLObjectStack aObjectStack, int aIndex) {
      return selectAdapter(aNameStack, aObjectStack).getAttributeValueAsString(aNameStack, aObjectStack, aIndex);
    }

    @Override
    public String getAttributeValueAsString(ILcdXMLNameStack aNameStack, ILcdXMLObjectStack aObjectStack, TLcdXMLName aAttributeName) {
      return selectAdapter(aNameStack, aObjectStack).getAttributeValueAsString(aNameStack, aObjectStack, aAttributeName);
    }

    @Override
    public Object getContent(ILcdXMLNameStack aNameStack, ILcdXMLObjectStack aObjectStack, int aIndex) {
      return selectAdapter(aNameStack, aObjectStack).getContent(aNameStack, aObjectStack, aIndex);
    }

    @Override
    public Object getContent(ILcdXMLNameStack aNameStack, ILcdXMLObjectStack aObjectStack, TLcdXMLName aXMLName, int aIndex) {
      return selectAdapter(aNameStack, aObjectStack).getContent(aNameStack, aObjectStack, aXMLName, aIndex);
    }

    @Override
    public ILcdXMLElementAdapter getContentAdapter(ILcdXMLNameStack aNameStack, ILcdXMLObjectStack aObjectStack, int aIndex) {
      return selectAdapter(aNameStack, aObjectStack).getContentAdapter(aNameStack, aObjectStack, aIndex);
    }

    @Override
    public ILcdXMLElementAdapter getContentAdapter(ILcdXMLNameStack aNameStack, ILcdXMLObjectStack aObjectStack, TLcdXMLName aXMLName, int aIndex) {
      return selectAdapter(aNameStack, aObjectStack).getContentAdapter(aNameStack, aObjectStack, aXMLName, aIndex);
    }

    @Override
    public String getContentAsString(ILcdXMLNameStack aNameStack, ILcdXMLObjectStack aObjectStack, int aIndex) {
      return selectAdapter(aNameStack, aObjectStack).getContentAsString(aNameStack, aObjectStack, aIndex);
    }

    @Override
    public String getContentAsString(ILcdXMLNameStack aNameStack, ILcdXMLObjectStack aObjectStack, TLcdXMLName aXMLName, int aIndex) {
      return selectAdapter(aNameStack, aObjectStack).getContentAsString(aNameStack, aObjectStack, aXMLName, aIndex);
    }

    @Override
    public int getContentCount(ILcdXMLNameStack aNameStack, ILcdXMLObjectStack aObjectStack, TLcdXMLName aXMLName) {
      return selectAdapter(aNameStack, aObjectStack).getContentCount(aNameStack, aObjectStack, aXMLName);
    }

    @Override
    public int getContentCount(ILcdXMLNameStack aNameStack, ILcdXMLObjectStack aObjectStack) {
      return selectAdapter(aNameStack, aObjectStack).getContentCount(aNameStack, aObjectStack);
    }

    @Override
    public TLcdXMLName getContentName(ILcdXMLNameStack aNameStack, ILcdXMLObjectStack aObjectStack, int aIndex) {
      return selectAdapter(aNameStack, aObjectStack).getContentName(aNameStack, aObjectStack, aIndex);
    }

    @Override
    public TLcdXMLName getName(ILcdXMLNameStack aNameStack, ILcdXMLObjectStack aObjectStack, TLcdXMLName aSubstitutionGroup, Object aElement) {
      // The element name also comes from the selected adapter; for a single operand operator it is
      // the operand's name, not Add, Sub, Mul or Div.
      return selectAdapter(aNameStack, aObjectStack).getName(aNameStack, aObjectStack, aSubstitutionGroup, aElement);
    }

    @Override
    public boolean isPrimitiveContent(ILcdXMLNameStack aNameStack, ILcdXMLObjectStack aObjectStack, int aIndex) {
      return selectAdapter(aNameStack, aObjectStack).isPrimitiveContent(aNameStack, aObjectStack, aIndex);
    }

    @Override
    public void visitAttributes(ILcdXMLEditableNameStack aNameStack, ILcdXMLEditableObjectStack aObjectStack, ILcdXMLElementVisitor aElementVisitor, ILcdXMLDocumentContext aDocumentContext) throws TLcdXMLInterruptedException {
      // Visiting attributes and contents follows the same selection, so a single operand operator
      // contributes only its operand's attributes and children.
      selectAdapter(aNameStack, aObjectStack).visitAttributes(aNameStack, aObjectStack, aElementVisitor, aDocumentContext);
    }

    @Override
    public void visitContents(ILcdXMLEditableNameStack aNameStack, ILcdXMLEditableObjectStack aObjectStack, ILcdXMLElementVisitor aElementVisitor, ILcdXMLDocumentContext aDocumentContext) throws TLcdXMLInterruptedException {
      selectAdapter(aNameStack, aObjectStack).visitContents(aNameStack, aObjectStack, aElementVisitor, aDocumentContext);
    }

    /**
     * Unlike the query methods, this takes the operator from aObject rather than the stack,
     * because the element is visited before the operator is pushed.
     */
    @Override
    public void visitElement(ILcdXMLEditableNameStack aNameStack, ILcdXMLEditableObjectStack aObjectStack, TLcdXMLName aName, Object aObject, ILcdXMLElementVisitor aElementVisitor, ILcdXMLDocumentContext aDocumentContext) throws TLcdXMLInterruptedException {
      TLcdOGCBinaryOperator binaryOperator = (TLcdOGCBinaryOperator) aObject;
      // Example: an ADD operator with first expression a literal and second expression null is
      // written as just that literal element, with no Add wrapper around it.
      if (binaryOperator.getSecondExpression() == null) {
        ILcdOGCExpression child = binaryOperator.getFirstExpression();
        // The child is visited under the expression substitution group, with an adapter chosen by
        // the provider for the child's own type.
        adapterProvider.getAdapterForObject(aNameStack, aObjectStack, FilterXmlNames.OGC_EXPRESSION, child).
            visitElement(aNameStack, aObjectStack, FilterXmlNames.OGC_EXPRESSION, child, aElementVisitor, aDocumentContext);
        return;
      }
      // With both operands present, the full operator element is written by the wrapped index
      // based adapter.
      delegateAdapter.visitElement(aNameStack, aObjectStack, aName, aObject, aElementVisitor, aDocumentContext);
    }

    /**
     * Calls this method for each query, so the choice follows the operator currently on top of the
     * stack rather than being fixed at construction.
     */
    private ILcdXMLElementAdapter selectAdapter(ILcdXMLNameStack aNameStack, ILcdXMLObjectStack aObjectStack) {
      // The object on top of the stack is cast to TLcdOGCBinaryOperator; any other type
      // throws ClassCastException here.
      TLcdOGCBinaryOperator binaryOperator = (TLcdOGCBinaryOperator) aObjectStack.peekObject();
      // With a single operand, every call goes to the adapter for that operand, as in visitElement.
      if (binaryOperator.getSecondExpression() == null) {
        return adapterProvider.getAdapterForObject(aNameStack, aObjectStack, FilterXmlNames.OGC_EXPRESSION, binaryOperator.getFirstExpression());
      }
      // With both operands present, the wrapped adapter handles the call.
      return delegateAdapter;
    }
  }
}
