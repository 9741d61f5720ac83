/*
 * Names elements during XML encoding: getElementName gives ogc:Filter_Capabilities only when the
 * property content is a FilterCapabilities, and resolveName answers null for every input.
 */
package com.luciad.ogc.filter3;

/**
 * Name resolver that resolves no names; only getElementName names FilterCapabilities content.
 */
@Deprecated
public class DefaultNameResolver implements com.luciad.format.xml.NameResolver {

  public com.luciad.format.xml.QualifiedName getElementName(com.luciad.format.xml.ElementContext aContext,
                                                            com.luciad.format.xml.ElementProperty aProperty,
                                                            com.luciad.format.xml.QualifiedName aType) {
    // An instanceof test, so subclasses of FilterCapabilities get the same name, while null
    // content fails the test and falls through to null.
    if (aProperty.getContent() instanceof com.luciad.ogc.filter.model.capabilities.FilterCapabilities) {
      return com.luciad.format.xml.QualifiedName.create("http://www.opengis.net/ogc", "Filter_Capabilities");
    }
    return null;
  }

  /**
   * Every argument is ignored; no name is ever resolved through this method.
   */
  public com.luciad.format.xml.QualifiedName resolveName(com.luciad.format.xml.ElementContext aElement,
                                                         com.luciad.format.xml.ElementProperty aProperty,
                                                         com.luciad.format.xml.QualifiedName aName,
                                                         Object aObject,
                                                         com.luciad.format.xml.QualifiedName aType) {
    return null;
  }
}
