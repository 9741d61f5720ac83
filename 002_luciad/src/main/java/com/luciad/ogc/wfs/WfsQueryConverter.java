package com.luciad.ogc.wfs;

import com.luciad.datamodel.ILcdDataObject;
import com.luciad.datamodel.TLcdDataModel;
import com.luciad.datamodel.TLcdDataProperty;
import com.luciad.datamodel.TLcdDataType;
import com.luciad.datamodel.transformation.ILcdObjectTransformation;
import com.luciad.format.gmlcommon.transformation.TLcdGMLTransformer;
import com.luciad.internal.ogc.filter.model.TLinOGCFilterConverter;
import com.luciad.internal.ogc.wfs.LinWFSModelUtil;
import com.luciad.internal.ogc.wfs.common.ELinWFSFormat;
import com.luciad.internal.ogc.wfs.common.ELinWFSVersion;
import com.luciad.internal.ogc.wfs.common.model.ELinWFSUpdateAction;
import com.luciad.internal.ogc.wfs.common.model.TLinWFSProperty;
import com.luciad.ogc.filter.model.TLcdOGCFilter;
import com.luciad.ogc.filter.model.TLcdOGCPropertyName;
import com.luciad.ogc.filter.model.TLcdOGCSortBy;
import com.luciad.ogc.filter.model.TLcdOGCSortProperty;
import com.luciad.ogc.filter.model.TLcdOGCXPath;
import com.luciad.util.logging.ILcdLogger;
import com.luciad.util.logging.TLcdLoggerFactory;

import java.util.ArrayList;
import java.util.List;

/**
 * <p>This WfsQueryConverter provides conversion capabilities between the <code>TLcdOGCFilter</code> and <code>TLcdOGCSortBy</code> models between the
 * GML format and the native format of a database or application server.</p>
 */
class WfsQueryConverter {

  private static ILcdLogger sLogger = TLcdLoggerFactory.getLogger(WfsQueryConverter.class.getName());

  /**
   * Constructs a new <code>WfsQueryConverter</code>.
   */
  public WfsQueryConverter() {
  }

  /**
   * <p>Converts the <code>TLcdOGCSortBy</code> from its GML transfer model into its
   * native model equivalent.</p>
   *
   * @param aSortBy      The original <code>TLcdOGCSortBy</code>,
   *                     that needs to be converted into a native <code>TLcdOGCSortBy</code>.
   * @param aFeatureType The feature type that was used to generate the <code>TLcdOGCSortBy</code> to convert.
   * @param aContext     The request context in which the sort by was created.
   *
   * @return The native <code>TLcdOGCSortBy</code>, created as a conversion from the original <code>TLcdOGCSortBy</code>.
   */
  public TLcdOGCSortBy convertSortBy(TLcdOGCSortBy aSortBy, ILcdWFSFeatureType aFeatureType, TLcdWFSRequestContext aContext) {
    // A null sort by gives null rather than an empty sort by, so callers can tell "no sorting
    // requested" apart.
    if (aSortBy == null) {
      return null;
    }
    // Clone the sort by
    TLcdOGCSortBy result = (TLcdOGCSortBy) aSortBy.clone();

    // Convert
    List<TLcdOGCSortProperty> sortProperties = result.getSortProperties();
    // Each sort property's xpath is replaced by its native form; sort direction and order are not
    // touched.
    for (TLcdOGCSortProperty sortProperty : sortProperties) {
      sortProperty.getPropertyName().setXPath(convertXPath(sortProperty.getPropertyName().getXPath(), aFeatureType, aContext));
    }
    return result;
  }

  /**
   * <p>Converts the <code>TLcdOGCFilter</code> from its GML transfer model into its
   * native model equivalent.</p>
   *
   * @param aFilter         The original <code>TLcdOGCFilter</code>,
   *                        that needs to be converted into a native <code>TLcdOGCFilter</code>.
   * @param aFeatureType    The feature type that was used to generate the <code>TLcdOGCFilter</code> to convert.
   * @param aRequestContext The request context in which the filter was created.
   *
   * @return The native <code>TLcdOGCFilter</code>, created as a conversion from the original <code>TLcdOGCFilter</code>.
   */
  public TLcdOGCFilter convertFilter(TLcdOGCFilter aFilter, ILcdWFSFeatureType aFeatureType, TLcdWFSRequestContext aRequestContext) {
    if (aFilter == null) {
      return null;
    }
    // Clone the filter
    TLcdOGCFilter result = (TLcdOGCFilter) aFilter.clone();

    // Find all xpaths
    ArrayList<TLcdOGCPropertyName> allXPaths = new ArrayList<TLcdOGCPropertyName>();
    // Gathers every property name in the condition tree so each can be rewritten in place,
    // wherever it is nested.
    WfsModelUtil.collectPropertyNames((ILcdDataObject) result.getCondition(), allXPaths);

    for (TLcdOGCPropertyName xPath : allXPaths) {
      TLcdOGCXPath nativeXPath = convertXPath(xPath.getXPath(), aFeatureType, aRequestContext);
      xPath.setXPath(nativeXPath);
    }

    return result;
  }

