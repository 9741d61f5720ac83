/* Stand-in for the core SDK class TLcdTransformer, written from its callers in this project. */
package com.luciad.datamodel.transformation;

import com.luciad.datamodel.ILcdDataObject;
import com.luciad.datamodel.TLcdDataProperty;
import com.luciad.datamodel.TLcdDataType;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.IdentityHashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;

/**
 * Transforms data objects of source data models into data objects of target data models, following
 * the type mappings installed by {@link TLcdDataModelMapping#configure}. A data object whose type
 * (or a super type) is mapped becomes a new object of the target type, with its property values
 * transformed recursively into the target properties of the same name; a type mapped with an object
 * transformation is converted by that transformation. Values of unmapped types are kept as they are.
 * The inverse transformer runs the mappings the other way.
 */
public class TLcdTransformer {

  /** Per source type its mappings, in the order they were added (the last one is the default). */
  private final Map<TLcdDataType, List<TLcdDataTypeMapping>> fMappings = new LinkedHashMap<>();
  private TLcdTransformer fInverse;

  public TLcdTransformer() {
  }

  /**
   * Adds a type mapping. It replaces an earlier mapping of the same source type onto the same
   * target type; mappings of one source type onto other target types are kept, the one added last
   * being used where no target type is asked for.
   */
  void addTypeMapping(TLcdDataTypeMapping aMapping) {
    if (aMapping.getSourceType() == null || aMapping.getTargetType() == null) {
      // a mapping from or onto a type that does not exist cannot transform anything
      return;
    }
    List<TLcdDataTypeMapping> mappings = fMappings.computeIfAbsent(aMapping.getSourceType(), k -> new ArrayList<>());
    mappings.removeIf(m -> m.getTargetType() == aMapping.getTargetType());
    mappings.add(aMapping);
    fInverse = null;
  }

  /**
   * The transformer in the other direction: target types back to source types.
   */
  public TLcdTransformer getInverse() {
    if (fInverse == null) {
      TLcdTransformer inverse = new TLcdTransformer();
      for (List<TLcdDataTypeMapping> mappings : fMappings.values()) {
        for (TLcdDataTypeMapping mapping : mappings) {
          TLcdDataTypeMapping inverseMapping = mapping.getInverse();
          // the first mapping onto a target type is the default way back, so a model mapped onto
          // itself stays an identity
          List<TLcdDataTypeMapping> list = inverse.fMappings.computeIfAbsent(inverseMapping.getSourceType(), k -> new ArrayList<>());
          if (list.stream().noneMatch(m -> m.getTargetType() == inverseMapping.getTargetType())) {
            list.add(0, inverseMapping);
          }
        }
      }
      inverse.fInverse = this;
      fInverse = inverse;
    }
    return fInverse;
  }

  /**
   * The type level view of this transformer: onto which types a source type is mapped, and the
   * object transformation between a source and a target type. (Added for the GML transformers.)
   */
  public Provider getProvider() {
    return new Provider(this);
  }

  /**
   * Answers which target types a source type maps onto, and gives the object transformation
   * between two mapped types.
   */
  public static final class Provider {

    private final TLcdTransformer fTransformer;

    Provider(TLcdTransformer aTransformer) {
      fTransformer = aTransformer;
    }

    /**
     * @return the target type of the mapping of the source type (or of its closest mapped super
     *         type); empty when the type is not mapped
     */
    public Collection<TLcdDataType> getTargetTypes(TLcdDataType aSourceType) {
      TLcdDataTypeMapping mapping = fTransformer.findMapping(aSourceType, null);
      List<TLcdDataType> result = new ArrayList<>();
      if (mapping != null) {
        result.add(targetTypeFor(mapping, aSourceType));
      }
      return result;
    }

    /**
     * @return the transformation of objects of the source type into objects of the target type:
     *         the mapping's own transformation when it has one, else the property by property
     *         transformation of that mapping (or of this transformer when the types are not mapped)
     */
    public ALcdObjectTransformation getObjectTransformation(TLcdDataType aSourceType, TLcdDataType aTargetType) {
      final TLcdTransformer transformer = fTransformer;
      final TLcdDataTypeMapping mapping = transformer.findMapping(aSourceType, aTargetType);
      if (mapping != null && mapping.getTransformation() instanceof ALcdObjectTransformation) {
        return (ALcdObjectTransformation) mapping.getTransformation();
      }
      return new ALcdObjectTransformation() {
        @Override
        public Object transform(Object aObject, Map<Object, Object> aContext) {
          if (mapping != null && mapping.getTransformation() != null) {
            return mapping.getTransformation().transform(aObject, aContext);
          }
          if (mapping != null && aObject instanceof ILcdDataObject) {
            return transformer.transformObject((ILcdDataObject) aObject, mapping, aContext, new IdentityHashMap<>());
          }
          return transformer.transform(aObject, aContext);
        }

        @Override
        protected Object invert(Object aObject, Map<Object, Object> aContext) {
          return transformer.getInverse().getProvider().getObjectTransformation(aTargetType, aSourceType).transform(aObject, aContext);
        }
      };
    }

