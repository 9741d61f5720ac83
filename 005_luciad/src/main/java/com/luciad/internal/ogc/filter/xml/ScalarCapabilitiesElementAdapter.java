/*
 * Writes the OGC 1.1 Scalar_CapabilitiesType content for a TLcdOGCScalarFilterCapabilities through
 * the visitor-based XML element adapter framework. The static factory describes the binding: it
 * ties the Java class to the XML type name and gives no element names, so this adapter is matched
 * by type. When the type is visited, visitTypeContents peeks the capabilities object from the
 * object stack. It then emits the logical, comparison and arithmetic operator child elements in
 * that fixed order, each only when the object has something for it.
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

@Deprecated
class ScalarCapabilitiesElementAdapter extends ALcdXMLTypedVisitorBasedElementAdapter {

  /** The factory for this element adapter. */
  static final ILinXMLTypedElementAdapterFactory scalarCapabilitiesAdapterFactory = new ILinXMLTypedElementAdapterFactory() {

    // Builds an adapter for the requested type name; the element names passed in are ignored
    // because this binding is by type.
    public ILcdXMLElementAdapter createElementAdapter(ILcdXMLTypedElementAdapterProvider aElementAdapterProvider,
                                                      ILcdXMLElementNameProvider aElementNameProvider,
                                                      ILcdXMLSchemaProvider aSchemaProvider,
                                                      TLcdXMLName aXMLTypeName,
                                                      TLcdXMLName[] aXMLElementNames) {
      return new ScalarCapabilitiesElementAdapter(aElementAdapterProvider,
                                                  aElementNameProvider,
                                                  aSchemaProvider,
                                                  aXMLTypeName);
    }

    public Class getJavaClass() {
      return TLcdOGCScalarFilterCapabilities.class;
    }

    public TLcdXMLName getXMLType() {
      return ILinOGCConstants11.OGC_SCALAR___CAPABILITIES_TYPE;
    }

    // Returning null element names means the factory offers no element-based match.
    public TLcdXMLName[] getXMLElementNames() {
      return null;
    }
  };

  public ScalarCapabilitiesElementAdapter(ILcdXMLTypedElementAdapterProvider aElementAdapterProvider,
                                          ILcdXMLElementNameProvider aElementNameProvider,
                                          ILcdXMLSchemaProvider aSchemaProvider,
                                          TLcdXMLName aXMLTypeName) {
    super(aElementAdapterProvider, aElementNameProvider, aSchemaProvider, aXMLTypeName);
  }

  public void visitTypeContents(ILcdXMLEditableNameStack aNameStack,
                                ILcdXMLEditableObjectStack aObjectStack,
                                ILcdXMLElementVisitor aElementVisitor,
                                ILcdXMLDocumentContext aDocumentContext) throws TLcdXMLInterruptedException {
    // The object being encoded is read from the top of the stack without popping it, so the stack
    // is left as the caller set it up.
    Object object = aObjectStack.peekObject();
    // A null or wrongly typed object fails at once, with a message naming the expected class and
    // the received class (null when the stack top is null).
    if (!(object instanceof TLcdOGCScalarFilterCapabilities)) {
      throw new IllegalArgumentException("Error while encoding the type <http://www.opengis.net/ogc Scalar_CapabilitiesType>" +
                                         "the expected class is [capabilities.TLcdOGCScalarFilterCapabilities] but the received class is [" +
                                         (object != null ? object.getClass() : null) + "]");
    }
    TLcdOGCScalarFilterCapabilities scalar_CapabilitiesType = (TLcdOGCScalarFilterCapabilities) object;

    // Logical operator support is a single flag, so its element is written only when the flag is
    // set.
    if (scalar_CapabilitiesType.isSupportLogicalOperators()) {
      visitContent(aNameStack,
                   aObjectStack,
                   ILinOGCConstants11.OGC_LOGICAL_OPERATORS,
                   scalar_CapabilitiesType,
                   aElementVisitor,
                   aDocumentContext);
    }

    // A zero count leaves out the ComparisonOperators element rather than writing it empty; the
    // order of these three checks fixes the order of the children in the output.
    if (scalar_CapabilitiesType.getComparisonOperatorCount() > 0) {

      visitContent(aNameStack,
                   aObjectStack,
                   ILinOGCConstants11.OGC_COMPARISON_OPERATORS,
                   scalar_CapabilitiesType,
                   aElementVisitor,
                   aDocumentContext);
    }

    // Likewise, the arithmetic section is written only when at least one arithmetic operator is
    // present.
    if (scalar_CapabilitiesType.getArithmeticOperatorCount() > 0) {

      visitContent(aNameStack,
                   aObjectStack,
                   ILinOGCConstants11.OGC_ARITHMETIC_OPERATORS,
                   scalar_CapabilitiesType,
                   aElementVisitor,
                   aDocumentContext);
    }
  }
}
