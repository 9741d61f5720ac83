package com.luciad.ogc.wfs;

import com.luciad.datamodel.ILcdDataObject;
import com.luciad.datamodel.TLcdDataModel;
import com.luciad.datamodel.TLcdDataType;
import com.luciad.format.gmlcommon.transformation.ALcdGMLNameAnnotation;
import com.luciad.format.gmlcommon.transformation.TLcdGMLTransformer;
import com.luciad.format.gmlcommon.transformation.TLcdGMLTransformerBuilder;
import com.luciad.internal.ogc.filter.model.TLinOGCFilterConverter;
import com.luciad.internal.ogc.wfs.LinWFSModelUtil;
import com.luciad.internal.ogc.wfs.common.ELinWFSFormat;
import com.luciad.internal.ogc.wfs.common.ELinWFSVersion;
import com.luciad.model.ILcdModel;
import com.luciad.ogc.filter.ILcdOGCFeatureIDRetriever;
import com.luciad.util.logging.ILcdLogger;
import com.luciad.util.logging.TLcdLoggerFactory;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

/**
 * A simple class used to cache temporary data - feature types and models
 */
class WfsTypeCache {

  /**
   * Null is also stored for a feature type whose type could not be found. A stored null reads the
   * same as a missing entry, so the lookup runs again on the next call that has a context.
   */
  private Map<ILcdWFSFeatureType, TLcdDataType> nativeTypes = new HashMap<ILcdWFSFeatureType, TLcdDataType>();
  /**
   * Keyed first by output format, then by feature type. The inner maps are created on demand in
   * getGmlInfo.
   */
  private Map<ELinWFSFormat, Map<ILcdWFSFeatureType, GmlTypeInfo>> gmlInfos = new HashMap<ELinWFSFormat, Map<ILcdWFSFeatureType, GmlTypeInfo>>();

  /**
   * Holds either a GML type, whose data model is derived from it, or a bare data model. The
   * transformer stays null when the native model is already usable for the format, or when
   * creating it failed.
   */
  private static class GmlTypeInfo {
    private TLcdDataType gmlType;
    private TLcdGMLTransformer transformer;
    private TLcdDataModel dataModel;
    private TLinOGCFilterConverter filterConverter;

    public GmlTypeInfo(TLcdDataType aGMLType, TLcdGMLTransformer aTransformer) {
      this.gmlType = aGMLType;
      this.transformer = aTransformer;
    }

    public GmlTypeInfo(TLcdDataModel aGMLDataModel, TLcdGMLTransformer aTransformer) {
      this.dataModel = aGMLDataModel;
      this.transformer = aTransformer;
    }

    public TLcdDataType getGmlType() {
      return gmlType;
    }

    public TLcdGMLTransformer getTransformer() {
      return transformer;
    }

    public TLcdDataModel getDataModel() {
      // The type's model takes precedence. The dataModel field is only set by the data-model
      // constructor.
      return gmlType != null ? gmlType.getDataModel() : dataModel;
    }

    /**
     * Synchronized so that each info builds at most one converter, even under concurrent calls. It
     * is built from the transformer as it stands, which may be null.
     */
    public synchronized TLinOGCFilterConverter getFilterConverter() {
      if (filterConverter == null) {
        filterConverter = new TLinOGCFilterConverter(transformer);
      }
      return filterConverter;
    }
  }

  private static WfsTypeCache instance;
  private static ILcdLogger sLogger = TLcdLoggerFactory.getLogger(WfsTypeCache.class.getName());

  /**
   * Returns the singleton
   */
  public static synchronized WfsTypeCache getInstance() {
    if (instance == null) {
      instance = new WfsTypeCache();
    }
    return instance;
  }

  private WfsTypeCache() {
  }

