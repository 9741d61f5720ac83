/* Stand-in for the core SDK class com.luciad.internal.format.xml.bind.TLinXMLDebugger, written from its callers in this project. */
package com.luciad.internal.format.xml.bind;

import com.luciad.util.logging.ILcdLogger;
import com.luciad.util.logging.TLcdLoggerFactory;

/** Traces marshalling and unmarshalling when the system property com.luciad.xml.debug is true. */
public final class TLinXMLDebugger {
  private static final boolean DEBUG = Boolean.getBoolean("com.luciad.xml.debug");
  private static final ILcdLogger LOGGER = TLcdLoggerFactory.getLogger(TLinXMLDebugger.class.getName());

  private TLinXMLDebugger() {
  }

  public static boolean isDebug() { return DEBUG; }

  public static void startMarshalType(String aName, Object aObject) { trace("start marshal " + aName + " " + aObject); }

  public static void endMarshalType(String aName, Object aObject) { trace("end marshal " + aName); }

  public static void startUnmarshalType(String aName, Object aReader) { trace("start unmarshal " + aName); }

  public static void endUnmarshalType(String aName, Object aReader) { trace("end unmarshal " + aName); }

  private static void trace(String aMessage) {
    if (DEBUG) {
      LOGGER.debug(aMessage);
    }
  }
}
