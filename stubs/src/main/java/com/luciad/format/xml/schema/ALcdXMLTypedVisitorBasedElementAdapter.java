/* Stand-in for the core SDK class com.luciad.format.xml.schema.ALcdXMLTypedVisitorBasedElementAdapter, written from its callers in this project. */
package com.luciad.format.xml.schema;

import com.luciad.format.xml.ILcdXMLDocumentContext;
import com.luciad.format.xml.ILcdXMLEditableNameStack;
import com.luciad.format.xml.ILcdXMLEditableObjectStack;
import com.luciad.format.xml.ILcdXMLElementAdapter;
import com.luciad.format.xml.ILcdXMLElementNameProvider;
import com.luciad.format.xml.ILcdXMLElementVisitor;
import com.luciad.format.xml.ILcdXMLNameStack;
import com.luciad.format.xml.ILcdXMLObjectStack;
import com.luciad.format.xml.TLcdXMLInterruptedException;
import com.luciad.format.xml.TLcdXMLName;

/**
 * Element adapter for one schema type that writes by visiting: subclasses visit the attributes and
 * contents of the type ({@link #visitTypeAttributes}, {@link #visitTypeContents}); a child object is
 * visited as an element through {@link #visitContent}. The index-based accessors report no
 * attributes and no contents.
 */
public abstract class ALcdXMLTypedVisitorBasedElementAdapter implements ILcdXMLElementAdapter {
  private final ILcdXMLTypedElementAdapterProvider fAdapterProvider;
  private final ILcdXMLElementNameProvider fNameProvider;
  private final ILcdXMLSchemaProvider fSchemaProvider;
  private final TLcdXMLName fXMLType;

  protected ALcdXMLTypedVisitorBasedElementAdapter(ILcdXMLTypedElementAdapterProvider aAdapterProvider, ILcdXMLElementNameProvider aNameProvider,
                                                   ILcdXMLSchemaProvider aSchemaProvider, TLcdXMLName aXMLType) {
    fAdapterProvider = aAdapterProvider;
    fNameProvider = aNameProvider;
    fSchemaProvider = aSchemaProvider;
    fXMLType = aXMLType;
  }

  protected ALcdXMLTypedVisitorBasedElementAdapter(ILcdXMLTypedElementAdapterProvider aAdapterProvider, ILcdXMLSchemaProvider aSchemaProvider,
                                                   TLcdXMLName aXMLType, TLcdXMLName[] aElementNames) {
    fAdapterProvider = aAdapterProvider;
    fNameProvider = null;
    fSchemaProvider = aSchemaProvider;
    fXMLType = aXMLType;
  }

  public void visitTypeAttributes(ILcdXMLEditableNameStack aNameStack, ILcdXMLEditableObjectStack aObjectStack, ILcdXMLElementVisitor aVisitor,
                                     ILcdXMLDocumentContext aContext) throws TLcdXMLInterruptedException {
  }

  public void visitTypeContents(ILcdXMLEditableNameStack aNameStack, ILcdXMLEditableObjectStack aObjectStack, ILcdXMLElementVisitor aVisitor,
                                   ILcdXMLDocumentContext aContext) throws TLcdXMLInterruptedException {
  }

  /** Visits aContent as an element named (or substituting) aName, with the adapter the provider gives for it. */
  protected void visitContent(ILcdXMLEditableNameStack aNameStack, ILcdXMLEditableObjectStack aObjectStack, TLcdXMLName aName, Object aContent,
                              ILcdXMLElementVisitor aVisitor, ILcdXMLDocumentContext aContext) throws TLcdXMLInterruptedException {
    if (aContent == null) {
      return;
    }
    ILcdXMLElementAdapter adapter = fAdapterProvider.getAdapterForObject(aNameStack, aObjectStack, aName, aContent);
    if (adapter == null) {
      if (aContent instanceof String || aContent instanceof Number || aContent instanceof Boolean) {
        aVisitor.startElement(aName, aContext);
        aVisitor.content(aContent.toString(), null);
        aVisitor.endElement(aName, aContext);
        return;
      }
      throw new TLcdXMLInterruptedException("No element adapter for " + aContent);
    }
    aObjectStack.pushObject(aContent);
    TLcdXMLName name;
    try {
      name = adapter.getName(aNameStack, aObjectStack, aName, aContent);
    } finally {
      aObjectStack.popObject();
    }
    adapter.visitElement(aNameStack, aObjectStack, name, aContent, aVisitor, aContext);
  }

