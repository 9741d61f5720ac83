package com.luciad.internal.ogc.filter.evaluator;

import com.luciad.datamodel.ILcdDataObject;
import com.luciad.datamodel.TLcdAssociationClassAnnotation;
import com.luciad.datamodel.TLcdDataProperty;
import com.luciad.datamodel.TLcdDataType;
import com.luciad.format.xml.bind.schema.TLcdXMLSchemaBasedMapping;
import com.luciad.format.xml.bind.schema.dataobject.TLcdXMLSchemaChoiceAnnotation;
import com.luciad.format.xml.bind.schema.dataobject.TLcdXMLSchemaMappingAnnotation;
import com.luciad.internal.format.xml.bind.schema.dataobject.TLinXMLDataObjectSchemaObjectFactory;
import com.luciad.internal.io.TLinHttpCachingInputStreamFactory;
import com.luciad.ogc.filter.evaluator.ILcdPropertyRetriever;
import com.luciad.ogc.filter.evaluator.ILcdPropertyRetrieverProvider;
import com.luciad.ogc.filter.evaluator.TLcdDataObjectPropertyRetrieverProvider;
import com.luciad.ogc.filter.model.TLcdOGCXPath;
import com.luciad.util.TLcdPair;
import com.luciad.util.logging.ILcdLogger;
import com.luciad.util.logging.TLcdLoggerFactory;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.WeakHashMap;

import javax.xml.namespace.QName;

/**
 * An {@link ILcdPropertyRetrieverProvider}, that provides an {@link ILcdPropertyRetriever}, which tries to resolve an XPath in a given
 * {@link ILcdDataObject} via its properties.
 *
 */
public final class TLinDataPropertyBasedRetrieverProvider implements ILcdPropertyRetrieverProvider {

  private final static ILcdLogger sLogger = TLcdLoggerFactory.getLogger(TLinDataPropertyBasedRetrieverProvider.class.getName());

  private final TLcdXMLSchemaBasedMapping schemaMapping = new TLcdXMLSchemaBasedMapping();
  /**
   * Each thread gets its own cache because CachingRetriever updates its lookup map and last-used
   * fields without locking. Entries are dropped once the XPath key is no longer reachable
   * elsewhere.
   */
  private final ThreadLocal<Map<TLcdOGCXPath, ILcdPropertyRetriever>> threadRetrievers = ThreadLocal.withInitial(WeakHashMap::new);
  private final boolean supportsParentLink;
  private boolean useFallback = true;

  /**
   * Constructs this provider.
   *
   * @param aSupportLinkToParent whether the provider should support retrieving the parent.
   *                             If this is set to {@code true} retrieving the parent of the XPath used for creating a property retriever will be possible with
   *                             the retriever's {@code retrieveProperty(Object)}, by wrapping the object in an instance of {@link ParentWrapper}. Otherwise, the
   *                             object directly has to be the same as the XPath parent.
   */
  public TLinDataPropertyBasedRetrieverProvider(boolean aSupportLinkToParent) {
    supportsParentLink = aSupportLinkToParent;
    // Wraps the mapping's existing input stream factory, so schema reads during configure go
    // through the wrapper.
    schemaMapping.setInputStreamFactory(new TLinHttpCachingInputStreamFactory(schemaMapping.getInputStreamFactory()));
  }

  /**
   * Sets whether this property retriever provider should use a fallback retriever (data object property retriever) when this attempt fails.
   * Is {@code true} by default.
   */
  void setUseFallback(boolean aUseFallback) {
    // Only affects retrievers that are created after this call.
    useFallback = aUseFallback;
  }

  @Override
  public ILcdPropertyRetriever getPropertyRetriever(TLcdOGCXPath aXPath) {
    Map<TLcdOGCXPath, ILcdPropertyRetriever> retrieversMap = threadRetrievers.get();
    // The current useFallback value is captured when the retriever is created. A later
    // setUseFallback call does not change retrievers already cached for this thread and XPath.
    return retrieversMap.computeIfAbsent(aXPath, key -> new CachingRetriever(aXPath, supportsParentLink, useFallback, schemaMapping));
  }

