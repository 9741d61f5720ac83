package com.luciad.ogc.wcs.client;

/**
 * <p>
 * Used to define the type of bounds specification. Can either be:
 * <ul>
 *   <li> {@link #POINT}; Defines a point to query in the coverage </li>
 *   <li> {@link #ENVELOPE}; Defines a 2d bounding box to query </li>
 *   <li> {@link #ENVELOPE_3D}; Defines a 3d bounding box to query </li>
 * </ul>
 * </p>
 *
 */

public final class BoundsType {
  /**
   * The private constructor limits instances to the three constants below, so they can be compared
   * by identity.
   */
  private BoundsType() {
  }

  public static final BoundsType POINT = new BoundsType();

  public static final BoundsType ENVELOPE = new BoundsType();

  public static final BoundsType ENVELOPE_3D = new BoundsType();
}
