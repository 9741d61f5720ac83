/*
 * Turns a WCS GetCoverage response stream into one basic image. decode calls decodeDomainObject,
 * which buffers the whole response with readFully and serves it under the fixed source name
 * "response.wcs" through an input stream factory. If the bytes are an XML exception report,
 * decodeXML turns it into an exception; otherwise the coverage decoder builds a model whose first
 * element is used. decode then unwraps multilevel or mosaic images that have exactly one level and
 * one tile, and applyRequestedSize rescales the result to the request's WIDTH and HEIGHT when they
 * differ.
 */
package com.luciad.ogc.wcs.client;

import com.luciad.format.xml.TLcdXMLDecoder;
import com.luciad.imaging.ALcdBasicImage;
import com.luciad.imaging.ALcdImage;
import com.luciad.imaging.ALcdImageMosaic;
import com.luciad.imaging.ALcdMultilevelImage;
import com.luciad.imaging.ALcdMultilevelImageMosaic;
import com.luciad.imaging.operator.TLcdResizeOp;
import com.luciad.internal.ogc.util.TLinExceptionReportUtil;
import com.luciad.internal.ogc.wcs.common.xml.TLinWCSDecoder;
import com.luciad.internal.view.TLinDestroyableObjectCounter;
import com.luciad.io.ILcdInputStreamFactory;
import com.luciad.io.TLcdInputStreamFactory;
import com.luciad.model.ILcdModel;
import com.luciad.ogc.ows.model.TLcdOWSDecodingException;
import com.luciad.ogc.ows.model.TLcdOWSExceptionReport;
import com.luciad.ogc.ows.model.TLcdOWSServerException;
import com.sun.media.jai.codec.ByteArraySeekableStream;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Decodes WCS GetCoverage responses into images.
 */
class WCSResponseDecoder {

  /**
   * Used only to parse exception reports; its input stream factory is set per response just before
   * decoding, so the shared instance carries state from the latest call.
   */
  private final TLcdXMLDecoder decoder10 = TLinWCSDecoder.createDecoder10();
  private final ALcdWCSCoverageDecoder coverageDecoder;

  public WCSResponseDecoder(ALcdWCSCoverageDecoder aCoverageDecoder) {
    coverageDecoder = aCoverageDecoder;
  }

  public ALcdBasicImage decode(final String aOutputFormat, final String aContentType, final InputStream aContent,
                               TLcdWCSGetCoverageRequest aRequest)
      throws IOException {

    // Decode response
    Object domainObject = decodeDomainObject(aOutputFormat, aContentType, aContent, aRequest);

    // Marshall to ALcdBasicImage
    ALcdImage image = ALcdImage.fromDomainObject(domainObject);
    // Every supported image kind must reduce to a single level with a 1x1 tile grid; larger
    // structures or an unknown class raise IllegalArgumentException rather than choosing a part.
    final ALcdBasicImage basicImage;
    if (image instanceof ALcdBasicImage) {
      basicImage = (ALcdBasicImage) image;
    } else if (image instanceof ALcdMultilevelImage) {
      ALcdMultilevelImage multilevelImage = (ALcdMultilevelImage) image;
      if (multilevelImage.getConfiguration().getNumberOfLevels() != 1) {
        throw new IllegalArgumentException("Multilevel image with more than 1 level: " + image);
      }
      basicImage = multilevelImage.getLevel(0);
    } else if (image instanceof ALcdImageMosaic) {
      ALcdImageMosaic imageMosaic = (ALcdImageMosaic) image;
      if (imageMosaic.getConfiguration().getColumnCount() != 1 ||
          imageMosaic.getConfiguration().getRowCount() != 1) {
        throw new IllegalArgumentException("Image mosaic with more than 1 tile: " + image);
      }
      basicImage = imageMosaic.getTile(0, 0);
    } else if (image instanceof ALcdMultilevelImageMosaic) {
      ALcdMultilevelImageMosaic multilevelImageMosaic = (ALcdMultilevelImageMosaic) image;
      if (multilevelImageMosaic.getConfiguration().getNumberOfLevels() != 1) {
        throw new IllegalArgumentException("Multilevel image mosaic with more than 1 level: " + image);
      }
      ALcdImageMosaic imageMosaic = multilevelImageMosaic.getLevel(0);
      if (imageMosaic.getConfiguration().getColumnCount() != 1 ||
          imageMosaic.getConfiguration().getRowCount() != 1) {
        throw new IllegalArgumentException("Multilevel image mosaic with more than 1 tile at level 0: " + image);
      }
      basicImage = imageMosaic.getTile(0, 0);
    } else {
      throw new IllegalArgumentException("Illegal image class: " + image);
    }

    // Resize to resolution in request if necessary
    return applyRequestedSize(basicImage, aRequest);
  }

  /**
   * Resizes only when both WIDTH and HEIGHT are present, using independent factors per axis: a
   * 512x256 coverage with WIDTH=256 and HEIGHT=256 gives factors 0.5 and 1.0. A non-numeric value
   * makes parseInt throw NumberFormatException.
   */
  private static ALcdBasicImage applyRequestedSize(ALcdBasicImage aImage, TLcdWCSGetCoverageRequest aRequest) {
    Map<String, String> kvp = aRequest.getKVPEncoding();
    String widthParam = kvp.get("WIDTH");
    String heightParam = kvp.get("HEIGHT");
    if (widthParam != null && heightParam != null) {
      int requestedWidth = Integer.parseInt(widthParam);
      int requestedHeight = Integer.parseInt(heightParam);
      ALcdBasicImage.Configuration configuration = aImage.getConfiguration();
      int coverageWidth = configuration.getWidth();
      int coverageHeight = configuration.getHeight();
      if (coverageWidth != requestedWidth || coverageHeight != requestedHeight) {
        return (ALcdBasicImage) TLcdResizeOp.resize(aImage,
            (double) requestedWidth / coverageWidth,
            (double) requestedHeight / coverageHeight);
      }
    }

    return aImage;
  }

