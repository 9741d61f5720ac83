/*
 * Sends GetFeature requests for the seven sample cities through WfsServerFixture, as key/value GET
 * requests and as XML POST bodies, and checks the responses by substring. The tests cover sorting
 * and limits, feature ids, bounding boxes, hit counts, filters in filter 1.1 and 2.0 encodings,
 * property selection, GML 2, 3.1.1 and 3.2 output, and exception reports for bad requests. Each
 * test builds a fresh fixture, and those that use WFS 2.0.0 first add it to the supported
 * versions.
 */
package com.luciad.ogc.wfs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.luciad.ogc.common.ServletMocks;

import org.junit.Test;

/**
 * GetFeature on the sample cities: maximum count and sort order, feature ids, hits, and the
 * GML 2 / 3.1.1 / 3.2 outputs; KVP and XML requests.
 */
public class TLcdWFSGetFeatureRequestHandlerTest {

  @Test
  public void sortedAndLimitedInGML31() throws Exception {
    WfsServerFixture wfs = new WfsServerFixture();
    ServletMocks.Response response = wfs.get("SERVICE", "WFS", "REQUEST", "GetFeature", "VERSION", "1.1.0", "TYPENAME", "City",
                                             "SORTBY", "population D", "MAXFEATURES", "2");
    String body = response.body();
    // WFS 1.1.0 without an OUTPUTFORMAT answers in GML 3.1.1.
    assertEquals("text/xml; subtype=gml/3.1.1", response.fContentType);
    assertTrue(body, body.startsWith("<?xml") && body.contains("<wfs:FeatureCollection"));
    // the two largest cities, largest first
    assertEquals(body, 2, body.split("<gml:featureMember>").length - 1);
    // City.7 comes before City.1 in the output, which shows the descending sort.
    assertTrue(body, body.indexOf("gml:id=\"City.7\"") < body.indexOf("gml:id=\"City.1\""));
    assertTrue(body, body.contains("<app:population>2102650</app:population>"));
    // Coordinates are written longitude first, matching the lower corner of the capabilities
    // bounds.
    assertTrue(body, body.contains("<gml:Point srsName=\"EPSG:4326\"><gml:pos>2.3522 48.8566</gml:pos></gml:Point>"));
  }

  @Test
  public void featureIdsInGML2() throws Exception {
    WfsServerFixture wfs = new WfsServerFixture();
    ServletMocks.Response response = wfs.get("SERVICE", "WFS", "REQUEST", "GetFeature", "VERSION", "1.0.0", "TYPENAME", "City",
                                             "FEATUREID", "City.3,City.5");
    String body = response.body();
    // WFS 1.0.0 answers in GML 2.1.2.
    assertEquals("text/xml; subtype=gml/2.1.2", response.fContentType);
    assertEquals(body, 2, body.split("<gml:featureMember>").length - 1);
    // GML 2 identifies a feature with the fid attribute instead of gml:id.
    assertTrue(body, body.contains("fid=\"City.3\"><gml:name>Ghent</gml:name>"));
    // GML 2 writes a point as comma-separated coordinates, not as a space-separated pos.
    assertTrue(body, body.contains("<gml:coordinates>5.5797,50.6326</gml:coordinates>"));
    // GML 2 requires the boundedBy of the collection
    assertTrue(body, body.contains("<gml:boundedBy><gml:null>unknown</gml:null></gml:boundedBy><gml:featureMember>"));
  }

  @Test
  public void bboxSelectsTheFeaturesInside() throws Exception {
    WfsServerFixture wfs = new WfsServerFixture();
    String body = wfs.get("SERVICE", "WFS", "REQUEST", "GetFeature", "VERSION", "1.1.0", "TYPENAME", "City",
                          "BBOX", "4,50,5,51", "RESULTTYPE", "hits").body();
    assertTrue(body, body.contains("numberOfFeatures=\"2\""));
  }

  @Test
  public void hitsCountTheFeatures() throws Exception {
    WfsServerFixture wfs = new WfsServerFixture();
    String body = wfs.get("SERVICE", "WFS", "REQUEST", "GetFeature", "VERSION", "1.1.0", "TYPENAME", "City", "RESULTTYPE", "hits").body();
    // Without a filter all seven cities are counted, and a hits answer carries no members.
    assertTrue(body, body.contains("numberOfFeatures=\"7\"") && !body.contains("featureMember"));
  }

