/*
 * Turns OGC XPath expressions into property retrievers that read values from data objects by
 * following their data properties. getPropertyRetriever hands out one CachingRetriever per XPath
 * key, and that retriever resolves its path lazily on the first call, against the type of the
 * first data object it sees. It first counts the leading ".." steps, then maps the remaining steps
 * to data properties and picks a strategy. PathRetriever handles lists, choices, wrapping and
 * upward steps, TwoStepRetriever handles exactly two plain properties, and ChainRetriever handles
 * the rest. Any failure while resolving switches to the generic data object retriever instead.
 * ParentWrapper chains record where a value sits in the tree, so ".." can climb from a wrapped
 * value.
 */
package com.luciad.internal.ogc.filter.evaluator;

import com.luciad.datamodel.ILcdDataObject;
import com.luciad.datamodel.TLcdAssociationClassAnnotation;
import com.luciad.datamodel.TLcdDataProperty;
import com.luciad.datamodel.TLcdDataType;
import com.luciad.format.xml.bind.schema.TLcdXMLSchemaBasedMapping;
import com.luciad.format.xml.bind.schema.dataobject.TLcdXMLSchemaChoiceAnnotation;
import com.luciad.format.xml.bind.schema.dataobject.TLcdXMLSchemaMappingAnnotation;
import com.luciad.internal.format.xml.bind.schema.dataobject.TLinXMLDataObjectSchemaObjectFactory;
import com.luciad.ogc.filter.evaluator.ILcdPropertyRetriever;
import com.luciad.ogc.filter.evaluator.ILcdPropertyRetrieverProvider;
import com.luciad.ogc.filter.evaluator.TLcdDataObjectPropertyRetrieverProvider;
import com.luciad.ogc.filter.model.TLcdOGCXPath;
import com.luciad.util.collections.TLcdWeakIdentityHashMap;
import com.luciad.util.logging.ILcdLogger;
import com.luciad.util.logging.TLcdLoggerFactory;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import javax.xml.namespace.QName;

/**
 * A simple XPath evaluator based on <code>TLcdDataProperty</code>. No rigorous checking or parsing of the XPath is done.
 * When an XPath cannot be handled, a <code>TLcdDataObjectPropertyRetrieverProvider</code> retriever is used instead.
 */
public final class TLinDataPropertyBasedRetriever implements ILcdPropertyRetrieverProvider {

  /**
   * One mapping shared by every CachingRetriever of this provider; configure reconfigures it for
   * the data model at hand, so resolution locks on it.
   */
  private TLcdXMLSchemaBasedMapping mapping = new TLcdXMLSchemaBasedMapping();
  private static ILcdLogger sLogger = TLcdLoggerFactory.getLogger(TLinDataPropertyBasedRetriever.class.getName());

  /**
   * Holds one retriever per XPath key; getPropertyRetriever locks on this map for every lookup and
   * insert.
   */
  private final Map<TLcdOGCXPath, ILcdPropertyRetriever> retrieverCache = new TLcdWeakIdentityHashMap<TLcdOGCXPath, ILcdPropertyRetriever>();

  /**
   * Passed to each CachingRetriever; when true it forces a PathRetriever, so results come back as
   * ParentWrapper chains.
   */
  private final boolean wrapReturnValue;

  /**
   * Creates a new data property based retriever.
   *
   * @param aWrapReturnValue an indication for the wrapping behavior. When set to true the value returned
   *                         by the created property retrievers will be a nested {@link TLinDataPropertyBasedRetriever.ParentWrapper} which
   *                         can be used to walk-up the path using the ".." notation.
   *                         When set to false a path retriever will still be able to walk-up the path, but only
   *                         if the incoming object is a wrapped object.
   */
  public TLinDataPropertyBasedRetriever(boolean aWrapReturnValue) {
    wrapReturnValue = aWrapReturnValue;
  }

