/*
 * Presents a filtered, optionally sorted and windowed view of a wrapped model. Elements pass an
 * optional ILcdFilter and optional bounds, may be ordered by OGC sort properties, and are then cut
 * to a window that starts at startIndex and is limited by maxFeatures. Indexed reads build a list
 * through createElements and keep it behind a soft reference, while applyOnElements streams
 * elements without that list. Add and remove calls go to the wrapped model and then clear the
 * cached list and bounds. When bounds are set and the wrapped model is a 2D bounds indexed model,
 * its spatial query supplies the candidates; otherwise the elements are scanned and tested one by
 * one.
 */
package com.luciad.internal.ogc.filter;

import com.luciad.internal.model.ILinInteractable;
import com.luciad.model.ILcd2DBoundsIndexedModel;
import com.luciad.model.ILcdIntegerIndexedModel;
import com.luciad.model.ILcdModel;
import com.luciad.model.ILcdModelDescriptor;
import com.luciad.model.ILcdModelEncoder;
import com.luciad.model.ILcdModelListener;
import com.luciad.model.ILcdModelReference;
import com.luciad.ogc.filter.evaluator.ILcdPropertyRetriever;
import com.luciad.ogc.filter.evaluator.ILcdPropertyRetrieverProvider;
import com.luciad.ogc.filter.evaluator.TLcdPropertyRetrieverUtil;
import com.luciad.ogc.filter.model.TLcdOGCSortBy;
import com.luciad.ogc.filter.model.TLcdOGCSortProperty;
import com.luciad.shape.ILcdBounded;
import com.luciad.shape.ILcdBounds;
import com.luciad.shape.shape2D.ILcd2DEditableBounds;
import com.luciad.util.ILcdFilter;
import com.luciad.util.ILcdFunction;
import com.luciad.util.logging.ILcdLogger;
import com.luciad.util.logging.TLcdLoggerFactory;

import java.lang.ref.SoftReference;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Enumeration;
import java.util.List;
import java.util.NoSuchElementException;
import java.util.Vector;

import javax.xml.datatype.XMLGregorianCalendar;

/**
 * Special implementation of {@link ILcdModel} which acts as a view on another model, filtering, and
 * potentially sorting the latter's contents according to the given parameters. Data manipulation
 * calls are delegated to the wrapped model. The returned enumeration objects are not thread safe.
 * Instances of this class are not thread safe.
 */
public class TLinOGCFilteredModel implements ILinInteractable, ILcdIntegerIndexedModel, ILcdBounded {

  /**
   * Used only by the sort comparator, to warn when two property values cannot be compared.
   */
  private static ILcdLogger sLogger = TLcdLoggerFactory.getLogger(TLinOGCFilteredModel.class.getName());

  private final ILcdModel model;
  private final ILcdFilter filter;
  private final ILcdBounds bounds;
  private final TLcdOGCSortBy sortBy;
  /**
   * A value of zero or less means no limit, and endIndex becomes Integer.MAX_VALUE; for example,
   * startIndex 10 with maxFeatures 5 gives endIndex 15.
   */
  private final int maxFeatures;
  private final int startIndex;

  /**
   * Only filled when no explicit bounds were given; cleared by invalidate.
   */
  private ILcdBounds cachedBounds;
  /**
   * The soft reference lets the garbage collector drop the list under memory pressure;
   * getCachedElements then rebuilds it.
   */
  private SoftReference<List<Object>> cachedElements;

  /**
   * Creates a new filtered model view on a given wrapped model.
   *
   * @param aModel the wrapped model.
   * @param aFilter the filter to be applied on the elements of the wrapped model. Can be <code>null</code>.
   * @param aSortBy the ordering of the elements. Can be <code>null</code> if no ordering is needed.
   * @param aBounds the bounds within which elements should be accepted.
   * @param aMaxFeatures the maximum number of features.
   */
  public TLinOGCFilteredModel(ILcdModel aModel, ILcdFilter aFilter, TLcdOGCSortBy aSortBy, ILcdBounds aBounds, int aMaxFeatures) {
    this(aModel, aFilter, aSortBy, aBounds, 0, aMaxFeatures);
  }

