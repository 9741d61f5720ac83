/* Stand-in for the core SDK GML 2 and GML 3.1 geometry element adapters (legacy XML framework), written from their callers in this project. */
package com.luciad.internal.format.gmlcommon;

import com.luciad.format.xml.ILcdXMLDocumentContext;
import com.luciad.format.xml.ILcdXMLEditableNameStack;
import com.luciad.format.xml.ILcdXMLEditableObjectStack;
import com.luciad.format.xml.ILcdXMLElementAdapter;
import com.luciad.format.xml.ILcdXMLElementVisitor;
import com.luciad.format.xml.ILcdXMLNameStack;
import com.luciad.format.xml.ILcdXMLObjectStack;
import com.luciad.format.xml.TLcdXMLInterruptedException;
import com.luciad.format.xml.TLcdXMLName;
import com.luciad.format.xml.schema.ALcdXMLTypedVisitorBasedElementAdapter;
import com.luciad.format.xml.schema.ILcdXMLTypedElementAdapterProvider;
import com.luciad.shape.ILcdBounds;
import com.luciad.shape.ILcdComplexPolygon;
import com.luciad.shape.ILcdPoint;
import com.luciad.shape.ILcdPointList;
import com.luciad.shape.ILcdPolygon;
import com.luciad.shape.ILcdPolyline;
import com.luciad.shape.shape2D.ILcd2DEditablePoint;

/**
 * Element adapters for the geometries of filter documents, in GML 2 (filter 1.0) or GML 3.1 (filter
 * 1.1):
 * <ul>
 *   <li>a point, line string or polygon (an ILcdComplexPolygon with its holes) where gml:_Geometry
 *   is expected, as gml:Point, gml:LineString or gml:Polygon;</li>
 *   <li>a point as gml:lowerCorner or gml:upperCorner ("x y");</li>
 *   <li>bounds (their lower and upper corner) as gml:coordinates ("x,y x,y").</li>
 * </ul>
 * A geometry element gets the attributes (srsName) of the adapter that the root provider gives
 * for the base type gml:AbstractGeometryType, as the filter adapters register one for shapes.
 * Only the names above are answered (null otherwise): a root provider asks this provider before
 * the filter's, which has an adapter for any shape.
 */
public class TLinGMLGeometryElementAdapterProvider implements ILcdXMLTypedElementAdapterProvider {

  private static final String GML = "http://www.opengis.net/gml";
  private static final TLcdXMLName ABSTRACT_GEOMETRY_TYPE = TLcdXMLName.getInstance(GML, "AbstractGeometryType");

  private final boolean fGML2;
  private final ILcdXMLTypedElementAdapterProvider fRootProvider;
  private final ILcdXMLElementAdapter fGeometryAdapter;
  private final ILcdXMLElementAdapter fPositionsAdapter;

  /**
   * @param aGML2         true for GML 2 (coordinates, outerBoundaryIs), false for GML 3.1 (pos,
   *                      posList, exterior)
   * @param aRootProvider the provider that gives the adapter of gml:AbstractGeometryType, or null
   */
  public TLinGMLGeometryElementAdapterProvider(boolean aGML2, ILcdXMLTypedElementAdapterProvider aRootProvider) {
    fGML2 = aGML2;
    fRootProvider = aRootProvider;
    fGeometryAdapter = new GeometryAdapter();
    fPositionsAdapter = new PositionsAdapter();
  }

  @Override
  public ILcdXMLElementAdapter getAdapterForObject(ILcdXMLNameStack aNameStack, ILcdXMLObjectStack aObjectStack, TLcdXMLName aXMLName, Object aObject) {
    if (aXMLName == null || !GML.equals(aXMLName.getNameSpaceURI())) {
      return null;
    }
    String name = aXMLName.getLocalName();
    if ("_Geometry".equals(name) && geometryName(aObject) != null) {
      return fGeometryAdapter;
    }
    if (("lowerCorner".equals(name) || "upperCorner".equals(name)) && aObject instanceof ILcdPoint ||
        "coordinates".equals(name) && aObject instanceof ILcdBounds) {
      return fPositionsAdapter;
    }
    return null;
  }

  private static String geometryName(Object aObject) {
    if (aObject instanceof ILcdPoint) {
      return "Point";
    }
    if (aObject instanceof ILcdPolyline) {
      return "LineString";
    }
    if (aObject instanceof ILcdPolygon || aObject instanceof ILcdComplexPolygon) {
      return "Polygon";
    }
    return null;
  }

  /** The points of a point, bounds (lower and upper corner) or point list. */
  private static ILcdPoint[] points(Object aObject) {
    if (aObject instanceof ILcdPoint) {
      return new ILcdPoint[]{(ILcdPoint) aObject};
    }
    if (aObject instanceof ILcdBounds) {
      ILcdBounds bounds = (ILcdBounds) aObject;
      ILcdPoint lower = bounds.getLocation();
      ILcd2DEditablePoint upper = lower.cloneAs2DEditablePoint();
      upper.translate2D(bounds.getWidth(), bounds.getHeight());
      return new ILcdPoint[]{lower, upper};
    }
    ILcdPointList list = (ILcdPointList) aObject;
    ILcdPoint[] points = new ILcdPoint[list.getPointCount()];
    for (int i = 0; i < points.length; i++) {
      points[i] = list.getPoint(i);
    }
    return points;
  }

