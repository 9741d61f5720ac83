package com.luciad.ogc.common;

/**
 * Broker object providing context information to request handlers. Typically handlers are registered
 * on model providers and context information is provided at the moment the handlers need to deliver
 * the model.
 *
 */
public abstract class ALcdRequestContext {
  /**
   * Returns the request attached to the current context.
   *
   * @return the request attached to the current context.
   */
  public abstract ILcdRequest getRequest();
}