  /**
   * Creates a new filtered model view on a given wrapped model.
   *
   * @param aModel the wrapped model.
   * @param aFilter the filter to be applied on the elements of the wrapped model. Can be <code>null</code>.
   * @param aSortBy the ordering of the elements. Can be <code>null</code> if no ordering is needed.
   * @param aStartIndex the minimal index.
   * @param aBounds the bounds within which elements should be accepted.
   * @param aMaxFeatures the maximum number of features.
   */
  public TLinOGCFilteredModel(ILcdModel aModel,
                              ILcdFilter aFilter,
                              TLcdOGCSortBy aSortBy,
                              ILcdBounds aBounds,
                              int aStartIndex,
                              int aMaxFeatures) {
    maxFeatures = aMaxFeatures;
    model = aModel;
    filter = aFilter;
    sortBy = aSortBy;
    startIndex = aStartIndex;
    bounds = aBounds;
  }

  public ILcdModel getModel() {
    return model;
  }

  @Override
  public Enumeration elements() {
    // The list is reused until an add or remove call on this view runs invalidate, or until the
    // soft reference is cleared, so it shows the wrapped model as it was when the list was built.
    return Collections.enumeration(getCachedElements());
  }

  @Override
  public ILcdModelDescriptor getModelDescriptor() {
    return model.getModelDescriptor();
  }

  @Override
  public ILcdModelEncoder getModelEncoder() {
    return model.getModelEncoder();
  }

  @Override
  public ILcdModelReference getModelReference() {
    return model.getModelReference();
  }

  @Override
  public boolean canAddElement(Object aObject) {
    return model.canAddElement(aObject);
  }

  @Override
  public void addElement(Object aObject, int aEventMode) {
    model.addElement(aObject, aEventMode);
    // Clearing after the delegate call makes the next read rebuild the list from the changed
    // model.
    invalidate();
  }

  @Override
  public void addElements(Vector aObjects, int aEventMode) {
    model.addElements(aObjects, aEventMode);
    invalidate();
  }

  @Override
  public boolean canRemoveElement(Object aObject) {
    return model.canRemoveElement(aObject);
  }

  @Override
  public void removeElement(Object aObject, int aEventMode) {
    model.removeElement(aObject, aEventMode);
    invalidate();
  }

  @Override
  public void removeElements(Vector aObjects, int aEventMode) {
    model.removeElements(aObjects, aEventMode);
    invalidate();
  }

  @Override
  public void removeAllElements(int aEventMode) {
    model.removeAllElements(aEventMode);
    invalidate();
  }

  @Override
  public void elementChanged(Object aObject, int aEventMode) {
    // No invalidate here, so the cached list and bounds keep their old content even if the change
    // affects filter or bounds results.
    model.elementChanged(aObject, aEventMode);
  }

  @Override
  public void elementsChanged(Vector aObjects, int aEventMode) {
    model.elementsChanged(aObjects, aEventMode);
  }

  @Override
  public void fireCollectedModelChanges() {
    model.fireCollectedModelChanges();
  }

  @Override
  public void addModelListener(ILcdModelListener aModelListener) {
    // Listeners are registered on the wrapped model, so their events describe the full model, not
    // this filtered view.
    model.addModelListener(aModelListener);
  }

  @Override
  public void removeModelListener(ILcdModelListener aModelListener) {
    model.removeModelListener(aModelListener);
  }

  @Override
  public void dispose() {
    // Disposing this view disposes the wrapped model itself.
    model.dispose();
  }

  @Override
  public int size() {
    // Builds the whole windowed list if it is not cached.
    return getCachedElements().size();
  }

  @Override
  public Object elementAt(int aIndex) {
    // The index is relative to the filtered window; an index outside the list makes the list throw
    // IndexOutOfBoundsException.
    return getCachedElements().get(aIndex);
  }

