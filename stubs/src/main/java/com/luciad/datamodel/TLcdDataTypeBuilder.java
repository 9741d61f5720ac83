/* Stand-in for the core SDK class TLcdDataTypeBuilder, written from its callers in this project. */
package com.luciad.datamodel;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** Builds one type of a {@link TLcdDataModelBuilder}. */
public class TLcdDataTypeBuilder {

  /** Creates an annotation for the type once the model is built. */
  public interface TypeAnnotationFactory<T extends ILcdAnnotation> {
    T createAnnotation(TLcdDataType aDataType);
  }

  private final TLcdDataModelBuilder fModelBuilder;
  final String fName;
  TLcdDataType fType;
  private Object fSuperType;
  private Class<?> fInstanceClass;
  private Boolean fPrimitive;
  private boolean fAbstract;
  private List<?> fPossibleValues;
  private ILcdDataObjectFactory fDataObjectFactory;
  private final List<TLcdDataPropertyBuilder> fProperties = new ArrayList<>();
  private final List<ILcdAnnotation> fAnnotations = new ArrayList<>();
  private final List<TypeAnnotationFactory<?>> fAnnotationFactories = new ArrayList<>();

  TLcdDataTypeBuilder(TLcdDataModelBuilder aModelBuilder, String aName) {
    fModelBuilder = aModelBuilder;
    fName = aName;
  }

  public String getTypeName() {
    return fName;
  }

  public TLcdDataTypeBuilder superType(String aTypeName) {
    fSuperType = aTypeName;
    return this;
  }

  public TLcdDataTypeBuilder superType(TLcdDataType aType) {
    fSuperType = aType;
    return this;
  }

  public TLcdDataTypeBuilder instanceClass(Class<?> aClass) {
    fInstanceClass = aClass;
    return this;
  }

  public TLcdDataTypeBuilder primitive(boolean aPrimitive) {
    fPrimitive = aPrimitive;
    return this;
  }

  public TLcdDataTypeBuilder abstractType(boolean aAbstract) {
    fAbstract = aAbstract;
    return this;
  }

  public TLcdDataTypeBuilder enumeration(Object... aPossibleValues) {
    fPossibleValues = Arrays.asList(aPossibleValues);
    return this;
  }

  /** Sets the factory that makes the instances of this type. */
  public TLcdDataTypeBuilder dataObjectFactory(ILcdDataObjectFactory aFactory) {
    fDataObjectFactory = aFactory;
    return this;
  }

  public TLcdDataTypeBuilder annotate(ILcdAnnotation aAnnotation) {
    fAnnotations.add(aAnnotation);
    return this;
  }

  public TLcdDataTypeBuilder annotateFromFactory(TypeAnnotationFactory<?> aFactory) {
    fAnnotationFactories.add(aFactory);
    return this;
  }

  public TLcdDataPropertyBuilder addProperty(String aName, String aTypeName) {
    return add(new TLcdDataPropertyBuilder(this, aName, aTypeName));
  }

  public TLcdDataPropertyBuilder addProperty(String aName, TLcdDataType aType) {
    return add(new TLcdDataPropertyBuilder(this, aName, aType));
  }

  /**
   * Adds a property whose type is built by another type builder of the same data model builder.
   */
  public TLcdDataPropertyBuilder addProperty(String aName, TLcdDataTypeBuilder aType) {
    return addProperty(aName, aType.getTypeName());
  }

  private TLcdDataPropertyBuilder add(TLcdDataPropertyBuilder aBuilder) {
    for (TLcdDataPropertyBuilder existing : fProperties) {
      if (existing.fName.equals(aBuilder.fName)) {
        throw new IllegalArgumentException("Type " + fName + " already has a property " + aBuilder.fName);
      }
    }
    fProperties.add(aBuilder);
    return aBuilder;
  }

  void resolveSuperType(TLcdDataModel aModel) {
    TLcdDataType type = fType;
    if (fSuperType instanceof String) {
      type.fSuperType = fModelBuilder.resolve(aModel, (String) fSuperType);
    } else {
      type.fSuperType = (TLcdDataType) fSuperType;
    }
    type.fAbstract = fAbstract;
    type.fPossibleValues = fPossibleValues;
    type.fDataObjectFactory = fDataObjectFactory;
    boolean superPrimitive = type.fSuperType != null && type.fSuperType.fPrimitive;
    type.fPrimitive = fPrimitive != null ? fPrimitive : superPrimitive;
    Class<?> instanceClass = fInstanceClass;
    if (instanceClass == null) {
      instanceClass = type.fSuperType != null ? null : (type.fPrimitive ? Object.class : TLcdDataObject.class);
    }
    type.fInstanceClass = instanceClass;
    for (ILcdAnnotation annotation : fAnnotations) {
      type.addAnnotation(annotation);
    }
  }

  void buildDeclaredProperties(TLcdDataModel aModel) {
    if (fType.fInstanceClass == null) {
      TLcdDataType superType = fType.fSuperType;
      while (superType != null && superType.fInstanceClass == null) {
        superType = superType.fSuperType;
      }
      fType.fInstanceClass = superType != null ? superType.fInstanceClass : TLcdDataObject.class;
    }
    for (TLcdDataPropertyBuilder propertyBuilder : fProperties) {
      fType.fDeclaredProperties.add(propertyBuilder.build(aModel, fType));
    }
  }

  TLcdDataType resolve(TLcdDataModel aModel, String aTypeName) {
    return fModelBuilder.resolve(aModel, aTypeName);
  }

  void applyAnnotationFactories() {
    for (TypeAnnotationFactory<?> factory : fAnnotationFactories) {
      fType.addAnnotation(factory.createAnnotation(fType));
    }
    for (TLcdDataPropertyBuilder propertyBuilder : fProperties) {
      propertyBuilder.applyAnnotationFactories();
    }
  }
}
