package com.luciad.ogc.wfs.client;

import com.luciad.internal.ogc.wfs.common.model.TLinWFSAction;
import com.luciad.internal.ogc.wfs.common.model.TLinWFSCreatedOrModifiedFeature;
import com.luciad.internal.ogc.wfs.common.model.TLinWFSTransactionResponse;
import com.luciad.internal.ogc.wfs.common.model.TLinWFSTransactionResults;
import com.luciad.ogc.ows.model.TLcdOWSException;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Represents the response to a WFS transaction request.
 */
public final class TLcdWFSTransactionResponse
{
  private TLinWFSTransactionResponse response;

  /**
   * Package-private, so only code in this package builds a response from a decoded transaction
   * response.
   */
  TLcdWFSTransactionResponse( TLinWFSTransactionResponse aResponse )
  {
    response = aResponse;
  }

  /**
   * Returns an unmodifiable list of features that were successfully inserted.
   *
   * @return that result list of successfully inserted features.
   */
  public List<TLcdWFSCreatedOrModifiedFeature> getInsertResults()
  {  
    return wrapFeatures( response.getInsertResults().getFeature() );
  }

  /**
   * Wraps each decoded feature in the public type, keeping the order. The result is unmodifiable,
   * and an empty input gives an empty list.
   */
  private List<TLcdWFSCreatedOrModifiedFeature> wrapFeatures( List<TLinWFSCreatedOrModifiedFeature> xmlResults )
  {
    List<TLcdWFSCreatedOrModifiedFeature> result = new ArrayList<TLcdWFSCreatedOrModifiedFeature>( xmlResults.size() );
    for ( TLinWFSCreatedOrModifiedFeature feature : xmlResults )
    {
      result.add( new TLcdWFSCreatedOrModifiedFeature( feature ) );
    }
    return Collections.unmodifiableList( result );
  }

  /**
   * Returns an unmodifiable list of features that were successfully updated.
   *
   * @return that result list of successfully updated features.
   */
  public List<TLcdWFSCreatedOrModifiedFeature> getUpdateResults()
  {
    return wrapFeatures( response.getUpdateResults().getFeature() );
  }

  /**
   * Returns a list of failed actions, or an empty list if all actions could successfully be executed on the server.
   *
   * @return a list of failed actions, or an empty list if all actions could successfully be executed on the server.
   */
  public List<TLcdOWSException> getFailedActions()
  {
    // A null transaction-results element means no action failed. An empty list is returned then,
    // never null.
    TLinWFSTransactionResults transactionResults = response.getTransactionResults();
    if ( transactionResults != null )
    {
      List<TLinWFSAction> actions = transactionResults.getAction();
      // Each failed action becomes one exception that carries its message, locator and code, in
      // the order the actions appear.
      List<TLcdOWSException> results = new ArrayList<TLcdOWSException>( actions.size() );
      for ( TLinWFSAction xmlAction : actions )
      {
        TLcdOWSException exception = new TLcdOWSException();
        exception.addExceptionText( xmlAction.getMessage() );
        exception.setLocator( xmlAction.getLocator() );
        exception.setExceptionCode( xmlAction.getCode() );
        results.add( exception );
      }
      return results;
    }
    else
    {
      return Collections.emptyList();
    }
  }

  /**
   * Returns the number of successfully inserted features.
   * @return the number of successfully inserted features.
   */
  public long getTotalInserted()
  {
    // All three totals read the transaction summary of the response.
    return response.getTransactionSummary().getTotalInserted();
  }

  /**
   * Returns the number of successfully updated features.
   * @return the number of successfully updated features.
   */
  public long getTotalUpdated()
  {
    return response.getTransactionSummary().getTotalUpdated();
  }

  /**
   * Returns the number of successfully deleted features.
   * @return the number of successfully deleted features.
   */
  public long getTotalDeleted()
  {
    return response.getTransactionSummary().getTotalDeleted();
  }
}