  /** "x,y x,y" (gml:coordinates) or "x y x y"; a ring ends with its first point. */
  private static String positions(ILcdPoint[] aPoints, boolean aRing, boolean aCoordinates) {
    return TLinGMLFeatureEncoderLibrary.coordinateText(aRing ? TLinGMLFeatureEncoderLibrary.closedRing(aPoints) : aPoints, aCoordinates, false);
  }

  private static void element(ILcdXMLElementVisitor aVisitor, String aName, String aText, ILcdXMLDocumentContext aContext) throws TLcdXMLInterruptedException {
    TLcdXMLName name = TLcdXMLName.getInstance(GML, aName);
    aVisitor.startElement(name, aContext);
    aVisitor.content(aText, null);
    aVisitor.endElement(name, aContext);
  }

  /** Writes a point, line string or polygon as the GML element of its kind. */
  private final class GeometryAdapter extends ALcdXMLTypedVisitorBasedElementAdapter {

    GeometryAdapter() {
      super(fRootProvider, null, null, ABSTRACT_GEOMETRY_TYPE);
    }

    @Override
    public TLcdXMLName getName(ILcdXMLNameStack aNameStack, ILcdXMLObjectStack aObjectStack, TLcdXMLName aSubstitutionGroup, Object aElement) {
      return TLcdXMLName.getInstance(GML, geometryName(aElement));
    }

    @Override
    public void visitTypeAttributes(ILcdXMLEditableNameStack aNameStack, ILcdXMLEditableObjectStack aObjectStack, ILcdXMLElementVisitor aVisitor,
                                    ILcdXMLDocumentContext aContext) throws TLcdXMLInterruptedException {
      ILcdXMLElementAdapter base = fRootProvider == null ? null :
                                   fRootProvider.getAdapterForObject(aNameStack, aObjectStack, ABSTRACT_GEOMETRY_TYPE, aObjectStack.peekObject());
      if (base != null && base != this) {
        base.visitAttributes(aNameStack, aObjectStack, aVisitor, aContext);
      }
    }

    @Override
    public void visitTypeContents(ILcdXMLEditableNameStack aNameStack, ILcdXMLEditableObjectStack aObjectStack, ILcdXMLElementVisitor aVisitor,
                                  ILcdXMLDocumentContext aContext) throws TLcdXMLInterruptedException {
      Object shape = aObjectStack.peekObject();
      if (!"Polygon".equals(geometryName(shape))) {
        boolean point = shape instanceof ILcdPoint;
        element(aVisitor, fGML2 ? "coordinates" : point ? "pos" : "posList", positions(points(shape), false, fGML2), aContext);
        return;
      }
      // a complex polygon is its exterior ring and its holes
      ILcdComplexPolygon complex = shape instanceof ILcdComplexPolygon ? (ILcdComplexPolygon) shape : null;
      int count = complex == null ? 1 : complex.getPolygonCount();
      for (int i = 0; i < count; i++) {
        ILcdPointList points = complex == null ? (ILcdPointList) shape : complex.getPolygon(i);
        TLcdXMLName boundary = TLcdXMLName.getInstance(GML, fGML2 ? (i == 0 ? "outerBoundaryIs" : "innerBoundaryIs") : (i == 0 ? "exterior" : "interior"));
        TLcdXMLName ring = TLcdXMLName.getInstance(GML, "LinearRing");
        aVisitor.startElement(boundary, aContext);
        aVisitor.startElement(ring, aContext);
        element(aVisitor, fGML2 ? "coordinates" : "posList", positions(points(points), true, fGML2), aContext);
        aVisitor.endElement(ring, aContext);
        aVisitor.endElement(boundary, aContext);
      }
    }
  }

  /** Writes the positions of a point or bounds as the text of the expected element. */
  private final class PositionsAdapter extends ALcdXMLTypedVisitorBasedElementAdapter {

    PositionsAdapter() {
      super(fRootProvider, null, null, (TLcdXMLName) null);
    }

    @Override
    public TLcdXMLName getName(ILcdXMLNameStack aNameStack, ILcdXMLObjectStack aObjectStack, TLcdXMLName aSubstitutionGroup, Object aElement) {
      return aSubstitutionGroup;
    }

    @Override
    public void visitTypeContents(ILcdXMLEditableNameStack aNameStack, ILcdXMLEditableObjectStack aObjectStack, ILcdXMLElementVisitor aVisitor,
                                  ILcdXMLDocumentContext aContext) throws TLcdXMLInterruptedException {
      boolean coordinates = "coordinates".equals(aNameStack.peekName().getLocalName());
      aVisitor.content(positions(points(aObjectStack.peekObject()), false, coordinates), null);
    }
  }
}
