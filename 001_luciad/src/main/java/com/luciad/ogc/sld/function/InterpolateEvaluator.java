/*
 * Maps a numeric input onto a value between sorted threshold points, either as a Double or as a
 * Color blended per RGBA component, in linear, cosine or cubic mode. getValue finds the two
 * thresholds that bracket the input and fills four-slot key and value arrays. It then hands them
 * to interpolate, while inputs outside the threshold range take the nearest end point's value.
 * Point values are evaluated against the same object on every call.
 */
package com.luciad.ogc.sld.function;

import com.luciad.internal.ogc.sld.SldValueParser;
import com.luciad.ogc.model.evaluation.Evaluator;
import com.luciad.ogc.sld.expression.InterpolationMode;
import com.luciad.ogc.sld.expression.ValueType;

import java.awt.Color;
import java.util.Iterator;
import java.util.Map;
import java.util.SortedMap;

class InterpolateEvaluator implements Evaluator {
    private final Evaluator expression;
    private final ValueType type;
    private final InterpolationMode mode;
    /**
     * Ascending thresholds, each mapped to the evaluator for the value at that threshold; lookups
     * use Double keys.
     */
    private final SortedMap<Double, Evaluator> points;

    public InterpolateEvaluator(Evaluator evaluator, SortedMap<Double, Evaluator> sortedMap, ValueType valueType, InterpolationMode interpolationMode) {
        this.expression = evaluator;
        this.points = sortedMap;
        this.type = valueType;
        // A missing mode falls back to linear with a warning through InterpolateFactory's logger,
        // so mode is never null afterwards.
        if (interpolationMode == null) {
            this.mode = InterpolationMode.LINEAR;
            InterpolateFactory.LOG.warn("Interpolate function without a 'Mode', falling back to 'LINEAR'");
            return;
        }
        this.mode = interpolationMode;
    }

    @Override
    public Object getValue(Object obj) {
        Object value = this.expression.getValue(obj);
        // A null input gives Integer 0, whatever the value type.
        if (value != null) {
            Double input = toDouble(value);
            // tailMap holds thresholds at or above the input and headMap those strictly below, so
            // an input equal to a threshold takes that threshold as the upper point.
            SortedMap<Double, Evaluator> tailMap = this.points.tailMap(input);
            SortedMap<Double, Evaluator> headMap = this.points.headMap(input);
            Iterator<Map.Entry<Double, Evaluator>> it = tailMap.entrySet().iterator();
            Object result = 0.0;
            // Both sides non-empty means keys[1] < input <= keys[2], so keys[2] - keys[1] is never
            // zero in the divisions below.
            if (it.hasNext() && !headMap.isEmpty()) {
                Map.Entry<Double, Evaluator> next = it.next();
                // Index 1 and 2 hold the points around the input, 0 and 3 the outer neighbours used by cubic mode.
                double[] keys = new double[4];
                double[] values = new double[4];
                if (ValueType.COLOR == this.type) {
                    keys[2] = next.getKey().doubleValue();
                    keys[1] = headMap.lastKey().doubleValue();
                    // toColorOrBlack keeps the alpha of #AARRGGBB and Color values (#RRGGBB is
                    // opaque), so all four RGBA components are blended.
                    float[] components = SldValueParser.toColorOrBlack(next.getValue().getValue(obj)).getComponents(new float[4]);
                    float[] lowerComponents = SldValueParser.toColorOrBlack(headMap.get(Double.valueOf(keys[1])).getValue(obj)).getComponents(new float[4]);
                    float[] followingComponents = null;
                    float[] precedingComponents = null;
                    float[] resultComponents = new float[4];
                    if (InterpolationMode.CUBIC == this.mode) {
                        if (it.hasNext()) {
                            Map.Entry<Double, Evaluator> following = it.next();
                            keys[3] = following.getKey().doubleValue();
                            followingComponents = SldValueParser.toColorOrBlack(following.getValue().getValue(obj)).getComponents(new float[4]);
                        } else {
                            // With no threshold after keys[2], a point one interval beyond it is
                            // invented; thresholds 10 and 20 give keys[3] = 30.
                            keys[3] = (keys[2] + keys[2]) - keys[1];
                        }
                        SortedMap<Double, Evaluator> lowerHeadMap = headMap.headMap(Double.valueOf(keys[1]));
                        if (!lowerHeadMap.isEmpty()) {
                            keys[0] = lowerHeadMap.lastKey().doubleValue();
                            precedingComponents = SldValueParser.toColorOrBlack(headMap.get(Double.valueOf(keys[0])).getValue(obj)).getComponents(new float[4]);
                        } else {
                            // Likewise a missing lower neighbour is mirrored below keys[1];
                            // thresholds 10 and 20 give keys[0] = 0.
                            keys[0] = (keys[1] - keys[2]) + keys[1];
                        }
                    }
                    int i = 0;
                    while (i < 4) {
                        values[2] = components[i];
                        values[1] = lowerComponents[i];
                        if (InterpolationMode.CUBIC == this.mode) {
                            if (followingComponents != null) {
                                values[3] = followingComponents[i];
                            } else {
                                // Invented neighbours get values on the straight line through
                                // points 1 and 2; a component going 0.2 to 0.4 over 10..20 gets
                                // 0.6 at 30 and 0.0 at 0.
                                values[3] = (((values[2] - values[1]) / (keys[2] - keys[1])) * (keys[3] - keys[1])) + values[1];
                            }
                            if (precedingComponents != null) {
                                values[0] = precedingComponents[i];
                            } else {
                                values[0] = (((values[2] - values[1]) / (keys[2] - keys[1])) * (keys[0] - keys[1])) + values[1];
                            }
                        }
                        // Each of the four RGBA components is interpolated separately with the
                        // same keys.
                        resultComponents[i] = Math.max(0.0f, Math.min(1.0f, (float) interpolate(keys, values, input)));
                        i++;
                    }
                    // Cubic results can leave the 0-1 range, so components are clamped above before
                    // Color's float constructor sees them.
                    result = new Color(resultComponents[0], resultComponents[1], resultComponents[2], resultComponents[3]);
                } else {
                    keys[2] = next.getKey().doubleValue();
                    values[2] = toDouble(next.getValue().getValue(obj)).doubleValue();
                    keys[1] = headMap.lastKey().doubleValue();
                    values[1] = toDouble(headMap.get(Double.valueOf(keys[1])).getValue(obj)).doubleValue();
                    if (InterpolationMode.CUBIC == this.mode) {
                        if (it.hasNext()) {
                            Map.Entry<Double, Evaluator> following = it.next();
                            keys[3] = following.getKey().doubleValue();
                            values[3] = toDouble(following.getValue().getValue(obj)).doubleValue();
                        } else {
                            keys[3] = (keys[2] + keys[2]) - keys[1];
                            // Same straight-line extension as the colour branch: values 0 and 100
                            // at 10 and 20 give 200 at 30 and -100 at 0, so with both neighbours
                            // invented the cubic result equals the linear one.
                            values[3] = ((values[2] - values[1]) / (keys[2] - keys[1])) * (keys[3] - keys[1]) + values[1];
                        }
                        SortedMap<Double, Evaluator> lowerHeadMap = headMap.headMap(Double.valueOf(keys[1]));
                        if (!lowerHeadMap.isEmpty()) {
                            keys[0] = lowerHeadMap.lastKey().doubleValue();
                            values[0] = toDouble(headMap.get(Double.valueOf(keys[0])).getValue(obj)).doubleValue();
                        } else {
                            keys[0] = (keys[1] - keys[2]) + keys[1];
                            values[0] = (((values[2] - values[1]) / (keys[2] - keys[1])) * (keys[0] - keys[1])) + values[1];
                        }
                    }
                    result = Double.valueOf(interpolate(keys, values, input));
                }
            } else if (!it.hasNext()) {
                // Input above every threshold returns the last point's value, converted to a Color
                // or Double; with no points at all, lastKey throws NoSuchElementException.
                Object boundaryValue = this.points.get(this.points.lastKey()).getValue(obj);
                if (ValueType.COLOR == this.type) {
                    result = SldValueParser.toColorOrBlack(boundaryValue);
                } else {
                    result = toDouble(boundaryValue);
                }
            } else {
                // Input at or below the first threshold (empty headMap) returns the first point's
                // value, so an input equal to the first threshold lands here too.
                Object boundaryValue = this.points.get(this.points.firstKey()).getValue(obj);
                if (ValueType.COLOR == this.type) {
                    result = SldValueParser.toColorOrBlack(boundaryValue);
                } else {
                    result = toDouble(boundaryValue);
                }
            }
            return result;
        }
        return 0;
    }

