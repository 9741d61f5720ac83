package com.luciad.ogc.evaluator;

import com.luciad.format.xml.XmlName;
import com.luciad.internal.ogc.filter.xpath.DateParseFunction;
import com.luciad.internal.ogc.filter.xpath.EndAngleFunction;
import com.luciad.internal.ogc.filter.xpath.EndPointFunction;
import com.luciad.internal.ogc.filter.xpath.EvaluatorRegistry;
import com.luciad.internal.ogc.filter.xpath.Evaluators;
import com.luciad.internal.ogc.filter.xpath.GeometryTypeFunction;
import com.luciad.internal.ogc.filter.xpath.InteriorPointFunction;
import com.luciad.internal.ogc.filter.xpath.MembershipFunction;
import com.luciad.internal.ogc.filter.xpath.MinBoundsSizeFunction;
import com.luciad.internal.ogc.filter.xpath.RecodeFunction;
import com.luciad.internal.ogc.filter.xpath.RetrieverChain;
import com.luciad.internal.ogc.filter.xpath.SpatialOperators;
import com.luciad.internal.ogc.filter.xpath.StartAngleFunction;
import com.luciad.internal.ogc.filter.xpath.StartPointFunction;
import com.luciad.internal.ogc.filter.xpath.StrLengthFunction;
import com.luciad.internal.ogc.filter.xpath.StrReplaceFunction;
import com.luciad.internal.ogc.filter.xpath.StrToLowerCaseFunction;
import com.luciad.internal.ogc.filter.xpath.StrToUpperCaseFunction;
import com.luciad.internal.ogc.filter.xpath.StrTrimFunction;
import com.luciad.internal.ogc.filter.xpath.SubstringFunction;
import com.luciad.internal.ogc.filter.xpath.SubstringStartFunction;
import com.luciad.internal.ogc.filter.xpath.VerticesFunction;
import com.luciad.internal.ogc.filter.xpath.DateFormatFunction;
import com.luciad.ogc.filter.Expression;
import com.luciad.ogc.filter.FilterExpression;
import com.luciad.ogc.filter.model.Filter;
import com.luciad.ogc.filter.model.capabilities.FilterCapabilities;
import com.luciad.ogc.filter.model.capabilities.SpatialOperator;
import com.luciad.util.ObjectFilter;
import com.luciad.util.logging.Logger;
import com.luciad.util.logging.LoggerProvider;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import javax.xml.namespace.QName;

/**
 * This factory allows to transform an OGC filter into an evaluator.
 * Besides its built-in evaluators, it supports the extra functions registered
 * through {@link #register(XmlName, BaseEvaluatorProvider)}.
 */
public class FilterEvaluatorFactory implements FilterFactory {

  /**
   * The logger and the registry must stay declared above the static block that calls register,
   * because static initializers run in textual order and both would still be null otherwise.
   */
  private static final Logger logger = LoggerProvider.getLogger(FilterEvaluatorFactory.class);

  /**
   * Shared by all instances and guarded by synchronizing on the map itself. Each instance copies
   * it once in its constructor, so a later register call does not reach factories that already
   * exist.
   */
  static final Map<XmlName, BaseEvaluatorProvider> evaluators = new HashMap<>();

  /**
   * Both arguments must be non-null. Registering a name twice keeps the last function and logs the
   * replacement.
   */
  public static void register(XmlName xmlName, BaseEvaluatorProvider function) {
    Objects.requireNonNull(xmlName, "A null XML name is not allowed");
    Objects.requireNonNull(function, "A null evaluator function is not allowed");

    synchronized (evaluators) {
      BaseEvaluatorProvider old = evaluators.put(xmlName, function);

      // The lambda defers building the message until the logger asks for it.
      logger.log(() -> "Evaluator function [" +
              Objects.toString(function) +
              "] registered for xml name [" +
              Objects.toString(xmlName) + "]");

      if (old != null) {
        logger.log(() -> "Evaluator function [" +
                Objects.toString(function) +
                "] replaces old function [" +
                Objects.toString(old) +
                "] for xml name [" +
                Objects.toString(xmlName) + "]");
      }
    }
  }

  @Deprecated
  public static final Integer ZERO_VALUE = 0;

  @Deprecated
  public static final Integer ONE_VALUE = 1;

  /**
   * addFunction routes names in this namespace to the spatial operator registry and all others to
   * nonOgcFunctions.
   */
  private static final String OGC_NAMESPACE = "http://www.opengis.net/ogc";

