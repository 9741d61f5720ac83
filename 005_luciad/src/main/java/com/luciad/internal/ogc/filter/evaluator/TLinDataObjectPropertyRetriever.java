/*
 * Retrieves a property from an object by evaluating an OGC XPath over it. Data objects whose data
 * model carries the XML schema mapping annotation are wrapped as XML nodes and walked step by
 * step. evaluateStep dispatches each step on its axis; the handlers pass candidate nodes through
 * evaluateCandidates for predicate filtering and recurse into the next step until the last step
 * collects the underlying values. Any other object goes to a lazily created fallback evaluator.
 */
package com.luciad.internal.ogc.filter.evaluator;

import com.luciad.datamodel.ILcdDataObject;
import com.luciad.format.xml.TLcdXMLName;
import com.luciad.format.xml.bind.schema.dataobject.TLcdXMLSchemaMappingAnnotation;
import com.luciad.internal.format.xml.bind.schema.ILinXMLSchemaNodeFactoryLibrary;
import com.luciad.internal.format.xml.bind.schema.TLinXMLBuiltInSchemaNodeFactoryLibrary;
import com.luciad.internal.format.xml.bind.schema.TLinXMLSchemaNodeFactoryContext;
import com.luciad.internal.format.xml.model.ILinXMLNode;
import com.luciad.internal.format.xml.model.TLinXMLLocalElement;
import com.luciad.ogc.filter.evaluator.ILcdPropertyRetriever;
import com.luciad.ogc.filter.evaluator.TLcdDataObjectPropertyRetrieverProvider;
import com.luciad.ogc.filter.model.TLcdOGCXPath;
import com.luciad.util.ILcdFilter;
import com.luciad.util.logging.ILcdLogger;
import com.luciad.util.logging.TLcdLoggerFactory;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;

import javax.xml.namespace.QName;

public final class TLinDataObjectPropertyRetriever implements ILcdPropertyRetriever {

  private static final ILcdLogger sLogger =
          TLcdLoggerFactory.getLogger(TLcdDataObjectPropertyRetrieverProvider.class.getName());

  private final TLinXMLSchemaNodeFactoryContext<ILinXMLNode> nodeFactoryContext;
  private final TLcdOGCXPath xPath;

  private ILcdPropertyRetriever fallbackRetriever;

  public TLinDataObjectPropertyRetriever(TLcdOGCXPath aXPath) {
    this(aXPath, TLinXMLSchemaNodeFactoryContext.newInstance(new ILinXMLSchemaNodeFactoryLibrary[]{new TLinXMLBuiltInSchemaNodeFactoryLibrary()}));
  }

  public TLinDataObjectPropertyRetriever(TLcdOGCXPath aXPath, TLinXMLSchemaNodeFactoryContext<ILinXMLNode> aContext) {
    nodeFactoryContext = aContext;
    xPath = aXPath;
  }

  @Override
  public Class getPropertyClass() {
    return Object.class;
  }

  @Override
  public Object retrieveProperty(Object aObject) {
    if (!isDataObjectWithXmlMapping(aObject)) {
      return retrieveFromFallback(aObject);
    }

    //All objects on the XPath evaluation path need to be wrapped to their ILinXMLNode counterparts.
    ILinXMLNode node = nodeFactoryContext.createNode(aObject);
    // Zero matches give null, one match gives the value itself and several give the list; for
    // example, two matching children return a two-element List.
    List<Object> result = new ArrayList<Object>();
    evaluateStep(node, 0, result);
    if (result.size() == 1) {
      return result.get(0);
    } else if (result.size() > 1) {
      return result;
    } else {
      sLogger.trace(() -> "Evaluating the XPath: " + xPath.toString() +
                          " for object: "+aObject+" returned null.");
      return null;
    }
  }

