/*
 * Resolves an OGC XPath against ILcdXMLElement objects by chaining node iterators, one per step,
 * each passing the nodes it finds to a callback. createIterator stacks these iterators from a
 * chosen step onward on a shared SingleNodeIterator that yields the object given to the retriever.
 * getPropertyRetriever builds two chains: one skips the first step, for when it names the root
 * element, and one starts at the first step. retrieveProperty picks one of them and runs it with a
 * ResultCapture that keeps the first node and stops. It returns a captured element's first
 * content, or any other captured value as it is.
 */
package com.luciad.ogc.filter.evaluator;

import com.luciad.format.xml.ILcdXMLElement;
import com.luciad.format.xml.TLcdXMLName;
import com.luciad.ogc.filter.model.TLcdOGCXPath;
import com.luciad.util.ILcdFunction;

/**
 * An <code>ILcdPropertyRetrieverProvider</code> that parses the XPath into corresponding
 * <code>ILcdPropertyRetriever</code>s with correct property indexing and attribute name matching.
 */
@Deprecated
public class TLcdXMLElementPropertyRetrieverProvider implements ILcdPropertyRetrieverProvider {

  /**
   * For each element from the parent iterator, passes matching child content to the callback. With
   * a step name, element children match when their full name is equal, or when the step name has
   * an empty namespace URI and the local names are equal.
   */
  private static class ChildNodeIterator implements NodeIterator {
    private final NodeIterator parentIterator;
    private final TLcdXMLName nodeName;
    private final Integer predicateIndex;

    public ChildNodeIterator(NodeIterator aParentNodeIterator, TLcdXMLName aNodeName, Integer aPredicateIndex) {
      parentIterator = aParentNodeIterator;
      nodeName = aNodeName;
      predicateIndex = aPredicateIndex;
    }

    @Override
    public void iterate(final ILcdFunction callback) {
      parentIterator.iterate(new ILcdFunction() {
        @Override
        public boolean applyOn(Object object) throws IllegalArgumentException {
          ILcdXMLElement element = (ILcdXMLElement)object;
          // index counts matches from 0, so predicate n selects the match where index equals n-1;
          // for example predicate 2 delivers the second matching child.
          int index = -1;
          if (nodeName != null) {
            for (int i = 0; i < element.getContentCount(); i++) {
              // The named branch considers element content only; other content items are skipped.
              if (!(element.getContent(i) instanceof ILcdXMLElement)) {
                continue;
              }
              ILcdXMLElement content = (ILcdXMLElement) element.getContent(i);
              if (content.getName().equals(nodeName) || ("".equals(nodeName.getNameSpaceURI()) && content.getName().getLocalName().equals(nodeName.getLocalName()))) {
                if (predicateIndex == null) {
                  if (!callback.applyOn(content)) {
                    // A false result from the callback is handed back to the parent iterator,
                    // which stops the whole traversal.
                    return false;
                  }
                } else {
                  index++;
                  if (predicateIndex == index + 1) {
                    if (!callback.applyOn(content)) {
                      return false;
                    }
                    // Once the indexed match is delivered, the remaining children of this element
                    // are skipped and the parent moves on to its next element.
                    return true;
                  }
                }
              }
            }
          } else {
            // Without a step name, every content item counts, including non-element content, and
            // the predicate indexes over all of them.
            for (int i = 0; i < element.getContentCount(); i++) {
              Object content = element.getContent(i);
              if (predicateIndex == null) {
                if (!callback.applyOn(content)) {
                  return false;
                }
              } else {
                index++;
                if (predicateIndex == index + 1) {
                  if (!callback.applyOn(content)) {
                    return false;
                  }
                  return true;
                }
              }
            }
          }
          return true;
        }
      });
    }
  }

  /**
   * Same scheme as ChildNodeIterator, but over attributes: the callback receives attribute values
   * rather than elements. A later step would cast those values to ILcdXMLElement, so an attribute
   * step is only usable as the final step.
   */
  private static class AttributeNodeIterator implements NodeIterator {
    private final NodeIterator parentIterator;
    private final TLcdXMLName attributeName;
    private final Integer predicateIndex;

    public AttributeNodeIterator(NodeIterator aParentNodeIterator, TLcdXMLName aAttributeName, Integer aPredicateIndex) {
      parentIterator = aParentNodeIterator;
      attributeName = aAttributeName;
      predicateIndex = aPredicateIndex;
    }

    @Override
    public void iterate(final ILcdFunction callback) {
      parentIterator.iterate(new ILcdFunction() {
        @Override
        public boolean applyOn(Object object) throws IllegalArgumentException {
          ILcdXMLElement element = (ILcdXMLElement)object;
          int index = -1;
          for (int i = 0; i < element.getAttributeCount(); i++) {
            TLcdXMLName name = element.getAttributeName(i);
            // A null attribute name matches every attribute, and a name with an empty namespace
            // URI also matches on local name alone.
            if (attributeName == null || name.equals(attributeName) || ("".equals(attributeName.getNameSpaceURI()) && name.getLocalName().equals(attributeName.getLocalName()))) {
              if (predicateIndex == null) {
                if (!callback.applyOn(element.getAttributeValue(i))) {
                  return false;
                }
              } else {
                index++;
                if (predicateIndex == index + 1) {
                  if (!callback.applyOn(element.getAttributeValue(i))) {
                    return false;
                  }
                  return true;
                }
              }
            }
          }
          return true;
        }
      });
    }
  }