    public Provider getInverse() {
      return fTransformer.getInverse().getProvider();
    }
  }

  public Object transform(Object aSource) {
    return transform(aSource, new HashMap<>());
  }

  public Object transform(Object aSource, Map<Object, Object> aContext) {
    return transformValue(aSource, null, null, aContext, new IdentityHashMap<>());
  }

  /**
   * The mapping of the type (or of its closest mapped super type). Of several mappings, one onto
   * the wanted target type (or a sub type of it) is taken, preferably onto a type of the same name,
   * else the one added last.
   */
  private TLcdDataTypeMapping findMapping(TLcdDataType aType, TLcdDataType aWantedTarget) {
    for (TLcdDataType type = aType; type != null; type = type.getSuperType()) {
      List<TLcdDataTypeMapping> mappings = fMappings.get(type);
      if (mappings == null || mappings.isEmpty()) {
        continue;
      }
      List<TLcdDataTypeMapping> candidates = mappings;
      if (aWantedTarget != null) {
        List<TLcdDataTypeMapping> fitting = new ArrayList<>();
        for (TLcdDataTypeMapping mapping : mappings) {
          if (mapping.getTargetType() == aWantedTarget || aWantedTarget.isAssignableFrom(mapping.getTargetType())) {
            fitting.add(mapping);
          }
        }
        if (!fitting.isEmpty()) {
          candidates = fitting;
        }
      }
      if (candidates.size() > 1) {
        for (TLcdDataTypeMapping mapping : candidates) {
          if (mapping.getTargetType() == aWantedTarget) {
            return mapping;
          }
        }
        for (TLcdDataTypeMapping mapping : candidates) {
          if (mapping.getTransformation() == null && mapping.getTargetType().getName().equals(type.getName())) {
            return mapping;
          }
        }
      }
      return candidates.get(candidates.size() - 1);
    }
    return null;
  }

  private static TLcdDataType targetTypeFor(TLcdDataTypeMapping aMapping, TLcdDataType aSourceType) {
    TLcdDataType target = aMapping.getTargetType();
    if (aSourceType != aMapping.getSourceType()) {
      // a sub type without a mapping of its own: keep its own type if the target model has it
      TLcdDataType sameName = target.getDataModel().getDeclaredType(aSourceType.getName());
      if (sameName != null) {
        target = sameName;
      }
    }
    return target;
  }

  @SuppressWarnings("unchecked")
  private Object transformValue(Object aValue, TLcdDataType aDeclaredType, TLcdDataType aWantedTarget, Map<Object, Object> aContext, Map<Object, Object> aDone) {
    if (aValue == null) {
      return null;
    }
    if (aValue instanceof ILcdDataObject) {
      ILcdDataObject source = (ILcdDataObject) aValue;
      TLcdDataTypeMapping mapping = findMapping(source.getDataType(), aWantedTarget);
      return mapping == null ? aValue : transformObject(source, mapping, aContext, aDone);
    }
    if (aValue instanceof Collection) {
      Collection<Object> result = aValue instanceof List ? new ArrayList<>() : new LinkedHashSet<>();
      for (Object element : (Collection<Object>) aValue) {
        result.add(transformValue(element, aDeclaredType, aWantedTarget, aContext, aDone));
      }
      return result;
    }
    if (aDeclaredType != null) {
      TLcdDataTypeMapping mapping = findMapping(aDeclaredType, aWantedTarget);
      if (mapping != null && mapping.getTransformation() != null) {
        return mapping.getTransformation().transform(aValue, aContext);
      }
    }
    return convertPrimitive(aValue, aWantedTarget);
  }

  /**
   * A primitive value for a target type of another instance class: text and enumeration constants
   * convert by their text ("succeeding" and the constant that prints as "succeeding").
   */
  private static Object convertPrimitive(Object aValue, TLcdDataType aTargetType) {
    Class<?> target = aTargetType == null ? null : aTargetType.getInstanceClass();
    if (target == null || target.isInstance(aValue)) {
      return aValue;
    }
    if (target.isEnum() && aValue instanceof String) {
      for (Object constant : target.getEnumConstants()) {
        if (constant.toString().equals(aValue)) {
          return constant;
        }
      }
    } else if (target == String.class && aValue instanceof Enum) {
      return aValue.toString();
    }
    return aValue;
  }

