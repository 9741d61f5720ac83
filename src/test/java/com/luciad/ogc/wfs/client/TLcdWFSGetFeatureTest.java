package com.luciad.ogc.wfs.client;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.luciad.datamodel.ILcdDataObject;
import com.luciad.datamodel.TLcdDataModel;
import com.luciad.format.gml31.model.TLcdGML31DataTypes;
import com.luciad.format.gml32.model.TLcdGML32DataTypes;
import com.luciad.format.xml.bind.schema.dataobject.TLcdXMLDataModelBuilder;
import com.luciad.model.ILcdModel;
import com.luciad.ogc.common.OGCSchemas;
import com.luciad.ogc.filter.model.TLcdOGCBBoxOperator;
import com.luciad.ogc.filter.model.TLcdOGCFilter;
import com.luciad.ogc.filter.model.TLcdOGCFilterFactory;
import com.luciad.ogc.filter.model.TLcdOGCLiteral;
import com.luciad.ogc.filter.model.TLcdOGCPropertyName;
import com.luciad.ogc.ows.model.TLcdOWSInputStream;
import com.luciad.ogc.ows.model.TLcdOWSServerException;
import com.luciad.reference.ILcdGeodeticReference;
import com.luciad.reference.TLcdGeodeticReference;
import com.luciad.shape.ILcdPoint;
import com.luciad.shape.ILcdPolygon;
import com.luciad.shape.ILcdShapeList;
import com.luciad.shape.shape2D.TLcdLonLatBounds;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.InputStream;
import java.net.URI;
import java.net.URLConnection;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.Map;
import java.util.Properties;

import javax.xml.namespace.QName;

/**
 * GetFeature and decoding the response into a model.
 */
public class TLcdWFSGetFeatureTest {

  @Rule
  public WFSStandInServer fServer = new WFSStandInServer( "1.1.0" );

  @Rule
  public WFSStandInServer fServer100 = new WFSStandInServer( "1.0.0" );

  @Rule
  public TemporaryFolder fFolder = new TemporaryFolder();

  private static final QName CITY = new QName( TLcdWFSClientTest.APP, "City", "app" );

  @Test
  public void getFeatureDecodesModel() throws Exception {
    TLcdWFSClient client = TLcdWFSClient.createWFSClient( fServer.getURI() );
    TLcdWFSGetFeatureRequest request = client.createGetFeatureRequest();
    request.setTypeName( CITY );
    request.setMaxFeatures( 10 );
    request.setBoundingBox( 2, 7, 49, 54 );

    ILcdModel model;
    try ( TLcdOWSInputStream in = client.getFeature( request ) ) {
      model = new TLcdWFSModelDecoderDecorator().decodeModel( "text/xml; subtype=gml/3.1.1", in.getMimeType(), in, "cities.gml", new Properties() );
    }

    Map<String, String> parameters = fServer.getLastRequest().getParameters();
    assertEquals( "GetFeature", parameters.get( "REQUEST" ) );
    assertEquals( "app:City", parameters.get( "TYPENAME" ) );
    assertEquals( "10", parameters.get( "MAXFEATURES" ) );
    assertEquals( "2.0,49.0,7.0,54.0", parameters.get( "BBOX" ) );
    assertEquals( "xmlns(app=http://www.example.org/app)", parameters.get( "NAMESPACE" ) );

    assertCities( model );
  }

  @Test
  public void getFeatureDecodesGML2() throws Exception {
    TLcdWFSClient client = TLcdWFSClient.createWFSClient( fServer100.getURI() );
    TLcdWFSGetFeatureRequest request = client.createGetFeatureRequest();
    request.setTypeName( CITY );

    ILcdModel model;
    try ( TLcdOWSInputStream in = client.getFeature( request ) ) {
      model = new TLcdWFSModelDecoderDecorator().decodeModel( "GML2", in.getMimeType(), in, "cities.gml", new Properties() );
    }

    assertEquals( "1.0.0", fServer100.getLastRequest().getParameters().get( "VERSION" ) );
    assertCities( model );
  }

  @Test
  public void legacyXMLFrameworkDecodesModel() throws Exception {
    TLcdWFSClient client = TLcdWFSClient.createWFSClient( fServer.getURI() );
    TLcdWFSGetFeatureRequest request = client.createGetFeatureRequest();
    request.setTypeName( CITY );
    TLcdWFSModelDecoderDecorator decoder = new TLcdWFSModelDecoderDecorator();
    decoder.setUseLegacyXMLFramework( true );

    ILcdModel model;
    try ( TLcdOWSInputStream in = client.getFeature( request ) ) {
      model = decoder.decodeModel( "GML3", in.getMimeType(), in, "cities.gml", new Properties() );
    }

    assertCities( model );
  }

