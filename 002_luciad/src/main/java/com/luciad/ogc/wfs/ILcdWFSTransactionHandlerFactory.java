package com.luciad.ogc.wfs;

/**
 * A factory for <code>ALcdWFSTransactionHandler</code>s. The factory can implement transaction
 * processing for a specific data store.
 */
public interface ILcdWFSTransactionHandlerFactory {

  /**
   * Creates a new transaction handler for a named feature type from the current wfs request.
   *
   * @param aRequest The current wfs request.
   * @return A new transaction handler for a named feature type.
   */
  ALcdWFSTransactionHandler createTransactionHandler( TLcdWFSRequestContext aRequest );

}
