package com.luciad.ogc.filter.xml;

import com.luciad.ogc.filter.model.TLcdOGCFilter;
import com.luciad.util.logging.ILcdLogger;
import com.luciad.util.logging.TLcdLoggerFactory;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;

import org.jdom.Element;
import org.jdom.output.XMLOutputter;

/**
 * Utility class to convert content of a JDOM element to a {@link TLcdOGCFilter} instance.
 */
public class TLcdJDOM2OGCFilter {

  private static ILcdLogger sLogger = TLcdLoggerFactory.getLogger(TLcdJDOM2OGCFilter.class.getName());

  /**
   * Convert contents of a JDOM Element to a {@link TLcdOGCFilter}.
   * @param aElement The JDOM Element to convert
   * @return The resulting filter
   */
  public TLcdOGCFilter convert(Element aElement) {
    XMLOutputter xmlOutputter = new XMLOutputter();
    ByteArrayOutputStream byteOutputStream = new ByteArrayOutputStream();
    try {
      xmlOutputter.output(aElement, byteOutputStream);
      TLcdOGCFilterDecoder lcdOGCFilterDecoder = new TLcdOGCFilterDecoder();
      // The factory ignores the requested source name and returns a new stream over the serialized
      // element on each call, so whatever name decode passes in, it reads these bytes.
      lcdOGCFilterDecoder.setInputStreamFactory(aSourceName -> new ByteArrayInputStream(byteOutputStream.toByteArray()));
      return (TLcdOGCFilter) lcdOGCFilterDecoder.decode("");
    } catch (Exception e) {
      sLogger.error(e.getMessage(), e);
      // Every failure ends up here, including a ClassCastException when the decoded object is not
      // a TLcdOGCFilter. Each one is logged and rethrown as an IllegalArgumentException.
      throw new IllegalArgumentException("Cannot decode filter: " + e.getMessage(), e);
    }
  }
}
