/*
 * Turns OGC binary temporal filter operators into evaluators that compare the time values of an
 * object, and lists the supported temporal operators in filter capabilities. buildEvaluator
 * compiles the property-name operand and the other expression through the given factory. It then
 * picks an anonymous ILcdEvaluator for the operator type. For each object, that evaluator runs
 * both child evaluators and converts their results with toTimeBounds. It then compares begin and
 * end times as raw long values, falling back to a single instant from OperandUtil when a side is
 * not a time period. The factory keeps no state; each evaluator holds only its two child
 * evaluators.
 */
package com.luciad.ogc.filter.evaluator;

import com.luciad.format.gml32.model.TLcdGML32TimePrimitiveProperty;
import com.luciad.internal.ogc.filter.evaluator.OperandUtil;
import com.luciad.ogc.filter.model.ILcdGenericExpression;
import com.luciad.ogc.filter.model.ILcdOGCExpression;
import com.luciad.ogc.filter.model.TLcdOGCBinaryTemporalOperator;
import com.luciad.ogc.filter.model.capabilities.TLcdOGCFilterCapabilities;
import com.luciad.ogc.filter.model.capabilities.TLcdOGCTemporalFilterCapabilities;
import com.luciad.ogc.filter.model.capabilities.TLcdOGCTemporalOperator;
import com.luciad.shape.ILcdTimeBounds;
import com.luciad.shape.TLcdTimeBounds;
import com.luciad.shape.TLcdTimeBoundsUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;

import javax.xml.namespace.QName;

/**
 * Factory that binds {@link ILcdEvaluator} to the temporal operators.
 */
class TemporalEvaluatorFactory implements ILcdEvaluatorFactory {

  /**
   * The left operand is always the operator's property name and the right operand is its other
   * expression. Both are compiled with the same factory passed in, so nested expressions are
   * handled by whichever factory the caller composed. Both child evaluators are built before the
   * type is checked, so an unknown type fails only after both operands have compiled.
   */
  @Override
  public ILcdEvaluator buildEvaluator(ILcdGenericExpression aTemporalOp, ILcdEvaluatorFactory aEvaluatorFactory, TLcdOGCFilterContext aContext) {
    // This is the same class test as canBuildEvaluator. Any other expression is rejected before a
    // cast is attempted.
    if (!(aTemporalOp instanceof TLcdOGCBinaryTemporalOperator)) {
      throw new IllegalArgumentException("Unable to compile " + aTemporalOp);
    }

    TLcdOGCBinaryTemporalOperator temporalOp = (TLcdOGCBinaryTemporalOperator) aTemporalOp;
    ILcdOGCExpression propertyName = temporalOp.getPropertyName();
    ILcdEvaluator evaluator1 = aEvaluatorFactory.buildEvaluator(propertyName, aEvaluatorFactory, aContext);

    // The cast requires the right-hand expression to also be an ILcdGenericExpression; any other
    // implementation fails here with a ClassCastException.
    ILcdGenericExpression expression = (ILcdGenericExpression) temporalOp.getExpression();
    ILcdEvaluator evaluator2 = aEvaluatorFactory.buildEvaluator(expression, aEvaluatorFactory, aContext);

    // Each branch returns at once, so exactly one evaluator is chosen per QName. A type that
    // matches none of the fourteen constants reaches the final throw.
    QName type = temporalOp.getType();
    if (TLcdOGCBinaryTemporalOperator.ENDED_BY.equals(type)) {
      return evaluateEndedBy(evaluator1, evaluator2);
    } else if (TLcdOGCBinaryTemporalOperator.BEFORE.equals(type)) {
      return evaluateBefore(evaluator1, evaluator2);
    } else if (TLcdOGCBinaryTemporalOperator.AFTER.equals(type)) {
      return evaluateAfter(evaluator1, evaluator2);
    } else if (TLcdOGCBinaryTemporalOperator.BEGUN_BY.equals(type)) {
      return evaluateBegunBy(evaluator1, evaluator2);
    } else if (TLcdOGCBinaryTemporalOperator.ANY_INTERACTS.equals(type)) {
      return evaluateAnyInteracts(evaluator1, evaluator2);
    } else if (TLcdOGCBinaryTemporalOperator.MEETS.equals(type)) {
      return evaluateMeets(evaluator1, evaluator2);
    } else if (TLcdOGCBinaryTemporalOperator.BEGINS.equals(type)) {
      return evaluateBegins(evaluator1, evaluator2);
    } else if (TLcdOGCBinaryTemporalOperator.DURING.equals(type)) {
      return evaluateDuring(evaluator1, evaluator2);
    } else if (TLcdOGCBinaryTemporalOperator.ENDS.equals(type)) {
      return evaluateEnds(evaluator1, evaluator2);
    } else if (TLcdOGCBinaryTemporalOperator.MET_BY.equals(type)) {
      return evaluateMetBy(evaluator1, evaluator2);
    } else if (TLcdOGCBinaryTemporalOperator.OVERLAPPED_BY.equals(type)) {
      return evaluateOverlappedBy(evaluator1, evaluator2);
    } else if (TLcdOGCBinaryTemporalOperator.T_CONTAINS.equals(type)) {
      return evaluateTContains(evaluator1, evaluator2);
    } else if (TLcdOGCBinaryTemporalOperator.T_EQUALS.equals(type)) {
      return evaluateTEquals(evaluator1, evaluator2);
    } else if (TLcdOGCBinaryTemporalOperator.T_OVERLAPS.equals(type)) {
      return evaluateTOverlaps(evaluator1, evaluator2);
    } else {
      throw new IllegalArgumentException("Cannot compile TLcdOGCBinaryTemporalOperator type : " + temporalOp.getType());
    }
  }

