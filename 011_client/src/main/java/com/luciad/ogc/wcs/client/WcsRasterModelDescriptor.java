/*
 * Model descriptor for a WCS coverage. It reports a fixed type string and keeps the capabilities,
 * coverage description, format and elevation flag given at construction, and isElevation answers
 * ImageModelDescriptor from that flag.
 */
package com.luciad.ogc.wcs.client;

import com.luciad.imaging.ImageModelDescriptor;
import com.luciad.model.BasicModelDescriptor;
import com.luciad.ogc.wcs.model.coverage.Capabilities;
import com.luciad.ogc.wcs.model.coverage.CoverageDescription;

/**
 * Model descriptor for WCS coverages.
 */
public class WcsRasterModelDescriptor extends BasicModelDescriptor implements ImageModelDescriptor {

  /**
   * Every instance reports this type, whichever constructor was used.
   */
  public static final String PROXY_RASTER_TYPE = "WCS_PROXY_RASTER";

  private final Capabilities capabilities;
  private final CoverageDescription coverageDescription;
  private final String format;
  private final boolean elevation;


  public WcsRasterModelDescriptor(final String source,
                                  final String displayName,
                                  final Capabilities capabilities,
                                  final CoverageDescription coverageDescription,
                                  final String format) {
    // Through the public constructor elevation is always false; only code in this package can pass
    // true, as WcsCoverageModel does.
    this(source, displayName, capabilities, coverageDescription, format, false);
  }


  WcsRasterModelDescriptor(final String source,
                           final String displayName,
                           final Capabilities capabilities,
                           final CoverageDescription coverageDescription,
                           final String format,
                           final boolean isElevation) {
    super(source, PROXY_RASTER_TYPE, displayName);
    this.capabilities = capabilities;
    this.coverageDescription = coverageDescription;
    this.format = format;
    this.elevation = isElevation;
  }

  public Capabilities getCapabilities() {
    return capabilities;
  }

  public CoverageDescription getCoverageDescription() {
    return coverageDescription;
  }

  public String getCoverageName() {
    // Read from the description on each call, so a null description makes this call fail.
    return coverageDescription.getName();
  }

  public String getFormat() {
    return format;
  }

  @Override
  public boolean isElevation() {
    return elevation;
  }
}
