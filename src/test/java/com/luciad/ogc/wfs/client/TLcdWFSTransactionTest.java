/*
 * Tests WFS Transaction through TLcdWFSClient against a 1.1.0 and a 1.0.0 server. A request
 * collects insert, update and delete actions, each with an optional handle, plus a lock id and
 * release action. The client posts it as XML and decodes the server's TransactionResponse into
 * totals, insert results and failed actions. Updated properties are TLcdDataProperty objects from
 * a small model built in the app namespace, so they encode as "app:population". Checks cover body
 * substrings, schema validation of 1.0.0 bodies and the decoded values.
 */
package com.luciad.ogc.wfs.client;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.luciad.datamodel.ILcdDataObject;
import com.luciad.datamodel.TLcdCoreDataTypes;
import com.luciad.datamodel.TLcdDataModelBuilder;
import com.luciad.datamodel.TLcdDataProperty;
import com.luciad.datamodel.TLcdDataType;
import com.luciad.model.ILcdModel;
import com.luciad.ogc.common.OGCSchemas;
import com.luciad.ogc.filter.model.TLcdOGCFilter;
import com.luciad.ogc.filter.model.TLcdOGCFilterFactory;
import com.luciad.ogc.filter.model.TLcdOGCLiteral;
import com.luciad.ogc.ows.model.TLcdOWSException;

import org.junit.Rule;
import org.junit.Test;

import java.util.Collections;
import java.util.List;
import java.util.Properties;

import javax.xml.namespace.QName;

/**
 * Transaction.
 */
public class TLcdWFSTransactionTest {

  /**
   * JUnit starts this server before each test and stops it after; it serves the 1.1.0 documents.
   */
  @Rule
  public WFSStandInServer fServer = new WFSStandInServer( "1.1.0" );

  @Rule
  public WFSStandInServer fServer100 = new WFSStandInServer( "1.0.0" );

  /**
   * The prefix "app" is the one expected in typeName attributes such as "app:City".
   */
  private static final QName CITY = new QName( TLcdWFSClientTest.APP, "City", "app" );

  @Test
  public void transactionReturnsSummaryAndResults() throws Exception {
    // The model exists only to obtain a population property of long type in the app namespace for
    // the update action.
    TLcdDataModelBuilder builder = new TLcdDataModelBuilder( TLcdWFSClientTest.APP );
    builder.typeBuilder( "CityType" ).addProperty( "population", TLcdCoreDataTypes.LONG_TYPE );
    TLcdDataType cityType = builder.createDataModel().getDeclaredType( "CityType" );

    // a feature decoded from a GetFeature response, inserted again
    ILcdModel features = new TLcdWFSModelDecoderDecorator().decodeModel(
        "GML3", "text/xml", getClass().getResourceAsStream( WFSStandInServer.DATA + "1.1.0/GetFeature_app_City.xml" ), "cities.gml", new Properties() );
    // The decoder yields data objects; the first one carries id City.1, name Brussels and a point
    // at 4.35 50.85, all checked in the encoded Insert.
    ILcdDataObject brussels = (ILcdDataObject) features.elements().nextElement();

    TLcdWFSClient client = TLcdWFSClient.createWFSClient( fServer.getURI() );
    TLcdWFSTransactionRequest request = client.createTransactionRequest();
    // The handle "insert-1" is echoed back as the handle of the first insert result.
    request.insertFeatures( Collections.singletonList( brussels ), "insert-1" );
    // The lock id is written as a LockId element so the server may change locked features.
    request.setLockId( "lock-17" );
    request.setReleaseAction( TLcdWFSTransactionRequest.ReleaseAction.SOME );
    request.updateFeatures( CITY, new TLcdOGCFilter( new String[]{ "City.1" } ), "update-2" );
    // The property path is a one-element list; 1300000L is written as Value 1300000.
    request.addPropertyToUpdate( Collections.singletonList( cityType.getProperty( "population" ) ), 1300000L );
    // A delete with a null filter still encodes a Delete element for the type.
    request.deleteFeatures( CITY, null, "delete-1" );

    TLcdWFSTransactionResponse response = client.transaction( request );

    String body = fServer.getLastRequest().getBody();
    assertEquals( "POST", fServer.getLastRequest().getMethod() );
    assertTrue( body, body.contains( ":Transaction " ) && body.contains( "releaseAction=\"SOME\"" ) );
    assertTrue( body, body.contains( ":LockId>lock-17</" ) );
    assertTrue( body, body.contains( ":Insert handle=\"insert-1\"><app:City gml:id=\"City.1\"><app:name>Brussels</app:name>" ) );
    assertTrue( body, body.contains( "<app:location><gml:Point><gml:pos>4.35 50.85</gml:pos></gml:Point></app:location>" ) );
    assertTrue( body, body.contains( ":Update typeName=\"app:City\" handle=\"update-2\">" ) );
    assertTrue( body, body.contains( ":Name>app:population</" ) && body.contains( ":Value>1300000</" ) );
    // In 1.1.0 the id filter of the update is written as GmlObjectId with gml:id rather than
    // FeatureId.
    assertTrue( body, body.contains( "GmlObjectId gml:id=\"City.1\"" ) );
    assertTrue( body, body.contains( ":Delete typeName=\"app:City\" handle=\"delete-1\">" ) );

    assertEquals( 1, response.getTotalInserted() );
    // The total is 2 although the request has one update: totals are read from the response, not
    // counted from the request.
    assertEquals( 2, response.getTotalUpdated() );
    assertEquals( 1, response.getTotalDeleted() );
    assertEquals( "insert-1", response.getInsertResults().get( 0 ).getHandle() );
    assertEquals( Collections.singletonList( "City.3" ), response.getInsertResults().get( 0 ).getFeatureIdentifiers() );
    // Each failed action is decoded as a TLcdOWSException whose locator is the handle of that
    // action, here "update-2".
    List<TLcdOWSException> failed = response.getFailedActions();
    assertEquals( 1, failed.size() );
    assertEquals( "update-2", failed.get( 0 ).getLocator() );
    assertEquals( "InvalidParameterValue", failed.get( 0 ).getExceptionCode() );
    assertEquals( "population must be positive", failed.get( 0 ).getExceptionText( 0 ) );
  }

