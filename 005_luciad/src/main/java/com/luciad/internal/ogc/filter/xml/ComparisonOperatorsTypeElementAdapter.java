/*
 * Encodes the comparison operators of a TLcdOGCScalarFilterCapabilities as an
 * ogc:ComparisonOperatorsType element, and is marked deprecated. The static factory binds that XML
 * type to TLcdOGCScalarFilterCapabilities. visitTypeContents reads the capabilities object from
 * the top of the object stack and emits one ogc:ComparisonOperator child per non-null operator
 * name through visitContent. Only the comparison operator names are written here; nothing else
 * from the capabilities object is read.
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
 * Encodes the <code>ogc:ComparisonOperatorsType</code> XML Schema type.
 */
@Deprecated
class ComparisonOperatorsTypeElementAdapter extends ALcdXMLTypedVisitorBasedElementAdapter {

  /**
   * Pairs OGC_COMPARISON_OPERATORS_TYPE with the capabilities class. getXMLElementNames returns
   * null, so no element names are declared.
   */
  static final ILinXMLTypedElementAdapterFactory comparisonOperatorsTypeFactory = new ILinXMLTypedElementAdapterFactory() {
    public ILcdXMLElementAdapter createElementAdapter(ILcdXMLTypedElementAdapterProvider aXMLTypedElementAdapterProvider,
                                                      ILcdXMLElementNameProvider aXMLElementNameProvider,
                                                      ILcdXMLSchemaProvider aSchemaProvider,
                                                      TLcdXMLName aTypeName,
                                                      TLcdXMLName[] aElementNames) {
      // The element names passed in are not used, and a new adapter is built per call.
      return new ComparisonOperatorsTypeElementAdapter(aXMLTypedElementAdapterProvider, aXMLElementNameProvider, aSchemaProvider, aTypeName);
    }

    public Class getJavaClass() {
      return TLcdOGCScalarFilterCapabilities.class;
    }

    public TLcdXMLName getXMLType() {
      return ILinOGCConstants11.OGC_COMPARISON_OPERATORS_TYPE;
    }

    public TLcdXMLName[] getXMLElementNames() {
      return null;
    }
  };

  public ComparisonOperatorsTypeElementAdapter(ILcdXMLTypedElementAdapterProvider aElementAdapterProvider, ILcdXMLElementNameProvider aXMLElementNameProvider, ILcdXMLSchemaProvider aSchemaProvider, TLcdXMLName aTypeName) {
    super(aElementAdapterProvider, aXMLElementNameProvider, aSchemaProvider, aTypeName);
  }

  @Override
  public void visitTypeContents(ILcdXMLEditableNameStack aNameStack, ILcdXMLEditableObjectStack aObjectStack, ILcdXMLElementVisitor aElementVisitor, ILcdXMLDocumentContext aDocumentContext) throws TLcdXMLInterruptedException {
    // The capabilities object is peeked, leaving the object stack unchanged for the caller.
    Object object = aObjectStack.peekObject();
    // A null object or any other type raises an IllegalArgumentException whose message names the
    // received class, or null.
    if (!(object instanceof TLcdOGCScalarFilterCapabilities)) {
      throw new IllegalArgumentException("Error while encoding the type <http://www.opengis.net/ogc ComparisonOperatorsType>" +
                                         "the expected class is [TLcdOGCComparisonOperators] but the received class is [" +
                                         (object != null ? object.getClass() : null) + "]");
    }
    TLcdOGCScalarFilterCapabilities comparisonOperatorsType = (TLcdOGCScalarFilterCapabilities) object;

    //Visit all the children in order
    for (int i = 0; i < comparisonOperatorsType.getComparisonOperatorCount(); i++) {
      // Operators are visited by index from zero up to getComparisonOperatorCount minus one, so
      // the output order matches the capabilities order. A count of zero writes no children.
      String comparisonOperator = comparisonOperatorsType.getComparisonOperator(i);
      // Null entries are skipped rather than written as empty elements. Example: entries a, null,
      // b produce two ogc:ComparisonOperator children, a then b.
      if (comparisonOperator != null) {
        // Each name is written as an ogc:ComparisonOperator child, with the current name and
        // object stacks, the visitor and the document context passed through.
        visitContent(aNameStack, aObjectStack, ILinOGCConstants11.OGC_COMPARISON_OPERATOR, comparisonOperator, aElementVisitor, aDocumentContext);
      }
    }
  }
}
