package com.luciad.opensearch;

import com.luciad.datamodel.TLcdDataType;

/**
 * Internal utility class that loads the OpenSearch types.
 */
class OpenSearchTypeLoader {
  private OpenSearchTypeLoader() {
  }

  // Instantiates each OpenSearch data object class once.
  static void loadTypes() {
    // Each data object class is constructed once with a null type; the resulting objects are
    // discarded.
    new OpenSearchUrl((TLcdDataType) null);
    new OpenSearchQuery((TLcdDataType) null);
    new OpenSearchDescription((TLcdDataType) null);
    new OpenSearchImage((TLcdDataType) null);
  }
}
