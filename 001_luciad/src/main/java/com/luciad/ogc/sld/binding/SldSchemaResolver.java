package com.luciad.ogc.sld.binding;

import java.net.URL;

/**
 * Schema resolver that adds the SLD namespace to be resolved.
 */
@Deprecated
public class SldSchemaResolver extends com.luciad.ogc.filter.binding.OgcSchemaResolver {

  /**
   * SldCodec uses this URI as a provider key and prefix key, so it must match the document
   * namespace exactly.
   */
  public static final String SLD_NAMESPACE = "http://www.opengis.net/sld";

  public static final String XLINK_NAMESPACE = "http://www.w3.org/1999/xlink";

  /**
   * Create a new resolver that adds the SLD schema.
   *
   * @throws IllegalArgumentException if the SLD schema cannot be found.
   */
  public SldSchemaResolver() {
    // The schema is looked up on the classpath. If it is missing, construction fails instead of
    // leaving the resolver without an SLD schema.
    URL sldFeatureTypeStyleUrl = getClass().getResource("/net/opengis/sld/1.0.0/StyledLayerDescriptor.xsd");
    if (sldFeatureTypeStyleUrl != null) {
      addSchemaLocation(SLD_NAMESPACE, sldFeatureTypeStyleUrl.toExternalForm());
    } else {
      throw new IllegalArgumentException("Cannot find OGC SLD schemas.");
    }
  }

}
