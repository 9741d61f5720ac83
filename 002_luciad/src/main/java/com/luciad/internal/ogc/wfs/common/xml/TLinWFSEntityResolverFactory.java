package com.luciad.internal.ogc.wfs.common.xml;

import com.luciad.format.xml.util.TLcdXMLEntityResolver;

/**
 * Creates the entity resolver that WFS encoders and decoders use to find the WFS, GML, filter and
 * OWS schemas: from the classpath (the OGC schemas shipped with the library) instead of the web.
 */
public final class TLinWFSEntityResolverFactory {

  private TLinWFSEntityResolverFactory() {
  }

  public static TLcdXMLEntityResolver createEntityResolver() {
    return new TLcdXMLEntityResolver();
  }
}
