package com.luciad.ogc.common;

/**
 * <p><code>ILcdOGCCommandDispatcherFactory</code> is used
 * as a callback to create
 * and initialize a new <code>ALcdOGCCommandDispatcher</code> instance.
 */
public interface ILcdOGCCommandDispatcherFactory {

  public ALcdOGCCommandDispatcher createCommandDispatcher(ILcdInitializationConfig aInitializationConfig) throws TLcdOGCServiceException;

}
