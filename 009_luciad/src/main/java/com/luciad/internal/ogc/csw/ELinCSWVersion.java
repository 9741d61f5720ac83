/*
 * Ties each supported CSW version to its OGC version and to the data model that describes its XML
 * schema. Lookups run both ways: from a data model or a version string back to the constant. The
 * schema location and namespace are read from the XML schema type mapping annotation on that data
 * model.
 */
package com.luciad.internal.ogc.csw;

import com.luciad.datamodel.TLcdDataModel;
import com.luciad.format.xml.bind.schema.dataobject.TLcdXMLSchemaTypeMappingAnnotation;
import com.luciad.internal.ogc.common.TLinOGCVersion;
import com.luciad.internal.ogc.csw.model.TLinCSW20DataTypes;
import com.luciad.internal.ogc.csw.model.TLinCSW30DataTypes;

/**
 * Enumeration of supported CSW versions.
 */
public enum ELinCSWVersion {
  CSW2_0_2(TLinOGCVersion.V2_0_2, TLinCSW20DataTypes.getDataModel()),
  CSW3_0_0(TLinOGCVersion.V3_0_0, TLinCSW30DataTypes.getDataModel());

  private TLinOGCVersion version;
  private TLcdDataModel dataModel;

  ELinCSWVersion(TLinOGCVersion aValue, TLcdDataModel aDataModel) {
    version = aValue;
    dataModel = aDataModel;
  }

  public String value() {
    return version.toString();
  }

  public TLinOGCVersion getVersion() {
    return version;
  }

  public String getSchemaLocation() {
    return dataModel.getAnnotation(TLcdXMLSchemaTypeMappingAnnotation.class).getSchemaLocation();
  }

  public String getNamespace() {
    return dataModel.getAnnotation(TLcdXMLSchemaTypeMappingAnnotation.class).getNamespaceURI();
  }

  /**
   * Matches the data model with equals. A null model yields null, while an unrecognized model
   * throws instead of returning null.
   */
  public static ELinCSWVersion getVersion(TLcdDataModel aDataModel) {
    if (aDataModel == null) {
      return null;
    }
    for (ELinCSWVersion c : values()) {
      if (c.dataModel.equals(aDataModel)) {
        return c;
      }
    }
    throw new IllegalArgumentException(aDataModel + " is not a known CSW data model.");
  }

  /**
   * Compares against value(), the string form of the OGC version. Null yields null, and any other
   * unmatched string throws.
   */
  public static ELinCSWVersion fromValue(String aValue) {
    if (aValue == null) {
      return null;
    }
    for (ELinCSWVersion c : values()) {
      if (c.value().equals(aValue)) {
        return c;
      }
    }
    throw new IllegalArgumentException("'" + aValue + "' is not a known CSW version.");
  }
}