  @Test
  public void legacyXMLFrameworkDecodesExceptionReportWithoutNamespace() throws Exception {
    TLcdWFSModelDecoderDecorator decoder = new TLcdWFSModelDecoderDecorator();
    decoder.setUseLegacyXMLFramework( true );
    String report = "<ServiceExceptionReport version=\"1.2.0\"><ServiceException code=\"InvalidParameterValue\">Unknown type</ServiceException></ServiceExceptionReport>";
    try {
      decoder.decodeModel( "GML2", "application/vnd.ogc.se_xml", new ByteArrayInputStream( report.getBytes( StandardCharsets.UTF_8 ) ), "report.xml", new Properties() );
      fail( "The exception report should be thrown" );
    }
    catch ( TLcdOWSServerException expected ) {
      assertEquals( "InvalidParameterValue", expected.getExceptionReport().getException( 0 ).getExceptionCode() );
    }
  }

  /**
   * The features of aType, decoded into the data model that is built from the DescribeFeatureType
   * schema of aType (on GML 3.1); aDataModel receives that data model.
   */
  private ILcdModel decodeWithSchema( QName aType, TLcdDataModel[] aDataModel ) throws Exception {
    TLcdWFSClient client = TLcdWFSClient.createWFSClient( fServer.getURI() );
    TLcdWFSDescribeFeatureTypeRequest describe = client.createDescribeFeatureTypeRequest();
    describe.setTypeName( aType );
    File schema = fFolder.newFile( aType.getLocalPart() + ".xsd" );
    try ( TLcdOWSInputStream in = client.describeFeatureType( describe ) ) {
      Files.copy( in, schema.toPath(), StandardCopyOption.REPLACE_EXISTING );
    }
    aDataModel[0] = new TLcdXMLDataModelBuilder( TLcdGML31DataTypes.getDataModel() ).createDataModel( null, schema.toURI().toString() );

    TLcdWFSGetFeatureRequest request = client.createGetFeatureRequest();
    request.setTypeName( aType );
    try ( TLcdOWSInputStream in = client.getFeature( request ) ) {
      return new TLcdWFSModelDecoderDecorator( aDataModel[0] ).decodeModel( "GML3", in.getMimeType(), in, aType.getLocalPart() + ".gml", new Properties() );
    }
  }

  @Test
  public void customDataModelDecodesModel() throws Exception {
    TLcdDataModel[] dataModels = new TLcdDataModel[1];
    ILcdModel model = decodeWithSchema( CITY, dataModels );
    assertCitiesOfDataModel( model, dataModels[0] );
    assertTrue( model.getModelReference() instanceof ILcdGeodeticReference );
  }

  /** The two cities, as data objects of the CityType of aDataModel. */
  private static void assertCitiesOfDataModel( ILcdModel aModel, TLcdDataModel aDataModel ) {
    java.util.List<Object> features = java.util.Collections.list( aModel.elements() );
    assertEquals( 2, features.size() );
    ILcdDataObject brussels = (ILcdDataObject) features.get( 0 );
    assertSame( aDataModel.getDeclaredType( "CityType" ), brussels.getDataType() );
    assertEquals( "City.1", brussels.getValue( "id" ) );
    assertEquals( "Brussels", brussels.getValue( "name" ) );
    assertEquals( 1218000, brussels.getValue( "population" ) );
    ILcdPoint location = (ILcdPoint) brussels.getValue( "location" );
    assertEquals( 4.35, location.getX(), 1e-9 );
    assertEquals( 50.85, location.getY(), 1e-9 );
    assertEquals( "Amsterdam", ( (ILcdDataObject) features.get( 1 ) ).getValue( "name" ) );
  }

