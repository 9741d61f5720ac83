/*
 * Wraps another request handler so that each KVP or XML request runs while holding a read lock on
 * a shared lockable object. Both handleRequest variants follow the same lock, delegate, unlock
 * sequence.
 */
package com.luciad.internal.ogc.wfs;

import com.luciad.ogc.common.ILcdKVPRequest;
import com.luciad.ogc.common.ILcdRequestHandler;
import com.luciad.ogc.common.ILcdResponse;
import com.luciad.ogc.common.ILcdXMLRequest;
import com.luciad.ogc.common.TLcdOGCServiceException;
import com.luciad.util.concurrent.TLcdLockUtil;

public class TLinReadLockedRequestHandler implements ILcdRequestHandler {

  private final ILcdRequestHandler delegate;
  private final Object lockable;

  public TLinReadLockedRequestHandler(ILcdRequestHandler aRequestHandler, Object aLockable) {
    delegate = aRequestHandler;
    lockable = aLockable;
  }

  @Override
  public void handleRequest(ILcdKVPRequest aKVPRequest, ILcdResponse aResponse) throws TLcdOGCServiceException {
    // Unlocking in finally keeps the read lock from staying held when the delegate throws a
    // service exception.
    TLcdLockUtil.readLock(lockable);
    try {
      delegate.handleRequest(aKVPRequest, aResponse);
    } finally {
      TLcdLockUtil.readUnlock(lockable);
    }
  }

  @Override
  public void handleRequest(ILcdXMLRequest aXMLRequest, ILcdResponse aResponse) throws TLcdOGCServiceException {
    TLcdLockUtil.readLock(lockable);
    try {
      delegate.handleRequest(aXMLRequest, aResponse);
    } finally {
      TLcdLockUtil.readUnlock(lockable);
    }
  }

  public ILcdRequestHandler getRequestHandler() {
    return delegate;
  }
}
