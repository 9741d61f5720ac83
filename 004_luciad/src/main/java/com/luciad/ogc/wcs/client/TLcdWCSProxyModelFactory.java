package com.luciad.ogc.wcs.client;

import com.luciad.internal.ogc.common.client.TLinOWSRequestPropertiesHttpTransport;
import com.luciad.ogc.wcs.common.model.TLcdWCSCapabilities;

import java.io.IOException;
import java.util.Arrays;
import java.util.Properties;

/**
 * Factory that assists in creating models from WCS proxies.
 */
public class TLcdWCSProxyModelFactory {

  /**
   * A collection of HTTP properties like HTTP header fields to be added to
   * each request that is sent to the WCS service through a client created
   * from capabilities.
   */
  private Properties requestProperties = new Properties();

  /**
   * Create a proxy model for the given coverage name, using the given
   * WCS client.
   *
   * @param aClient The WCS client for the service.
   * @param aCoverageName Name of the coverage requested.
   *
   * @return The proxy model for the requested coverage
   *
   * @throws IOException if an i/o error occurs
   */
  public TLcdWCSProxyModel createProxyModel(TLcdWCSClient aClient, String aCoverageName) throws IOException {
    // The default is the whole-coverage download path, using a single GeoTIFF decoder and no tile
    // decoders.
    return createProxyModel(aClient, aCoverageName, new ALcdWCSCoverageDecoder[]{new TLcdGeoTIFFWCSCoverageDecoder()});
  }

  /**
   * Create a proxy model for the WCS service that provides the given coverage name
   * and uses the given WCS coverage tile decoders.
   *
   * @param aClient     The WCS client for the service.
   * @param aCoverageName Coverage name for the coverage being requested.
   * @param aWCSCoverageTileDecoder The {@link ILcdWCSCoverageTileDecoder} instances used to decode the tiles.
   *
   * @return The proxy model for the requested object
   *
   * @throws IOException If a communication error occurs.
   */
  public TLcdWCSProxyModel createProxyModel(TLcdWCSClient aClient, String aCoverageName, ILcdWCSCoverageTileDecoder[] aWCSCoverageTileDecoder) throws IOException {
    // This is the tile-decoder path and passes no image decoders. Arrays.asList throws on a null
    // array.
    return new TLcdWCSProxyModel(aClient, aCoverageName, Arrays.asList(aWCSCoverageTileDecoder), null);
  }

  /**
   * Create a proxy model for the given coverage name, using the given WCS client. The passed
   * decoders will be used to decode the data that is requested from the WCS server and are applied to
   * the data as it is downloaded at once.
   *
   * @param aClient The WCS client for the service
   * @param aCoverageName Coverage name for the coverage request
   * @param aCoverageDecoders The decoders to use for processing the downloaded data.
   *
   * @return a WCS proxy model
   *
   * @throws IOException if an i/o error occurs
   */
  public TLcdWCSProxyModel createProxyModel(TLcdWCSClient aClient, String aCoverageName, ALcdWCSCoverageDecoder[] aCoverageDecoders) throws IOException {
    // This is the whole-coverage path and passes no tile decoders. Arrays.asList throws on a null
    // array.
    return new TLcdWCSProxyModel(aClient, aCoverageName, null, Arrays.asList(aCoverageDecoders));
  }

  /**
   * Create a proxy model for the given coverage name, using the given WCS capabilities.
   *
   * @param aCapabilities The WCS capabilities to use when requesting a coverage from the WCS server.
   * @param aCoverageName Name of the coverage requested.
   *
   * @return The proxy model for the requested coverage
   *
   * @throws IOException if an i/o error occurs
   */
  public TLcdWCSProxyModel createProxyModel(TLcdWCSCapabilities aCapabilities, String aCoverageName) throws IOException {
    // Each call builds a new transport from the current request properties, so properties set
    // beforehand are sent with every request of this client.
    TLinOWSRequestPropertiesHttpTransport transport = new TLinOWSRequestPropertiesHttpTransport(requestProperties, false, true);
    TLcdWCSClient client = TLcdWCSClient.createWCSClient(aCapabilities, transport);
    return createProxyModel(client, aCoverageName);
  }

  /**
   * Create a proxy model for the given coverage name, using the given WCS capabilities.
   *
   * @param aCapabilities The WCS capabilities to use when requesting a coverage from the WCS server.
   * @param aCoverageName Name of the coverage requested.
   * @param aWCSCoverageTileDecoder The {@link ILcdWCSCoverageTileDecoder} instances used to decode the tiles.
   *
   * @return The proxy model for the requested object
   *
   * @throws IOException If a communication error occurs.
   */
  public TLcdWCSProxyModel createProxyModel(TLcdWCSCapabilities aCapabilities, String aCoverageName, ILcdWCSCoverageTileDecoder[] aWCSCoverageTileDecoder) throws IOException {
    TLinOWSRequestPropertiesHttpTransport transport = new TLinOWSRequestPropertiesHttpTransport(requestProperties, false, true);
    TLcdWCSClient client = TLcdWCSClient.createWCSClient(aCapabilities, transport);
    return createProxyModel(client, aCoverageName, aWCSCoverageTileDecoder);
  }

  /**
   * Create a proxy model for the given coverage name, using the given WCS capabilities.
   *
   * @param aCapabilities The WCS capabilities to use when requesting a coverage from the WCS server.
   * @param aCoverageName Name of the coverage requested.
   * @param aCoverageDecoders The decoders used to process server responses.
   *
   * @return The proxy model for the requested coverage
   *
   * @throws IOException if an i/o error occurs
   */
  public TLcdWCSProxyModel createProxyModel(TLcdWCSCapabilities aCapabilities, String aCoverageName, ALcdWCSCoverageDecoder[] aCoverageDecoders) throws IOException {
    TLinOWSRequestPropertiesHttpTransport transport = new TLinOWSRequestPropertiesHttpTransport(requestProperties, false, true);
    TLcdWCSClient client = TLcdWCSClient.createWCSClient(aCapabilities, transport);
    return createProxyModel(client, aCoverageName, aCoverageDecoders);
  }

  /**
   * Create a proxy model from a data source.
   *
   * @param aDataSource specifies the coverage on the server
   * @return a WCS proxy
   * @throws IOException if something went wrong
   */
  public TLcdWCSProxyModel createProxyModel(TLcdWCSDataSource aDataSource) throws IOException {
    // This client is created from the URI alone and does not use this factory's request
    // properties.
    TLcdWCSClient client = TLcdWCSClient.createWCSClient(aDataSource.getURI());
    return createProxyModel(client, aDataSource.getCoverageName(), new ALcdWCSCoverageDecoder[]{new TLcdGeoTIFFWCSCoverageDecoder()});
  }

  /**
   * Sets the HTTP property with the given key to the given value. When
   * requests are sent to the WCS service, header fields like these will be
   * added to the HTTP headers of the implicitly created requests.
   *
   * @param aKey the key of the property to set
   * @param aValue the value of the property to set, may be <code>null</code>
   */
  public void setRequestProperty(String aKey, String aValue) {
    // A null value removes the key, since Properties does not accept null values.
    if (aValue == null) {
      requestProperties.remove(aKey);
    } else {
      requestProperties.setProperty(aKey, aValue);
    }
  }

}
