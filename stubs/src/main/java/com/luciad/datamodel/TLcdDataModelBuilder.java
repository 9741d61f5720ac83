/* Stand-in for the core SDK class TLcdDataModelBuilder, written from its callers in this project. */
package com.luciad.datamodel;

import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Builds a {@link TLcdDataModel}. Types may refer to each other by name before they are declared;
 * names are resolved in {@link #createDataModel()}, first in this model, then in its dependencies.
 */
public class TLcdDataModelBuilder {

  /** Creates an annotation for the data model once it is built. */
  public interface DataModelAnnotationFactory<T extends ILcdAnnotation> {
    T createAnnotation(TLcdDataModel aDataModel);
  }

  private final String fName;
  private final Map<String, TLcdDataTypeBuilder> fTypeBuilders = new LinkedHashMap<>();
  private final List<TLcdDataModel> fDependencies = new ArrayList<>();
  private final List<ILcdAnnotation> fAnnotations = new ArrayList<>();
  private final List<DataModelAnnotationFactory<?>> fAnnotationFactories = new ArrayList<>();
  private TLcdResourceBundleDataModelDisplayNameProvider fDisplayNameProvider;
  private TLcdDataModel fBuilt;

  public TLcdDataModelBuilder(String aName) {
    fName = aName;
  }

  /** Returns the builder of the type with the given name, creating it the first time. */
  public TLcdDataTypeBuilder typeBuilder(String aTypeName) {
    checkNotBuilt();
    return fTypeBuilders.computeIfAbsent(aTypeName, name -> new TLcdDataTypeBuilder(this, name));
  }

  public TLcdDataModelBuilder addDependency(TLcdDataModel aDataModel) {
    checkNotBuilt();
    if (!fDependencies.contains(aDataModel)) {
      fDependencies.add(aDataModel);
    }
    return this;
  }

  public TLcdDataModelBuilder annotate(ILcdAnnotation aAnnotation) {
    fAnnotations.add(aAnnotation);
    return this;
  }

  public TLcdDataModelBuilder annotateFromFactory(DataModelAnnotationFactory<?> aFactory) {
    fAnnotationFactories.add(aFactory);
    return this;
  }

  public TLcdDataModelBuilder displayNameProvider(TLcdResourceBundleDataModelDisplayNameProvider aProvider) {
    fDisplayNameProvider = aProvider;
    return this;
  }

  private void checkNotBuilt() {
    if (fBuilt != null) {
      throw new IllegalStateException("Data model " + fName + " was already built");
    }
  }

  TLcdDataType resolve(TLcdDataModel aModel, String aTypeName) {
    TLcdDataType type = aModel.getType(aTypeName);
    if (type == null) {
      throw new IllegalArgumentException("Data model " + fName + " has no type named " + aTypeName);
    }
    return type;
  }

  /** Builds the model; a builder builds one model only. */
  public TLcdDataModel createDataModel() {
    checkNotBuilt();
    TLcdDataModel model = new TLcdDataModel(fName);
    model.fDependencies.addAll(fDependencies);
    for (TLcdDataTypeBuilder typeBuilder : fTypeBuilders.values()) {
      TLcdDataType type = new TLcdDataType(typeBuilder.fName);
      type.fDataModel = model;
      typeBuilder.fType = type;
      model.fDeclaredTypes.put(typeBuilder.fName, type);
    }
    for (TLcdDataTypeBuilder typeBuilder : fTypeBuilders.values()) {
      typeBuilder.resolveSuperType(model);
    }
    for (TLcdDataTypeBuilder typeBuilder : fTypeBuilders.values()) {
      typeBuilder.buildDeclaredProperties(model);
    }
    List<TLcdDataType> done = new ArrayList<>();
    for (TLcdDataTypeBuilder typeBuilder : fTypeBuilders.values()) {
      collectProperties(typeBuilder.fType, done, model);
    }
    for (TLcdDataType type : model.fDeclaredTypes.values()) {
      addDependency(model, type.fSuperType);
      for (TLcdDataProperty property : type.fDeclaredProperties) {
        addDependency(model, property.fType);
      }
    }
    for (ILcdAnnotation annotation : fAnnotations) {
      model.addAnnotation(annotation);
    }
    fBuilt = model;
    for (DataModelAnnotationFactory<?> factory : fAnnotationFactories) {
      model.addAnnotation(factory.createAnnotation(model));
    }
    for (TLcdDataTypeBuilder typeBuilder : fTypeBuilders.values()) {
      typeBuilder.applyAnnotationFactories();
    }
    if (fDisplayNameProvider != null) {
      fDisplayNameProvider.apply(model);
    }
    return model;
  }

  private static void addDependency(TLcdDataModel aModel, TLcdDataType aType) {
    if (aType != null && aType.fDataModel != null && aType.fDataModel != aModel && !aModel.fDependencies.contains(aType.fDataModel)) {
      aModel.fDependencies.add(aType.fDataModel);
    }
  }

  /** Fills the full property list of a type: its super type's properties first. */
  private static void collectProperties(TLcdDataType aType, List<TLcdDataType> aDone, TLcdDataModel aModel) {
    // Types of other (already built) models have their full property list: only this model's are filled.
    if (aType.fDataModel != aModel || aDone.contains(aType)) {
      return;
    }
    aDone.add(aType);
    TLcdDataType superType = aType.fSuperType;
    if (superType != null) {
      collectProperties(superType, aDone, aModel);
      aType.fProperties.addAll(superType.fProperties);
    }
    for (TLcdDataProperty property : aType.fDeclaredProperties) {
      property.fIndex = aType.fProperties.size();
      aType.fProperties.add(property);
    }
  }

  /** A model without types of its own that groups the given models. */
  public static TLcdDataModel createAnonymousDataModel(Collection<TLcdDataModel> aDataModels) {
    TLcdDataModelBuilder builder = new TLcdDataModelBuilder("anonymous" + System.identityHashCode(aDataModels));
    for (TLcdDataModel model : aDataModels) {
      builder.addDependency(model);
    }
    return builder.createDataModel();
  }
}
