package com.luciad.internal.ogc.filter.xml;

import com.luciad.datamodel.ILcdDataObject;
import com.luciad.datamodel.TLcdDataModel;
import com.luciad.datamodel.TLcdDataType;
import com.luciad.datamodel.transformation.ALcdObjectTransformation;
import com.luciad.datamodel.transformation.TLcdDataModelMapping;
import com.luciad.datamodel.transformation.TLcdTransformer;
import com.luciad.internal.ogc.filter.model.TLinOGCFilter20DataTypes;
import com.luciad.ogc.filter.model.TLcdOGCFilterDataTypes;
import com.luciad.ogc.filter.model.capabilities.TLcdOGCFilterCapabilities;

import java.util.Map;

/**
 * Maps the version-neutral filter data model onto the version-specific filter data models, for
 * the services (CSW) that embed filters in their own documents.
 */
public final class TLinFilterDataModelTransformationFactory {

  private TLinFilterDataModelTransformationFactory() {
  }

  /**
   * Filter 2.0: the types of the neutral model go to the 2.0 types of the same name; filters,
   * sort clauses and filter capabilities are converted as a whole.
   */
  public static void mapFilterSuperTo20(TLcdDataModelMapping aMapping, TLcdTransformer aTransformer) {
    aMapping.mapDataModel(TLcdOGCFilterDataTypes.getDataModel(), new TLcdDataModel[]{TLinOGCFilter20DataTypes.getDataModel()});
    // The types whose 2.0 structure differs from the neutral one get their own conversion (both ways).
    ALcdObjectTransformation conversion = new ALcdObjectTransformation() {
      @Override
      public Object transform(Object aObject, Map<Object, Object> aContext) {
        return TLinFilter20Converter.to20(aObject);
      }

      @Override
      protected Object invert(Object aObject, Map<Object, Object> aContext) {
        return TLinFilter20Converter.toSuper(aObject);
      }
    };
    for (String type : new String[]{"FilterType", "BinaryLogicOpType", "UnaryLogicOpType", "BinaryComparisonOpType", "PropertyIsNullType",
                                    "PropertyIsLikeType", "PropertyIsBetweenType", "LiteralType", "FunctionType", "ResourceIdType",
                                    "SortByType", "SortPropertyType", "BBOXType", "BinarySpatialOpType", "DistanceBufferType",
                                    "BinaryTemporalOpType"}) {
      TLcdDataType superType = TLcdOGCFilterDataTypes.getDataModel().getDeclaredType(type);
      TLcdDataType type20 = TLinOGCFilter20DataTypes.getDataModel().getDeclaredType(type);
      if (superType != null && type20 != null) {
        aMapping.mapType(superType, type20, conversion);
      }
    }
    aMapping.mapType(TLcdOGCFilterDataTypes.Filter_Capabilities, TLinOGCFilter20DataTypes.Filter_Capabilities, new ALcdObjectTransformation() {
      @Override
      public Object transform(Object aObject, Map<Object, Object> aContext) {
        return TLinFilterCapabilities20Converter.to20((TLcdOGCFilterCapabilities) aObject);
      }

      @Override
      protected Object invert(Object aObject, Map<Object, Object> aContext) {
        return TLinFilterCapabilities20Converter.toSuper((ILcdDataObject) aObject);
      }
    });
  }

  /**
   * Filter 1.1 is bound directly to the neutral filter objects (see
   * TLinOGCFilter11DataTypes.getDataModelWithDirectMapping): they stay as they are.
   */
  public static void mapFilterSuperTo11(TLcdDataModelMapping aMapping, TLcdTransformer aTransformer) {
  }

  /**
   * The transformer from the filter 1.1 objects to the version-neutral model. Filter 1.1 is
   * decoded directly into the neutral filter objects, so it has no type mappings and returns every
   * object as it is.
   */
  public static TLcdTransformer create11ToSuperTransformer() {
    TLcdTransformer transformer = new TLcdTransformer();
    TLcdDataModelMapping mapping = new TLcdDataModelMapping();
    mapFilterSuperTo11(mapping, transformer);
    mapping.configure(transformer);
    return transformer.getInverse();
  }

  /**
   * The transformer from the version-neutral model to the filter 1.1 objects (the inverse of
   * {@link #create11ToSuperTransformer()}).
   */
  public static TLcdTransformer createSuperTo11Transformer() {
    return create11ToSuperTransformer().getInverse();
  }

  /**
   * The transformer from the version-neutral model to the filter 2.0 data objects.
   */
  public static TLcdTransformer createSuperTo20Transformer() {
    TLcdTransformer transformer = new TLcdTransformer();
    TLcdDataModelMapping mapping = new TLcdDataModelMapping();
    mapFilterSuperTo20(mapping, transformer);
    mapping.configure(transformer);
    return transformer;
  }

  /**
   * The transformer from the filter 2.0 data objects to the version-neutral model (the inverse of
   * {@link #createSuperTo20Transformer()}).
   */
  public static TLcdTransformer create20ToSuperTransformer() {
    return createSuperTo20Transformer().getInverse();
  }
}