  /**
   * Pre-fill the cache for all supported output formats, using the information in the request context.
   * @param aContext The request context to initialize the cache with.
   */
  public synchronized void initialize(TLcdWFSRequestContext aContext) {
    // Both maps are emptied first, so nothing from an earlier context survives. Then every feature
    // type is resolved for every format; 3 feature types and 4 formats give 12 lookups.
    nativeTypes.clear();
    gmlInfos.clear();
    for (int i = 0; i < aContext.getAvailableFeatureTypes().getFeatureTypeCount(); ++i) {
      ELinWFSFormat[] formats = ELinWFSFormat.values();
      for (int j = 0; j < formats.length; ++j) {
        getGmlInfo(aContext.getAvailableFeatureTypes().getFeatureType(i), formats[j], aContext);
      }
    }
  }

  /**
   * Returns the data type to be used in WFS GetFeature requests.
   *
   * @param aFeatureType    A feature type
   * @return the GML data type to be used for this feature type
   */
  public TLcdDataType getDataType(ILcdWFSFeatureType aFeatureType, TLcdWFSRequestContext aRequestContext) {
    // The output format follows the WFS version of the request.
    GmlTypeInfo gmlInfo = getGmlInfo(aFeatureType,
                                     ELinWFSVersion.fromValue(aRequestContext.getVersion()).getWFSFormat(),
                                     aRequestContext);
    return gmlInfo.getGmlType();
  }

  /**
   * Returns the data type to be used in WFS GetFeature requests.
   *
   * @param aFeatureType    A feature type
   * @param aOutputFormat   The requested output format.
   * @return the GML data type to be used for this feature type
   */
  public TLcdDataType getDataType(ILcdWFSFeatureType aFeatureType,
                                  ELinWFSFormat aOutputFormat,
                                  TLcdWFSRequestContext aRequestContext) {
    GmlTypeInfo gmlInfo = getGmlInfo(aFeatureType, aOutputFormat, aRequestContext);
    return gmlInfo.getGmlType();
  }

  public TLcdDataModel getDataModel(ILcdWFSFeatureType aFeatureType, ELinWFSFormat aOutputFormat, TLcdWFSRequestContext aRequestContext) {
    GmlTypeInfo gmlInfo = getGmlInfo(aFeatureType, aOutputFormat, aRequestContext);
    return gmlInfo.getDataModel();
  }

  public TLinOGCFilterConverter getFilterConverter(ILcdWFSFeatureType aFeatureType,
                                                   ELinWFSFormat aOutputFormat,
                                                   TLcdWFSRequestContext aRequestContext) {
    GmlTypeInfo gmlInfo = getGmlInfo(aFeatureType, aOutputFormat, aRequestContext);
    return gmlInfo.getFilterConverter();
  }

