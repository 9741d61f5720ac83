/*
 * Builds the sample data model once, in a static initializer. It declares a primitive Point type
 * and a City type with id, name, population and location properties. City is annotated so that id
 * is its primary key and location its geometry. The built model and its City type are then exposed
 * as constants shared by the decoder, descriptor and features.
 */
package com.luciad.ogc.wfs.sample;

import com.luciad.datamodel.TLcdCoreDataTypes;
import com.luciad.datamodel.TLcdDataModel;
import com.luciad.datamodel.TLcdDataModelBuilder;
import com.luciad.datamodel.TLcdDataType;
import com.luciad.datamodel.TLcdDataTypeBuilder;
import com.luciad.format.database.TLcdPrimaryKeyAnnotation;
import com.luciad.shape.ILcdPoint;
import com.luciad.util.TLcdHasGeometryAnnotation;

/**
 * The data model of the sample feature data: cities with an id (the primary key, used as feature
 * id), a name, a population and a location (a longitude/latitude point).
 */
public final class SampleDataTypes {

  public static final String NAMESPACE_URI = "http://www.example.com/wfs/sample";

  private static final TLcdDataModel DATA_MODEL;

  public static final TLcdDataType City;

  static {
    TLcdDataModelBuilder builder = new TLcdDataModelBuilder(NAMESPACE_URI);
    // Point is primitive and backed by ILcdPoint, so location values are point shapes rather than
    // nested data objects.
    builder.typeBuilder("Point").instanceClass(ILcdPoint.class).primitive(true);
    TLcdDataTypeBuilder city = builder.typeBuilder("City").instanceClass(SampleFeature.class);
    city.addProperty("id", TLcdCoreDataTypes.STRING_TYPE);
    city.addProperty("name", TLcdCoreDataTypes.STRING_TYPE);
    city.addProperty("population", TLcdCoreDataTypes.INTEGER_TYPE);
    city.addProperty("location", "Point");
    // Factories are used so that each annotation is made from the built City type and refers to
    // that type's own id and location properties.
    city.annotateFromFactory(aType -> new TLcdPrimaryKeyAnnotation(aType.getProperty("id")));
    city.annotateFromFactory(aType -> new TLcdHasGeometryAnnotation(aType.getProperty("location")));
    DATA_MODEL = builder.createDataModel();
    // City is read back from the created model, because the builder only handed out a type
    // builder.
    City = DATA_MODEL.getDeclaredType("City");
  }

  private SampleDataTypes() {
  }

  public static TLcdDataModel getDataModel() {
    return DATA_MODEL;
  }
}