  static {
    // These are additional functions this factory supports
    register(XmlName.of(new QName("minBoundsSize")), new MinBoundsSizeFunction());
    // These names are built without a namespace URI, so they never equal OGC_NAMESPACE and end up
    // in nonOgcFunctions.
    register(XmlName.of(new QName("geometryType")), new GeometryTypeFunction());
    register(XmlName.of(new QName("startAngle")), new StartAngleFunction());
    register(XmlName.of(new QName("endAngle")), new EndAngleFunction());
    register(XmlName.of(new QName("startPoint")), new StartPointFunction());
    register(XmlName.of(new QName("endPoint")), new EndPointFunction());
    register(XmlName.of(new QName("Recode")), new RecodeFunction());
    register(XmlName.of(new QName("interiorPoint")), new InteriorPointFunction());
    register(XmlName.of(new QName("vertices")), new VerticesFunction());
    register(XmlName.of(new QName("strLength")), new StrLengthFunction());
    register(XmlName.of(new QName("strSubstring")), new SubstringFunction());
    register(XmlName.of(new QName("strSubstringStart")), new SubstringStartFunction());
    register(XmlName.of(new QName("strToLowerCase")), new StrToLowerCaseFunction());
    register(XmlName.of(new QName("strToUpperCase")), new StrToUpperCaseFunction());
    register(XmlName.of(new QName("strTrim")), new StrTrimFunction());
    register(XmlName.of(new QName("strReplace")), new StrReplaceFunction());
    // Each membership function receives its own registered name and the number in that name, from
    // 2 to 10.
    register(XmlName.of(new QName("in2")), new MembershipFunction("in2", 2));
    register(XmlName.of(new QName("in3")), new MembershipFunction("in3", 3));
    register(XmlName.of(new QName("in4")), new MembershipFunction("in4", 4));
    register(XmlName.of(new QName("in5")), new MembershipFunction("in5", 5));
    register(XmlName.of(new QName("in6")), new MembershipFunction("in6", 6));
    register(XmlName.of(new QName("in7")), new MembershipFunction("in7", 7));
    register(XmlName.of(new QName("in8")), new MembershipFunction("in8", 8));
    register(XmlName.of(new QName("in9")), new MembershipFunction("in9", 9));
    register(XmlName.of(new QName("in10")), new MembershipFunction("in10", 10));
    register(XmlName.of(new QName("dateFormat")), new DateFormatFunction());
    register(XmlName.of(new QName("dateParse")), new DateParseFunction());
  }

  /**
   * Each instance owns these registries, so functions added to one factory are not visible to
   * another.
   */
  private final FunctionRegistry nonOgcFunctions = new FunctionRegistry();
  private final EvaluatorFactory2 comparisonFunctions = new EvaluatorFactory2();
  private final SpatialEvaluatorFactory ogcFunctions = new SpatialEvaluatorFactory();
  private final EvaluatorFactory arithmeticFunctions = new EvaluatorFactory();
  private final ValueEvaluatorFactory geometryFunctions = new ValueEvaluatorFactory();
  private final CompileContext filterFunctions = EvaluatorRegistry.getDefault();
  private final CompileContext logicalFunctions = new TemporalOperatorCompiler();

  /**
   * This order is the order in which createFactory adds retrievers to the chain and
   * getCapabilities collects capabilities, starting with nonOgcFunctions.
   */
  private final List<CompileContext> allFunctions = Arrays.asList(nonOgcFunctions, comparisonFunctions,
                                                                  ogcFunctions, arithmeticFunctions,
                                                                  geometryFunctions, filterFunctions,
                                                                  logicalFunctions);

  /**
   * Creates a new instance.
   */
  public FilterEvaluatorFactory() {
    // This step deals with the registration of all 'spatial functions'
    SpatialOperators.register(this);

    // All additional functions are registered here
    synchronized (evaluators) {
      // Iterating under the lock keeps a concurrent register from changing the HashMap
      // mid-iteration. This runs after SpatialOperators.register, so the extra functions are added
      // last.
      evaluators.forEach(this::addFunction);
    }
  }

