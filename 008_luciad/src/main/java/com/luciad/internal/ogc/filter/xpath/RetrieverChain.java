/*
 * Holds an ordered list of compile contexts and answers every query by asking them in turn. The
 * order of addRetriever and insertRetriever calls therefore decides which one handles a filter. A
 * null filter compiles to an evaluator that returns the tested object unchanged.
 */
package com.luciad.internal.ogc.filter.xpath;

import com.luciad.ogc.filter.Filter;
import com.luciad.ogc.evaluator.CompileContext;
import com.luciad.ogc.evaluator.Evaluator;
import com.luciad.ogc.evaluator.EvaluatorContext;
import com.luciad.ogc.filter.model.capabilities.FilterCapabilities;

import java.util.Objects;
import java.util.Vector;

public class RetrieverChain implements EvaluatorFactory {

  /**
   * Earlier entries take precedence in both evaluate and evaluateFirst.
   */
  private final Vector<CompileContext> retrievers = new Vector<>();

  public final void addRetriever( CompileContext aEvaluatorFactory ) {
    retrievers.addElement( aEvaluatorFactory );
  }

  public final void insertRetriever( CompileContext aRetriever, int aIndex ) {
    // Vector.insertElementAt throws ArrayIndexOutOfBoundsException for an index below zero or
    // above the current size.
    retrievers.insertElementAt( aRetriever, aIndex );
  }

  @Override
  public boolean hasRetriever( Filter aFilter ) {
    for ( CompileContext retriever : retrievers ) {
      // Uses handles, not canEvaluate, so the two queries can give different answers for the same
      // filter.
      if ( retriever.handles( aFilter ) ) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean canEvaluate( Filter aFilter, CompileContext aFactory, EvaluatorContext aContext ) {
    for ( CompileContext retriever : retrievers ) {
      if ( retriever.canEvaluate( aFilter, aFactory, aContext ) ) {
        return true;
      }
    }
    return false;
  }

  @Override
  public Evaluator evaluate( Filter aFilter, CompileContext aFactory, EvaluatorContext aContext ) {
    if ( aFilter == null ) {
      return new IdentityValue();
    }
    // Returns the result of the first retriever that claims it can evaluate, even if that result
    // is null; the method returns null when no retriever claims the filter.
    for ( CompileContext retriever : retrievers ) {
      if ( retriever.canEvaluate( aFilter, aFactory, aContext ) ) {
        return retriever.evaluate( aFilter, aFactory, aContext );
      }
    }
    return null;
  }

  @Override
  public Evaluator evaluateFirst( Filter aFilter, CompileContext aFactory, EvaluatorContext aContext ) {
    if ( aFilter == null ) {
      return new IdentityValue();
    }
    // Unlike evaluate, this tries each retriever through EvaluatorFactory.createEvaluator, skips
    // those giving null, and stops at the first non-null evaluator.
    return retrievers
             .stream()
             .map( r -> EvaluatorFactory.createEvaluator( r, aFilter, aFactory, aContext ) )
             .filter( Objects::nonNull )
             .findFirst()
             .orElse( null );
  }

  @Override
  public void visit( FilterCapabilities aFunctionCapabilities ) {
    // Every retriever receives the capabilities, in list order.
    for ( CompileContext fet : retrievers ) {
      fet.visit( aFunctionCapabilities );
    }
  }
}