  @Test
  public void xmlRequestInGML32() throws Exception {
    WfsServerFixture wfs = new WfsServerFixture();
    // The XML body sets maxFeatures to 1 and sorts ascending, so only the least populated city is
    // returned.
    ServletMocks.Response response = wfs.post(
        "<wfs:GetFeature xmlns:wfs=\"http://www.opengis.net/wfs\" xmlns:ogc=\"http://www.opengis.net/ogc\"" +
        " xmlns:sample=\"http://www.example.com/wfs/sample\" service=\"WFS\" version=\"1.1.0\" maxFeatures=\"1\"" +
        " outputFormat=\"application/gml+xml; version=3.2\">" +
        "<wfs:Query typeName=\"sample:City\"><ogc:SortBy><ogc:SortProperty><ogc:PropertyName>population</ogc:PropertyName>" +
        "<ogc:SortOrder>ASC</ogc:SortOrder></ogc:SortProperty></ogc:SortBy></wfs:Query></wfs:GetFeature>");
    String body = response.body();
    // The requested output format comes back unchanged as the content type.
    assertEquals("application/gml+xml; version=3.2", response.fContentType);
    assertTrue(body, body.contains("<gml:FeatureCollection") && body.contains("xmlns:gml=\"http://www.opengis.net/gml/3.2\""));
    // the smallest city: Leuven
    assertTrue(body, body.contains("gml:id=\"City.4\"><gml:name>Leuven</gml:name>"));
    // In GML 3.2 the geometry gets its own gml:id, built from the feature id with ".location"
    // appended.
    assertTrue(body, body.contains("<gml:Point srsName=\"EPSG:4326\" gml:id=\"City.4.location\"><gml:pos>4.7005 50.8798</gml:pos></gml:Point>"));
  }

  /** The schema locations the factory sets up are written; an empty prefix binds no namespace. */
  @Test
  public void schemaLocationsOfTheFactory() throws Exception {
    WfsServerFixture wfs = new WfsServerFixture();
    String body = wfs.get("SERVICE", "WFS", "REQUEST", "GetFeature", "VERSION", "1.1.0", "TYPENAME", "City", "FEATUREID", "City.2",
                          "OUTPUTFORMAT", "application/gml+xml; version=3.2").body();
    // The whole start of the document is checked, so any extra namespace declaration or reordered
    // attribute before the schema location fails the test.
    assertTrue(body, body.startsWith("<?xml version=\"1.0\" encoding=\"UTF-8\"?><gml:FeatureCollection xmlns:gml=\"http://www.opengis.net/gml/3.2\"" +
                                     " xmlns:xsi=\"http://www.w3.org/2001/XMLSchema-instance\"" +
                                     " xsi:schemaLocation=\"http://www.opengis.net/gml/3.2 http://localhost:8080/ogc/schemas/gml/3.2.1/gml.xsd\""));
    assertTrue(body, body.contains("gml:id=\"City.2\"><gml:name>Antwerp</gml:name>"));
  }

  @Test
  public void filterSelectsTheLargeCities() throws Exception {
    WfsServerFixture wfs = new WfsServerFixture();
    // The literal 900000 is compared numerically against each city's population; three cities lie
    // above it.
    String body = wfs.get("SERVICE", "WFS", "REQUEST", "GetFeature", "VERSION", "1.1.0", "TYPENAME", "City",
                          "FILTER", "<Filter xmlns=\"http://www.opengis.net/ogc\"><PropertyIsGreaterThan><PropertyName>population</PropertyName>" +
                                    "<Literal>900000</Literal></PropertyIsGreaterThan></Filter>").body();
    // Brussels, Amsterdam and Paris
    assertEquals(body, 3, body.split("<gml:featureMember>").length - 1);
    assertTrue(body, body.contains("gml:id=\"City.1\"") && body.contains("gml:id=\"City.6\"") && body.contains("gml:id=\"City.7\""));
  }

  /** A filter in parentheses, with a parenthesis in a literal. */
  @Test
  public void filterWithAParenthesisInALiteral() throws Exception {
    WfsServerFixture wfs = new WfsServerFixture();
    // The filter is wrapped in parentheses, so the parser must strip the outer pair without being
    // confused by the pair inside the literal.
    String body = wfs.get("SERVICE", "WFS", "REQUEST", "GetFeature", "VERSION", "1.1.0", "TYPENAME", "City",
                          "FILTER", "(<Filter xmlns=\"http://www.opengis.net/ogc\"><Or><PropertyIsEqualTo><PropertyName>name</PropertyName>" +
                                    "<Literal>Ghent (Gent)</Literal></PropertyIsEqualTo><PropertyIsEqualTo><PropertyName>name</PropertyName>" +
                                    "<Literal>Leuven</Literal></PropertyIsEqualTo></Or></Filter>)").body();
    // The literal "Ghent (Gent)" matches no city name, so only Leuven, City.4, is returned.
    assertEquals(body, 1, body.split("<gml:featureMember>").length - 1);
    assertTrue(body, body.contains("gml:id=\"City.4\""));
  }

