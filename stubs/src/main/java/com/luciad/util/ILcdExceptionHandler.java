/* Stand-in for the core SDK interface ILcdExceptionHandler, written from its callers in this project. */
package com.luciad.util;

/** Is handed exceptions that happen where nobody can catch them (such as in a background thread). */
public interface ILcdExceptionHandler {

  void handleException(Exception aException);
}