  @Override
  public int indexOf(Object aObject) {
    return getCachedElements().indexOf(aObject);
  }

  @Override
  public void applyOnElements(ILcdFunction aFunction) {
    // Sorting needs every filtered element in memory first, so the streaming paths below cannot be
    // used.
    if (sortBy != null) {
      Enumeration elements = createElementsEnumeration();
      while (elements.hasMoreElements()) {
        aFunction.applyOn(elements.nextElement());
      }
      return;
    }
    int endIndex = maxFeatures > 0 ? startIndex + maxFeatures : Integer.MAX_VALUE;
    // The spatial index picks the candidates, and RangeFunction applies the filter and the window
    // to each element the index reports.
    if (bounds != null && model instanceof ILcd2DBoundsIndexedModel) {
      ILcd2DBoundsIndexedModel indexedModel = (ILcd2DBoundsIndexedModel) model;
      indexedModel.applyOnInteract2DBounds(
          bounds, true, new RangeFunction(aFunction, filter, startIndex, endIndex), 0., 0.);
    }
    else {
      // No bounds to test, so the wrapped model can stream its own elements through RangeFunction.
      if (bounds == null && model instanceof ILinInteractable) {
        ((ILinInteractable) model).applyOnElements(new RangeFunction(aFunction, filter, startIndex, endIndex));
      }
      else {
        // Bounds are set without a spatial index, or the wrapped model cannot stream;
        // FilteredEnumeration with RangeFilter tests filter and bounds by hand.
        Enumeration elements = createElementsEnumeration();
        while (elements.hasMoreElements()) {
          aFunction.applyOn(elements.nextElement());
        }
      }
    }
  }

  @Override
  public ILcdBounds getBounds() {
    // Explicit bounds are returned as given, not the actual extent of the elements.
    if (bounds != null) {
      return bounds;
    }
    if (cachedBounds == null) {
      // computeBounds may return null when no element has bounds, and then it is recomputed on
      // every call.
      cachedBounds = computeBounds();
    }
    return cachedBounds;
  }

  private List<Object> getCachedElements() {
    // This local shadows the field of the same name.
    List<Object> cachedElements = null;
    if (this.cachedElements != null) {
      cachedElements = this.cachedElements.get();
    }
    if (cachedElements == null) {
      // Rebuilt when never built, after invalidate, or after the garbage collector cleared the
      // reference.
      cachedElements = createElements();
      this.cachedElements = new SoftReference<List<Object>>(cachedElements);
    }
    return cachedElements;
  }

  private Enumeration<Object> createElementsEnumeration() {
    int endIndex = maxFeatures > 0 ? startIndex + maxFeatures : Integer.MAX_VALUE;
    if (sortBy != null) {
      // Retrieve all filtered elements, sort them in memory and then take the requested range.
      List<Object> filteredElements = getFilteredElements(0, -1);
      Collections.sort(filteredElements, createComparator());
      // Both ends are clamped to the list size; with 7 filtered elements, startIndex 5 and
      // maxFeatures 10, endIndex is 15 and subList(5, 7) keeps two elements, while startIndex 9
      // gives subList(7, 7), which is empty.
      filteredElements = filteredElements.subList(Math.min(startIndex, filteredElements.size()), Math.min(filteredElements.size(), endIndex));
      return Collections.enumeration(filteredElements);
    }
    else {
      return getElementsEnumeration(startIndex, endIndex);
    }
  }

  private List<Object> createElements() {
    int endIndex = maxFeatures > 0 ? startIndex + maxFeatures : Integer.MAX_VALUE;
    if (sortBy != null) {
      // Retrieve all filtered elements, sort them in memory and then take the requested range.
      List<Object> filteredElements = getFilteredElements(0, -1);
      Collections.sort(filteredElements, createComparator());
      filteredElements = filteredElements.subList(Math.min(startIndex, filteredElements.size()), Math.min(filteredElements.size(), endIndex));
      return filteredElements;
    }
    else {
      // Without sorting, the window is applied while collecting, so elements past it are not
      // gathered.
      return getFilteredElements(startIndex, endIndex);
    }
  }

