/* Stand-in for the core SDK class TLcdDataModelMapping, written from its callers in this project. */
package com.luciad.datamodel.transformation;

import com.luciad.datamodel.TLcdDataModel;
import com.luciad.datamodel.TLcdDataType;

import java.util.ArrayList;
import java.util.List;

/**
 * Maps the types of source data models onto the types of target data models. Types of a mapped
 * data model go to the target type of the same name; explicit type mappings take precedence.
 */
public class TLcdDataModelMapping {

  private final List<TLcdDataTypeMapping> fTypeMappings = new ArrayList<>();
  private TLcdDataModel fTargetModel;

  public TLcdDataModelMapping() {
  }

  /**
   * Maps every declared type of the source model onto the declared type of the same name in the
   * target model; {@link #mapType(TLcdDataType)} refines such a mapping.
   */
  public TLcdDataModelMapping(TLcdDataModel aSourceModel, TLcdDataModel aTargetModel) {
    fTargetModel = aTargetModel;
    mapDataModel(aSourceModel, new TLcdDataModel[]{aTargetModel});
  }

  /**
   * Maps every declared type of the source model onto the declared type with the same name in the
   * first target model that has one.
   */
  public void mapDataModel(TLcdDataModel aSourceModel, TLcdDataModel[] aTargetModels) {
    for (TLcdDataType sourceType : aSourceModel.getDeclaredTypes()) {
      for (TLcdDataModel targetModel : aTargetModels) {
        TLcdDataType targetType = targetModel.getDeclaredType(sourceType.getName());
        if (targetType != null) {
          fTypeMappings.add(new TLcdDataTypeMapping(sourceType, targetType, null));
          break;
        }
      }
    }
  }

  /**
   * The mapping of the source type onto the type of the same name in the target model, made if
   * there is none yet.
   */
  public TLcdDataTypeMapping mapType(TLcdDataType aSourceType) {
    for (TLcdDataTypeMapping mapping : fTypeMappings) {
      if (mapping.getSourceType() == aSourceType && mapping.getTransformation() == null &&
          mapping.getTargetType().getName().equals(aSourceType.getName())) {
        return mapping;
      }
    }
    TLcdDataType target = fTargetModel == null ? null : fTargetModel.getType(aSourceType.getName());
    if (target == null) {
      throw new IllegalArgumentException("No type " + aSourceType.getName() + " in the target data model");
    }
    return mapType(aSourceType, target);
  }

  /**
   * Maps the source type onto the target type property by property.
   */
  public TLcdDataTypeMapping mapType(TLcdDataType aSourceType, TLcdDataType aTargetType) {
    return mapType(aSourceType, aTargetType, null);
  }

  /**
   * Maps values of the source type onto the target type with the given transformation (and back
   * with its inverse).
   */
  public TLcdDataTypeMapping mapType(TLcdDataType aSourceType, TLcdDataType aTargetType, ILcdObjectTransformation aTransformation) {
    TLcdDataTypeMapping mapping = new TLcdDataTypeMapping(aSourceType, aTargetType, aTransformation);
    fTypeMappings.add(mapping);
    return mapping;
  }

  /**
   * Installs the type mappings in the transformer. Mappings made later override earlier ones for
   * the same source type (and, where a source type is mapped onto several target types, for the
   * same pair of types).
   */
  public void configure(TLcdTransformer aTransformer) {
    for (TLcdDataTypeMapping mapping : fTypeMappings) {
      aTransformer.addTypeMapping(mapping);
    }
  }
}