  /**
   * Converts the given GML update property to a native update property.
   *
   * @param aGMLProperty    The GML update property to convert
   * @param aFeatureType    The feature type for which to convert
   * @param aRequestContext The request context for which to convert
   *
   * @return The native update property
   */
  public TLcdWFSTransactionUpdateProperty convertUpdateProperty(TLcdWFSTransactionUpdateProperty aGMLProperty,
                                                                ILcdWFSFeatureType aFeatureType,
                                                                TLcdWFSRequestContext aRequestContext) {
    WfsTypeCache typeCache = WfsTypeCache.getInstance();

    TLcdDataType nativeType = typeCache.getNativeType(aFeatureType, aRequestContext);
    TLcdDataModel nativeDataModel = nativeType != null ? nativeType.getDataModel() : null;

    // A native model that is itself GML needs no translation, and the GML property is returned as
    // it is.
    if (nativeType != null && !WfsModelUtil.isGmlModel(nativeDataModel)) {
      // We need to translate our update property data objects GML representation to the native representation.
      TLcdOGCXPath gmlXPath = LinWFSModelUtil.toOGCXPath(aGMLProperty.getReferenceAsXPath());
      TLcdOGCXPath nativeXPath = convertXPath(gmlXPath, aFeatureType, aRequestContext);

      // Resolve the native data properties
      TLinWFSProperty nativeProperty = new TLinWFSProperty();
      List<TLcdDataProperty> nativeProperties = new ArrayList<TLcdDataProperty>();
      TLcdDataType declaringType = nativeType;
      // Each step is looked up on the type of the property found by the previous step. For a
      // native xpath "a/b", "a" is looked up on the native type and "b" on the type of "a".
      for (int i = 0; i < nativeXPath.getStepCount(); i++) {
        TLcdDataProperty property = declaringType.getProperty(nativeXPath.getStepName(i).getLocalName());
        // A single step that cannot be resolved abandons the whole conversion, including any steps
        // already resolved.
        if (property == null) {
          // Unknown native property: keep the GML property as it is.
          return aGMLProperty;
        } else {
          declaringType = property.getType();
          nativeProperties.add(property);
        }
      }
      nativeProperty.setProperties(nativeProperties);

      // Convert the update property's value, if it has any
      if (aGMLProperty.getValue() != null && aGMLProperty.getReferenceAsPropertyList().size() > 0) {
        // Find the GML format that corresponds to the model of the value property
        ELinWFSFormat[] formats = ELinWFSFormat.values();
        // Only the first format whose model matches the declaring type of the first referenced GML
        // property is used. The break below also applies when no transformer is found, and then
        // the value stays unset.
        for (int i = 0; i < formats.length; i++) {
          if (formats[i].isModelOfFormat(aGMLProperty.getReferenceAsPropertyList().get(0).getDeclaringType().getDataModel())) {
            TLcdGMLTransformer transformer = WfsTypeCache.getInstance().getTransformer(aFeatureType, formats[i], aRequestContext);
            if (transformer != null) {

              // Select transformation algorithm
              TLcdDataProperty valueProperty = nativeProperty.getProperties().get(nativeProperty.getProperties().size() - 1);
              ILcdObjectTransformation transformation;
              // Uses the inverse, GML to native, transformation: from the type of the last GML
              // reference property to the type of the last resolved native property.
              transformation = transformer.getProvider().getInverse().getObjectTransformation(aGMLProperty.getReferenceAsPropertyList().get(aGMLProperty.getReferenceAsPropertyList().size() - 1).getType(), valueProperty.getType());

              // Convert an object from the gml model to the native model
              Object newValue = transformation.transform(aGMLProperty.getValue(), null);

              // If the new value is a single element list (array), then pick the entry in the collection
              // otherwise maintain the new value as it is.
              if (newValue instanceof List) {
                // A single-element result is unwrapped to its element. An empty list, or a list of
                // two or more, is stored as the list.
                if (((List) newValue).size() == 1) {
                  nativeProperty.setValue(((List) newValue).get(0));
                } else {
                  nativeProperty.setValue(newValue);
                }
              } else {
                nativeProperty.setValue(newValue);
              }
            }
            break;
          }
        }
      }

      // Lastly, prepare valueref and predicate
      TLinWFSProperty.ValueReference newRef = new TLinWFSProperty.ValueReference();
      // The update action and the list predicates are carried over unchanged. Only the path is
      // replaced, by the native xpath written as a string.
      newRef.setAction(ELinWFSUpdateAction.fromValue(aGMLProperty.getUpdateAction()));
      newRef.setValueObject(WfsModelUtil.toXPathString(nativeXPath));
      nativeProperty.setValueReference(newRef);
      nativeProperty.setPredicates(aGMLProperty.getListIndices());

      return new TLcdWFSTransactionUpdateProperty(nativeProperty);
    } else {
      return aGMLProperty;
    }
  }

