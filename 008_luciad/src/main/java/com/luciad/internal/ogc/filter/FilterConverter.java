/*
 * Walks OGC filter condition trees to pull out property references and checks them against a data
 * type to find a usable property path. It also renders XPaths as prefixed strings, merges filters
 * under a logic operator, builds sort comparators and filter predicates, and splits AND conditions
 * into their operands. collectExpressions and collectPaths recurse through the generic data-object
 * properties of each condition node, and findPropertyPath uses the first before falling back to
 * the second. Sort comparators are chained per sort property and wrapped in NullAwareComparator so
 * that empty values are ordered the same way every time.
 */
package com.luciad.internal.ogc.filter;

import com.luciad.datamodel.ILcdDataObject;
import com.luciad.datamodel.TLcdCoreDataTypes;
import com.luciad.datamodel.TLcdDataProperty;
import com.luciad.datamodel.TLcdDataType;
import com.luciad.format.xml.NamespaceMapping;
import com.luciad.format.xml.bind.schema.SchemaSet;
import com.luciad.format.xml.path.XmlPathValue;
import com.luciad.internal.ogc.filter.xpath.CachingRetrieverFactory;
import com.luciad.internal.ogc.filter.xpath.EqualityTester;
import com.luciad.internal.ogc.filter.xpath.XPathValidator;
import com.luciad.model.Model;
import com.luciad.ogc.filter.Condition;
import com.luciad.ogc.filter.Sorting;
import com.luciad.ogc.evaluator.EvaluatorContext;
import com.luciad.ogc.evaluator.FilterEvaluatorFactory;
import com.luciad.ogc.evaluator.PropertyRetriever;
import com.luciad.ogc.evaluator.PropertyRetrieverProvider;
import com.luciad.ogc.filter.BinaryLogic;
import com.luciad.ogc.filter.BinarySpatial;
import com.luciad.ogc.filter.BoundingBox;
import com.luciad.ogc.filter.model.Filter;
import com.luciad.ogc.filter.PropertyName;
import com.luciad.ogc.filter.SortBy;
import com.luciad.ogc.filter.SortProperty;
import com.luciad.ogc.filter.XPath;
import com.luciad.util.Predicate;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Objects;
import java.util.Set;
import java.util.stream.Collectors;

import javax.xml.stream.XMLStreamException;

public class FilterConverter {

  /**
   * Delegate ordering used for the non-empty values read by every per-property comparator that
   * createSortComparator builds.
   */
  static final EqualityTester NULLS_FIRST = new EqualityTester( true );

  /**
   * Depth-first collection of the PropertyName nodes reachable from aCondition, appended to
   * aExpressions in visit order. A PropertyName node is added itself and is not searched further.
   * For any other node, the data type is probed by property name. A data-object typed PropertyName
   * or condition property is the only branch followed. Otherwise each element of a Conditions
   * collection is visited, then firstExpression, secondExpression and expression. A null node or a
   * null property value adds nothing.
   */
  public static void collectExpressions( ILcdDataObject aCondition, List<PropertyName> aExpressions ) {
    if ( aCondition == null ) {
      return;
    }
    if ( aCondition instanceof PropertyName ) {
      aExpressions.add( (PropertyName) aCondition );
      return;
    }

    final TLcdDataType schemaType = aCondition.getDataType();
    // The early return happens as soon as the type declares a data-object PropertyName property,
    // even if its value is null, so Conditions and the expression properties are not inspected for
    // such nodes.
    if ( collectFromProperty( aCondition, aExpressions, schemaType.getProperty( "PropertyName" ) ) ) {
      return;
    }
    if ( collectFromProperty( aCondition, aExpressions, schemaType.getProperty( "condition" ) ) ) {
      return;
    }

    final TLcdDataProperty conditionsProperty = schemaType.getProperty( "Conditions" );
    // Only a collection-typed Conditions property is iterated, and its value is used directly, so
    // it must be non-null whenever the property exists.
    if ( conditionsProperty != null && conditionsProperty.isCollection() ) {
      final Collection<ILcdDataObject> conditions = (Collection<ILcdDataObject>) aCondition.getValue( conditionsProperty );
      for ( ILcdDataObject condition : conditions ) {
        collectExpressions( condition, aExpressions );
      }
    }
    // These three are tried one after another with no early exit, so a binary comparison
    // contributes its first expression's names before its second's.
    collectFromProperty( aCondition, aExpressions, schemaType.getProperty( "firstExpression" ) );
    collectFromProperty( aCondition, aExpressions, schemaType.getProperty( "secondExpression" ) );
    collectFromProperty( aCondition, aExpressions, schemaType.getProperty( "expression" ) );
  }

