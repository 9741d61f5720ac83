/*
 * Sends DescribeFeatureType requests for WFS 1.1.0 through a fresh WfsServerFixture per test and
 * checks the returned XML schema by substring. The fixture's get takes alternating parameter names
 * and values. The tests cover the schema of the sample City type, the GML 2 variant with its
 * import, and an unknown type name.
 */
package com.luciad.ogc.wfs;

import static org.junit.Assert.assertTrue;

import org.junit.Test;

/**
 * DescribeFeatureType gives the XML schema of the GML application schema of a feature type.
 */
public class TLcdWFSDescribeFeatureTypeRequestHandlerTest {

  @Test
  public void schemaOfTheSampleCities() throws Exception {
    WfsServerFixture wfs = new WfsServerFixture();
    String body = wfs.get("SERVICE", "WFS", "REQUEST", "DescribeFeatureType", "VERSION", "1.1.0", "TYPENAME", "City").body();
    // The City type's schema has the sample target namespace, and City sits in the gml:_Feature
    // substitution group.
    assertTrue(body, body.contains("<xsd:schema") && body.contains("targetNamespace=\"http://www.example.com/wfs/sample"));
    assertTrue(body, body.contains("<xsd:element name=\"City\" type=\"app:CityType\" substitutionGroup=\"gml:_Feature\""));
    // The population property is typed as xsd:int and location as a generic GML geometry property.
    assertTrue(body, body.contains("<xsd:element name=\"population\" type=\"xsd:int\""));
    assertTrue(body, body.contains("<xsd:element name=\"location\" type=\"gml:GeometryPropertyType\""));
  }

  /** GML 2 under WFS 1.1.0 imports the WFS 1.0.0 GML schema, at the server's address. */
  @Test
  public void gml2SchemaOfWFS110ImportsTheGML2Schema() throws Exception {
    WfsServerFixture wfs = new WfsServerFixture();
    String body = wfs.get("SERVICE", "WFS", "REQUEST", "DescribeFeatureType", "VERSION", "1.1.0", "TYPENAME", "City",
                          "OUTPUTFORMAT", "text/xml; subtype=gml/2.1.2").body();
    // The import points to the fixture's own address, localhost:8080, not to a public schema
    // location.
    assertTrue(body, body.contains("<xsd:import namespace=\"http://www.opengis.net/gml\" schemaLocation=\"http://localhost:8080/ogc/schemas/gml/2.1.2/feature.xsd\"/>"));
  }

  @Test
  public void unknownTypeGivesAnExceptionReport() throws Exception {
    WfsServerFixture wfs = new WfsServerFixture();
    String body = wfs.get("SERVICE", "WFS", "REQUEST", "DescribeFeatureType", "VERSION", "1.1.0", "TYPENAME", "Rivers").body();
    // Either root element name is accepted, so the test does not depend on which exception format
    // the server picks for this version.
    assertTrue(body, body.contains("ExceptionReport") || body.contains("ServiceExceptionReport"));
  }
}