  private Enumeration<Object> getElementsEnumeration(int aStartIndex, int aEndIndex) {
    // With a spatial index, getFilteredElements takes its indexed branch, so the two methods do
    // not call each other in a loop.
    if (bounds != null && model instanceof ILcd2DBoundsIndexedModel) {
      // if we have index support, just return the filtered list directly. The list will contain
      // only the elements in the given range that also comply with the filter
      return Collections.enumeration(getFilteredElements(aStartIndex, aEndIndex));
    }
    // no spatial index to use, so we filter the elements by hand
    return new FilteredEnumeration(model.elements(),
                                   new RangeFilter(filter,
                                                   bounds,
                                                   aStartIndex, aEndIndex),
                                   aEndIndex == -1 ? -1 : maxFeatures);
  }

  private List<Object> getFilteredElements(int aStartIndex, int aEndIndex) {
    List<Object> filteredElements = new ArrayList<Object>();
    if (bounds != null && model instanceof ILcd2DBoundsIndexedModel) {
      ILcd2DBoundsIndexedModel indexedModel = (ILcd2DBoundsIndexedModel) model;
      indexedModel.applyOnInteract2DBounds(bounds, true,
                                           new RangeFunction(new ListCollector(filteredElements), filter, aStartIndex, aEndIndex),
                                           0., 0.);
    }
    else {
      // Reached only when the indexed condition is false, so getElementsEnumeration also takes its
      // scanning branch here.
      Enumeration<?> elements = getElementsEnumeration(aStartIndex, aEndIndex);
      while (elements.hasMoreElements()) {
        filteredElements.add(elements.nextElement());
      }
    }
    return filteredElements;
  }

  /**
   * Elements that are not ILcdBounded, or whose bounds are null, never count as intersecting, so
   * the scan drops them whenever bounds are set.
   */
  private static boolean intersects(ILcdBounds aBounds, Object aElement) {
    if (aElement instanceof ILcdBounded) {
      ILcdBounds bounds = ((ILcdBounded) aElement).getBounds();
      return bounds != null && aBounds.interacts2D(bounds);
    }
    else {
      return false;
    }
  }

  /**
   * Provide the property retriever provider to use when sorting models.
   */
  protected ILcdPropertyRetrieverProvider createPropertyRetrieverProvider(ILcdModel aModel) {
    // Subclasses can override this to change how sort properties are read; the default comes from
    // TLcdPropertyRetrieverUtil for the wrapped model.
    return TLcdPropertyRetrieverUtil.getDefaultPropertyRetrieverProvider(aModel);
  }

