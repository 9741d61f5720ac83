/* Stand-in for the core SDK band selection of a multi-band image (here named BandSelection), written from its callers in this project. */
package com.luciad.internal.imaging.band;

import java.util.EnumMap;
import java.util.Map;

/**
 * Which image band (0-based) is shown in which colour channel.
 */
public class BandSelection {

  private final Map<Channel, Integer> fBands = new EnumMap<>(Channel.class);

  public void setBand(Channel aChannel, int aBand) {
    fBands.put(aChannel, aBand);
  }

  /** The band shown in the channel, or -1 when none is. */
  public int getBand(Channel aChannel) {
    Integer band = fBands.get(aChannel);
    return band == null ? -1 : band;
  }

  /** The bands of the channels that have one, in red, green, blue order. */
  public int[] getSelectedBands() {
    return fBands.values().stream().mapToInt(Integer::intValue).toArray();
  }
}
