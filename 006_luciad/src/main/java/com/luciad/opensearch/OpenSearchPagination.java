package com.luciad.opensearch;

import com.luciad.format.metadata.model.extension.ExtensibleElement;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * DataObject representing pagination related metadata used by the OpenSearch framework.
 */
public class OpenSearchPagination extends ExtensibleElement {

  private long itemsPerPage;
  private long totalResults;
  private long startIndex;
  private OpenSearchQuery query;
  private final List<Object> openSearchElements = new ArrayList<Object>();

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
    // Only the elements previously written here are removed, so repeated setter calls do not
    // accumulate duplicate entries and other extension content is kept.
    for (Iterator<?> it = getExtensionContent().iterator(); it.hasNext(); ) {
      Object element = it.next();
      for (Object own : openSearchElements) {
        if (own == element) {
          it.remove();
          break;
        }
      }
    }
    openSearchElements.clear();
    // Order written: startIndex, itemsPerPage, the query if it is non-null, then totalResults.
    addElement("<os:startIndex xmlns:os=\"http://a9.com/-/spec/opensearch/1.1/\">" + startIndex + "</os:startIndex>");
    addElement("<os:itemsPerPage xmlns:os=\"http://a9.com/-/spec/opensearch/1.1/\">" + itemsPerPage + "</os:itemsPerPage>");
    if (query != null) {
      addElement(query);
    }
    addElement("<os:totalResults xmlns:os=\"http://a9.com/-/spec/opensearch/1.1/\">" + totalResults + "</os:totalResults>");
  }

  private void addElement(Object aElement) {
    getExtensionContent().add(aElement);
    openSearchElements.add(aElement);
  }
}