  /** PROPERTYNAME also applies when a filter, sort order or limit is given. */
  @Test
  public void propertyNamesWithFilterSortAndLimit() throws Exception {
    WfsServerFixture wfs = new WfsServerFixture();
    // With PROPERTYNAME name each feature holds only gml:name, yet the sort on population and the
    // limit of two still apply.
    String body = wfs.get("SERVICE", "WFS", "REQUEST", "GetFeature", "VERSION", "1.1.0", "TYPENAME", "City", "PROPERTYNAME", "name",
                          "SORTBY", "population D", "MAXFEATURES", "2").body();
    assertTrue(body, body.contains("gml:id=\"City.7\"><gml:name>Paris</gml:name></app:City>"));
    assertTrue(body, body.contains("gml:id=\"City.1\"><gml:name>Brussels</gml:name></app:City>"));
    // The same fixture serves a second request; this one selects population together with a
    // feature id.
    body = wfs.get("SERVICE", "WFS", "REQUEST", "GetFeature", "VERSION", "1.1.0", "TYPENAME", "City", "PROPERTYNAME", "population",
                   "FEATUREID", "City.3").body();
    // Only the population element sits between the feature's opening and closing tags.
    assertTrue(body, body.contains("gml:id=\"City.3\"><app:population>265086</app:population></app:City>"));
  }

  @Test
  public void wfs200FilterParameter() throws Exception {
    // WFS 2.0.0 must be enabled before it can be used in a request.
    WfsServerFixture wfs = new WfsServerFixture("wfs.supportedVersions", "2.0.0,1.1.0,1.0.0");
    // WFS 2.0.0 names the type parameter TYPENAMES and uses the fes 2.0 filter with ValueReference
    // in place of PropertyName.
    String body = wfs.get("SERVICE", "WFS", "REQUEST", "GetFeature", "VERSION", "2.0.0", "TYPENAMES", "City",
                          "FILTER", "<fes:Filter xmlns:fes=\"http://www.opengis.net/fes/2.0\"><fes:PropertyIsLessThan>" +
                                    "<fes:ValueReference>population</fes:ValueReference><fes:Literal>200000</fes:Literal>" +
                                    "</fes:PropertyIsLessThan></fes:Filter>").body();
    // Leuven and Liege
    assertEquals(body, 2, body.split("<wfs:member>").length - 1);
    assertTrue(body, body.contains("gml:id=\"City.4\"") && body.contains("gml:id=\"City.5\""));
  }

  @Test
  public void wfs200QueryWithFilterAndSortOrder() throws Exception {
    WfsServerFixture wfs = new WfsServerFixture("wfs.supportedVersions", "2.0.0,1.1.0,1.0.0");
    // In WFS 2.0.0 the count attribute limits the result, as maxFeatures does in 1.1.0.
    String body = wfs.post(
        "<wfs:GetFeature xmlns:wfs=\"http://www.opengis.net/wfs/2.0\" xmlns:fes=\"http://www.opengis.net/fes/2.0\"" +
        " service=\"WFS\" version=\"2.0.0\" count=\"2\"><wfs:Query typeNames=\"City\"><fes:Filter><fes:PropertyIsLessThan>" +
        "<fes:ValueReference>population</fes:ValueReference><fes:Literal>300000</fes:Literal></fes:PropertyIsLessThan></fes:Filter>" +
        "<fes:SortBy><fes:SortProperty><fes:ValueReference>population</fes:ValueReference><fes:SortOrder>DESC</fes:SortOrder>" +
        "</fes:SortProperty></fes:SortBy></wfs:Query></wfs:GetFeature>").body();
    assertTrue(body, body.contains("<wfs:FeatureCollection") && body.contains("xmlns:wfs=\"http://www.opengis.net/wfs/2.0\""));
    // The total number matched is not computed and is reported as unknown, while numberReturned
    // gives the two members written.
    assertTrue(body, body.contains("numberMatched=\"unknown\" numberReturned=\"2\""));
    // WFS 2.0 bounds the collection with wfs:boundedBy holding a gml:Envelope
    assertTrue(body, body.contains("<wfs:boundedBy><gml:Envelope srsName=\"EPSG:4326\">") && !body.contains("gml:boundedBy"));
    // Ghent and Liege, the largest of the cities under 300000
    assertEquals(body, 2, body.split("<wfs:member>").length - 1);
    // City.3 before City.5 shows the descending sort of the SortBy clause.
    assertTrue(body, body.indexOf("gml:id=\"City.3\"") < body.indexOf("gml:id=\"City.5\""));
  }

