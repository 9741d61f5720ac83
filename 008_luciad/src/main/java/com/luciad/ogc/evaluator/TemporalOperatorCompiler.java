/*
 * Compiles binary temporal filters into evaluators and provides the conversions those evaluators
 * share. create compiles the operand expression and the filter content through the factory chain,
 * then picks an evaluator class by the operator name. canCreate and tryCreate run create and turn
 * any RuntimeException into false or null. describe advertises the period and instant operands and
 * the operator names. The static helpers turn evaluated values into TimeBounds periods or into
 * Dates, including reducing collections to a minimum, a maximum or a single date.
 */
package com.luciad.ogc.evaluator;

import com.luciad.format.gml32.model.GmlTimeHolder;
import com.luciad.internal.ogc.filter.xpath.EvaluatorFactory;
import com.luciad.internal.ogc.filter.xpath.FilterValues;
import com.luciad.ogc.filter.Expression;
import com.luciad.ogc.filter.Filter;
import com.luciad.ogc.filter.BinaryTemporal;
import com.luciad.ogc.filter.model.capabilities.FilterCapabilities;
import com.luciad.ogc.filter.model.capabilities.TemporalCapabilities;
import com.luciad.ogc.filter.model.capabilities.TemporalOperatorInfo;
import com.luciad.shape.TimeBounds;
import com.luciad.shape.TimeInterval;

import java.util.Collection;
import java.util.Date;
import java.util.List;
import java.util.Objects;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import javax.xml.namespace.QName;

class TemporalOperatorCompiler implements EvaluatorFactory {

  @Override
  public Evaluator create(Filter filter, CompileContext compileContext, EvaluatorContext evalContext) {
    // Callers must pass a BinaryTemporal. Other filters fail fast with IllegalArgumentException,
    // which canCreate and tryCreate absorb.
    if (!isBinaryTemporalOperator(filter)) {
      throw new IllegalArgumentException("Unable to compile " + filter);
    }

    BinaryTemporal operator = (BinaryTemporal) filter;

    Expression left = operator.getOperand();
    Evaluator leftEvaluator = Objects.requireNonNull(EvaluatorFactory.createEvaluator(compileContext, left, compileContext, evalContext),
                                                     () -> "Cannot build evaluator for " + left);
    // The content is cast to Filter, so content of another type throws ClassCastException, and
    // canCreate and tryCreate treat that as a failure.
    Filter content = (Filter) operator.getContent();
    Evaluator rightEvaluator = Objects.requireNonNull(EvaluatorFactory.createEvaluator(compileContext, content, compileContext, evalContext),
                                                      () -> "Cannot build evaluator for " + content);

    QName name = operator.getName();
    if (BinaryTemporal.ENDED_BY.equals(name)) {
      return TemporalOperatorCompiler.createEndedBy(leftEvaluator, rightEvaluator);
    } else if (BinaryTemporal.BEFORE.equals(name)) {
      return TemporalOperatorCompiler.createBefore(leftEvaluator, rightEvaluator);
    } else if (BinaryTemporal.AFTER.equals(name)) {
      return TemporalOperatorCompiler.createAfter(leftEvaluator, rightEvaluator);
    } else if (BinaryTemporal.BEGUN_BY.equals(name)) {
      return TemporalOperatorCompiler.createBegunBy(leftEvaluator, rightEvaluator);
    } else if (BinaryTemporal.STARTED_BY.equals(name)) {
      return TemporalOperatorCompiler.createStartedBy(leftEvaluator, rightEvaluator);
    } else if (BinaryTemporal.MEETS.equals(name)) {
      return TemporalOperatorCompiler.createMeets(leftEvaluator, rightEvaluator);
    } else if (BinaryTemporal.BEGINS.equals(name)) {
      return TemporalOperatorCompiler.createBegins(leftEvaluator, rightEvaluator);
    } else if (BinaryTemporal.DURING.equals(name)) {
      return TemporalOperatorCompiler.createDuring(leftEvaluator, rightEvaluator);
    } else if (BinaryTemporal.ENDS.equals(name)) {
      return TemporalOperatorCompiler.createEnds(leftEvaluator, rightEvaluator);
    } else if (BinaryTemporal.MET_BY.equals(name)) {
      return TemporalOperatorCompiler.createMetBy(leftEvaluator, rightEvaluator);
    } else if (BinaryTemporal.OVERLAPPED_BY.equals(name)) {
      return TemporalOperatorCompiler.createOverlappedBy(leftEvaluator, rightEvaluator);
    } else if (BinaryTemporal.TCONTAINS.equals(name)) {
      return TemporalOperatorCompiler.createTContains(leftEvaluator, rightEvaluator);
    } else if (BinaryTemporal.TEQUALS.equals(name)) {
      return TemporalOperatorCompiler.createTEquals(leftEvaluator, rightEvaluator);
    } else if (BinaryTemporal.TOVERLAPS.equals(name)) {
      return TemporalOperatorCompiler.createTOverlaps(leftEvaluator, rightEvaluator);
    } else {
      // Any name not matched above ends here, so adding a temporal operator requires a new branch
      // as well as a new describe entry.
      throw new IllegalArgumentException("Cannot compile TLcdOGCBinaryTemporalOperator type : " + operator.getName());
    }
  }

