package com.luciad.ogc.wfs.client;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.fail;

import com.luciad.internal.stubs.ogcserver.TLinStandInOGCServer;
import com.luciad.ogc.ows.model.TLcdOWSHttpTransport;
import com.luciad.ogc.ows.model.TLcdOWSUnsupportedVersionException;
import com.luciad.ogc.wfs.common.model.TLcdWFSCapabilities;
import com.luciad.ogc.wfs.common.model.TLcdWFSFeatureType;

import org.junit.Rule;
import org.junit.Test;

import java.net.URI;
import java.util.List;

import javax.xml.namespace.QName;

/**
 * Connecting to a WFS, negotiating the version and reading the capabilities.
 */
public class TLcdWFSClientTest {

  static final String APP = "http://www.example.org/app";

  @Rule
  public WFSStandInServer fBoth = new WFSStandInServer( "1.1.0", "1.0.0" );

  @Rule
  public WFSStandInServer fOnly100 = new WFSStandInServer( "1.0.0" );

  @Rule
  public WFSStandInServer fEmpty = new WFSStandInServer();

  @Test
  public void createWFSClientNegotiatesPreferredVersion() throws Exception {
    TLcdWFSClient client = TLcdWFSClient.createWFSClient( URI.create( fBoth.getURI() + "?SERVICE=WFS&map=cities" ) );

    List<TLinStandInOGCServer.ReceivedRequest> requests = fBoth.getRequests();
    assertEquals( 1, requests.size() );
    assertEquals( "WFS", requests.get( 0 ).getParameters().get( "SERVICE" ) );
    assertEquals( "GetCapabilities", requests.get( 0 ).getParameters().get( "REQUEST" ) );
    assertEquals( "1.1.0", requests.get( 0 ).getParameters().get( "VERSION" ) );
    assertNull( requests.get( 0 ).getParameters().get( "ACCEPTVERSIONS" ) );
    assertEquals( "cities", requests.get( 0 ).getParameters().get( "MAP" ) );

    TLcdWFSCapabilities capabilities = client.getCachedCapabilities();
    assertEquals( "1.1.0", capabilities.getVersion() );
    assertEquals( "Cities of the Low Countries", capabilities.getServiceIdentification().getTitle() );
    TLcdWFSFeatureType featureType = capabilities.getFeatureTypeList().getFeatureType( 0 );
    assertEquals( new QName( APP, "City" ), featureType.getName() );
    assertEquals( "urn:ogc:def:crs:EPSG::4326", featureType.getDefaultSRS() );
    assertEquals( 6.4, featureType.getWGS84BoundingBox( 0 ).getUpperCorner().getCoordinate( 0 ), 0 );
    assertEquals( fBoth.getURI() + "?", client.toString() );
  }

  @Test
  public void createWFSClientFallsBackToNextVersion() throws Exception {
    TLcdWFSClient client = TLcdWFSClient.createWFSClient( fOnly100.getURI() );

    List<TLinStandInOGCServer.ReceivedRequest> requests = fOnly100.getRequests();
    assertEquals( 2, requests.size() );
    assertEquals( "1.1.0", requests.get( 0 ).getParameters().get( "VERSION" ) );
    assertEquals( "1.0.0", requests.get( 1 ).getParameters().get( "VERSION" ) );

    TLcdWFSCapabilities capabilities = client.getCachedCapabilities();
    assertEquals( "1.0.0", capabilities.getVersion() );
    assertEquals( new QName( APP, "City" ), capabilities.getFeatureTypeList().getFeatureType( 0 ).getName() );
    assertEquals( fOnly100.getURI() + "?", capabilities.getOperationsMetadata().getOperationByName( "GetFeature" )
                                                        .getDCP( 0 ).getHTTP().getGet( 0 ).getHref() );
  }

  @Test
  public void createWFSClientWithoutCommonVersion() throws Exception {
    try {
      TLcdWFSClient.createWFSClient( fEmpty.getURI() );
      fail( "No version should be negotiated" );
    }
    catch ( TLcdOWSUnsupportedVersionException expected ) {
      assertEquals( "1.1.0", expected.getVersion() );
    }
    assertEquals( 2, fEmpty.getRequests().size() );
  }

  @Test
  public void createWFSClientFromCapabilitiesSendsNoRequest() throws Exception {
    TLcdWFSCapabilities capabilities = TLcdWFSClient.createWFSClient( fBoth.getURI() ).getCachedCapabilities();
    int sent = fBoth.getRequests().size();

    TLcdWFSClient client = TLcdWFSClient.createWFSClient( capabilities, new TLcdOWSHttpTransport() );

    assertEquals( sent, fBoth.getRequests().size() );
    assertEquals( "1.1.0", client.createGetFeatureRequest().getKVPEncoding().get( "VERSION" ) );
    assertEquals( fBoth.getURI() + "?", client.getURI().toString() );
  }
}
