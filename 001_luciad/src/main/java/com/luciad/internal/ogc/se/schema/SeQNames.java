/*
 * Qualified names for building the OWS8 type bindings and mappings; names with a null namespace
 * URI are unqualified local names.
 */
package com.luciad.internal.ogc.se.schema;

import javax.xml.namespace.QName;

/**
 * SE qualified names utility class.
 */
public final class SeQNames {

  private SeQNames() {
  }

  public static final String OWS8_NAMESPACE = "http://www.opengis.net/se/ows8";

  public static final QName UOM = new QName( null, "uom" );

  //Composite types
  public static final QName COMPOSITE_RULE = new QName( OWS8_NAMESPACE, "CompositeRuleType" );
  public static final QName ELSE_IF_RULE = new QName( null, "elseIfRule" );

  //Child types
  public static final QName CHILD_SYMBOLIZER = new QName( OWS8_NAMESPACE, "ChildSymbolizerType" );
  /**
   * This is the only element name in the content models of both the ChildSymbolizerType and
   * CompositeRuleType bindings.
   */
  public static final QName CHILD_PROPERTY = new QName( OWS8_NAMESPACE, "ChildProperty" );
  public static final QName VERSION = new QName( null, "version" );
}
