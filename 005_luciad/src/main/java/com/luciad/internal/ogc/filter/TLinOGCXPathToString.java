package com.luciad.internal.ogc.filter;

import com.luciad.format.xml.TLcdXMLName;
import com.luciad.ogc.filter.model.TLcdOGCXPath;

import javax.xml.stream.XMLStreamException;

/**
 * Converts an XPath from the filter model into a String, in the XPath format.
 */
public abstract class TLinOGCXPathToString {
  /**
   * Register the xml name spaces
   * @param aXPath the XPath
   * @throws XMLStreamException if a prefix cannot be obtained
   */
  private void registerNamespaces(TLcdOGCXPath aXPath) throws XMLStreamException {
    // Prefixes are requested for every namespace in step order before any text is built. A
    // numbering implementation therefore assigns them in path order. Null or empty namespaces are
    // skipped.
    for (int i = 0; i < aXPath.getStepCount(); i++) {
      TLcdXMLName stepName = aXPath.getStepName(i);
      String nameSpaceURI = stepName.getNameSpaceURI();
      if (nameSpaceURI != null && !"".equals(nameSpaceURI)) {
        getPrefix(nameSpaceURI);
      }
    }
  }

  /**
   * Must return a non-null prefix for every namespace passed in, because convertXPath calls
   * length() on the result.
   */
  protected abstract String getPrefix(String aNameSpaceURI) throws XMLStreamException;

  /**
   * Converts the given XPath to a String representation.
   * @param aXPath the XPath to convert
   * @return the String representing the XPath
   * @throws XMLStreamException if a prefix cannot be obtained
   */
  public String convertXPath(TLcdOGCXPath aXPath) throws XMLStreamException {
    registerNamespaces(aXPath);
    StringBuilder stringBuffer = new StringBuilder();
    for (int i = 0; i < aXPath.getStepCount(); i++) {
      if (i > 0) {
        stringBuffer.append('/');
      }
      // Example: steps a (child) and b (descendant-or-self) give "a//b". With b as the first step
      // the extra slash yields "//b".
      if ("DESCENDANT_OR_SELF".equals(aXPath.getAxis(i))) {
        if (i == 0) {
          stringBuffer.append('/');
        }
        stringBuffer.append('/');
      }

      if ("ATTRIBUTE".equals(aXPath.getAxis(i))) {
        stringBuffer.append('@');
      }

      TLcdXMLName stepName = aXPath.getStepName(i);

      String nameSpaceURI = stepName.getNameSpaceURI();
      if (nameSpaceURI != null && !nameSpaceURI.equals("")) {
        String prefix = getPrefix(nameSpaceURI);
        // An empty prefix leaves the step name unqualified.
        if (prefix.length() > 0) {
          stringBuffer.append(prefix);
          stringBuffer.append(':');
        }
      }

      stringBuffer.append(stepName.getLocalName());

      // The predicate is written through its string form, inside brackets.
      Object predicate = aXPath.getPredicate(i);
      if (predicate != null) {
        stringBuffer.append('[');
        stringBuffer.append(predicate);
        stringBuffer.append(']');
      }
    }

    return stringBuffer.toString();
  }
}