  /**
   * Delegates the conversion of the specified XPath to the filter converter.
   *
   * @param aGMLXPath       The xpath to convert
   * @param aFeatureType    The feature type for which to convert
   * @param aRequestContext The request context for which to convert
   *
   * @return The converted xpath
   */
  protected TLcdOGCXPath convertXPath(TLcdOGCXPath aGMLXPath,
                                      ILcdWFSFeatureType aFeatureType,
                                      TLcdWFSRequestContext aRequestContext) {
    TLcdDataType nativeDataType = WfsTypeCache.getInstance().getNativeType(aFeatureType, aRequestContext);
    // Without a native type, or with a GML native type, the steps are copied into a new xpath,
    // keeping step names, axes and predicates.
    if (nativeDataType != null && !WfsModelUtil.isGmlModel(nativeDataType.getDataModel())) {

      try {
        // The version of the request is tried first. Any exception, including one from resolving
        // that version, falls through to trying each known version in declaration order.
        return convertXPathForVersion(aGMLXPath, aFeatureType, aRequestContext,
                                      ELinWFSVersion.fromValue(aRequestContext.getVersion()));
      } catch (Exception e) {
        sLogger.debug("Error while converting filter: ", e);
      }

      // The first version that converts wins. The requested version may be tried a second time
      // here.
      for (ELinWFSVersion wfsVersion : ELinWFSVersion.values()) {
        try {
          return convertXPathForVersion(aGMLXPath, aFeatureType, aRequestContext, wfsVersion);
        } catch (Exception e1) {
          sLogger.debug("Error while converting filter as " + wfsVersion.getDefaultGMLFormat(), e1);
        }
      }
      // When every version fails, the GML xpath is returned unconverted and the failures appear
      // only in debug logging.
      return aGMLXPath;
    } else {

      TLcdOGCXPath result = new TLcdOGCXPath("", "");
      for (int i = 0; i < aGMLXPath.getStepCount(); i++) {
        result.addStep(aGMLXPath.getStepName(i), aGMLXPath.getAxis(i), aGMLXPath.getPredicate(i));
      }
      return result;
    }
  }

  private TLcdOGCXPath convertXPathForVersion(TLcdOGCXPath aGMLXPath, ILcdWFSFeatureType aFeatureType, TLcdWFSRequestContext aRequestContext, ELinWFSVersion wfsVersion) {
    WfsTypeCache typeCache = WfsTypeCache.getInstance();
    TLcdGMLTransformer transformer = typeCache.getTransformer(aFeatureType, wfsVersion.getWFSFormat(), aRequestContext);
    TLcdDataType gmlDataType = typeCache.getDataType(aFeatureType, wfsVersion.getWFSFormat(), aRequestContext);

    // Both the GML data type and the transformer are needed. Throwing here is what makes the
    // caller move on to the next version.
    if (gmlDataType != null && transformer != null) {
      TLinOGCFilterConverter filterConverter = typeCache.getFilterConverter(aFeatureType, wfsVersion.getWFSFormat(), aRequestContext);
      return filterConverter.asSourceModelXPath(aGMLXPath, gmlDataType);
    } else {
      throw new IllegalArgumentException("Could not determine GML data type for: " + aFeatureType.getName());
    }
  }
}
