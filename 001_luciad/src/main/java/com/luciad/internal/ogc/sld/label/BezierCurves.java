/*
 * Evaluates quadratic and cubic Bezier curves one axis at a time, so callers call the point and
 * derivative methods once for x and once for y. The length methods sample five evenly spaced
 * parameters and sum the chords between consecutive samples. A chord is never longer than the arc
 * it spans, so bent curves come out slightly short.
 */
package com.luciad.internal.ogc.sld.label;

public class BezierCurves {

  /**
   * Number of chords per length estimate; more segments follow bends more closely, at linear cost.
   */
  private static final int SEGMENT_COUNT = 5;

  public static double quadraticLength(float p1X, float p1Y, float controlX, float controlY, float p2X, float p2Y) {
    double result = 0;
    float prevPointX = p1X;
    float prevPointY = p1Y;
    for (int i = 1; i <= SEGMENT_COUNT; i++) {
      // The float cast avoids integer division, giving t = 0.2, 0.4, ..., 1.0; t = 0 is the start
      // point already held in prevPoint.
      float parameter = (float) i / SEGMENT_COUNT;
      float px = quadraticPoint(parameter, p1X, controlX, p2X);
      float py = quadraticPoint(parameter, p1Y, controlY, p2Y);
      // For a straight curve from (0,0) through control (5,0) to (10,0), each sample moves 2 units
      // in x, so the sum is exactly 10.
      result += distance(prevPointX, prevPointY, px, py);
      prevPointX = px;
      prevPointY = py;
    }
    return result;
  }

  /**
   * Bernstein form; t = 0.5 gives 0.25*p1 + 0.5*control + 0.25*p2.
   */
  public static float quadraticPoint(float t, float p1, float controlPoint, float p2) {
    return (float) (p1 * Math.pow(1 - t, 2) + 2 * controlPoint * t * (1 - t) + p2 * Math.pow(t, 2));
  }

  public static float quadraticDerivative(float t, float p1, float controlPoint, float p2) {
    return -2 * (p1 * (1 - t) - controlPoint * (1 - 2 * t) - p2 * t);
  }

  public static double cubicLength(float p1X, float p1Y, float controlX1, float controlY1, float controlX2, float controlY2, float p2X, float p2Y) {
    double result = 0;
    float prevPointX = p1X;
    float prevPointY = p1Y;
    for (int i = 1; i <= SEGMENT_COUNT; i++) {
      float parameter = (float) i / SEGMENT_COUNT;
      float px = cubicPoint(parameter, p1X, controlX1, controlX2, p2X);
      float py = cubicPoint(parameter, p1Y, controlY1, controlY2, p2Y);
      result += distance(prevPointX, prevPointY, px, py);
      prevPointX = px;
      prevPointY = py;
    }
    return result;
  }

  public static float cubicPoint(float t, float p1, float controlPoint1, float controlPoint2, float p2) {
    return (float) (p1 * Math.pow(1 - t, 3) + 3 * controlPoint1 * t * Math.pow(1 - t, 2) + 3 * controlPoint2 * Math.pow(t, 2) * (1 - t) +
                            p2 * Math.pow(t, 3));
  }

  /**
   * At t = 0 this gives 3*(control1 - p1), and at t = 1 it gives 3*(p2 - control2).
   */
  public static float cubicDerivative(float t, float p1, float controlPoint1, float controlPoint2, float p2) {
    return (float) (-3 * (p1 * Math.pow(1 - t, 2) - controlPoint1 * (1 - t) * (1 - 3 * t) - controlPoint2 * t * (2 - 3 * t) -
                                  p2 * Math.pow(t, 2)));
  }

  public static double distance(float x1, float y1, float x2, float y2) {
    return Math.sqrt(Math.pow(x2 - x1, 2) + Math.pow(y2 - y1, 2));
  }
}
