package com.luciad.ogc.filter.evaluator;

import com.luciad.format.xml.TLcdXMLName;
import com.luciad.internal.ogc.filter.evaluator.GeometryTypeFunction;
import com.luciad.internal.ogc.filter.evaluator.InValuesFunction;
import com.luciad.internal.ogc.filter.evaluator.MinBoundsSizeFunction;
import com.luciad.internal.ogc.filter.evaluator.StrLengthFunction;
import com.luciad.internal.ogc.filter.evaluator.StrSubstringFunction;
import com.luciad.internal.ogc.filter.evaluator.StrSubstringStartFunction;
import com.luciad.internal.ogc.filter.evaluator.StrToLowerCaseFunction;
import com.luciad.internal.ogc.filter.evaluator.StrToUpperCaseFunction;
import com.luciad.internal.ogc.filter.evaluator.TLinCompositeEvaluatorFactory;
import com.luciad.internal.ogc.filter.evaluator.TLinOGCFilterSpatialEvaluator;
import com.luciad.internal.ogc.filter.evaluator.TLinOGCSLDEvaluatorFactory;
import com.luciad.ogc.filter.model.ILcdGenericExpression;
import com.luciad.ogc.filter.model.ILcdOGCExpression;
import com.luciad.ogc.filter.model.TLcdOGCFilter;
import com.luciad.ogc.filter.model.capabilities.TLcdOGCFilterCapabilities;
import com.luciad.ogc.filter.model.capabilities.TLcdOGCSpatialOperator;
import com.luciad.util.ILcdDynamicFilter;
import com.luciad.util.logging.ILcdLogger;
import com.luciad.util.logging.TLcdLoggerFactory;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import javax.xml.namespace.QName;

/**
 * This class implements the creation of dynamic filters, see {@link ILcdDynamicFilter},
 * from OGC filters.
 * <p/>
 * The {@link #buildFilter(TLcdOGCFilter, TLcdOGCFilterContext)} method first tries to build
 * an evaluator for the filter itself; if that is not possible, it builds one for the
 * condition of the filter.
 */
public class TLcdOGCFilterEvaluator implements ILcdOGCFilterEvaluator {

  /**
   * Only used for trace messages when default functions are registered or replaced.
   */
  private static final ILcdLogger LOGGER  = TLcdLoggerFactory.getLogger(TLcdOGCFilterEvaluator.class);

  /**
   * Shared by all instances and guarded by synchronizing on the map itself, both when writing and
   * when it is copied into a new evaluator.
   */
  static final Map<TLcdXMLName, ILcdEvaluatorFunction> defaultFunctions = new HashMap<>();

  static {
    registerDefaultFunction(TLcdXMLName.getInstance(new QName("minBoundsSize")),
                            new MinBoundsSizeFunction());
    registerDefaultFunction(TLcdXMLName.getInstance(new QName("geometryType")),
                            new GeometryTypeFunction());
    registerDefaultFunction(TLcdXMLName.getInstance(new QName("strLength")), new StrLengthFunction());
    registerDefaultFunction(TLcdXMLName.getInstance(new QName("strSubstring")), new StrSubstringFunction());
    registerDefaultFunction(TLcdXMLName.getInstance(new QName("strSubstringStart")), new StrSubstringStartFunction());
    registerDefaultFunction(TLcdXMLName.getInstance(new QName("strToLowerCase")), new StrToLowerCaseFunction());
    registerDefaultFunction(TLcdXMLName.getInstance(new QName("strToUpperCase")), new StrToUpperCaseFunction());

    // The in2 to in10 functions differ only in name and count, and the count always matches the
    // number in the name.
    registerDefaultFunction(TLcdXMLName.getInstance(new QName("in2")), new InValuesFunction("in2", 2));
    registerDefaultFunction(TLcdXMLName.getInstance(new QName("in3")), new InValuesFunction("in3", 3));
    registerDefaultFunction(TLcdXMLName.getInstance(new QName("in4")), new InValuesFunction("in4", 4));
    registerDefaultFunction(TLcdXMLName.getInstance(new QName("in5")), new InValuesFunction("in5", 5));
    registerDefaultFunction(TLcdXMLName.getInstance(new QName("in6")), new InValuesFunction("in6", 6));
    registerDefaultFunction(TLcdXMLName.getInstance(new QName("in7")), new InValuesFunction("in7", 7));
    registerDefaultFunction(TLcdXMLName.getInstance(new QName("in8")), new InValuesFunction("in8", 8));
    registerDefaultFunction(TLcdXMLName.getInstance(new QName("in9")), new InValuesFunction("in9", 9));
    registerDefaultFunction(TLcdXMLName.getInstance(new QName("in10")), new InValuesFunction("in10", 10));
  }

