/*
 * Requests the dem coverage as GeoTIFF from the test WCS server and decodes the response stream in
 * two ways. TLcdGeoTIFFWCSCoverageDecoder decodes it directly into a model holding one image, and
 * WCSResponseDecoder also scales that image to the requested width and height. demRequest builds
 * the shared request, and each test closes the response with try-with-resources. A third test
 * feeds an XML exception report to WCSResponseDecoder and expects it back as a
 * TLcdOWSServerException.
 */
package com.luciad.ogc.wcs.client;

import com.luciad.imaging.ALcdBasicImage;
import com.luciad.internal.imaging.image.TLinAWTImage;
import com.luciad.model.ILcdModel;
import com.luciad.ogc.ows.model.TLcdOWSInputStream;
import com.luciad.ogc.ows.model.TLcdOWSServerException;
import com.luciad.shape.ILcdBounds;
import org.junit.Test;

import java.awt.image.Raster;
import java.io.InputStream;

import static org.junit.Assert.*;

/**
 * Decoding a GeoTIFF GetCoverage response with TLcdGeoTIFFWCSCoverageDecoder and WCSResponseDecoder.
 * The served GeoTIFF is 8 x 6 unsigned shorts, value 100 * row + column, over lon 4..6, lat 50..51.5.
 */
public class TLcdGeoTIFFWCSCoverageDecoderTest extends WCSServerTestSupport {

  /**
   * Asks for the whole served extent, longitude 4 to 6 and latitude 50 to 51.5, at the given pixel
   * size.
   */
  private TLcdWCSGetCoverageRequest demRequest(TLcdWCSClient aClient, int aWidth, int aHeight) {
    TLcdWCSGetCoverageRequest request = aClient.createGetCoverageRequest();
    request.setCoverageName("dem");
    request.setFormat("GeoTIFF");
    request.setBoundingBox(4.0, 6.0, 50.0, 51.5);
    request.setWidth(aWidth);
    request.setHeight(aHeight);
    return request;
  }

  @Test
  public void decodeGeoTIFFCoverage() throws Exception {
    TLcdWCSClient client = TLcdWCSClient.createWCSClient(serviceURI());
    TLcdWCSGetCoverageRequest request = demRequest(client, 8, 6);
    TLcdGeoTIFFWCSCoverageDecoder decoder = new TLcdGeoTIFFWCSCoverageDecoder();
    // The decoder accepts the format name GeoTIFFInt16 and rejects PNG.
    assertTrue(decoder.canDecodeCoverage("GeoTIFFInt16"));
    assertFalse(decoder.canDecodeCoverage("PNG"));

    ILcdModel model;
    try (TLcdOWSInputStream response = client.getCoverage(request)) {
      model = decoder.decodeCoverage("GeoTIFF", response.getMimeType(), response, request);
    }
    // The model's first element is the decoded image.
    TLinAWTImage image = (TLinAWTImage) model.elements().nextElement();
    ILcdBounds bounds = image.getBounds();
    assertEquals(4.0, bounds.getMinX(), 1e-9);
    assertEquals(50.0, bounds.getMinY(), 1e-9);
    // The bounds match the request: width 6 - 4 = 2 degrees, height 51.5 - 50 = 1.5 degrees.
    assertEquals(2.0, bounds.getWidth(), 1e-9);
    assertEquals(1.5, bounds.getHeight(), 1e-9);
    Raster pixels = image.getRenderedImage().getData();
    assertEquals(8, pixels.getWidth());
    // The sample at x 3, y 2 is 100 * row 2 + column 3 = 203, so the raster's y index is the
    // GeoTIFF row.
    assertEquals(203, pixels.getSample(3, 2, 0));
  }

  @Test
  public void responseDecoderResizesToTheRequestedSize() throws Exception {
    TLcdWCSClient client = TLcdWCSClient.createWCSClient(serviceURI());
    // Twice the served size in both directions, so each source pixel should cover a 2 x 2 block.
    TLcdWCSGetCoverageRequest request = demRequest(client, 16, 12);
    ALcdBasicImage image;
    try (TLcdOWSInputStream response = client.getCoverage(request)) {
      image = new WCSResponseDecoder(new TLcdGeoTIFFWCSCoverageDecoder()).decode("GeoTIFF", response.getMimeType(), response, request);
    }
    assertEquals(16, image.getConfiguration().getWidth());
    assertEquals(12, image.getConfiguration().getHeight());
    // Scaling changes only the pixel count; the extent still ends at longitude 6.
    assertEquals(6.0, image.getBounds().getMaxX(), 1e-9);
    Raster pixels = ((TLinAWTImage) image).getRenderedImage().getData();
    // Pixels (6,4) and (7,5) both fall in source pixel (3,2), giving 203; the corner (15,11) maps
    // to source (7,5), 100 * 5 + 7 = 507.
    assertEquals(203, pixels.getSample(6, 4, 0));
    assertEquals(203, pixels.getSample(7, 5, 0));
    assertEquals(507, pixels.getSample(15, 11, 0));
  }

  @Test
  public void responseDecoderRejectsAnExceptionReport() throws Exception {
    TLcdWCSClient client = TLcdWCSClient.createWCSClient(serviceURI());
    TLcdWCSGetCoverageRequest request = demRequest(client, 8, 6);
    try (InputStream report = WCSServerTestSupport.class.getResourceAsStream("wcsdata/wcs/GetCoverage_landuse.xml")) {
      // The stream is an exception report file from the server's data, passed with a text/xml MIME
      // type in place of a live response.
      new WCSResponseDecoder(new TLcdGeoTIFFWCSCoverageDecoder()).decode("GeoTIFF", "text/xml", report, request);
      fail("An exception report is no coverage");
    } catch (TLcdOWSServerException e) {
      assertEquals("InvalidFormat", e.getExceptionReport().getException(0).getExceptionCode());
    }
  }
}