  @Override
  public boolean supports(Filter filter) {
    return isBinaryTemporalOperator(filter);
  }

  private boolean isBinaryTemporalOperator(Filter filter) {
    return filter instanceof BinaryTemporal;
  }

  @Override
  public boolean canCreate(Filter filter, CompileContext compileContext, EvaluatorContext evalContext) {
    if (isBinaryTemporalOperator(filter)) {
      try {
        // The evaluator is built in full only to test that building succeeds. It is then thrown
        // away, so the cost of compilation is paid twice when create follows.
        return create(filter, compileContext, evalContext) != null;
      } catch (RuntimeException exception) {
        return false;
      }
    }
    return false;
  }

  @Override
  public Evaluator tryCreate(Filter filter, CompileContext compileContext, EvaluatorContext evalContext) {
    if (isBinaryTemporalOperator(filter)) {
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
    TemporalCapabilities temporalOperators = filterCapabilities.getTemporalCapabilities();
    // Temporal capabilities are created and attached on first use, so later factories write into
    // the same object.
    if (temporalOperators == null) {
      temporalOperators = new TemporalCapabilities();
      filterCapabilities.setTemporalCapabilities(temporalOperators);
    }
    temporalOperators.addOperand(TemporalCapabilities.PERIOD_OPERAND);
    temporalOperators.addOperand(TemporalCapabilities.INSTANT_OPERAND);

    // Thirteen operator names are listed, each with its own evaluator class in this package.
    addName(temporalOperators, "After");
    addName(temporalOperators, "Before");
    addName(temporalOperators, "Begins");
    addName(temporalOperators, "BegunBy");
    addName(temporalOperators, "TContains");
    addName(temporalOperators, "During");
    addName(temporalOperators, "TEquals");
    addName(temporalOperators, "TOverlaps");
    addName(temporalOperators, "Meets");
    addName(temporalOperators, "OverlappedBy");
    addName(temporalOperators, "MetBy");
    addName(temporalOperators, "Ends");
    addName(temporalOperators, "EndedBy");
  }

  private void addName(TemporalCapabilities temporalCapabilities, String name) {
    temporalCapabilities.addOperator(new TemporalOperatorInfo(name));
  }

  private static Evaluator createDuring(Evaluator left, Evaluator right) {
    return new DuringEvaluator(left, right);
  }

  private static Evaluator createBegins(Evaluator left, Evaluator right) {
    return new BeginsEvaluator(left, right);
  }

  private static Evaluator createMeets(Evaluator left, Evaluator right) {
    return new MeetsEvaluator(left, right);
  }

  private static Evaluator createStartedBy(Evaluator left, Evaluator right) {
    // ShapeIntersectsEvaluator receives the operands in the same order as the other evaluators.
    return new ShapeIntersectsEvaluator(left, right);
  }

  private static Evaluator createBegunBy(Evaluator left, Evaluator right) {
    return new BegunByEvaluator(left, right);
  }

  private static Evaluator createAfter(Evaluator left, Evaluator right) {
    return new AfterEvaluator(left, right);
  }

  private static Evaluator createBefore(Evaluator left, Evaluator right) {
    return new BeforeEvaluator(left, right);
  }

  private static Evaluator createEndedBy(Evaluator left, Evaluator right) {
    return new EndedByEvaluator(left, right);
  }

  private static Evaluator createEnds(Evaluator left, Evaluator right) {
    // The ends evaluator takes its operands in reverse order
    return new EndsEvaluator(right, left);
  }

  private static Evaluator createMetBy(Evaluator left, Evaluator right) {
    return new MetByEvaluator(left, right);
  }

  private static Evaluator createOverlappedBy(Evaluator left, Evaluator right) {
    return new OverlappedByEvaluator(left, right);
  }

  private static Evaluator createTContains(Evaluator left, Evaluator right) {
    return new TContainsEvaluator(left, right);
  }

  private static Evaluator createTOverlaps(Evaluator left, Evaluator right) {
    return new TOverlapsEvaluator(left, right);
  }

  private static Evaluator createTEquals(Evaluator left, Evaluator right) {
    return new TEqualsEvaluator(left, right);
  }

  static TimeBounds toPeriod(Object value) {
    // A value that is already a period, or a GmlTimeHolder wrapping one, is returned as is.
    // Otherwise a single date becomes a zero-length interval: a date at 1000 ms gives
    // TimeInterval(1000, 1000). Values that are neither yield null.
    Object period = asPeriod(value);
    if (period == null) {
      Date date = FilterValues.toDate(FilterValues.normalizeValue(value));
      if (date == null) {
        return null;
      }
      period = new TimeInterval(date.getTime(), date.getTime());
    }
    return (TimeBounds) period;
  }

  static TimeBounds asPeriod(Object value) {
    if (null == value) {
      return null;
    }
    // Any TimeBounds implementation is returned unchanged, with no copy.
    if (value instanceof TimeBounds) {
      return (TimeBounds) value;
    }
    if (value instanceof GmlTimeHolder) {
      GmlTimeHolder rtpTimePeriod = (GmlTimeHolder) value;
      // A GmlTimeHolder is unwrapped through its time property and the result is checked again, so
      // nested holders unwrap until a period or a non-temporal value remains.
      return asPeriod(rtpTimePeriod.getValue(GmlTimeHolder.TIME_PROPERTY));
    }
    return null;
  }

  static Date minDate(Collection<?> list) {
    // Dates are ordered by Date.compareTo. An empty collection gives null, and callers treat that
    // as no usable date.
    return dateStream(list).min(Date::compareTo).orElse(null);
  }

  static Date maxDate(Collection<?> list) {
    return dateStream(list).max(Date::compareTo).orElse(null);
  }

  static Date singleDate(Collection<?> list) {
    // Duplicates are removed with Date.equals, so [5, 5] gives 5, while [5, 6] and an empty
    // collection give null.
    List<Date> unique = dateStream(list).distinct().collect(Collectors.toList());
    return unique.size() == 1 ? unique.iterator().next() : null;
  }

  static Stream<Date> dateStream(Collection<?> list) {
    // The stream is lazy, and each element is normalized before conversion. Elements that toDate
    // cannot convert appear as null entries.
    return list.stream().map(FilterValues::normalizeValue).map(FilterValues::toDate);
  }
}
