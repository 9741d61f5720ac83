package com.luciad.ogc.wfs;

import static org.junit.Assert.assertTrue;

import org.junit.Test;

/**
 * D3: DescribeFeatureType gives the XML schema of the GML application schema of a feature type.
 */
public class TLcdWFSDescribeFeatureTypeRequestHandlerTest {

  @Test
  public void schemaOfTheSampleCities() throws Exception {
    WfsServerFixture wfs = new WfsServerFixture();
    String body = wfs.get("SERVICE", "WFS", "REQUEST", "DescribeFeatureType", "VERSION", "1.1.0", "TYPENAME", "City").body();
    assertTrue(body, body.contains("<xsd:schema") && body.contains("targetNamespace=\"http://www.example.com/wfs/sample"));
    assertTrue(body, body.contains("<xsd:element name=\"City\" type=\"app:CityType\" substitutionGroup=\"gml:_Feature\""));
    assertTrue(body, body.contains("<xsd:element name=\"population\" type=\"xsd:int\""));
    assertTrue(body, body.contains("<xsd:element name=\"location\" type=\"gml:GeometryPropertyType\""));
  }

  @Test
  public void unknownTypeGivesAnExceptionReport() throws Exception {
    WfsServerFixture wfs = new WfsServerFixture();
    String body = wfs.get("SERVICE", "WFS", "REQUEST", "DescribeFeatureType", "VERSION", "1.1.0", "TYPENAME", "Rivers").body();
    assertTrue(body, body.contains("ExceptionReport") || body.contains("ServiceExceptionReport"));
  }
}
