package com.luciad.internal.ogc.util;

/**
 * Escapes text for use in XML documents written by hand.
 */
public final class TLinOGCEscapeUtil {

  private TLinOGCEscapeUtil() {
  }

  /**
   * Replaces the characters that are not allowed as such in XML content or attribute values
   * (&amp;, &lt;, &gt;, &quot; and &apos;) by their entity references. Null gives "".
   */
  public static String escapeCharsForXML(String aText) {
    if (aText == null) {
      return "";
    }
    StringBuilder sb = new StringBuilder(aText.length());
    for (int i = 0; i < aText.length(); i++) {
      char c = aText.charAt(i);
      switch (c) {
      case '&':
        sb.append("&amp;");
        break;
      case '<':
        sb.append("&lt;");
        break;
      case '>':
        sb.append("&gt;");
        break;
      case '"':
        sb.append("&quot;");
        break;
      case '\'':
        sb.append("&apos;");
        break;
      default:
        sb.append(c);
      }
    }
    return sb.toString();
  }
}
