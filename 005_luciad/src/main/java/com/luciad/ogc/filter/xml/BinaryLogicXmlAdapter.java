/*
 * Writes And and Or logic operators to XML, with one child element per condition. The factory
 * wraps each BinaryLogicXmlAdapter in a DelegatingElementAdapter. This wrapper decides on every
 * call which adapter does the work. When the operator has exactly one condition, it forwards to
 * the adapter of that condition, so the And or Or element is omitted and the lone condition is
 * written directly. Otherwise it forwards to the wrapped BinaryLogicXmlAdapter. visitElement makes
 * this choice from the object it is given, and every other method makes it from the object on top
 * of the object stack.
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
import com.luciad.ogc.filter.model.ILcdOGCCondition;
import com.luciad.ogc.filter.model.TLcdOGCBinaryLogicOperator;

/**
 * com.luciad.ogc.filter.xml.BinaryLogicXmlAdapter
 *
 *
 * Adapter implementation used to write Filter BinaryLogic Objects
 * to xml.
 *
 *
 *
 * Extension note: Not mean to be extended by 3rd parties.
 *
 */
@Deprecated
 /*package private*/ class BinaryLogicXmlAdapter extends ALcdXMLTypedIndexBasedElementAdapter {

  public BinaryLogicXmlAdapter(ILcdXMLTypedElementAdapterProvider aXMLTypedElementAdapterProvider, ILcdXMLElementNameProvider aXMLElementNameProvider, ILcdXMLSchemaProvider aSchemaProvider, TLcdXMLName aXMLName) {
    super(aXMLTypedElementAdapterProvider, aXMLElementNameProvider, aSchemaProvider, aXMLName);
  }

  protected int getTypeContentCount(ILcdXMLNameStack aXMLNameStack, ILcdXMLObjectStack aObjectStack) {
    // Returns one content entry per condition. Zero conditions give an empty element, because only
    // the count of 1 is rewritten by the wrapper.
    TLcdOGCBinaryLogicOperator operator = (TLcdOGCBinaryLogicOperator) aObjectStack.peekObject();
    return operator.getConditionCount();
  }

  protected Object getTypeContent(ILcdXMLNameStack aXMLNameStack, ILcdXMLObjectStack aObjectStack, int aIndex) {
    TLcdOGCBinaryLogicOperator operator = (TLcdOGCBinaryLogicOperator) aObjectStack.peekObject();
    // The index runs from 0 up to the condition count minus one, in the order the operator holds
    // its conditions.
    return operator.getCondition(aIndex);
  }

  /**
   * AND is written as And and OR as Or. Any other type throws IllegalArgumentException.
   */
  @Override
  public TLcdXMLName getName(ILcdXMLNameStack aNameStack, ILcdXMLObjectStack aObjectStack, TLcdXMLName aXMLName, Object aObject) {
    TLcdOGCBinaryLogicOperator operator = (TLcdOGCBinaryLogicOperator) aObject;
    int type = operator.getType();
    switch (type){
      case TLcdOGCBinaryLogicOperator.AND:
        return FilterXmlNames.OGC_AND;
      case TLcdOGCBinaryLogicOperator.OR:
        return FilterXmlNames.OGC_OR;
      default: throw new IllegalArgumentException("Invalid TLcdOGCBinaryLogicOperator type : " + type);
    }
  }

  protected TLcdXMLName getTypeContentSubstitutionGroup(ILcdXMLNameStack aNameStack, ILcdXMLObjectStack aObjectStack, int aIndex) {
    TLcdOGCBinaryLogicOperator operator = (TLcdOGCBinaryLogicOperator) aObjectStack.peekObject();
    // Each child gets the substitution group of its own condition, so mixed children such as
    // comparisons and nested logic operators each resolve correctly.
    return FilterElementAdapter2.getConditionXMLName(operator.getCondition(aIndex));
  }

  static /*package private*/ final XmlTypeBinding factory = new XmlTypeBinding() {
    @Override
    public ILcdXMLElementAdapter createElementAdapter(ILcdXMLTypedElementAdapterProvider aXMLTypedElementAdapterProvider, ILcdXMLElementNameProvider aXMLElementNameProvider, ILcdXMLSchemaProvider aSchemaProvider, TLcdXMLName aXMLName) {
      // The wrapper is what the framework receives, so the single-condition rewrite applies to
      // every logic operator written through this binding.
      return new DelegatingElementAdapter(
              aXMLTypedElementAdapterProvider,
              new BinaryLogicXmlAdapter(aXMLTypedElementAdapterProvider, aXMLElementNameProvider, aSchemaProvider, aXMLName));
    }

    @Override
    public Class getJavaClass() {
      return TLcdOGCBinaryLogicOperator.class;
    }

    @Override
    public TLcdXMLName getXMLType() {
      return FilterXmlNames.BINARY_LOGIC_OP_TYPE;
    }
  };

  /**
   * Forwards every ILcdXMLElementAdapter call to one of two adapters, chosen again on every call.
   */
  static /*package private*/ class DelegatingElementAdapter implements ILcdXMLElementAdapter {
    /**
     * Receives the calls whenever the condition count is not 1.
     */
    private ILcdXMLElementAdapter delegate;
    /**
     * Looks up the adapter for the lone condition when the operator has exactly one condition.
     */
    private ILcdXMLElementAdapterProvider adapterProvider;

    public DelegatingElementAdapter(ILcdXMLTypedElementAdapterProvider aXMLTypedElementAdapterProvider, ILcdXMLElementAdapter aDelegate) {
      delegate = aDelegate;
      adapterProvider = aXMLTypedElementAdapterProvider;
    }

    @Override
    public int getAttributeCount(ILcdXMLNameStack aNameStack, ILcdXMLObjectStack aObjectStack) {
      // This method and all the others that read from the stack go through currentAdapter. This
      // keeps attributes, content and names consistent under the single-condition rewrite. A
      // method that called delegate directly would mix the operator's view with the child's view.
      return currentAdapter(aNameStack, aObjectStack).getAttributeCount(aNameStack, aObjectStack);
    }

    @Override
    public TLcdXMLName getAttributeName(ILcdXMLNameStack aNameStack, ILcdXMLObjectStack aObjectStack, int aIndex) {
      return currentAdapter(aNameStack, aObjectStack).getAttributeName(aNameStack, aObjectStack, aIndex);
    }

    @Override
    public Object getAttributeValue(ILcdXMLNameStack aNameStack, ILcdXMLObjectStack aObjectStack, int aIndex) {
      return currentAdapter(aNameStack, aObjectStack).getAttributeValue(aNameStack, aObjectStack, aIndex);
    }

    @Override
    public Object getAttributeValue(ILcdXMLNameStack aNameStack, ILcdXMLObjectStack aObjectStack, TLcdXMLName aAttributeName) {
      return currentAdapter(aNameStack, aObjectStack).getAttributeValue(aNameStack, aObjectStack, aAttributeName);
    }

    @Override
    public String getAttributeValueAsString(ILcdXMLNameStack aNameStack, ILcdXMLObjectStack aObjectStack, int aIndex) {
      return currentAdapter(aNameStack, aObjectStack).getAttributeValueAsString(aNameStack, aObjectStack, aIndex);
    }

    @Override
    public String getAttributeValueAsString(ILcdXMLNameStack aNameStack, ILcdXMLObjectStack aObjectStack, TLcdXMLName aAttributeName) {
      return currentAdapter(aNameStack, aObjectStack).getAttributeValueAsString(aNameStack, aObjectStack, aAttributeName);
    }

    @Override
    public Object getContent(ILcdXMLNameStack aNameStack, ILcdXMLObjectStack aObjectStack, int aIndex) {
      return currentAdapter(aNameStack, aObjectStack).getContent(aNameStack, aObjectStack, aIndex);
    }

    @Override
    public Object getContent(ILcdXMLNameStack aNameStack, ILcdXMLObjectStack aObjectStack, TLcdXMLName aXMLName, int aIndex) {
      return currentAdapter(aNameStack, aObjectStack).getContent(aNameStack, aObjectStack, aXMLName, aIndex);
    }

    @Override
    public ILcdXMLElementAdapter getContentAdapter(ILcdXMLNameStack aNameStack, ILcdXMLObjectStack aObjectStack, int aIndex) {
      return currentAdapter(aNameStack, aObjectStack).getContentAdapter(aNameStack, aObjectStack, aIndex);
    }

    @Override
    public ILcdXMLElementAdapter getContentAdapter(ILcdXMLNameStack aNameStack, ILcdXMLObjectStack aObjectStack, TLcdXMLName aXMLName, int aIndex) {
      return currentAdapter(aNameStack, aObjectStack).getContentAdapter(aNameStack, aObjectStack, aXMLName, aIndex);
    }

    @Override
    public String getContentAsString(ILcdXMLNameStack aNameStack, ILcdXMLObjectStack aObjectStack, int aIndex) {
      return currentAdapter(aNameStack, aObjectStack).getContentAsString(aNameStack, aObjectStack, aIndex);
    }

    @Override
    public String getContentAsString(ILcdXMLNameStack aNameStack, ILcdXMLObjectStack aObjectStack, TLcdXMLName aXMLName, int aIndex) {
      return currentAdapter(aNameStack, aObjectStack).getContentAsString(aNameStack, aObjectStack, aXMLName, aIndex);
    }

    @Override
    public int getContentCount(ILcdXMLNameStack aNameStack, ILcdXMLObjectStack aObjectStack, TLcdXMLName aXMLName) {
      return currentAdapter(aNameStack, aObjectStack).getContentCount(aNameStack, aObjectStack, aXMLName);
    }

    @Override
    public int getContentCount(ILcdXMLNameStack aNameStack, ILcdXMLObjectStack aObjectStack) {
      return currentAdapter(aNameStack, aObjectStack).getContentCount(aNameStack, aObjectStack);
    }

    @Override
    public TLcdXMLName getContentName(ILcdXMLNameStack aNameStack, ILcdXMLObjectStack aObjectStack, int aIndex) {
      return currentAdapter(aNameStack, aObjectStack).getContentName(aNameStack, aObjectStack, aIndex);
    }

    @Override
    public TLcdXMLName getName(ILcdXMLNameStack aNameStack, ILcdXMLObjectStack aObjectStack, TLcdXMLName aSubstitutionGroup, Object aElement) {
      // For a single-condition operator, the element name comes from the condition's adapter and
      // not from the And or Or mapping.
      return currentAdapter(aNameStack, aObjectStack).getName(aNameStack, aObjectStack, aSubstitutionGroup, aElement);
    }

    @Override
    public boolean isPrimitiveContent(ILcdXMLNameStack aNameStack, ILcdXMLObjectStack aObjectStack, int aIndex) {
      return currentAdapter(aNameStack, aObjectStack).isPrimitiveContent(aNameStack, aObjectStack, aIndex);
    }

    @Override
    public void visitAttributes(ILcdXMLEditableNameStack aNameStack, ILcdXMLEditableObjectStack aObjectStack, ILcdXMLElementVisitor aElementVisitor, ILcdXMLDocumentContext aDocumentContext) throws TLcdXMLInterruptedException {
      // Visiting attributes follows the same routing as the query methods.
      currentAdapter(aNameStack, aObjectStack).visitAttributes(aNameStack, aObjectStack, aElementVisitor, aDocumentContext);
    }

    @Override
    public void visitContents(ILcdXMLEditableNameStack aNameStack, ILcdXMLEditableObjectStack aObjectStack, ILcdXMLElementVisitor aElementVisitor, ILcdXMLDocumentContext aDocumentContext) throws TLcdXMLInterruptedException {
      // Visiting content follows the same routing as the query methods.
      currentAdapter(aNameStack, aObjectStack).visitContents(aNameStack, aObjectStack, aElementVisitor, aDocumentContext);
    }

    @Override
    public void visitElement(ILcdXMLEditableNameStack aNameStack, ILcdXMLEditableObjectStack aObjectStack, TLcdXMLName aName, Object aObject, ILcdXMLElementVisitor aElementVisitor, ILcdXMLDocumentContext aDocumentContext) throws TLcdXMLInterruptedException {
      TLcdOGCBinaryLogicOperator logicOperator = (TLcdOGCBinaryLogicOperator) aObject;
      // For example, an And holding only PropertyIsEqualTo is written as just PropertyIsEqualTo.
      // An And holding two conditions is written as an And element with two children.
      if (logicOperator.getConditionCount() == 1) {
        // Special case for a binary logic operator with only one condition. Omit the logic operator itself, and only write the condition.
        ILcdOGCCondition child = logicOperator.getCondition(0);
        TLcdXMLName childName = FilterElementAdapter2.getConditionXMLName(child);
        // The child is visited under its own name and its own adapter, and the And or Or name
        // passed in as aName is dropped.
        adapterProvider.getAdapterForObject(aNameStack, aObjectStack, childName, child).visitElement(aNameStack, aObjectStack, childName, child, aElementVisitor, aDocumentContext);
      } else {
        // With zero or several conditions, the operator element is written as usual by the wrapped
        // adapter.
        delegate.visitElement(aNameStack, aObjectStack, aName, aObject, aElementVisitor, aDocumentContext);
      }
    }

    private ILcdXMLElementAdapter currentAdapter(ILcdXMLNameStack aNameStack, ILcdXMLObjectStack aObjectStack) {
      // Nothing is cached, so the condition count and the child adapter lookup are evaluated again
      // on each call. The cast requires a logic operator on top of the stack.
      TLcdOGCBinaryLogicOperator logicOperator = (TLcdOGCBinaryLogicOperator) aObjectStack.peekObject();
      if (logicOperator.getConditionCount() == 1) {
        // Special case for a binary logic operator with only one condition. Omit the logic operator itself, and only write the condition.
        return adapterProvider.getAdapterForObject(aNameStack, aObjectStack,
                                                   FilterElementAdapter2.getConditionXMLName(logicOperator.getCondition(0)),
                                                   logicOperator.getCondition(0));
      } else {
        return delegate;
      }
    }
  }
}