  @Test
  public void transactionDecodesWFS100Response() throws Exception {
    TLcdWFSClient client = TLcdWFSClient.createWFSClient( fServer100.getURI() );
    TLcdWFSTransactionRequest request = client.createTransactionRequest();
    // Only a delete is sent, yet an insert result is expected: the 1.0.0 response is decoded
    // independently of the request.
    request.deleteFeatures( CITY, null, null );

    TLcdWFSTransactionResponse response = client.transaction( request );

    assertTrue( fServer100.getLastRequest().getBody().contains( "version=\"1.0.0\"" ) );
    assertEquals( 1, response.getTotalInserted() );
    assertEquals( Collections.singletonList( "City.3" ), response.getInsertResults().get( 0 ).getFeatureIdentifiers() );
    // The 1.0.0 response reports no failures, so the list is empty rather than null.
    assertTrue( response.getFailedActions().isEmpty() );
  }

  @Test
  public void filtersOfWFS100TransactionAreFilter10() throws Exception {
    TLcdDataModelBuilder builder = new TLcdDataModelBuilder( TLcdWFSClientTest.APP );
    builder.typeBuilder( "CityType" ).addProperty( "population", TLcdCoreDataTypes.LONG_TYPE );
    TLcdDataProperty population = builder.createDataModel().getDeclaredType( "CityType" ).getProperty( "population" );

    TLcdWFSClient client = TLcdWFSClient.createWFSClient( fServer100.getURI() );
    TLcdWFSTransactionRequest request = client.createTransactionRequest();
    // The update selects by feature id, and the delete uses a comparison on population below
    // literal 1000, covering both filter kinds in 1.0.0.
    request.updateFeatures( CITY, new TLcdOGCFilter( new String[]{ "City.1" } ), "update-1" );
    request.addPropertyToUpdate( Collections.singletonList( population ), 1300000L );
    request.deleteFeatures( CITY, new TLcdOGCFilter( TLcdOGCFilterFactory.lt( TLcdWFSGetFeatureTest.property( "population" ), new TLcdOGCLiteral( 1000 ) ) ), "delete-1" );
    TLcdWFSTransactionResponse response = client.transaction( request );

    String body = fServer100.getLastRequest().getBody();
    // Filter 1.0 writes ids as ogc:FeatureId fid and the comparison as ogc:PropertyIsLessThan.
    assertTrue( body, body.contains( "<ogc:FeatureId fid=\"City.1\"/>" ) && body.contains( "<ogc:PropertyIsLessThan>" ) );
    // The whole 1.0.0 Transaction body must validate against the WFS 1.0.0 transaction schema.
    OGCSchemas.validate( body, "wfs/1.0.0/WFS-transaction.xsd" );
    assertEquals( Collections.singletonList( "City.3" ), response.getInsertResults().get( 0 ).getFeatureIdentifiers() );
    assertTrue( response.getFailedActions().isEmpty() );
  }
}
