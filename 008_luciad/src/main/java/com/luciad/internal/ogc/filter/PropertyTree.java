package com.luciad.internal.ogc.filter;

import com.luciad.datamodel.TLcdDataProperty;

import java.util.IdentityHashMap;
import java.util.Map;

/**
 * A representation of a tree of properties, top row being the entry point, the bottom row the target.
 * The link to a Leaf instance indicates that the destination was found.
 * <p/>
 * This tree is constructed based on a TLcdDataType and is used to determine by using a DFS if any path exists.
 * For example, if the original type looks like the following DTD :
 * <pre>
 * {@code
 * <!ELEMENT A ( B, C )>
 * <!ELEMENT B ( D )>
 * <!ELEMENT C ( E )>
 * <!ELEMENT D EMPTY>
 * <!ELEMENT E EMPTY>
 * }
 * </pre>
 * To find the reachable destinations from {@code A}, a tree looking like the following will be made:
 * <pre>
 * - -> A -> B -> D
 * ` -> C -> E
 * </pre>
 *
 * This class is not thread-safe.
 *
 * @see PropertyPathFinder
 */
public class PropertyTree {

  // link to the leaf node, while having the property as the link source (as opposed to traditional trees).
  private Map<PropertyTree, TLcdDataProperty> children = null;

  /**
   * This is the same check as isEmpty: true while nothing has been added, which is also the state
   * of a leaf.
   */
  public boolean isUnset() {
    return children == null;
  }

  /**
   * Returns if there are no paths to a leaf from this node.
   * @return {@code true} if there are no paths, {@code false} otherwise.
   */
  public boolean isEmpty() {
    return children == null;
  }

  /**
   * Creates a new child subtree with the given property, where the property contains a reference pointing to the child.
   *
   * @param aProperty the property containing a reference to the child.
   * @param aChild    the actual child node.
   */
  public void addChild(TLcdDataProperty aProperty, PropertyTree aChild) {
    if (children == null) {
      // The map is keyed by child node identity, so one property can point to several subtrees,
      // such as one per substitute type.
      children = new IdentityHashMap<>();
    }
    children.put(aChild, aProperty);
  }

  /**
   * Sets a property to a 'Leaf', being the destination this tree is looking for.
   *
   * @param aProperty the property pointing to the child.
   */
  public void addLeaf(TLcdDataProperty aProperty) {
    if (children == null) {
      children = new IdentityHashMap<>();
    }
    // Each call adds a new empty node as a leaf, so adding the same property twice gives two
    // leaves.
    children.put(new PropertyTree(), aProperty);
  }

  /**
   * Returns the map where the key contains a mapping to the child, and its value to the property to which it is attached.
   *
   * @return the map of the children.
   */
  public Map<PropertyTree, TLcdDataProperty> getChildren() {
    // The internal map itself is returned. It is null while nothing has been added.
    return children;
  }
}
