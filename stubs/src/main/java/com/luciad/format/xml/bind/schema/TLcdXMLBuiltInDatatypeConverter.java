/* Stand-in for the core SDK class com.luciad.format.xml.bind.schema.TLcdXMLBuiltInDatatypeConverter, written from its callers in this project. */
package com.luciad.format.xml.bind.schema;

import java.util.Date;
import java.util.GregorianCalendar;
import java.util.TimeZone;
import javax.xml.XMLConstants;
import javax.xml.datatype.DatatypeConfigurationException;
import javax.xml.datatype.DatatypeFactory;
import javax.xml.datatype.XMLGregorianCalendar;
import javax.xml.namespace.NamespaceContext;
import javax.xml.namespace.QName;
import javax.xml.stream.XMLStreamException;
import javax.xml.stream.XMLStreamReader;
import javax.xml.stream.XMLStreamWriter;

/** Parses and prints the lexical forms of the XML Schema built-in types. */
public final class TLcdXMLBuiltInDatatypeConverter {
  private TLcdXMLBuiltInDatatypeConverter() {
  }

  public static boolean parseBoolean(String aValue) {
    String v = aValue.trim();
    if ("true".equals(v) || "1".equals(v)) {
      return true;
    }
    if ("false".equals(v) || "0".equals(v)) {
      return false;
    }
    throw new IllegalArgumentException("Not an xsd:boolean: " + aValue);
  }

  public static String printBoolean(boolean aValue) { return Boolean.toString(aValue); }

  public static int parseInt(String aValue) { return Integer.parseInt(aValue.trim()); }

  public static long parseLong(String aValue) { return Long.parseLong(aValue.trim()); }

  public static double parseDouble(String aValue) {
    String v = aValue.trim();
    if ("INF".equals(v)) {
      return Double.POSITIVE_INFINITY;
    }
    if ("-INF".equals(v)) {
      return Double.NEGATIVE_INFINITY;
    }
    return Double.parseDouble(v);
  }

  public static String printDouble(double aValue) {
    if (Double.isInfinite(aValue)) {
      return aValue > 0 ? "INF" : "-INF";
    }
    if (aValue == Math.rint(aValue) && Math.abs(aValue) < 1e15) {
      return Long.toString((long) aValue) + ".0";
    }
    return Double.toString(aValue);
  }

  /** Resolves a prefixed name against the namespaces in scope of aReader. */
  public static QName parseQName(String aValue, XMLStreamReader aReader) {
    return parseQName(aValue, aReader.getNamespaceContext());
  }

  public static QName parseQName(String aValue, NamespaceContext aContext) {
    String v = aValue.trim();
    int colon = v.indexOf(':');
    String prefix = colon < 0 ? XMLConstants.DEFAULT_NS_PREFIX : v.substring(0, colon);
    String uri = aContext.getNamespaceURI(prefix);
    if (uri == null && colon < 0) {
      uri = XMLConstants.NULL_NS_URI; // an unprefixed name without a default namespace has none
    }
    if (uri == null) {
      throw new IllegalArgumentException("Unbound prefix in QName " + aValue);
    }
    return new QName(uri, v.substring(colon + 1), prefix);
  }

  /** Prints aName with the prefix bound in aWriter, declaring one when the namespace is not bound. */
  public static String printQName(QName aName, XMLStreamWriter aWriter) throws XMLStreamException {
    String uri = aName.getNamespaceURI();
    if (uri == null || uri.isEmpty()) {
      return aName.getLocalPart();
    }
    String prefix = aWriter.getPrefix(uri);
    if (prefix == null) {
      prefix = aName.getPrefix() == null || aName.getPrefix().isEmpty() ? "ns" + Math.abs(uri.hashCode() % 1000) : aName.getPrefix();
      aWriter.setPrefix(prefix, uri);
      aWriter.writeNamespace(prefix, uri);
    }
    return prefix.isEmpty() ? aName.getLocalPart() : prefix + ":" + aName.getLocalPart();
  }

  public static XMLGregorianCalendar toXMLGregorianCalendar(Date aDate) {
    GregorianCalendar calendar = new GregorianCalendar(TimeZone.getTimeZone("UTC"));
    calendar.setTime(aDate);
    try {
      return DatatypeFactory.newInstance().newXMLGregorianCalendar(calendar);
    } catch (DatatypeConfigurationException e) {
      throw new IllegalStateException(e);
    }
  }
}
