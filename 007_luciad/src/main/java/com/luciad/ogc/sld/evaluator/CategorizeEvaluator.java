/*
 * Maps a looked-up value to a category result by thresholds. Each call evaluates the lookup,
 * fallback, thresholds and results for the feature and puts them in a TreeMap keyed by SortKey,
 * with the fallback under LowestSortKey.LOWEST. It then returns the entry for the interval that
 * holds the lookup value. SortKey and LowestSortKey order keys through the shared
 * VALUE_COMPARATOR, and the Direction decides which side an exact threshold match falls on.
 */
package com.luciad.ogc.sld.evaluator;

import com.luciad.datamodel.ILcdDataObject;
import com.luciad.internal.format.xml.bind.schema.TLinXMLSimpleDataObjectUtil;
import com.luciad.ogc.filter.evaluator.ILcdEvaluator;
import com.luciad.ogc.sld.expression.Direction;
import com.luciad.internal.ogc.filter.evaluator.TLinOGCGenericComparator;

import java.util.Comparator;
import java.util.Iterator;
import java.util.List;
import java.util.SortedMap;
import java.util.TreeMap;

class CategorizeEvaluator implements ILcdEvaluator {

  private final ILcdEvaluator value;
  private final ILcdEvaluator fallback;
  private final List<ILcdEvaluator> thresholds;
  private final List<ILcdEvaluator> results;
  private final Direction mode;

  /**
   * SortKey.compareWith uses this comparator, so it orders every threshold and lookup key in the
   * tree.
   */
  static final Comparator<Object> VALUE_COMPARATOR = new TLinOGCGenericComparator();

  public CategorizeEvaluator(ILcdEvaluator value, ILcdEvaluator fallback, List<ILcdEvaluator> thresholds, List<ILcdEvaluator> results, Direction mode) {
    this.value = value;
    this.fallback = fallback;
    this.thresholds = thresholds;
    this.results = results;
    this.mode = mode;
  }

  @Override
  public Object getValue(Object feature) {
    Object lookupValue = value.getValue(feature);
    if (lookupValue == null) {
      throw new IllegalArgumentException("Can not evaluate categorize function for null value.");
    }
    // Rebuilt on every call because thresholds and results are evaluators whose values may depend
    // on the feature.
    SortedMap<SortKey, Object> interpolationTree = new TreeMap<SortKey, Object>();
    interpolationTree.put(LowestSortKey.LOWEST, fallback.getValue(feature));
    Iterator<ILcdEvaluator> it = results.iterator();
    Object threshold;
    for (ILcdEvaluator e : thresholds) {
      // Fewer results than thresholds throws; surplus results are ignored.
      if (!it.hasNext()) {
        throw new IllegalArgumentException("The number of thresholds is not equal to the number of values for categorize.");
      }
      threshold = e.getValue(feature);
      // Numeric strings become Doubles so that "9" sorts below "10" by number rather than by text;
      // non-numeric strings stay strings.
      if (threshold instanceof String) {
        try {
          threshold = Double.valueOf((String) threshold);
        } catch (NumberFormatException nfe) {
          // leave threshold as String
        }
      }
      interpolationTree.put(new SortKey(threshold), it.next().getValue(feature));
    }
    // A simple data object that is not Comparable is unwrapped to its plain value so it can be
    // compared with the thresholds.
    if (!(lookupValue instanceof Comparable) && TLinXMLSimpleDataObjectUtil.isSimpleDataObject(lookupValue)) {
      ILcdDataObject dataObject = (ILcdDataObject) lookupValue;
      lookupValue = TLinXMLSimpleDataObjectUtil.getValue(dataObject);
    }
    SortKey lookupKey = new SortKey(lookupValue);
    // If the categorize operator has a 'Succeeding' interpolation mode, and the value
    // matches a threshold value, we should return the following value:
    if (Direction.SUCCEEDING == mode && interpolationTree.containsKey(lookupKey)) {
      return interpolationTree.get(lookupKey);
    }

    // In all other cases, use the following approach below.
    // Get the mapped value with the interval in which our value is leading.
    SortedMap<SortKey, Object> valueMap = interpolationTree.headMap(lookupKey);
    return interpolationTree.get(valueMap.lastKey());
  }

}
