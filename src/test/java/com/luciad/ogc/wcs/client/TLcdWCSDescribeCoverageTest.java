/*
 * Checks TLcdWCSClient.describeCoverage against the test server that WCSServerTestSupport starts
 * before each test. One test asks for "dem" and checks both the query parameters the server
 * received and the decoded coverage offering. The other asks for an unknown coverage and checks
 * how the server's exception report reaches the caller. Each test builds its client from
 * serviceURI(), so the vendor parameter map=test is part of the service address.
 */
package com.luciad.ogc.wcs.client;

import com.luciad.format.gml3.model.geometry.ILcdGML3Envelope;
import com.luciad.ogc.ows.model.TLcdOWSDecodingException;
import com.luciad.ogc.ows.model.TLcdOWSServerException;
import com.luciad.ogc.wcs.common.model.TLcdWCSCoverageDescription;
import com.luciad.ogc.wcs.common.model.TLcdWCSCoverageOffering;
import com.luciad.ogc.wcs.common.model.TLcdWCSInterpolationMethod;
import org.junit.Test;

import java.util.Map;

import static org.junit.Assert.*;

/**
 * TLcdWCSClient.describeCoverage.
 */
public class TLcdWCSDescribeCoverageTest extends WCSServerTestSupport {

  @Test
  public void describeCoverage() throws Exception {
    TLcdWCSClient client = TLcdWCSClient.createWCSClient(serviceURI());
    TLcdWCSDescribeCoverageRequest request = client.createDescribeCoverageRequest();
    request.setCoverage("dem");
    TLcdWCSCoverageDescription description = client.describeCoverage(request);

    // lastRequest() is the newest request the server recorded, so it must be read after
    // describeCoverage has returned.
    Map<String, String> parameters = lastRequest().getParameters();
    assertEquals("DescribeCoverage", parameters.get("REQUEST"));
    assertEquals("dem", parameters.get("COVERAGE"));
    // The version is never set on the request, so 1.0.0 here is what the client sends by itself.
    assertEquals("1.0.0", parameters.get("VERSION"));
    // serviceURI() adds map=test to the base URL, so this checks that the client keeps the service
    // address's own query parameters next to the ones it adds.
    assertEquals("test", parameters.get("MAP"));

    assertEquals(1, description.getCoverageOfferingCount());
    TLcdWCSCoverageOffering offering = description.getCoverageOffering(0);
    assertEquals("dem", offering.getName());
    assertEquals("Elevation", offering.getLabel());
    // Coordinate 0 of the corner is the longitude: the lon/lat envelope of "dem" starts at 4.0.
    assertEquals(4.0, offering.getLonLatEnvelope().getLowerCorner().getCoordinate(0), 0);
    // The spatial domain can hold several envelopes; the first one carries the EPSG:4326 bounds
    // checked below.
    ILcdGML3Envelope envelope = offering.getDomainSet().getSpatialDomain().getEnvelope(0);
    assertEquals("EPSG:4326", envelope.getSrsName());
    assertEquals(6.0, envelope.getUpperCorner().getCoordinate(0), 0);
    assertEquals(51.5, envelope.getUpperCorner().getCoordinate(1), 0);
    assertEquals("-9999", offering.getRangeSet().getNullValues().getSingleValue(0).getValue());
    // The first request/response CRS entry lists two codes, and the second of them, at index 1, is
    // EPSG:3857.
    assertEquals(2, offering.getSupportedCRSs().getRequestResponseCRSs(0).getCodeCount());
    assertEquals("EPSG:3857", offering.getSupportedCRSs().getRequestResponseCRSs(0).getCode(1));
    assertEquals("EPSG:4326", offering.getSupportedCRSs().getNativeCRSs(0).getCode(0));
    assertEquals("GeoTIFF", offering.getSupportedFormats().getFormats(0).getCode(0));
    assertEquals("GeoTIFF", offering.getSupportedFormats().getNativeFormat());
    // assertSame holds because the decoder hands back the shared BILINEAR constant rather than an
    // equal copy; index 1 is the second interpolation the offering lists.
    assertSame(TLcdWCSInterpolationMethod.BILINEAR, offering.getSupportedInterpolations().getInterpolationMethod(1));
  }

  @Test
  public void unknownCoverage() throws Exception {
    TLcdWCSClient client = TLcdWCSClient.createWCSClient(serviceURI());
    TLcdWCSDescribeCoverageRequest request = client.createDescribeCoverageRequest();
    request.setCoverage("nothing");
    try {
      client.describeCoverage(request);
      // Reached only when describeCoverage returns normally, which the test counts as a failure.
      fail("The server sends an exception report");
    } catch (TLcdOWSDecodingException e) {
      // describeCoverage reports every IOException of its request, the server exception included,
      // as a decoding exception.
      assertTrue(e.getCause() instanceof TLcdOWSServerException);
      // The locator of the first exception in the report is the coverage name that was asked for.
      assertEquals("nothing", ((TLcdOWSServerException) e.getCause()).getExceptionReport().getException(0).getLocator());
    }
  }
}
