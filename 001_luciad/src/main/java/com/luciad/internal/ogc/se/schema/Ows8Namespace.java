/*
 * Holds one namespace URI constant, equal to SeQNames.OWS8_NAMESPACE.
 */
package com.luciad.internal.ogc.se.schema;

/**
 * Ows8 namespace
 */
public final class Ows8Namespace {

  private Ows8Namespace() {
  }

  public static final String OWS8_NAMESPACE = "http://www.opengis.net/se/ows8";

}
