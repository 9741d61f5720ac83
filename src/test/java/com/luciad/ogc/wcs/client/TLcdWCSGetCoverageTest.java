/*
 * Checks TLcdWCSClient.getCoverage against the test server from WCSServerTestSupport. The first
 * test fills every request field, compares the response bytes and MIME type with the GeoTIFF file
 * the server serves, and then checks how each field was encoded as a query parameter. The second
 * asks for a format the server does not offer for "landuse" and checks that the exception report
 * reaches the caller as a TLcdOWSServerException.
 */
package com.luciad.ogc.wcs.client;

import com.luciad.ogc.ows.model.TLcdOWSInputStream;
import com.luciad.ogc.ows.model.TLcdOWSServerException;
import com.luciad.ogc.wcs.common.model.TLcdWCSInterpolationMethod;
import org.junit.Test;

import java.io.InputStream;
import java.util.Map;

import static org.junit.Assert.*;

/**
 * TLcdWCSClient.getCoverage.
 */
public class TLcdWCSGetCoverageTest extends WCSServerTestSupport {

  @Test
  public void getCoverage() throws Exception {
    TLcdWCSClient client = TLcdWCSClient.createWCSClient(serviceURI());
    TLcdWCSGetCoverageRequest request = client.createGetCoverageRequest();
    request.setCoverageName("dem");
    request.setFormat("GeoTIFF");
    request.setRequestCRS("EPSG:4326");
    request.setResponseCRS("EPSG:4326");
    request.setInterpolation(TLcdWCSInterpolationMethod.NEAREST_NEIGHBOR);
    // x range, then y range (as the proxy passes its tile bounds)
    request.setBoundingBox(4.0, 6.0, 50.0, 51.5);
    // Grid size of the coverage to return: 8 columns by 6 rows.
    request.setWidth(8);
    request.setHeight(6);
    request.setTimeIntervals(new String[][]{{"2020-01-01", "2020-12-31", "P1M"}});

    byte[] expected;
    // The expected bytes are read from the same resource folder the server answers from, so any
    // difference means the client changed the coverage on the way.
    try (InputStream in = WCSServerTestSupport.class.getResourceAsStream("wcsdata/wcs/GetCoverage_dem.tif")) {
      expected = in.readAllBytes();
    }
    // The try-with-resources closes the response stream even when an assertion inside fails.
    try (TLcdOWSInputStream response = client.getCoverage(request)) {
      assertEquals("image/tiff", response.getMimeType());
      assertArrayEquals(expected, response.readAllBytes());
    }

    Map<String, String> parameters = lastRequest().getParameters();
    assertEquals("GET", lastRequest().getMethod());
    assertEquals("GetCoverage", parameters.get("REQUEST"));
    assertEquals("dem", parameters.get("COVERAGE"));
    assertEquals("GeoTIFF", parameters.get("FORMAT"));
    assertEquals("EPSG:4326", parameters.get("CRS"));
    assertEquals("EPSG:4326", parameters.get("RESPONSE_CRS"));
    // The enum constant is sent as its readable name, with a space, not as the Java constant name.
    assertEquals("nearest neighbor", parameters.get("INTERPOLATION"));
    // The setter takes the x range and then the y range, while BBOX lists minx,miny,maxx,maxy:
    // (4.0, 6.0, 50.0, 51.5) becomes 4.0,50.0,6.0,51.5.
    assertEquals("4.0,50.0,6.0,51.5", parameters.get("BBOX"));
    assertEquals("8", parameters.get("WIDTH"));
    assertEquals("6", parameters.get("HEIGHT"));
    assertEquals("2020-01-01/2020-12-31/P1M", parameters.get("TIME"));
    assertEquals("test", parameters.get("MAP"));
  }

  @Test
  public void serviceExceptionReport() throws Exception {
    TLcdWCSClient client = TLcdWCSClient.createWCSClient(serviceURI());
    TLcdWCSGetCoverageRequest request = client.createGetCoverageRequest();
    request.setCoverageName("landuse");
    request.setFormat("GeoTIFF");
    try {
      // The close() only releases the stream if the server answers with data instead of the
      // expected exception report.
      client.getCoverage(request).close();
      fail("The server sends a service exception report");
    } catch (TLcdOWSServerException e) {
      assertEquals("InvalidFormat", e.getExceptionReport().getException(0).getExceptionCode());
      assertEquals("FORMAT", e.getExceptionReport().getException(0).getLocator());
      assertEquals("Format GeoTIFF is not offered for landuse", e.getExceptionReport().getException(0).getExceptionText(0));
    }
  }
}
