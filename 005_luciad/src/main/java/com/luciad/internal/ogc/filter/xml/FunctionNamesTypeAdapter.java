/*
 * Writes the arithmetic functions of a TLcdOGCScalarFilterCapabilities as the entries of the OGC
 * FunctionNamesType. The static factory binds this adapter to the scalar capabilities class and
 * that XML type. visitTypeContents walks the functions by index and wraps each name with its
 * argument count in a new FunctionName. It then visits that holder as a function name child
 * element, so that FunctionNameTypeAdapter, which is registered for FunctionName, can write its
 * nargs attribute and text.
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
 * Encodes the arithmetic functions of scalar filter capabilities as a FunctionNamesType.
 */
@Deprecated
class FunctionNamesTypeAdapter extends ALcdXMLTypedVisitorBasedElementAdapter {

  static final ILinXMLTypedElementAdapterFactory factory;

  static {
    factory = new ILinXMLTypedElementAdapterFactory() {

      public ILcdXMLElementAdapter createElementAdapter(ILcdXMLTypedElementAdapterProvider aElementAdapterProvider, ILcdXMLElementNameProvider aElementNameProvider, ILcdXMLSchemaProvider aSchemaProvider, TLcdXMLName aXMLType, TLcdXMLName[] aXMLElementNames) {
        return new FunctionNamesTypeAdapter(aElementAdapterProvider, aElementNameProvider, aSchemaProvider, aXMLType);
      }

      public Class getJavaClass() {
        // FunctionsTypeAdapter maps this same Java class under a different XML type.
        return TLcdOGCScalarFilterCapabilities.class;
      }

      public TLcdXMLName getXMLType() {
        return ILinOGCConstants11.OGC_FUNCTION_NAMES_TYPE;
      }

      public TLcdXMLName[] getXMLElementNames() {
        return null;
      }
    };
  }

  public FunctionNamesTypeAdapter(ILcdXMLTypedElementAdapterProvider aElementAdapterProvider, ILcdXMLElementNameProvider aElementNameProvider, ILcdXMLSchemaProvider aSchemaProvider, TLcdXMLName aXMLType) {
    super(aElementAdapterProvider, aElementNameProvider, aSchemaProvider, aXMLType);
  }

  /**
   * Expects the scalar capabilities on top of the object stack. Anything else, including null,
   * throws IllegalArgumentException.
   */
  public void visitTypeContents(ILcdXMLEditableNameStack aNameStack, ILcdXMLEditableObjectStack aObjectStack, ILcdXMLElementVisitor aElementVisitor, ILcdXMLDocumentContext aDocumentContext) throws TLcdXMLInterruptedException {
    Object object = aObjectStack.peekObject();
    if (!(object instanceof TLcdOGCScalarFilterCapabilities)) {
      throw new IllegalArgumentException("Error while encoding the type <http://www.opengis.net/ogc FunctionNamesType>" +
                                         "the expected class is [TLcdOGCFunctionNames] but the received class is [" + (object != null ? object.getClass() : null) + "]");
    }

    TLcdOGCScalarFilterCapabilities scalarCapabilities = (TLcdOGCScalarFilterCapabilities) object;

    //write elements
    for (int i = 0; i < scalarCapabilities.getArithmeticFunctionCount(); i++) {
      String name = scalarCapabilities.getArithmeticFunction(i);
      // The count is looked up by name, not by index. For example, functions sin with 1 argument
      // and max with 2 give FunctionName("sin", 1) and FunctionName("max", 2), written in index
      // order.
      int argCount = scalarCapabilities.getArithmeticFunctionArgumentCount(name);

      // A null name at an index is skipped and no element is written for it, so the output can
      // hold fewer entries than getArithmeticFunctionCount reports.
      if (name != null) {
        // <FunctionName>functionNameType</FunctionName>
        visitContent(aNameStack, aObjectStack, ILinOGCConstants11.OGC_FUNCTION_NAME, new FunctionName(name, argCount), aElementVisitor, aDocumentContext);
      }
    }
  }
}