  /**
   * A property retriever that stores for the given XPath a unique property retriever implementation per data type on which this XPath is applied.
   */
  private static final class CachingRetriever implements ILcdPropertyRetriever {

    private final TLcdOGCXPath xPath;
    private Map<TLcdPair<TLcdDataType, Integer>, ILcdPropertyRetriever> delegatesByType = new HashMap<>();
    private TLcdDataType lastType;
    private int lastNbLevelsUp;
    private ILcdPropertyRetriever lastDelegate;
    private ILcdPropertyRetriever fallbackRetriever;
    private final boolean supportsParentLink;
    private final boolean useFallback;
    private final TLcdXMLSchemaBasedMapping schemaMapping;

    private CachingRetriever(TLcdOGCXPath aXPath, boolean aSupportLinkToParent, boolean aUseFallback, TLcdXMLSchemaBasedMapping aMapping) {
      // Keeps its own clone, so this retriever's path and equality do not follow the argument
      // object.
      xPath = aXPath == null ? null : (TLcdOGCXPath) aXPath.clone();
      supportsParentLink = aSupportLinkToParent;
      useFallback = aUseFallback;
      schemaMapping = aMapping;
    }

    @Override
    public Object retrieveProperty(Object aObject) {
      if (xPath == null) {
        return null;
      }
      // This is thrown outside the try, so the caller sees it instead of getting a fallback.
      if (!supportsParentLink && aObject instanceof ParentWrapper) {
        throw new IllegalArgumentException("This retriever does not support links to the parent");
      }
      if (aObject instanceof ILcdDataObject || aObject instanceof ParentWrapper) {

        ILcdPropertyRetriever delegate = null;

        try {
          int nbLevelsUp = 0;
          Object currentObject = aObject;
          // Counts the leading ".." steps. Each one moves one wrapper up, so "../../x" needs an
          // object wrapped at least two levels deep.
          while (nbLevelsUp < xPath.getStepCount() && "..".equals(xPath.getStepName(nbLevelsUp).getLocalName())) {
            nbLevelsUp++;
            if (!(currentObject instanceof ParentWrapper)) {
              throw new IllegalArgumentException("This XPath requires a wrapped object to retrieve the parent.");
            }
            currentObject = ((ParentWrapper) currentObject).getParent();
          }
          ILcdDataObject dataObject = (ILcdDataObject) (currentObject instanceof ParentWrapper ? ((ParentWrapper) currentObject).getValue() :
                                                        currentObject);
          //this XPath evaluation uses always the same structure of XML, so this query can be cached by type to avoid parsing the XML schema again
          TLcdDataType type = dataObject.getDataType();
          //cache the last retriever to avoid a map query
          if (lastNbLevelsUp == nbLevelsUp && type.equals(lastType)) {
            delegate = lastDelegate;
          }
          if (delegate == null) {
            // HashMap.computeIfAbsent stores nothing when createRetriever returns null, so a type
            // that cannot be resolved is analysed again on a later call unless the one-entry cache
            // below already holds a non-null fallback for it.
            delegate = delegatesByType.computeIfAbsent(new TLcdPair<>(type, nbLevelsUp),
                                                       entry -> createRetriever(xPath, entry.getKey(), entry.getValue()));
            if (delegate == null) {
              delegate = getFallbackRetriever();
            }
            lastDelegate = delegate;
            lastType = type;
            lastNbLevelsUp = nbLevelsUp;
          }
        } catch (Exception e) {
          // Any failure lands here, including a ".." step without a wrapper, a value that is not a
          // data object, or "text()" as the first resolved step. The fallback is used, and it is
          // null when fallback is disabled, which makes the result null.
          sLogger.trace(() -> "Exception while evaluating XPath: " + xPath, e);
          delegate = getFallbackRetriever();
        }

        if (delegate != null) {
          // Only PredicatedPropertyRetriever walks the wrapper chain. PropertyChainRetriever and
          // the fallback get the bare value of the wrapper that was passed in.
          if (!(delegate instanceof PredicatedPropertyRetriever) && aObject instanceof ParentWrapper) {
            aObject = ((ParentWrapper) aObject).getValue();
          }
          return delegate.retrieveProperty(aObject);
        }
      }
      return null;
    }

