/*
 * Stand-in for the core SDK class com.luciad.format.raster.TLcdMultilevelRasterModelDescriptor, written from its callers in this project.
 */
package com.luciad.format.raster;

import com.luciad.model.TLcdModelDescriptor;

/**
 * Describes a model of multilevel rasters, and whether their values are elevations.
 */
public class TLcdMultilevelRasterModelDescriptor extends TLcdModelDescriptor {

  private boolean fElevation;

  public TLcdMultilevelRasterModelDescriptor(String aSourceName, String aDisplayName, String aTypeName) {
    super(aSourceName, aTypeName, aDisplayName);
  }

  public boolean isElevation() {
    return fElevation;
  }
}
