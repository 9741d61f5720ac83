/*
 * Filters errors from the elevation probe's tile fetch: the probe's own deliberate failure is
 * ignored, while any other exception is logged, clears the elevation flag and releases the shared
 * latch as failed.
 */
package com.luciad.ogc.wcs.client;

import com.luciad.util.ExceptionHandler;

class ElevationExceptionHandler implements ExceptionHandler {
  final Boolean[] elevationFlag;
  final ProbeLatch probe;

  ElevationExceptionHandler(Boolean[] elevationFlag,
                            ProbeLatch probe) {
    this.elevationFlag = elevationFlag;
    this.probe = probe;
  }

  @Override
  public void handleException(Exception e) {
    boolean fail = true;
    try {
      // Only an exception whose cause's cause carries the probe's message is ignored; a missing
      // cause at either level counts as a real failure.
      Throwable cause = e.getCause() != null ? e.getCause().getCause() : null;
      if (cause != null && "CheckData Automatic Failure".equals(cause.getMessage())) {
        fail = false;
      }
    }
    finally {
      //anything other than the expected failure is a reason to stop execution
      if (fail) {
        WcsCoverageModel.LOG.debug("Exception while trying to detect elevation data.", e);
        elevationFlag[0] = false;
        probe.fail(e);
      }
    }
  }
}
