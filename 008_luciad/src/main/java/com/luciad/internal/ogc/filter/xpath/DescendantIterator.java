/*
 * Walks an XMLNode subtree in pre-order: the node itself first, then each child's subtree in turn.
 * The walk is built lazily from one nested iterator per child.
 */
package com.luciad.internal.ogc.filter.xpath;

import com.luciad.internal.format.xml.model.XMLNode;

import java.util.Iterator;

class DescendantIterator implements Iterator {

  private final XMLNode node;
  private Iterator<XMLNode> childIterator;
  private Iterator<XMLNode> descendantIterator;

  DescendantIterator(XMLNode node) {
    this.node = node;
  }

  @Override
  public boolean hasNext() {
    // childIterator stays null until the root has been returned, so a fresh iterator always yields
    // at least one element.
    if (childIterator == null) {
      return true;
    } else {
      // Moves on to the next child's subtree. next relies on hasNext having done this, so hasNext
      // must be called before each next after the first.
      while (descendantIterator == null || !descendantIterator.hasNext()) {
        if (childIterator.hasNext()) {
          descendantIterator = new DescendantIterator(childIterator.next());
        } else {
          return false;
        }
      }
      return true;
    }
  }

  public XMLNode nextNode() {
    if (descendantIterator == null) {
      childIterator = node.getChildren();
      return node;
    } else {
      return descendantIterator.next();
    }
  }

  @Override
  public void remove() {
    throw new UnsupportedOperationException();
  }

  @Override
  public Object next() {
    return nextNode();
  }
}
