/*
 * Stores up to four channel slots in the inherited parts, keyed by four channel names: red, green
 * and blue go to parts one to three, and gray goes to part four. setChannel keeps the two modes
 * exclusive. Setting gray empties the colour parts, and setting any colour empties gray.
 * getChannel reads the matching part back and returns null for any other name.
 */
package com.luciad.ogc.sld.style;

import com.luciad.datamodel.TLcdDataType;
import com.luciad.util.logging.ILcdLogger;
import com.luciad.util.logging.TLcdLoggerFactory;

/**
 * Selects red, green and blue channels, or a single gray channel, as data sources.
 *
 */

public class ChannelSelection extends Parts {

  private static final ILcdLogger LOG = TLcdLoggerFactory.getLogger(ChannelSelection.class.getName());

  public static final String RED_CHANNEL = "RedChannel";
  public static final String GREEN_CHANNEL = "GreenChannel";
  public static final String BLUE_CHANNEL = "BlueChannel";
  public static final String GRAY_CHANNEL = "GrayChannel";

  public ChannelSelection() {
  }

  public ChannelSelection(TLcdDataType aDataType) {
    super(aDataType);
  }

  /**
   * A valid name with a null data object changes nothing. For example, setting red and then gray
   * leaves only part four filled. Setting green after that clears gray again, and red stays
   * cleared.
   */
  public void setChannel(String aName, NamedDataObject aDataObject) {
    if (isValidChannel(aName)) {
      if (GRAY_CHANNEL.equals(aName) && aDataObject != null) {
        setPart1(null);
        setPart2(null);
        setPart3(null);
        setPart4(aDataObject);
      } else if ((RED_CHANNEL.equals(aName) || GREEN_CHANNEL.equals(aName) || BLUE_CHANNEL.equals(aName)) && aDataObject != null) {
        setPart4(null);
        if (RED_CHANNEL.equals(aName)) {
          setPart1(aDataObject);
        } else if (GREEN_CHANNEL.equals(aName)) {
          setPart2(aDataObject);
        } else if (BLUE_CHANNEL.equals(aName)) {
          setPart3(aDataObject);
        }
      }
    } else {
      // Unknown or null names are only logged, and no part changes.
      LOG.warn(aName + " is not accepted as a channel type for channel selection.");
    }
  }

  public NamedDataObject getChannel(String aName) {
    if (RED_CHANNEL.equals(aName)) {
      return getPart1();
    } else if (GREEN_CHANNEL.equals(aName)) {
      return getPart2();
    } else if (BLUE_CHANNEL.equals(aName)) {
      return getPart3();
    } else if (GRAY_CHANNEL.equals(aName)) {
      return getPart4();
    }
    return null;
  }

  protected boolean isValidChannel(String aName) {
    return GRAY_CHANNEL.equals(aName) || RED_CHANNEL.equals(aName) || GREEN_CHANNEL.equals(aName) || BLUE_CHANNEL.equals(aName);
  }

}