  /**
   * Base of every chain: yields the single value set beforehand and ignores the callback's result.
   * Both chains of one retriever share it, so setValue has to run before each iteration.
   */
  static class SingleNodeIterator implements NodeIterator {
    private Object value;

    public void setValue(Object aValue) {
      value = aValue;
    }

    @Override
    public void iterate(ILcdFunction callback) {
      callback.applyOn(value);
    }
  }

  /**
   * Wraps the current iterator once per step from aIndex to the last, so the final step is
   * outermost and its callback receives the result nodes. For example, child::a/attribute::b from
   * index 0 gives Attribute(b) over Child(a) over the single node. The predicate is cast to
   * Integer, with null meaning no index, and any axis other than CHILD or ATTRIBUTE throws
   * UnsupportedOperationException.
   */
  static NodeIterator createIterator(TLcdOGCXPath xPath, int aIndex, SingleNodeIterator singleNodeIterator) {
    NodeIterator nodeIterator = singleNodeIterator;
    for (; aIndex < xPath.getStepCount(); aIndex++) {
      Object axis = xPath.getAxis(aIndex);
      if ("CHILD".equals(axis)) {
        nodeIterator = new ChildNodeIterator(nodeIterator, xPath.getStepName(aIndex), (Integer) xPath.getPredicate(aIndex));
      } else if ("ATTRIBUTE".equals(axis)) {
        nodeIterator = new AttributeNodeIterator(nodeIterator, xPath.getStepName(aIndex), (Integer) xPath.getPredicate(aIndex));
      } else {
        throw new UnsupportedOperationException("Unsupported XPath axis : " + axis);
      }
    }
    return nodeIterator;
  }

  /**
   * Prepares node iterators for the given XPath: one with the assumption that the first step of
   * the XPath is the name of the root XML element, and one with the assumption that the first
   * step of the XPath is a property.
   * @param aXPath an XPath consisting of location steps of form
   * (<code> child </code>|<code> attribute </code>)::<code>tag</code>[index]
   *              or (<code> child </code>|<code> attribute </code>)::<code>tag</code>
   *
   * @return the property retriever that corresponds to the XPath
   */
  @Override
  public ILcdPropertyRetriever getPropertyRetriever(final TLcdOGCXPath aXPath) {

    final SingleNodeIterator singleNodeIterator = new SingleNodeIterator();
    // Index 1 treats the first step as the object's own name; index 0 treats it as a child or
    // attribute of the object.
    final NodeIterator elementRootNodeIterator = createIterator(aXPath, 1, singleNodeIterator);
    final NodeIterator propertyRootNodeIterator = createIterator(aXPath, 0, singleNodeIterator);

    return new ILcdPropertyRetriever() {
      @Override
      public Object retrieveProperty(Object aObject) {
        NodeIterator nodeIterator;
        // Both chains start from the shared single node, so it is loaded with this object before
        // either one runs.
        singleNodeIterator.setValue(aObject);
        ILcdXMLElement element = (ILcdXMLElement)aObject;
        if (aXPath.getStepCount() > 0) {
          // The root name is compared with full equality only, without the local-name fallback the
          // iterators use.
          if (element.getName().equals(aXPath.getStepName(0))) {
            nodeIterator = elementRootNodeIterator;
          } else {
            nodeIterator = propertyRootNodeIterator;
          }
          // ResultCapture keeps the first node it receives and returns false, which ends the
          // traversal after one result; when nothing matches, the result is null.
          ResultCapture function = new ResultCapture();
          nodeIterator.iterate(function);
          Object return_value = function.getReturnValue();
          // A matched element yields its first content item, or null when it has no content;
          // attribute values and other content are returned unchanged.
          if (return_value instanceof ILcdXMLElement) {
            ILcdXMLElement returnElement = (ILcdXMLElement)return_value;
            if (returnElement.getContentCount() > 0) {
              return returnElement.getContent(0);
            } else {
              return null;
            }
          } else {
            return return_value;
          }
        } else {
          // An XPath with no steps gives null for every object.
          return null;
        }
      }

      @Override
      public Class getPropertyClass() {
        return Object.class;
      }
    };
  }

  private static class ResultCapture implements ILcdFunction {
    private Object returnValue;

    public Object getReturnValue() {
      return returnValue;
    }

    @Override
    public boolean applyOn(Object object) throws IllegalArgumentException {
      returnValue = object;
      // Returning false is what makes every iterator in the chain stop after the first delivered
      // node.
      return false;
    }
  }

  interface NodeIterator {
    void iterate(ILcdFunction callback);
  }
}
