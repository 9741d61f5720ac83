/*
 * Builds a filter Function expression from XML. A factory bound to the function type creates the
 * reader. initObject copies the name attribute onto the function object held in the document
 * context. handleChild then appends each parsed child as the next argument, so the arguments keep
 * the order of the child elements.
 */
package com.luciad.ogc.filter.xml;

import com.luciad.format.xml.ILcdXMLDocumentContext;
import com.luciad.format.xml.ILcdXMLElementReader;
import com.luciad.format.xml.ILcdXMLNameStack;
import com.luciad.format.xml.ILcdXMLObjectFactoryProvider;
import com.luciad.format.xml.TLcdXMLName;
import com.luciad.format.xml.schema.ALcdXMLTypedElementReader;
import com.luciad.format.xml.schema.ILcdXMLSchemaProvider;
import com.luciad.format.xml.schema.ILcdXMLTypedElementReaderProvider;
import com.luciad.internal.ogc.util.xml.ILinXMLElementReaderFactory;
import com.luciad.ogc.filter.model.ILcdOGCExpression;
import com.luciad.ogc.filter.model.TLcdOGCFunction;
import com.luciad.util.ILcdAssocSet;
import com.luciad.util.logging.ILcdLogger;
import com.luciad.util.logging.TLcdLoggerFactory;

/**
 * Reads a Function expression.
 */
@Deprecated
class FunctionExpressionReader extends ALcdXMLTypedElementReader {
  /**
   * Shared by all instances and used only to report a missing or empty name attribute.
   */
  private static ILcdLogger sLogger = TLcdLoggerFactory.getLogger(FunctionExpressionReader.class.getName());

  /**
   * Passes its own getType result to the reader constructor, so the reader's type name always
   * equals the type this factory advertises; getElementNames returns null.
   */
  static ILinXMLElementReaderFactory FACTORY = new ILinXMLElementReaderFactory() {
    public ILcdXMLElementReader createElementReader(ILcdXMLTypedElementReaderProvider aTypedElementReaderProvider, ILcdXMLObjectFactoryProvider aXMLObjectFactoryProvider, ILcdXMLSchemaProvider aXMLSchemaProvider) {
      return new FunctionExpressionReader(aTypedElementReaderProvider,
                                          aXMLObjectFactoryProvider,
                                          aXMLSchemaProvider,
                                          getType());
    }

    public TLcdXMLName getType() {
      return FilterXmlNames.FUNCTION_TYPE;
    }

    public TLcdXMLName[] getElementNames() {
      return null;
    }
  };


  public FunctionExpressionReader(ILcdXMLTypedElementReaderProvider aTypedElementReaderProvider, ILcdXMLObjectFactoryProvider aXMLObjectFactoryProvider, ILcdXMLSchemaProvider aXMLSchemaProvider, TLcdXMLName aName) {
    super(aTypedElementReaderProvider, aXMLObjectFactoryProvider, aXMLSchemaProvider, aName);
  }

  /**
   * A null or empty name attribute does not stop parsing: the function keeps whatever name it
   * already had, and only a warning is logged.
   */
  protected void initObject(ILcdXMLNameStack aNameStack, ILcdAssocSet aAttributeList, ILcdXMLDocumentContext aContext) {
    String name = (String) aAttributeList.getValue(FilterXmlNames.NAME_ATTRIBUTE);
    TLcdOGCFunction fun = (TLcdOGCFunction) getCurrentObject(aContext);

    if (name != null && name.length() > 0) {
      fun.setName(name);
    } else {
      sLogger.warn("Invalid name attribute for Function expression");
    }
  }


  /**
   * Each call casts the child to an expression, so a child of another kind fails with a
   * ClassCastException. Three child elements yield three arguments in document order.
   */
  public void handleChild(ILcdXMLNameStack aNameStack, Object aChildObject, ILcdXMLDocumentContext aContext) {
    TLcdOGCFunction function = (TLcdOGCFunction) getCurrentObject(aContext);
    function.addArgument((ILcdOGCExpression) aChildObject);
  }
}
