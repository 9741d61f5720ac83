/*
 * Decodes spatial operator elements into filters that test a GML geometry against the geometry of
 * each object. decodeFilter reads an optional PropertyName and a geometry child, and
 * decodeGeometry turns Box, Envelope, Point, LineString or Polygon into XY shapes using the
 * coordinate helpers. The resulting filter converts the literal shape to a JTS geometry once at
 * construction. On each accept call it finds the object's shape through
 * LegacyFilterSupport.geometry, converts that shape too, and applies the JTS predicate chosen by
 * the operator name. putCapabilitiesSFCT advertises the names in OPERATORS.
 */
package com.luciad.ogc.filter;

import com.luciad.internal.shape.JtsShapeConverter;
import com.luciad.shape.ILcdBounds;
import com.luciad.shape.ILcdPoint;
import com.luciad.shape.ILcdPolygon;
import com.luciad.shape.ILcdShape;
import com.luciad.shape.TLcdComplexPolygon;
import com.luciad.shape.shape2D.TLcdXYBounds;
import com.luciad.shape.shape2D.TLcdXYPoint;
import com.luciad.shape.shape2D.TLcdXYPolygon;
import com.luciad.shape.shape2D.TLcdXYPolyline;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BiPredicate;

import org.jdom.Element;
import org.jdom.Namespace;
import org.locationtech.jts.geom.Geometry;

/**
 * The default factory of the old JDOM decoder for the spatial operators BBOX, Intersects, Disjoint,
 * Within, Contains, Overlaps, Crosses, Touches and Equals, with GML Box, Envelope, Point,
 * LineString and Polygon operands. Relations are computed on the 2D coordinates as given (no
 * reprojection); an object without geometry does not pass.
 */
class LegacySpatialFilterFactory implements ILcdOGCFilterFactory {

  /**
   * gmlChild looks up elements in this namespace first and then without a namespace, so both
   * namespaced and unqualified GML are read.
   */
  private static final String GML_NS = "http://www.opengis.net/gml";
  /**
   * Used only for capabilities, so it has to match the names that relation accepts.
   */
  private static final String[] OPERATORS = {"BBOX", "Intersects", "Disjoint", "Within", "Contains", "Overlaps", "Crosses", "Touches", "Equals"};

  private TLcdOGCFilterDecoder mainDecoder;

  @Override
  public void setMainFilterDecoder(TLcdOGCFilterDecoder aDecoder) {
    mainDecoder = aDecoder;
  }

  @Override
  public boolean canDecodeFilter(Element aDOMElement, Namespace aNamespace) {
    // Only the local name decides whether an element is handled; aNamespace is not used.
    return relation(aDOMElement.getName()) != null;
  }

  /**
   * The object's geometry is the first argument and the literal the second, so Within means the
   * object lies in the literal. BBOX uses the same test as Intersects. Within and Contains use
   * coveredBy and covers, so a point on the edge of a polygon still passes.
   */
  private static BiPredicate<Geometry, Geometry> relation(String aOperator) {
    switch (aOperator) {
    case "BBOX":
    case "Intersects":
      return Geometry::intersects;
    case "Disjoint":
      return Geometry::disjoint;
    case "Within":
      return Geometry::coveredBy;
    case "Contains":
      return Geometry::covers;
    case "Overlaps":
      return Geometry::overlaps;
    case "Crosses":
      return Geometry::crosses;
    case "Touches":
      return Geometry::touches;
    case "Equals":
      return Geometry::equalsTopo;
    default:
      return null;
    }
  }

  @Override
  public ILcdOGCFilter decodeFilter(Element aDOMElement, Namespace aNamespace) throws TLcdOGCFilterException {
    // If several PropertyName children appear, the last one wins. Any other child is decoded as a
    // geometry, again with the last one winning. A child that is not a supported geometry makes
    // decodeGeometry throw. Without a PropertyName, accept falls back to the object itself.
    String propertyName = null;
    ILcdShape shape = null;
    for (Element child : LegacyFilterSupport.children(aDOMElement)) {
      if (child.getName().equals("PropertyName")) {
        propertyName = child.getTextTrim();
      } else {
        shape = decodeGeometry(child);
      }
    }
    // This is reached only when the element has no child other than PropertyName, because
    // decodeGeometry throws for any child it cannot decode.
    if (shape == null) {
      throw new TLcdOGCFilterException("Invalid filter: <" + aDOMElement.getName() + "> has no geometry");
    }
    return new SpatialFilter(aDOMElement.getName(), propertyName, shape, mainDecoder);
  }

  @Override
  public void putCapabilitiesSFCT(Element aCapabilities, Namespace aNamespace) {
    Element operators = LegacyFilterSupport.child(aCapabilities, aNamespace, "Spatial_Capabilities", "Spatial_Operators");
    for (String operator : OPERATORS) {
      LegacyFilterSupport.addOnce(operators, aNamespace, operator);
    }
  }

  private static Element gmlChild(Element aElement, String aName) {
    Element child = aElement.getChild(aName, Namespace.getNamespace(GML_NS));
    return child != null ? child : aElement.getChild(aName);
  }

