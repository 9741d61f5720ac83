/* Stand-in for the core SDK class com.luciad.format.xml.ALcdXMLIndexBasedElementAdapter, written from its callers in this project. */
package com.luciad.format.xml;

/**
 * Element adapter over index-based accessors: subclasses give the attributes and contents by index;
 * this class answers the name-based questions and visits the element (start, attributes, contents, end).
 */
public abstract class ALcdXMLIndexBasedElementAdapter implements ILcdXMLElementAdapter {
  private final ILcdXMLElementAdapterProvider fAdapterProvider;
  private final ILcdXMLElementNameProvider fNameProvider;

  protected ALcdXMLIndexBasedElementAdapter(ILcdXMLElementAdapterProvider aAdapterProvider, ILcdXMLElementNameProvider aNameProvider) {
    fAdapterProvider = aAdapterProvider;
    fNameProvider = aNameProvider;
  }

  @Override
  public Object getAttributeValue(ILcdXMLNameStack aNameStack, ILcdXMLObjectStack aObjectStack, TLcdXMLName aAttributeName) {
    for (int i = 0; i < getAttributeCount(aNameStack, aObjectStack); i++) {
      if (aAttributeName.equals(getAttributeName(aNameStack, aObjectStack, i))) {
        return getAttributeValue(aNameStack, aObjectStack, i);
      }
    }
    return null;
  }

  @Override
  public String getAttributeValueAsString(ILcdXMLNameStack aNameStack, ILcdXMLObjectStack aObjectStack, int aIndex) {
    Object value = getAttributeValue(aNameStack, aObjectStack, aIndex);
    return value == null ? null : value.toString();
  }

  @Override
  public String getAttributeValueAsString(ILcdXMLNameStack aNameStack, ILcdXMLObjectStack aObjectStack, TLcdXMLName aAttributeName) {
    Object value = getAttributeValue(aNameStack, aObjectStack, aAttributeName);
    return value == null ? null : value.toString();
  }

  @Override
  public Object getContent(ILcdXMLNameStack aNameStack, ILcdXMLObjectStack aObjectStack, TLcdXMLName aXMLName, int aIndex) {
    int index = indexOf(aNameStack, aObjectStack, aXMLName, aIndex);
    return index < 0 ? null : getContent(aNameStack, aObjectStack, index);
  }

  /**
   * The adapter the provider gives for content aIndex. While the provider is asked, the content's
   * name and object are on top of the (editable) stacks, as some providers look there.
   */
  @Override
  public ILcdXMLElementAdapter getContentAdapter(ILcdXMLNameStack aNameStack, ILcdXMLObjectStack aObjectStack, int aIndex) {
    if (fAdapterProvider == null) {
      return null;
    }
    Object content = getContent(aNameStack, aObjectStack, aIndex);
    TLcdXMLName name = getContentName(aNameStack, aObjectStack, aIndex);
    boolean push = aNameStack instanceof ILcdXMLEditableNameStack && aObjectStack instanceof ILcdXMLEditableObjectStack;
    if (push) {
      ((ILcdXMLEditableNameStack) aNameStack).pushName(name);
      ((ILcdXMLEditableObjectStack) aObjectStack).pushObject(content);
    }
    try {
      return fAdapterProvider.getAdapterForObject(aNameStack, aObjectStack, name, content);
    } finally {
      if (push) {
        ((ILcdXMLEditableObjectStack) aObjectStack).popObject();
        ((ILcdXMLEditableNameStack) aNameStack).popName();
      }
    }
  }

  @Override
  public ILcdXMLElementAdapter getContentAdapter(ILcdXMLNameStack aNameStack, ILcdXMLObjectStack aObjectStack, TLcdXMLName aXMLName, int aIndex) {
    int index = indexOf(aNameStack, aObjectStack, aXMLName, aIndex);
    return index < 0 ? null : getContentAdapter(aNameStack, aObjectStack, index);
  }

  @Override
  public String getContentAsString(ILcdXMLNameStack aNameStack, ILcdXMLObjectStack aObjectStack, int aIndex) {
    Object content = getContent(aNameStack, aObjectStack, aIndex);
    return content == null ? null : content.toString();
  }

