/* Stand-in for the core SDK class TLcdDataPropertyBuilder, written from its callers in this project. */
package com.luciad.datamodel;

import java.util.ArrayList;
import java.util.List;

/** Builds one property of a {@link TLcdDataTypeBuilder}. */
public class TLcdDataPropertyBuilder {

  /** Creates an annotation for the property once the model is built. */
  public interface PropertyAnnotationFactory<T extends ILcdAnnotation> {
    T createAnnotation(TLcdDataProperty aProperty);
  }

  private final TLcdDataTypeBuilder fTypeBuilder;
  final String fName;
  private final Object fType;
  private TLcdDataProperty.CollectionType fCollectionType;
  private Object fMapKeyType;
  private boolean fNullable = true;
  private boolean fComposition = true;
  private Object fDefaultValue;
  private final List<ILcdAnnotation> fAnnotations = new ArrayList<>();
  private final List<PropertyAnnotationFactory<?>> fAnnotationFactories = new ArrayList<>();
  private TLcdDataProperty fProperty;

  TLcdDataPropertyBuilder(TLcdDataTypeBuilder aTypeBuilder, String aName, Object aType) {
    fTypeBuilder = aTypeBuilder;
    fName = aName;
    fType = aType;
  }

  public TLcdDataPropertyBuilder nullable(boolean aNullable) {
    fNullable = aNullable;
    return this;
  }

  public TLcdDataPropertyBuilder collectionType(TLcdDataProperty.CollectionType aCollectionType) {
    fCollectionType = aCollectionType;
    return this;
  }

  /** Makes this a map property with keys of the given type. */
  public TLcdDataPropertyBuilder map(TLcdDataType aKeyType) {
    fCollectionType = TLcdDataProperty.CollectionType.MAP;
    fMapKeyType = aKeyType;
    return this;
  }

  public TLcdDataPropertyBuilder defaultValue(Object aDefaultValue) {
    fDefaultValue = aDefaultValue;
    return this;
  }

  /** Whether the value belongs to (is contained in) the object that holds it. */
  public TLcdDataPropertyBuilder contained(boolean aContained) {
    fComposition = aContained;
    return this;
  }

  public TLcdDataPropertyBuilder annotate(ILcdAnnotation aAnnotation) {
    fAnnotations.add(aAnnotation);
    return this;
  }

  public TLcdDataPropertyBuilder annotateFromFactory(PropertyAnnotationFactory<?> aFactory) {
    fAnnotationFactories.add(aFactory);
    return this;
  }

  TLcdDataProperty build(TLcdDataModel aModel, TLcdDataType aDeclaringType) {
    TLcdDataProperty property = new TLcdDataProperty(fName, aDeclaringType);
    property.fType = fType instanceof String ? fTypeBuilder.resolve(aModel, (String) fType) : (TLcdDataType) fType;
    if (property.fType == null) {
      throw new IllegalArgumentException("Property " + fName + " of " + aDeclaringType.getName() + " has no type");
    }
    property.fMapKeyType = fMapKeyType instanceof String ? fTypeBuilder.resolve(aModel, (String) fMapKeyType) : (TLcdDataType) fMapKeyType;
    property.fCollectionType = fCollectionType;
    property.fNullable = fNullable;
    property.fComposition = fComposition;
    property.fDefaultValue = fDefaultValue;
    for (ILcdAnnotation annotation : fAnnotations) {
      property.addAnnotation(annotation);
    }
    fProperty = property;
    return property;
  }

  void applyAnnotationFactories() {
    for (PropertyAnnotationFactory<?> factory : fAnnotationFactories) {
      fProperty.addAnnotation(factory.createAnnotation(fProperty));
    }
  }
}
