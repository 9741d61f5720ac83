package com.luciad.opensearch.model;

import com.luciad.format.metadata.atom.model.TLcdAtomFeed;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * An Atom feed that carries the OpenSearch response elements startIndex,
 * itemsPerPage, Query and totalResults.
 */
public class TLcdOpenSearchAtomFeed extends TLcdAtomFeed {

  private TLcdOpenSearchQuery query;
  private long totalResults;
  private long startIndex;
  private long itemsPerPage;
  private final List<Object> openSearchElements = new ArrayList<Object>();

  public TLcdOpenSearchQuery getQuery() {
    return query;
  }

  public void setQuery(TLcdOpenSearchQuery aQuery) {
    query = aQuery;
    update();
  }

  public long getTotalResults() {
    return totalResults;
  }

  public void setTotalResults(long aValue) {
    totalResults = aValue;
    update();
  }

  public long getStartIndex() {
    return startIndex;
  }

  public void setStartIndex(long aValue) {
    startIndex = aValue;
    update();
  }

  public long getItemsPerPage() {
    return itemsPerPage;
  }

  public void setItemsPerPage(long aValue) {
    itemsPerPage = aValue;
    update();
  }

  // Rebuilds the OpenSearch elements in the feed's extension content
  private void update() {
    // Only the elements previously written here are removed; other extension content placed in
    // getAny() is kept, and every setter rebuilds the OpenSearch elements from these four fields.
    for (Iterator<?> it = getAny().iterator(); it.hasNext(); ) {
      Object element = it.next();
      for (Object own : openSearchElements) {
        if (own == element) {
          it.remove();
          break;
        }
      }
    }
    openSearchElements.clear();
    // Elements are written in the order startIndex, itemsPerPage, Query, totalResults. Unset
    // numbers appear as 0; for example, setStartIndex(1) alone also writes itemsPerPage 0 and
    // totalResults 0.
    addElement("<os:startIndex xmlns:os=\"http://a9.com/-/spec/opensearch/1.1/\">" + startIndex + "</os:startIndex>");
    addElement("<os:itemsPerPage xmlns:os=\"http://a9.com/-/spec/opensearch/1.1/\">" + itemsPerPage + "</os:itemsPerPage>");
    // A null query is left out rather than written as an empty element.
    if (query != null) {
      addElement(query);
    }
    addElement("<os:totalResults xmlns:os=\"http://a9.com/-/spec/opensearch/1.1/\">" + totalResults + "</os:totalResults>");
  }

  private void addElement(Object aElement) {
    getAny().add(aElement);
    openSearchElements.add(aElement);
  }
}
