/*
 * Locator2 given to the content handler at the start of the document. Position queries forward to
 * the StAX Location passed in, returning -1 or null when there was none. Version and encoding are
 * read from the owning reader's fields each time they are asked for.
 */
package com.luciad.internal.ogc.sld.transform;

import javax.xml.stream.Location;

import org.xml.sax.ext.Locator2;

class StaxToSaxLocator implements Locator2 {
  final StaxToSaxReader owner;

  final Location location;

  StaxToSaxLocator(StaxToSaxReader aReader, Location aLocation) {
    owner = aReader;
    location = aLocation;
  }

  @Override
  public int getColumnNumber() {
    return location != null ? location.getColumnNumber() : -1;
  }

  @Override
  public int getLineNumber() {
    return location != null ? location.getLineNumber() : -1;
  }

  @Override
  public String getPublicId() {
    return location != null ? location.getPublicId() : null;
  }

  @Override
  public String getSystemId() {
    return location != null ? location.getSystemId() : null;
  }

  /**
   * The reader defaults the version to "1.0"; the encoding stays null unless the stream began with
   * a start-document event.
   */
  @Override
  public String getXMLVersion() {
    return owner.xmlVersion;
  }

  @Override
  public String getEncoding() {
    return owner.encoding;
  }
}