  /**
   * During means strict containment at both ends: left [10,20] against right [5,30] gives true,
   * but left [5,20] gives false because the begin times are equal. If the right side is not a
   * period the result is FALSE. If the left side is not a period, a left instant must lie strictly
   * between the right begin and end.
   */
  private static ILcdEvaluator evaluateDuring(final ILcdEvaluator evaluator1, final ILcdEvaluator evaluator2) {
    return new ILcdEvaluator() {
      public Object getValue(Object aObject) {
        ILcdTimeBounds tb1 = toTimeBounds(evaluator1.getValue(aObject));
        ILcdTimeBounds tb2 = toTimeBounds(evaluator2.getValue(aObject));
        if (tb2 == null) {
          return Boolean.FALSE;
        }
        if (tb1 != null) {
          return tb1.getBeginTime() > tb2.getBeginTime() && tb1.getEndTime() < tb2.getEndTime();
        } else {
          // The left value is fetched again because date conversion needs the raw value, not the
          // null bounds. If that value is not a date either, the result is null rather than FALSE.
          Date propertyTime = OperandUtil.toDate(OperandUtil.unwrapOperand(evaluator1.getValue(aObject)));
          if (propertyTime == null) {
            return null;
          }
          return (propertyTime.getTime() > tb2.getBeginTime()) && (propertyTime.getTime() < tb2.getEndTime());

        }
      }
    };
  }

  /**
   * Begins needs equal begin times and a left end strictly before the right end: [10,20] against
   * [10,30] is true, [10,30] against [10,30] is false. A left instant only has to equal the right
   * begin time. As in During, a left value that is neither a period nor a date yields null.
   */
  private static ILcdEvaluator evaluateBegins(final ILcdEvaluator evaluator1, final ILcdEvaluator evaluator2) {
    return new ILcdEvaluator() {
      public Object getValue(Object aObject) {
        ILcdTimeBounds tb1 = toTimeBounds(evaluator1.getValue(aObject));
        ILcdTimeBounds tb2 = toTimeBounds(evaluator2.getValue(aObject));
        if (tb2 == null) {
          return Boolean.FALSE;
        }
        if (tb1 != null) {
          return tb1.getBeginTime() == tb2.getBeginTime() && tb1.getEndTime() < tb2.getEndTime();
        } else {
          Date propertyTime = OperandUtil.toDate(OperandUtil.unwrapOperand(evaluator1.getValue(aObject)));
          if (propertyTime == null) {
            return null;
          }
          return propertyTime.getTime() == tb2.getBeginTime();
        }

      }
    };
  }

  /**
   * Meets accepts only two periods, with no instant fallback. It is true when the left end equals
   * the right begin exactly, for example [0,10] meets [10,20].
   */
  private static ILcdEvaluator evaluateMeets(final ILcdEvaluator evaluator1, final ILcdEvaluator evaluator2) {
    return new ILcdEvaluator() {
      public Object getValue(Object aObject) {
        ILcdTimeBounds tb1 = toTimeBounds(evaluator1.getValue(aObject));
        ILcdTimeBounds tb2 = toTimeBounds(evaluator2.getValue(aObject));
        if (tb1 == null || tb2 == null) {
          return Boolean.FALSE;
        }
        return tb1.getEndTime() == tb2.getBeginTime();
      }
    };
  }

