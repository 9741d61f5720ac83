package com.luciad.internal.ogc.common.server;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.zip.ZipInputStream;

import javax.servlet.ServletInputStream;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletRequestWrapper;

/**
 * This class wraps a zipped HttpServletRequest such that the wrapper appears not zipped.
 * This wrapper is to be used by servlets that parse XML bodies from POST requests. The wrapper
 * transparently unzips the first entry of these bodies so that these servlets don't need to worry about zipped input.
 * The unzipped entry is held in memory; an entry longer than MAX_UNZIPPED_LENGTH bytes is refused.
 */
public class TLinUnzippedHttpServletRequest extends HttpServletRequestWrapper {
  private static final int MAX_UNZIPPED_LENGTH = 64 * 1024 * 1024;
  private ServletInputStream cachedInputStream;
  private int unzippedLength;

  /**
   * Creates a new wrapper wrapping the given HttpServletRequest.
   *
   * @param aRequest the zipped HttpServletRequest
   */
  public TLinUnzippedHttpServletRequest(HttpServletRequest aRequest) {
    super(aRequest);
  }

  public String getContentType() {
    // Always return "XML". The content type may be invalid because of
    // the zipping. However, the servlet will need to know the content
    // type to process the XML correctly.
    return "text/xml";
  }

  public int getContentLength() {
    try {
      getInputStream();
    } catch (IOException e) {
      return -1;
    }
    return unzippedLength;
  }

  @Override
  public ServletInputStream getInputStream() throws IOException {
    if (cachedInputStream == null) {
      ZipInputStream zipInputStream = new ZipInputStream(super.getInputStream());
      zipInputStream.getNextEntry();
      ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
      for (int c = zipInputStream.read(); c != -1; c = zipInputStream.read()) {
        if (byteArrayOutputStream.size() == MAX_UNZIPPED_LENGTH) {
          throw new IOException("Unzipped request body is longer than " + MAX_UNZIPPED_LENGTH + " bytes");
        }
        byteArrayOutputStream.write(c);
      }
      byte[] byteArray = byteArrayOutputStream.toByteArray();
      cachedInputStream = new ByteArrayServletInputStream(new ByteArrayInputStream(byteArray));
      unzippedLength = byteArray.length;
    }

    return cachedInputStream;
  }

  private static class ByteArrayServletInputStream extends ServletInputStream {

    private InputStream fInputStream;

    public ByteArrayServletInputStream(InputStream aInputStream) {
      fInputStream = aInputStream;
    }

    @Override
    public int read() throws IOException {
      return fInputStream.read();
    }
  }
}
