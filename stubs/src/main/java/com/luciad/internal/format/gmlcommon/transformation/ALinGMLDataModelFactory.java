/* Stand-in for the core SDK class ALinGMLDataModelFactory, written from its callers in this project. */
package com.luciad.internal.format.gmlcommon.transformation;

import com.luciad.datamodel.TLcdDataModel;
import com.luciad.datamodel.TLcdDataModelBuilder;
import com.luciad.datamodel.TLcdDataType;
import com.luciad.shape.ILcdBounds;
import com.luciad.shape.ILcdShape;

/**
 * The data types of the native values that GML transformers know: bounds and shapes.
 */
public abstract class ALinGMLDataModelFactory {

  private static final TLcdDataModel MODEL;

  /** The type of ILcdBounds values; transformed into a GML bounding shape (boundedBy). */
  public static final TLcdDataType BOUNDS_TYPE;
  /** The type of ILcdShape values; transformed into GML geometry. */
  public static final TLcdDataType SHAPE_TYPE;

  static {
    TLcdDataModelBuilder builder = new TLcdDataModelBuilder("http://www.luciad.com/gmlcommon/native");
    builder.typeBuilder("Bounds").instanceClass(ILcdBounds.class).primitive(true);
    builder.typeBuilder("Shape").instanceClass(ILcdShape.class).primitive(true);
    MODEL = builder.createDataModel();
    BOUNDS_TYPE = MODEL.getDeclaredType("Bounds");
    SHAPE_TYPE = MODEL.getDeclaredType("Shape");
  }

  protected ALinGMLDataModelFactory() {
  }
}
