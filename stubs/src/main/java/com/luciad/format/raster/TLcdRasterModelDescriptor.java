/*
 * Stand-in for the core SDK class com.luciad.format.raster.TLcdRasterModelDescriptor, written from its callers in this project.
 */
package com.luciad.format.raster;

import com.luciad.model.TLcdModelDescriptor;

/**
 * Describes a model of rasters, and whether their values are elevations.
 */
public class TLcdRasterModelDescriptor extends TLcdModelDescriptor {

  private boolean fElevation;

  public TLcdRasterModelDescriptor(String aSourceName, String aDisplayName, String aTypeName) {
    super(aSourceName, aTypeName, aDisplayName);
  }

  public boolean isElevation() {
    return fElevation;
  }
}
