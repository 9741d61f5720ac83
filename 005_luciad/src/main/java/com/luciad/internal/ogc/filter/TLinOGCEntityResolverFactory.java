package com.luciad.internal.ogc.filter;

import com.luciad.format.xml.util.TLcdXMLEntityResolver;
import com.luciad.internal.format.gmlcommon.TLinGMLEntityResolverFactory;
import com.luciad.internal.format.ows.xml.TLinOWSEntityResolverFactory;
import com.luciad.internal.format.xml.TLinXMLEntityRepository;
import com.luciad.internal.format.xml.TLinXMLEntityResolverFactory;
import com.luciad.util.logging.ILcdLogger;
import com.luciad.util.logging.TLcdLoggerFactory;

/**
 * All filter schema registrations run once, in the static initializer, when this class is first
 * initialized.
 */
public class TLinOGCEntityResolverFactory {

  private static ILcdLogger sLogger = TLcdLoggerFactory.getLogger(TLinOGCEntityResolverFactory.class.getName());

  static {
    sLogger.debug("Registering Filter entity resources");

    // ensure that other static initializers are called
    TLinXMLEntityResolverFactory.initialize();
    TLinGMLEntityResolverFactory.initialize();
    TLinOWSEntityResolverFactory.initialize();

    // Schema locations are resolved relative to this class.
    registerPublicId("http://www.opengis.net/ogc", "net/opengis/filter/1.1.0/filter.xsd");

    //For the imported schema, use the system id, as the public id differs from the location.
    registerSystemId("http://schemas.opengis.net/filter/1.1.0/filter.xsd", "net/opengis/filter/1.1.0/filter.xsd");

    registerSystemId("http://schemas.opengis.net/filter/1.0.0/filter.xsd", "net/opengis/filter/1.0.0/filter.xsd");
    //Used by filter, not important that they are public.
    registerSystemId("http://schemas.opengis.net/filter/1.0.0/expr.xsd", "net/opengis/filter/1.0.0/expr.xsd");
    registerSystemId("http://schemas.opengis.net/filter/1.0.0/filterCapabilities.xsd", "net/opengis/filter/1.0.0/filterCapabilities.xsd");

    // FES 2.0
    registerPublicId("http://www.opengis.net/fes/2.0", "net/opengis/filter/2.0.0/filterAll.xsd");
    // FES super schema
    registerPublicId("http://www.opengis.net/fes/super", "net/opengis/filter/super/filterAll.xsd");
  }

  /**
   * Calling any static method initializes the class, which runs the registrations above.
   */
  public static void initialize() {
    // dummy method to make sure the static constructor has been called
  }

  public static TLcdXMLEntityResolver createEntityResolver() {
    // Because this is a static method of this class, calling it ensures the registrations have run
    // before the resolver is used.
    return new TLcdXMLEntityResolver();
  }

  private static void registerPublicId(String aEntity, String aLocation) {
    TLinXMLEntityRepository.resolveAndRegisterPublicId(aEntity, aLocation,
                                                       TLinOGCEntityResolverFactory.class);
  }

  private static void registerSystemId(String aEntity, String aLocation) {
    TLinXMLEntityRepository.resolveAndRegisterSystemId(aEntity,
                                                       aLocation,
                                                       TLinOGCEntityResolverFactory.class);
  }

}