  /**
   * AnyInteracts lets either side be a list of periods or instants. It returns TRUE on the first
   * pair for which TLcdTimeBoundsUtil.interacts holds. An empty list on either side leaves the
   * loops unrun and gives FALSE; only a null value on either side short-circuits to FALSE before
   * the loops.
   */
  private static ILcdEvaluator evaluateAnyInteracts(final ILcdEvaluator evaluator1, final ILcdEvaluator evaluator2) {
    return new ILcdEvaluator() {
      public Object getValue(Object aObject) {
        Object value1 = evaluator1.getValue(aObject);
        Object value2 = evaluator2.getValue(aObject);

        List<? extends ILcdTimeBounds> list1 = toTimeBoundsList(value1);
        List<? extends ILcdTimeBounds> list2 = toTimeBoundsList(value2);
        if (list1 == null || list2 == null) {
          return Boolean.FALSE;
        }

        for (ILcdTimeBounds tb1 : list1) {
          for (ILcdTimeBounds tb2 : list2) {
            if (TLcdTimeBoundsUtil.interacts(tb1, tb2)) {
              return Boolean.TRUE;
            }
          }
        }

        return Boolean.FALSE;
      }

      // A List is converted element by element, and a single value becomes a one-element list.
      // Elements that are neither a period nor a date are added as null entries rather than
      // dropped.
      private List<? extends ILcdTimeBounds> toTimeBoundsList(Object aValue) {
        if (aValue instanceof List) {
          List list = (List) aValue;
          List<ILcdTimeBounds> result = new ArrayList<ILcdTimeBounds>();
          for (Object o : list) {
            result.add(toTimeBoundsOrInstant(o));
          }
          return result;
        } else if (aValue != null) {
          return Collections.singletonList(toTimeBoundsOrInstant(aValue));
        } else {
          return null;
        }
      }
    };

  }

  /**
   * BegunBy mirrors Begins with the operands swapped, so the left side must be a period. With a
   * right period, begins must be equal and the left must end strictly later: [10,30] begun by
   * [10,20] is true. With a right instant, it only has to equal the left begin.
   */
  private static ILcdEvaluator evaluateBegunBy(final ILcdEvaluator evaluator1, final ILcdEvaluator evaluator2) {
    return new ILcdEvaluator() {
      public Object getValue(Object aObject) {
        ILcdTimeBounds tb1 = toTimeBounds(evaluator1.getValue(aObject));
        ILcdTimeBounds tb2 = toTimeBounds(evaluator2.getValue(aObject));
        if (tb1 == null) {
          return Boolean.FALSE;
        }
        if (tb1 != null && tb2 != null) {
          return (tb1.getBeginTime() == tb2.getBeginTime() && tb1.getEndTime() > tb2.getEndTime());
        } else {
          Date expressionTime = OperandUtil.toDate(OperandUtil.unwrapOperand(evaluator2.getValue(aObject)));
          if (expressionTime == null) {
            return Boolean.FALSE;
          }
          return (expressionTime.getTime() == tb1.getBeginTime());
        }
      }
    };
  }

  /**
   * After tries four operand combinations: period/period, period/instant, instant/period and
   * instant/instant. In every case the later side must lie strictly after the other, so ties are
   * false: [10,20] after [0,10] fails because 10 > 10 is false. An operand that is neither form
   * gives false.
   */
  private static ILcdEvaluator evaluateAfter(final ILcdEvaluator evaluator1, final ILcdEvaluator evaluator2) {
    return new ILcdEvaluator() {
      public Object getValue(Object aObject) {
        ILcdTimeBounds tb1 = toTimeBounds(evaluator1.getValue(aObject));
        if (tb1 != null) {
          ILcdTimeBounds tb2 = toTimeBounds(evaluator2.getValue(aObject));
          if (tb2 != null) {
            return tb1.getBeginTime() > tb2.getEndTime();
          } else {
            Date d2 = OperandUtil.toDate(OperandUtil.unwrapOperand(evaluator2.getValue(aObject)));
            if (d2 != null) {
              return (tb1.getBeginTime() > d2.getTime());
            }
          }
          // Reached only when the right value converts neither to a period nor to a date.
          return false;
        } else {
          Date d1 = OperandUtil.toDate(OperandUtil.unwrapOperand(evaluator1.getValue(aObject)));
          if (d1 == null) {
            return false;
          }
          ILcdTimeBounds tb2 = toTimeBounds(evaluator2.getValue(aObject));
          if (tb2 != null) {
            return (d1.getTime() > tb2.getEndTime());
          } else {
            Date d2 = OperandUtil.toDate(OperandUtil.unwrapOperand(evaluator2.getValue(aObject)));
            if (d2 != null) {
              return (d1.getTime() > d2.getTime());
            }
            return false;
          }
        }
      }
    };
  }

