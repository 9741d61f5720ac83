/* Stand-in for the core SDK interface ILcdPolygon, written from its callers in this project. */
package com.luciad.shape;

/** A closed ring through its points, with its interior. */
public interface ILcdPolygon extends ILcdPolypoint {

  int CLOCKWISE = 0;
  int COUNTERCLOCKWISE = 1;
  int INVALID_ORIENTATION = 2;

  /**
   * @return CLOCKWISE or COUNTERCLOCKWISE from the sign of the area of the points in x/y, or
   *         INVALID_ORIENTATION for fewer than three points or no area (added for the WFS server)
   */
  default int getOrientation() {
    int n = getPointCount();
    if (n < 3) {
      return INVALID_ORIENTATION;
    }
    double area = 0;
    for (int i = 0; i < n; i++) {
      ILcdPoint p = getPoint(i);
      ILcdPoint q = getPoint((i + 1) % n);
      area += p.getX() * q.getY() - q.getX() * p.getY();
    }
    return area > 0 ? COUNTERCLOCKWISE : area < 0 ? CLOCKWISE : INVALID_ORIENTATION;
  }
}
