package com.luciad.ogc.wcs.client;

import com.luciad.internal.ogc.http.request.HttpRequestFactory;
import com.luciad.ogc.wcs.model.coverage.Capabilities;

import java.io.IOException;
import java.util.Arrays;
import java.util.Properties;

/**
 * <p>
 * Main entry point for opening a model from a WCS coverage.
 * </p>
 */
public class WcsCoverageOpener {
  /**
   * Request parameters used only by the clients built in openCoverageFromCapabilities.
   * openCoverage and openCoverageFromSource do not use them.
   */
  private final Properties properties;

  public WcsCoverageOpener() {
    properties = new Properties();
  }

  /**
   * Retrieves the raster data model from a WCS server. The model is created
   * based on the metadata from this server.
   *
   * @param client an initialized client that can communicate with the WCS server
   * @param coverageName the name of the coverage to retrieve
   * @return the raster data model
   */
  public WcsCoverageModel openCoverage(final WcsClient client,
                                       final String coverageName) throws IOException {
    // Defaults to a single GeoTIFF decoder.
    return openCoverageWithReaders(client, coverageName, new CoverageDecoder[]{new GeoTiffCoverageDecoder()});
  }

  /**
   * Retrieves the raster data model from a WCS server. The model is created
   * based on given coverage-metadata and uses the given set of readers to decode
   * the raster response from the server.
   *
   * @param client an initialized client that can communicate with the WCS server
   * @param coverageName the name of the coverage to retrieve
   * @param readers the decoders to use to decode the tiles
   * @return the raster data model
   */
  public WcsCoverageModel openCoverageWithReaders(final WcsClient client,
                                                  final String coverageName,
                                                  final CoverageDecoder[] readers) throws IOException {
    // Arrays.asList gives a fixed-size list backed by the given array. Decoder order is kept.
    return new WcsCoverageModel(client, coverageName, Arrays.asList(readers));
  }

  /**
   * Creates a {@link WcsCoverageModel} based on the given WCS capabilities.
   *
   * @param capabilities The WCS capabilities.
   * @param coverageName The name of the coverage to retrieve.
   * @return a new raster data model.
   */
  public WcsCoverageModel openCoverageFromCapabilities(final Capabilities capabilities,
                                                       final String coverageName) throws IOException {
    // Set request parameters before this call, because the factory receives them when the client
    // is built.
    return openCoverage(
            WcsClient.forCapabilities(capabilities, new HttpRequestFactory(properties, false, true)),
            coverageName);
  }

  /**
   * Creates a {@link WcsCoverageModel} based on the given WCS capabilities.
   *
   * @param capabilities The WCS capabilities.
   * @param coverageName The name of the coverage to retrieve.
   * @param decoders The decoders to use to decode the tiles.
   * @return the raster data model.
   */
  public WcsCoverageModel openCoverageFromCapabilities(final Capabilities capabilities,
                                                       String coverageName,
                                                       CoverageDecoder[] decoders) throws IOException {
    return openCoverageWithReaders(
            WcsClient.forCapabilities(capabilities, new HttpRequestFactory(properties, false, true)),
            coverageName,
            decoders);
  }

  /**
   * <p>
   *   Creates a {@link WcsCoverageModel} based on the given data source.
   * </p>
   * <p>
   *   A new WCS client is created from the data source and the coverage is requested.
   * </p>
   *
   * @param dataSource A data source that defines the server URL and the name of the coverage to open.
   * @return the raster data model.
   */
  public WcsCoverageModel openCoverageFromSource(TLcdWCSDataSource dataSource) throws IOException {
    // The client built here does not receive this opener's request parameters, and only GeoTIFF
    // decoding is used.
    WcsClient client = WcsClient.forUri(dataSource.getURI());
    return openCoverageWithReaders(client, dataSource.getCoverageName(), new CoverageDecoder[]{new GeoTiffCoverageDecoder()});
  }

  /**
   * Sets a property for the arguments of one of the WCS requests.
   * A {@code null} value removes the property.
   *
   * @param key the property key
   * @param value the property value
   */
  public void setRequestParameter(String key, String value) {
    // Properties rejects null values, so a null value removes the key instead.
    if (value == null) {
      properties.remove(key);
    } else {
      properties.setProperty(key, value);
    }
  }

}
