package com.luciad.internal.ogc.wfs.common.model;

import com.luciad.datamodel.TLcdDataObject;
import com.luciad.datamodel.TLcdDataProperty;
import com.luciad.datamodel.TLcdDataType;
import com.luciad.format.xml.xpath.TLcdXMLXPathString;

import java.util.List;

/**
 * One property of an Update action: the path of the property (value reference), its new value,
 * and, once resolved against a feature type, the data properties along that path and the list
 * indices (predicates) on it.
 */
public class TLinWFSProperty extends TLcdDataObject {

  /**
   * The path of an updated property and what to do with the value (replace by default).
   */
  public static class ValueReference {

    private TLcdXMLXPathString fValueObject;
    private ELinWFSUpdateAction fAction;

    public TLcdXMLXPathString getValueObject() {
      return fValueObject;
    }

    public void setValueObject(TLcdXMLXPathString aValueObject) {
      fValueObject = aValueObject;
    }

    public ELinWFSUpdateAction getAction() {
      return fAction;
    }

    public void setAction(ELinWFSUpdateAction aAction) {
      fAction = aAction;
    }

    @Override
    public String toString() {
      return fAction + " " + fValueObject;
    }
  }

  public TLinWFSProperty() {
    this(TLinWFS20DataTypes.PropertyType);
  }

  public TLinWFSProperty(TLcdDataType aType) {
    super(aType);
  }

  public ValueReference getValueReference() {
    return (ValueReference) getValue("valueReference");
  }

  public void setValueReference(ValueReference aValueReference) {
    setValue("valueReference", aValueReference);
  }

  public Object getValue() {
    return getValue("value");
  }

  public void setValue(Object aValue) {
    setValue("value", aValue);
  }

  /**
   * @return the data properties along the path of this property, from the feature type down
   */
  @SuppressWarnings("unchecked")
  public List<TLcdDataProperty> getProperties() {
    return (List<TLcdDataProperty>) getValue("properties");
  }

  public void setProperties(List<TLcdDataProperty> aProperties) {
    setValue("properties", aProperties);
  }

  /**
   * @return the list indices on the path of this property
   */
  @SuppressWarnings("unchecked")
  public List<Integer> getPredicates() {
    return (List<Integer>) getValue("predicates");
  }

  public void setPredicates(List<Integer> aPredicates) {
    setValue("predicates", aPredicates);
  }
}