    private ILcdPropertyRetriever getFallbackRetriever() {
      // Created once on first need and then reused. It stays null when fallback is disabled.
      if (useFallback && fallbackRetriever == null) {
        sLogger.trace("Will use fallback property retriever for path [" + xPath + "]");
        fallbackRetriever = new TLcdDataObjectPropertyRetrieverProvider().getPropertyRetriever(xPath);
      }
      return fallbackRetriever;
    }

    private ILcdPropertyRetriever createRetriever(TLcdOGCXPath aPath, TLcdDataType aType, int aNbLevelsUp) {
      // Types from XML schema models are resolved by qualified element name through the schema
      // object factory. Other types are resolved by local name only.
      boolean isXML = aType.getDataModel().getAnnotation(TLcdXMLSchemaMappingAnnotation.class) != null;

      // we need the PredicatedPropertyRetriever instead of the PropertyChainRetriever if:
      // * one of the series properties had a xs:choice (choice "swallows" properties instead of having them grouped in their own property)
      // * one of the series properties is a collection (particle distinction between sequence and minoccurs/maxoccurs is swallowed by item values)
      //
      // * if we have a link to parent, we  cannot re-use the PropertyChainRetriever as null values will happen which are not detected
      //
      // * if we have a jump to the parent, we need the predicatedpropertyretriever, since that one resolves the targeted value by traversing the
      //  "parentwrapper" chain
      boolean containsChoice = false;
      boolean containsList = false;
      List<Integer> predicates = new ArrayList<>();
      List<TLcdDataProperty> properties = new ArrayList<>();

      // The mapping must be configured for this data model before the object factory is looked up.
      schemaMapping.configure(aType.getDataModel());
      // Starts after the ".." steps, which the caller has already resolved by climbing wrappers.
      for (int i = aNbLevelsUp; i < aPath.getStepCount(); i++) {
        // "//" cannot be mapped to a fixed property chain, so null makes the caller use the
        // fallback.
        if ("DESCENDANT_OR_SELF".equals(aPath.getAxis(i))) {
          //we could go down the complex route of collecting all descendants of the type and outputting combinations until depth is 0 or the element is found, and then create the corresponding XPath
          //We could then use the fallback retriever for all types that have a property with the requested name as its name
          sLogger.trace("Error while evaluating XPath: [" + aPath + "]. Can't handle '//', too many corner cases. Fall back to other implementation!");
          return null;
        }
        TLinXMLDataObjectSchemaObjectFactory<?> objectFactory = isXML ? TLinXMLDataObjectSchemaObjectFactory.getObjectFactory(schemaMapping, aType) : null;
        QName name = aPath.getStepName(i).asQName();
        if ("lcd".equals(name.getNamespaceURI()) && "geometry".equals(name.getLocalPart())) {
          continue;
        }
        TLcdDataProperty property = null;
        // A "text()" step on an association class moves through the class's role property. It
        // relies on an earlier step having been resolved; aType is not advanced here.
        if ("text()".equals(name.getLocalPart()) && properties.get(properties.size() - 1).getType()
                                                            .isAnnotationPresent(TLcdAssociationClassAnnotation.class)) {
          // If the path addresses the text part of the association class, we have now to move through the association class role property to the first property after it.
          property = properties.get(properties.size() - 1).getType().getAnnotation(TLcdAssociationClassAnnotation.class).getRoleProperty();
        } else {
          // A step that names the type itself, such as a leading element name, resolves to no
          // property. In XML models its namespace must also match the data model name.
          if (name.getLocalPart().equals(aType.getName()) && (!isXML || aType.getDataModel().getName().equals(name.getNamespaceURI()))) {
            continue;
          }

          property = isXML ? Objects.requireNonNull(objectFactory).getProperty(name) : aType.getProperty(name.getLocalPart());
          if (property == null) {
            sLogger.trace("Error while evaluating XPath: [" + aPath + "]. Could not find data property for: '" + name + "' on type: " + aType);
            return null;
          }
          // The next step is resolved against the type of the property just found.
          aType = isXML ? Objects.requireNonNull(objectFactory).getType(name) : property.getType();
        }

        if (property.isCollection()) {
          containsList = true;
        }

        if (property.isAnnotationPresent(TLcdXMLSchemaChoiceAnnotation.class)) {
          containsChoice = true;
        }

        properties.add(property);
        // predicates stays parallel to properties, with null for steps that have no numeric index.
        // For example "b[2]" is stored as index 1, and "b[0]" is rejected.
        if (aPath.getPredicate(i) instanceof Integer) {
          // Convert the Predicate index to 0-based index (XPath is 1-based)
          int predicate = ((Integer) aPath.getPredicate(i)) - 1;
          if (predicate < 0) {
            String warning = "Invalid predicate in XPath: " + aPath.getPredicate(i) + " - " + aPath + " XPath predicates start at 1.";
            sLogger.warn(warning);
            return null;
          }
          predicates.add(predicate);
        } else {
          predicates.add(null);
        }
      }
      // A plain property chain suffices only without collections, xs:choice, parent links or ".."
      // steps. Every other case needs the collection- and wrapper-aware retriever.
      if (containsList || containsChoice || supportsParentLink || aNbLevelsUp > 0) {
        return new PredicatedPropertyRetriever(properties, predicates, aNbLevelsUp, supportsParentLink);
      } else {
        // fallback to simple implementation without the overhead of a collection handling
        return new PropertyChainRetriever(properties);
      }
    }

