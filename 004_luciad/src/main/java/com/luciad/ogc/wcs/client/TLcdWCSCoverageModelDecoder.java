package com.luciad.ogc.wcs.client;

import com.luciad.model.ILcdDataSource;
import com.luciad.model.ILcdModel;
import com.luciad.model.ILcdModelDecoder;
import com.luciad.ogc.ows.model.ILcdOWSTransport;
import com.luciad.ogc.ows.model.TLcdOWSHttpTransport;
import com.luciad.ogc.wcs.common.model.TLcdWCSCoverageDescription;
import com.luciad.ogc.wcs.common.model.TLcdWCSCoverageOffering;

import java.io.IOException;
import java.net.URI;
import java.net.URISyntaxException;
import java.util.Objects;

/**
 * Decoder for WCS data sources. When used in the {@link com.luciad.model.TLcdDecoderBasedModelFactory} , a
 * <code>TLcdWCSProxyModel</code> will be created internally for the given data source. The data source
 * can be of two types: {@link TLcdWCSDataSource} or a data source of type <code>String</code>, that consist of a server URI
 * and coverage name in the following format: <i>URI?data=CoverageName</i>
 *
 * <p>This decoder automatically creates a {@link TLcdGeoTIFFWCSCoverageDecoder} internally to decode GeoTIFF
 * coverages.</p>
 */
public class TLcdWCSCoverageModelDecoder implements ILcdModelDecoder {

  /**
   * Used by decode, decodeSource and canDecodeSource.
   */
  private final ILcdOWSTransport transport;
  private static final String DATA_SEPARATOR = "data=";

  public TLcdWCSCoverageModelDecoder() {
    this( new TLcdOWSHttpTransport() );
  }

  public TLcdWCSCoverageModelDecoder( ILcdOWSTransport aTransport ) {
    Objects.requireNonNull( aTransport, "The transport must not be null" );
    transport = aTransport;
  }

  @Override
  public String getDisplayName() {
    return "WCS_PROXY_RASTER";
  }

  @Override
  public boolean canDecodeSource( String aSourceName ) {
    try {
      URI uri = URI.create( aSourceName );
      // Only http and https qualify, and each check performs a full version negotiation over the
      // network. Any failure, including a non-WCS server, yields false.
      if ( "http".equalsIgnoreCase( uri.getScheme() ) || "https".equalsIgnoreCase( uri.getScheme() ) ) {
        //this will fail if the URI is not a WCS service
        new TLcdWCSClient( uri, transport, null );
        return true;
      }
    } catch ( Exception ex ) {
      //ignore and allow other decoders to decode it
    }
    return false;
  }

  @Override
  public ILcdModel decode( String aSourceName ) throws IOException {
    String[] parameters = aSourceName.split( DATA_SEPARATOR );
    if ( parameters.length == 1 ) {
      String uri = parameters[0];
      try {
        TLcdWCSClient client = TLcdWCSClient.createWCSClient( new URI( uri ), transport, null );
        TLcdWCSDescribeCoverageRequest describeCovRequest = client.createDescribeCoverageRequest();
        TLcdWCSCoverageDescription coverageDescription = client.describeCoverage( describeCovRequest );
        // The description must list at least one offering. Only the first one is used.
        if ( coverageDescription == null || coverageDescription.getCoverageOfferingCount() <= 0 ) {
          throw new IOException( "Can't get coverage description from " + uri );
        }
        TLcdWCSCoverageOffering coverage = coverageDescription.getCoverageOffering( 0 );
        return decodeSource( TLcdWCSDataSource.newBuilder().uri( uri ).coverageName( coverage.getName() ).build() );
      } catch ( URISyntaxException e ) {
        throw new IOException( aSourceName + " does not appear to point to a valid WCS server", e );
      }
    } else if ( parameters.length == 2 ) {
      // The URI part keeps its trailing "?" or "&" before "data=".
      return decodeSource( TLcdWCSDataSource.newBuilder().uri( parameters[0] ).coverageName( parameters[1] ).build() );
    } else {
      throw new IOException( aSourceName + " does not appear to a valid sourceName. Format is URI?data=CoverageName" );
    }
  }

  @Override
  public ILcdModel decodeSource( ILcdDataSource aDataSource ) throws IOException {
    if ( aDataSource instanceof TLcdWCSDataSource ) {
      TLcdWCSClient client = TLcdWCSClient.createWCSClient( ( (TLcdWCSDataSource) aDataSource ).getURI(), transport, null );
      TLcdWCSProxyModelFactory factory = new TLcdWCSProxyModelFactory();
      // Only GeoTIFF responses can be decoded by the resulting proxy model.
      return factory.createProxyModel( client, ( (TLcdWCSDataSource) aDataSource ).getCoverageName(), new ALcdWCSCoverageDecoder[]{
          new TLcdGeoTIFFWCSCoverageDecoder()
      } );
    }
    // Any other data source type goes to the default ILcdModelDecoder handling.
    return ILcdModelDecoder.super.decodeSource( aDataSource );
  }

  @Override
  public boolean canDecodeSource( ILcdDataSource aDataSource ) {
    return aDataSource instanceof TLcdWCSDataSource || ILcdModelDecoder.super.canDecodeSource( aDataSource );
  }

}
