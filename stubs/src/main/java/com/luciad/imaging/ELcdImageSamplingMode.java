/*
 * Stand-in for the core SDK class com.luciad.imaging.ELcdImageSamplingMode, written from its callers in this project.
 */
package com.luciad.imaging;

/**
 * Whether a pixel value stands for an area (the pixel's extent) or a point (its corner).
 */
public enum ELcdImageSamplingMode {
  AREA,
  POINT
}
