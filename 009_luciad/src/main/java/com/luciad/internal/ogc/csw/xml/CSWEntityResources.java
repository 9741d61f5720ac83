package com.luciad.internal.ogc.csw.xml;

import com.luciad.format.xml.util.TLcdXMLEntityResolver;
import com.luciad.internal.format.metadata.TLinMetadataEntityResolverFactory;
import com.luciad.internal.format.xml.TLinXMLEntityRepository;
import com.luciad.internal.ogc.filter.TLinOGCEntityResolverFactory;
import com.luciad.util.logging.ILcdLogger;
import com.luciad.util.logging.TLcdLoggerFactory;

/**
 * This class registers several entity resources for the CSW version 2.0 and 3.0 encoders/decoders. In
 * addition, it can create an entity resolver.
 */
public class CSWEntityResources {

  /**
   * Declared before the static block that uses it, because static initializers run in source
   * order.
   */
  private static ILcdLogger sLogger = TLcdLoggerFactory.getLogger( CSWEntityResources.class.getName() );

  static {
    sLogger.debug( "Registering CSW entity resources" );

    // OGC and metadata entities are registered first, before the CSW-specific ones below.
    TLinOGCEntityResolverFactory.initialize();
    TLinMetadataEntityResolverFactory.initialize();

    // Local major version schemas.
    registerPublicIdEntity( "http://www.opengis.net/cat/csw/2.0.2", "net/opengis/csw/2.0.2/csw.xsd" );
    registerPublicIdEntity( "http://www.opengis.net/cat/csw/3.0", "net/opengis/csw/3.0.0/cswAll.xsd" );

    // OpenSearch.
    registerPublicIdEntity( "http://a9.com/-/spec/opensearch/1.1/", "com/a9/opensearch/opensearch.xsd" );

    // Inspire.
    registerPublicIdEntity( "http://inspire.ec.europa.eu/schemas/common/1.0", "inspire/common/1.0/common.xsd" );
    registerPublicIdEntity( "http://inspire.ec.europa.eu/schemas/inspire_ds/1.0", "inspire/inspire_ds/1.0/inspire_ds.xsd" );

    // Schemas referenced by their system id.
    registerSystemIdEntity( "http://schemas.opengis.net/csw/2.0.2/record.xsd", "net/opengis/csw/2.0.2/record.xsd" );
    registerSystemIdEntity( "http://schemas.opengis.net/cat/csw/3.0/record.xsd", "net/opengis/csw/3.0.0/record.xsd" );

    // The INSPIRE schemas are registered both by namespace public id and by schema URL, pointing
    // to the same local files.
    registerSystemIdEntity( "http://inspire.ec.europa.eu/schemas/common/1.0/common.xsd", "inspire/common/1.0/common.xsd" );
    registerSystemIdEntity( "http://inspire.ec.europa.eu/schemas/inspire_ds/1.0/inspire_ds.xsd", "inspire/inspire_ds/1.0/inspire_ds.xsd" );
  }

  /**
   * Left empty on purpose. Calling it loads this class, which runs the static block and registers
   * the entities once.
   */
  public static void initialize() {
  }

  /**
   * Factory that creates a {@link TLcdXMLEntityResolver}.
   * <p>
   * The entities registered by this class are resolved to supplied local copies.<br>
   * csw.xsd (with public id: 'http://www.opengis.net/cat/csw/2.0.2') is resolved to local net/opengis/csw/2.0.2/csw.xsd <br>
   * The systemId 'http://schemas.opengis.net/csw/2.0.2/record.xsd' is mapped at {@code net/opengis/csw/2.0.2/record.xsd}
   * <br>
   * <br>
   * cswAll.xsd (with public id: 'http://www.opengis.net/cat/csw/3.0') is resolved to local net/opengis/csw/3.0.0/cswAll.xsd.<br>
   * The systemId 'http://schemas.opengis.net/cat/csw/3.0/record.xsd' is mapped at {@code net/opengis/csw/3.0.0/record.xsd}
   * <br>
   * <br>
   * A number of other schemas are mapped as well.
   *
   * @see com.luciad.internal.ogc.csw.model.TLinCSW20DataTypes
   * @see com.luciad.internal.ogc.csw.model.TLinCSW30DataTypes
   */
  public static TLcdXMLEntityResolver createEntityResolver() {
    // Calling this static method also triggers the registrations. The resolver itself is new on
    // each call.
    return new TLcdXMLEntityResolver();
  }

  private static void registerSystemIdEntity( String aEntity, String aLocation ) {
    TLinXMLEntityRepository.resolveAndRegisterSystemId( aEntity, aLocation, CSWEntityResources.class );
  }

  private static void registerPublicIdEntity( String aEntity, String aLocation ) {
    TLinXMLEntityRepository.resolveAndRegisterPublicId( aEntity, aLocation, CSWEntityResources.class );
  }
}
