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

  private final Map<TLcdDataType, TLcdDataTypeMapping> fMappings = new LinkedHashMap<>();
  private TLcdTransformer fInverse;

  public TLcdTransformer() {
  }

  void addTypeMapping(TLcdDataTypeMapping aMapping) {
    fMappings.put(aMapping.getSourceType(), aMapping);
    fInverse = null;
  }

  /**
   * The transformer in the other direction: target types back to source types.
   */
  public TLcdTransformer getInverse() {
    if (fInverse == null) {
      TLcdTransformer inverse = new TLcdTransformer();
      for (TLcdDataTypeMapping mapping : fMappings.values()) {
        ILcdObjectTransformation transformation = mapping.getTransformation();
        ILcdObjectTransformation inverseTransformation = transformation == null ? null : transformation.getInverse();
        TLcdDataTypeMapping inverseMapping = new TLcdDataTypeMapping(mapping.getTargetType(), mapping.getSourceType(), inverseTransformation);
        // the first mapping onto a target type wins, so a model mapped onto itself stays an identity
        inverse.fMappings.putIfAbsent(inverseMapping.getSourceType(), inverseMapping);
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
      TLcdDataTypeMapping mapping = fTransformer.findMapping(aSourceType);
      List<TLcdDataType> result = new ArrayList<>();
      if (mapping != null) {
        TLcdDataType target = mapping.getTargetType();
        if (aSourceType != mapping.getSourceType()) {
          TLcdDataType sameName = target.getDataModel().getDeclaredType(aSourceType.getName());
          if (sameName != null) {
            target = sameName;
          }
        }
        result.add(target);
      }
      return result;
    }

    /**
     * @return the transformation of objects of the source type into objects of the target type:
     *         the mapping's own transformation when it has one, else this transformer
     */
    public ILcdObjectTransformation getObjectTransformation(TLcdDataType aSourceType, TLcdDataType aTargetType) {
      TLcdDataTypeMapping mapping = fTransformer.findMapping(aSourceType);
      if (mapping != null && mapping.getTransformation() != null) {
        return mapping.getTransformation();
      }
      final TLcdTransformer transformer = fTransformer;
      return new ILcdObjectTransformation() {
        @Override
        public Object transform(Object aObject, Map<Object, Object> aContext) {
          return transformer.transform(aObject, aContext);
        }

        @Override
        public ILcdObjectTransformation getInverse() {
          return transformer.getInverse().getProvider().getObjectTransformation(aTargetType, aSourceType);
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
    return transformValue(aSource, null, aContext, new IdentityHashMap<>());
  }

  private TLcdDataTypeMapping findMapping(TLcdDataType aType) {
    for (TLcdDataType type = aType; type != null; type = type.getSuperType()) {
      TLcdDataTypeMapping mapping = fMappings.get(type);
      if (mapping != null) {
        return mapping;
      }
    }
    return null;
  }

  @SuppressWarnings("unchecked")
  private Object transformValue(Object aValue, TLcdDataType aDeclaredType, Map<Object, Object> aContext, Map<Object, Object> aDone) {
    if (aValue == null) {
      return null;
    }
    if (aValue instanceof ILcdDataObject) {
      return transformObject((ILcdDataObject) aValue, aContext, aDone);
    }
    if (aValue instanceof Collection) {
      Collection<Object> result = aValue instanceof List ? new ArrayList<>() : new LinkedHashSet<>();
      for (Object element : (Collection<Object>) aValue) {
        result.add(transformValue(element, aDeclaredType, aContext, aDone));
      }
      return result;
    }
    if (aDeclaredType != null) {
      TLcdDataTypeMapping mapping = findMapping(aDeclaredType);
      if (mapping != null && mapping.getTransformation() != null) {
        return mapping.getTransformation().transform(aValue, aContext);
      }
    }
    return aValue;
  }

  @SuppressWarnings("unchecked")
  private Object transformObject(ILcdDataObject aSource, Map<Object, Object> aContext, Map<Object, Object> aDone) {
    Object done = aDone.get(aSource);
    if (done != null) {
      return done;
    }
    TLcdDataTypeMapping mapping = findMapping(aSource.getDataType());
    if (mapping == null) {
      return aSource;
    }
    if (mapping.getTransformation() != null) {
      Object result = mapping.getTransformation().transform(aSource, aContext);
      aDone.put(aSource, result);
      return result;
    }
    TLcdDataType targetType = mapping.getTargetType();
    if (aSource.getDataType() != mapping.getSourceType()) {
      // a sub type without a mapping of its own: keep its own type if the target model has it
      TLcdDataType sameName = targetType.getDataModel().getDeclaredType(aSource.getDataType().getName());
      if (sameName != null) {
        targetType = sameName;
      }
    }
    Object instance = targetType.newInstance();
    if (!(instance instanceof ILcdDataObject)) {
      aDone.put(aSource, instance);
      return instance;
    }
    ILcdDataObject target = (ILcdDataObject) instance;
    aDone.put(aSource, target);
    Map<String, ILcdObjectTransformation> propertyTransformations = mapping.getTargetPropertyTransformations();
    for (TLcdDataProperty targetProperty : target.getDataType().getProperties()) {
      Object value;
      ILcdObjectTransformation propertyTransformation = propertyTransformations.get(targetProperty.getName());
      if (propertyTransformation != null) {
        value = propertyTransformation.transform(aSource, aContext);
      } else {
        TLcdDataProperty sourceProperty = aSource.getDataType().getProperty(targetProperty.getName());
        if (sourceProperty == null) {
          continue;
        }
        value = transformValue(aSource.getValue(sourceProperty), sourceProperty.getType(), aContext, aDone);
      }
      if (value == null) {
        continue;
      }
      if (targetProperty.isCollection() && value instanceof Collection) {
        Object targetValue = target.getValue(targetProperty);
        if (targetValue instanceof Collection) {
          ((Collection<Object>) targetValue).clear();
          ((Collection<Object>) targetValue).addAll((Collection<Object>) value);
          continue;
        }
      }
      target.setValue(targetProperty, value);
    }
    return target;
  }
}
