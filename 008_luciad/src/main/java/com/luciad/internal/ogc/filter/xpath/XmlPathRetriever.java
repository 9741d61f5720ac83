/*
 * Evaluates an XPath step by step over the XMLNode tree of a data object from an XML-schema model,
 * handling child, descendant-or-self and attribute steps with positional and filter predicates.
 * evaluate converts the object through schemaSet and calls collectValues, which dispatches each
 * step by its axis. The collect methods build an iterator of candidates, and collectFromIterator
 * applies the step's predicate before recursing to the next step. Objects from other data models
 * go to a PathStepBuilder created on first use.
 */
package com.luciad.internal.ogc.filter.xpath;

import com.luciad.datamodel.ILcdDataObject;
import com.luciad.format.xml.QName2;
import com.luciad.format.xml.bind.schema.annotation.XMLSchemaModelAnnotation;
import com.luciad.internal.format.xml.bind.schema.DefaultXMLNodeFactory;
import com.luciad.internal.format.xml.bind.schema.XMLNodeAdapter;
import com.luciad.internal.format.xml.bind.schema.XMLNodeFactory;
import com.luciad.internal.format.xml.model.XMLNode;
import com.luciad.internal.format.xml.model.XMLValueNode;
import com.luciad.ogc.filter.evaluator.FilterEvaluator;
import com.luciad.ogc.evaluator.PropertyRetriever;
import com.luciad.ogc.filter.XPath;
import com.luciad.util.ObjectFilter;
import com.luciad.util.logging.Logger;
import com.luciad.util.logging.LoggerFactory;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;

import javax.xml.namespace.QName;

public final class XmlPathRetriever implements PropertyRetriever {

  private static final Logger LOGGER = LoggerFactory.getLogger(FilterEvaluator.class.getName());

  /**
   * Package-visible so that NamedChildIterator can query its type hierarchy for substitutable
   * element names.
   */
  final XMLNodeAdapter<XMLNode> schemaSet;
  private final XPath xPath;

  /**
   * Created on the first non-XML input and reused afterwards.
   */
  private PropertyRetriever fallbackRetriever;

  public XmlPathRetriever(XPath aXPath) {
    this(aXPath, XMLNodeAdapter.create(new XMLNodeFactory[]{new DefaultXMLNodeFactory()}));
  }

  public XmlPathRetriever(XPath aXPath, XMLNodeAdapter<XMLNode> aSchemaSet) {
    schemaSet = aSchemaSet;
    xPath = aXPath;
  }

  @Override
  public Class getResultType() {
    return Object.class;
  }

  @Override
  public Object evaluate(Object aObject) {
    if (!usesXmlSchema(aObject)) {
      return evaluateFallback(aObject);
    } else {
      XMLNode root = schemaSet.toXMLNode(aObject);
      List<Object> list = new ArrayList<>();
      collectValues(root, 0, list);

      // A single match is returned bare, several as a list and none as null.
      if (list.size() == 1) {
        return list.get(0);
      } else if (list.size() > 1) {
        return list;
      } else {
        LOGGER.debug(() -> "Evaluating the XPath: " + xPath.toString() + " for object: " + aObject + " returned null.");
        return null;
      }
    }
  }

  private boolean usesXmlSchema(Object aObject) {
    return aObject instanceof ILcdDataObject && ((ILcdDataObject) aObject).getDataType().getDataModel()
                                                                           .isAnnotationPresent(XMLSchemaModelAnnotation.class);
  }

  private Object evaluateFallback(Object aObject) {
    if (fallbackRetriever == null) {
      fallbackRetriever = new PathStepBuilder(xPath);
    }
    return fallbackRetriever.evaluate(aObject);
  }

