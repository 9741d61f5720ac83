/*
 * Checks a model view that wraps a bounds-indexed model of towns and shows only the elements that
 * pass a filter and lie inside optional bounds, sorted and cut to a page. A small data model with
 * a name and a population backs the Town objects, whose point location gives the bounds the
 * indexed model needs. The second test changes the content through the view and expects the view
 * to stay sorted.
 */
package com.luciad.internal.ogc.filter;

import static com.luciad.ogc.filter.model.TLcdOGCFilterFactory.gt;
import static com.luciad.ogc.filter.model.TLcdOGCFilterFactory.literal;
import static com.luciad.ogc.filter.model.TLcdOGCFilterFactory.property;
import static org.junit.Assert.assertEquals;

import com.luciad.datamodel.TLcdCoreDataTypes;
import com.luciad.datamodel.TLcdDataModel;
import com.luciad.datamodel.TLcdDataModelBuilder;
import com.luciad.datamodel.TLcdDataObject;
import com.luciad.datamodel.TLcdDataType;
import com.luciad.datamodel.TLcdDataTypeBuilder;
import com.luciad.model.ILcdDataModelDescriptor;
import com.luciad.model.TLcd2DBoundsIndexedModel;
import com.luciad.model.TLcdModelDescriptor;
import com.luciad.ogc.filter.model.TLcdOGCSortBy;
import com.luciad.reference.TLcdGeodeticReference;
import com.luciad.shape.ILcdBounded;
import com.luciad.shape.ILcdBounds;
import com.luciad.shape.shape2D.TLcdLonLatBounds;
import com.luciad.shape.shape2D.TLcdLonLatPoint;
import com.luciad.util.ILcdFilter;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Enumeration;
import java.util.List;
import java.util.Set;

import org.junit.Test;

/**
 * The filtered, sorted and bounded model view.
 */
public class TLinOGCFilteredModelTest {

  /**
   * Set once in the static block; Town's constructor passes CITY to its superclass, so both fields
   * must be built before any Town is created.
   */
  private static final TLcdDataModel MODEL;
  private static final TLcdDataType CITY;

  static {
    TLcdDataModelBuilder builder = new TLcdDataModelBuilder("http://example.com/towns");
    TLcdDataTypeBuilder city = builder.typeBuilder("TownType").instanceClass(Town.class);
    city.addProperty("name", TLcdCoreDataTypes.STRING_TYPE);
    city.addProperty("population", TLcdCoreDataTypes.INTEGER_TYPE);
    MODEL = builder.createDataModel();
    CITY = MODEL.getDeclaredType("TownType");
  }

  /** A town with a location, so that a bounds-indexed model can hold it. */
  public static class Town extends TLcdDataObject implements ILcdBounded {
    /**
     * Kept apart from the data properties; only getBounds reads it, returning the bounds of a
     * single point.
     */
    private final TLcdLonLatPoint location;

    public Town(String aName, int aPopulation, double aLon, double aLat) {
      super(CITY);
      setValue("name", aName);
      setValue("population", aPopulation);
      location = new TLcdLonLatPoint(aLon, aLat);
    }

    @Override
    public ILcdBounds getBounds() {
      return location.getBounds();
    }
  }

  /**
   * Supplies MODEL as the data model and reports CITY as the only model type and the only element
   * type.
   */
  private static class TownDescriptor extends TLcdModelDescriptor implements ILcdDataModelDescriptor {
    @Override
    public TLcdDataModel getDataModel() {
      return MODEL;
    }

    @Override
    public Set<TLcdDataType> getModelElementTypes() {
      return Collections.singleton(CITY);
    }

    @Override
    public Set<TLcdDataType> getModelTypes() {
      return Collections.singleton(CITY);
    }
  }

  /**
   * Reads the name of each element in enumeration order; each element must be a Town, or the cast
   * fails.
   */
  private static List<String> names(Enumeration aElements) {
    List<String> names = new ArrayList<>();
    while (aElements.hasMoreElements()) {
      names.add((String) ((Town) aElements.nextElement()).getValue("name"));
    }
    return names;
  }

