/*
 * Stand-in for the core SDK logging interface, written from its callers in this project.
 */
package com.luciad.util.logging;

public interface ILcdLogger {

  void trace(String aMessage);

  void trace(String aMessage, Object aSource);

  void trace(String aMessage, Throwable aThrowable);

  void debug(String aMessage);

  void debug(String aMessage, Throwable aThrowable);

  void info(String aMessage);

  void info(String aMessage, Object aSource);

  void warn(String aMessage);

  void warn(String aMessage, Throwable aThrowable);

  void error(String aMessage);

  void error(String aMessage, Object aSource);

  void error(String aMessage, Throwable aThrowable);

  /** Logs an error with its source object and cause (added for the WFS server). */
  default void error(String aMessage, Object aSource, Throwable aThrowable) {
    error(aMessage + " [" + aSource + "]", aThrowable);
  }

  boolean isTraceEnabled();

  boolean isDebugEnabled();

  // Lazy forms: the message is built only when the level is enabled.

  default void trace(java.util.function.Supplier<String> aMessage) {
    if (isTraceEnabled()) {
      trace(aMessage.get());
    }
  }

  default void trace(java.util.function.Supplier<String> aMessage, Throwable aThrowable) {
    if (isTraceEnabled()) {
      trace(aMessage.get(), aThrowable);
    }
  }

  default void debug(java.util.function.Supplier<String> aMessage) {
    if (isDebugEnabled()) {
      debug(aMessage.get());
    }
  }
}