  @Test
  public void customDataModelDecodesWFS20Model() throws Exception {
    fServer.copy( "2.0.0/DescribeFeatureType_app_City.xsd", "2.0.0/DescribeFeatureType_app_City.xsd" );
    fServer.copy( "2.0.0/GetFeature_app_City.xml", "2.0.0/GetFeature_app_City.xml" );
    // the KVP requests of a WFS 2.0 client (TLcdWFSClient reads its versions once, at class load): the GML 3.2
    // schema, then a wfs:FeatureCollection with wfs:member elements
    String schema = fServer.getURI() + "?SERVICE=WFS&VERSION=2.0.0&REQUEST=DescribeFeatureType&TYPENAMES=app:City";
    TLcdDataModel dataModel = new TLcdXMLDataModelBuilder( TLcdGML32DataTypes.getDataModel() ).createDataModel( null, schema );

    ILcdModel model;
    URLConnection connection = URI.create( fServer.getURI() + "?SERVICE=WFS&VERSION=2.0.0&REQUEST=GetFeature&TYPENAMES=app:City" ).toURL().openConnection();
    try ( InputStream in = connection.getInputStream() ) {
      model = new TLcdWFSModelDecoderDecorator( dataModel ).decodeModel( "application/gml+xml; version=3.2", connection.getContentType(), in, "cities.gml", new Properties() );
    }
    assertCitiesOfDataModel( model, dataModel );
  }

  @Test
  public void getFeatureDecodesGML32() throws Exception {
    fServer.copy( "2.0.0/GetFeature_app_City.xml", "2.0.0/GetFeature_app_City.xml" );
    ILcdModel model;
    URLConnection connection = URI.create( fServer.getURI() + "?SERVICE=WFS&VERSION=2.0.0&REQUEST=GetFeature&TYPENAMES=app:City" ).toURL().openConnection();
    try ( InputStream in = connection.getInputStream() ) {
      model = new TLcdWFSModelDecoderDecorator().decodeModel( "text/xml; subtype=gml/3.2", connection.getContentType(), in, "cities.gml", new Properties() );
    }

    // the gml:id and the geometries are those of the GML 3.2 namespace
    assertCities( model );
    ILcdDataObject brussels = (ILcdDataObject) model.elements().nextElement();
    assertTrue( brussels.getDataType().getDataModel().getDependencies().contains( TLcdGML32DataTypes.getDataModel() ) );
  }

  @Test
  public void customDataModelDecodesMultiSurface() throws Exception {
    fServer.copy( "1.1.0/DescribeFeatureType_app_Region.xsd", "1.1.0/DescribeFeatureType_app_Region.xsd" );
    fServer.copy( "1.1.0/GetFeature_app_Region.xml", "1.1.0/GetFeature_app_Region.xml" );
    ILcdModel model = decodeWithSchema( new QName( TLcdWFSClientTest.APP, "Region", "app" ), new TLcdDataModel[1] );

    ILcdDataObject lowCountries = (ILcdDataObject) model.elements().nextElement();
    assertEquals( "Low Countries", lowCountries.getValue( "name" ) );
    // the members of the multi surface, with the lat/lon axis order of the srsName turned into lon/lat
    ILcdShapeList surfaces = (ILcdShapeList) lowCountries.getValue( "the_geom" );
    assertEquals( 2, surfaces.getShapeCount() );
    ILcdPolygon first = (ILcdPolygon) surfaces.getShape( 0 );
    assertEquals( 4, first.getPointCount() );
    assertEquals( 3.0, first.getPoint( 0 ).getX(), 1e-9 );
    assertEquals( 50.0, first.getPoint( 0 ).getY(), 1e-9 );
    assertEquals( 6.0, surfaces.getShape( 1 ).getBounds().getMaxX(), 1e-9 );
  }

  @Test
  public void filterReplacesBoundingBox() throws Exception {
    TLcdWFSClient client = TLcdWFSClient.createWFSClient( fServer.getURI() );
    TLcdWFSGetFeatureRequest request = client.createGetFeatureRequest();
    request.setTypeName( CITY );
    request.setBoundingBox( 2, 7, 49, 54 );
    request.setOGCFilter( new TLcdOGCFilter( TLcdOGCFilterFactory.gt( new TLcdOGCPropertyName( new QName( TLcdWFSClientTest.APP, "population", "app" ) ), new TLcdOGCLiteral( 1000000 ) ) ) );
    client.getFeature( request ).close();

    Map<String, String> parameters = fServer.getLastRequest().getParameters();
    assertNull( parameters.get( "BBOX" ) );
    String filter = parameters.get( "FILTER" );
    assertTrue( filter, filter.startsWith( "<ogc:Filter " ) && filter.contains( "<ogc:PropertyIsGreaterThan" ) );
    assertTrue( filter, filter.contains( ":population</ogc:PropertyName><ogc:Literal>1000000</ogc:Literal>" ) );
  }

