/*
 * Evaluates one XPath against data objects. It compiles the path, per data type and per number of
 * leading '..' steps, into a property-walking retriever and reuses that retriever on later calls.
 * evaluate climbs ParentWrapper links for the leading '..' steps, looks up or builds the compiled
 * retriever through createRetriever, and hands the input to it. createRetriever maps each
 * remaining step to a TLcdDataProperty and picks SimplePathRetriever for plain single-valued paths
 * or PredicatePathRetriever otherwise. When compilation returns null or throws, the fallback
 * retriever given to the constructor is used instead.
 */
package com.luciad.internal.ogc.filter.xpath;

import com.luciad.datamodel.ILcdDataObject;
import com.luciad.datamodel.TLcdAssociationClassAnnotation;
import com.luciad.datamodel.TLcdDataProperty;
import com.luciad.datamodel.TLcdDataType;
import com.luciad.format.xml.bind.schema.XMLSchemaLoader;
import com.luciad.format.xml.bind.schema.annotation.InlineFeatureAnnotation;
import com.luciad.format.xml.bind.schema.annotation.XMLSchemaModelAnnotation;
import com.luciad.internal.format.xml.bind.schema.typeinfo.XMLDataTypeInfo;
import com.luciad.ogc.evaluator.PropertyRetriever;
import com.luciad.ogc.filter.XPath;
import com.luciad.util.Pair;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import javax.xml.namespace.QName;

/**
 * Retrieves the value of an XPath from data objects, caching a compiled retriever per data type and parent depth.
 */
final class CachingRetriever implements PropertyRetriever {

  private final XPath path;
  /**
   * Compiled retrievers keyed by data type and parent offset. A type whose compilation returned
   * null gets no entry, because HashMap.computeIfAbsent stores nothing when the function returns
   * null.
   */
  private final Map<Pair<TLcdDataType, Integer>, PropertyRetriever> cache = new HashMap<>();
  /**
   * One-entry shortcut in front of the cache: the type, offset and retriever of the most recent
   * lookup, so repeated objects of the same type skip building a Pair key. lastType starts null,
   * so the first call always goes to the cache.
   */
  private TLcdDataType lastType;
  private int lastDepth;
  private PropertyRetriever lastRetriever;
  private final boolean allowParentLinks;
  private final PropertyRetriever fallback;

  /**
   * Shared schema loader; createRetriever loads each data model's schema into it before resolving
   * properties.
   */
  private final XMLSchemaLoader parser;

  CachingRetriever(XPath aPath, boolean aAllowParentLinks, PropertyRetriever aFallback, XMLSchemaLoader aParser) {
    // Works on a clone of the given path rather than the caller's instance. A null path makes
    // evaluate return null for any input.
    path = aPath == null ? null : (XPath) aPath.clone();
    allowParentLinks = aAllowParentLinks;
    fallback = aFallback;
    parser = aParser;
  }

  @Override
  public Object evaluate(Object o) {
    if (path == null) {
      return null;
    }
    // A wrapped input is refused outright when parent links are off. This throw sits outside the
    // try below, so it reaches the caller instead of switching to the fallback.
    if (!allowParentLinks && (o instanceof ParentWrapper)) {
      throw new IllegalArgumentException("This retriever does not support links to the parent");
    } else if (o instanceof ILcdDataObject || o instanceof ParentWrapper) {
      PropertyRetriever retriever = null;
      try {
        int parentOffset = 0;
        Object current = o;
        // Each leading '..' step moves one level up the ParentWrapper chain. For '../../name' the
        // offset ends at 2 and the lookup type is that of the grandparent. A bare data object
        // cannot climb, so that throw lands in the catch and the fallback is used.
        while (parentOffset < path.getStepCount() && "..".equals(path.getNode(parentOffset).getLocalName())) {
          parentOffset++;
          if (current instanceof ParentWrapper) {
            current = ((ParentWrapper) current).getParent();
          } else {
            throw new IllegalArgumentException("This XPath requires a wrapped object to retrieve the parent.");
          }
        }
        ILcdDataObject dataObject = (ILcdDataObject) (current instanceof ParentWrapper ? ((ParentWrapper) current).getValue() : current);
        TLcdDataType type = dataObject.getDataType();
        // Reuses the last retriever only when both offset and type match; otherwise the map is
        // consulted.
        if (lastDepth == parentOffset && type.equals(lastType)) {
          retriever = lastRetriever;
        }
        if (retriever == null) {
          retriever = cache.computeIfAbsent(new Pair<>(type, parentOffset), entry -> createRetriever(path, entry.getKey(), entry.getValue()));
          //if we fail to create a retriever, we revert to the generic one.
          if (retriever == null) {
            // The fallback may itself be null, in which case evaluate returns null. It is still
            // stored as lastRetriever, but a null there is never reused, so the next call consults
            // the map again.
            retriever = getFallback();
          }
          lastRetriever = retriever;
          lastType = type;
          lastDepth = parentOffset;
        }
      } catch (Exception e) {
        // Any exception during lookup or compilation, such as a value that is not an
        // ILcdDataObject, is logged at debug level and replaced by the fallback.
        CachingRetrieverFactory.LOGGER.debug(() -> "Exception while evaluating XPath: " + path, e);
        retriever = getFallback();
      }
      if (retriever != null) {
        // PredicatePathRetriever gets the wrapper itself because it climbs parent links on its
        // own; every other retriever gets the bare value.
        if (!(retriever instanceof PredicatePathRetriever) && o instanceof ParentWrapper) {
          o = ((ParentWrapper) o).getValue();
        }
        return retriever.evaluate(o);
      }
    }
    return null;
  }