  /**
   * Before uses the same four combinations as After, comparing the left end (or instant) strictly
   * against the right begin (or instant). [0,10] before [10,20] is false because the end equals
   * the begin.
   */
  private static ILcdEvaluator evaluateBefore(final ILcdEvaluator evaluator1, final ILcdEvaluator evaluator2) {
    return new ILcdEvaluator() {
      public Object getValue(Object aObject) {
        ILcdTimeBounds tb1 = toTimeBounds(evaluator1.getValue(aObject));
        if (tb1 != null) {
          ILcdTimeBounds tb2 = toTimeBounds(evaluator2.getValue(aObject));
          if (tb2 != null) {
            return tb1.getEndTime() < tb2.getBeginTime();
          } else {
            Date d2 = OperandUtil.toDate(OperandUtil.unwrapOperand(evaluator2.getValue(aObject)));
            if (d2 != null) {
              return (tb1.getEndTime() < d2.getTime());
            }
            return false;
          }

        } else {
          Date d1 = OperandUtil.toDate(OperandUtil.unwrapOperand(evaluator1.getValue(aObject)));
          if (d1 == null) {
            return false;
          }
          ILcdTimeBounds tb2 = toTimeBounds(evaluator2.getValue(aObject));
          if (tb2 != null) {
            return (d1.getTime() < tb2.getBeginTime());
          } else {
            Date d2 = OperandUtil.toDate(OperandUtil.unwrapOperand(evaluator2.getValue(aObject)));
            if (d2 != null) {
              return (d1.getTime() < d2.getTime());
            }
            return false;
          }
        }
      }
    };
  }


  /**
   * EndedBy mirrors Ends with the operands swapped, so the left side must be a period. With a
   * right period, the left must begin strictly earlier and both must end together. A right instant
   * only has to equal the left end time.
   */
  private static ILcdEvaluator evaluateEndedBy(final ILcdEvaluator evaluator1, final ILcdEvaluator evaluator2) {
    return new ILcdEvaluator() {
      public Object getValue(Object aObject) {
        ILcdTimeBounds tb1 = toTimeBounds(evaluator1.getValue(aObject));
        ILcdTimeBounds tb2 = toTimeBounds(evaluator2.getValue(aObject));
        if (tb1 == null) {
          return Boolean.FALSE;
        }
        if (tb1 != null && tb2 != null) {
          return (tb1.getBeginTime() < tb2.getBeginTime() && tb1.getEndTime() == tb2.getEndTime());
        } else {
          Date expressionTime = OperandUtil.toDate(OperandUtil.unwrapOperand(evaluator2.getValue(aObject)));
          if (expressionTime == null) {
            return Boolean.FALSE;
          }
          return (expressionTime.getTime() == tb1.getEndTime());
        }
      }
    };
  }


  /**
   * The right side is converted first, and if it is not a period the left evaluator is never run.
   * A left period must begin strictly later than the right and end at the same time: [15,20] ends
   * [10,20] is true. A left instant must equal the right end.
   */
  private static ILcdEvaluator evaluateEnds(final ILcdEvaluator evaluator1, final ILcdEvaluator evaluator2) {
    return new ILcdEvaluator() {
      public Object getValue(Object aObject) {
        ILcdTimeBounds tb2 = toTimeBounds(evaluator2.getValue(aObject));
        if (tb2 == null) {
          return Boolean.FALSE;
        }
        ILcdTimeBounds tb1 = toTimeBounds(evaluator1.getValue(aObject));
        if (tb1 != null) {
          return tb1.getBeginTime() > tb2.getBeginTime() && tb1.getEndTime() == tb2.getEndTime();
        } else {
          Date d1 = OperandUtil.toDate(OperandUtil.unwrapOperand(evaluator1.getValue(aObject)));
          if (d1 == null) {
            return Boolean.FALSE;
          }
          return (d1.getTime() == tb2.getEndTime());

        }
      }
    };
  }

