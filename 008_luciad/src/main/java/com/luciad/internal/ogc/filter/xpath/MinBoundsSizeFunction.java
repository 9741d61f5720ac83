package com.luciad.internal.ogc.filter.xpath;

import com.luciad.ogc.filter.Expression;
import com.luciad.ogc.filter.Filter;
import com.luciad.ogc.evaluator.BaseEvaluatorProvider;
import com.luciad.ogc.evaluator.EvaluatorContext;
import com.luciad.ogc.filter.BinaryComparison;
import com.luciad.ogc.filter.FunctionExpression;
import com.luciad.ogc.filter.Literal;
import com.luciad.shape.Bounds;
import com.luciad.shape.BoundsSupport;

/**
 * {@link BaseEvaluatorProvider Function} implementation; when applied returns a boolean specifying whether the object has no bounds,
 * has bounds of zero width and height, or has a bounding box whose width or height reaches the specified minimal size in x or y.
 *
 * <p>
 *   Example: <pre>{@literal
 * minBoundsSize(1.,2.)
 * }</pre>
 * </p>
 */
public final class MinBoundsSizeFunction implements BaseEvaluatorProvider {

  @Override
  public int getArgumentCount() {
    // Both sizes are required; minBoundsSizeOf demands the same count for a parsed call.
    return 2;
  }

  @Override
  public Object apply( Object[] aArguments, Object aObjectToTest, EvaluatorContext aContext ) {
    if ( aArguments.length != 2 ) {
      throw new IllegalStateException( "Function \"minBoundsSize\" expects 2 arguments (min size X, min size Y), but got " + aArguments.length );
    }

    double minSizeX = parseNumber( aArguments[ 0 ],
                                   "Function \"minBoundsSize\" expects a Number or number-like String as 1st argument (min size X), but got " );
    double minSizeY = parseNumber( aArguments[ 1 ],
                                   "Function \"minBoundsSize\" expects a Number or number-like String as 2nd argument (min size Y), but got " );
    // An object without bounds passes, as do point-like bounds of zero width and height.
    Bounds bounds = BoundsSupport.fromDomainObject( aObjectToTest );
    // Either dimension suffices: with minBoundsSize(1.,2.), bounds of 0.5 by 3 pass on height, 0.5
    // by 1.5 fail, and 0 by 0 pass.
    return bounds == null ||
           bounds.getWidth() == 0 && bounds.getHeight() == 0 ||
           bounds.getWidth() >= minSizeX ||
           bounds.getHeight() >= minSizeY;
  }

  /**
   * Accepts anything FilterValues reads as numeric after normalisation, such as a number or
   * numeric string; otherwise throws with the given prefix followed by the argument.
   */
  private static double parseNumber( Object aArgument, String aExceptionMessagePrefix ) {
    if ( !FilterValues.isNumeric( FilterValues.normalizeValue( aArgument ) ) ) {
      throw new IllegalStateException( aExceptionMessagePrefix + aArgument );
    }
    return FilterValues.toNumber( FilterValues.normalizeValue( aArgument ) ).doubleValue();
  }

  @SuppressWarnings( "BooleanMethodIsAlwaysInverted" )
  private static boolean isTrue( Object aObject ) {
    // Missing or non-boolean values count as false, so only a value FilterValues reads as true
    // qualifies.
    Boolean bool = FilterValues.toBoolean( FilterValues.normalizeValue( aObject ) );
    return bool != null ? bool : false;
  }

  /**
   * Returns the minimal x and y sizes read from the given expression.
   * If this filter represents a call to the {@code minBoundsSize} function, or a comparison of this function with the boolean true,
   * this method returns the minimal sizes, which must be given as literal arguments.
   *
   * @param aFilter the filter to parse.
   * @return The minimal x and y sizes read from the given expression, or null if this filter does not represent a call to the {@code minBoundsSize} function.
   */
  public static double[] minBoundsSizeOf( Filter aFilter ) {
    // A bare call is parsed directly; a call to any other function yields null through
    // parseMinBounds.
    if ( aFilter instanceof FunctionExpression ) {
      return parseMinBounds( (FunctionExpression) aFilter );
    }

    if ( !( aFilter instanceof BinaryComparison ) ) {
      return null;
    }

    BinaryComparison binComp = (BinaryComparison) aFilter;
    // Only comparisons of type 1 are recognised; any other comparison yields null.
    if ( binComp.getType() != 1 ) {
      return null;
    }

    Expression left = binComp.getLeft();
    Expression right = binComp.getRight();

    // The function must be on the left and the literal true on the right; the reversed form yields
    // null.
    if ( !( left instanceof FunctionExpression ) ) {
      return null;
    }

    if ( right instanceof Literal && isTrue( ( (Literal) right ).getValue() ) ) {
      return parseMinBounds( (FunctionExpression) left );
    }

    return null;
  }

  private static double[] parseMinBounds( FunctionExpression aFunction ) {
    // The name match ignores case, so MINBOUNDSSIZE is recognised too.
    if ( !aFunction.getName().equalsIgnoreCase( "minBoundsSize" ) ) {
      return null;
    }

    // Unlike a non-matching name, a matching call with wrong arity or non-literal arguments throws
    // rather than returning null.
    if ( aFunction.getArgumentCount() != 2 ) {
      throw new IllegalStateException( "Function \"minBoundsSize\" expects 2 arguments (min size X, min size Y), but got " + aFunction.getArgumentCount() );
    }

    Expression sizeX = aFunction.getArgument( 0 );
    if ( !( sizeX instanceof Literal ) ) {
      throw new IllegalStateException( "Function \"minBoundsSize\" expects a literal as 1st arguments (min size X), but got " + sizeX );
    }

    Expression sizeY = aFunction.getArgument( 1 );
    if ( !( sizeY instanceof Literal ) ) {
      throw new IllegalStateException( "Function \"minBoundsSize\" expects a literal as 2nd arguments (min size Y), but got " + sizeY );
    }

    double minSizeX = parseNumber( ( (Literal) sizeX ).getValue(),
                                   "Function \"minBoundsSize\" expects a Number or number-like String as 1st argument (min size X), but got " );
    double minSizeY = parseNumber( ( (Literal) sizeY ).getValue(),
                                   "Function \"minBoundsSize\" expects a Number or number-like String as 2nd argument (min size Y), but got " );

    // Index 0 holds the minimal x size, index 1 the minimal y size.
    return new double[] { minSizeX, minSizeY };
  }
}
