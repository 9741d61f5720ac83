/*
 * Maps a lookup value onto a sorted set of numeric stops and interpolates between the values of
 * the two stops that enclose it. The mode can be linear, cosine or cubic, and the value type can
 * be numeric or colour. Colours are interpolated one component at a time and then clamped. Cubic
 * mode also uses the stop before the lower stop and the stop after the upper stop, and
 * extrapolates linearly where one of them is missing. A lookup value outside the stops takes the
 * value of the nearest end stop.
 */
package com.luciad.ogc.sld.evaluator;

import com.luciad.ogc.filter.evaluator.ILcdEvaluator;
import com.luciad.ogc.sld.expression.ValueType;
import com.luciad.ogc.sld.expression.InterpolationMode;
import com.luciad.internal.ogc.sld.SldValueParser;

import java.awt.Color;
import java.util.Iterator;
import java.util.Map;
import java.util.SortedMap;

class InterpolateEvaluator implements ILcdEvaluator {

  private final ILcdEvaluator lookup;
  /**
   * Stop thresholds are mapped to evaluators for the stop values. The map's ordering drives the
   * search for the enclosing stops.
   */
  private final SortedMap<Double, ILcdEvaluator> stops;
  private final ValueType valueType;
  private final InterpolationMode mode;

  public InterpolateEvaluator(ILcdEvaluator lookup, SortedMap<Double, ILcdEvaluator> stops, ValueType valueType, InterpolationMode mode) {
    this.lookup = lookup;
    this.stops = stops;
    this.valueType = valueType;
    if (mode == null) {
      this.mode = InterpolationMode.LINEAR;
      // The warning goes through the logger that is shared with InterpolateEvaluatorFactory.
      InterpolateEvaluatorFactory.logger.warn("Interpolate function without a 'Mode', falling back to 'LINEAR'");
    } else {
      this.mode = mode;
    }
  }

  @Override
  public Object getValue(Object context) {
    Object lookupValue = lookup.getValue(context);
    // A null lookup value returns the Integer 0, for colour stops as well as numeric ones.
    if (lookupValue != null) {
      Double lookupDouble = toDouble(lookupValue);

      // tailMap holds the stops at or above the lookup and headMap the stops strictly below it. A
      // lookup equal to a stop threshold therefore uses that stop as the upper one; in linear mode
      // this gives exactly that stop's value.
      SortedMap<Double, ILcdEvaluator> upper = stops.tailMap(lookupDouble);
      SortedMap<Double, ILcdEvaluator> lower = stops.headMap(lookupDouble);

      Iterator<Map.Entry<Double, ILcdEvaluator>> iterator = upper.entrySet().iterator();

      Double t1, t2 = 0.0d;
      Double t0 = 0.0d, t3 = 0.0d;
      Double v1, v2;
      Double v0 = 0.0d, v3 = 0.0d;

      Object result;

      // Interpolation needs a stop at or above the lookup and one strictly below it. Otherwise the
      // else branch clamps to an end stop.
      if (iterator.hasNext() && !lower.isEmpty()) {
        Map.Entry<Double, ILcdEvaluator> entry = iterator.next();

        // Store for interpolation
        double[] t = new double[4];
        double[] v = new double[4];
        if (ValueType.COLOR == valueType) { // color interpolation
          // t1/color1 come from the lower stop and t2/color2 from the upper stop, so v1 is the
          // lower value and v2 the upper.
          t2 = entry.getKey();
          t1 = lower.lastKey();
          // getComponents(new float[4]) gives the three colour components plus alpha as floats.
          // Values that cannot be parsed as a colour become black.
          float[] color2 = SldValueParser.toColorOrBlack(entry.getValue().getValue(context)).getComponents(new float[4]);
          float[] color1 = SldValueParser.toColorOrBlack(lower.get(t1).getValue(context)).getComponents(new float[4]);
          float[] color0 = null;
          float[] color3 = null;

          float[] result1 = new float[4];

          if (InterpolationMode.CUBIC == mode) {
            // Find the next value
            if (iterator.hasNext()) {
              Map.Entry<Double, ILcdEvaluator> entry4 = iterator.next();
              t3 = entry4.getKey();
              color3 = SldValueParser.toColorOrBlack(entry4.getValue().getValue(context)).getComponents(new float[4]);
            } else {
              // Make up t3: t3 = t2 + (t2 - t1)
              t3 = t2 + t2 - t1;
            }

            // Find the previous value
            SortedMap<Double, ILcdEvaluator> beforeLower = lower.headMap(t1);
            if (!beforeLower.isEmpty()) {
              // Get the highest value smaller than t1
              t0 = beforeLower.lastKey();
              color0 = SldValueParser.toColorOrBlack(lower.get(t0).getValue(context)).getComponents(new float[4]);
            } else {
              // Make up t0: t0 = t1 + (t1 - t2)
              t0 = t1 - t2 + t1;
            }
          }

          // Interpolate for each component
          for (int i = 0; i < 4; i++) {
            v1 = (double) color1[i];
            v2 = (double) color2[i];
            if (InterpolationMode.CUBIC == mode) {
              // Use the found value or make up the color value by extrapolating the enclosing stops
              if (color3 != null) {
                v3 = (double) color3[i];
              } else {
                // The missing fourth value lies on the straight line through (t1, v1) and (t2,
                // v2). Example: v1 = 0.2, v2 = 0.4, t1 = 0, t2 = 10, t3 = 20 gives v3 = 0.6.
                v3 = v1 + ((v2 - v1) / (t2 - t1)) * (t3 - t1);
              }

              if (color0 != null) {
                v0 = (double) color0[i];
              } else {
                v0 = v1 + ((v2 - v1) / (t2 - t1)) * (t0 - t1);
              }
            }

            // Storing for interpolation
            t[1] = t1;
            t[2] = t2;
            v[1] = v1;
            v[2] = v2;
            if (InterpolationMode.CUBIC == mode) {
              t[0] = t0;
              t[3] = t3;
              v[0] = v0;
              v[3] = v3;
            }

            // Store the result, clamped: cubic results can leave the 0-1 range, which Color's float
            // constructor rejects
            result1[i] = (float) Math.max(0, Math.min(1, interpolateValue(t, v, lookupDouble)));
          }

          result = new Color(result1[0], result1[1], result1[2], result1[3]);

        } else { // generic interpolation
          // Get the pair of stops enclosing the lookup value
          t2 = entry.getKey();
          v2 = toDouble(entry.getValue().getValue(context));
          t1 = lower.lastKey();
          v1 = toDouble(lower.get(t1).getValue(context));

          if (InterpolationMode.CUBIC == mode) {
            // Find the next value
            if (iterator.hasNext()) {
              Map.Entry<Double, ILcdEvaluator> entry4 = iterator.next();
              t3 = entry4.getKey();
              v3 = toDouble(entry4.getValue().getValue(context));
            } else {
              // Make up t3: t3 = t2 + (t2 - t1)
              t3 = t2 + t2 - t1;
              // As in the colour branch, the made-up end point continues the line through the two
              // enclosing stops.
              v3 = v1 + ((v2 - v1) / (t2 - t1)) * (t3 - t1);
            }

            // Find the previous value
            SortedMap<Double, ILcdEvaluator> beforeLower = lower.headMap(t1);
            if (!beforeLower.isEmpty()) {
              // Get the highest value smaller than t1
              t0 = beforeLower.lastKey();
              v0 = toDouble(lower.get(t0).getValue(context));
            } else {
              // Make up t0: t0 = t1 + (t1 - t2)
              t0 = t1 - t2 + t1;
              v0 = v1 + ((v2 - v1) / (t2 - t1)) * (t0 - t1);
            }
          }

          t[1] = t1;
          t[2] = t2;
          v[1] = v1;
          v[2] = v2;
          if (InterpolationMode.CUBIC == mode) {
            t[0] = t0;
            t[3] = t3;
            v[0] = v0;
            v[3] = v3;
          }

          // Example, linear mode: stops 0 to 10 and 10 to 20 with a lookup of 2.5 give 10 + (10 /
          // 10) * 2.5 = 12.5.
          result = interpolateValue(t, v, lookupDouble);
        }

      } else {
        // lookup value outside the stops: use the last or the first stop
        if (!iterator.hasNext()) {
          Object o = stops.get(stops.lastKey()).getValue(context);
          if (ValueType.COLOR == valueType) {
            result = SldValueParser.toColorOrBlack(o);
          } else {
            result = toDouble(o);
          }
        } else {
          Object o = stops.get(stops.firstKey()).getValue(context);
          if (ValueType.COLOR == valueType) {
            result = SldValueParser.toColorOrBlack(o);
          } else {
            result = toDouble(o);
          }
        }
      }

      return result;
    }
    return 0;
  }

