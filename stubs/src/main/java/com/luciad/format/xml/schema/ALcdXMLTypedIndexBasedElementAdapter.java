/* Stand-in for the core SDK class com.luciad.format.xml.schema.ALcdXMLTypedIndexBasedElementAdapter, written from its callers in this project. */
package com.luciad.format.xml.schema;

import com.luciad.format.xml.ALcdXMLIndexBasedElementAdapter;
import com.luciad.format.xml.ILcdXMLElementAdapter;
import com.luciad.format.xml.ILcdXMLElementNameProvider;
import com.luciad.format.xml.ILcdXMLNameStack;
import com.luciad.format.xml.ILcdXMLObjectStack;
import com.luciad.format.xml.TLcdXMLName;

/**
 * Index-based adapter for one schema type: subclasses give the type's own attributes and contents
 * through the getType... hooks (none by default); contents are named by their substitution group.
 */
public abstract class ALcdXMLTypedIndexBasedElementAdapter extends ALcdXMLIndexBasedElementAdapter {
  private final ILcdXMLSchemaProvider fSchemaProvider;
  private final TLcdXMLName fXMLType;

  protected ALcdXMLTypedIndexBasedElementAdapter(ILcdXMLTypedElementAdapterProvider aAdapterProvider, ILcdXMLElementNameProvider aNameProvider,
                                                 ILcdXMLSchemaProvider aSchemaProvider, TLcdXMLName aXMLType) {
    super(aAdapterProvider, aNameProvider);
    fSchemaProvider = aSchemaProvider;
    fXMLType = aXMLType;
  }

  /**
   * The name from the element name provider; else the element of this adapter's type in the
   * substitution group of aSubstitutionGroup, as the schema provider's schemas declare it.
   */
  @Override
  public TLcdXMLName getName(ILcdXMLNameStack aNameStack, ILcdXMLObjectStack aObjectStack, TLcdXMLName aSubstitutionGroup, Object aElement) {
    TLcdXMLName name = super.getName(aNameStack, aObjectStack, aSubstitutionGroup, aElement);
    if (name != null && !name.equals(aSubstitutionGroup)) {
      return name;
    }
    if (fSchemaProvider instanceof TLcdXMLSchemaProvider) {
      TLcdXMLName element = ((TLcdXMLSchemaProvider) fSchemaProvider).getElementForType(aSubstitutionGroup, fXMLType);
      if (element != null) {
        return element;
      }
    }
    return name;
  }

  protected int getTypeAttributeCount(ILcdXMLNameStack aNameStack, ILcdXMLObjectStack aObjectStack) { return 0; }

  protected TLcdXMLName getTypeAttributeName(ILcdXMLNameStack aNameStack, ILcdXMLObjectStack aObjectStack, int aIndex) {
    throw new IndexOutOfBoundsException("No attribute " + aIndex);
  }

  protected Object getTypeAttributeValue(ILcdXMLNameStack aNameStack, ILcdXMLObjectStack aObjectStack, int aIndex) {
    throw new IndexOutOfBoundsException("No attribute " + aIndex);
  }

  protected int getTypeContentCount(ILcdXMLNameStack aNameStack, ILcdXMLObjectStack aObjectStack) { return 0; }

  protected Object getTypeContent(ILcdXMLNameStack aNameStack, ILcdXMLObjectStack aObjectStack, int aIndex) {
    throw new IndexOutOfBoundsException("No content " + aIndex);
  }

  protected TLcdXMLName getTypeContentSubstitutionGroup(ILcdXMLNameStack aNameStack, ILcdXMLObjectStack aObjectStack, int aIndex) {
    return null;
  }

  protected boolean isTypePrimitiveContent(ILcdXMLNameStack aNameStack, ILcdXMLObjectStack aObjectStack, int aIndex) { return false; }

  protected ILcdXMLElementAdapter getTypeContentAdapter(ILcdXMLNameStack aNameStack, ILcdXMLObjectStack aObjectStack, int aIndex) {
    return super.getContentAdapter(aNameStack, aObjectStack, aIndex);
  }

  @Override
  public int getAttributeCount(ILcdXMLNameStack aNameStack, ILcdXMLObjectStack aObjectStack) { return getTypeAttributeCount(aNameStack, aObjectStack); }

  @Override
  public TLcdXMLName getAttributeName(ILcdXMLNameStack aNameStack, ILcdXMLObjectStack aObjectStack, int aIndex) { return getTypeAttributeName(aNameStack, aObjectStack, aIndex); }

  @Override
  public Object getAttributeValue(ILcdXMLNameStack aNameStack, ILcdXMLObjectStack aObjectStack, int aIndex) { return getTypeAttributeValue(aNameStack, aObjectStack, aIndex); }

  @Override
  public int getContentCount(ILcdXMLNameStack aNameStack, ILcdXMLObjectStack aObjectStack) { return getTypeContentCount(aNameStack, aObjectStack); }

  @Override
  public Object getContent(ILcdXMLNameStack aNameStack, ILcdXMLObjectStack aObjectStack, int aIndex) { return getTypeContent(aNameStack, aObjectStack, aIndex); }

  @Override
  public TLcdXMLName getContentName(ILcdXMLNameStack aNameStack, ILcdXMLObjectStack aObjectStack, int aIndex) {
    return getTypeContentSubstitutionGroup(aNameStack, aObjectStack, aIndex);
  }

  @Override
  public boolean isPrimitiveContent(ILcdXMLNameStack aNameStack, ILcdXMLObjectStack aObjectStack, int aIndex) { return isTypePrimitiveContent(aNameStack, aObjectStack, aIndex); }

  @Override
  public ILcdXMLElementAdapter getContentAdapter(ILcdXMLNameStack aNameStack, ILcdXMLObjectStack aObjectStack, int aIndex) {
    return getTypeContentAdapter(aNameStack, aObjectStack, aIndex);
  }
}
