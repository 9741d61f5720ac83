package com.luciad.ogc.wfs.client;

import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.luciad.util.TLcdLicenseError;

import org.junit.Rule;
import org.junit.Test;

import javax.xml.namespace.QName;

/**
 * The proxy model factory builds the client and then meets the licence check of the proxy model.
 */
public class TLcdWFSProxyModelFactoryTest {

  @Rule
  public WFSStandInServer fServer = new WFSStandInServer( "1.1.0" );

  @Test
  public void createProxyModelMeetsLicenceCheck() throws Exception {
    TLcdWFSClient client = TLcdWFSClient.createWFSClient( fServer.getURI() );
    TLcdWFSProxyModelFactory factory = new TLcdWFSProxyModelFactory();
    factory.setRequestProperty( "Accept", "text/xml" );
    try {
      factory.createProxyModel( client.getCachedCapabilities(), new QName( TLcdWFSClientTest.APP, "City" ) );
      fail( "The proxy model is licence-guarded" );
    }
    catch ( TLcdLicenseError expected ) {
      // thrown by the static licence check of TLcdWFSProxyModel
      assertTrue( expected.getStackTrace()[1].getClassName().endsWith( "TLcdWFSProxyModel" ) );
    }
  }
}