  /**
   * Never returns null. When nothing can be resolved, the info's getters return null instead.
   */
  private synchronized GmlTypeInfo getGmlInfo(ILcdWFSFeatureType aFeatureType,
                                 ELinWFSFormat aOutputFormat,
                                 TLcdWFSRequestContext aRequestContext) {
    // Lookup the hash map for the actual output format, because we might need to create a new one if it is the first call for this output format
    Map<ILcdWFSFeatureType, GmlTypeInfo> featureToGMLType = gmlInfos.get(aOutputFormat);
    // The inner map is registered even when the result below ends up not being cached.
    if (featureToGMLType == null) {
      featureToGMLType = new HashMap<ILcdWFSFeatureType, GmlTypeInfo>();
      gmlInfos.put(aOutputFormat, featureToGMLType);
    }
    GmlTypeInfo gmlInfo = featureToGMLType.get(aFeatureType);

    if (gmlInfo == null) {
       // Try to obtain most parameters from the native type. Otherwise get them from the native model.
      TLcdDataType nativeType = getNativeType(aFeatureType, aRequestContext);
      TLcdDataModel nativeDataModel;
      String dataTypeName;
      // Without a native type, the descriptor's data model and the feature type's own name are
      // used instead.
      if (nativeType == null) {
        nativeDataModel = WfsModelUtil.getNativeDataModel(aFeatureType, aRequestContext);
        dataTypeName = aFeatureType.getName();
      } else {
        nativeDataModel = nativeType.getDataModel();
        dataTypeName = nativeType.getName();
      }
      if (nativeDataModel != null) {
        TLcdDataType gmlDataType = null;
        TLcdGMLTransformer transformer = null;
        TLcdDataModel gmlDataModel = null;

        // An already-GML model, or one of the output format itself, is used unchanged with no
        // transformer. If nativeType is null here, gmlDataType stays null, so the result is not
        // cached.
        if (WfsModelUtil.isGmlModel(nativeDataModel) || aOutputFormat.isModelOfFormat(nativeDataModel)) {
          gmlDataType = nativeType;
          gmlDataModel = nativeDataModel;
        } else {
          try {
            transformer = WfsModelUtil.createTransformer(
                    nativeDataModel,
                    WfsModelUtil.getNamespace(aFeatureType, nativeDataModel, aOutputFormat),
                    new TLcdGMLTransformerBuilder.IdFactory() {
                      public String createGmlId(ILcdDataObject aFeature, Map<Object, Object> aContext) {
                        // Read on every call; features get no GML id when the feature type has no
                        // ID retriever.
                        ILcdOGCFeatureIDRetriever featureIDRetriever = aFeatureType.getFeatureIDRetriever();
                        return featureIDRetriever != null ? featureIDRetriever.retrieveFeatureID(aFeature) : null;
                      }
                    },
                    aOutputFormat);

            // The format's name annotation on the native type overrides the type name. findGmlType
            // also tries the name with "Type" appended.
            if (dataTypeName != null) {
              ALcdGMLNameAnnotation annotation = null;
              if (nativeType != null) {
                annotation = nativeType.getAnnotation(aOutputFormat.getNameAnnotationClass());
                if (annotation != null) {
                  dataTypeName = annotation.getName();
                }
              }
              gmlDataType = WfsModelUtil.findGmlType(dataTypeName, transformer.getTargetDataModel());
            }
            // With no matching type, the whole target model is kept so that getDataModel still has
            // a result.
            if (gmlDataType == null) {
              gmlDataModel = transformer.getTargetDataModel();
            }
          } catch (Exception e) {
            // Creating a transformer can fail for several reasons; don't propagate the exception.
            // The output format will then not be available for the feature type.
            if (sLogger.isDebugEnabled()) {
              // These warnings are only written when debug logging is enabled.
              sLogger.warn("Error while converting feature type: " + aFeatureType.getName() + " to format: " +
                           aOutputFormat.getMimeType() + ". The output format will not be available for that feature type.");
              sLogger.warn("The following exception was thrown for output format: " + aOutputFormat.getMimeType(), e);
            }
          }
        }

        // Only results that have a GML data type are cached.
        if (gmlDataType != null) {
          gmlInfo = new GmlTypeInfo(gmlDataType, transformer);
          featureToGMLType.put(aFeatureType, gmlInfo);
        } else {
          // Not cached, so every later call repeats the lookup and builds a new transformer.
          gmlInfo = new GmlTypeInfo(gmlDataModel, transformer);
        }
      } else {
        // No native data model: all getters of this info return null.
        gmlInfo = new GmlTypeInfo((TLcdDataType) null, null);
      }
    }
    return gmlInfo;
  }

  /**
   * Returns the transformer for a feature type.
   *
   * @param aFeatureType A feature type
   * @return the transformer for this feature type
   */
  public TLcdGMLTransformer getTransformer(ILcdWFSFeatureType aFeatureType, TLcdWFSRequestContext aRequestContext) {
    return getTransformer(aFeatureType,
                          ELinWFSVersion.fromValue(aRequestContext.getVersion()).getWFSFormat(),
                          aRequestContext);
  }

