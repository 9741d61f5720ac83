/*
 * Maps a between operator onto three indexed content items: index 0 is the tested expression,
 * index 1 the lower boundary and index 2 the upper boundary. For each index, parallel switches
 * supply the value from the operator on top of the object stack, the substitution group name and
 * the adapter. Index 0 uses the inherited adapter lookup, while both boundaries go through wrapper
 * adapters built in the constructor. The static binding ties the Java class to the between XML
 * type and creates the adapter.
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
import com.luciad.ogc.filter.model.TLcdOGCIsBetweenOperator;

/**
 * Marshalls/unmarshalls {@link TLcdOGCIsBetweenOperator}
 *
 */
@Deprecated
class IsBetweenOperatorElementAdapter extends ALcdXMLTypedIndexBasedElementAdapter {
  /**
   * Pairs the between operator class with its XML type and builds a new adapter from the given
   * providers and name.
   */
  static final XmlTypeBinding factory = new XmlTypeBinding() {
    @Override
    public ILcdXMLElementAdapter createElementAdapter(ILcdXMLTypedElementAdapterProvider aXMLTypedElementAdapterProvider,
                                                      ILcdXMLElementNameProvider aXMLElementNameProvider,
                                                      ILcdXMLSchemaProvider aSchemaProvider,
                                                      TLcdXMLName aXMLName) {
      return new IsBetweenOperatorElementAdapter(aXMLTypedElementAdapterProvider, aXMLElementNameProvider, aSchemaProvider, aXMLName);
    }

    @Override
    public Class getJavaClass() {
      return TLcdOGCIsBetweenOperator.class;
    }

    @Override
    public TLcdXMLName getXMLType() {
      return FilterXmlNames.PROPERTY_IS_BETWEEN_TYPE;
    }
  };

  /**
   * Wrapper adapters for the boundary elements. They are built once per adapter from the same
   * providers as the outer adapter, but with the lower and upper boundary XML types.
   */
  private final ExpressionWrapperElementAdapter lowerBoundaryAdapter;
  private final ExpressionWrapperElementAdapter upperBoundaryAdapter;

  public IsBetweenOperatorElementAdapter(ILcdXMLTypedElementAdapterProvider aXMLTypedElementAdapterProvider,
                                         ILcdXMLElementNameProvider aXMLElementNameProvider, ILcdXMLSchemaProvider aSchemaProvider,
                                         TLcdXMLName aXMLName) {
    super(aXMLTypedElementAdapterProvider, aXMLElementNameProvider, aSchemaProvider, aXMLName);
    lowerBoundaryAdapter = new ExpressionWrapperElementAdapter(aXMLTypedElementAdapterProvider, aXMLElementNameProvider, aSchemaProvider, FilterXmlNames.LOWER_BOUNDARY_TYPE);
    upperBoundaryAdapter = new ExpressionWrapperElementAdapter(aXMLTypedElementAdapterProvider, aXMLElementNameProvider, aSchemaProvider, FilterXmlNames.UPPER_BOUNDARY_TYPE);
  }

  /**
   * Fixed at three, which keeps indexes at 0 to 2, so each default branch below means the upper
   * boundary.
   */
  protected int getTypeContentCount(ILcdXMLNameStack aXMLNameStack, ILcdXMLObjectStack aObjectStack) {
    return 3;
  }

  protected Object getTypeContent(ILcdXMLNameStack aXMLNameStack, ILcdXMLObjectStack aObjectStack, int aIndex) {
    // The operator is cast from the top of the object stack, and any other type there fails with
    // ClassCastException.
    TLcdOGCIsBetweenOperator operator = (TLcdOGCIsBetweenOperator) aObjectStack.peekObject();

    switch (aIndex) {
    case 0: {
      return operator.getExpression();
    }
    case 1: {
      return operator.getLowerBoundary();
    }
    default: {
      return operator.getUpperBoundary();
    }
    }

  }

  /**
   * The index order must match getTypeContent and getTypeContentAdapter, or a value would be
   * paired with the wrong element name or adapter.
   */
  protected TLcdXMLName getTypeContentSubstitutionGroup(ILcdXMLNameStack aNameStack, ILcdXMLObjectStack aObjectStack, int aIndex) {
    switch (aIndex) {
    case 0: {
      return FilterXmlNames.OGC_EXPRESSION;
    }
    case 1: {
      return FilterXmlNames.LOWER_BOUNDARY;
    }
    default: {
      return FilterXmlNames.UPPER_BOUNDARY;
    }
    }
  }

  @Override
  protected ILcdXMLElementAdapter getTypeContentAdapter(ILcdXMLNameStack aXMLNameStack, ILcdXMLObjectStack aObjectStack, int aIndex) {
    switch (aIndex) {
    case 0: {
      return super.getTypeContentAdapter(aXMLNameStack, aObjectStack, aIndex);
    }
    case 1: {
      // Boundaries use the wrapper adapters so that their values are written inside the boundary
      // types instead of the plain expression lookup used for index 0.
      return lowerBoundaryAdapter;
    }
    default: {
      return upperBoundaryAdapter;
    }
    }
  }
}
