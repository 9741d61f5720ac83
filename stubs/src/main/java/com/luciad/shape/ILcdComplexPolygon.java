/* Stand-in for the core SDK interface ILcdComplexPolygon, written from its callers in this project. */
package com.luciad.shape;

/** An area bounded by several polygons (an outer ring and holes, or several parts); its points are those of all its polygons. */
public interface ILcdComplexPolygon extends ILcdShape, ILcdPointList {

  int getPolygonCount();

  ILcdPolygon getPolygon(int aIndex);

  /**
   * @return the number of points of all polygons together (added for the WFS server)
   */
  default int getPointCount() {
    int count = 0;
    for (int i = 0; i < getPolygonCount(); i++) {
      count += getPolygon(i).getPointCount();
    }
    return count;
  }

  /**
   * @return the point with the given index, counting the points of the polygons in order (added
   *         for the WFS server)
   */
  default ILcdPoint getPoint(int aIndex) throws IndexOutOfBoundsException {
    int index = aIndex;
    for (int i = 0; i < getPolygonCount(); i++) {
      ILcdPolygon polygon = getPolygon(i);
      if (index < polygon.getPointCount()) {
        return polygon.getPoint(index);
      }
      index -= polygon.getPointCount();
    }
    throw new IndexOutOfBoundsException("No point " + aIndex);
  }
}
