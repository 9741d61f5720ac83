/*
 * Filter function strSubstring(string, begin, end) returning the characters from begin up to but
 * not including end. It returns null instead of throwing for null inputs or out-of-range indices.
 */
package com.luciad.internal.ogc.filter.xpath;

import com.luciad.ogc.evaluator.BaseEvaluatorProvider;
import com.luciad.ogc.evaluator.EvaluatorContext;

public final class SubstringFunction implements BaseEvaluatorProvider {

  @Override
  public Object apply( Object[] aArguments, Object aObjectToTest, EvaluatorContext aContext ) {
    // A wrong argument count throws IllegalStateException, whereas non-numeric indices throw
    // IllegalArgumentException.
    if ( aArguments.length != 3 ) {
      throw new IllegalStateException( "Function \"strSubstring\" expects 3 arguments (string,int,int), but got " + aArguments.length );
    }

    // Null input
    if ( aArguments[ 0 ] == null || aArguments[ 1 ] == null || aArguments[ 2 ] == null ) {
      return null;
    }

    final Object beginIndex = aArguments[ 1 ];
    final Object endIndex = aArguments[ 2 ];

    // Constraints
    if ( !FilterValues.isNumeric( beginIndex ) ) {
      throw new IllegalArgumentException( "Function \"strSubstring\" expects a integer as second argument, but got " + beginIndex );
    }
    if ( !FilterValues.isNumeric( endIndex ) ) {
      throw new IllegalArgumentException( "Function \"strSubstring\" expects a integer as third argument, but got " + endIndex );
    }

    // Arguments
    String original = FilterValues.asString( aArguments[ 0 ], true );
    Number integerBeginIndex = FilterValues.toNumber( beginIndex );
    Number integerEndIndex = FilterValues.toNumber( endIndex );


    // intValue drops any fraction, so a Double 2.7 becomes index 2.
    int aBeginIndex = integerBeginIndex.intValue();
    int aEndIndex = integerEndIndex.intValue();
    // Example: ("filter", 1, 4) gives "ilt"; ("abc", 2, 5) gives null because 5 exceeds length 3;
    // equal indices give the empty string.
    if ( original == null || aBeginIndex < 0 || aEndIndex > original.length() || aBeginIndex > aEndIndex ) {
      return null;
    }

    // Result
    return original.substring( aBeginIndex, aEndIndex );
  }

  @Override
  public int getArgumentCount() {
    return 3;
  }
}
