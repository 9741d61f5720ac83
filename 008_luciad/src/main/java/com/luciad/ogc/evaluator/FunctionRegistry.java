/*
 * Maps function names to providers and turns matching function expressions into evaluators. A
 * FunctionExpression is recognized when its name is registered. create compiles each argument
 * through the factory chain, wraps the results in a FunctionCall, and compiles that call again to
 * get the evaluator that runs it. canCreate and tryCreate use the same path but turn failures into
 * false or null. describe advertises every registered function in the scalar capabilities.
 */
package com.luciad.ogc.evaluator;

import com.luciad.format.xml.QName2;
import com.luciad.internal.ogc.filter.xpath.EvaluatorFactory;
import com.luciad.ogc.filter.Expression;
import com.luciad.ogc.filter.Filter;
import com.luciad.ogc.filter.FunctionExpression;
import com.luciad.ogc.filter.model.capabilities.FilterCapabilities;
import com.luciad.ogc.filter.model.capabilities.ScalarCapabilities;

import java.util.Hashtable;
import java.util.Objects;

class FunctionRegistry implements EvaluatorFactory {

  /**
   * Hashtable keys are names without a namespace on lookup, so register must use keys built the
   * same way for functions to be found.
   */
  private final Hashtable<QName2, BaseEvaluatorProvider> operators = new Hashtable<>();

  void register(QName2 qname, BaseEvaluatorProvider provider) {
    // Registering a name again replaces the earlier provider.
    operators.put(qname, provider);
  }

  @Override
  public boolean supports(Filter filter) {
    return isRegistered(filter);
  }

  private boolean isRegistered(Filter filter) {
    return filter instanceof FunctionExpression && operators.containsKey(QName2.create(null, ((FunctionExpression) filter).getName()));
  }

  @Override
  public boolean canCreate(Filter filter, CompileContext compileContext, EvaluatorContext evalContext) {
    // The check builds a complete evaluator and discards it. Any RuntimeException from argument
    // compilation, including the NullPointerException from requireNonNull, makes the answer false.
    if (isRegistered(filter)) {
      try {
        return create(filter, compileContext, evalContext) != null;
      } catch (RuntimeException exception) {
        return false;
      }
    }
    return false;
  }

  @Override
  public Evaluator create(Filter filter, CompileContext compileContext, EvaluatorContext evalContext) {
    // Assumes the caller has already checked isRegistered. Otherwise the cast fails, or the
    // provider is null.
    FunctionExpression fx = (FunctionExpression) filter;
    BaseEvaluatorProvider function = operators.get(QName2.create(null, ((FunctionExpression) filter).getName()));
    Evaluator[] arguments = new Evaluator[fx.getArgumentCount()];
    // Arguments are compiled in order, and the first one that yields no evaluator stops the loop
    // with a NullPointerException carrying the expression in its message.
    for (int i = 0; i < arguments.length; i++) {
      Expression expression = fx.getArgument(i);
      arguments[i] = Objects.requireNonNull(EvaluatorFactory.createEvaluator(compileContext, expression, compileContext, evalContext),
                                            () -> "Cannot build evaluator for " + expression);
    }
    FunctionCall call = new FunctionCall(function, arguments);
    // The FunctionCall is itself a Filter, so it goes back through the factory chain, which picks
    // the evaluator that runs it.
    return Objects.requireNonNull(EvaluatorFactory.createEvaluator(compileContext, call, compileContext, evalContext),
                                  () -> "Cannot build evaluator for " + call);
  }

  @Override
  public Evaluator tryCreate(Filter filter, CompileContext compileContext, EvaluatorContext evalContext) {
    if (isRegistered(filter)) {
      try {
        return create(filter, compileContext, evalContext);
      } catch (RuntimeException exception) {
        return null;
      }
    }
    return null;
  }


  @Override
  public void describe(FilterCapabilities filterCapabilities) {
    ScalarCapabilities scalarOps = filterCapabilities.getScalarCapabilities();
    // Scalar capabilities are created and attached on first use so later factories can add to the
    // same object.
    if (scalarOps == null) {
      scalarOps = new ScalarCapabilities();
      filterCapabilities.setScalarCapabilities(scalarOps);
    }

    for (QName2 qName : operators.keySet()) {
      BaseEvaluatorProvider function = operators.get(qName);
      // Each function is listed by local name and the argument count its provider reports.
      scalarOps.addFunction(qName.getLocalName(), function.getArgumentCount());
    }
  }
}
