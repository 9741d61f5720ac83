/*
 * Encodes one function entry of the OGC FunctionNameType from a FunctionName holder. The argument
 * count becomes the nargs attribute, and the function name becomes the element's text. The static
 * factory ties the adapter to the FunctionName class and that XML type without any element names,
 * so the enclosing element name comes from the caller that visits it, such as
 * FunctionNamesTypeAdapter. Both visit methods peek the same FunctionName from the object stack
 * and reject anything else.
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
 * Type adapter for a FunctionNameType wrapped by a FunctionName instance.
 */
@Deprecated
class FunctionNameTypeAdapter extends ALcdXMLTypedVisitorBasedElementAdapter {

  static final ILinXMLTypedElementAdapterFactory factory;

  static {
    factory = new ILinXMLTypedElementAdapterFactory() {

      public ILcdXMLElementAdapter createElementAdapter(ILcdXMLTypedElementAdapterProvider aElementAdapterProvider, ILcdXMLElementNameProvider aElementNameProvider, ILcdXMLSchemaProvider aSchemaProvider, TLcdXMLName aXMLType, TLcdXMLName[] aXMLElementNames) {
        // The element names given to the factory are dropped, because the constructor takes only
        // the type.
        return new FunctionNameTypeAdapter(aElementAdapterProvider, aElementNameProvider, aSchemaProvider, aXMLType);
      }

      public Class getJavaClass() {
        return FunctionName.class;
      }

      public TLcdXMLName getXMLType() {
        return ILinOGCConstants11.OGC_FUNCTION_NAME_TYPE;
      }

      // No element names are returned; the adapter is described only by its XML type.
      public TLcdXMLName[] getXMLElementNames() {
        return null;
      }
    };
  }

  public FunctionNameTypeAdapter(ILcdXMLTypedElementAdapterProvider aElementAdapterProvider, ILcdXMLElementNameProvider aElementNameProvider, ILcdXMLSchemaProvider aSchemaProvider, TLcdXMLName aXMLType) {
    super(aElementAdapterProvider, aElementNameProvider, aSchemaProvider, aXMLType);
  }

  /**
   * Writes the attributes of the element. The object on top of the stack must be a FunctionName;
   * otherwise IllegalArgumentException is thrown, and this includes null.
   */
  public void visitTypeAttributes(ILcdXMLEditableNameStack aNameStack, ILcdXMLEditableObjectStack aObjectStack, ILcdXMLElementVisitor aElementVisitor, ILcdXMLDocumentContext aDocumentContext) throws TLcdXMLInterruptedException {
    Object object = aObjectStack.peekObject();
    if (!(object instanceof FunctionName)) {
      throw new IllegalArgumentException("Error while encoding the type <http://www.opengis.net/ogc FunctionNameType>" +
                                         "the expected class is [TLcdOGCFunctionName] but the received class is [" + (object != null ? object.getClass() : null) + "]");
    }
    FunctionName functionName = (FunctionName) object;

    //Write attribute
    String attValueStr;
    // String.valueOf of an int always gives a decimal string, so a count of 0 or a negative count
    // is written as it stands.
    attValueStr = String.valueOf(functionName.argumentCount);
    if (attValueStr != null) {
      // The count text goes in as both the value and its string form, e.g. a count of 2 gives
      // nargs "2".
      aElementVisitor.attribute(ILinOGCConstants11.NARGS_ATTRIBUTE, attValueStr, attValueStr);
    }
  }

  /**
   * Writes the element text from the same FunctionName on the stack that visitTypeAttributes
   * reads.
   */
  public void visitTypeContents(ILcdXMLEditableNameStack aNameStack, ILcdXMLEditableObjectStack aObjectStack, ILcdXMLElementVisitor aElementVisitor, ILcdXMLDocumentContext aDocumentContext) throws TLcdXMLInterruptedException {

    Object object = aObjectStack.peekObject();
    if (!(object instanceof FunctionName)) {
      throw new IllegalArgumentException("Error while encoding the type <http://www.opengis.net/ogc FunctionNameType>" +
                                         "the expected class is [TLcdOGCFunctionName] but the received class is [" + (object != null ? object.getClass() : null) + "]");
    }

    FunctionName functionName = (FunctionName) object;

    //write text content
    Object objectValue;
    objectValue = functionName.fName;
    // A null name leaves the element without text content instead of failing.
    if (objectValue != null) {
      // The name is passed both as the object value and as its string form.
      aElementVisitor.content(objectValue, objectValue.toString());
    }
  }

}