  private void collectValues(Object aNode, int aIndex, List<Object> aResultList) {
    // Past the last step, a reached node contributes its value; a non-node is added unchanged.
    if (aIndex == xPath.getStepCount()) {
      aResultList.add(toResult(aNode));
    } else {
      if (aNode instanceof XMLNode) {
        XMLNode currentNode = (XMLNode) aNode;
        String axis = xPath.getAxis(aIndex);
        // 'CHILD' walks child elements and 'DESCENDANT_OR_SELF' walks the whole subtree; every
        // other axis is handled as an attribute step.
        if (Objects.equals(axis, "CHILD")) {
          collectChildren(currentNode, aIndex, aResultList);
        } else if (Objects.equals(axis, "DESCENDANT_OR_SELF")) {
          collectDescendantOrSelf(currentNode, aIndex, aResultList);
        } else {
          collectNamedChild(currentNode, aIndex, aResultList);
        }
      } else {
        // Values at intermediate steps must be XMLNodes; anything else throws.
        throw new IllegalArgumentException("Trying to access XML property of non-XML object " + aNode);
      }
    }
  }

  private void collectDescendantOrSelf(XMLNode aNode, int aIndex, List<Object> aResultList) {
    QName name = xPath.getNode(aIndex).getQName();
    DescendantIterator descendantIterator = new DescendantIterator(aNode);
    // The descendant walk includes the node itself and is filtered to nodes matching the step
    // name.
    NamedChildIterator namedChildIterator = new NamedChildIterator(this, name, descendantIterator);
    collectFromIterator(aIndex, namedChildIterator, aResultList);
  }

  private void collectNamedChild(XMLNode aNode, int aIndex, List<Object> aResultList) {
    // '*' iterates all attributes, so the step's predicate still applies to them.
    if ("*".equals(xPath.getNode(aIndex).getLocalName())) {
      collectFromIterator(aIndex, aNode.getAttributes(), aResultList);
    } else {
      // A named attribute's value is added directly, so neither the step's predicate nor any later
      // steps are applied to it.
      XMLNode child = aNode.getAttribute(xPath.getNode(aIndex).getQName());
      if (child != null) {
        aResultList.add(child.getValue());
      }
    }
  }

  private void collectChildren(XMLNode aNode, int aIndex, List<Object> aResultList) {
    Iterator<?> iterator;
    // At step 0 the root element may itself be the first named step. For 'Road/name' on a Road
    // root, 'Road' is consumed by the root and only 'name' is searched among its children.
    if (aIndex == 0 && xPath.getNode(0).getQName().equals(aNode.getName())) {
      collectValues(aNode, aIndex + 1, aResultList);
      return;
    }
    QName2 qName2 = xPath.getNode(aIndex);
    if ("*".equals(qName2.getLocalName())) {
      iterator = aNode.getChildren();
    } else {
      iterator = aNode.getChildren(qName2.getQName());
    }
    collectFromIterator(aIndex, iterator, aResultList);
  }

  private Object toResult(Object aNode) {
    if (aNode instanceof XMLNode) {
      XMLNode node = (XMLNode) aNode;
      return node.getValue();
    } else {
      return aNode;
    }
  }

  private void collectFromIterator(int aIndex, Iterator<?> aIterator, List<Object> aResult) {
    Object predicate = xPath.getPredicate(aIndex);

    if (predicate instanceof ObjectFilter) {
      while (aIterator.hasNext()) {
        Object next = aIterator.next();
        // Filters are tested on the node's value when it is an XMLValueNode and on the node
        // otherwise; only accepted candidates continue.
        Object value = next instanceof XMLValueNode ? ((XMLValueNode) next).getValue() : next;

        if (((ObjectFilter) predicate).accept(value)) {
          collectValues(next, aIndex + 1, aResult);
        }
      }
    } else if (predicate instanceof Integer) {
      Integer integer = (Integer) predicate;

      // The position is one-based: '[3]' skips two candidates and continues from the third. With
      // fewer candidates nothing is added, and a position of 1 or less takes the first.
      int i = 1;
      while (aIterator.hasNext() && i < integer) {
        i++;
        aIterator.next();
      }
      if (aIterator.hasNext()) {
        collectValues(aIterator.next(), aIndex + 1, aResult);
      }
    } else {
      // Without a predicate, every candidate continues to the next step.
      while (aIterator.hasNext()) {
        collectValues(aIterator.next(), aIndex + 1, aResult);
      }
    }
  }
}
