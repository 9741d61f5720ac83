/*
 * Exposes a StAX Location through the SAX Locator interface by forwarding each query; it attaches
 * position data to SAXParseException when a stream error is converted. No method checks the
 * location for null.
 */
package com.luciad.internal.ogc.sld.transform;

import javax.xml.stream.Location;

import org.xml.sax.Locator;

class StaxLocator implements Locator {

  private Location location;

  protected StaxLocator(Location aLocation) {
    location = aLocation;
  }

  @Override
  public String getPublicId() {
    return location.getPublicId();
  }

  @Override
  public String getSystemId() {
    return location.getSystemId();
  }

  @Override
  public int getLineNumber() {
    return location.getLineNumber();
  }

  @Override
  public int getColumnNumber() {
    return location.getColumnNumber();
  }

}