  /**
   * Returns the transformer for a feature type.
   *
   * @param aFeatureType    A feature type
   * @param aOutputFormat   The requested output format.
   * @return the transformer for this feature type
   */
  public TLcdGMLTransformer getTransformer(ILcdWFSFeatureType aFeatureType,
                                           ELinWFSFormat aOutputFormat,
                                           TLcdWFSRequestContext aRequestContext) {
    return getGmlInfo(aFeatureType, aOutputFormat, aRequestContext).getTransformer();
  }

  /**
   * Returns the transformer for the feature type whose data type matches the given data type.
   *
   * @param aNativeDataType The native data type
   * @return a transformer for the feature type whose data type matches the given data type.
   */
  public synchronized TLcdGMLTransformer getTransformerForType(TLcdDataType aNativeDataType, ELinWFSFormat aOutputFormat) {
    // The mapping from data type to feature type is not available in the cache.
    // We'll parse through all known feature types to locate the one we need.
    ILcdWFSFeatureType featureType = null;
    // Linear scan, because the map goes from feature type to data type and not the other way
    // round. Among entries that are equal but not identical, the last one met wins, in HashMap
    // iteration order.
    Set<Map.Entry<ILcdWFSFeatureType, TLcdDataType>> entries = nativeTypes.entrySet();
    for (Map.Entry<ILcdWFSFeatureType, TLcdDataType> entry : entries) {
      if (aNativeDataType.equals(entry.getValue())) {
        featureType = entry.getKey();
        // Stop searching on an identical instance
        if (entry.getValue() == aNativeDataType) {
          break;
        }
      }
    }

    if (featureType != null) {
      // Use the cached info if available, otherwise refer to the standard method...
      Map<ILcdWFSFeatureType, GmlTypeInfo> gmlTypes = gmlInfos.get(aOutputFormat);
      if (gmlTypes != null) {
        GmlTypeInfo gmlDataInfo = gmlTypes.get(featureType);
        if (gmlDataInfo != null) {
          return gmlDataInfo.getTransformer();
        }
      }
      // Passing no context is enough here. featureType was found in nativeTypes with a non-null
      // type, so getNativeType answers from the map without loading a model.
      return getGmlInfo(featureType, aOutputFormat, null).getTransformer();
    }
    return null;
  }

  /**
   * Returns the native data type used in WFS GetFeature requests for the given feature type. If
   * a filtered model factory is set on the aContext, the constraints will be applied.
   *
   * @param aFeatureType A feature type
   * @return the native data type to be used for this feature type.
   */
  public synchronized TLcdDataType getNativeType(ILcdWFSFeatureType aFeatureType, TLcdWFSRequestContext aContext) {
    TLcdDataType nativeType = nativeTypes.get(aFeatureType);
    // Without a context nothing can be loaded, and the result is null.
    if (nativeType == null && aContext != null) {
      try {
        ILcdModel model = aContext.getModelProvider().getModel(aFeatureType.getSource(), aContext);
        try {
          ILcdWFSFilteredModelFactory factory = aContext.getFilteredModelFactory();
          // The constraints are only applied when a filtered model factory is set.
          if (factory != null) {
            TLcdWFSGetFeatureConstraints constraints =
                new TLcdWFSGetFeatureConstraints(aFeatureType, 1, null, null, null, null, aContext);
            model = factory.createFilteredModel(model, constraints);
          }

          // The type is taken from the filtered model when there is one, else from the source model.
          nativeType = LinWFSModelUtil.getModelDataType(model);
        } catch (TLcdWFSServiceException e) {
          sLogger.warn("Error while retrieving data type.", e);
        }
      } catch (IOException e) {
        // A model that fails to load is logged, and the null type is still stored below.
        sLogger.warn("Unable to load model: " + aFeatureType.getSource() + " for feature type: " + aFeatureType.getName(), e);
      }
      nativeTypes.put(aFeatureType, nativeType);
    }
    return nativeType;
  }
}
