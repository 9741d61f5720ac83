/*
 * Builds a small data model with one city type in a static initializer and creates data objects of
 * that type. `city` fills one object; `cities` returns a new list of four of them. The other
 * filter tests compare their results against name lists, and those lists follow the fixed order of
 * `cities`. Lyon's null country and null founding date give the tests an object with missing
 * values.
 */
package com.luciad.ogc.filter.evaluator;

import com.luciad.datamodel.ILcdDataObject;
import com.luciad.datamodel.TLcdCoreDataTypes;
import com.luciad.datamodel.TLcdDataModelBuilder;
import com.luciad.datamodel.TLcdDataObject;
import com.luciad.datamodel.TLcdDataType;
import com.luciad.datamodel.TLcdDataTypeBuilder;
import com.luciad.shape.ILcdShape;
import com.luciad.shape.shape2D.TLcdLonLatPoint;

import java.util.ArrayList;
import java.util.List;

/**
 * A small data set of cities (name, population, country, founding date, lon/lat location) as data
 * objects, shared by the filter tests.
 */
public final class CityData {

  /**
   * Set once by the static block below; every object made by `city` uses this type, so property
   * names used in filters must match the properties declared there.
   */
  public static final TLcdDataType CITY_TYPE;

  static {
    TLcdDataModelBuilder builder = new TLcdDataModelBuilder("http://example.com/cities");
    // Declares a primitive type whose instances are `ILcdShape`, so the "location" property can
    // hold the `TLcdLonLatPoint` set in `city`.
    builder.typeBuilder("ShapeType").primitive(true).instanceClass(ILcdShape.class);
    TLcdDataTypeBuilder city = builder.typeBuilder("CityType");
    city.addProperty("name", TLcdCoreDataTypes.STRING_TYPE);
    city.addProperty("population", TLcdCoreDataTypes.INTEGER_TYPE);
    city.addProperty("country", TLcdCoreDataTypes.STRING_TYPE);
    // Declared as a plain object type, so the founding dates are stored as strings such as
    // "1229-01-01"; temporal filters have to interpret those strings as times.
    city.addProperty("founded", TLcdCoreDataTypes.OBJECT_TYPE);
    city.addProperty("location", "ShapeType");
    // The data model must be created after all properties are added; the city type is then looked
    // up by name from that finished model.
    CITY_TYPE = builder.createDataModel().getDeclaredType("CityType");
  }

  private CityData() {
  }

  /**
   * Coordinates are longitude first, then latitude, matching the `TLcdLonLatPoint` constructor;
   * null country or founding date is stored as is.
   */
  public static ILcdDataObject city(String aName, int aPopulation, String aCountry, String aFounded, double aLon, double aLat) {
    TLcdDataObject city = new TLcdDataObject(CITY_TYPE);
    city.setValue("name", aName);
    city.setValue("population", aPopulation);
    city.setValue("country", aCountry);
    city.setValue("founded", aFounded);
    city.setValue("location", new TLcdLonLatPoint(aLon, aLat));
    return city;
  }

  /** Brussels, Leuven, Paris, Lyon (Lyon has no country and no founding date). */
  public static List<ILcdDataObject> cities() {
    // A new list and new objects on each call, so a caller may reorder or change them without
    // affecting other tests.
    List<ILcdDataObject> cities = new ArrayList<>();
    cities.add(city("Brussels", 1200000, "BE", "1229-01-01", 4.35, 50.85));
    cities.add(city("Leuven", 100000, "BE", "0884-01-01", 4.70, 50.88));
    cities.add(city("Paris", 2100000, "FR", "0508-01-01", 2.35, 48.86));
    // The only city without country and founding date: null checks select it, and comparisons on
    // those properties reject it.
    cities.add(city("Lyon", 500000, null, null, 4.83, 45.76));
    return cities;
  }
}
