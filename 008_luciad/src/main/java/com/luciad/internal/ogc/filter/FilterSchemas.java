package com.luciad.internal.ogc.filter;

import com.luciad.format.xml.handler.XmlHandler;
import com.luciad.util.logging.Logger;
import com.luciad.util.logging.LoggerFactory;

/**
 * Filter Entity resources.
 */
public class FilterSchemas {

  /**
   * Logger used only by the static registration block below.
   */
  private static Logger sLogger = LoggerFactory.getLogger( FilterSchemas.class.getName() );

  static {
    sLogger.debug( "Registering Filter entity resources" );

    //make sure the resources we reference from our schemas are available too
    com.luciad.internal.format.xml.XmlSchemas.initialize();
    // All referenced modules are initialized before any filter schema is registered, so their
    // resources exist when these schemas are resolved.
    com.luciad.internal.format.gmlcommon.GmlCommonSchemas.initialize();
    com.luciad.internal.format.common.base.BaseSchemas.initialize();

    //registering the 1.1 version of the filter module resources
    registerSchema( "http://www.opengis.net/ogc", "net/opengis/filter/1.1.0/filter.xsd" );
    // The aliases map the public schema URLs to the bundled copies. Only 1.1.0 also gets a
    // namespace registration; the 1.0.0 files are reachable by location only.
    registerSchemaAlias( "http://schemas.opengis.net/filter/1.1.0/filter.xsd", "net/opengis/filter/1.1.0/filter.xsd" );
    registerSchemaAlias( "http://schemas.opengis.net/filter/1.0.0/filter.xsd", "net/opengis/filter/1.0.0/filter.xsd" );
    registerSchemaAlias( "http://schemas.opengis.net/filter/1.0.0/expr.xsd", "net/opengis/filter/1.0.0/expr.xsd" );
    registerSchemaAlias( "http://schemas.opengis.net/filter/1.0.0/filterCapabilities.xsd", "net/opengis/filter/1.0.0/filterCapabilities.xsd" );

    //registering the 2.0 version of the filter module resources
    registerSchema( "http://www.opengis.net/fes/2.0", "net/opengis/filter/2.0.0/filterAll.xsd" );

    //registering the "super" version of the filter module resources
    registerSchema( "http://www.opengis.net/fes/super", "net/opengis/filter/super/filterAll.xsd" );
  }

  /**
   * Triggers the static block that registers this module. Serves only to force class loading.
   */
  public static void initialize() {
  }

  /**
   * Creates a new handler.
   *
   * @return a new {@link XmlHandler} instance
   */
  public static XmlHandler createHandler() {
    return new XmlHandler();
  }

  /**
   * FilterSchemas.class is passed as the anchor from which the resource path is loaded.
   */
  private static void registerSchema( String aNamespace, String aResourcePath ) {
    com.luciad.internal.format.xml.SchemaResourceRegistry.registerNamespace( aNamespace, aResourcePath, FilterSchemas.class );
  }

  /**
   * Registers by schema location rather than by namespace, so several files sharing one namespace
   * can each be found.
   */
  private static void registerSchemaAlias( String aNamespace, String aResourcePath ) {
    com.luciad.internal.format.xml.SchemaResourceRegistry.registerSchemaLocation( aNamespace, aResourcePath, FilterSchemas.class );
  }
}
