/*
 * Builds one evaluator per part of an SLD Expression: literal parts become SldLiteralExpression,
 * and expression parts get evaluators from the style context's factory. With several parts, each
 * result is turned into text and the texts are concatenated. With one part, the unwrapped value is
 * returned in its own type. With no parts, the result is null. Unwrapping strips a ValueWrapper,
 * reads a simple data object's value, and joins a collection as a bracketed, comma-separated list.
 */
package com.luciad.internal.ogc.sld;

import com.luciad.datamodel.ILcdDataObject;
import com.luciad.internal.format.xml.bind.schema.TLinXMLSimpleDataObjectUtil;
import com.luciad.internal.ogc.filter.evaluation.ValueWrapper;
import com.luciad.ogc.filter.model.ILcdOGCExpression;
import com.luciad.ogc.sld.style.Expression;
import com.luciad.ogc.sld.view.gxy.StyleContext;

import java.util.Collection;

/**
 * Evaluates the SLD values
 * <p/>
 */
public class SldValueExpression implements com.luciad.ogc.filter.evaluation.ValueEvaluator {

  private com.luciad.ogc.filter.evaluation.ValueEvaluator[] expressions;

  public SldValueExpression( Expression expression, StyleContext styleContext ) {
    if ( expression != null ) {
      int nr = expression.getPartCount();
      // A part that is neither literal nor expression leaves its slot null, and evaluateText skips
      // it.
      expressions = new com.luciad.ogc.filter.evaluation.ValueEvaluator[ nr ];
      for ( int i = 0; i < nr; i++ ) {
        if ( expression.isLiteralPart( i ) ) {
          String str = expression.getLiteralPart( i );
          expressions[ i ] = new SldLiteralExpression( str );
        } else if ( expression.isExpressionPart( i ) ) {
          ILcdOGCExpression se = expression.getExpressionPart( i );
          if ( se != null ) {
            expressions[ i ] = styleContext.getExpressionFactory().createEvaluator( se, styleContext.getTransformer() );
          } else {
            expressions[ i ] = null;
          }
        }
      }
    } else {
      // A null expression gives an empty array, so evaluateText returns null for every element.
      expressions = new com.luciad.ogc.filter.evaluation.ValueEvaluator[ 0 ];
    }
  }

  public Object evaluateText( Object element ) {
    // For example, the literal "size: " followed by a property that yields 12 gives "size: 12".
    // Null results are skipped, so when every part yields null the result is an empty string, not
    // null.
    if ( expressions.length > 1 ) {
      StringBuffer sb = new StringBuffer();
      for ( com.luciad.ogc.filter.evaluation.ValueEvaluator expression : expressions ) {
        if ( expression != null ) {
          Object value = expression.evaluate( element );
          if ( value != null ) {
            sb.append( toText( value ) );
          }
        }
      }
      return sb.toString();
    } else if ( expressions.length > 0 ) {
      // A single part keeps non-text results, such as a Number, instead of converting them to a
      // String.
      Object value = expressions[ 0 ] != null ? expressions[ 0 ].evaluate( element ) : null;
      return normalizeValue( value );
    } else {
      return null;
    }
  }

  private Object normalizeValue( Object value ) {
    if ( value instanceof String ) {
      return value;
    } else if ( value != null ) {
      Object val = value;
      if ( val instanceof ValueWrapper ) {
        val = ( ( ValueWrapper ) val ).getValue();
      }
      if ( TLinXMLSimpleDataObjectUtil.isSimpleDataObject( val ) ) {
        return TLinXMLSimpleDataObjectUtil.getValue( ( ILcdDataObject ) val );
      } else if ( val instanceof Collection ) {
        // An empty collection gives null here.
        return joinValues( ( Collection ) val );
      } else {
        return val;
      }
    } else {
      return null;
    }
  }

  private String joinValues( Collection<?> col ) {
    if ( !col.isEmpty() ) {
      String s = "[";
      for ( final Object value : col ) {
        // A length above 1 means an item already follows the bracket; the values a and b give "[a,
        // b]".
        if ( s.length() > 1 ) {
          s += ", ";
        }
        s += toText( value );
      }
      s += "]";
      return s;
    }
    return null;
  }

  private String toText( Object value ) {
    if ( value instanceof String ) {
      return ( String ) value;
    } else if ( value != null ) {
      Object val = value;
      if ( val instanceof ValueWrapper ) {
        val = ( ( ValueWrapper ) val ).getValue();
      }
      if ( TLinXMLSimpleDataObjectUtil.isSimpleDataObject( val ) ) {
        Object sub = TLinXMLSimpleDataObjectUtil.getValue( ( ILcdDataObject ) val );
        if ( sub != null ) {
          return sub.toString();
        } else {
          return null;
        }
      } else if ( val instanceof Collection ) {
        // A one-element collection becomes its element's text without brackets, so [x] gives "x",
        // whereas normalizeValue would give "[x]".
        if ( ( ( Collection ) val ).size() == 1 ) {
          return toText( ( ( Collection ) val ).iterator().next() );
        }
        return joinValues( ( Collection ) val );
      } else {
        return val.toString();
      }
    } else {
      return null;
    }
  }

  @Override
  public Object evaluate( Object element ) {
    // Delegates to evaluateText, so all three part-count cases also apply when this is used as a
    // ValueEvaluator.
    return evaluateText( element );
  }

  /**
   * The result may be a String, an unwrapped value of any type, or null.
   */
  public Class getValueClass() {
    return Object.class;
  }

}