  @Test
  public void bboxFilterInAnXMLRequest() throws Exception {
    WfsServerFixture wfs = new WfsServerFixture();
    // The envelope corners are given longitude first, from (4, 50) to (5, 51), the same box as the
    // key/value BBOX test.
    String body = wfs.post(
        "<wfs:GetFeature xmlns:wfs=\"http://www.opengis.net/wfs\" xmlns:ogc=\"http://www.opengis.net/ogc\"" +
        " xmlns:gml=\"http://www.opengis.net/gml\" service=\"WFS\" version=\"1.1.0\"><wfs:Query typeName=\"City\">" +
        "<ogc:Filter><ogc:BBOX><ogc:PropertyName>location</ogc:PropertyName><gml:Envelope srsName=\"EPSG:4326\">" +
        "<gml:lowerCorner>4 50</gml:lowerCorner><gml:upperCorner>5 51</gml:upperCorner></gml:Envelope></ogc:BBOX></ogc:Filter>" +
        "</wfs:Query></wfs:GetFeature>").body();
    // Brussels and Leuven lie in the box
    assertEquals(body, 2, body.split("<gml:featureMember>").length - 1);
    // The two cities in the box are City.1 and City.4.
    assertTrue(body, body.contains("gml:id=\"City.1\"") && body.contains("gml:id=\"City.4\""));
  }

  /** Resource ids in an XML filter: ogc:FeatureId (filter 1.0 / 1.1) and ogc:GmlObjectId (1.1). */
  @Test
  public void featureIdsInAnXMLFilter() throws Exception {
    WfsServerFixture wfs = new WfsServerFixture();
    String body = wfs.post(
        "<wfs:GetFeature xmlns:wfs=\"http://www.opengis.net/wfs\" xmlns:ogc=\"http://www.opengis.net/ogc\"" +
        " xmlns:gml=\"http://www.opengis.net/gml\" service=\"WFS\" version=\"1.1.0\"><wfs:Query typeName=\"City\">" +
        "<ogc:Filter><ogc:FeatureId fid=\"City.3\"/><ogc:FeatureId fid=\"City.5\"/></ogc:Filter>" +
        "</wfs:Query></wfs:GetFeature>").body();
    // Two FeatureId elements in one filter select both cities.
    assertEquals(body, 2, body.split("<gml:featureMember>").length - 1);
    assertTrue(body, body.contains("gml:id=\"City.3\"") && body.contains("gml:id=\"City.5\""));
    // The same fixture serves a second request, this time with a filter 1.1 GmlObjectId.
    body = wfs.post(
        "<wfs:GetFeature xmlns:wfs=\"http://www.opengis.net/wfs\" xmlns:ogc=\"http://www.opengis.net/ogc\"" +
        " xmlns:gml=\"http://www.opengis.net/gml\" service=\"WFS\" version=\"1.1.0\"><wfs:Query typeName=\"City\">" +
        "<ogc:Filter><ogc:GmlObjectId gml:id=\"City.4\"/></ogc:Filter>" +
        "</wfs:Query></wfs:GetFeature>").body();
    assertEquals(body, 1, body.split("<gml:featureMember>").length - 1);
    assertTrue(body, body.contains("gml:id=\"City.4\""));
  }

  @Test
  public void badRequestsGiveAnExceptionReport() throws Exception {
    WfsServerFixture wfs = new WfsServerFixture();
    ServletMocks.Response response = wfs.get("SERVICE", "WFS", "REQUEST", "GetFeature", "VERSION", "1.1.0", "TYPENAME", "Rivers");
    String body = response.body();
    // Exception reports are sent with the OGC service exception content type, not text/xml.
    assertEquals("application/vnd.ogc.se_xml", response.fContentType);
    // The exception code names the problem and the locator names the offending parameter,
    // typeName.
    assertTrue(body, body.contains("<ows:Exception exceptionCode=\"Incorrect feature type\" locator=\"typeName\">"));
    assertTrue(body, body.contains("Feature type not found: Rivers"));

    // The filter XML stops after its opening tags, so parsing fails and the locator points at the
    // filter parameter.
    body = wfs.get("SERVICE", "WFS", "REQUEST", "GetFeature", "VERSION", "1.1.0", "TYPENAME", "City",
                   "FILTER", "<Filter xmlns=\"http://www.opengis.net/ogc\"><PropertyIsGreaterThan>").body();
    assertTrue(body, body.contains("<ows:Exception exceptionCode=\"Error in filter definition\" locator=\"filter\">"));
  }
}
