/*
 * Stand-in for the core SDK class com.luciad.internal.view.TLinThreadInvocationUtil, written from its callers in this project.
 */
package com.luciad.internal.view;

import javax.swing.SwingUtilities;
import java.lang.reflect.InvocationTargetException;

/**
 * Runs code on the Swing event dispatch thread.
 */
public final class TLinThreadInvocationUtil {

  private TLinThreadInvocationUtil() {
  }

  public static boolean isSwingThread() {
    return SwingUtilities.isEventDispatchThread();
  }

  public static void invokeLaterInSwingThread(Runnable aRunnable) {
    SwingUtilities.invokeLater(aRunnable);
  }

  public static void invokeAndWaitInSwingThread(Runnable aRunnable) {
    if (isSwingThread()) {
      aRunnable.run();
      return;
    }
    try {
      SwingUtilities.invokeAndWait(aRunnable);
    } catch (InterruptedException e) {
      Thread.currentThread().interrupt();
    } catch (InvocationTargetException e) {
      Throwable cause = e.getCause();
      if (cause instanceof RuntimeException) {
        throw (RuntimeException) cause;
      }
      throw new IllegalStateException(cause);
    }
  }
}
