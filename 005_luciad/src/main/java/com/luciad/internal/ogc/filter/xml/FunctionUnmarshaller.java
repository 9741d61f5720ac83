package com.luciad.internal.ogc.filter.xml;

import com.luciad.format.xml.bind.ILcdXMLDocumentContext;
import com.luciad.format.xml.bind.schema.TLcdXMLSchemaBasedDecoder;
import com.luciad.internal.format.xml.bind.schema.dataobject.ALinXMLTypeUnmarshaller;
import com.luciad.ogc.filter.model.ILcdOGCExpression;
import com.luciad.ogc.filter.model.TLcdOGCFunction;

import javax.xml.stream.XMLStreamException;
import javax.xml.stream.XMLStreamReader;

/**
 * Unmarshals a functionType XML element
 */
class FunctionUnmarshaller extends ALinXMLTypeUnmarshaller<TLcdOGCFunction> {

  /**
   * Creates a new unmarshaller for <code>TLcdOGCFunction</code> objects.
   *
   * @param aContext a non-null context
   */
  public FunctionUnmarshaller(TLcdXMLSchemaBasedDecoder aContext) {
    // Fixes the produced class to TLcdOGCFunction.
    super(aContext, TLcdOGCFunction.class, null, null, false);
  }

  protected TLcdOGCFunction unmarshalFunction(TLcdOGCFunction aFunction, XMLStreamReader aReader, ILcdXMLDocumentContext aContext) throws XMLStreamException {
    // A function passed in by the caller is filled in place. Otherwise a new one is created.
    TLcdOGCFunction function = aFunction == null ? new TLcdOGCFunction() : aFunction;

    //Assign the attributes
    String attValueStr;
    attValueStr = getAttributeValue(aReader, TLinOGCFilterConstants.OGC.Name.name_unqual);
    // The name attribute is read before any child elements.
    function.setName(attValueStr);

    // Arguments are read only if base type unmarshalling returns true. Otherwise the function
    // keeps just its name.
    if (unmarshalBaseType(function, aReader, aContext)) {
      //Assign the element field(s)

      //each expression element becomes an argument of the function
      while (isSubstitutableBy(aReader, TLinOGCFilterConstants.OGC.Name.expression)) {
        // Arguments are added in document order. The loop stops at the first child that cannot
        // substitute for an expression.
        function.addArgument(unmarshalElement(aReader.getName(), ILcdOGCExpression.class, aReader, aContext));
      }

    }

    return function;
  }

  /**
   * A null object is allowed and yields a new function. Any object that is not a TLcdOGCFunction
   * fails the cast.
   */
  protected Object unmarshalTypePrivate(Object aObject, XMLStreamReader reader, ILcdXMLDocumentContext aContext) throws XMLStreamException {
    //cast the object or create it
    return unmarshalFunction((TLcdOGCFunction) aObject, reader, aContext);
  }
}
