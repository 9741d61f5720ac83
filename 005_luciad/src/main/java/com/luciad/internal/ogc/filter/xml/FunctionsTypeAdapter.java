/*
 * Writes the OGC FunctionsType for a TLcdOGCScalarFilterCapabilities by wrapping its arithmetic
 * functions in a single function names child element. The static factory binds the adapter to the
 * scalar capabilities class and the FunctionsType XML type. visitTypeContents takes the
 * capabilities from the top of the object stack and passes that same object on to visitContent.
 * FunctionNamesTypeAdapter, which maps the class to FunctionNamesType, then lists the individual
 * functions.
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
 * Encodes scalar filter capabilities as a FunctionsType.
 */
@Deprecated
class FunctionsTypeAdapter extends ALcdXMLTypedVisitorBasedElementAdapter {

  /**
   * Created once when the class loads. It describes the Java class and XML type served and builds
   * new adapter instances.
   */
  static final ILinXMLTypedElementAdapterFactory factory;

  static {
    factory = new ILinXMLTypedElementAdapterFactory() {

      public ILcdXMLElementAdapter createElementAdapter(ILcdXMLTypedElementAdapterProvider aElementAdapterProvider, ILcdXMLElementNameProvider aElementNameProvider, ILcdXMLSchemaProvider aSchemaProvider, TLcdXMLName aXMLType, TLcdXMLName[] aXMLElementNames) {
        // The element names given to the factory are not passed on; only the type is.
        return new FunctionsTypeAdapter(aElementAdapterProvider, aElementNameProvider, aSchemaProvider, aXMLType);
      }

      public Class getJavaClass() {
        return TLcdOGCScalarFilterCapabilities.class;
      }

      public TLcdXMLName getXMLType() {
        // The adapter is described by this type, since no element names are returned below.
        return ILinOGCConstants11.OGC_FUNCTIONS_TYPE;
      }

      public TLcdXMLName[] getXMLElementNames() {
        return null;
      }
    };
  }

  public FunctionsTypeAdapter(ILcdXMLTypedElementAdapterProvider aElementAdapterProvider, ILcdXMLElementNameProvider aElementNameProvider, ILcdXMLSchemaProvider aSchemaProvider, TLcdXMLName aXMLType) {
    super(aElementAdapterProvider, aElementNameProvider, aSchemaProvider, aXMLType);
  }

  /**
   * Writes element content only, with no attributes. The object on top of the stack must be a
   * TLcdOGCScalarFilterCapabilities; otherwise an IllegalArgumentException naming the received
   * class, or null, is thrown.
   */
  public void visitTypeContents(ILcdXMLEditableNameStack aNameStack, ILcdXMLEditableObjectStack aObjectStack, ILcdXMLElementVisitor aElementVisitor, ILcdXMLDocumentContext aDocumentContext) throws TLcdXMLInterruptedException {
    Object object = aObjectStack.peekObject();
    if (!(object instanceof TLcdOGCScalarFilterCapabilities)) {
      throw new IllegalArgumentException("Error while encoding the type <http://www.opengis.net/ogc FunctionsType>" +
                                         "the expected class is [TLcdOGCFunctions] but the received class is [" + (object != null ? object.getClass() : null) + "]");
    }

    // The child element receives this same object rather than a part of it, so the nested function
    // names type reads its functions straight from the scalar capabilities.
    TLcdOGCScalarFilterCapabilities scalarCapabilities = (TLcdOGCScalarFilterCapabilities) object;

    //write elements
    if (scalarCapabilities != null) {
      // <FunctionNames>functionNamesType</FunctionNames>
      visitContent(aNameStack, aObjectStack, ILinOGCConstants11.OGC_FUNCTION_NAMES, scalarCapabilities, aElementVisitor, aDocumentContext);
    }
  }
}
