/*
 * Tests WFS locking through TLcdWFSClient against two local servers run as JUnit rules, one
 * serving WFS 1.1.0 documents and one serving 1.0.0 documents. Each test creates a client from a
 * server URI, builds a LockFeature or GetFeatureWithLock request and sends it. It then checks the
 * last request the server recorded, either its XML body or its key-value parameters, and the
 * decoded response. Lock ids and feature identifiers in the responses come from the documents the
 * server returns, not from the request, so different requests can still expect "lock-17".
 */
package com.luciad.ogc.wfs.client;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.luciad.internal.stubs.ogcserver.TLinStandInOGCServer;
import com.luciad.model.ILcdModel;
import com.luciad.ogc.common.OGCSchemas;
import com.luciad.ogc.filter.model.TLcdOGCFilter;
import com.luciad.ogc.filter.model.TLcdOGCFilterFactory;
import com.luciad.ogc.filter.model.TLcdOGCPropertyName;
import com.luciad.ogc.ows.model.TLcdOWSHttpTransport;
import com.luciad.ogc.ows.model.TLcdOWSInputStream;

import org.junit.Rule;
import org.junit.Test;

import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.Collections;
import java.util.Map;
import java.util.Properties;

import javax.xml.namespace.QName;

/**
 * GetFeatureWithLock and LockFeature.
 */
public class TLcdWFSLockFeatureTest {

  /**
   * JUnit starts this server before each test and stops it after; it serves the documents copied
   * for version 1.1.0.
   */
  @Rule
  public WFSStandInServer fServer = new WFSStandInServer( "1.1.0" );

  /**
   * The second server serves the 1.0.0 documents; its requests must carry version 1.0.0 and Filter
   * 1.0 encoding.
   */
  @Rule
  public WFSStandInServer fServer100 = new WFSStandInServer( "1.0.0" );

  /**
   * The "app" prefix is what the encoder writes in typeName attributes and TYPENAME parameters,
   * e.g. "app:City".
   */
  private static final QName CITY = new QName( TLcdWFSClientTest.APP, "City", "app" );

  @Test
  public void lockFeatureReturnsLockedIds() throws Exception {
    TLcdWFSClient client = TLcdWFSClient.createWFSClient( fServer.getURI() );
    TLcdWFSLockFeatureRequest request = client.createLockFeatureRequest();
    request.setExpiry( 5 );
    request.setLockAction( TLcdWFSLockFeatureRequest.LockAction.SOME );
    // Locks the City features whose app:name equals "Brussels"; the handle "lock-cities" is
    // written on the Lock element.
    request.addFeatures( CITY, new TLcdOGCFilter( TLcdOGCFilterFactory.eq( new TLcdOGCPropertyName( new QName( TLcdWFSClientTest.APP, "name", "app" ) ), "Brussels" ) ), "lock-cities" );

    TLcdWFSLockFeatureResponse response = client.lockFeature( request );

    TLinStandInOGCServer.ReceivedRequest sent = fServer.getLastRequest();
    assertEquals( "POST", sent.getMethod() );
    String body = sent.getBody();
    // Matching on ":LockFeature " rather than a full tag keeps the check independent of the prefix
    // the encoder picks for the WFS namespace.
    assertTrue( body, body.contains( ":LockFeature " ) && body.contains( "version=\"1.1.0\"" ) );
    assertTrue( body, body.contains( "expiry=\"5\"" ) && body.contains( "lockAction=\"SOME\"" ) );
    assertTrue( body, body.contains( ":Lock typeName=\"app:City\" handle=\"lock-cities\"" ) );
    // The app namespace must be declared because both the typeName and the filter's property name
    // use the app prefix.
    assertTrue( body, body.contains( "xmlns:app=\"http://www.example.org/app\"" ) );
    assertTrue( body, body.contains( "<ogc:PropertyIsEqualTo" ) && body.contains( "<ogc:Literal>Brussels</ogc:Literal>" ) );

    // The response splits identifiers into locked and not-locked lists; here one of each is
    // decoded.
    assertEquals( "lock-17", response.getLockId() );
    assertEquals( Collections.singletonList( "City.1" ), response.getFeatureIdentifiersLocked() );
    assertEquals( Collections.singletonList( "City.2" ), response.getFeatureIdentifiersNotLocked() );
  }

  @Test
  public void lockFeatureDecodesWFS100Response() throws Exception {
    TLcdWFSClient client = TLcdWFSClient.createWFSClient( fServer100.getURI() );
    TLcdWFSLockFeatureRequest request = client.createLockFeatureRequest();
    // With neither a filter nor a handle, the request must still be encodable and sent.
    request.addFeatures( CITY, null, null );

    TLcdWFSLockFeatureResponse response = client.lockFeature( request );

    assertTrue( fServer100.getLastRequest().getBody().contains( "version=\"1.0.0\"" ) );
    assertEquals( "lock-17", response.getLockId() );
    assertEquals( Arrays.asList( "City.1" ), response.getFeatureIdentifiersLocked() );
  }