  /**
   * Builds an evaluator for the given filter, or else for its condition.
   * @param anOgcExpression A non-null filter
   * @param aContext A non-null base context
   * @return the filter evaluating the expression
   * @throws IllegalArgumentException anOgcExpression cannot be turned into an evaluator
   */
  @Override
  public ObjectFilter createEvaluator(Filter anOgcExpression, EvaluatorContext aContext) {
    // A new chain is built for every call.
    CompileContext factory = createFactory(aContext);
    // The whole filter is tried first. Its condition is used only when no evaluator can be built
    // for the filter itself.
    Evaluator evaluator = Evaluators.createEvaluator(factory, anOgcExpression, factory, aContext);

    if (evaluator != null) {
      return new DynamicFilterAdapter(anOgcExpression, anOgcExpression, aContext, factory, evaluator);
    }
    Evaluator conditionEvaluator = Evaluators.createEvaluator(factory, anOgcExpression.getCondition(), factory, aContext);
    if (conditionEvaluator != null) {
      return new DynamicFilterAdapter(anOgcExpression, anOgcExpression.getCondition(), aContext, factory, conditionEvaluator);
    }

    // Thrown when neither the filter nor its condition yields an evaluator.
    throw new IllegalArgumentException("The ILcdEvaluatorFactory [" + factory + "] cannot build an evaluator for [" + anOgcExpression + "]");
  }

  /**
   * Allows to customize the way function evaluators are looked-up when building
   * a final filter evaluator.
   * @param aContext the evaluator context
   * @return A non-null factory that will be used to build filter evaluator
   */
  @Deprecated
  protected CompileContext createFactory(EvaluatorContext aContext) {
    // aContext is not used here. Every call returns a fresh chain over the same registries.
    RetrieverChain factory = new RetrieverChain();
    for (CompileContext candidate : allFunctions) {
      factory.addRetriever(candidate);
    }
    return factory;
  }

  /**
   * Creates a retriever that builds a separate evaluator for each thread.
   * @param aFilter the filter expression to evaluate
   * @param aContext the evaluator context
   * @return the retriever
   */
  PropertyRetriever createEvaluator(FilterExpression aFilter, EvaluatorContext aContext) {
    CompileContext factory = createFactory(aContext);
    // Each thread builds its own evaluator lazily on its first retrieve, so no evaluator instance
    // is shared between threads. A null result therefore fails with NullPointerException at that
    // first retrieve, not here.
    ThreadLocal<Evaluator> holder = ThreadLocal.withInitial(
            () -> Objects.requireNonNull(Evaluators.createEvaluator(factory, aFilter, factory, aContext),
                    () -> "Cannot create an evaluator for " + aFilter));
    return new ThreadLocalEvaluator(this, holder);
  }

  /**
   * Creates an evaluator. It currently supports the following {@link Expression} types
   * <ul>
   *   <li> {@link FilterExpression}
   * </ul>
   * @param aOgcExpression A non-null expression
   * @param aContext A non-null evaluator context
   * @return A non-null evaluator
   */
  @Override
  public PropertyRetriever createEvaluator(Expression aOgcExpression, EvaluatorContext aContext) {
    // Any Expression that is not a FilterExpression fails here with ClassCastException.
    return createEvaluator((FilterExpression) aOgcExpression, aContext);
  }

  /**
   * Allows to register new filter functions for a specific XML name (using the
   * given namespace/local name).
   * @param aXmlName A non-null XML name
   * @param anEvaluatorFunction the evaluator function
   */
  public void addFunction(XmlName aXmlName, BaseEvaluatorProvider anEvaluatorFunction) {
    // aXmlName must be non-null. In the OGC namespace only the local name is kept for the spatial
    // operator, and the steps are supplied only by XPathStepsProvider functions.
    if (OGC_NAMESPACE.equals(aXmlName.getNamespaceUri())) {
      if (anEvaluatorFunction instanceof XPathStepsProvider) {
        XPathStepsProvider provider = (XPathStepsProvider)anEvaluatorFunction;
        ogcFunctions.register(new SpatialOperator(aXmlName.getLocalName(), provider.getSteps()),
                              provider);
      } else {
        ogcFunctions.register(new SpatialOperator(aXmlName.getLocalName()), anEvaluatorFunction);
      }
    } else {
      nonOgcFunctions.register(aXmlName, anEvaluatorFunction);
    }
  }

  @Override
  public FilterCapabilities getCapabilities() {
    // A new capabilities object is filled on every call, one registry at a time in list order.
    FilterCapabilities caps = new FilterCapabilities();
    for (CompileContext candidate : allFunctions) {
      candidate.addCapabilities(caps);
    }
    return caps;
  }

}