  private boolean isDataObjectWithXmlMapping(Object aObject) {
    return aObject instanceof ILcdDataObject &&
           ((ILcdDataObject) aObject).getDataType().getDataModel().isAnnotationPresent(TLcdXMLSchemaMappingAnnotation.class);
  }

  private Object retrieveFromFallback(Object aObject) {
    if (fallbackRetriever == null) {
      fallbackRetriever = new XPathDataEvaluator(xPath);
    }
    return fallbackRetriever.retrieveProperty(aObject);
  }

  private void evaluateStep(Object aParent, int aStepIndex, List<Object> aResult) {
    // Reaching one past the last step means every step matched, so the node is unwrapped and
    // collected; before that, only XML nodes can be navigated and anything else throws.
    if (aStepIndex == xPath.getStepCount()) {
      aResult.add(toUnderlyingObject(aParent));
    } else {
      if (!(aParent instanceof ILinXMLNode))
        throw new IllegalArgumentException("Trying to access XML property of non-XML object " + aParent);

      ILinXMLNode parent = (ILinXMLNode)aParent;
      String axis = xPath.getAxis(aStepIndex);
      if (Objects.equals(axis, "CHILD")) {
        evaluateChild(parent, aStepIndex, aResult);
      } else if (Objects.equals(axis, "DESCENDANT_OR_SELF")) {
        evaluateDescendants(parent, aStepIndex, aResult);
      } else {
        evaluateAttribute(parent, aStepIndex, aResult);
      }
    }
  }

  private void evaluateDescendants(ILinXMLNode aParent, int aStepIndex, List<Object> aList) {
    // Candidates are the parent and all its descendants in depth-first order, narrowed to the step
    // name, so a parent with that name matches itself.
    QName name = xPath.getStepName(aStepIndex).asQName();
    DescendantIterator delegate = new DescendantIterator(aParent);
    NamedStepIterator namedStepIterator = new NamedStepIterator(name, delegate);
    evaluateCandidates(aStepIndex, namedStepIterator, aList);
  }

  private void evaluateAttribute(ILinXMLNode aParentNode, int aStepIndex, List<Object> aList) {
    if ("*".equals(xPath.getStepName(aStepIndex).getLocalName())) {
      evaluateCandidates(aStepIndex, aParentNode.getAttributes(), aList);
    } else {
      // A named attribute's value is added directly, without applying the step's predicate or any
      // later steps; the wildcard form goes through evaluateCandidates and does continue.
      ILinXMLNode node = aParentNode.getAttribute(xPath.getStepName(aStepIndex).asQName());
      if (node != null) {
        aList.add(node.getUnderlyingObject());
      }
    }
  }

  private void evaluateChild(ILinXMLNode aParent, int aStepIndex, List<Object> aResult) {
    // If the first step names the root node itself, the root stands in for that step and
    // evaluation resumes at step 1 without applying step 0's predicate; for example, path a/b on
    // root a looks for b children of a.
    if (aStepIndex == 0
        && xPath.getStepName(0).asQName().equals(aParent.getName())) {
      evaluateStep(aParent, 1, aResult);
      return;
    }
    TLcdXMLName stepName = xPath.getStepName(aStepIndex);
    Iterator<?> childrenIterator;
    if ("*".equals(stepName.getLocalName())) {
      childrenIterator = aParent.getChildren();
    } else {
      childrenIterator = aParent.getChildren(stepName.asQName());
    }
    evaluateCandidates(aStepIndex, childrenIterator, aResult);
  }

  private Object toUnderlyingObject(Object aObject) {
    if (aObject instanceof ILinXMLNode) {
      return ((ILinXMLNode) aObject).getUnderlyingObject();
    } else {
      return aObject;
    }
  }

