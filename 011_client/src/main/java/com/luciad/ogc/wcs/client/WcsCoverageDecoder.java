/*
 * Reads a WCS coverage response fully into memory, rejects it if it is an OGC exception report,
 * decodes the bytes with the configured CoverageDecoder and returns the model's first element.
 * decode then reduces that element to one BasicImage, accepting only single-level, single-tile
 * image forms, and rescales it when the parameters carry both WIDTH and HEIGHT. The XML reader is
 * used only to parse exception reports, and its input stream factory is set just before that
 * parse.
 */
package com.luciad.ogc.wcs.client;

import com.luciad.format.xml.XmlReader;
import com.luciad.image.BasicImage;
import com.luciad.image.Image;
import com.luciad.image.ImageMosaic;
import com.luciad.image.MultilevelImage;
import com.luciad.image.MultilevelImageMosaic;
import com.luciad.image.PixelBounds;
import com.luciad.image.ops.ImageScaling;
import com.luciad.internal.ogc.util.OgcResponses;
import com.luciad.internal.ogc.wcs.xml.reader.WcsXmlReaders;
import com.luciad.internal.view.DomainObjectSupport;
import com.luciad.io.ILcdInputStreamFactory;
import com.luciad.model.ILcdModel;
import com.luciad.ogc.common.client.OgcExceptionReport;
import com.luciad.ogc.common.client.OgcIOException;
import com.luciad.ogc.common.client.OgcServiceException;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * This helper class decodes a WCS coverage response into an image.
 * <p>
 * The whole response is buffered in memory - be careful when using this to download large files!
 */
class WcsCoverageDecoder {

  private final XmlReader xmlReader = WcsXmlReaders.createReader();
  private final CoverageDecoder decoder;

  public WcsCoverageDecoder(CoverageDecoder aDecoder) {
    decoder = aDecoder;
  }

  public BasicImage decode(String format, String coverageName, InputStream in, DecodeParams params) throws IOException {
    Object o = decodeModel(format, coverageName, in, params);

    BasicImage out;
    // Image.fromObject yields one of four image forms; each branch below unwraps it to a single
    // BasicImage and throws IllegalArgumentException when more than one level or tile would have
    // to be merged.
    Image javaObject = Image.fromObject(o);
    if (javaObject instanceof BasicImage) {
      out = (BasicImage) javaObject;
    } else if (javaObject instanceof MultilevelImage) {
      MultilevelImage model = (MultilevelImage) javaObject;
      if (model.getConfiguration().getLevelCount() != 1) {
        throw new IllegalArgumentException("Multilevel image with more than 1 level: " + javaObject);
      } else {
        out = ((MultilevelImage) javaObject).getLevel(0);
      }
    } else if (javaObject instanceof ImageMosaic) {
      ImageMosaic model = (ImageMosaic) javaObject;
      if (model.getTileGrid().getColumnCount() != 1 || model.getTileGrid().getRowCount() != 1) {
        throw new IllegalArgumentException("Image mosaic with more than 1 tile: " + javaObject);
      } else {
        out = model.getTile(0, 0);
      }
    } else if (javaObject instanceof MultilevelImageMosaic) {
      MultilevelImageMosaic model = (MultilevelImageMosaic) javaObject;
      if (model.getMosaicConfiguration().getLevelCount() != 1) {
        throw new IllegalArgumentException("Multilevel image mosaic with more than 1 level: " + javaObject);
      } else {
        ImageMosaic level0Mosaic = model.getMosaicLevel(0);
        if (level0Mosaic.getTileGrid().getColumnCount() != 1 || level0Mosaic.getTileGrid().getRowCount() != 1) {
          throw new IllegalArgumentException("Multilevel image mosaic with more than 1 tile at level 0: " + javaObject);
        } else {
          out = level0Mosaic.getTile(0, 0);
        }
      }
    } else {
      throw new IllegalArgumentException("Illegal image class: " + javaObject);
    }

    // if needed scale images properly
    return applySize(out, params);
  }

  private static BasicImage applySize(BasicImage aImage, DecodeParams aParams) {
    Map<?, ?> params = aParams.getParameters();
    String widthString = (String) params.get("WIDTH");
    String heightString = (String) params.get("HEIGHT");
    // Scaling happens only when both sizes are given and differ from the image. Example: WIDTH 512
    // and HEIGHT 256 on a 1024 x 1024 image give scale factors 0.5 and 0.25. Non-numeric values
    // make parseInt throw NumberFormatException.
    if (widthString != null && heightString != null) {
      int width = Integer.parseInt(widthString);
      int height = Integer.parseInt(heightString);
      PixelBounds size = aImage.getPixelBounds();
      int modelWidth = size.getWidth();
      int modelHeight = size.getHeight();
      if (modelWidth != width || modelHeight != height) {
        double xScale = (double) width / modelWidth;
        double yScale = (double) height / modelHeight;
        return (BasicImage) ImageScaling.scale(aImage, xScale, yScale);
      }
    }
    return aImage;
  }

