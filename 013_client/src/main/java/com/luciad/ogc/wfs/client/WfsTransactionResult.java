package com.luciad.ogc.wfs.client;

import com.luciad.internal.ogc.wfs.common.a.al;
import com.luciad.internal.ogc.wfs.common.a.am;
import com.luciad.internal.ogc.wfs.common.a.n;
import com.luciad.internal.ogc.wfs.common.a.u;
import com.luciad.ogc.c.a.S;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * <p>The Transaction response class.</p>
 * <p>Holds the list of inserted features and the counters.</p>
 */
public final class WfsTransactionResult {

  /**
   * Wraps a parsed transaction response. Every accessor reads it when called, so nothing is
   * cached.
   */
  private al response;

  WfsTransactionResult(al aResponse) {
    response = aResponse;
  }

  /**
   * Returns all the features that were inserted during the transaction
   *
   * @return List of inserted features MetaData
   */
  public List<d> getInsertedFeatures() {
    return wrapFeatures(response.doc().ahB());
  }

  private List<d> wrapFeatures(List<u> aFeatureList) {
    List<d> result = new ArrayList<d>(aFeatureList.size());
    for (u feature : aFeatureList) {
      result.add(new d(feature));
    }
    // Callers get a read-only view. The wrappers are rebuilt on every call.
    return Collections.unmodifiableList(result);
  }

  /**
   * Returns all the features that were updated during the transaction
   *
   * @return List of updated features MetaData
   */
  public List<d> getUpdatedFeatures() {
    return wrapFeatures(response.dod().ahB());
  }

  /**
   * Returns all the messages from the transaction
   *
   * @return List of messages MetaData
   */
  public List<S> getMessages() {
    am root = response.dob();
    // With no message root the result is an immutable empty list. Otherwise it is a new mutable
    // list.
    if (root != null) {
      List<n> messages = root.dof();
      List<S> result = new ArrayList<S>(messages.size());
      for (n message : messages) {
        S tempMessage = new S();
        tempMessage.Qy(message.getMessage());
        tempMessage.Io(message.dmJ());
        tempMessage.Qu(message.aM());
        result.add(tempMessage);
      }
      return result;
    }
    return Collections.emptyList();
  }

  /**
   * Returns the number of features inserted during the transaction.
   * If no insert was requested, the result will be <code>0</code>
   *
   * @return inserted features count
   */
  public long getInsertCount() {
    // A missing counter is reported as 0, so 0 does not tell an absent counter from a real zero.
    return response.doa().dog() != null? response.doa().dog().longValue() : 0;
  }

  /**
   * Returns the number of features updated during the transaction.
   * If no update was requested, the result will be <code>0</code>
   *
   * @return updated features count
   */
  public long getUpdateCount() {
    return response.doa().doh() != null? response.doa().doh().longValue() : 0;
  }

  /**
   * Returns the number of features deleted during the transaction.
   * If no delete was requested, the result will be <code>0</code>
   *
   * @return deleted features count
   */
  public long getDeleteCount() {
    return response.doa().doj() != null? response.doa().doj().longValue() : 0;
  }
}
