/*
 * Holds an SE parameter value as a list of parts in document order: a String part is literal text
 * and an ILcdOGCExpression part is an expression. Every index accessor reads that one list through
 * the "content" property, so a change made through one method is seen by all the others. The alias
 * pairs (isString, isParameter, getText and so on) delegate to isLiteralPart and isExpressionPart,
 * and toString joins the parts.
 */
package com.luciad.ogc.sld.style;

import com.luciad.datamodel.TLcdDataObject;
import com.luciad.datamodel.TLcdDataProperty;
import com.luciad.datamodel.TLcdDataType;
import com.luciad.ogc.filter.model.ILcdOGCExpression;

import java.util.List;

/**
 * An SE ParameterValueType: mixed content of literal text and OGC expressions, kept in document
 * order in the "content" list of {@link SldDataTypes#parameterValueType}.
 */
public class Expression extends TLcdDataObject implements ILcdOGCExpression {

  public Expression() {
    this(SldDataTypes.parameterValueType);
  }

  /**
   * A null type falls back to the parameter value type, which lets Loader create an instance
   * without naming a type.
   */
  public Expression(TLcdDataType aType) {
    super(aType == null ? SldDataTypes.parameterValueType : aType);
  }

  /**
   * Takes the given parts (strings and expressions) as initial content.
   */
  public Expression(List<?> aContent) {
    this();
    // Parts are appended in the given order, and an empty list leaves the content empty.
    for (Object part : aContent) {
      addContent(part);
    }
  }

  public Expression(ILcdOGCExpression aExpression) {
    this();
    addContent(aExpression);
  }

  public Expression(String aText) {
    this();
    addContent(aText);
  }

  @SuppressWarnings("unchecked")
  public List<Object> getContent() {
    // The cast is unchecked because the list holds any parts that were added, so callers test a
    // part with isLiteralPart or isExpressionPart before casting it.
    return (List<Object>) getValue(contentProperty());
  }

  private TLcdDataProperty contentProperty() {
    return getDataType().getProperty("content");
  }

  public void addContent(Object aPart) {
    getContent().add(aPart);
  }

  public Object getContent(int aIndex) {
    return getContent().get(aIndex);
  }

  public int getContentCount() {
    return getContent().size();
  }

  public Object removeContent(int aIndex) {
    return getContent().remove(aIndex);
  }

  public int getPartCount() {
    return getContentCount();
  }

  public boolean isLiteralPart(int aIndex) {
    return getContent(aIndex) instanceof String;
  }

  public String getLiteralPart(int aIndex) {
    return (String) getContent(aIndex);
  }

  public boolean isExpressionPart(int aIndex) {
    return getContent(aIndex) instanceof ILcdOGCExpression;
  }

  public ILcdOGCExpression getExpressionPart(int aIndex) {
    return (ILcdOGCExpression) getContent(aIndex);
  }

  public boolean isStringContent(int aIndex) {
    return isLiteralPart(aIndex);
  }

  public String getStringContent(int aIndex) {
    return getLiteralPart(aIndex);
  }

  public boolean isString(int aIndex) {
    return isLiteralPart(aIndex);
  }

  public String getString(int aIndex) {
    return getLiteralPart(aIndex);
  }

  public boolean isParameter(int aIndex) {
    return isExpressionPart(aIndex);
  }

  public ILcdOGCExpression getParameter(int aIndex) {
    return getExpressionPart(aIndex);
  }

  public String getText(int aIndex) {
    return getLiteralPart(aIndex);
  }

  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder();
    for (Object part : getContent()) {
      // Each part is appended through its own toString. For example, the literal "width " followed
      // by an expression gives "width " plus that expression's text.
      sb.append(part);
    }
    return sb.toString();
  }
}