  /**
   * Resolves its XPath only once, on the first call with a data object or wrapper, and then sends
   * every call to the chosen delegate. Because the delegate is built from the first object's type,
   * later objects of other types go through that same delegate.
   */
  private final class CachingRetriever implements ILcdPropertyRetriever {

    private TLcdOGCXPath xPath;
    private ILcdPropertyRetriever delegate;
    private final boolean wrapReturnValue;

    private CachingRetriever(TLcdOGCXPath aXPath, boolean aWrapReturnValue) {
      xPath = aXPath;
      wrapReturnValue = aWrapReturnValue;
    }

    public Object retrieveProperty(Object aObject) {
      // Any other input returns null without resolving anything.
      if ((aObject instanceof ILcdDataObject || aObject instanceof ParentWrapper)) {
        // Holding the lock means only one thread resolves; the others wait and then find the
        // delegate set.
        synchronized (this) {
        TLcdOGCXPath theXPath = xPath;
        if (delegate == null && theXPath != null) {
          try {
            int nbLevelsUp = 0;
            Object currentObject = aObject;
            // Climbs one parent per leading ".." step; for example, "../../a" gives nbLevelsUp 2
            // and starts from the grandparent wrapper.
            while (nbLevelsUp < theXPath.getStepCount() && "..".equals(theXPath.getStepName(nbLevelsUp).getLocalName())) {
              ++nbLevelsUp;
              if (!(currentObject instanceof ParentWrapper)) {
                // An unwrapped input cannot climb, so this throws into the catch below, which
                // installs the generic retriever.
                throw new IllegalArgumentException("This xpath requires a wrapped object to retrieve the parent.");
              }
              currentObject = ((ParentWrapper)currentObject).getParent();
            }
            // The remaining steps are relative to the object reached after climbing, so its type
            // drives resolution; a value that is not a data object fails the cast and falls back.
            ILcdDataObject dataObject = (ILcdDataObject)(currentObject instanceof ParentWrapper ? ((ParentWrapper)currentObject).getValue() : currentObject);
            TLcdDataType type = dataObject.getDataType();
            synchronized (mapping) {
              configure(theXPath, dataObject, type, nbLevelsUp);
            }

          } catch (Exception e) {
            // Unsupported '//', unknown properties and predicates below 1 all land here and fall
            // back to the generic provider; the wrapper serializes calls on that retriever.
            sLogger.trace("Exception while evaluating XPath: " + theXPath, e);
            delegate = new SynchronizedRetriever(new TLcdDataObjectPropertyRetrieverProvider().getPropertyRetriever(theXPath));
          }
          // Cleared on success and on failure alike, so resolution is never retried and a delegate
          // is always set from then on.
          xPath = null;
        }
        }
        if (delegate != null) {
          // Only PathRetriever understands wrappers, so the other delegates are given the bare
          // value.
          if (!(delegate instanceof PathRetriever) && aObject instanceof ParentWrapper) {
            aObject = ((ParentWrapper)aObject).getValue();
          }
          return delegate.retrieveProperty(aObject);
        }
      }
      return null;
    }

    public String toString() {
      return "CachingRetriever: " + (delegate != null ? delegate.toString() : xPath.toString());
    }

