package com.luciad.internal.ogc.filter.evaluator;

import com.luciad.format.xml.TLcdXMLName;
import com.luciad.util.ILcdFunction;

/**
 * NodeIterator implementation which filters the children of the parent iterator based on a node name and position.
 */
abstract class FilteringNodeIterator implements NodeIterator {

  private final NodeIterator parentIterator;
  private final TLcdXMLName nodeName;
  private final Integer predicateIndex;

  /**
   * Constructs a new FilteringNodeIterator, that filters the children of the given parent node iterator.
   *
   * @param aParentNodeIterator The parent node iterator;
   * @param aNodeName           The name of the nodes to return; or null, if no filtering on the name of the node should be done.
   * @param aPredicateIndex     The position of the node that should be returned, starting from 1 at the first match;
   *                            or null, if not filtering on the position.
   */
  protected FilteringNodeIterator(NodeIterator aParentNodeIterator, TLcdXMLName aNodeName, Integer aPredicateIndex) {
    this.parentIterator = aParentNodeIterator;
    this.nodeName = aNodeName;
    this.predicateIndex = aPredicateIndex;
  }

  @Override
  public void iterate(final ILcdFunction callback) {
    // For each object from the parent, the subclass is restarted with startOn and its children are
    // walked.
    parentIterator.iterate(new ILcdFunction() {
      @Override
      public boolean applyOn(Object object) throws IllegalArgumentException {
        FilteringNodeIterator.this.startOn(object);
        // Counts name matches only. It starts at -1, so the first match gets 0 and is compared
        // against the 1-based predicate. With predicate 2, only the second matching child is
        // passed on.
        int matchIndex = -1;
        while (FilteringNodeIterator.this.next()) {
          if (nodeName == null /*not filtering on name*/ || matchesName(nodeName)) {
            if (predicateIndex != null) {
              matchIndex++;
              if (predicateIndex.intValue() != matchIndex + 1) {
                continue;
              }
              // After the requested position, the break ends this parent's children only.
              // Returning true lets the next parent object be searched.
              if (!callback.applyOn(getObject())) {
                return false;
              }
              // Only the node at the requested position is returned
              break;
            }
            // A false return from the callback stops the whole iteration, and the false is passed
            // up through every parent iterator.
            if (!callback.applyOn(getObject())) {
              return false;
            }
          }
        }
        return true;
      }
    });
  }

  /**
   * Starts iterating on the given object.
   *
   * @param aObject The object.
   */
  protected abstract void startOn(Object aObject);

  /**
   * Continues iteration, and returns {@code true} if the iteration was successful,
   * or {@code false} if no more values exists.
   *
   * @return {@code true} if the iteration was successful,
   * or {@code false} if no more values exists.
   */
  protected abstract boolean next();

  /**
   * Returns the current object that the iterator points to.
   * Only returns a valid object if {@link #next()} returned {@code true}.
   *
   * @return The current object.
   */
  protected abstract Object getObject();

  /**
   * Whether the current object matches the given name.
   *
   * @param aNodeName The name the current object should match.
   * @return {@code true} if the current object matches the given name.
   */
  protected abstract boolean matchesName(TLcdXMLName aNodeName);
}
