package com.luciad.ogc.wfs.client;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.luciad.ogc.ows.model.TLcdOWSInputStream;

import org.junit.Rule;
import org.junit.Test;

import java.nio.charset.StandardCharsets;
import java.util.Map;

import javax.xml.namespace.QName;

/**
 * DescribeFeatureType.
 */
public class TLcdWFSDescribeFeatureTypeTest {

  @Rule
  public WFSStandInServer fServer = new WFSStandInServer( "1.1.0" );

  @Test
  public void describeFeatureTypeReturnsSchema() throws Exception {
    TLcdWFSClient client = TLcdWFSClient.createWFSClient( fServer.getURI() );
    TLcdWFSDescribeFeatureTypeRequest request = client.createDescribeFeatureTypeRequest();
    request.setTypeName( new QName( TLcdWFSClientTest.APP, "City", "app" ) );
    request.setOutputFormat( "text/xml; subtype=gml/3.1.1" );

    String schema;
    try ( TLcdOWSInputStream in = client.describeFeatureType( request ) ) {
      schema = new String( in.readAllBytes(), StandardCharsets.UTF_8 );
    }

    Map<String, String> parameters = fServer.getLastRequest().getParameters();
    assertEquals( "DescribeFeatureType", parameters.get( "REQUEST" ) );
    assertEquals( "1.1.0", parameters.get( "VERSION" ) );
    assertEquals( "app:City", parameters.get( "TYPENAME" ) );
    assertEquals( "xmlns(app=http://www.example.org/app)", parameters.get( "NAMESPACE" ) );
    assertEquals( "text/xml; subtype=gml/3.1.1", parameters.get( "OUTPUTFORMAT" ) );
    assertTrue( schema, schema.contains( "<xsd:complexType name=\"CityType\">" ) );
  }
}