  /**
   * MetBy is the converse of Meets and needs two periods: [10,20] is met by [0,10] because the
   * left begin equals the right end.
   */
  private static ILcdEvaluator evaluateMetBy(final ILcdEvaluator evaluator1, final ILcdEvaluator evaluator2) {
    return new ILcdEvaluator() {
      public Object getValue(Object aObject) {
        ILcdTimeBounds tb1 = toTimeBounds(evaluator1.getValue(aObject));
        ILcdTimeBounds tb2 = toTimeBounds(evaluator2.getValue(aObject));
        if (tb2 == null || tb1 == null) {
          return Boolean.FALSE;
        }
        return tb1.getBeginTime() == tb2.getEndTime();
      }
    };
  }

  /**
   * OverlappedBy holds when the left period starts strictly inside the right one and ends strictly
   * after it: left [15,30] against right [10,20] is true. Touching endpoints such as [20,30] give
   * false. Instants are not accepted.
   */
  private static ILcdEvaluator evaluateOverlappedBy(final ILcdEvaluator evaluator1, final ILcdEvaluator evaluator2) {
    return new ILcdEvaluator() {
      public Object getValue(Object aObject) {
        ILcdTimeBounds tb1 = toTimeBounds(evaluator1.getValue(aObject));
        ILcdTimeBounds tb2 = toTimeBounds(evaluator2.getValue(aObject));
        if (tb2 == null || tb1 == null) {
          return Boolean.FALSE;
        }
        return tb1.getBeginTime() > tb2.getBeginTime() &&
               tb1.getBeginTime() < tb2.getEndTime() &&
               tb1.getEndTime() > tb2.getEndTime();
      }
    };
  }

  /**
   * TContains needs a left period that strictly encloses the right period at both ends, or that
   * has a right instant strictly inside it. [0,30] contains [0,10] is false because the begin
   * times are equal.
   */
  private static ILcdEvaluator evaluateTContains(final ILcdEvaluator evaluator1, final ILcdEvaluator evaluator2) {
    return new ILcdEvaluator() {
      public Object getValue(Object aObject) {
        ILcdTimeBounds tb1 = toTimeBounds(evaluator1.getValue(aObject));
        ILcdTimeBounds tb2 = toTimeBounds(evaluator2.getValue(aObject));
        if (tb1 == null) {
          return Boolean.FALSE;
        }
        if (tb2 != null) {
          return (tb1.getBeginTime() < tb2.getBeginTime() && tb1.getEndTime() > tb2.getEndTime());
        } else {
          Date d2 = OperandUtil.toDate(OperandUtil.unwrapOperand(evaluator2.getValue(aObject)));
          if (d2 == null) {
            return Boolean.FALSE;
          }
          return (tb1.getBeginTime() < d2.getTime() && tb1.getEndTime() > d2.getTime());
        }
      }
    };
  }

  /**
   * TOverlaps is the converse of OverlappedBy: the left period starts strictly before the right
   * one and ends strictly inside it. [0,15] against [10,20] is true.
   */
  private static ILcdEvaluator evaluateTOverlaps(final ILcdEvaluator evaluator1, final ILcdEvaluator evaluator2) {
    return new ILcdEvaluator() {
      public Object getValue(Object aObject) {
        ILcdTimeBounds tb1 = toTimeBounds(evaluator1.getValue(aObject));
        ILcdTimeBounds tb2 = toTimeBounds(evaluator2.getValue(aObject));
        if (tb2 == null || tb1 == null) {
          return Boolean.FALSE;
        }
        return tb1.getBeginTime() < tb2.getBeginTime() &&
               tb1.getEndTime() > tb2.getBeginTime() &&
               tb1.getEndTime() < tb2.getEndTime();
      }
    };
  }

  /**
   * TEquals compares two periods, or two instants when the left side is not a period. A left
   * period paired with a right value that is not a period gives FALSE even if that value is a
   * date.
   */
  private static ILcdEvaluator evaluateTEquals(final ILcdEvaluator evaluator1, final ILcdEvaluator evaluator2) {
    return new ILcdEvaluator() {
      public Object getValue(Object aObject) {
        ILcdTimeBounds tb1 = toTimeBounds(evaluator1.getValue(aObject));
        if (tb1 != null) {
          ILcdTimeBounds tb2 = toTimeBounds(evaluator2.getValue(aObject));
          if (tb2 == null) {
            return Boolean.FALSE;
          }
          // Both sides are copied into TLcdTimeBounds so that TLcdTimeBounds.equals decides the
          // result, whatever class each original implements.
          return new TLcdTimeBounds(tb1).equals(new TLcdTimeBounds(tb2));
        } else {
          Date d1 = OperandUtil.toDate(OperandUtil.unwrapOperand(evaluator1.getValue(aObject)));
          Date d2 = OperandUtil.toDate(OperandUtil.unwrapOperand(evaluator2.getValue(aObject)));
          return (d1 != null && d2 != null && (d1.getTime() == d2.getTime()));
        }
      }
    };
  }