  /**
   * Registers a default evaluator function. These functions are available to all instances of the TLcdOGCFilterEvaluator by default.
   *
   * @param aXMLName  the name through which the function can be identified (must not be null)
   * @param aFunction the function (must not be null)
   */
  public static void registerDefaultFunction(TLcdXMLName aXMLName, ILcdEvaluatorFunction aFunction) {
    // Both checks run before taking the lock, so a null argument never changes the map.
    Objects.requireNonNull(aXMLName, "A null XML name is not allowed");
    Objects.requireNonNull(aFunction, "A null evaluator function is not allowed");
    synchronized (defaultFunctions) {
      // A later registration under an equal name replaces the earlier function.
      ILcdEvaluatorFunction oldValue = defaultFunctions.put(aXMLName, aFunction);
      LOGGER.trace(() -> "Evaluator function [" + Objects.toString(aFunction) + "] registered for xml name [" + Objects.toString(aXMLName) + "]");
      if (oldValue != null) {
        LOGGER.trace(() -> "Evaluator function [" + Objects.toString(aFunction) + "] replaces old function [" + Objects.toString(oldValue) + "] for xml name [" + Objects.toString(aXMLName) + "]");
      }
    }
  }

  /**
   * Non-OGC functions registered through registerFunction end up in this factory.
   */
  private final FunctionEvaluatorFactory functionEvaluatorFactory = new FunctionEvaluatorFactory();
  private final FilterEvaluatorFactory comparisonEvaluatorFactory = new FilterEvaluatorFactory();
  /**
   * Functions whose name is in the OGC namespace become spatial operators here instead.
   */
  private final SpatialEvaluatorFactory spatialEvaluatorFactory = new SpatialEvaluatorFactory();
  private final FunctionCallEvaluatorFactory functionCallEvaluatorFactory = new FunctionCallEvaluatorFactory();
  private final FilterEvaluatorFactory2 arithmeticEvaluatorFactory = new FilterEvaluatorFactory2();
  private final ILcdEvaluatorFactory sldEvaluatorFactory = TLinOGCSLDEvaluatorFactory.getSLDEvaluatorFactory();
  private final ILcdEvaluatorFactory temporalEvaluatorFactory =
      new TemporalEvaluatorFactory();
  /**
   * Fixed at construction; createEvaluatorFactory adds these to the composite in this order, and
   * getFilterCapabilities queries them in this order.
   */
  private final List<ILcdEvaluatorFactory> evaluatorFactories =
      Arrays.asList(functionEvaluatorFactory,
                    comparisonEvaluatorFactory,
                    spatialEvaluatorFactory,
                    functionCallEvaluatorFactory,
                    arithmeticEvaluatorFactory,
                    sldEvaluatorFactory,
                    temporalEvaluatorFactory);

  /**
   * Dummy context value.
   *
   * @deprecated
   */
  @Deprecated
  public static final Integer CONTEXT = new Integer(0);

  /**
   * Dummy context value.
   *
   * @deprecated
   */
  @Deprecated
  public static final Integer CURRENT_OBJECT = new Integer(1);

  /**
   * Names in this namespace are routed to the spatial factory rather than treated as plain
   * functions.
   */
  private static final String OGC_NAMESPACE = "http://www.opengis.net/ogc";

  /**
   * The spatial operators are populated first, then the defaults are added. The defaults are
   * copied once, so functions registered as defaults after this constructor runs are not seen by
   * this instance.
   */
  public TLcdOGCFilterEvaluator() {
    // Populates the evaluator with spatial relation operators.
    TLinOGCFilterSpatialEvaluator.populate(this);
    // Make sure we populate the filter evaluator with default functions
    synchronized (defaultFunctions) {
      defaultFunctions.forEach(this::registerFunction);
    }
  }

  // Implementations for ILcdOGCFilterEvaluator