    /**
     * Maps each step after the ".." steps to a data property while tracking the current type, and
     * records one predicate entry per property. For example, "a[2]/b" gives properties [a, b] and
     * predicates [1, null].
     */
    private void configure(TLcdOGCXPath aPath, ILcdDataObject aDataObject, TLcdDataType aType, int aNbLevelsUp) {
      // Data models that carry the XML schema mapping annotation are looked up by qualified name
      // through the schema object factory; all others are looked up by local name on the type.
      boolean isXML = aType.getDataModel().getAnnotation(TLcdXMLSchemaMappingAnnotation.class) != null;
      boolean containsChoice = false;
      boolean containsList = false;
      List<Integer> predicates = new ArrayList<Integer>();
      List<TLcdDataProperty> properties = new ArrayList<TLcdDataProperty>();
      mapping.configure(aDataObject.getDataType().getDataModel());
      for (int i = aNbLevelsUp; i < aPath.getStepCount(); i++) {
        if ("DESCENDANT_OR_SELF".equals(aPath.getAxis(i))) {
          //'//' is not supported, the caller falls back to the generic implementation
          throw new IllegalArgumentException("Can't handle '//', too many corner cases. Fall back to other implementation!");
        }
        // Fetched on every step because aType moves down the path with each resolved property.
        TLinXMLDataObjectSchemaObjectFactory objectFactory = isXML ?
            TLinXMLDataObjectSchemaObjectFactory.getObjectFactory(mapping, aType) :
            null;
        QName name = aPath.getStepName(i).asQName();
        TLcdDataProperty property = null;
        //special case: association text() -> role
        if (("text()").equals(name.getLocalPart()) && properties.get(properties.size()-1).getType().isAnnotationPresent(TLcdAssociationClassAnnotation.class)) {
          //use the role property of the association class of the last data property
          property = properties.get(properties.size() - 1).getType().getAnnotation(TLcdAssociationClassAnnotation.class).getRoleProperty();
        } else if (!name.getLocalPart().equals(aType.getName()) || (isXML && !aType.getDataModel().getName().equals(name.getNamespaceURI()))) {
          //not the name of the current type -> look up the data property
          property = isXML ? objectFactory.getProperty(name) : aType.getProperty(name.getLocalPart());
          // Throws into the caller's catch, which switches to the generic retriever.
          if (property == null) {
            throw new IllegalArgumentException("Could not find data property for: '" + name + "' on type: " + aType);
          }
          // The next step is resolved against the property's target type: from the schema factory
          // for XML, or else from the property itself.
          aType = isXML ? objectFactory.getType(name) : property.getType();
        } else {
          //It's the root object, skip this step
          continue;
        }
        // A collection or a choice can yield several values or values of different types, which
        // forces a PathRetriever below.
        if (property.isCollection()) {
          containsList = true;
        }
        if (property.isAnnotationPresent(TLcdXMLSchemaChoiceAnnotation.class)) {
          containsChoice = true;
        }
        properties.add(property);
        // Only integer predicates act as indices; any other predicate is recorded as null, so the
        // property list and the predicate list stay the same length.
        if (aPath.getPredicate(i) instanceof Integer) {
          int predicate = ((Integer) aPath.getPredicate(i));
          //convert to 0-based index
          predicate = predicate - 1;
          // XPath indices start at 1, so [0] becomes -1 and is rejected, which leads to the
          // generic fallback.
          if (predicate < 0) {
            String warning = "Invalid predicate in XPath: " + aPath.getPredicate(i) + " - " + aPath + " XPath predicates start at 1.";
            sLogger.warn(warning);
            throw new IllegalArgumentException(warning);
          }
          predicates.add(predicate);
        } else {
          //no index predicate
          predicates.add(null);
        }
      }

      // For example, "a/b" with no collections, no choices, no wrapping and no ".." gives a
      // TwoStepRetriever. If every step was skipped as the root, the ChainRetriever gets an empty
      // list and returns its input unchanged.
      if (containsList || containsChoice || wrapReturnValue || aNbLevelsUp > 0) {
        //walk up in parent object or multiple values found, so collect them all
        delegate = new PathRetriever(properties, predicates, aNbLevelsUp, wrapReturnValue);
      } else if (properties.size() == 2) {
        delegate = new TwoStepRetriever(properties.get(0), properties.get(1));
      } else {
        delegate = new ChainRetriever(properties);
      }
    }

    /**
     * Equality and hash depend only on the delegate, so they change once resolution sets it.
     */
    @Override
    public int hashCode() {
      final int prime = 31;
      int result = 1;
      result = prime * result + ((delegate == null) ? 0 : delegate.hashCode());
      return result;
    }

