/* Stand-in for the core SDK holder of the XLink attribute names, written from its callers in this project. */
package com.luciad.internal.format.xml.bind.standard.xlink;

import javax.xml.namespace.QName;

/** The qualified names of the XLink attributes (namespace http://www.w3.org/1999/xlink). */
public final class XLinkAttributes {
  private static final String NS = "http://www.w3.org/1999/xlink";

  public static final QName actuateAttribute = new QName(NS, "actuate", "xlink");
  public static final QName arcroleAttribute = new QName(NS, "arcrole", "xlink");
  public static final QName hrefAttribute = new QName(NS, "href", "xlink");
  public static final QName roleAttribute = new QName(NS, "role", "xlink");
  public static final QName showAttribute = new QName(NS, "show", "xlink");
  public static final QName titleAttribute = new QName(NS, "title", "xlink");

  private XLinkAttributes() {
  }
}
