/*
 * Stand-in for the core SDK logging interface, written from its callers in this project.
 */
package com.luciad.util.logging;

public interface ILcdLogger {

  void trace(String aMessage);

  void trace(String aMessage, Object aSource);

  void trace(String aMessage, Throwable aThrowable);

  void debug(String aMessage);

  void debug(String aMessage, Object aSource);

  void debug(String aMessage, Throwable aThrowable);

  void info(String aMessage);

  void info(String aMessage, Object aSource);

  void warn(String aMessage);

  void warn(String aMessage, Object aSource);

  void warn(String aMessage, Throwable aThrowable);

  void error(String aMessage);

  void error(String aMessage, Object aSource);

  void error(String aMessage, Throwable aThrowable);

  boolean isTraceEnabled();

  boolean isDebugEnabled();
}
