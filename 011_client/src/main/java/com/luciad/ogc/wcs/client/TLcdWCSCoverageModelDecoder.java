/*
 * Turns a WCS source string or a TLcdWCSDataSource into a model. A source string is split into a
 * server URL and an optional coverage name; without a name, the server's coverage descriptions are
 * fetched and the first one is chosen. Either way the result becomes a TLcdWCSDataSource, and
 * decodeDataSource opens it through a WcsClient and a WcsCoverageOpener, with the GeoTIFF coverage
 * decoder as the only reader. Other data source types are passed to the interface's default
 * handling.
 */
package com.luciad.ogc.wcs.client;

import com.luciad.model.ILcdDataSource;
import com.luciad.model.ILcdModel;
import com.luciad.model.ILcdModelDecoder;
import com.luciad.ogc.common.client.DefaultHttpTransport;
import com.luciad.ogc.common.client.HttpTransport;
import com.luciad.ogc.wcs.model.domain.CoverageDescriptions;
import com.luciad.ogc.wcs.model.domain.CoverageOffering;

import java.io.IOException;
import java.net.URI;
import java.net.URISyntaxException;
import java.util.Objects;

/**
 * <p>A model decoder that can handle WCS coverage sources.</p>
 * <p>It can decode sources in two forms:</p>
 * <ol><li>url?data=coveragename</li>
 * <li>url</li></ol>
 * <p>When supplying just a url, the first coverage will be used.<br>
 * To specify a coverage name, append it to the url with {@code ?data=}.</p>
 */
@com.luciad.util.service.ServiceRegistration(
    serviceClass = ILcdModelDecoder.class,
    priority = 20000
)
public class TLcdWCSCoverageModelDecoder implements ILcdModelDecoder {

  private static final String SOURCE_SEPARATOR = "data=";

  /**
   * Shared by every WcsClient this decoder creates, in canDecodeSource, decode and
   * decodeDataSource.
   */
  private final HttpTransport transport;

  /**
   * Creates a new WCS coverage model decoder using the default http transport.
   */
  public TLcdWCSCoverageModelDecoder() {
    this(new DefaultHttpTransport());
  }

  /**
   * Creates a new WCS coverage model decoder using the given http transport.
   *
   * @param aTransport the transport to use
   */
  public TLcdWCSCoverageModelDecoder(HttpTransport aTransport) {
    Objects.requireNonNull(aTransport, "The transport must not be null");
    transport = aTransport;
  }

  @Override
  public String getDisplayName() {
    return "WCS_PROXY_RASTER";
  }

  @Override
  public boolean canDecodeSource(String aSourceName) {
    // Accepts only http and https URIs from which a WcsClient can be built; any exception,
    // including one from URI.create on an unparsable name, yields false instead of propagating.
    try {
      URI uri = URI.create(aSourceName);
      if (!("http".equalsIgnoreCase(uri.getScheme()) || ("https".equalsIgnoreCase(uri.getScheme())))) {
        return false;
      }
      WcsClient client = new WcsClient(uri, transport, null);
      return true;
    }
    catch (Exception aE) {
      return false;
    }
  }

  @Override
  public ILcdModel decode(String aSourceName) throws IOException {
    String[] split = aSourceName.split(SOURCE_SEPARATOR);
    if (split.length == 1) {
      String url = split[0];
      try {
        WcsClient client = WcsClient.create(new URI(url), transport, null);
        // Describes every coverage the server lists, but only the first description is used below;
        // a null or empty result is reported as an IOException.
        CoverageDescriptions coverages = client.describeCoverages(client.getCoverageNames());
        if (coverages == null || coverages.getCoverageCount() <= 0) {
          throw new IOException("Can't get coverage description from " + url);
        }
        CoverageOffering firstCoverage = coverages.getCoverage(0);
        return decodeDataSource(TLcdWCSDataSource.newBuilder()
                                                 .uri(url)
                                                 .coverageName(firstCoverage.getName())
                                                 .build());
      }
      catch (URISyntaxException aE) {
        throw new IOException(aSourceName + " does not appear to point to a valid WCS server", aE);
      }
    } else if (split.length == 2) {
      // Already explicitly contains the coverage name
      return decodeDataSource(TLcdWCSDataSource.newBuilder()
                                               .uri(split[0])
                                               .coverageName(split[1])
                                               .build());
    } else {
      // Reached when "data=" occurs more than once, giving three or more parts.
      throw new IOException(aSourceName + " does not appear to a valid sourceName. Format is URI?data=CoverageName");
    }
  }

  @Override
  public ILcdModel decodeDataSource(ILcdDataSource aDataSource) throws IOException {
    if (aDataSource instanceof TLcdWCSDataSource) {
      WcsClient client = WcsClient.create(((TLcdWCSDataSource) aDataSource).getURI(), transport, null);
      WcsCoverageOpener util = new WcsCoverageOpener();
      // GeoTIFF is the only format the opener is given here.
      return util.openCoverageWithReaders(client, ((TLcdWCSDataSource) aDataSource).getCoverageName(), new CoverageDecoder[]{new GeoTiffCoverageDecoder()});
    } else {
      return ILcdModelDecoder.super.decodeDataSource(aDataSource);
    }
  }

  @Override
  public boolean canDecodeDataSource(ILcdDataSource aDataSource) {
    return aDataSource instanceof TLcdWCSDataSource || ILcdModelDecoder.super.canDecodeDataSource(aDataSource);
  }

}
