/*
 * Presents a box as a PointList of two points. Index 0 returns the location and any other index
 * returns the corner that BoxDecoder computed from the bounds.
 */
package com.luciad.ogc.filter2;

import com.luciad.shape.Point;
import com.luciad.shape.PointList;
import com.luciad.shape.shape2D.EditablePoint2D;

class BoxCorners implements PointList {

  final Point location;
  final EditablePoint2D corner;
  final BoxDecoder owner;

  BoxCorners(BoxDecoder aBoxDecoder, Point aLocation, EditablePoint2D aToPoint) {
    owner = aBoxDecoder;
    location = aLocation;
    corner = aToPoint;
  }

  @Override
  public int getPointCount() {
    // The count is fixed at two whatever the box.
    return 2;
  }

  @Override
  public Point getPoint(int i) throws IndexOutOfBoundsException {
    return (i == 0) ? location : corner;
  }
}
