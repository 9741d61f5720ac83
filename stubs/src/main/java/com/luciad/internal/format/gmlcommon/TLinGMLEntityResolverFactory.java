/* Stand-in for the core SDK class TLinGMLEntityResolverFactory, written from its callers in this project. */
package com.luciad.internal.format.gmlcommon;

import com.luciad.internal.format.xml.TLinXMLEntityRepository;

/** Registers the public ids of the GML schemas in the entity repository. */
public final class TLinGMLEntityResolverFactory {

  static {
    TLinXMLEntityRepository.resolveAndRegisterPublicId("http://www.opengis.net/gml", "http://schemas.opengis.net/gml/3.1.1/base/gml.xsd",
                                                       TLinGMLEntityResolverFactory.class);
    TLinXMLEntityRepository.resolveAndRegisterPublicId("http://www.opengis.net/gml/3.2", "http://schemas.opengis.net/gml/3.2.1/gml.xsd",
                                                       TLinGMLEntityResolverFactory.class);
  }

  private TLinGMLEntityResolverFactory() {
  }

  /** Makes sure the registrations above have run. */
  public static void initialize() {
  }
}
