/*
 * Encodes a single comparison operator name, held as a plain String, as the text content of an
 * ogc:ComparisonOperatorType element for the visitor-based XML writer. The static factory binds
 * that XML type to String so that an adapter of this class can be built for it. visitTypeContents
 * then writes the string found on top of the object stack. The class is marked deprecated.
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

/**
 * Encodes the <code>ogc:ComparisonOperatorType</code> XML Schema type.
 */
@Deprecated
class ComparisonOperatorTypeElementAdapter extends ALcdXMLTypedVisitorBasedElementAdapter {

  /**
   * Factory that pairs the XML type OGC_COMPARISON_OPERATOR_TYPE with the Java class String. It
   * declares no element names, since getXMLElementNames returns null.
   */
  static final ILinXMLTypedElementAdapterFactory comparisonOperatorTypeFactory = new ILinXMLTypedElementAdapterFactory() {
    public ILcdXMLElementAdapter createElementAdapter(ILcdXMLTypedElementAdapterProvider aXMLTypedElementAdapterProvider,
                                                      ILcdXMLElementNameProvider aXMLElementNameProvider,
                                                      ILcdXMLSchemaProvider aSchemaProvider,
                                                      TLcdXMLName aTypeName,
                                                      TLcdXMLName[] aElementNames) {
      // The element-names argument is ignored, and each call builds a fresh adapter for the given
      // type name.
      return new ComparisonOperatorTypeElementAdapter(aXMLTypedElementAdapterProvider, aXMLElementNameProvider, aSchemaProvider, aTypeName);
    }

    public Class getJavaClass() {
      return String.class;
    }

    public TLcdXMLName getXMLType() {
      return ILinOGCConstants11.OGC_COMPARISON_OPERATOR_TYPE;
    }

    public TLcdXMLName[] getXMLElementNames() {
      return null;
    }
  };

  //Simple restriction of string
  public ComparisonOperatorTypeElementAdapter(ILcdXMLTypedElementAdapterProvider aElementAdapterProvider, ILcdXMLElementNameProvider aXMLElementNameProvider, ILcdXMLSchemaProvider aSchemaProvider, TLcdXMLName aTypeName) {
    super(aElementAdapterProvider, aXMLElementNameProvider, aSchemaProvider, aTypeName);
  }

  @Override
  public void visitTypeContents(ILcdXMLEditableNameStack aNameStack, ILcdXMLEditableObjectStack aObjectStack, ILcdXMLElementVisitor aElementVisitor, ILcdXMLDocumentContext aDocumentContext) throws TLcdXMLInterruptedException {
    // The top object is only peeked, not popped, so the stack is left as the caller built it.
    Object object = aObjectStack.peekObject();
    // Any non-String value, including null, is rejected with an IllegalArgumentException whose
    // message names the received class, or null.
    if (!(object instanceof String)) {
      throw new IllegalArgumentException("Error while encoding the type <http://www.opengis.net/ogc ComparisonOperatorType>" +
                                         "the expected class is [TLcdOGCComparisonOperator] but the received class is [" +
                                         (object != null ? object.getClass() : null) + "]");
    }
    String comparisonOperatorType = (String) object;

    // The same string is passed as both arguments of content, so it goes out unchanged and
    // unconverted; an operator name string yields exactly that text.
    aElementVisitor.content(comparisonOperatorType, comparisonOperatorType);
  }
}
