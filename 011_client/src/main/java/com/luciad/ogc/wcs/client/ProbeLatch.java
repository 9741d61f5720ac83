package com.luciad.ogc.wcs.client;

import java.util.concurrent.CountDownLatch;

/**
 * Count of one: the first complete() or fail() releases await(). After fail(), await() throws a
 * ProbeException whose cause is the failure.
 */
class ProbeLatch extends CountDownLatch {
  private boolean failed = false;
  private Throwable failure;

  public ProbeLatch() {
    super(1);
  }

  /**
   * Blocks until the probe finished (fail or not-fail)
   *
   * @throws InterruptedException
   * @throws ProbeException There was an error, take a look at the exception cause for more details
   */
  @Override
  public void await() throws InterruptedException {
    super.await();

    if (failed) {
      ProbeException probeException = new ProbeException();
      probeException.initCause(failure);
      throw probeException;
    }
  }

  public void fail(Throwable t) {
    failed = true;
    failure = t;
    countDown();
  }

  public void complete() {
    countDown();
  }
}
