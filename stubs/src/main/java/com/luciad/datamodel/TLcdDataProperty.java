/* Stand-in for the core SDK class TLcdDataProperty, written from its callers in this project. */
package com.luciad.datamodel;


/** A property of a data type: a name, a value type, and whether it holds a single value or a collection. */
public class TLcdDataProperty extends AnnotatedElementSupport {

  /** The kind of collection a property holds; {@code null} means a single value. */
  public enum CollectionType {
    LIST, SET, MAP
  }

  private final String fName;
  private final TLcdDataType fDeclaringType;
  TLcdDataType fType;
  CollectionType fCollectionType;
  TLcdDataType fMapKeyType;
  boolean fNullable = true;
  boolean fComposition = true;
  Object fDefaultValue;
  String fDisplayName;
  int fIndex = -1;

  TLcdDataProperty(String aName, TLcdDataType aDeclaringType) {
    fName = aName;
    fDeclaringType = aDeclaringType;
  }

  public String getName() {
    return fName;
  }

  public String getDisplayName() {
    return fDisplayName != null ? fDisplayName : fName;
  }

  public TLcdDataType getType() {
    return fType;
  }

  public TLcdDataType getDeclaringType() {
    return fDeclaringType;
  }

  public TLcdDataModel getDataModel() {
    return fDeclaringType.getDataModel();
  }

  public CollectionType getCollectionType() {
    return fCollectionType;
  }

  public boolean isCollection() {
    return fCollectionType != null;
  }

  public boolean isNullable() {
    return fNullable;
  }

  public Object getDefaultValue() {
    return fDefaultValue;
  }

  public boolean isContained() {
    return fComposition;
  }

  /** The position of this property in {@link TLcdDataType#getProperties()} of its declaring type. */
  public int getIndex() {
    return fIndex;
  }

  @Override
  public String toString() {
    return fDeclaringType.getName() + "." + fName;
  }
}
