package com.luciad.ogc.wfs.client;

import com.luciad.internal.ogc.wfs.common.xml.TLinWFSEncoder;
import com.luciad.model.y;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * Utility for writing out WFS request objects.
 */
class WfsRequestWriter extends com.luciad.internal.ogc.a.a.d {

  /**
   * Encodes whole requests into memory and returns them as a stream.
   */
  private static com.luciad.util.logging.a sLogger = com.luciad.util.logging.c.getLogger(WfsRequestWriter.class.getName());

  /**
   * Writes an object to an InputStream with the encoder for the configured version.
   * @param aObject the object to encode
   * @return object encoded as InputStream
   */
  public InputStream rK(Object aObject) {
    return toStream(aObject, null);
  }

  /**
   * Utility method to write an object to an InputStream.
   * @param aObject the object to encode
   * @param aEncoder encoder to use
   * @return object encoded as InputStream
   */
  public InputStream toStream(Object aObject, TLinWFSEncoder aEncoder) {
    return encodeToStream(aObject, null, aEncoder);
  }

  public InputStream encodeToStream(Object aObject, y aModel, TLinWFSEncoder aEncoder) {
    // Stays null if encoding throws IOException. The error is logged, so callers must handle a
    // null stream.
    ByteArrayInputStream result = null;
    try {
      ByteArrayOutputStream output = new ByteArrayOutputStream();
      String version = (String) GU(WfsConstants.VERSION_KEY);
      if (version == null) {
        String aAcceptVersions = (String) GU(WfsConstants.ACCEPT_VERSIONS_KEY);
        if (aAcceptVersions != null) {
          // The first listed version is used, for example "2.0.0;1.1.0" gives "2.0.0". If neither
          // key is set, version stays null when it is passed to Ie.
          String[] versions = aAcceptVersions.split(";");
          version = versions[0];
        }
      }
      TLinWFSEncoder encoder = aEncoder;
      if (encoder == null) {
        // An explicit encoder takes precedence, and then neither version key is used.
        encoder = com.luciad.internal.ogc.wfs.common.c.Ie(version);
      }

      // The model must be set before encoding so that c sees it.
      encoder.d(aModel);
      encoder.c(aObject, output);

      // The full request is buffered before anything is returned.
      byte[] data = output.toByteArray();
      result = new ByteArrayInputStream(data);
    } catch (IOException e) {
      sLogger.error(e.getMessage(), e);
    }
    return result;
  }
}
