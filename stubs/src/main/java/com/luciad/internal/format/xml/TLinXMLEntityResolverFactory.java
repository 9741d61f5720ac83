/* Stand-in for the core SDK class com.luciad.internal.format.xml.TLinXMLEntityResolverFactory, written from its callers in this project. */
package com.luciad.internal.format.xml;

/** Registers the entities of the core XML schemas (XML, XLink) in the entity repository. */
public final class TLinXMLEntityResolverFactory {
  static {
    TLinXMLEntityRepository.resolveAndRegisterSystemId("http://www.w3.org/1999/xlink.xsd", "http://schemas.opengis.net/xlink/1.0.0/xlinks.xsd", TLinXMLEntityResolverFactory.class);
    TLinXMLEntityRepository.resolveAndRegisterPublicId("http://www.w3.org/1999/xlink", "http://schemas.opengis.net/xlink/1.0.0/xlinks.xsd", TLinXMLEntityResolverFactory.class);
  }

  private TLinXMLEntityResolverFactory() {
  }

  /** Makes sure the registrations above have run. */
  public static void initialize() {
  }
}
