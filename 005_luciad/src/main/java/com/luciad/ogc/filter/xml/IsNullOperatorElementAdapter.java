/*
 * Maps a null-check operator onto XML with one content item: the property name of the operator on
 * top of the object stack, placed in the ogc expression substitution group. The static binding
 * ties the Java class to the null-check XML type and creates the adapter with the given providers
 * and name. Since there is only one item, the index argument is ignored throughout.
 */
package com.luciad.ogc.filter.xml;

import com.luciad.format.xml.ILcdXMLElementAdapter;
import com.luciad.format.xml.ILcdXMLElementNameProvider;
import com.luciad.format.xml.ILcdXMLNameStack;
import com.luciad.format.xml.ILcdXMLObjectStack;
import com.luciad.format.xml.TLcdXMLName;
import com.luciad.format.xml.schema.ALcdXMLTypedIndexBasedElementAdapter;
import com.luciad.format.xml.schema.ILcdXMLSchemaProvider;
import com.luciad.format.xml.schema.ILcdXMLTypedElementAdapterProvider;
import com.luciad.ogc.filter.model.TLcdOGCIsNullOperator;

/**
 * Marshalls/unmarshalls {@link TLcdOGCIsNullOperator}.
 *
 */
@Deprecated
class IsNullOperatorElementAdapter extends ALcdXMLTypedIndexBasedElementAdapter {
  /**
   * Binding used to find and build this adapter for the null-check XML type.
   */
  static final XmlTypeBinding factory = new XmlTypeBinding() {
    @Override
    public ILcdXMLElementAdapter createElementAdapter(ILcdXMLTypedElementAdapterProvider aXMLTypedElementAdapterProvider,
                                                      ILcdXMLElementNameProvider aXMLElementNameProvider,
                                                      ILcdXMLSchemaProvider aSchemaProvider,
                                                      TLcdXMLName aXMLName) {
      return new IsNullOperatorElementAdapter(aXMLTypedElementAdapterProvider, aXMLElementNameProvider, aSchemaProvider, aXMLName);
    }

    @Override
    public Class getJavaClass() {
      return TLcdOGCIsNullOperator.class;
    }

    @Override
    public TLcdXMLName getXMLType() {
      return FilterXmlNames.PROPERTY_IS_NULL_TYPE;
    }
  };

  public IsNullOperatorElementAdapter(ILcdXMLTypedElementAdapterProvider aXMLTypedElementAdapterProvider,
                                      ILcdXMLElementNameProvider aXMLElementNameProvider,
                                      ILcdXMLSchemaProvider aSchemaProvider,
                                      TLcdXMLName aXMLName) {
    super(aXMLTypedElementAdapterProvider, aXMLElementNameProvider, aSchemaProvider, aXMLName);
  }

  /**
   * The same expression group is returned whatever the index.
   */
  protected TLcdXMLName getTypeContentSubstitutionGroup(ILcdXMLNameStack aNameStack, ILcdXMLObjectStack aObjectStack, int aIndex) {
    return FilterXmlNames.OGC_EXPRESSION;
  }

  /**
   * A single content item, the property name.
   */
  protected int getTypeContentCount(ILcdXMLNameStack aXMLNameStack, ILcdXMLObjectStack aObjectStack) {
    return 1;
  }

  protected Object getTypeContent(ILcdXMLNameStack aXMLNameStack, ILcdXMLObjectStack aObjectStack, int aIndex) {
    // The operator is cast from the top of the object stack; any other type there fails with
    // ClassCastException.
    TLcdOGCIsNullOperator operator = (TLcdOGCIsNullOperator) aObjectStack.peekObject();
    return operator.getPropertyName();
  }
}
