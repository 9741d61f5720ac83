package com.luciad.ogc.wcs.client;

import com.luciad.format.raster.TLcdMultilevelRasterModelDescriptor;
import com.luciad.imaging.ILcdImageModelDescriptor;
import com.luciad.ogc.wcs.common.model.TLcdWCSCapabilities;
import com.luciad.ogc.wcs.common.model.TLcdWCSCoverageOffering;

/**
 * An {@link ILcdModelDescriptor} that provides auxiliary metadata for a data model that represents an ILcdWCSCoverageDecoder
 * or ILcdTileDecoder hosted as a WCS proxy. This proxy provides access to the coverage represented as a multi-level
 * mosaic, making use of the underlying tile-wise WCS GetCoverage capabilities if present or providing the same
 * facilities by issuing multiple GetCoverage requests to retrieve and filter a GeoTIFF, for example.
 */
public class TLcdWCSProxyModelDescriptor extends TLcdMultilevelRasterModelDescriptor implements ILcdImageModelDescriptor {

  /**
   * The type constant for this multi-level raster model descriptor.
   */
  public static final String TYPE = "WCS_PROXY_RASTER";

  /**
   * All fields are set once in the constructor and returned as given by the getters.
   */
  private TLcdWCSCapabilities capabilities;
  private TLcdWCSCoverageOffering coverageOffering;
  private String format;
  private boolean elevation = false;

  /**
   * Construct a model descriptor for the given ILcdWCSProxy and its description.
   *
   * @param aSourceName Name of the source, f.i. the URI, representing the source of the data model.
   * @param aDisplayName Readable multi language name for the source of the data model.
   * @param aCapabilities Capabilities of the WCS from which this data originates.
   * @param aOffering A description of the requested coverage.
   * @param aFormat Texture format, MIME type.
   */
  public TLcdWCSProxyModelDescriptor(String aSourceName, String aDisplayName, TLcdWCSCapabilities aCapabilities, TLcdWCSCoverageOffering aOffering, String aFormat) {
    // The public constructor always reports non-elevation data. Only the package constructor can
    // set the elevation flag.
    this(aSourceName, aDisplayName, aCapabilities, aOffering, aFormat, false);
  }

  /**
   * Construct a model descriptor for the given ILcdWCSProxy and its description.
   *
   * @param aSourceName Name of the source, f.i. the URI, representing the source of the data model.
   * @param aDisplayName Readable multi language name for the source of the data model.
   * @param aCapabilities Capabilities of the WCS from which this data originates.
   * @param aOffering A description of the requested coverage.
   * @param aFormat Texture format MIME type.
   * @param aElevation Whether this coverage represents elevation data
   */
  TLcdWCSProxyModelDescriptor(String aSourceName, String aDisplayName, TLcdWCSCapabilities aCapabilities, TLcdWCSCoverageOffering aOffering, String aFormat, boolean aElevation) {
    // Every proxy descriptor gets TYPE as its descriptor type.
    super(aSourceName, aDisplayName, TYPE);
    this.capabilities = aCapabilities;
    this.coverageOffering = aOffering;
    format = aFormat;
    elevation = aElevation;
  }

  /**
   * Returns the capabilities of the service that serves this proxy.
   *
   * @return the capabilities object of this proxy
   */
  public TLcdWCSCapabilities getCapabilities() {
    return capabilities;
  }

  /**
   * Returns the coverage description of this proxy.
   *
   * @return the coverage descriptions
   */
  public TLcdWCSCoverageOffering getCoverageDescription() {
    return coverageOffering;
  }

  /**
   * Returns the coverage name managed by this proxy.
   *
   * @return the coverage name
   */
  public String getCoverageName() {
    // This fails with a NullPointerException if the descriptor was built with a null offering.
    return coverageOffering.getName();
  }

  /**
   * Returns the format of the coverage.
   *
   * @return a String containing the coverage format
   */
  public String getFormat() {
    return format;
  }

  /**
   * Whether this coverage represents elevation data.
   *
   * @return <code>true</code> if the data represents an elevation model, <code>false</code> otherwise.
   */
  @Override
  public boolean isElevation() {
    // The value is fixed at construction and overrides the flag of the multilevel raster
    // descriptor.
    return elevation;
  }
}
