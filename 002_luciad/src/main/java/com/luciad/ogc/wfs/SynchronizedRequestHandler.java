/*
 * Wraps another request handler so that every KVP or XML request is handled while holding the
 * write lock of a shared lock object through TLcdLockUtil, which keeps requests from overlapping
 * with anything else that locks the same object.
 */
package com.luciad.ogc.wfs;

import com.luciad.ogc.common.ILcdKVPRequest;
import com.luciad.ogc.common.ILcdRequestHandler;
import com.luciad.ogc.common.ILcdResponse;
import com.luciad.ogc.common.ILcdXMLRequest;
import com.luciad.ogc.common.TLcdOGCServiceException;
import com.luciad.util.concurrent.TLcdLockUtil;

/**
 * <p>{@code ILcdRequestHandler} wrapper that provides synchronized access to the underlying delegate.</p>
 */
class SynchronizedRequestHandler implements ILcdRequestHandler {

  private final ILcdRequestHandler delegate;
  /**
   * Lock object shared with other code; only its write lock is used here, so no two requests run
   * at the same time.
   */
  private final Object lockable;

  public SynchronizedRequestHandler(ILcdRequestHandler aRequestHandler, Object aLockable) {
    this.delegate = aRequestHandler;
    this.lockable = aLockable;
  }

  @Override
  public void handleRequest(ILcdKVPRequest aRequest, ILcdResponse aResponse) throws TLcdOGCServiceException {
    TLcdLockUtil.writeLock(lockable);
    try {
      delegate.handleRequest(aRequest, aResponse);
    } finally {
      TLcdLockUtil.writeUnlock(lockable);
    }
  }

  @Override
  public void handleRequest(ILcdXMLRequest aRequest, ILcdResponse aResponse) throws TLcdOGCServiceException {
    TLcdLockUtil.writeLock(lockable);
    try {
      delegate.handleRequest(aRequest, aResponse);
    } finally {
      TLcdLockUtil.writeUnlock(lockable);
    }
  }

}
