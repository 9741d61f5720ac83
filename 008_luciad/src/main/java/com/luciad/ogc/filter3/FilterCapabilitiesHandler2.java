/*
 * Builds a FilterCapabilities while an element is decoded. createObject starts an empty one, and
 * addChild stores each decoded child as spatial, scalar or id capabilities according to the
 * child's local name. A child is stored only when it is in the OGC namespace, its name matches
 * ignoring case, and its value has the matching type. Every child, whether stored or not, is then
 * passed on to the base class.
 */
package com.luciad.ogc.filter3;

import com.luciad.format.xml.DecodingContext;

/**
 * Decodes the filter capabilities element together with its spatial, scalar and id capabilities.
 */
@Deprecated
class FilterCapabilitiesHandler2 extends com.luciad.internal.ogc.util.decoder.AbstractElementDecoder {

  public FilterCapabilitiesHandler2(com.luciad.format.xml.parser.ParserProvider aParsers,
                                    com.luciad.format.xml.StartObjectProvider aStartObject,
                                    com.luciad.format.xml.parser.EndObjectProvider aEndObject,
                                    com.luciad.format.xml.QualifiedName aQName, com.luciad.format.xml.QualifiedName[] aSources) {
    super(aParsers, aStartObject, aEndObject, aQName, aSources);
  }

  protected Object createObject(com.luciad.format.xml.ElementContext aElement, com.luciad.util.AttributeSource aSource, DecodingContext aContext) {
    return new com.luciad.ogc.filter.model.capabilities.FilterCapabilities();
  }

  @Override
  public void addChild(com.luciad.format.xml.ElementContext aElement, Object aValue, DecodingContext aContext) {
    com.luciad.ogc.filter.model.capabilities.FilterCapabilities cContent = null;
    // If the current object is something other than a FilterCapabilities, cContent stays null and
    // nothing is stored.
    if (getCurrentObject(aContext) instanceof com.luciad.ogc.filter.model.capabilities.FilterCapabilities) {
      cContent = (com.luciad.ogc.filter.model.capabilities.FilterCapabilities) getCurrentObject(aContext);
    }
    if ((isOgcNamespace(aElement.getName())) && (cContent != null)) {
      String cType = aElement.getName().getLocalName();
      // Because of equalsIgnoreCase, "spatial_capabilities" in the OGC namespace is accepted too.
      // A value of the wrong type passes through all three branches without being stored.
      if (cType.equalsIgnoreCase("Spatial_Capabilities") && (aValue instanceof com.luciad.ogc.filter.model.capabilities.SpatialCapabilities)) {
        cContent.setSpatialCapabilities((com.luciad.ogc.filter.model.capabilities.SpatialCapabilities) aValue);
      } else if (cType.equalsIgnoreCase("Scalar_Capabilities") && (aValue instanceof com.luciad.ogc.filter.model.capabilities.ScalarCapabilities)) {
        cContent.setScalarCapabilities((com.luciad.ogc.filter.model.capabilities.ScalarCapabilities) aValue);
      } else if (cType.equalsIgnoreCase("Id_Capabilities") && (aValue instanceof com.luciad.ogc.filter.model.capabilities.IdCapabilities)) {
        cContent.setIdCapabilities((com.luciad.ogc.filter.model.capabilities.IdCapabilities) aValue);
      }
    }
    // Runs after the typed store, so the base class sees every child, including those already
    // stored above.
    super.addChild(aElement, aValue, aContext);
  }

  @Override
  public Object finishObject(com.luciad.format.xml.ElementContext aElement, DecodingContext aContext) {
    return super.finishObject(aElement, aContext);
  }

  boolean isOgcNamespace(com.luciad.format.xml.QualifiedName aPropertyName) {
    // Case-insensitive comparison with the OGC namespace URI; a null URI from getNamespaceURI
    // would throw here.
    return aPropertyName.getNamespaceURI().equalsIgnoreCase("http://www.opengis.net/ogc");
  }

}
