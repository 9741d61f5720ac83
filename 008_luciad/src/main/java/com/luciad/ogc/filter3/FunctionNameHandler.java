/*
 * Encodes one function entry whose content is a two-element Vector. The String at index 0 becomes
 * the element's text, and the Integer at index 1 becomes its single nArgs attribute. For content
 * ["abs", 1] the element gets text "abs" and nArgs="1". Content that is not a Vector yields null
 * attribute values, no text and a content count of 0, and the child name and value are always
 * null.
 */
package com.luciad.ogc.filter3;

import com.luciad.format.xml.AbstractElementEncoder;

import java.util.Vector;

/**
 * Encodes a function name as text, with its argument count in the nArgs attribute.
 */
@Deprecated
class FunctionNameHandler extends AbstractElementEncoder {

  public FunctionNameHandler(com.luciad.format.xml.HandlerRegistry aRegistry, com.luciad.format.xml.NameResolver aNameResolver) {
    super(aRegistry, aNameResolver);
  }

  @Override
  public com.luciad.format.xml.QualifiedName getAttributeName(com.luciad.format.xml.ElementContext aElement, com.luciad.format.xml.ElementProperty aNode, int aParameterId) {
    // The same unqualified name is returned whatever aParameterId is.
    return com.luciad.format.xml.QualifiedName.create("", "nArgs");
  }

  @Override
  public Object getAttributeValue(com.luciad.format.xml.ElementContext aElement, com.luciad.format.xml.ElementProperty aNode, int aParameterId) {
    Vector cArgs = null;
    // The null check is already implied by instanceof. The content must be a Vector with at least
    // two elements and an Integer second element, or elementAt or the cast throws.
    if ((aNode.getContent() != null) && (aNode.getContent() instanceof Vector)) {
      cArgs = (Vector) aNode.getContent();
    }
    if (cArgs != null) {
      return ((Integer) cArgs.elementAt(1)).toString();
    }
    return null;
  }

  @Override
  public String getAttributeText(com.luciad.format.xml.ElementContext aElement, com.luciad.format.xml.ElementProperty aNode, int aParameterId) {
    Vector cArgs = null;
    if ((aNode.getContent() != null) && (aNode.getContent() instanceof Vector)) {
      cArgs = (Vector) aNode.getContent();
    }
    if (cArgs != null) {
      return ((Integer) cArgs.elementAt(1)).toString();
    }
    return null;
  }

  @Override
  public int getAttributeCount(com.luciad.format.xml.ElementContext aElement, com.luciad.format.xml.ElementProperty aNode) {
    // The count stays at one even for non-Vector content, where the attribute methods then return
    // null.
    return 1;
  }

  @Override
  public com.luciad.format.xml.QualifiedName getChildName(com.luciad.format.xml.ElementContext aElement, com.luciad.format.xml.ElementProperty aNode, int aParameterId) {
    return null;
  }

  @Override
  public Object getChildValue(com.luciad.format.xml.ElementContext aElement, com.luciad.format.xml.ElementProperty aNode, int aParameterId) {
    return null;
  }

  @Override
  public String getTextContent(com.luciad.format.xml.ElementContext aElement, com.luciad.format.xml.ElementProperty aNode, int aParameterId) {
    Vector cArgs = null;
    if ((aNode.getContent() != null) && (aNode.getContent() instanceof Vector)) {
      cArgs = (Vector) aNode.getContent();
    }
    if (cArgs != null) {
      // Index 0 must hold a String, and aParameterId is ignored, which matches the single text
      // item getContentCount reports.
      return (String) cArgs.elementAt(0);
    }
    return null;
  }

  @Override
  public int getContentCount(com.luciad.format.xml.ElementContext aElement, com.luciad.format.xml.ElementProperty aNode) {
    Vector cArgs = null;
    if ((aNode.getContent() != null) && (aNode.getContent() instanceof Vector)) {
      cArgs = (Vector) aNode.getContent();
    }
    if (cArgs != null) {
      // One text item per vector, and the vector's size does not change this count.
      return 1;
    }
    return 0;
  }

  @Override
  public boolean isTextContent(com.luciad.format.xml.ElementContext aElement, com.luciad.format.xml.ElementProperty aNode, int aParameterId) {
    return true;
  }
}
