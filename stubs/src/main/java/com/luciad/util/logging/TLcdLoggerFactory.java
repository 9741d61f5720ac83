/*
 * Stand-in for the core SDK logger factory, written from its callers in this project.
 * It hands on to java.util.logging.
 */
package com.luciad.util.logging;

import java.util.logging.Level;
import java.util.logging.Logger;

public final class TLcdLoggerFactory {

  private TLcdLoggerFactory() {
  }

  public static ILcdLogger getLogger(Class<?> aClass) {
    return getLogger(aClass.getName());
  }

  public static ILcdLogger getLogger(String aName) {
    return new JulLogger(Logger.getLogger(aName));
  }

  private static final class JulLogger implements ILcdLogger {
    private final Logger fLogger;

    JulLogger(Logger aLogger) {
      fLogger = aLogger;
    }

    private void log(Level aLevel, String aMessage, Object aSource) {
      if (aSource instanceof Throwable) {
        fLogger.log(aLevel, aMessage, (Throwable) aSource);
      } else {
        fLogger.log(aLevel, aMessage);
      }
    }

    @Override public void trace(String aMessage) { log(Level.FINER, aMessage, null); }
    @Override public void trace(String aMessage, Object aSource) { log(Level.FINER, aMessage, aSource); }
    @Override public void trace(String aMessage, Throwable aThrowable) { log(Level.FINER, aMessage, aThrowable); }
    @Override public void debug(String aMessage) { log(Level.FINE, aMessage, null); }
    @Override public void debug(String aMessage, Throwable aThrowable) { log(Level.FINE, aMessage, aThrowable); }
    @Override public void info(String aMessage) { log(Level.INFO, aMessage, null); }
    @Override public void info(String aMessage, Object aSource) { log(Level.INFO, aMessage, aSource); }
    @Override public void warn(String aMessage) { log(Level.WARNING, aMessage, null); }
    @Override public void warn(String aMessage, Throwable aThrowable) { log(Level.WARNING, aMessage, aThrowable); }
    @Override public void error(String aMessage) { log(Level.SEVERE, aMessage, null); }
    @Override public void error(String aMessage, Object aSource) { log(Level.SEVERE, aMessage, aSource); }
    @Override public void error(String aMessage, Throwable aThrowable) { log(Level.SEVERE, aMessage, aThrowable); }
    @Override public boolean isTraceEnabled() { return fLogger.isLoggable(Level.FINER); }
    @Override public boolean isDebugEnabled() { return fLogger.isLoggable(Level.FINE); }
  }
}
