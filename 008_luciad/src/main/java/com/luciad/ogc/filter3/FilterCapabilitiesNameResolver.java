/*
 * Resolves the element name of FilterCapabilities content to ogc:Filter_Capabilities, and answers
 * null for any other content, using no argument except the property.
 */
package com.luciad.ogc.filter3;

/**
 * A name resolver for a FilterCapabilities object, used during serialization.
 */
@Deprecated
public class FilterCapabilitiesNameResolver implements com.luciad.format.xml.NameResolver {

  public com.luciad.format.xml.QualifiedName resolveName(com.luciad.format.xml.ElementContext aElement,
                                                         com.luciad.format.xml.ElementProperty aProperty,
                                                         com.luciad.format.xml.QualifiedName aName,
                                                         Object aElementName,
                                                         com.luciad.format.xml.QualifiedName aDefault) {
    // Subclasses of FilterCapabilities pass this instanceof test too, and the default name passed
    // in aDefault is never used.
    if (aProperty.getContent() instanceof com.luciad.ogc.filter.model.capabilities.FilterCapabilities) {
      return com.luciad.format.xml.QualifiedName.create("http://www.opengis.net/ogc", "Filter_Capabilities");
    }
    return null;
  }
}