  @SuppressWarnings("unchecked")
  private Object transformObject(ILcdDataObject aSource, TLcdDataTypeMapping aMapping, Map<Object, Object> aContext, Map<Object, Object> aDone) {
    Object done = aDone.get(aSource);
    if (done != null) {
      return done;
    }
    if (aMapping.getTransformation() != null) {
      Object result = aMapping.getTransformation().transform(aSource, aContext);
      if (result != null) {
        aDone.put(aSource, result);
      }
      return result;
    }
    TLcdDataType targetType = targetTypeFor(aMapping, aSource.getDataType());
    Object instance = targetType.newInstance();
    if (!(instance instanceof ILcdDataObject)) {
      aDone.put(aSource, instance);
      return instance;
    }
    ILcdDataObject target = (ILcdDataObject) instance;
    aDone.put(aSource, target);
    Map<String, ILcdObjectTransformation> propertyTransformations = aMapping.getTargetPropertyTransformations();
    Map<String, TLcdDataTypeMapping.PropertyMapping> propertyMappings = aMapping.getPropertyMappings();
    Map<String, ILcdDataPropertyTransformation> dataPropertyTransformations = aMapping.getPropertyTransformations();
    TLcdDataType sourceType = aSource.getDataType();
    for (TLcdDataProperty targetProperty : target.getDataType().getProperties()) {
      Object value = null;
      ILcdObjectTransformation propertyTransformation = propertyTransformations.get(targetProperty.getName());
      if (propertyTransformation != null) {
        value = propertyTransformation.transform(aSource, aContext);
      } else {
        boolean mapped = false;
        for (Map.Entry<String, TLcdDataTypeMapping.PropertyMapping> entry : propertyMappings.entrySet()) {
          TLcdDataTypeMapping.PropertyMapping propertyMapping = entry.getValue();
          TLcdDataProperty sourceProperty = sourceType.getProperty(entry.getKey());
          if (!propertyMapping.fTargetPropertyName.equals(targetProperty.getName()) || sourceProperty == null ||
              dataPropertyTransformations.containsKey(entry.getKey())) {
            continue;
          }
          mapped = true;
          Object sourceValue = aSource.getValue(sourceProperty);
          if (sourceValue == null) {
            continue;
          }
          value = transformMappedValue(sourceValue, sourceProperty, targetProperty, propertyMapping.fValueTransformation, aContext, aDone);
          if (value != null) {
            break;
          }
        }
        if (!mapped) {
          TLcdDataProperty sourceProperty = sourceType.getProperty(targetProperty.getName());
          if (sourceProperty == null || propertyMappings.containsKey(sourceProperty.getName()) ||
              dataPropertyTransformations.containsKey(sourceProperty.getName())) {
            continue;
          }
          value = transformValue(aSource.getValue(sourceProperty), sourceProperty.getType(), targetProperty.getType(), aContext, aDone);
        }
      }
      if (value == null) {
        continue;
      }
      setPropertyValue(target, targetProperty, value);
    }
    // properties that fill the target object themselves come last, so they can use what is set
    for (Map.Entry<String, ILcdDataPropertyTransformation> entry : dataPropertyTransformations.entrySet()) {
      TLcdDataProperty sourceProperty = sourceType.getProperty(entry.getKey());
      Object sourceValue = sourceProperty == null ? null : aSource.getValue(sourceProperty);
      if (sourceValue != null && !(sourceValue instanceof Collection && ((Collection<?>) sourceValue).isEmpty())) {
        entry.getValue().transform(aSource, sourceProperty, sourceValue, target, aContext);
      }
    }
    return target;
  }

  @SuppressWarnings("unchecked")
  private Object transformMappedValue(Object aValue, TLcdDataProperty aSourceProperty, TLcdDataProperty aTargetProperty,
                                      ILcdObjectTransformation aValueTransformation, Map<Object, Object> aContext, Map<Object, Object> aDone) {
    if (aValueTransformation == null) {
      return transformValue(aValue, aSourceProperty.getType(), aTargetProperty.getType(), aContext, aDone);
    }
    if (aValue instanceof Collection) {
      List<Object> result = new ArrayList<>();
      for (Object element : (Collection<Object>) aValue) {
        result.add(aValueTransformation.transform(element, aContext));
      }
      return result;
    }
    return aValueTransformation.transform(aValue, aContext);
  }

  @SuppressWarnings("unchecked")
  private static void setPropertyValue(ILcdDataObject aTarget, TLcdDataProperty aTargetProperty, Object aValue) {
    if (aValue instanceof Collection && ((Collection<?>) aValue).isEmpty() && !aTargetProperty.isCollection()) {
      return;
    }
    if (aTargetProperty.isCollection()) {
      Collection<Object> values = aValue instanceof Collection ? (Collection<Object>) aValue : java.util.Collections.singletonList(aValue);
      Object targetValue = aTarget.getValue(aTargetProperty);
      if (targetValue instanceof Collection) {
        ((Collection<Object>) targetValue).clear();
        ((Collection<Object>) targetValue).addAll(values);
        return;
      }
      aTarget.setValue(aTargetProperty, aValue instanceof Collection ? aValue : new ArrayList<>(values));
      return;
    }
    Class<?> targetClass = aTargetProperty.getType().getInstanceClass();
    if (aValue instanceof Collection && (targetClass == null || !targetClass.isInstance(aValue))) {
      // a list onto a single-valued property: its first element (a list-typed value, such as a
      // list of type names or of element names, stays whole)
      aValue = ((Collection<?>) aValue).iterator().next();
    }
    aTarget.setValue(aTargetProperty, aValue);
  }
}