  @Test
  public void locksOfWFS100HaveFilter10() throws Exception {
    TLcdWFSClient client = TLcdWFSClient.createWFSClient( fServer100.getURI() );
    TLcdWFSLockFeatureRequest request = client.createLockFeatureRequest();
    // Two Lock elements for the same type: one selects by feature id, the other by a property
    // comparison.
    request.addFeatures( CITY, new TLcdOGCFilter( new String[]{ "City.1" } ), "lock-1" );
    request.addFeatures( CITY, new TLcdOGCFilter( TLcdOGCFilterFactory.eq( TLcdWFSGetFeatureTest.property( "name" ), "Amsterdam" ) ), "lock-2" );
    TLcdWFSLockFeatureResponse response = client.lockFeature( request );

    String body = fServer100.getLastRequest().getBody();
    // In the 1.0.0 encoding a feature id filter is written as ogc:FeatureId with a fid attribute.
    assertTrue( body, body.contains( "<ogc:FeatureId fid=\"City.1\"/>" ) );
    // The whole LockFeature body must validate against the WFS 1.0.0 schema file named here.
    OGCSchemas.validate( body, "wfs/1.0.0/WFS-transaction.xsd" );
    assertEquals( "lock-17", response.getLockId() );
    assertEquals( Collections.singletonList( "City.2" ), response.getFeatureIdentifiersNotLocked() );

    TLcdWFSGetFeatureWithLockRequest withLock = client.createGetFeatureWithLockRequest();
    withLock.setTypeName( CITY );
    withLock.setOGCFilter( new TLcdOGCFilter( new String[]{ "City.1", "City.2" } ) );
    try ( TLcdOWSInputStream in = client.getFeatureWithLock( withLock ) ) {
      // "GML2" is passed explicitly because the 1.0.0 server's GetFeatureWithLock document is
      // decoded as GML 2.
      ILcdModel model = new TLcdWFSModelDecoderDecorator().decodeModel( "GML2", in.getMimeType(), in, "cities.gml", new Properties() );
      // Both requested ids, City.1 and City.2, are expected as model elements.
      assertEquals( 2, Collections.list( model.elements() ).size() );
    }
    // This GetFeatureWithLock went as key-value parameters, so its filter arrives as the FILTER
    // parameter and must validate against the Filter 1.0 schema.
    OGCSchemas.validate( fServer100.getLastRequest().getParameters().get( "FILTER" ), "filter/1.0.0/filter.xsd" );
  }

  @Test
  public void getFeatureWithLockSendsExpiryAndLockAction() throws Exception {
    TLcdWFSClient client = TLcdWFSClient.createWFSClient( fServer.getURI() );
    TLcdWFSGetFeatureWithLockRequest request = client.createGetFeatureWithLockRequest();
    request.setTypeName( CITY );
    request.setExpiry( 10 );
    request.setLockAction( TLcdWFSLockFeatureRequest.LockAction.ALL );

    String features;
    try ( TLcdOWSInputStream in = client.getFeatureWithLock( request ) ) {
      features = new String( in.readAllBytes(), StandardCharsets.UTF_8 );
    }

    Map<String, String> parameters = fServer.getLastRequest().getParameters();
    // Key-value parameter names arrive upper-case; expiry 10 is sent as the string "10".
    assertEquals( "GetFeatureWithLock", parameters.get( "REQUEST" ) );
    assertEquals( "app:City", parameters.get( "TYPENAME" ) );
    assertEquals( "10", parameters.get( "EXPIRY" ) );
    assertEquals( "ALL", parameters.get( "LOCKACTION" ) );
    // "lock-18" comes from the server's GetFeatureWithLock document, so the stream's bytes are
    // that document.
    assertTrue( features.contains( "lockId=\"lock-18\"" ) );
  }

  @Test
  public void getFeatureWithLockWithoutLockActionIsPosted() throws Exception {
    // A second client is built from the first client's cached capabilities with its own HTTP
    // transport; no lock action is set below.
    TLcdWFSClient client = TLcdWFSClient.createWFSClient( TLcdWFSClient.createWFSClient( fServer.getURI() ).getCachedCapabilities(), new TLcdOWSHttpTransport( true ) );
    TLcdWFSGetFeatureWithLockRequest request = client.createGetFeatureWithLockRequest();
    request.setTypeName( CITY );
    request.setExpiry( 10 );

    try ( TLcdOWSInputStream in = client.getFeatureWithLock( request ) ) {
      in.readAllBytes();
    }

    String body = fServer.getLastRequest().getBody();
    // The request must arrive with an XML GetFeatureWithLock body that still carries the expiry.
    assertTrue( body, body.contains( ":GetFeatureWithLock " ) && body.contains( "expiry=\"10\"" ) );
  }
}