  private PropertyRetriever getFallback() {
    if (fallback != null) {
      CachingRetrieverFactory.LOGGER.debug(() -> "Will use fallback property retriever for path [" + path + "]");
    }
    return fallback;
  }

  private PropertyRetriever createRetriever(XPath aPath, TLcdDataType aDataType, int aDepth) {
    // For XML-schema data models, properties are resolved by qualified name through
    // XMLDataTypeInfo; other models are resolved by local name only.
    boolean xmlDataModel = aDataType.getDataModel().getAnnotation(XMLSchemaModelAnnotation.class) != null;
    boolean collection = false;
    boolean inlineFeature = false;

    List<Integer> predicates = new ArrayList<>();
    List<TLcdDataProperty> properties = new ArrayList<>();

    // Loads the type's data model schema into the shared loader before any XMLDataTypeInfo lookup
    // uses that loader.
    parser.loadSchema(aDataType.getDataModel());

    // Starts at aDepth because evaluate has already consumed that many '..' steps.
    for (int pathIndex = aDepth; pathIndex < aPath.getStepCount(); ++pathIndex) {
      // A '//' step is never compiled; returning null makes evaluate use the fallback.
      if ("DESCENDANT_OR_SELF".equals(aPath.getAxis(pathIndex))) {
        CachingRetrieverFactory.LOGGER.debug(() -> "Error while evaluating XPath: [" + aPath + "]. Can't handle '//', too many corner cases. Fall back to other implementation!");
        return null;
      } else {
        XMLDataTypeInfo xmlDataType = xmlDataModel ? XMLDataTypeInfo.forType(parser, aDataType) : null;
        QName xpathName = aPath.getNode(pathIndex).getQName();
        TLcdDataProperty propertyDescriptor;
        // 'text()' directly after a step whose type carries an association-class annotation
        // resolves to that annotation's role property.
        if ("text()".equals(xpathName.getLocalPart()) && properties.get(properties.size() - 1).getType()
                                                                   .isAnnotationPresent(TLcdAssociationClassAnnotation.class)) {
          TLcdAssociationClassAnnotation annotation = (TLcdAssociationClassAnnotation) properties.get(properties.size() - 1).getType()
                                                                                                 .getAnnotation(TLcdAssociationClassAnnotation.class);
          propertyDescriptor = annotation.getRoleProperty();
        } else if (xpathName.getLocalPart().equals(aDataType.getName()) && (!xmlDataModel || aDataType.getDataModel().getName().equals(xpathName.getNamespaceURI()))) {
          continue;
        } else {
          propertyDescriptor = xmlDataModel ? Objects.requireNonNull(xmlDataType).getProperty(xpathName) : aDataType.getProperty(xpathName.getLocalPart());

          if (propertyDescriptor == null) {
            if (CachingRetrieverFactory.LOGGER.isTraceEnabled()) {
              CachingRetrieverFactory.LOGGER.trace("Error while evaluating XPath: [" + aPath + "]. Could not find data property for: '" + xpathName + "' on type: " + aDataType);
            }
            return null;
          }
          // Advances the type so that the next step is looked up on this property's type.
          aDataType = xmlDataModel ? Objects.requireNonNull(xmlDataType).getPropertyType(xpathName) : propertyDescriptor.getType();
        }
        if (propertyDescriptor.isCollection()) {
          collection = true;
        }
        if (propertyDescriptor.isAnnotationPresent(InlineFeatureAnnotation.class)) {
          inlineFeature = true;
        }

        properties.add(propertyDescriptor);
        // XPath positions are one-based and are stored zero-based, so '[2]' becomes 1. A position
        // of 0 or below aborts compilation. Non-integer predicates are stored as null, which
        // PredicatePathRetriever treats as 'all elements'.
        if (aPath.getPredicate(pathIndex) instanceof Integer) {

          int index = ((Integer) aPath.getPredicate(pathIndex));
          if (index - 1 < 0) {
            if (CachingRetrieverFactory.LOGGER.isWarnEnabled()) {
              String message = "Invalid predicate in XPath: " + aPath.getPredicate(pathIndex) + " - " + aPath + " XPath predicates start at 1.";
              CachingRetrieverFactory.LOGGER.warn(message);
            }
            return null;
          }
          predicates.add(index - 1);
        } else {
          predicates.add(null);
        }
      }
    }

    // SimplePathRetriever is chosen only when no step is a collection or inline feature, parent
    // links are off and there are no leading '..' steps. Any one of these needs
    // PredicatePathRetriever's wrapping and indexing.
    if (!collection && !inlineFeature && !allowParentLinks && aDepth <= 0) {
      //easy case ;-)
      return new SimplePathRetriever(properties);
    } else {
      return new PredicatePathRetriever(properties, predicates, aDepth, allowParentLinks);
    }
  }

  @Override
  public String toString() {
    return "CachingRetriever: " + Objects.toString(path);
  }

  /**
   * Equality and hash depend on the path alone, so two retrievers over the same path but with
   * different fallbacks or parent-link settings are equal.
   */
  @Override
  public int hashCode() {
    final int prime = 31;
    int result = 1;
    result = prime * result + ((path == null) ? 0 : path.hashCode());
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
    if (path == null) {
      if (other.path != null) {
        return false;
      }
    } else if (!path.equals(other.path)) {
      return false;
    }
    return true;
  }

  @Override
  public Class getResultType() {
    return Object.class;
  }
}
