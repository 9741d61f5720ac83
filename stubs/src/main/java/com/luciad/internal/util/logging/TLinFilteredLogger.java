/* Stand-in for the core SDK class TLinFilteredLogger, written from its callers in this project. */
package com.luciad.internal.util.logging;

import com.luciad.util.logging.ILcdLogger;

/**
 * A logger that forwards to another one, with trace and debug messages switched on or off for its
 * class (the servlet's trace.on parameter).
 */
public class TLinFilteredLogger implements ILcdLogger {

  private final ILcdLogger fDelegate;
  private final boolean fTraceOn;

  private TLinFilteredLogger(ILcdLogger aDelegate, boolean aTraceOn) {
    fDelegate = aDelegate;
    fTraceOn = aTraceOn;
  }

  /**
   * @return a logger that forwards to the given one, with trace and debug output on or off
   */
  public static ILcdLogger setClassTraceOn(ILcdLogger aLogger, boolean aTraceOn) {
    ILcdLogger delegate = aLogger instanceof TLinFilteredLogger ? ((TLinFilteredLogger) aLogger).fDelegate : aLogger;
    return new TLinFilteredLogger(delegate, aTraceOn);
  }

  @Override
  public void trace(String aMessage) {
    if (fTraceOn) {
      fDelegate.info(aMessage);
    }
  }

  @Override
  public void trace(String aMessage, Object aSource) {
    if (fTraceOn) {
      fDelegate.info(aMessage, aSource);
    }
  }

  @Override
  public void trace(String aMessage, Throwable aThrowable) {
    if (fTraceOn) {
      fDelegate.warn(aMessage, aThrowable);
    }
  }

  @Override
  public void debug(String aMessage) {
    trace(aMessage);
  }

  @Override
  public void debug(String aMessage, Throwable aThrowable) {
    trace(aMessage, aThrowable);
  }

  @Override
  public void info(String aMessage) {
    fDelegate.info(aMessage);
  }

  @Override
  public void info(String aMessage, Object aSource) {
    fDelegate.info(aMessage, aSource);
  }

  @Override
  public void warn(String aMessage) {
    fDelegate.warn(aMessage);
  }

  @Override
  public void warn(String aMessage, Throwable aThrowable) {
    fDelegate.warn(aMessage, aThrowable);
  }

  @Override
  public void error(String aMessage) {
    fDelegate.error(aMessage);
  }

  @Override
  public void error(String aMessage, Object aSource) {
    fDelegate.error(aMessage, aSource);
  }

  @Override
  public void error(String aMessage, Throwable aThrowable) {
    fDelegate.error(aMessage, aThrowable);
  }

  @Override
  public boolean isTraceEnabled() {
    return fTraceOn;
  }

  @Override
  public boolean isDebugEnabled() {
    return fTraceOn;
  }
}