  private double interpolateValue(double[] t,
                                  double[] v,
                                  Double lookupValue) {
    // Modes other than cubic, linear and cosine give 0.
    if (InterpolationMode.CUBIC == mode) {
      return cubicInterpolate(lookupValue, t, v);
    } else if (InterpolationMode.LINEAR == mode) {
      return v[1] + ((v[2] - v[1]) / (t[2] - t[1])) * (lookupValue - t[1]);
    } else if (InterpolationMode.COSINE == mode) {
      // mu goes from 0 at t1 to 1 at t2 along a half cosine. Example: with stop values 10 and 20
      // and a lookup a quarter of the way between them, mu = (1 - cos(π/4)) / 2 ≈ 0.146, which
      // gives about 11.46.
      double mu = (1 - Math.cos((lookupValue - t[1]) / (t[2] - t[1]) * Math.PI)) / 2;
      return (v[1] * (1 - mu) + v[2] * mu);
    } else {
      return 0;
    }
  }

  /**
   * Cubic interpolation by Neville's algorithm.
   */
  private static double cubicInterpolate(double x, double[] f, double[] y) {
    // After pass k, p[m] is the value at x of the polynomial through points m to m + k + 1.
    // Updating m in ascending order is correct because p[m + 1] still holds its value from the
    // previous pass. With four points, three passes leave the cubic's value in p[0].
    int m, k;
    int n = f.length - 1;
    // The clone keeps the caller's v array intact, so the colour branch can reuse it for the next
    // component.
    double[] p = y.clone();
    for (k = 0; k < n; k++) {
      for (m = 0; m < n - k; m++) {
        p[m] = ((x - f[m]) / (f[k + m + 1] - f[m])) * p[m + 1] + ((x - f[k + m + 1]) / (f[m] - f[k + m + 1])) * p[m];
      }
    }
    return p[0];
  }

  private Double toDouble(Object object) {
    Double result;
    if (object instanceof String) {
      // A string that does not parse as a number makes Double.valueOf throw NumberFormatException.
      result = Double.valueOf((String) object);
    } else if (object instanceof Number) {
      result = ((Number) object).doubleValue();
    } else if (object instanceof Color) {
      // A colour becomes its packed integer ARGB value, taken as a number.
      result = (double) (((Color) object).getRGB());
    } else {
      throw new IllegalArgumentException("Interpolate lookup value should be a Double but got: " + object);
    }
    return result;
  }
}