  @Override
  public void visitAttributes(ILcdXMLEditableNameStack aNameStack, ILcdXMLEditableObjectStack aObjectStack, ILcdXMLElementVisitor aVisitor,
                              ILcdXMLDocumentContext aContext) throws TLcdXMLInterruptedException {
    visitTypeAttributes(aNameStack, aObjectStack, aVisitor, aContext);
  }

  @Override
  public void visitContents(ILcdXMLEditableNameStack aNameStack, ILcdXMLEditableObjectStack aObjectStack, ILcdXMLElementVisitor aVisitor,
                            ILcdXMLDocumentContext aContext) throws TLcdXMLInterruptedException {
    visitTypeContents(aNameStack, aObjectStack, aVisitor, aContext);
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

  @Override
  public TLcdXMLName getName(ILcdXMLNameStack aNameStack, ILcdXMLObjectStack aObjectStack, TLcdXMLName aSubstitutionGroup, Object aElement) {
    TLcdXMLName name = fNameProvider == null ? null : fNameProvider.getElementNameForObject(aNameStack, aObjectStack, fXMLType, aElement, aSubstitutionGroup);
    if (name == null && fSchemaProvider instanceof TLcdXMLSchemaProvider) {
      name = ((TLcdXMLSchemaProvider) fSchemaProvider).getElementForType(aSubstitutionGroup, fXMLType);
    }
    return name == null ? aSubstitutionGroup : name;
  }

  public int getAttributeCount(ILcdXMLNameStack aNameStack, ILcdXMLObjectStack aObjectStack) { return 0; }
  public TLcdXMLName getAttributeName(ILcdXMLNameStack aNameStack, ILcdXMLObjectStack aObjectStack, int aIndex) { throw new IndexOutOfBoundsException(); }
  public Object getAttributeValue(ILcdXMLNameStack aNameStack, ILcdXMLObjectStack aObjectStack, int aIndex) { throw new IndexOutOfBoundsException(); }
  public Object getAttributeValue(ILcdXMLNameStack aNameStack, ILcdXMLObjectStack aObjectStack, TLcdXMLName aAttributeName) { return null; }
  public String getAttributeValueAsString(ILcdXMLNameStack aNameStack, ILcdXMLObjectStack aObjectStack, int aIndex) { throw new IndexOutOfBoundsException(); }
  public String getAttributeValueAsString(ILcdXMLNameStack aNameStack, ILcdXMLObjectStack aObjectStack, TLcdXMLName aAttributeName) { return null; }
  public Object getContent(ILcdXMLNameStack aNameStack, ILcdXMLObjectStack aObjectStack, int aIndex) { throw new IndexOutOfBoundsException(); }
  public Object getContent(ILcdXMLNameStack aNameStack, ILcdXMLObjectStack aObjectStack, TLcdXMLName aXMLName, int aIndex) { return null; }
  public ILcdXMLElementAdapter getContentAdapter(ILcdXMLNameStack aNameStack, ILcdXMLObjectStack aObjectStack, int aIndex) { throw new IndexOutOfBoundsException(); }
  public ILcdXMLElementAdapter getContentAdapter(ILcdXMLNameStack aNameStack, ILcdXMLObjectStack aObjectStack, TLcdXMLName aXMLName, int aIndex) { return null; }
  public String getContentAsString(ILcdXMLNameStack aNameStack, ILcdXMLObjectStack aObjectStack, int aIndex) { throw new IndexOutOfBoundsException(); }
  public String getContentAsString(ILcdXMLNameStack aNameStack, ILcdXMLObjectStack aObjectStack, TLcdXMLName aXMLName, int aIndex) { return null; }
  public int getContentCount(ILcdXMLNameStack aNameStack, ILcdXMLObjectStack aObjectStack, TLcdXMLName aXMLName) { return 0; }
  public int getContentCount(ILcdXMLNameStack aNameStack, ILcdXMLObjectStack aObjectStack) { return 0; }
  public TLcdXMLName getContentName(ILcdXMLNameStack aNameStack, ILcdXMLObjectStack aObjectStack, int aIndex) { throw new IndexOutOfBoundsException(); }
  public boolean isPrimitiveContent(ILcdXMLNameStack aNameStack, ILcdXMLObjectStack aObjectStack, int aIndex) { return false; }
}