  @Override
  public String getContentAsString(ILcdXMLNameStack aNameStack, ILcdXMLObjectStack aObjectStack, TLcdXMLName aXMLName, int aIndex) {
    int index = indexOf(aNameStack, aObjectStack, aXMLName, aIndex);
    return index < 0 ? null : getContentAsString(aNameStack, aObjectStack, index);
  }

  @Override
  public int getContentCount(ILcdXMLNameStack aNameStack, ILcdXMLObjectStack aObjectStack, TLcdXMLName aXMLName) {
    int count = 0;
    for (int i = 0; i < getContentCount(aNameStack, aObjectStack); i++) {
      if (aXMLName.equals(getContentName(aNameStack, aObjectStack, i))) {
        count++;
      }
    }
    return count;
  }

  private int indexOf(ILcdXMLNameStack aNameStack, ILcdXMLObjectStack aObjectStack, TLcdXMLName aXMLName, int aIndex) {
    int seen = 0;
    for (int i = 0; i < getContentCount(aNameStack, aObjectStack); i++) {
      if (aXMLName.equals(getContentName(aNameStack, aObjectStack, i)) && seen++ == aIndex) {
        return i;
      }
    }
    return -1;
  }

  @Override
  public TLcdXMLName getName(ILcdXMLNameStack aNameStack, ILcdXMLObjectStack aObjectStack, TLcdXMLName aSubstitutionGroup, Object aElement) {
    TLcdXMLName name = fNameProvider == null ? null : fNameProvider.getElementNameForObject(aNameStack, aObjectStack, null, aElement, aSubstitutionGroup);
    return name == null ? aSubstitutionGroup : name;
  }

  @Override
  public void visitAttributes(ILcdXMLEditableNameStack aNameStack, ILcdXMLEditableObjectStack aObjectStack, ILcdXMLElementVisitor aVisitor,
                              ILcdXMLDocumentContext aContext) throws TLcdXMLInterruptedException {
    for (int i = 0; i < getAttributeCount(aNameStack, aObjectStack); i++) {
      String value = getAttributeValueAsString(aNameStack, aObjectStack, i);
      if (value != null) {
        aVisitor.attribute(getAttributeName(aNameStack, aObjectStack, i), value, null);
      }
    }
  }

  @Override
  public void visitContents(ILcdXMLEditableNameStack aNameStack, ILcdXMLEditableObjectStack aObjectStack, ILcdXMLElementVisitor aVisitor,
                            ILcdXMLDocumentContext aContext) throws TLcdXMLInterruptedException {
    for (int i = 0; i < getContentCount(aNameStack, aObjectStack); i++) {
      if (isPrimitiveContent(aNameStack, aObjectStack, i)) {
        String text = getContentAsString(aNameStack, aObjectStack, i);
        if (text != null) {
          aVisitor.content(text, null);
        }
        continue;
      }
      Object content = getContent(aNameStack, aObjectStack, i);
      if (content == null) {
        continue;
      }
      {
        ILcdXMLElementAdapter adapter = getContentAdapter(aNameStack, aObjectStack, i);
        if (adapter == null) {
          throw new TLcdXMLInterruptedException("No element adapter for " + content);
        }
        TLcdXMLName group = getContentName(aNameStack, aObjectStack, i);
        // the adapter is asked for the name with the content object on top of the object stack
        aObjectStack.pushObject(content);
        TLcdXMLName name;
        try {
          name = adapter.getName(aNameStack, aObjectStack, group, content);
        } finally {
          aObjectStack.popObject();
        }
        adapter.visitElement(aNameStack, aObjectStack, name, content, aVisitor, aContext);
      }
    }
  }

  @Override
  public void visitElement(ILcdXMLEditableNameStack aNameStack, ILcdXMLEditableObjectStack aObjectStack, TLcdXMLName aName, Object aObject,
                           ILcdXMLElementVisitor aVisitor, ILcdXMLDocumentContext aContext) throws TLcdXMLInterruptedException {
    aNameStack.pushName(aName);
    aObjectStack.pushObject(aObject);
    try {
      aVisitor.startElement(aName, aContext);
      visitAttributes(aNameStack, aObjectStack, aVisitor, aContext);
      visitContents(aNameStack, aObjectStack, aVisitor, aContext);
      aVisitor.endElement(aName, aContext);
    } finally {
      aObjectStack.popObject();
      aNameStack.popName();
    }
  }
}