  /**
   * Returns the first relative path that XPathValidator accepts for aType. PropertyName
   * expressions are tried first, in collection order. Then the qualified names taken from
   * bounding-box and binary-spatial operators are tried through the geometry-specific validation.
   * The result is null when nothing validates, including for a null filter.
   */
  public static String findPropertyPath( Filter aFilter, TLcdDataType aType, SchemaSet aSchema ) {
    final List<PropertyName> expressions = new ArrayList<>();
    collectExpressions( aFilter, expressions );

    for ( PropertyName filterExpression : expressions ) {
      final String relative = XPathValidator.validatePath( filterExpression.getQualifiedName(), aType, aSchema );
      if ( relative != null ) {
        return relative;
      }
    }

    final List<XPath> xPaths = new ArrayList<>();
    collectPaths( aFilter, xPaths );
    for ( XPath xPath : xPaths ) {
      final String relative = XPathValidator.validateGeometryPath( xPath, aType, aSchema );
      if ( relative != null ) {
        return relative;
      }
    }
    return null;
  }

  /**
   * Recurses into the value of aSchemaProperty when the property exists and has a data-object
   * type, and returns true so the caller can stop. It returns false when the property is absent or
   * holds a non-object type.
   */
  private static boolean collectFromProperty( ILcdDataObject aCondition, List<PropertyName> aExpressions, TLcdDataProperty aSchemaProperty ) {
    if ( aSchemaProperty != null && TLcdCoreDataTypes.DATA_OBJECT_TYPE.isAssignableFrom( aSchemaProperty.getType() ) ) {
      final ILcdDataObject v = (ILcdDataObject) aCondition.getValue( aSchemaProperty );
      collectExpressions( v, aExpressions );
      return true;
    }
    return false;
  }

  /**
   * Same traversal order and early exits as collectExpressions, but it only gathers XPaths from
   * spatial operators. A BoundingBox or BinarySpatial node adds the qualified name of its
   * PropertyName, if set, and ends that branch. A bare PropertyName reached elsewhere adds
   * nothing.
   */
  private static void collectPaths( ILcdDataObject aCondition, List<XPath> aExpressions ) {
    if ( aCondition == null ) {
      return;
    }
    if ( aCondition instanceof BoundingBox ) {
      PropertyName expression = ( (BoundingBox) aCondition ).getPropertyName();
      if ( expression != null ) {
        aExpressions.add( expression.getQualifiedName() );
      }
      return;
    }

    if ( aCondition instanceof BinarySpatial ) {
      PropertyName name = ( (BinarySpatial) aCondition ).getPropertyName();
      if ( name != null ) {
        aExpressions.add( name.getQualifiedName() );
      }
      return;
    }

    final TLcdDataType schemaType = aCondition.getDataType();
    if ( collectPathsFromProperty( aCondition, aExpressions, schemaType.getProperty( "PropertyName" ) ) ) {
      return;
    }
    if ( collectPathsFromProperty( aCondition, aExpressions, schemaType.getProperty( "condition" ) ) ) {
      return;
    }

    final TLcdDataProperty conditionsProperty = schemaType.getProperty( "Conditions" );
    if ( conditionsProperty != null && conditionsProperty.isCollection() ) {
      final Collection<ILcdDataObject> conditions = (Collection<ILcdDataObject>) aCondition.getValue( conditionsProperty );
      for ( ILcdDataObject subCondition : conditions ) {
        collectPaths( subCondition, aExpressions );
      }
    }
    collectPathsFromProperty( aCondition, aExpressions, schemaType.getProperty( "firstExpression" ) );
    collectPathsFromProperty( aCondition, aExpressions, schemaType.getProperty( "secondExpression" ) );
    collectPathsFromProperty( aCondition, aExpressions, schemaType.getProperty( "expression" ) );
  }

