package com.luciad.internal.ogc.filter;

import com.luciad.internal.util.ConvertedFilter;
import com.luciad.internal.util.FilterUtil;
import com.luciad.internal.util.like.LikeSyntax;
import com.luciad.internal.util.like.LikeTranslator;
import com.luciad.model.ILcdModelReference;
import com.luciad.ogc.filter.Condition;
import com.luciad.ogc.filter.Sorting;
import com.luciad.ogc.filter.model.Filter;
import com.luciad.ogc.filter.model.PropertyIsLike;
import com.luciad.ogc.filter.SortBy;
import com.luciad.ogc.filter.SortProperty;
import com.luciad.shape.Shape;
import com.luciad.util.logging.Logger;
import com.luciad.util.logging.LoggerFactory;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.Objects;
import java.util.Set;
import java.util.function.BiFunction;
import java.util.function.Function;

public class FilterSupport {

  static final Logger LOGGER = LoggerFactory.getLogger( FilterSupport.class.getName() );

  private static final char SEPARATOR = '|';

  /**
   * Joins the sort properties into an ORDER BY list, each name mapped through aPropertyFunction.
   * Sort order 1 is ascending and anything else descending, e.g. "name ASC, age DESC". It returns
   * null when there are no sort properties. aSortBy must be a SortBy or the cast fails.
   */
  public static String buildOrderByString( Sorting aSortBy, Function<String, String> aPropertyFunction ) {
    String orderBy = null;
    for ( SortProperty sortProperty : ( (SortBy) aSortBy ).getSortProperties() ) {
      orderBy = ( orderBy == null ? "" : orderBy + ", " ) + aPropertyFunction.apply( sortProperty.getPropertyName().getQualifiedName().toString() ) + ( sortProperty.getSortOrder() == 1 ? " ASC" : " DESC" );
    }
    return orderBy;
  }

  /**
   * Translates a condition into a query string with its parameters, plus the remaining condition
   * reported by the visitor. A null condition yields no query, no parameters and no remaining
   * condition.
   */
  public static ConvertedFilter toInternalFilter( Condition aCondition,
                                                  ILcdModelReference aModelReference,
                                                  BiFunction<String, Shape, String> aGeometryFunction,
                                                  BiFunction<Double, Double, String> aCoordinateFunction,
                                                  Function<String, String> aPropertyFunction,
                                                  Function<String, Class> aClassFunction,
                                                  String aQuoteCharacter ) {
    if ( aCondition == null ) {
      return new ConvertedFilter( null, Collections.emptyList(), null );
    }

    QueryFilterVisitor filterVisitor = new QueryFilterVisitor( aModelReference, aGeometryFunction, aCoordinateFunction, aPropertyFunction, aClassFunction, aQuoteCharacter );

    // Top-level AND operands are visited one at a time, in order, instead of the condition being
    // visited as one tree.
    FilterUtil.flatten( aCondition ).forEach( filterVisitor::visit );

    return new ConvertedFilter( filterVisitor.getQuery(), filterVisitor.parameters, filterVisitor.getRemainingCondition() );
  }

  /**
   * Creates a {@link LikeSyntax} based on the given {@link PropertyIsLike}.
   *
   * @param aQuery the query whose like settings need to be evaluated
   * @return the {@link LikeSyntax}
   */
  public static LikeSyntax createLikePredicate( PropertyIsLike aQuery ) {
    // A set, so a character used for more than one role is listed only once.
    final Set<Character> specialCharacters = new HashSet<>( Arrays.asList( aQuery.getWildCard(), aQuery.getSingleChar(), aQuery.getEscapeChar() ) );
    return LikeSyntax.create( "OGC_IS_LIKE",
                              aQuery.getWildCard() + "", aQuery.getSingleChar() + "", aQuery.getEscapeChar() + "",
                              specialCharacters );
  }

  private static String toLikePattern( PropertyIsLike aQuery, char aEscapeChar ) {
    String pattern = aQuery.getPattern().toString();
    if ( !aQuery.isMatchCase() ) {
      pattern = pattern.toLowerCase(); // unify because the like pattern is case insensitive here
    }
    LikeSyntax predicate = createLikePredicate( aQuery );
    return LikeTranslator.translate( pattern, predicate, LikeSyntax.forEscapeCharacter( aEscapeChar + "" ) );
  }

  /**
   * Checks whether the first filter covers the second one, which means that it should return at least the same
   * set of features 'covered' by the second filter, possibly returning a superset
   */
  public static boolean covers( Filter aFilter1, Filter aFilter2 ) {
    // Use equals to handle the case where both filters are null (they need to return the same set of features so it doesn't matter)
    if ( Objects.equals( aFilter1, aFilter2 ) ) {
      return true;
    }
    // If filter1 is null, then it means F1 = '*' which means at least all the data returned for filter2 will be included
    if ( aFilter1 == null ) {
      return true;
    }
    // If filter2 is null and filter1 is not null, then the following:
    // F1 = " Name = 'abc' "; F2 = null  -->  filter 2 is '*' and returns all data, while F1 has restricted this to a subset
    if ( aFilter2 == null ) {
      return false;
    }
    // If neither filter has a condition, it will match if the set of ids specified in filter1 contains all ids from filter2 (but it may have more)
    if ( aFilter1.getCondition() == null && aFilter2.getCondition() == null ) {
      return aFilter1.getFeatureIds().containsAll( aFilter2.getFeatureIds() );
    }
    //if 1 filter has ids and the other one a filter condition then we cannot know if the condition matches subset the ids or not
    if ( aFilter1.getCondition() == null && aFilter2.getCondition() != null || aFilter1.getCondition() != null && aFilter2.getCondition() == null ) {
      return false;
    }
    // Otherwise compare the conditions
    return FilterUtil.covers( aFilter1.getCondition(), aFilter2.getCondition() );
  }

}
