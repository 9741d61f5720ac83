/*
 * Declares the client side of WFS exchanges addressed by a capabilities URL: fetching features
 * into a model under a feature limit and result type, updating and locking features, formatting
 * timestamps, and storing or releasing per-lock results keyed by feature type.
 */
package com.luciad.ogc.wfs;

import com.luciad.model.ILcdModel;

import java.util.List;
import java.util.Map;

interface WfsServiceClient {

  ILcdModel getFeatures(String aCapabilitiesUrl,
                        List<TLcdWFSGetFeatureConstraints> aGetFeatureConstraints,
                        int aMaxFeatures, String aResultType) throws TLcdWFSServiceException;

  void updateFeatures(final String aCapabilitiesURL,
                      List<TLcdWFSGetFeatureConstraints> listConstraints,
                      final String aTypeNames, List<String> aList, List<String> valueStrings)
      throws TLcdWFSServiceException;

  String formatTimestamp(long aTimestamp);

  void storeResults(String aLockId, Map<ILcdWFSFeatureType, List<Object>> aResultsInfoMap);

  void unlock(String aLockId);

  void lockFeatures(final String aCapabilitiesURL, final long aExpiry) throws TLcdWFSServiceException;
}