  private static boolean collectPathsFromProperty( ILcdDataObject aCondition, List<XPath> aExpressions, TLcdDataProperty aSchemaProperty ) {
    if ( aSchemaProperty != null && TLcdCoreDataTypes.DATA_OBJECT_TYPE.isAssignableFrom( aSchemaProperty.getType() ) ) {
      final ILcdDataObject v = (ILcdDataObject) aCondition.getValue( aSchemaProperty );
      collectPaths( v, aExpressions );
      return true;
    }
    return false;
  }

  /**
   * Each call uses a fresh NamespaceMapping, so prefixes restart at ns0 and the returned value
   * carries exactly the prefixes its string uses. For example, steps x in namespace A and y in
   * namespace B give "ns0:x/ns1:y" with ns0→A and ns1→B. A builder XMLStreamException is rethrown
   * as an Error.
   */
  public static XmlPathValue toXPathString( XPath aXPath ) {
    NamespaceMapping namespaceContext = new NamespaceMapping();
    XPathBuilder xPathBuilder = new PrefixingXPathBuilder( namespaceContext );
    try {
      return new XmlPathValue( xPathBuilder.toXPath( aXPath ), namespaceContext );
    } catch ( XMLStreamException e ) {
      throw new Error( e );
    }
  }

  /**
   * Merges filter conditions based on the given logical operator
   *
   * @param aFilters    the filters to be merged into 1 filter
   * @param aBinaryType the binary logic operator type that will be used to conjoint filters
   * @return a merged filter
   */
  public static Condition combineFilters( Collection<Condition> aFilters, int aBinaryType ) {
    // Null entries are dropped first. A collection of only nulls therefore yields null, and a
    // single remaining condition is returned as is, with no BinaryLogic wrapper.
    Collection<Condition> filters = aFilters.stream().filter( Objects::nonNull ).collect( Collectors.toList() );
    if ( filters == null || filters.isEmpty() ) {
      return null;
    }
    if ( filters.size() == 1 ) {
      return filters.iterator().next();
    }
    // Two or more conditions become the operands of one BinaryLogic of the given type, in
    // iteration order, and nested operators stay nested.
    BinaryLogic binaryLogic = new BinaryLogic( aBinaryType );
    binaryLogic.getOperands().addAll( filters );

    return binaryLogic;
  }

  /**
   * Merges filters based on the given logical operator
   *
   * @param aFilters    the filters to be merged into 1 filter
   * @param aBinaryType the binary logic operator type that will be used to conjoint filters
   * @return a merged filter
   */
  public static Filter mergeFilters( Collection<Filter> aFilters, int aBinaryType ) {
    if ( aFilters == null ) {
      return null;
    }

    final Collection<Filter> filters = aFilters.stream().filter( Objects::nonNull ).collect( Collectors.toList() );
    if ( filters.isEmpty() ) {
      return null;
    }

    if ( filters.size() == 1 ) {
      return filters.iterator().next();
    }

    // A filter counts as having ids when getIds finds feature or resource ids. Merging filters
    // with conditions together with filters with ids throws.
    final boolean hasFilterConditions = filters.stream().filter( pFilter -> pFilter.getCondition() != null ).count() > 0;
    final boolean hasIds = filters.stream().filter( pFilter -> !getIds( pFilter ).isEmpty() ).count() > 0;
    if ( hasFilterConditions && hasIds ) {
      throw new UnsupportedOperationException( "Cannot merge filter which contains no condition nor any ids" );
    } else if ( hasFilterConditions ) {
      // Every filter is mapped, including those whose condition is null; those nulls are then
      // removed by combineFilters. For example, filters with conditions a, null and b merge into
      // one BinaryLogic over a and b.
      Collection<Condition> filterConditions = filters.stream().map( Filter::getCondition ).collect( Collectors.toList() );
      return new Filter( (Condition) combineFilters( filterConditions, aBinaryType ) );
    } else {
      // This branch also runs when no filter has a condition or any ids, which produces a filter
      // with an empty id array.
      return new Filter( collectIds( filters, aBinaryType ).toArray( new String[0] ) );
    }
  }

  /**
   * Builds the union of all ids, without duplicates, and reduces it to the intersection for type 1
   * (AND). For example, ids {a,b} and {b,c} give {a,b,c} for other types and {b} for AND. The
   * iteration order of the result is not defined.
   */
  private static Collection<String> collectIds( Collection<Filter> aFilters, int aBinaryType ) {
    final Set<String> ids = aFilters.stream()
                                    .flatMap( pFilter -> getIds( pFilter ).stream() )
                                    .distinct()
                                    .collect( Collectors.toSet() );

    // AND: keep only the ids present in every filter
    if ( aBinaryType == 1 ) {
      for ( Filter filter : aFilters ) {
        ids.retainAll( getIds( filter ) );
      }
    }
    return ids;
  }