  public Object decodeDomainObject(final String aOutputFormat,
                                   final String aContentType,
                                   final InputStream aContent,
                                   TLcdWCSGetCoverageRequest aRequest) throws IOException {
    // Consume the whole response in a seekable stream in order to:
    // - Find out direct what kind of response we're dealing with
    // - Get a ServiceException message in case a ServiceException is returned, instead of
    //   an empty stream.
    final byte[] data;
    // The full response is held in memory so it can be read twice; a read failure surfaces as a
    // decoding exception instead of an IOException.
    try {
      data = readFully(aContent);
    } catch (IOException aE) {
      throw new TLcdOWSDecodingException("Could not read WCS response", aE);
    }

    // Each request for "response.wcs" yields a new seekable stream over the same bytes, so the
    // exception check and the coverage decoding each start at byte 0; any other source name falls
    // back to the default factory behaviour.
    ILcdInputStreamFactory inputStreamFactory = new TLcdInputStreamFactory() {
      @Override
      public InputStream createInputStream(String aSource) throws IOException {
        if ("response.wcs".equals(aSource)) {
          return new ByteArraySeekableStream(data);
        } else {
          return super.createInputStream(aSource);
        }
      }
    };

    // For an exception report, decodeXML normally throws a server exception carrying the report;
    // the throw below only runs if the report decodes to something else.
    if (TLinExceptionReportUtil.isExceptionReportXML(inputStreamFactory.createInputStream("response.wcs"))) {
      decoder10.setInputStreamFactory(inputStreamFactory);
      decodeXML("response.wcs");
      throw new TLcdOWSDecodingException("WCS response is an exception ");
    }

    ILcdModel model;
    try {
      model = coverageDecoder.decodeCoverage(aOutputFormat, aContentType, inputStreamFactory.createInputStream("response.wcs"), aRequest);
    } catch (IOException ioe) {
      throw new TLcdOWSDecodingException("Could not decode WCS response as a Model", ioe);
    }
    // Only the first element of the decoded model is returned; an empty model is rejected with
    // IllegalArgumentException.
    if (model.elements().hasMoreElements()) {
      Object element = model.elements().nextElement();
      TLinDestroyableObjectCounter.objectDestroyed(element);
      return element;
    } else {
      throw new IllegalArgumentException("Decoded model is empty");
    }
  }

  // Reads the whole stream into a single byte array.
  private byte[] readFully(InputStream aInputStream) throws IOException {
    // Reads into 256 KiB chunks; a chunk is stored once it is full or the stream ends (-1). A read
    // of 0 bytes with space left just loops. For a 300 KiB stream, one full chunk is stored, then
    // a second holding 44 KiB is stored when -1 arrives.
    List<byte[]> dataBuffers = new ArrayList<byte[]>();
    int byteCount = 0;
    byte[] buffer = new byte[256 * 1024];
    int offset = 0;
    int spaceLeft = buffer.length;
    boolean finished = false;
    while (!finished) {
      int bytesRead = aInputStream.read(buffer, offset, spaceLeft);
      if (bytesRead > 0) {
        byteCount += bytesRead;
        offset += bytesRead;
        spaceLeft -= bytesRead;
      }
      if (spaceLeft != 0 && bytesRead != -1) {
        continue;
      }
      // When the stream length is an exact multiple of the chunk size, this also stores a final
      // empty chunk, which the copy loop skips because no bytes remain.
      dataBuffers.add(buffer);
      if (bytesRead > 0) {
        buffer = new byte[256 * 1024];
        offset = 0;
        spaceLeft = buffer.length;
      } else {
        finished = true;
      }
    }
    // Copies at most the remaining byte count from each chunk, so unused space in the last chunk
    // is dropped: 256 KiB then 44 KiB for the example above.
    byte[] data = new byte[byteCount];
    offset = 0;
    for (int i = 0; i < dataBuffers.size(); i++) {
      byte[] bytes = dataBuffers.get(i);
      int bytesToCopy = Math.min(byteCount, bytes.length);
      System.arraycopy(bytes, 0, data, offset, bytesToCopy);
      offset += bytesToCopy;
      byteCount -= bytesToCopy;
    }
    return data;
  }

  /**
   * Turns a decoded exception report into TLcdOWSServerException and an IOException into
   * TLcdOWSDecodingException; any other result is returned unchanged.
   */
  private Object decodeXML(String aXMLSource) throws TLcdOWSServerException, TLcdOWSDecodingException {
    Object result;
    try {
      result = decoder10.decodeXML(aXMLSource);
    } catch (IOException aE) {
      throw new TLcdOWSDecodingException(aE);
    }
    if (result instanceof TLcdOWSExceptionReport) {
      throw new TLcdOWSServerException((TLcdOWSExceptionReport) result);
    } else {
      return result;
    }
  }
}
