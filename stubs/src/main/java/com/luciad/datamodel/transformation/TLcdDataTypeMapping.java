/* Stand-in for the core SDK class TLcdDataTypeMapping, written from its callers in this project. */
package com.luciad.datamodel.transformation;

import com.luciad.datamodel.TLcdDataType;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * How one source data type is transformed into a target data type: either by a whole-object
 * transformation, or property by property (properties match by name), where single target
 * properties can get their own transformation of the source object.
 */
public class TLcdDataTypeMapping {

  private final TLcdDataType fSourceType;
  private final TLcdDataType fTargetType;
  private final ILcdObjectTransformation fTransformation;
  private final Map<String, ILcdObjectTransformation> fTargetPropertyTransformations = new LinkedHashMap<>();

  TLcdDataTypeMapping(TLcdDataType aSourceType, TLcdDataType aTargetType, ILcdObjectTransformation aTransformation) {
    fSourceType = aSourceType;
    fTargetType = aTargetType;
    fTransformation = aTransformation;
  }

  public TLcdDataType getSourceType() {
    return fSourceType;
  }

  public TLcdDataType getTargetType() {
    return fTargetType;
  }

  /**
   * The value of the named target property is computed from the whole source object by the given
   * transformation. This only works in the forward direction.
   */
  public TLcdDataTypeMapping mapTargetProperty(String aTargetPropertyName, ILcdObjectTransformation aTransformation) {
    fTargetPropertyTransformations.put(aTargetPropertyName, aTransformation);
    return this;
  }

  ILcdObjectTransformation getTransformation() {
    return fTransformation;
  }

  Map<String, ILcdObjectTransformation> getTargetPropertyTransformations() {
    return fTargetPropertyTransformations;
  }
}