  /**
   * Feature ids take precedence over resource ids. A null filter, or one with neither, gives an
   * empty list.
   */
  private static Collection<String> getIds( Filter aFilter ) {
    if ( aFilter != null ) {
      if ( aFilter.getFeatureIds() != null ) {
        return aFilter.getFeatureIds();
      } else if ( aFilter.getResourceIds() != null ) {
        return aFilter.getResourceIds();
      }
    }

    return Collections.emptyList();
  }

  /**
   * With a model, values are read through retrievers for that model. Without one, a
   * CachingRetrieverFactory constructed with false supplies them.
   */
  public static Comparator<Object> createModelComparator( Sorting aSortBy, Model aModel ) {
    final PropertyRetrieverProvider provider;
    if ( aModel != null ) {
      provider = PropertyRetrieverProvider.forModel( aModel );
    } else {
      provider = new CachingRetrieverFactory( false );
    }
    return createSortComparator( aSortBy, provider );
  }

  /**
   * Builds a lexicographic ordering with one comparator per sort property, in order, so later
   * properties only break ties left by earlier ones. aSortBy must be a SortBy. A property with no
   * retriever throws IllegalArgumentException before anything is returned.
   */
  public static Comparator<Object> createSortComparator( Sorting aSortBy, PropertyRetrieverProvider aProvider ) {
    Comparator<Object> comparator = null;

    for ( SortProperty sortProperty : ( (SortBy) aSortBy ).getSortProperties() ) {

      XPath xpath = sortProperty.getPropertyName().getQualifiedName();
      PropertyRetriever retriever = aProvider.getPropertyRetriever( xpath );
      if ( retriever == null ) {
        throw new IllegalArgumentException( "Unsupported sort property: " + xpath );
      }

      // Empty retrieved values (null, or an empty string, collection or map) sort before all
      // others, and the remaining values are ordered by NULLS_FIRST.
      Comparator<Object> currentPropertyComparator = Comparator.comparing( retriever::retrieveValue, new NullAwareComparator<>( true, NULLS_FIRST ) );
      // Order 1 is ascending and any other value is descending. Reversal inverts the whole
      // per-property result, so in descending order empty values come last.
      if ( sortProperty.getSortOrder() != 1 ) {
        currentPropertyComparator = currentPropertyComparator.reversed();
      }

      // The first property starts the chain. With no sort properties the chain stays null.
      comparator = comparator == null ? currentPropertyComparator : comparator.thenComparing( currentPropertyComparator );
    }

    // This outer wrapper handles empty compared objects themselves, not their property values.
    // With a null chain, all non-empty objects compare as equal.
    return new NullAwareComparator<>( true, comparator );
  }

  /**
   * aFilter must be non-null. The model, possibly null, only supplies the evaluation context, and
   * the evaluator is returned as a Predicate over arbitrary objects.
   */
  public static Predicate<Object> evaluateFilter( Filter aFilter, Model aModel ) {
    Objects.requireNonNull( aFilter, "Can only handle non-null TLcdOGCFilter" );
    EvaluatorContext context = EvaluatorContext.fromModel( aModel );
    FilterEvaluatorFactory filterEvaluatorFactory = new FilterEvaluatorFactory();
    return (Predicate<Object>) filterEvaluatorFactory.createEvaluator( aFilter, context );
  }

  /**
   * Recursively replaces nested AND operators with their operands in order. For example, AND(a,
   * AND(b, c), OR(d, e)) gives [a, b, c, OR(d, e)]. Any other condition gives a one-element list,
   * and null gives an empty list.
   */
  public static List<Condition> flatten( Condition aCondition ) {
    // only AND operations are split into their operands
    if ( aCondition instanceof BinaryLogic && ( (BinaryLogic) aCondition ).getType() == 1 ) {
      List<Condition> l = new ArrayList<>();
      for ( Condition filterCondition : ( (BinaryLogic) aCondition ).getOperands() ) {
        l.addAll( flatten( filterCondition ) );
      }
      return l;
    } else {
      return aCondition == null ? Collections.emptyList() : Collections.singletonList( aCondition );
    }
  }

}
