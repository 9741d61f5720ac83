/* Stand-in for the core SDK class TLinOWSEntityResolverFactory, written from its callers in this project. */
package com.luciad.internal.format.ows.xml;

import com.luciad.internal.format.xml.TLinXMLEntityRepository;

/** Registers the public ids of the OWS schemas in the entity repository. */
public final class TLinOWSEntityResolverFactory {

  static {
    TLinXMLEntityRepository.resolveAndRegisterPublicId("http://www.opengis.net/ows", "http://schemas.opengis.net/ows/1.0.0/owsAll.xsd",
                                                       TLinOWSEntityResolverFactory.class);
    TLinXMLEntityRepository.resolveAndRegisterPublicId("http://www.opengis.net/ows/1.1", "http://schemas.opengis.net/ows/1.1.0/owsAll.xsd",
                                                       TLinOWSEntityResolverFactory.class);
  }

  private TLinOWSEntityResolverFactory() {
  }

  /** Makes sure the registrations above have run. */
  public static void initialize() {
  }
}