    @Override
    public String toString() {
      return "CachingRetriever: " + Objects.toString(xPath);
    }

    @Override
    public int hashCode() {
      final int prime = 31;
      int result = 1;
      // Equality and hashing depend only on the path, not on the cached delegates.
      result = prime * result + ((xPath == null) ? 0 : xPath.hashCode());
      return result;
    }

    @Override
    public boolean equals(Object obj) {
      if (this == obj) {
        return true;
      }
      if (obj == null) {
        return false;
      }
      if (getClass() != obj.getClass()) {
        return false;
      }
      CachingRetriever other = (CachingRetriever) obj;
      if (xPath == null) {
        if (other.xPath != null) {
          return false;
        }
      } else if (!xPath.equals(other.xPath)) {
        return false;
      }
      return true;
    }

    @Override
    public Class getPropertyClass() {
      return Object.class;
    }
  }

  /**
   * Simple property retriever that unfolds the property values in a chain. Used when there's no collection in the XPath.
   */
  private static class PropertyChainRetriever implements ILcdPropertyRetriever {
    private final List<TLcdDataProperty> properties;
    private final int propertyCount;
    private final TLcdDataProperty firstProperty;
    private final TLcdDataProperty secondProperty;

    PropertyChainRetriever(List<TLcdDataProperty> aProperties) {
      properties = Objects.requireNonNull(aProperties);
      propertyCount = properties.size();
      if (propertyCount == 1) {
        firstProperty = properties.get(0);
        secondProperty = null;
      } else if (propertyCount == 2) {
        firstProperty = properties.get(0);
        secondProperty = properties.get(1);
      } else {
        firstProperty = null;
        secondProperty = null;
      }
    }