    @Override
    public boolean equals(Object obj) {
      if (this == obj)
        return true;
      if (obj == null)
        return false;
      if (getClass() != obj.getClass())
        return false;
      CachingRetriever other = (CachingRetriever)obj;
      if (delegate == null) {
        if (other.delegate != null)
          return false;
      } else if (!delegate.equals(other.delegate))
        return false;
      return true;
    }

    public Class getPropertyClass() {
      return Object.class;
    }
  }

  /**
   * Reads two properties in a row, casting the first value to a data object; a null first value
   * gives null.
   */
  private static class TwoStepRetriever
      implements ILcdPropertyRetriever {

    private TLcdDataProperty first;
    private TLcdDataProperty second;

    public TwoStepRetriever(TLcdDataProperty aFirst, TLcdDataProperty aSecond){
      first = aFirst;
      second = aSecond;
    }

    public Object retrieveProperty( final Object aObject ) {
        ILcdDataObject firstObject = (ILcdDataObject) ((ILcdDataObject)aObject).getValue(first);
        return firstObject != null ? firstObject.getValue(second) : null;
    }

    public Class getPropertyClass() {
      // The property value may be anything
      return Object.class;
    }

    @Override
    public int hashCode() {
      final int prime = 31;
      int result = 1;
      result = prime * result + ((first == null) ? 0 : first.hashCode());
      result = prime * result + ((second == null) ? 0 : second.hashCode());
      return result;
    }

    @Override
    public boolean equals(Object obj) {
      if (this == obj)
        return true;
      if (obj == null)
        return false;
      if (getClass() != obj.getClass())
        return false;
      TwoStepRetriever other = (TwoStepRetriever) obj;
      if (first == null) {
        if (other.first != null)
          return false;
      } else if (!first.equals(other.first))
        return false;
      if (second == null) {
        if (other.second != null)
          return false;
      } else if (!second.equals(other.second))
        return false;
      return true;
    }
  }

  /**
   * Follows the properties in order and stops at the first null; with an empty list it returns the
   * input itself.
   */
  private static class ChainRetriever implements ILcdPropertyRetriever {

    private List<TLcdDataProperty> properties = null;

    public ChainRetriever(List<TLcdDataProperty> aProperties){
      properties = aProperties;
    }

    public Object retrieveProperty( final Object aObject ) {
      Object current = aObject;
      for (TLcdDataProperty property : properties) {
        current = ((ILcdDataObject)current).getValue(property);
        if (current == null) {
          break;
        }
      }
      return current;
    }

    public Class getPropertyClass() {
      // The property value may be anything
      return Object.class;
    }

    @Override
    public int hashCode() {
      final int prime = 31;
      int result = 1;
      result = prime * result + ((properties == null) ? 0 : properties.hashCode());
      return result;
    }

    @Override
    public boolean equals(Object obj) {
      if (this == obj)
        return true;
      if (obj == null)
        return false;
      if (getClass() != obj.getClass())
        return false;
      ChainRetriever other = (ChainRetriever) obj;
      if (properties == null) {
        if (other.properties != null)
          return false;
      } else if (!properties.equals(other.properties))
        return false;
      return true;
    }
  }

  /**
   * Serializes every call by locking on the wrapped retriever; equality is the wrapped retriever's
   * equality.
   */
  private static class SynchronizedRetriever implements ILcdPropertyRetriever {
    private ILcdPropertyRetriever delegate;

    public SynchronizedRetriever(ILcdPropertyRetriever aDelegate) {
      delegate = aDelegate;
    }
    public Object retrieveProperty(Object aObject) {
      synchronized (delegate) {
        return delegate.retrieveProperty(aObject);
      }
    }

    public Class getPropertyClass() {
      synchronized (delegate) {
        return delegate.getPropertyClass();
      }
    }

    @Override
    public int hashCode() {
      final int prime = 31;
      int result = 1;
      result = prime * result + ((delegate == null) ? 0 : delegate.hashCode());
      return result;
    }

