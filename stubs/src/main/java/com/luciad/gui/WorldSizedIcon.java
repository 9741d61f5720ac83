/* Stand-in for a core SDK icon interface (an icon sized in world units), written from its callers in this project. */
package com.luciad.gui;

/**
 * An icon whose size follows the map scale: it is scaled by a factor from world units.
 */
public interface WorldSizedIcon {

  boolean isWorldSized();

  double getWorldScalingFactor();
}