  /** Reads the coordinates of a GML coordinates, coord, pos or posList content. */
  private static List<double[]> coordinates(Element aElement) throws TLcdOGCFilterException {
    // Supports two forms: a coordinates element, or coord, pos, lowerCorner, upperCorner and
    // posList children. Both forms yield a list of x,y pairs in document order.
    List<double[]> points = new ArrayList<>();
    try {
      Element coordinates = gmlChild(aElement, "coordinates");
      if (coordinates != null) {
        // Tuples are separated by whitespace and values by the cs attribute (a comma by default),
        // so "1,2 3,4" gives (1,2) and (3,4). Values past the second in a tuple are ignored.
        String separator = coordinates.getAttributeValue("cs") != null ? coordinates.getAttributeValue("cs") : ",";
        for (String tuple : coordinates.getTextTrim().split("\\s+")) {
          String[] values = tuple.split(java.util.regex.Pattern.quote(separator));
          points.add(new double[]{Double.parseDouble(values[0]), Double.parseDouble(values[1])});
        }
        return points;
      }
      for (Element child : LegacyFilterSupport.children(aElement)) {
        if (child.getName().equals("coord")) {
          points.add(new double[]{Double.parseDouble(gmlChild(child, "X").getTextTrim()), Double.parseDouble(gmlChild(child, "Y").getTextTrim())});
        } else if (child.getName().equals("pos") || child.getName().equals("lowerCorner") || child.getName().equals("upperCorner") ||
                   child.getName().equals("posList")) {
          // Values are read in pairs, so "1 2 3 4" gives (1,2) and (3,4); an odd trailing value is
          // dropped.
          String[] values = child.getTextTrim().split("\\s+");
          for (int i = 0; i + 1 < values.length; i += 2) {
            points.add(new double[]{Double.parseDouble(values[i]), Double.parseDouble(values[i + 1])});
          }
        }
      }
    } catch (RuntimeException e) {
      // Turns unparsable numbers, tuples with a single value and coord elements missing X or Y
      // into a filter exception.
      throw new TLcdOGCFilterException("Invalid coordinates in <" + aElement.getName() + ">: " + e.getMessage());
    }
    if (points.isEmpty()) {
      throw new TLcdOGCFilterException("No coordinates in <" + aElement.getName() + ">");
    }
    return points;
  }

  private static ILcdPoint[] points(List<double[]> aCoordinates) {
    ILcdPoint[] points = new ILcdPoint[aCoordinates.size()];
    for (int i = 0; i < points.length; i++) {
      points[i] = new TLcdXYPoint(aCoordinates.get(i)[0], aCoordinates.get(i)[1]);
    }
    return points;
  }

  private static ILcdPolygon ring(Element aBoundary) throws TLcdOGCFilterException {
    Element ring = gmlChild(aBoundary, "LinearRing");
    // Reads the ring from a LinearRing child when there is one, and otherwise takes the
    // coordinates straight from the boundary element.
    return new TLcdXYPolygon(points(coordinates(ring != null ? ring : aBoundary)));
  }

  static ILcdShape decodeGeometry(Element aElement) throws TLcdOGCFilterException {
    switch (aElement.getName()) {
    case "Box":
    case "Envelope": {
      List<double[]> corners = coordinates(aElement);
      if (corners.size() != 2) {
        throw new TLcdOGCFilterException("<" + aElement.getName() + "> needs two corners, but has " + corners.size());
      }
      double[] a = corners.get(0);
      double[] b = corners.get(1);
      // The corners may come in any order: (5,1) and (2,4) give x 2, y 1, width 3 and height 3.
      return new TLcdXYBounds(Math.min(a[0], b[0]), Math.min(a[1], b[1]), Math.abs(b[0] - a[0]), Math.abs(b[1] - a[1]));
    }
    case "Point":
      // Only the first coordinate is used; any further ones are ignored.
      return points(coordinates(aElement))[0];
    case "LineString":
      return new TLcdXYPolyline(points(coordinates(aElement)));
    case "Polygon": {
      List<ILcdPolygon> rings = new ArrayList<>();
      // Outer and inner rings are collected in document order without being told apart. One ring
      // gives a plain polygon; several give a complex polygon.
      for (Element child : LegacyFilterSupport.children(aElement)) {
        if (child.getName().equals("outerBoundaryIs") || child.getName().equals("exterior") ||
            child.getName().equals("innerBoundaryIs") || child.getName().equals("interior")) {
          rings.add(ring(child));
        }
      }
      if (rings.isEmpty()) {
        throw new TLcdOGCFilterException("<Polygon> has no boundary");
      }
      return rings.size() == 1 ? rings.get(0) : new TLcdComplexPolygon(rings.toArray(new ILcdPolygon[0]));
    }
    default:
      throw new TLcdOGCFilterException("Unsupported geometry <" + aElement.getName() + ">");
    }
  }

  private static final class SpatialFilter implements ILcdOGCSpatialFilter {
    private final String operator;
    private final String propertyName;
    private final ILcdShape shape;
    private final Geometry geometry;
    private final TLcdOGCFilterDecoder decoder;

    SpatialFilter(String aOperator, String aPropertyName, ILcdShape aShape, TLcdOGCFilterDecoder aDecoder) {
      operator = aOperator;
      propertyName = aPropertyName;
      shape = aShape;
      // The literal is converted once here, while the object's shape is converted again on every
      // accept call.
      geometry = JtsShapeConverter.toGeometry(aShape);
      decoder = aDecoder;
    }

    @Override
    public ILcdBounds getBoundingBox() {
      return shape.getBounds();
    }

    @Override
    public boolean accept(Object aObject) {
      // Uses the named property when it holds a shape. Otherwise it uses the object if it is a
      // shape, the only shape property of a data object, or the bounds of a bounded object.
      ILcdShape objectShape = LegacyFilterSupport.geometry(aObject, propertyName, decoder);
      // An object without a geometry is rejected by every operator, Disjoint included.
      return objectShape != null && relation(operator).test(JtsShapeConverter.toGeometry(objectShape), geometry);
    }

    @Override
    public String toString() {
      return operator + "(" + propertyName + ", " + shape + ")";
    }
  }
}
