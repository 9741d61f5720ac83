/*
 * Filters an iterator of XMLNodes down to those matching one qualified name, reading one match
 * ahead so that hasNext is just a null check. A local name starting with '@' switches to attribute
 * mode, where each node's attribute of that name is returned instead of the node. In element mode
 * a node matches on an exact name or on a name the owner's schema type hierarchy accepts as
 * substitutable.
 */
package com.luciad.internal.ogc.filter.xpath;

import com.luciad.internal.format.xml.model.XMLNode;

import java.util.Iterator;

import javax.xml.namespace.QName;

class NamedChildIterator implements Iterator {

  private final QName name;
  private final Iterator<XMLNode> childIterator;
  private final boolean attributeAxis;

  private XMLNode nextChild;

  final XmlPathRetriever owner;

  NamedChildIterator(XmlPathRetriever aOwner, QName name, Iterator childIterator) {
    owner = aOwner;
    // Strips the '@', so '@id' looks up the attribute named 'id' in the same namespace.
    if (name.getLocalPart().startsWith("@")) {
      this.attributeAxis = true;
      this.name = new QName(name.getNamespaceURI(), name.getLocalPart().substring(1));
    } else {
      this.name = name;
      this.attributeAxis = false;
    }
    this.childIterator = childIterator;
    // Pre-fetches the first match, so the constructor already consumes the source up to it.
    this.nextChild = findNextMatch();
  }

  @Override
  public boolean hasNext() {
    return nextChild != null;
  }

  public XMLNode consume() {
    XMLNode result = nextChild;
    nextChild = findNextMatch();
    return result;
  }

  private XMLNode findNextMatch() {
    while (childIterator.hasNext()) {
      XMLNode child = childIterator.next();
      if (attributeAxis) {
        // Nodes lacking the attribute are skipped rather than ending the search.
        XMLNode attribute = child.getAttribute(name);
        if (attribute != null) {
          return attribute;
        }
      } else {
        if (name.equals(child.getName())) {
          return child;
        } else if (child.getName() != null && owner.schemaSet.getSchemaContext().getTypeHierarchy().isSubstitutable(name, child.getName())) {
          return child;
        }
      }
    }
    return null;
  }

  @Override
  public void remove() {
    throw new UnsupportedOperationException();
  }

  @Override
  public Object next() {
    return consume();
  }
}
