/*
 * Sends GetCapabilities requests through WfsServerFixture and checks the XML by substring for WFS
 * 1.0.0, 1.1.0 and 2.0.0. Each test builds its own fixture, and the constructor's alternating name
 * and value arguments switch on options such as transactions, locking, supported versions and a
 * default feature count. These options change what the capabilities list, so tests that expect an
 * operation or version enable it first.
 */
package com.luciad.ogc.wfs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.luciad.ogc.common.ServletMocks;

import org.junit.Test;

/**
 * GetCapabilities of the sample WFS in WFS 1.0.0 (written by hand) and 1.1.0 (capabilities model
 * and WFS encoder).
 */
public class TLcdWFSGetCapabilitiesRequestHandlerTest {

  @Test
  public void capabilities110ListTheFeatureTypeAndOperations() throws Exception {
    // Locking and transactions are both enabled, so that the LockFeature and Transaction
    // operations below appear in the operations metadata.
    WfsServerFixture wfs = new WfsServerFixture("wfs.enableLocking", "true", "wfs.enableTransactions", "true");
    ServletMocks.Response response = wfs.get("SERVICE", "WFS", "REQUEST", "GetCapabilities", "VERSION", "1.1.0");
    String body = response.body();
    // The content type comes first in assertEquals' message position: the body is the message, so
    // a failure prints the whole document.
    assertEquals(body, "text/xml", response.fContentType);
    assertTrue(body, body.contains("<wfs:WFS_Capabilities") && body.contains("version=\"1.1.0\""));
    assertTrue(body, body.contains("<ows:Operation name=\"GetFeature\">"));
    assertTrue(body, body.contains("<ows:Operation name=\"Transaction\">"));
    assertTrue(body, body.contains("<ows:Operation name=\"LockFeature\">"));
    // Only the local part of the qualified name is checked, so the namespace prefix the encoder
    // picks does not matter.
    assertTrue(body, body.contains(":City</wfs:Name>") && body.contains("<wfs:Title>Cities</wfs:Title>"));
    assertTrue(body, body.contains("<wfs:DefaultSRS>EPSG:4326</wfs:DefaultSRS>"));
    // the bounds of the seven cities, longitude first
    assertTrue(body, body.contains("<ows:LowerCorner>2.3522 48.8566</ows:LowerCorner>"));
    assertTrue(body, body.contains("<ows:UpperCorner>5.5797 52.3676</ows:UpperCorner>"));
    assertTrue(body, body.contains("<ogc:Filter_Capabilities>"));
  }

  @Test
  public void capabilities100AreWrittenByHand() throws Exception {
    WfsServerFixture wfs = new WfsServerFixture();
    String body = wfs.get("SERVICE", "WFS", "REQUEST", "GetCapabilities", "VERSION", "1.0.0").body();
    assertTrue(body, body.contains("<wfs:WFS_Capabilities version=\"1.0.0\""));
    assertTrue(body, body.contains("<wfs:Name xmlns:sample=\"http://www.example.com/wfs/sample\">sample:City</wfs:Name>"));
    assertTrue(body, body.contains("<wfs:LatLongBoundingBox minx=\"2.3522\" miny=\"48.8566\""));
    // With the default options transactions are off, so the hand-written 1.0.0 document lists no
    // Transaction element.
    assertTrue(body, !body.contains("<wfs:Transaction>"));
  }

  /** A feature type lists the operations that are enabled: here transactions, not locking. */
  @Test
  public void capabilities100ListTheEnabledOperationsOfAFeatureType() throws Exception {
    WfsServerFixture wfs = new WfsServerFixture("wfs.enableTransactions", "true");
    String body = wfs.get("SERVICE", "WFS", "REQUEST", "GetCapabilities", "VERSION", "1.0.0").body();
    // Insert is listed because transactions are enabled; Lock is absent because locking is not.
    assertTrue(body, body.contains("<wfs:Insert/>") && !body.contains("<wfs:Lock/>"));
  }

  @Test
  public void unsupportedVersionGivesAnExceptionReport() throws Exception {
    WfsServerFixture wfs = new WfsServerFixture();
    // Both the requested version and the only accepted version are 3.0.0, which the server does
    // not support, so negotiation fails with an OWS exception report.
    String body = wfs.get("SERVICE", "WFS", "REQUEST", "GetCapabilities", "VERSION", "3.0.0", "ACCEPTVERSIONS", "3.0.0").body();
    assertTrue(body, body.contains("ExceptionReport") && body.contains("exceptionCode=\"VersionNegotiationFailed\""));
  }

  @Test
  public void version200WhereEnabled() throws Exception {
    // 2.0.0 must be added to the supported versions explicitly; the default feature count of 500
    // shows up as the CountDefault constraint.
    WfsServerFixture wfs = new WfsServerFixture("wfs.supportedVersions", "2.0.0,1.1.0,1.0.0", "wfs.defaultMaxFeatures", "500");
    // No VERSION is sent, so ACCEPTVERSIONS alone selects 2.0.0.
    String body = wfs.get("SERVICE", "WFS", "REQUEST", "GetCapabilities", "ACCEPTVERSIONS", "2.0.0").body();
    assertTrue(body, body.contains("xmlns:wfs=\"http://www.opengis.net/wfs/2.0\"") && body.contains("version=\"2.0.0\""));
    // Both serializations of the empty NoValues element are accepted, the expanded start/end pair
    // and the self-closing form.
    assertTrue(body, body.contains("<ows:Constraint name=\"CountDefault\"><ows:NoValues></ows:NoValues><ows:DefaultValue>500</ows:DefaultValue></ows:Constraint>")
                     || body.contains("<ows:Constraint name=\"CountDefault\"><ows:NoValues/><ows:DefaultValue>500</ows:DefaultValue></ows:Constraint>"));
    // WFS 2.0.0 names the default CRS DefaultCRS, not DefaultSRS as in 1.1.0, and uses the fes
    // namespace for the filter capabilities.
    assertTrue(body, body.contains("<wfs:DefaultCRS>EPSG:4326</wfs:DefaultCRS>") && body.contains("<fes:Filter_Capabilities>"));
    // filter 2.0 names of the comparison operators
    assertTrue(body, body.contains("<fes:ComparisonOperator name=\"PropertyIsLessThan\"/>") && !body.contains("name=\"LessThan\""));
  }
}