    @Override
    public boolean equals(Object obj) {
      if (this == obj)
        return true;
      if (obj == null)
        return false;
      if (getClass() != obj.getClass())
        return false;
      SynchronizedRetriever other = (SynchronizedRetriever) obj;
      if (delegate == null) {
        if (other.delegate != null)
          return false;
      } else if (!delegate.equals(other.delegate))
        return false;
      return true;
    }
  }

  /**
   * Handles upward steps, list expansion, index predicates and wrapping. It returns a single
   * value, null when nothing matches, or a List when several values match.
   */
  private static class PathRetriever implements ILcdPropertyRetriever {

    private List<TLcdDataProperty> properties;
    private List<Integer> predicates;
    private final boolean wrapReturnValue;
    private final int nbLevelsUp;

    public PathRetriever(List<TLcdDataProperty> aProperties, List<Integer> aPredicates, int aNbLevelsUp, boolean aWrapReturnValue){
      properties = aProperties;
      predicates = aPredicates;
      nbLevelsUp = aNbLevelsUp;
      wrapReturnValue = aWrapReturnValue;
    }

    public Object retrieveProperty( Object aObject ) {
      // Climbing only happens for wrapped input; unwrapped input is used as it stands even when
      // nbLevelsUp is above 0.
      if (nbLevelsUp > 0 && aObject instanceof ParentWrapper) {
        ParentWrapper currentWrapper = (ParentWrapper) aObject;
        for (int i = 0; i < nbLevelsUp; i++) {
          currentWrapper = currentWrapper.getParent();
        }
        aObject = currentWrapper.getValue();
      }
      // With wrapping on, a bare root is wrapped with a null parent, so every result carries its
      // chain back to the root.
      List<?> result = retrieve(
          wrapReturnValue && !(aObject instanceof ParentWrapper) ? new ParentWrapper(null, aObject) : aObject,
          properties,
          predicates);
      int size = result.size();
      // For example, no matches give null, one match gives the element itself, and three matches
      // give the list of three.
      return size == 1 ? result.get(0) : size == 0 ? null : result;
    }

    /**
     * Walks the properties in order. At a list without a predicate it recurses on each element
     * with the remaining properties and concatenates the results. At a list with an index it picks
     * that element.
     */
    private List retrieve(Object current, List<TLcdDataProperty> aProperties, List<Integer> aPredicates) {
      List result = null;
      ParentWrapper currentWrapper = null;
      if (current instanceof ParentWrapper) {
        currentWrapper = (ParentWrapper) current;
        current = currentWrapper.getValue();
      }
      for (int i = 0; i < aProperties.size(); i++) {
        TLcdDataProperty property = aProperties.get(i);
        // An object whose type does not declare the property, for example the other branch of a
        // choice, adds nothing for this branch instead of failing.
        if (!property.getDeclaringType().isAssignableFrom(((ILcdDataObject) current).getDataType())) {
          current = null;
          break;
        }
        current = ((ILcdDataObject)current).getValue(property);
        if (current instanceof List) {
          // For example, for "a/b" where a holds three objects that each have b, the loop recurses
          // three times on [b] and collects three values.
          if (aPredicates.get(i) == null) {
            result = new ArrayList();
            List currentList = (List) current;
            for (Object object : currentList) {
              // The sublists are views of the parallel lists, taken from the step after i.
              result.addAll(retrieve(
                  wrapReturnValue ? new ParentWrapper(currentWrapper, object) : object,
                  aProperties.subList(i + 1, aProperties.size()),
                  aPredicates.subList(i + 1, aPredicates.size())
              ));
            }
            //stop looping, result has been built
            break;
          } else {
            //otherwise the predicate index will be used
            Integer index = aPredicates.get(i);
            // The index is already 0-based from configure; an index past the end gives null, which
            // ends the walk with an empty result.
            if (index < ((List)current).size()) {
              current = ((List)current).get(index);
            } else {
              current = null;
            }
            currentWrapper = new ParentWrapper(currentWrapper, current);
          }
        } else if (wrapReturnValue) {
          // Wrapping every step value builds the chain, one level per property, that a later ".."
          // climbs.
          currentWrapper = new ParentWrapper(currentWrapper, current);
        }
        if (current == null) {
          break;
        }
      }
      //no list was expanded, just add current object
      if (result == null) {
        if (current != null) {
          result = Collections.singletonList(wrapReturnValue ? currentWrapper : current);
        } else {
          result = Collections.EMPTY_LIST;
        }
      }
      return result;
    }

