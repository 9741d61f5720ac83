package com.luciad.ogc.wfs.client;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.luciad.internal.stubs.ogcserver.TLinStandInOGCServer;
import com.luciad.ogc.wfs.common.model.TLcdWFSCapabilities;

import org.junit.Rule;
import org.junit.Test;

import java.util.Map;

/**
 * Reading capabilities without a client.
 */
public class TLcdWFSCapabilitiesDecoderTest {

  @Rule
  public WFSStandInServer fServer = new WFSStandInServer();

  @Test
  public void decodeCapabilitiesDetectsVersion() throws Exception {
    // a server whose capabilities do not depend on a version
    fServer.copy( "1.0.0/GetCapabilities.xml", "GetCapabilities.xml" );

    TLcdWFSCapabilitiesDecoder decoder = new TLcdWFSCapabilitiesDecoder();
    decoder.setRequestProperty( "Accept", "text/xml" );
    TLcdWFSCapabilities capabilities = decoder.decodeCapabilities( fServer.getURI() + "?map=cities" );

    Map<String, String> parameters = fServer.getLastRequest().getParameters();
    assertEquals( "WFS", parameters.get( "SERVICE" ) );
    assertEquals( "GetCapabilities", parameters.get( "REQUEST" ) );
    assertEquals( "cities", parameters.get( "MAP" ) );
    assertNull( parameters.get( "VERSION" ) );
    assertEquals( "1.0.0", capabilities.getVersion() );
    assertEquals( "Cities", capabilities.getFeatureTypeList().getFeatureType( 0 ).getTitle() );
    assertEquals( 6, capabilities.getOperationsMetadata().getOperationCount() );
  }
}
