/*
 * Stand-in for the core SDK class com.luciad.internal.imaging.image.ALinMultilevelImageMosaic, written from its callers in this project.
 */
package com.luciad.internal.imaging.image;

import com.luciad.imaging.ALcdMultilevelImageMosaic;

/**
 * Base of multilevel mosaics with a fixed configuration; equal when of the same class and configuration.
 */
public abstract class ALinMultilevelImageMosaic extends ALcdMultilevelImageMosaic {

  private final Configuration fConfiguration;

  protected ALinMultilevelImageMosaic(Configuration aConfiguration) {
    fConfiguration = aConfiguration;
  }

  @Override
  public Configuration getConfiguration() {
    return fConfiguration;
  }

  @Override
  public boolean equals(Object aObject) {
    return aObject != null && aObject.getClass() == getClass()
           && fConfiguration.equals(((ALinMultilevelImageMosaic) aObject).fConfiguration);
  }

  @Override
  public int hashCode() {
    return fConfiguration.hashCode();
  }
}