    private double interpolate(double[] keys, double[] values, Double input) {
        // Only cubic mode reads slots 0 and 3; linear and cosine use slots 1 and 2.
        if (InterpolationMode.CUBIC == this.mode) {
            return interpolateCubic(input.doubleValue(), keys, values);
        }
        if (InterpolationMode.LINEAR == this.mode) {
            // Values 0 and 100 at thresholds 10 and 20 with input 15 give 50.
            return (((values[2] - values[1]) / (keys[2] - keys[1])) * (input.doubleValue() - keys[1])) + values[1];
        }
        if (InterpolationMode.COSINE == this.mode) {
            // The weight follows a half cosine wave from 0 to 1; input 12.5 on 10..20 gives about
            // 0.146, so 0..100 yields about 14.6 instead of the linear 25.
            double cos = (1.0d - Math.cos(((input.doubleValue() - keys[1]) / (keys[2] - keys[1])) * 3.141592653589793d)) / 2.0d;
            return values[1] * (1.0d - cos) + values[2] * cos;
        }
        // Any other mode yields 0.0.
        return 0.0d;
    }

    // Neville's scheme for the polynomial through all given points.
    private static double interpolateCubic(double d, double[] keys, double[] values) {
        int length = keys.length - 1;
        // Working on a clone leaves the caller's values array unchanged.
        double[] coefficients = (double[]) values.clone();
        // In round i, coefficients[j] becomes the value at d of the polynomial through points
        // j..j+i+1, so after three rounds over four points slot 0 holds the cubic's value.
        for (int i = 0; i < length; i++) {
            for (int j = 0; j < length - i; j++) {
                coefficients[j] = (((d - keys[j]) / (keys[(i + j) + 1] - keys[j])) * coefficients[j + 1]) + (((d - keys[(i + j) + 1]) / (keys[j] - keys[(i + j) + 1])) * coefficients[j]);
            }
        }
        return coefficients[0];
    }

    private Double toDouble(Object obj) {
        // Strings must parse as doubles or NumberFormatException is thrown; Colors become their
        // packed ARGB int; null and other types throw IllegalArgumentException.
        if (obj instanceof String) {
            return Double.valueOf((String) obj);
        }
        if (obj instanceof Number) {
            return Double.valueOf(((Number) obj).doubleValue());
        }
        if (obj instanceof Color) {
            return Double.valueOf(((Color) obj).getRGB());
        }
        throw new IllegalArgumentException("Interpolate lookup value should be a Double but got: " + obj);
    }
}