    public Class getPropertyClass() {
      // The property value may be anything
      return Object.class;
    }

    /**
     * Renders the resolved path with the 0-based predicates; for example, one level up with a[0]
     * then b gives "../a[0]/b/".
     */
    public String toString() {
      String result = "";
      for (int i = 0; i < nbLevelsUp; i++) {
        result += "../";
      }
      Integer predicate;
      Iterator<Integer> predicateIterator = predicates.iterator();
      for (TLcdDataProperty property : properties) {
        result += property.getName();
        predicate = predicateIterator.next();
        if (predicate != null) {
          result += '[' + predicate.toString() + ']';
        }
        result += '/';
      }
      return result;
    }

    @Override
    public int hashCode() {
      final int prime = 31;
      int result = 1;
      result = prime * result + nbLevelsUp;
      result = prime * result
          + ((predicates == null) ? 0 : predicates.hashCode());
      result = prime * result
          + ((properties == null) ? 0 : properties.hashCode());
      return result;
    }

    @Override
    public boolean equals(Object obj) {
      if (this == obj)
        return true;
      if (obj == null)
        return false;
      if (getClass() != obj.getClass())
        return false;
      PathRetriever other = (PathRetriever) obj;
      if (nbLevelsUp != other.nbLevelsUp || wrapReturnValue != other.wrapReturnValue)
        return false;
      if (predicates == null) {
        if (other.predicates != null)
          return false;
      } else if (!predicates.equals(other.predicates))
        return false;
      if (properties == null) {
        if (other.properties != null)
          return false;
      } else if (!properties.equals(other.properties))
        return false;
      return true;
    }
  }

  /**
   * Returns the cached retriever for this XPath, or creates and caches an unresolved one; the path
   * itself is only resolved on the first retrieveProperty call.
   */
  public ILcdPropertyRetriever getPropertyRetriever(TLcdOGCXPath aXPath) {
    synchronized (retrieverCache) {
      ILcdPropertyRetriever retriever = retrieverCache.get(aXPath);
      if (retriever == null) {
        retriever = new CachingRetriever(aXPath, wrapReturnValue);
        retrieverCache.put(aXPath, retriever);
      }
      return retriever;
    }
  }

  /**
   * Utility class to keep track of the tree position of an object.
   */
  public static class ParentWrapper {
    /**
     * Null at the root of a chain, so getParent on the root wrapper returns null.
     */
    private final ParentWrapper parent;
    private final Object value;

    public ParentWrapper(ParentWrapper aParent, Object aValue) {
      parent = aParent;
      value = aValue;
    }

    public ParentWrapper getParent(){
      return parent;
    }

    public Object getValue(){
      return value;
    }

    public String toString() {
      return "PW(" + value + ")";
    }

    /**
     * Hash and equality use only the value, so the same value at different places in the tree
     * compares equal.
     */
    @Override
    public int hashCode() {
      final int prime = 31;
      int result = 1;
      result = prime * result + ((value == null) ? 0 : value.hashCode());
      return result;
    }

    @Override
    public boolean equals(Object obj) {
      if (this == obj)
        return true;
      if (obj == null)
        return false;
      if (getClass() != obj.getClass())
        return false;
      ParentWrapper other = (ParentWrapper) obj;
      if (value == null) {
        if (other.value != null)
          return false;
      } else if (!value.equals(other.value))
        return false;
      return true;
    }
  }
}
