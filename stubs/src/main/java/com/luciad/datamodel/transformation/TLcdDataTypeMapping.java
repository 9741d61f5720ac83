/* Stand-in for the core SDK class TLcdDataTypeMapping, written from its callers in this project. */
package com.luciad.datamodel.transformation;

import com.luciad.datamodel.TLcdDataProperty;
import com.luciad.datamodel.TLcdDataType;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * How one source data type is transformed into a target data type: either by a whole-object
 * transformation, or property by property (properties match by name unless mapped otherwise),
 * where single target properties can get their own transformation of the source object, a source
 * property can be mapped onto a target property of another name (with an optional value
 * transformation, inverted by the inverse mapping), or handled by an
 * {@link ILcdDataPropertyTransformation} that fills the target object itself.
 */
public class TLcdDataTypeMapping {

  private final TLcdDataType fSourceType;
  private final TLcdDataType fTargetType;
  private final ILcdObjectTransformation fTransformation;
  private final Map<String, ILcdObjectTransformation> fTargetPropertyTransformations = new LinkedHashMap<>();
  /** Source property name -> (target property name, value transformation or null). */
  private final Map<String, PropertyMapping> fPropertyMappings = new LinkedHashMap<>();
  /** Source property name -> transformation that fills the target object from that property. */
  private final Map<String, ILcdDataPropertyTransformation> fPropertyTransformations = new LinkedHashMap<>();
  /** The mapping this one is the inverse of (null for a mapping made directly). */
  private TLcdDataTypeMapping fForward;
  private TLcdDataTypeMapping fInverse;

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

  /** The value of the source property goes to the target property (transformed by the transformer). */
  public TLcdDataTypeMapping mapProperty(TLcdDataProperty aSourceProperty, TLcdDataProperty aTargetProperty) {
    return mapProperty(aSourceProperty.getName(), aTargetProperty.getName(), null);
  }

  /** The value of the named source property goes to the named target property. */
  public TLcdDataTypeMapping mapProperty(String aSourcePropertyName, String aTargetPropertyName) {
    return mapProperty(aSourcePropertyName, aTargetPropertyName, null);
  }

  /**
   * The value of the named source property, converted by the given transformation, goes to the
   * named target property. The inverse mapping uses the inverse transformation.
   */
  public TLcdDataTypeMapping mapProperty(String aSourcePropertyName, String aTargetPropertyName, ILcdObjectTransformation aValueTransformation) {
    fPropertyMappings.put(aSourcePropertyName, new PropertyMapping(aTargetPropertyName, aValueTransformation));
    return this;
  }

  /** The named source property is handled by the given transformation, which fills the target object. */
  public TLcdDataTypeMapping mapProperty(String aSourcePropertyName, ILcdDataPropertyTransformation aTransformation) {
    fPropertyTransformations.put(aSourcePropertyName, aTransformation);
    return this;
  }

  /**
   * The mapping in the other direction. Property mappings made on this mapping are inverted
   * automatically; property mappings made on the inverse itself take precedence.
   */
  public synchronized TLcdDataTypeMapping getInverse() {
    if (fInverse == null) {
      ILcdObjectTransformation inverseTransformation = fTransformation == null ? null : fTransformation.getInverse();
      fInverse = new TLcdDataTypeMapping(fTargetType, fSourceType, inverseTransformation);
      fInverse.fInverse = this;
      fInverse.fForward = this;
    }
    return fInverse;
  }

  ILcdObjectTransformation getTransformation() {
    return fTransformation;
  }

  Map<String, ILcdObjectTransformation> getTargetPropertyTransformations() {
    return fTargetPropertyTransformations;
  }

  Map<String, ILcdDataPropertyTransformation> getPropertyTransformations() {
    return fPropertyTransformations;
  }

  /** The property mappings in effect: the inverted ones of the forward mapping, then the own ones. */
  Map<String, PropertyMapping> getPropertyMappings() {
    if (fForward == null) {
      return fPropertyMappings;
    }
    Map<String, PropertyMapping> result = new LinkedHashMap<>();
    for (Map.Entry<String, PropertyMapping> entry : fForward.fPropertyMappings.entrySet()) {
      PropertyMapping forward = entry.getValue();
      ILcdObjectTransformation inverse = forward.fValueTransformation == null ? null : forward.fValueTransformation.getInverse();
      // several source properties onto one target property: the first one is inverted
      result.putIfAbsent(forward.fTargetPropertyName, new PropertyMapping(entry.getKey(), inverse));
    }
    result.putAll(fPropertyMappings);
    return result;
  }

  static final class PropertyMapping {
    final String fTargetPropertyName;
    final ILcdObjectTransformation fValueTransformation;

    PropertyMapping(String aTargetPropertyName, ILcdObjectTransformation aValueTransformation) {
      fTargetPropertyName = aTargetPropertyName;
      fValueTransformation = aValueTransformation;
    }
  }
}
