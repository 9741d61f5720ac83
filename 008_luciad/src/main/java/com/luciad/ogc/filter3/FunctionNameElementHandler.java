/*
 * Collects OGC Function_Name children into the Vector that is the current decoded object, keeping
 * only String values in document order. Because createObject is inherited, that vector must come
 * from the base decoder. Children that do not match, or that arrive while the current object is
 * not a Vector, are passed to the base class.
 */
package com.luciad.ogc.filter3;

import com.luciad.format.xml.DecodingContext;

import java.util.Vector;

/**
 * Collects the decoded Function_Name child elements in a vector.
 */
@Deprecated
class FunctionNameElementHandler extends com.luciad.internal.ogc.util.decoder.AbstractElementDecoder {

  public FunctionNameElementHandler(com.luciad.format.xml.parser.ParserProvider aParsers,
                                    com.luciad.format.xml.StartObjectProvider aStartObject,
                                    com.luciad.format.xml.parser.EndObjectProvider aEndObject,
                                    com.luciad.format.xml.QualifiedName aQName) {
    super(aParsers, aStartObject, aEndObject, aQName);
  }

  @Override
  public void addChild(com.luciad.format.xml.ElementContext aElement, Object aValue, DecodingContext aContext) {
    Vector cContent = null;
    // A non-Vector current object leaves cContent null, which sends every child down the final
    // else branch.
    if (getCurrentObject(aContext) instanceof Vector) {
      cContent = (Vector) getCurrentObject(aContext);
    }
    if ((isOgcNamespace(aElement.getName())) && (cContent != null)) {
      String cType = aElement.getName().getLocalName();
      // Matching on the local name ignores case, so "function_name" in the OGC namespace
      // qualifies, but a non-String value does not.
      if (cType.equalsIgnoreCase("Function_Name") && (aValue instanceof String)) {
        cContent.addElement(aValue);
      } else {
        super.addChild(aElement, aValue, aContext);
      }
    } else {
      super.addChild(aElement, aValue, aContext);
    }
  }

  boolean isOgcNamespace(com.luciad.format.xml.QualifiedName aPropertyName) {
    return aPropertyName.getNamespaceURI().equalsIgnoreCase("http://www.opengis.net/ogc");
  }

}
