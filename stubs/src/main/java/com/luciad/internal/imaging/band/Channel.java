/* Stand-in for the core SDK band role of a colour image (here named Channel), written from its callers in this project. */
package com.luciad.internal.imaging.band;

/**
 * The colour channels a band can be shown in.
 */
public enum Channel {
  RED, GREEN, BLUE
}
