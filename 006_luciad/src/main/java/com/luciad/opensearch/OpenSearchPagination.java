package com.luciad.opensearch;

import com.luciad.format.metadata.model.extension.ExtensibleElement;

/**
 * DataObject representing pagination related metadata used by the OpenSearch framework.
 */
public class OpenSearchPagination extends ExtensibleElement {

  private long itemsPerPage;
  private long totalResults;
  private long startIndex;
  private OpenSearchQuery query;

  public OpenSearchQuery getQuery() {
    return query;
  }

  public void setQuery(OpenSearchQuery aQuery) {
    query = aQuery;
    // Every setter calls update, so the extension content is only built after the first setter
    // call.
    update();
  }

  public long getTotalResults() {
    return totalResults;
  }

  public void setTotalResults(long aTotalResults) {
    totalResults = aTotalResults;
    update();
  }

  public long getStartIndex() {
    return startIndex;
  }

  public void setStartIndex(long aStartIndex) {
    startIndex = aStartIndex;
    update();
  }

  public long getItemsPerPage() {
    return itemsPerPage;
  }

  public void setItemsPerPage(long aItemsPerPage) {
    itemsPerPage = aItemsPerPage;
    update();
  }

  // Rebuilds the extension content from the current values.
  private void update() {
    // The list is cleared first so repeated setter calls do not accumulate duplicate entries.
    getExtensionContent().clear();
    // Order written: startIndex, itemsPerPage, the query if it is non-null, then totalResults.
    getExtensionContent().add("<os:startIndex xmlns:os=\"http://a9.com/-/spec/opensearch/1.1/\">" + startIndex + "</os:startIndex>");
    getExtensionContent().add("<os:itemsPerPage xmlns:os=\"http://a9.com/-/spec/opensearch/1.1/\">" + itemsPerPage + "</os:itemsPerPage>");
    if (query != null) {
      getExtensionContent().add(query);
    }
    getExtensionContent().add("<os:totalResults xmlns:os=\"http://a9.com/-/spec/opensearch/1.1/\">" + totalResults + "</os:totalResults>");
  }
}
