/* Stand-in for the core SDK class TLinMetadataEntityResolverFactory, written from its callers in this project. */
package com.luciad.internal.format.metadata;

import com.luciad.internal.format.xml.TLinXMLEntityRepository;

/**
 * Registers the ISO 19139 schemas (gmd, gco, gmx, srv, gts, gsr, gss) with the entity repository,
 * once. The schema files come from the OGC schema collection on the class path.
 */
public final class TLinMetadataEntityResolverFactory {

  private static final String ISO19139 = "ogc/iso/19139/20060504/";

  static {
    for (String name : new String[]{"gmd", "gco", "gmx", "srv", "gts", "gsr", "gss"}) {
      TLinXMLEntityRepository.resolveAndRegisterPublicId("http://www.isotc211.org/2005/" + name,
                                                         ISO19139 + name + "/" + name + ".xsd",
                                                         TLinMetadataEntityResolverFactory.class);
      TLinXMLEntityRepository.resolveAndRegisterSystemId("http://www.isotc211.org/2005/" + name + "/" + name + ".xsd",
                                                         ISO19139 + name + "/" + name + ".xsd",
                                                         TLinMetadataEntityResolverFactory.class);
    }
  }

  private TLinMetadataEntityResolverFactory() {
  }

  /**
   * Makes sure the registrations above have run.
   */
  public static void initialize() {
  }
}
