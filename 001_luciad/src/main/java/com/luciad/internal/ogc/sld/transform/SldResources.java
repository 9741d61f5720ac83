/*
 * Registers SE and SLD schema resource paths with the XML entity repository inside a static
 * initializer, which Java runs once per class loader. The XML, GML, filter and OWS entity resolver
 * factories are initialised first, and both public methods trigger that static block before their
 * own body runs.
 */
package com.luciad.internal.ogc.sld.transform;

/**
 * Registers the SLD entity resources when the class is loaded. Calling
 * {@link SldResources#initialize()} ensures that this registration has been performed.
 */
public class SldResources {

  static {
    com.luciad.util.logging.ILcdLogger logger = com.luciad.util.logging.TLcdLoggerFactory.getLogger( SldResources.class.getName() );
    logger.debug( "Registering SLD entity resources" );
    com.luciad.internal.format.xml.TLinXMLEntityResolverFactory.initialize();
    com.luciad.internal.format.gmlcommon.TLinGMLEntityResolverFactory.initialize();
    com.luciad.internal.ogc.filter.TLinOGCEntityResolverFactory.initialize();
    com.luciad.internal.format.ows.xml.TLinOWSEntityResolverFactory.initialize();

    // A public-ID registration maps a namespace to a schema resource path resolved relative to
    // SldResources; the following call instead maps the web location of the SLD 1.0.0 schema, a
    // system ID, to its resource path.
    registerSchema( "http://www.opengis.net/se", "net/opengis/se/1.1.0/FeatureStyle.xsd" );
    registerSchema( "http://www.opengis.net/se/super", "net/opengis/se/super/StyledLayerDescriptor.xsd" );
    registerSchemaLocation( "http://schemas.opengis.net/sld/1.0.0/StyledLayerDescriptor.xsd",
                            "net/opengis/sld/1.0.0/StyledLayerDescriptor.xsd" );
  }

  /**
   * Has no body: invoking any static method forces class initialisation, which is all this call
   * needs to run the registrations above.
   */
  public static void initialize() {
  }

  /**
   * Calling this also runs the static block first, so the registrations are in place before the
   * resolver exists; each call returns a new resolver.
   */
  public static com.luciad.format.xml.util.TLcdXMLEntityResolver createBindingContext() {
    return new com.luciad.format.xml.util.TLcdXMLEntityResolver();
  }

  private static void registerSchema( String aNamespace, String aSchemaLocation ) {
    com.luciad.internal.format.xml.TLinXMLEntityRepository.resolveAndRegisterPublicId( aNamespace, aSchemaLocation,
                                        SldResources.class );
  }

  private static void registerSchemaLocation( String aNamespace, String aSchemaLocation ) {
    com.luciad.internal.format.xml.TLinXMLEntityRepository.resolveAndRegisterSystemId( aNamespace, aSchemaLocation,
                                        SldResources.class );
  }
}