  private Comparator<Object> createComparator() {
    // One retriever per sort property, built once so that compare only looks them up by position.
    final List<ILcdPropertyRetriever> retrievers = new ArrayList<ILcdPropertyRetriever>(sortBy.getSortPropertyCount());
    ILcdPropertyRetrieverProvider propertyRetrieverProvider = createPropertyRetrieverProvider(model);
    for (int i = 0; i < sortBy.getSortPropertyCount(); i++) {
      TLcdOGCSortProperty sortProperty = sortBy.getSortProperty(i);
      retrievers.add(propertyRetrieverProvider.getPropertyRetriever(sortProperty.getPropertyName().getXPath()));
    }

    // sort order ASC sorts ascending, sort order DESC sorts descending
    return new Comparator() {

      @Override
      public int compare(Object o1, Object o2) {
        // Properties are compared in order and the first one that gives a nonzero result decides;
        // if all are equal or skipped, the elements compare as equal.
        for (int i = 0; i < sortBy.getSortPropertyCount(); i++) {
          TLcdOGCSortProperty sortProperty = sortBy.getSortProperty(i);
          Object c1 = retrievers.get(i).retrieveProperty(o1);
          Object c2 = retrievers.get(i).retrieveProperty(o2);

          // A null value on either side skips this property and moves on to the next one.
          if (c1 == null || c2 == null) {
            continue;
          }

          // Dates are compared with XMLGregorianCalendar.compare, with the operands swapped for
          // DESC.
          if (c1 instanceof XMLGregorianCalendar && c2 instanceof XMLGregorianCalendar) {
            XMLGregorianCalendar date1 = (XMLGregorianCalendar) c1;
            XMLGregorianCalendar date2 = (XMLGregorianCalendar) c2;
            if (sortProperty.getSortOrder() == TLcdOGCSortProperty.ASC && date1.compare(date2) != 0) {
              return date1.compare(date2);
            }

            if (sortProperty.getSortOrder() == TLcdOGCSortProperty.DESC && date2.compare(date1) != 0) {
              return date2.compare(date1);
            }
          }
          else {
            try {
              Comparable p2 = (Comparable) c2;
              Comparable p1 = (Comparable) c1;
              // Numeric strings are compared as doubles, so "9" and "10" compare as 9.0 < 10.0
              // instead of by their characters.
              if (c1 instanceof String && c2 instanceof String) {
                try {
                  p1 = Double.valueOf((String) c1);
                  p2 = Double.valueOf((String) c2);
                }
                catch (NumberFormatException e1) {
                  // If either string fails to parse, p2 still holds c2's string and p1 is reset to
                  // c1, so both compare as plain strings.
                  p1 = (Comparable) c1;
                }
              }

              if (sortProperty.getSortOrder() == TLcdOGCSortProperty.ASC && p1.compareTo(p2) != 0) {
                return p1.compareTo(p2);
              }

              // DESC swaps the operands to reverse the order.
              if (sortProperty.getSortOrder() == TLcdOGCSortProperty.DESC && p2.compareTo(p1) != 0) {
                return p2.compareTo(p1);
              }

            }
            catch (ClassCastException e) {
              // Thrown for values that are not Comparable or whose types do not match; after the
              // warning, the loop goes on to the next property.
              sLogger.warn("Could not sort on the requested property as it resulted in the following objects: " + c1 + " and:" + c2 + ", sorting will fail.");
            }
          }
        }
        return 0;
      }
    };
  }

  /**
   * Clears the cached bounds and element list, so both are computed again from the wrapped model.
   */
  private void invalidate() {
    cachedBounds = null;
    cachedElements = null;
  }

  private ILcdBounds computeBounds() {
    ILcd2DEditableBounds bounds = null;
    // Iterates this view's own elements, so the bounds cover only the filtered window, and this
    // builds the cached list if needed.
    for(Enumeration elements = elements();
              elements.hasMoreElements();){
      Object next = elements.nextElement();
      if (next instanceof ILcdBounded) {
        ILcdBounded bounded = (ILcdBounded) next;
        if(bounded.getBounds() != null) {
          if (bounds == null) {
            // The first bounds are cloned so that the union does not modify the element's own
            // bounds object.
            bounds = bounded.getBounds().cloneAs2DEditableBounds();
          }
          else
            bounds.setTo2DUnion(bounded.getBounds());
        }
      }
    }
    // Null when no element has bounds.
    return bounds;
  }

  /**
   * Adds every element it receives to the target list and returns true, so the traversal never
   * stops early.
   */
  private static class ListCollector implements ILcdFunction {

    final List list;

    private ListCollector(List aTargetList) {
      list = aTargetList;
    }

    @Override
    public boolean applyOn(Object aElement) throws IllegalArgumentException {
      list.add(aElement);
      return true;
    }
  }

  /**
   * Counts the elements the filter accepts and forwards those in the index range to the delegate;
   * returning false asks the caller to stop. With startIndex 2 and endIndex 4, accepted elements 0
   * and 1 are skipped, 2 and 3 are forwarded, and after the fourth the index is 4 and false is
   * returned.
   */
  private static class RangeFunction implements ILcdFunction {

