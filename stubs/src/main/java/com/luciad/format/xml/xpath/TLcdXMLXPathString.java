/* Stand-in for the core SDK class com.luciad.format.xml.xpath.TLcdXMLXPathString, written from its callers in this project. */
package com.luciad.format.xml.xpath;

import java.util.Objects;
import javax.xml.namespace.NamespaceContext;

/** An XPath expression with the namespace context that resolves its prefixes. */
public class TLcdXMLXPathString {
  private final String fExpression;
  private final NamespaceContext fNamespaceContext;

  public TLcdXMLXPathString(String aExpression, NamespaceContext aNamespaceContext) {
    fExpression = aExpression;
    fNamespaceContext = aNamespaceContext;
  }

  public String getExpression() { return fExpression; }

  public NamespaceContext getNamespaceContext() { return fNamespaceContext; }

  @Override
  public boolean equals(Object aO) {
    return aO instanceof TLcdXMLXPathString && Objects.equals(fExpression, ((TLcdXMLXPathString) aO).fExpression);
  }

  @Override
  public int hashCode() { return Objects.hashCode(fExpression); }

  @Override
  public String toString() { return fExpression; }
}