  @Test
  public void filtersOfWFS100AreFilter10() throws Exception {
    TLcdWFSClient client = TLcdWFSClient.createWFSClient( fServer100.getURI() );
    TLcdOGCFilter condition = new TLcdOGCFilter( TLcdOGCFilterFactory.and(
        TLcdOGCFilterFactory.gt( property( "population" ), new TLcdOGCLiteral( 900000 ) ),
        TLcdOGCFilterFactory.like( property( "name" ), "*m*" ),
        new TLcdOGCBBoxOperator( property( "location" ), new TLcdLonLatBounds( 2.5, 49.5, 3.9, 4.1 ), new TLcdGeodeticReference() ) ) );
    for ( TLcdOGCFilter filter : new TLcdOGCFilter[]{ condition, new TLcdOGCFilter( new String[]{ "City.1", "City.2" } ) } ) {
      TLcdWFSGetFeatureRequest request = client.createGetFeatureRequest();
      request.setTypeName( CITY );
      request.setOGCFilter( filter );
      try ( TLcdOWSInputStream in = client.getFeature( request ) ) {
        assertCities( new TLcdWFSModelDecoderDecorator().decodeModel( "GML2", in.getMimeType(), in, "cities.gml", new Properties() ) );
      }
      // no matchCase, no gml:id, GML 2 geometries
      String sent = fServer100.getLastRequest().getParameters().get( "FILTER" );
      assertTrue( sent, sent.contains( "http://schemas.opengis.net/filter/1.0.0/filter.xsd" ) );
      OGCSchemas.validate( sent, "filter/1.0.0/filter.xsd" );
    }
    assertTrue( fServer100.getLastRequest().getParameters().get( "FILTER" ).contains( "<ogc:FeatureId fid=\"City.2\"/>" ) );
  }

  static TLcdOGCPropertyName property( String aName ) {
    return new TLcdOGCPropertyName( new QName( TLcdWFSClientTest.APP, aName, "app" ) );
  }

  private static void assertCities( ILcdModel aModel ) {
    java.util.List<Object> features = java.util.Collections.list( aModel.elements() );
    assertEquals( 2, features.size() );
    ILcdDataObject brussels = (ILcdDataObject) features.get( 0 );
    assertEquals( "CityType", brussels.getDataType().getName() );
    assertEquals( "City.1", brussels.getValue( "id" ) );
    assertEquals( "Brussels", brussels.getValue( "name" ) );
    assertEquals( 1218000L, brussels.getValue( "population" ) );
    ILcdPoint location = (ILcdPoint) brussels.getValue( "location" );
    assertEquals( 4.35, location.getX(), 1e-9 );
    assertEquals( 50.85, location.getY(), 1e-9 );
    assertEquals( "Amsterdam", ( (ILcdDataObject) features.get( 1 ) ).getValue( "name" ) );
  }

  @Test
  public void exceptionReportBecomesServerException() throws Exception {
    TLcdWFSClient client = TLcdWFSClient.createWFSClient( fServer.getURI() );
    TLcdWFSGetFeatureRequest request = client.createGetFeatureRequest();
    // the server answers with an exception report typed application/vnd.ogc.se_xml
    request.setTypeName( new QName( TLcdWFSClientTest.APP, "Town", "app" ) );
    try {
      client.getFeature( request );
      fail( "The exception report should be thrown" );
    }
    catch ( TLcdOWSServerException expected ) {
      assertEquals( "InvalidParameterValue", expected.getExceptionReport().getException( 0 ).getExceptionCode() );
      assertEquals( "typeName", expected.getExceptionReport().getException( 0 ).getLocator() );
    }
  }

  @Test
  public void decodeModelRejectsExceptionReport() throws Exception {
    TLcdWFSClient client = TLcdWFSClient.createWFSClient( fServer.getURI() );
    TLcdWFSGetFeatureRequest request = client.createGetFeatureRequest();
    // no document for this type: the server answers with an OWS exception report typed text/xml
    request.setTypeName( new QName( TLcdWFSClientTest.APP, "Village", "app" ) );
    try ( TLcdOWSInputStream in = client.getFeature( request ) ) {
      new TLcdWFSModelDecoderDecorator().decodeModel( "GML3", in.getMimeType(), in, "villages.gml", new Properties() );
      fail( "The exception report should be thrown" );
    }
    catch ( TLcdOWSServerException expected ) {
      assertEquals( "InvalidParameterValue", expected.getExceptionReport().getException( 0 ).getExceptionCode() );
    }
  }
}