  @Test
  public void viewFiltersSortsBoundsAndPages() {
    TLcd2DBoundsIndexedModel towns = new TLcd2DBoundsIndexedModel(new TLcdGeodeticReference(), new TownDescriptor());
    towns.addElement(new Town("Brussels", 1200000, 4.35, 50.85), TLcd2DBoundsIndexedModel.NO_EVENT);
    towns.addElement(new Town("Leuven", 100000, 4.70, 50.88), TLcd2DBoundsIndexedModel.NO_EVENT);
    towns.addElement(new Town("Antwerp", 530000, 4.40, 51.22), TLcd2DBoundsIndexedModel.NO_EVENT);
    towns.addElement(new Town("Paris", 2100000, 2.35, 48.86), TLcd2DBoundsIndexedModel.NO_EVENT);

    // The filter keeps towns with a population above 200000: Brussels, Antwerp and Paris, but not
    // Leuven with 100000; asFilter receives the model along with the filter.
    ILcdFilter bigTowns = TLinOGCFilterUtil.asFilter(new com.luciad.ogc.filter.model.TLcdOGCFilter(gt(property("population"), literal(200000))), towns);
    TLcdOGCSortBy byPopulation = TLcdOGCSortBy.comparing(property("population"));
    // Width 3.9 and height 2.0 give longitude 2.5 to 6.4 and latitude 49.5 to 51.5, which holds
    // Brussels and Antwerp but not Paris at 2.35, 48.86.
    TLcdLonLatBounds belgium = new TLcdLonLatBounds(2.5, 49.5, 3.9, 2.0);

    // With these bounds the view keeps Antwerp and Brussels, sorted ascending by population, so
    // 530000 comes before 1200000.
    TLinOGCFilteredModel view = new TLinOGCFilteredModel(towns, bigTowns, byPopulation, belgium, 10);
    assertEquals(List.of("Antwerp", "Brussels"), names(view.elements()));
    assertEquals(2, view.size());
    // elementAt follows the sorted order, so index 1 is the larger town.
    assertEquals("Brussels", ((Town) view.elementAt(1)).getValue("name"));

    // Without bounds all big towns are in the view; the start index and maximum page through them.
    TLinOGCFilteredModel page = new TLinOGCFilteredModel(towns, bigTowns, byPopulation, null, 1, 1);
    // Sorted, the big towns are Antwerp, Brussels and Paris; starting at index 1 with at most one
    // element leaves Brussels alone.
    assertEquals(List.of("Brussels"), names(page.elements()));
    // A start index past the last sorted element gives an empty page.
    assertEquals(List.of(), names(new TLinOGCFilteredModel(towns, bigTowns, byPopulation, null, 5, 1).elements()));
  }

  @Test
  public void viewFollowsTheElementsAddedAndRemovedThroughIt() {
    TLcd2DBoundsIndexedModel towns = new TLcd2DBoundsIndexedModel(new TLcdGeodeticReference(), new TownDescriptor());
    towns.addElement(new Town("Brussels", 1200000, 4.35, 50.85), TLcd2DBoundsIndexedModel.NO_EVENT);
    Town leuven = new Town("Leuven", 100000, 4.70, 50.88);
    towns.addElement(leuven, TLcd2DBoundsIndexedModel.NO_EVENT);
    // With no filter and no bounds only the sort applies: Leuven at 100000 comes before Brussels
    // at 1200000.
    TLinOGCFilteredModel view = new TLinOGCFilteredModel(towns, null, TLcdOGCSortBy.comparing(property("population")), null, 10);
    assertEquals(List.of("Leuven", "Brussels"), names(view.elements()));

    // An element added through the view takes its sorted place, here between the two at 530000.
    view.addElement(new Town("Antwerp", 530000, 4.40, 51.22), TLcd2DBoundsIndexedModel.NO_EVENT);
    assertEquals(List.of("Leuven", "Antwerp", "Brussels"), names(view.elements()));
    // Removing through the view drops Leuven from both the size and the enumeration.
    view.removeElement(leuven, TLcd2DBoundsIndexedModel.NO_EVENT);
    assertEquals(2, view.size());
    assertEquals(List.of("Antwerp", "Brussels"), names(view.elements()));
  }
}