  private void evaluateCandidates(int aStepIndex, Iterator<?> aChildrenIterator, List<Object> aResult) {
    Object predicate = xPath.getPredicate(aStepIndex);
    if (predicate instanceof ILcdFilter) {
      while (aChildrenIterator.hasNext()) {
        Object nextChild = aChildrenIterator.next();
        // The filter sees the unwrapped object, but the wrapped node is passed on so later steps
        // can still navigate it.
        Object underlying = nextChild instanceof TLinXMLLocalElement ? ((TLinXMLLocalElement)nextChild).getUnderlyingObject() : nextChild;
        if (((ILcdFilter)predicate).accept(underlying)) {
          evaluateStep(nextChild, aStepIndex + 1, aResult);
        }
      }
    } else if (predicate instanceof Integer) {
      // The index is 1-based: for 3 the loop skips two candidates and the third is evaluated; 0 or
      // 1 skip none, and an index past the end yields nothing.
      Integer index = (Integer)predicate;
      for (int i = 1; aChildrenIterator.hasNext() && i < index; i++) {
        aChildrenIterator.next();
      }
      if (aChildrenIterator.hasNext()) {
        evaluateStep(aChildrenIterator.next(), aStepIndex + 1, aResult);
      }
    } else {
      while (aChildrenIterator.hasNext()) {
        evaluateStep(aChildrenIterator.next(), aStepIndex + 1, aResult);
      }
    }
  }

  /**
   * Wraps a candidate iterator and looks one match ahead, so hasNext only checks the stored match.
   * A name starting with @ makes it return each candidate's attribute with the remaining name.
   * Otherwise it keeps candidates whose name equals the step name or that the schema set's
   * isSubstitutableBy accepts against it.
   */
  private class NamedStepIterator implements Iterator {

    private final QName name;
    private final Iterator<ILinXMLNode> delegate;
    private final boolean attribute;
    private ILinXMLNode nextNode;

    NamedStepIterator(QName aName, Iterator<ILinXMLNode> aDelegate) {
      if (aName.getLocalPart().startsWith("@")) {
        attribute = true;
        name = new QName(aName.getNamespaceURI(), aName.getLocalPart().substring(1));
      } else {
        name = aName;
        attribute = false;
      }
      delegate = aDelegate;
      nextNode = findNextMatch();
    }

    @Override
    public boolean hasNext() {
      return nextNode != null;
    }

    public ILinXMLNode nextNode() {
      ILinXMLNode result = nextNode;
      nextNode = findNextMatch();
      return result;
    }

    private ILinXMLNode findNextMatch() {
      while (delegate.hasNext()) {
        ILinXMLNode result = delegate.next();
        if (attribute) {
          result = result.getAttribute(name);
          if (result != null) {
            return result;
          }
        } else {
          if (name.equals(result.getName())) {
            return result;
          } else if (result.getName() != null
                     && nodeFactoryContext.getMapping().getSchemaSet().isSubstitutableBy(name, result.getName())) {
            return result;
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
      return nextNode();
    }
  }

  /**
   * Walks a node and its descendants depth first, parent before children. The first call yields
   * the parent and fetches its children; then each child gets its own nested iterator, which is
   * drained before moving on to the next child.
   */
  private static class DescendantIterator implements Iterator {

    private final ILinXMLNode parent;
    private Iterator<ILinXMLNode> childrenIterator;
    private Iterator<ILinXMLNode> descendantIterator;

    DescendantIterator(ILinXMLNode aParent) {
      parent = aParent;
    }

    @Override
    public boolean hasNext() {
      // Before the first next call, the parent itself is still pending.
      if (childrenIterator == null) {
        return true;
      }

      while (descendantIterator == null
             || !descendantIterator.hasNext()) {
        if (childrenIterator.hasNext()) {
          descendantIterator = new DescendantIterator(childrenIterator.next());
        } else {
          return false;
        }
      }
      return true;
    }

    public ILinXMLNode nextNode() {
      // descendantIterator is only advanced by hasNext, so each next call must follow a hasNext
      // call; otherwise the parent is returned again.
      if (descendantIterator == null) {
        childrenIterator = parent.getChildren();
        return parent;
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
}