  public Object decodeModel(String format, String coverageName, InputStream in, DecodeParams params) throws IOException {

    byte[] response;
    try {
      // The stream is consumed only here; every later read goes through the factory over the
      // buffered bytes.
      response = readAllBytes(in);
    } catch (IOException e) {
      throw new OgcIOException("Could not read WCS response", e);
    }

    // The XML reader reads by name, so the cached response bytes are served
    // through an input stream factory under a fixed name.
    ILcdInputStreamFactory factory = new TLcdWCSCoverageDecoderUtil$1(this, response);

    // Checks a first copy of the bytes; if it is a report, fetchResponseOrThrow parses it and
    // throws OgcServiceException. The generic OgcIOException after it is reached only if that
    // parse does not produce a report.
    if (OgcResponses.isExceptionReport(factory.createInputStream("response.wcs"))) {
      xmlReader.setInputStreamFactory(factory);
      fetchResponseOrThrow("response.wcs");
      throw new OgcIOException("WCS response is an exception ");
    }

    ILcdModel model;
    try {
      // A second, independent stream over the same bytes, so the report check above has consumed
      // nothing the decoder needs.
      model = decoder.decode(format, coverageName, factory.createInputStream("response.wcs"), params);
    } catch (IOException e) {
      throw new OgcIOException("Could not decode WCS response as a Model", e);
    }

    // Only the first element is returned and the rest of the model is ignored; an empty model
    // raises IllegalArgumentException.
    if (model.elements().hasMoreElements()) {
      Object o = model.elements().nextElement();
      DomainObjectSupport.initialize(o);
      return o;
    } else {
      throw new IllegalArgumentException("Decoded model is empty");
    }
  }

  private byte[] readAllBytes(InputStream in) throws IOException {
    int totalSize = 0;
    // Reads into 256 KiB chunks kept in a list, then copies them into one array of the exact total
    // size.
    int chunkSize = 256 * 1024;
    int off = 0;
    int remaining = chunkSize;
    byte[] buffer = new byte[chunkSize];
    final List<byte[]> bufferList = new ArrayList<>();
    boolean finished = false;
    while (!finished) {
      int read = in.read(buffer, off, remaining);
      if (read > 0) {
        off += read;
        remaining -= read;
        totalSize += read;
      }
      // A full chunk is stored and replaced by a fresh one; at end of stream the partial chunk is
      // stored and the loop ends. A read of 0 bytes just loops again. Example: a 300 KiB stream
      // fills one chunk, puts 44 KiB in a second, then reads -1, giving totalSize 307200.
      if (remaining == 0 || read == -1) {
        bufferList.add(buffer);
        if (read > 0) {
          off = 0;
          remaining = chunkSize;
          buffer = new byte[chunkSize];
        } else {
          finished = true;
        }
      }
    }
    byte[] data = new byte[totalSize];
    int position = 0;
    int remainingUnread = totalSize;
    for (byte[] bb : bufferList) {
      // Only the last chunk can be partly filled, so capping by remainingUnread copies exactly
      // totalSize bytes: 262144 then 45056 in the example. An empty stream gives an empty array.
      int lengthToRead = Math.min(remainingUnread, bb.length);
      System.arraycopy(bb, 0, data, position, lengthToRead);
      position += lengthToRead;
      remainingUnread -= lengthToRead;
    }
    return data;
  }

  /**
   * Reads a response and parses it to the correct WCS response object.
   *
   * @param aResource The resource to read the response
   * @return a parsed WCS response object or null
   * @throws OgcServiceException when an exception was received
   * @throws OgcIOException when reading the response failed
   */
  private Object fetchResponseOrThrow(String aResource) throws OgcServiceException, OgcIOException {
    Object response;
    try {
      response = xmlReader.read(aResource);
    } catch (IOException e) {
      throw new OgcIOException(e);
    }

    // An exception report becomes an OgcServiceException, read failures are wrapped as
    // OgcIOException, and any other parsed object is returned.
    if (response instanceof OgcExceptionReport) {
      throw new OgcServiceException((OgcExceptionReport) response);
    }
    return response;
  }
}