  @Override
  public ILcdDynamicFilter buildFilter(TLcdOGCFilter aFilter, TLcdOGCFilterContext aContext) {
    // A new composite is built on every call, so functions registered since the previous call are
    // included.
    ILcdEvaluatorFactory evaluatorFactory = createEvaluatorFactory(aContext);
    // Try the filter as a whole first, and fall back to its condition only if no factory accepts
    // the filter itself.
    if (evaluatorFactory.canBuildEvaluator(aFilter)) {
      return new ExpressionDynamicFilter(aFilter, aFilter, aContext, evaluatorFactory);
    } else if (evaluatorFactory.canBuildEvaluator(aFilter.getCondition())) {
      return new ExpressionDynamicFilter(aFilter, aFilter.getCondition(), aContext, evaluatorFactory);
    } else {
      // Neither the filter nor its condition could be handled.
      throw new IllegalArgumentException("The ILcdEvaluatorFactory [" + evaluatorFactory + "] cannot build an evaluator for [" + aFilter + "]");
    }
  }

  /**
   * Creates a composite factory that delegates to the evaluator factories of this evaluator.
   */
  @Deprecated
  protected ILcdEvaluatorFactory createEvaluatorFactory(TLcdOGCFilterContext aContext) {
    // The context is not consulted here; it is passed so that overriding methods can use it.
    TLinCompositeEvaluatorFactory compositeEvaluatorFactory = new TLinCompositeEvaluatorFactory();
    for (ILcdEvaluatorFactory evaluatorFactory : evaluatorFactories) {
      compositeEvaluatorFactory.addEvaluatorFactory(evaluatorFactory);
    }

    return compositeEvaluatorFactory;
  }


  /**
   * Creates a property retriever from a given OGC generic expression
   * @param aExpression the expression that represents the property
   * @param aContext the filter context
   * @return an <code> ILcdPropertyRetriever </code> that provides access to the property as defined by the OGC expression
   */
  ILcdPropertyRetriever createPropertyRetriever(ILcdGenericExpression aExpression, TLcdOGCFilterContext aContext) {
    ILcdEvaluatorFactory evaluatorFactory = createEvaluatorFactory(aContext);

    // The evaluator is built once, here, and reused for every object the retriever is asked about.
    final ILcdEvaluator evaluator = evaluatorFactory.buildEvaluator(aExpression, evaluatorFactory, aContext);

    return new ILcdPropertyRetriever() {
      @Override
      public Object retrieveProperty(Object aObject) {
        return evaluator.getValue(aObject);
      }

      @Override
      public Class getPropertyClass() {
        // The evaluator's result type is not known in advance, so the most general class is
        // reported.
        return Object.class;
      }
    };
  }

  @Override
  public ILcdPropertyRetriever buildPropertyRetriever(ILcdOGCExpression aExpression, TLcdOGCFilterContext aContext) {
    return createPropertyRetriever(aExpression, aContext);
  }

  /**
   * Registers a function that can be used in a filter expression.
   * @param aXMLName the name of the function in the filter
   * @param aFunction the function to register
   */
  public void registerFunction(TLcdXMLName aXMLName, ILcdEvaluatorFunction aFunction) {
    // Evaluator functions that have the OGC namespace are OGC spatial operations rather than
    // functions.
    if (OGC_NAMESPACE.equals(aXMLName.getNameSpaceURI())) {
      // If the function does know what operand types it operates on, then it should implement
      // ILcdSpatialEvaluatorFunction
      if (aFunction instanceof ILcdSpatialEvaluatorFunction) {
        // A spatial function declares the operand types it supports, so these are advertised with
        // the operator.
        ILcdSpatialEvaluatorFunction spatialEvaluatorFunction = (ILcdSpatialEvaluatorFunction) aFunction;
        spatialEvaluatorFactory.register(
            new TLcdOGCSpatialOperator(aXMLName.getLocalName(), spatialEvaluatorFunction.getSupportedOperands()),
            spatialEvaluatorFunction);
      } else {
        // Any other function is registered as an operator with no operand list.
        spatialEvaluatorFactory.register(new TLcdOGCSpatialOperator(aXMLName.getLocalName()), aFunction);
      }
    } else {
      functionEvaluatorFactory.registerFunction(aXMLName, aFunction);
    }
  }

  @Override
  public TLcdOGCFilterCapabilities getFilterCapabilities() {
    // Each factory adds its own entries to this one shared capabilities object.
    TLcdOGCFilterCapabilities filterCapabilities = new TLcdOGCFilterCapabilities();
    for (ILcdEvaluatorFactory evaluatorFactory : evaluatorFactories) {
      evaluatorFactory.populateCapabilities(filterCapabilities);
    }

    return filterCapabilities;
  }
}
