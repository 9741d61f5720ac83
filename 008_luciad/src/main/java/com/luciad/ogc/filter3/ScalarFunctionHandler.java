/*
 * Encodes scalar capabilities as OGC Function_Name children, one per function, with no attributes
 * and no text content. getContentCount reports how many functions there are. For each index,
 * getChildValue builds a fresh two-element Vector holding the function's name and its argument
 * count, and the handler registered for that child works from that vector. Content other than
 * ScalarCapabilities yields a count of 0 and null child names and values.
 */
package com.luciad.ogc.filter3;

import com.luciad.format.xml.AbstractElementEncoder;

import java.util.Vector;

/**
 * Encodes the functions of scalar capabilities as Function_Name child elements.
 */
@Deprecated
class ScalarFunctionHandler extends AbstractElementEncoder {

  public ScalarFunctionHandler(com.luciad.format.xml.HandlerRegistry aRegistry, com.luciad.format.xml.NameResolver aNameResolver) {
    super(aRegistry, aNameResolver);
  }

  @Override
  public com.luciad.format.xml.QualifiedName getAttributeName(com.luciad.format.xml.ElementContext aElement, com.luciad.format.xml.ElementProperty aNode, int aParameterId) {
    return null;
  }

  @Override
  public Object getAttributeValue(com.luciad.format.xml.ElementContext aElement, com.luciad.format.xml.ElementProperty aNode, int aParameterId) {
    return null;
  }

  @Override
  public String getAttributeText(com.luciad.format.xml.ElementContext aElement, com.luciad.format.xml.ElementProperty aNode, int aParameterId) {
    return null;
  }

  @Override
  public int getAttributeCount(com.luciad.format.xml.ElementContext aElement, com.luciad.format.xml.ElementProperty aNode) {
    return 0;
  }

  @Override
  public com.luciad.format.xml.QualifiedName getChildName(com.luciad.format.xml.ElementContext aElement, com.luciad.format.xml.ElementProperty aNode, int aParameterId) {
    com.luciad.ogc.filter.model.capabilities.ScalarCapabilities cCaps = null;
    if ((aNode.getContent() != null) && (aNode.getContent() instanceof com.luciad.ogc.filter.model.capabilities.ScalarCapabilities)) {
      cCaps = (com.luciad.ogc.filter.model.capabilities.ScalarCapabilities) aNode.getContent();
    }
    if (cCaps != null) {
      // The child name does not depend on aParameterId, so every function entry is a Function_Name
      // element.
      return com.luciad.format.xml.QualifiedName.create("http://www.opengis.net/ogc", "Function_Name");
    }
    return null;
  }

  @Override
  public Object getChildValue(com.luciad.format.xml.ElementContext aElement, com.luciad.format.xml.ElementProperty aNode, int aParameterId) {
    com.luciad.ogc.filter.model.capabilities.ScalarCapabilities cCaps = null;
    if ((aNode.getContent() != null) && (aNode.getContent() instanceof com.luciad.ogc.filter.model.capabilities.ScalarCapabilities)) {
      cCaps = (com.luciad.ogc.filter.model.capabilities.ScalarCapabilities) aNode.getContent();
    }
    if (cCaps != null) {
      // A new vector is built on each call, with the name at index 0 and the count at index 1. For
      // a function "abs" taking one argument at this index, the vector is ["abs", 1].
      Vector cResult = new Vector();
      cResult.addElement(cCaps.getFunctionName(aParameterId));
      // The count is fetched by the function's name, which is read a second time by index.
      cResult.addElement(cCaps.getFunctionArgumentCount(cCaps.getFunctionName(aParameterId)));
      return cResult;
    }
    return null;
  }

  @Override
  public String getTextContent(com.luciad.format.xml.ElementContext aElement, com.luciad.format.xml.ElementProperty aNode, int aParameterId) {
    return null;
  }

  @Override
  public int getContentCount(com.luciad.format.xml.ElementContext aElement, com.luciad.format.xml.ElementProperty aNode) {
    com.luciad.ogc.filter.model.capabilities.ScalarCapabilities cCaps = null;
    if ((aNode.getContent() != null) && (aNode.getContent() instanceof com.luciad.ogc.filter.model.capabilities.ScalarCapabilities)) {
      cCaps = (com.luciad.ogc.filter.model.capabilities.ScalarCapabilities) aNode.getContent();
    }
    if (cCaps != null) {
      // getChildValue passes its index unchecked to getFunctionName, so callers need to stay below
      // this count.
      return cCaps.getFunctionCount();
    }
    return 0;
  }

  @Override
  public boolean isTextContent(com.luciad.format.xml.ElementContext aElement, com.luciad.format.xml.ElementProperty aNode, int aParameterId) {
    // Always false, so each index becomes a child element rather than text.
    return false;
  }
}