  // Falls back to a zero-length time bounds when the value is a single time instant.
  private static ILcdTimeBounds toTimeBoundsOrInstant(Object aObj) {
    // Only AnyInteracts uses this conversion. An instant at t becomes [t,t], so
    // TLcdTimeBoundsUtil.interacts can treat it like any period. Null comes back when the value is
    // neither a period nor a date.
    ILcdTimeBounds timeBounds = toTimeBounds(aObj);
    if (timeBounds == null) {
      Date time = OperandUtil.toDate(OperandUtil.unwrapOperand(aObj));
      if (time == null) {
        return null;
      }
      timeBounds = new TLcdTimeBounds(time.getTime(), time.getTime());
    }
    return timeBounds;
  }

  /**
   * A GML 3.2 time primitive property is unwrapped to its abstract time primitive value, and that
   * value is converted again by recursion. Anything that is not ILcdTimeBounds, plain dates
   * included, returns null; the operator evaluators take that null as the cue to try the instant
   * path.
   */
  private static ILcdTimeBounds toTimeBounds(Object aObject) {
    if (null == aObject) {
      return null;
    }
    if (aObject instanceof ILcdTimeBounds) {
      return (ILcdTimeBounds) aObject;
    } else if (aObject instanceof TLcdGML32TimePrimitiveProperty) {
      TLcdGML32TimePrimitiveProperty timePrimitive = (TLcdGML32TimePrimitiveProperty) aObject;
      Object timePeriod = timePrimitive.getValue(TLcdGML32TimePrimitiveProperty.ABSTRACT_TIME_PRIMITIVE_PROPERTY);
      return toTimeBounds(timePeriod);
    }
    return null;
  }

  /**
   * Only the class is checked, not the operator type, so an operator with an unrecognised QName
   * passes here but throws in buildEvaluator.
   */
  public boolean canBuildEvaluator(ILcdGenericExpression aGenericExpression) {
    return aGenericExpression instanceof TLcdOGCBinaryTemporalOperator;
  }


  /**
   * Reuses the temporal capabilities already present, or creates and attaches new ones, before
   * adding the instant and period operand types and thirteen operator names. AnyInteracts is
   * handled by buildEvaluator but is not among the names added here.
   */
  public void populateCapabilities(TLcdOGCFilterCapabilities aFilterCapabilities) {
    TLcdOGCTemporalFilterCapabilities temporalCapabilities = aFilterCapabilities.getTemporalCapabilities();
    if (temporalCapabilities == null) {
      temporalCapabilities = new TLcdOGCTemporalFilterCapabilities();
      aFilterCapabilities.setTemporalCapabilities(temporalCapabilities);
    }
    temporalCapabilities.addTemporalOperand(TLcdOGCTemporalFilterCapabilities.TIME_INSTANT);
    temporalCapabilities.addTemporalOperand(TLcdOGCTemporalFilterCapabilities.TIME_PERIOD);
    addCapability(temporalCapabilities, "After");
    addCapability(temporalCapabilities, "Before");
    addCapability(temporalCapabilities, "Begins");
    addCapability(temporalCapabilities, "BegunBy");
    addCapability(temporalCapabilities, "TContains");
    addCapability(temporalCapabilities, "During");
    addCapability(temporalCapabilities, "TEquals");
    addCapability(temporalCapabilities, "TOverlaps");
    addCapability(temporalCapabilities, "Meets");
    addCapability(temporalCapabilities, "OverlappedBy");
    addCapability(temporalCapabilities, "MetBy");
    addCapability(temporalCapabilities, "Ends");
    addCapability(temporalCapabilities, "EndedBy");
  }

  /**
   * Each capability is a TLcdOGCTemporalOperator built from the bare local operator name passed
   * in.
   */
  private void addCapability(TLcdOGCTemporalFilterCapabilities aTemporalCapabilities, String aCapability) {
    TLcdOGCTemporalOperator temporalOperator = new TLcdOGCTemporalOperator(aCapability);
    aTemporalCapabilities.addTemporalOperator(temporalOperator);
  }
}
