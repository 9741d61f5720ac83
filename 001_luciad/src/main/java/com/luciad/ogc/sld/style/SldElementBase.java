/*
 * Serves as the base for symbolizer elements, with accessors for unit, version, name and
 * description bound by positions 0 to 3 in SldDataTypes.symbolizerType. Unit falls back to the
 * pixel unit URI when unset, while the other getters return whatever is stored. toString lists
 * every non-null property of the instance's own data type.
 */
package com.luciad.ogc.sld.style;

import com.luciad.datamodel.TLcdDataObject;
import com.luciad.datamodel.TLcdDataProperty;
import com.luciad.datamodel.TLcdDataType;
import com.luciad.format.xml.bind.schema.TLcdXMLBuiltInDatatypeConverter;

import java.net.URI;

public abstract class SldElementBase extends TLcdDataObject {

  /**
   * Positions must follow the declared order of symbolizerType; reordering that type rebinds these
   * fields.
   */
  static final TLcdDataProperty unitProperty = SldDataTypes.symbolizerType.getDeclaredProperties().get(0);
  /**
   * getUnit returns this for an unset unit, so callers of getUnit never see null.
   */
  private static final URI defaultUnit = URI.create("http://www.opengeospatial.org/se/units/pixel");
  static final TLcdDataProperty versionProperty = SldDataTypes.symbolizerType.getDeclaredProperties().get(1);
  static final TLcdDataProperty nameProperty = SldDataTypes.symbolizerType.getDeclaredProperties().get(2);
  static final TLcdDataProperty descriptionProperty = SldDataTypes.symbolizerType.getDeclaredProperties().get(3);

  public SldElementBase() {
    this(SldDataTypes.symbolizerType);
  }

  public SldElementBase(TLcdDataType aDataType) {
    super(aDataType);
  }

  public URI getUnit() {
    URI value = (URI) getValue(unitProperty);
    if (value == null) {
      return defaultUnit;
    } else {
      return value;
    }
  }

  public void setUnit(URI aUnit) {
    setValue(unitProperty, aUnit);
  }

  public String getVersion() {
    return (String) getValue(versionProperty);
  }

  public void setVersion(String aVersion) {
    setValue(versionProperty, aVersion);
  }

  public String getName() {
    return (String) getValue(nameProperty);
  }

  public void setName(String aName) {
    setValue(nameProperty, aName);
  }

  public TitledDescription getDescription() {
    return (TitledDescription) getValue(descriptionProperty);
  }

  public void setDescription(TitledDescription aDescription) {
    setValue(descriptionProperty, aDescription);
  }

  @Override
  public String toString() {
    // The output is the type name followed directly by lines of the form "name: value", with no
    // separator after the type name. For example, a type T whose name property is "a" gives
    // "Tname: a\n". Null values are skipped, and a null data type falls back to the inherited
    // toString.
    StringBuilder stringBuffer = new StringBuilder();
    TLcdDataType descriptor = getDataType();
    if (descriptor != null) {
      stringBuffer.append(descriptor.getName());
      for (TLcdDataProperty field : descriptor.getProperties()) {
        Object value = getValue(field);
        if (value != null) {
          stringBuffer.append(field.getName()).append(": ").append(value).append('\n');
        }
      }
    } else {
      return super.toString();
    }
    return stringBuffer.toString();
  }

}
