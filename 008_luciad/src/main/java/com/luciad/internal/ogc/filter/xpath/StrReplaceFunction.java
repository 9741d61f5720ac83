package com.luciad.internal.ogc.filter.xpath;

import com.luciad.ogc.evaluator.BaseEvaluatorProvider;
import com.luciad.ogc.evaluator.EvaluatorContext;

/**
 * Returns the input string where the first match of the regular expression given as second argument is replaced
 * by the third argument, or all matches if the fourth argument is true.
 *
 * <pre>{@code
 * strReplace(String anInput, String anOldString, String aNewString, Boolean aReplaceAll)
 * }</pre>
 */
public class StrReplaceFunction implements BaseEvaluatorProvider {

  @Override
  public Object apply( Object[] aArguments, Object aObjectToTest, EvaluatorContext aContext ) {
    if ( aArguments.length != 4 ) {
      throw new IllegalStateException( "Function \"strReplace\" expects 4 arguments, but got " + aArguments.length );
    }

    // Null input
    if ( aArguments[ 0 ] == null || aArguments[ 1 ] == null || aArguments[ 2 ] == null || aArguments[ 3 ] == null ) {
      // A null in any position wins over type errors in the other arguments.
      return null;
    }

    final Object oldSearch = aArguments[ 1 ];
    final Object newSearch = aArguments[ 2 ];

    // Constraints
    if ( !FilterValues.isStringLike( oldSearch ) ) {
      throw new IllegalArgumentException( "Function \"strReplace\" expects a string as second argument, but got " + oldSearch );
    }
    if ( !FilterValues.isStringLike( newSearch ) ) {
      throw new IllegalArgumentException( "Function \"strReplace\" expects a string as third argument, but got " + newSearch );
    }

    // Arguments
    String original = FilterValues.asString( aArguments[ 0 ], true );
    // The second argument is a regular expression, so strReplace("a.b", ".", "-", true) gives
    // "---"; in the third, $ and backslash are special.
    String oldString = FilterValues.asString( oldSearch, true );
    // Only a fourth argument read as boolean true replaces all matches; false or a non-boolean
    // replaces the first match.
    String newString = FilterValues.asString( newSearch, true );

    // Result
    if ( Boolean.TRUE.equals( FilterValues.toBoolean( aArguments[ 3 ] ) ) ) {
      // Replace regex, all
      return original.replaceAll( oldString, newString );
    }
    // Replace first occurrence
    return original.replaceFirst( oldString, newString );
  }

  @Override
  public int getArgumentCount() {
    return 4;
  }
}