    @Override
    public Object retrieveProperty(Object aObject) {
      // One and two properties are handled without the loop. An empty list, as when every step
      // named the type, returns the object itself.
      if (propertyCount == 1) {
        return ((ILcdDataObject) aObject).getValue(firstProperty);
      } else if (propertyCount == 2) {
        ILcdDataObject first = (ILcdDataObject) ((ILcdDataObject) aObject).getValue(firstProperty);
        return first != null ? first.getValue(secondProperty) : null;
      } else {
        // unfold recursively until either we can't drill down anymore; or we have gone through the entire list of properties
        Object current = aObject;
        for (TLcdDataProperty property : properties) {
          current = ((ILcdDataObject) current).getValue(property);
          if (current == null) {
            break;
          }
        }
        return current;
      }
    }

    @Override
    public Class getPropertyClass() {
      return Object.class;
    }

    @Override
    public int hashCode() {
      final int prime = 31;
      int result = 1;
      result = prime * result + properties.hashCode();
      return result;
    }

    @Override
    public boolean equals(Object obj) {
      if (this == obj) {
        return true;
      }
      if (obj == null) {
        return false;
      }
      if (getClass() != obj.getClass()) {
        return false;
      }
      PropertyChainRetriever other = (PropertyChainRetriever) obj;
      if (!properties.equals(other.properties)) {
        return false;
      }
      return true;
    }
  }

  private static class PredicatedPropertyRetriever implements ILcdPropertyRetriever {

    private final List<TLcdDataProperty> properties;
    private final List<Integer> predicates;
    private final boolean supportsParentLink;
    private final int nbLevelsUp;

    PredicatedPropertyRetriever(List<TLcdDataProperty> aProperties, List<Integer> aPredicates, int aNbLevelsUp, boolean aSupportLinkToParent) {
      properties = Objects.requireNonNull(aProperties, "Properties");
      predicates = Objects.requireNonNull(aPredicates, "Predicates");
      nbLevelsUp = aNbLevelsUp;
      supportsParentLink = aSupportLinkToParent;
    }

    @Override
    public Object retrieveProperty(Object aObject) {
      // Climbs one wrapper per ".." step before evaluating the remaining properties.
      if (nbLevelsUp > 0 && aObject instanceof ParentWrapper) {
        ParentWrapper currentWrapper = (ParentWrapper) aObject;
        for (int i = 0; i < nbLevelsUp; i++) {
          currentWrapper = currentWrapper.getParent();
        }
        aObject = currentWrapper.getValue();
      }
      // A bare object becomes a root wrapper with no parent, so results still carry a chain.
      List<?> result = collectValues(supportsParentLink && !(aObject instanceof ParentWrapper) ? new ParentWrapper(null, aObject) : aObject, properties,
                                     predicates);
      int size = result.size();
      // null values are not preserved in the collection, we will return the only item, or null
      return size == 1 ? result.get(0) : size == 0 ? null : result;
    }

    private List collectValues(Object current, List<TLcdDataProperty> aProperties, List<Integer> aPredicates) {
      List result = null;
      ParentWrapper currentWrapper = null;
      if (current instanceof ParentWrapper) {
        currentWrapper = (ParentWrapper) current;
        // we need to unwrap the ParentWrapper to avoid classcast exception
        current = currentWrapper.getValue();
      }
      for (int i = 0; i < aProperties.size(); i++) {
        TLcdDataProperty property = aProperties.get(i);
        // A value whose type does not declare the property contributes nothing instead of failing.
        // This matters for mixed collections and choices.
        if (!(current instanceof ILcdDataObject) || !property.getDeclaringType().isAssignableFrom(((ILcdDataObject) current).getDataType())) {
          current = null;
          break;
        }
        current = ((ILcdDataObject) current).getValue(property);
        if (current instanceof Collection) {
          // Without an index, each element is evaluated with the remaining properties and the
          // results are concatenated. A null element therefore contributes nothing.
          if (aPredicates.get(i) == null) {
            result = new ArrayList<>();
            Collection currentCollection = (Collection) current;
            for (Object object : currentCollection) {
              result.addAll(collectValues(supportsParentLink ? new ParentWrapper(currentWrapper, object) : object, aProperties.subList(i + 1,
                                                                                                                                      aProperties.size()),
                                          aPredicates.subList(i + 1, aPredicates.size())));
            }
            // The recursive calls have already consumed the remaining properties.
            break;
          } else {
            Integer index = aPredicates.get(i);
            // make sure it's a list, and iterate over it later on
            List temporaryList = current instanceof List ? (List) current : new ArrayList<>((Collection) current);
            // An index past the end gives null, and that empty match ends the walk.
            if (index < temporaryList.size()) {
              current = temporaryList.get(index);
            } else {
              //XPath 1 defines the behavior where if the predicate does not match any element, it returns null
              current = null;
            }
            currentWrapper = new ParentWrapper(currentWrapper, current);
          }
        } else if (supportsParentLink) {
          // With parent links each step adds a wrapper, so every result can be climbed back to its
          // ancestors.
          currentWrapper = new ParentWrapper(currentWrapper, current);
        }
        if (current == null) {
          break;
        }
      }
      if (result == null) {
        if (current != null) {
          // With parent links the caller receives the wrapper rather than the bare value.
          result = Collections.singletonList(supportsParentLink ? currentWrapper : current);
        } else {
          result = Collections.EMPTY_LIST;
        }
      }
      return result;
    }