    private ILcdFunction delegate;
    private ILcdFilter filter;
    private int startIndex;
    private int endIndex;
    /**
     * Counts only elements the filter accepted; rejected elements do not advance it.
     */
    private int index;

    private RangeFunction(ILcdFunction aDelegate, ILcdFilter aFilter, int aStartIndex, int aEndIndex) {
      delegate = aDelegate;
      filter = aFilter;
      startIndex = aStartIndex;
      endIndex = aEndIndex;
    }

    @Override
    public boolean applyOn(Object aElement) throws IllegalArgumentException {
      if (filter == null || filter.accept(aElement)) {
        if (index >= startIndex && (endIndex == -1 || index <= endIndex)) {
          delegate.applyOn(aElement);
        }
        index++;
      }
      // An end index of -1 never asks the caller to stop.
      return endIndex == -1 || index < endIndex;
    }

  }

  /**
   * Accepts elements that pass both the filter and the bounds test, rejecting the first startIndex
   * such matches. Once index reaches startIndex it is no longer incremented, so every later match
   * is accepted; the upper limit comes from the FilteredEnumeration's element count. With
   * startIndex 2, matches one and two are rejected and the third onward are accepted.
   */
  private static class RangeFilter implements ILcdFilter {

    private ILcdFilter filter;
    private ILcdBounds bounds;
    private int startIndex;
    private final int endIndex;
    /**
     * This holds per-enumeration state, so each enumeration gets its own RangeFilter.
     */
    private int index;

    public RangeFilter(ILcdFilter aFilter, ILcdBounds aBounds, int aStartIndex, int aEndIndex) {
      filter = aFilter;
      bounds = aBounds;
      startIndex = aStartIndex;
      endIndex = aEndIndex;
    }

    @Override
    public boolean accept(Object aElement) {
      if ((filter == null || filter.accept(aElement)) && (bounds == null || intersects(bounds, aElement))) {
        if (index >= startIndex && (endIndex == -1 || index <= endIndex)) {
          return true;
        }
        index++;
      }
      return false;
    }
  }

  /**
   * Reads one element ahead: nextElement holds the next accepted element and null marks the end,
   * so a null element from the source can never be returned.
   */
  private static class FilteredEnumeration implements Enumeration {

    private Enumeration enumeration;
    private ILcdFilter filter;
    private int maxNrElements;
    private int elementCount;
    private Object nextElement;

    private FilteredEnumeration(Enumeration aEnumeration, ILcdFilter aFilter, int aMaxNrElements) {
      enumeration = aEnumeration;
      filter = aFilter;
      maxNrElements = aMaxNrElements;

      // Looking ahead in the constructor makes hasMoreElements correct before the first
      // nextElement call.
      advance();
    }

    @Override
    public boolean hasMoreElements() {
      return nextElement != null;
    }

    @Override
    public Object nextElement() {
      Object current = nextElement;
      if (current == null) {
        throw new NoSuchElementException();
      }
      // Advancing before returning keeps hasMoreElements in step with what remains.
      advance();
      return current;
    }

    private void advance() {
      nextElement = null;
      // iterate over all elements as long as we didn't find something, there are more elements and
      // we haven't hit the limit yet
      while (nextElement == null && enumeration.hasMoreElements() && (maxNrElements == -1 || elementCount < maxNrElements)) {
        Object candidate = enumeration.nextElement();
        if (filter.accept(candidate)) {
          nextElement = candidate;
          // Only accepted elements count toward the limit; with maxNrElements 3, scanning stops
          // after the third accepted element.
          elementCount++;
        }
      }
      // Once exhausted, nextElement throws before advance runs again, so the dropped enumeration
      // is never touched.
      if (nextElement == null) {
        // null out the reference to the delegate enumeration
        enumeration = null;
      }
    }
  }

}