    @Override
    public Class getPropertyClass() {
      return Object.class;
    }

    @Override
    public String toString() {
      // For example, one level up with properties a (index 0) and b gives "../a[0]/b/". Indices
      // are shown 0-based, and there is a trailing slash.
      String result = "";
      for (int i = 0; i < nbLevelsUp; i++) {
        result = result + "../";
      }
      Iterator<Integer> predicateIterator = predicates.iterator();
      for (TLcdDataProperty property : properties) {
        result = result + property.getName();
        Integer predicate = predicateIterator.next();
        if (predicate != null) {
          result = result + "[" + predicate + "]";
        }
        result = result + '/';
      }
      return result;
    }

    @Override
    public int hashCode() {
      final int prime = 31;
      int result = 1;
      result = prime * result + nbLevelsUp;
      result = prime * result + predicates.hashCode();
      result = prime * result + properties.hashCode();
      return result;
    }

    @Override
    public boolean equals(Object obj) {
      if (this == obj) {
        return true;
      }
      if (obj == null) {
        return false;
      }
      if (getClass() != obj.getClass()) {
        return false;
      }
      PredicatedPropertyRetriever other = (PredicatedPropertyRetriever) obj;
      if (nbLevelsUp != other.nbLevelsUp || supportsParentLink != other.supportsParentLink) {
        return false;
      }
      if (predicates == null) {
        if (other.predicates != null) {
          return false;
        }
      } else if (!predicates.equals(other.predicates)) {
        return false;
      }
      if (properties == null) {
        if (other.properties != null) {
          return false;
        }
      } else if (!properties.equals(other.properties)) {
        return false;
      }
      return true;
    }

  }

  /**
   * Wrapper for an object, that allows to store a parent of that object wrapped with his parent and so on.
   * It also can be used recursively, to wrap multiple objects of a collection.
   */
  public static class ParentWrapper {
    private final ParentWrapper parent;
    private final Object value;

    public ParentWrapper(ParentWrapper aParent, Object aValue) {
      parent = aParent;
      value = aValue;
    }

    public ParentWrapper getParent() {
      return parent;
    }

    public Object getValue() {
      return value;
    }

    @Override
    public String toString() {
      return "PW(" + value + ")";
    }

    /**
     * Only the value counts, so equal values under different parents give equal wrappers.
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
      if (this == obj) {
        return true;
      }
      if (obj == null) {
        return false;
      }
      if (getClass() != obj.getClass()) {
        return false;
      }
      ParentWrapper other = (ParentWrapper) obj;
      if (value == null) {
        if (other.value != null) {
          return false;
        }
      } else if (!value.equals(other.value)) {
        return false;
      }
      return true;
    }

  }
}
