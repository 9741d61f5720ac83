package com.luciad.ogc.wfs;

import com.luciad.datamodel.ILcdDataObject;
import com.luciad.datamodel.TLcdDataProperty;
import com.luciad.internal.model.ILinInteractable;
import com.luciad.internal.ogc.filter.TLinBoundsExtractor;
import com.luciad.internal.ogc.filter.TLinOGCFilteredModel;
import com.luciad.model.ILcd2DBoundsIndexedModel;
import com.luciad.model.ILcdDataModelDescriptor;
import com.luciad.model.ILcdIntegerIndexedModel;
import com.luciad.model.ILcdModel;
import com.luciad.ogc.common.ILcdOGCModelProvider;
import com.luciad.ogc.common.TLcdOGCServiceException;
import com.luciad.ogc.filter.ILcdOGCFeatureIDRetriever;
import com.luciad.ogc.filter.evaluator.ILcdOGCFilterEvaluator;
import com.luciad.ogc.filter.evaluator.ILcdPropertyRetrieverProvider;
import com.luciad.ogc.filter.evaluator.TLcdOGCFilterContext;
import com.luciad.ogc.filter.evaluator.TLcdOGCFilterEvaluator;
import com.luciad.ogc.filter.evaluator.TLcdPropertyRetrieverUtil;
import com.luciad.ogc.filter.model.TLcdOGCFilter;
import com.luciad.ogc.filter.model.TLcdOGCSortBy;
import com.luciad.ogc.filter.model.capabilities.TLcdOGCFilterCapabilities;
import com.luciad.reference.ILcdGeoReference;
import com.luciad.shape.ILcdBounded;
import com.luciad.shape.ILcdBounds;
import com.luciad.util.ILcdFeaturedDescriptor;
import com.luciad.util.ILcdFilter;

import java.io.IOException;
import java.util.Arrays;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.Map;

import javax.xml.namespace.QName;

/**
 * <p>This class creates WFS filtered models from WFS GetFeature requests.
 * The following operations (or parameters) are supported:</p>
 * <ul>
 * <li>filtering</li>
 * <li>max features</li>
 * <li>sort by</li>
 * <li>property name</li>
 * </ul>.
 */
public class TLcdWFSFilteredModelFactory implements ILcdWFSFilteredModelFactory {

  /**
   * Holds one filter context per served feature type, keyed by its QName; it is filled once in the
   * constructor and read per request in buildFilteredModel.
   */
  private Map<QName, TLcdOGCFilterContext> filterContexts;
  private ILcdOGCFilterEvaluator filterEvaluator;

  /**
   * Creates a <code>TLcdWFSFilteredModelFactory</code>.
   *
   * @param aFeatureTypeList List of feature types for which you would like to create GetFeature responses.
   * @param aModelProvider   Provider of the models corresponding to the given feature types.
   *
   * @throws TLcdOGCServiceException In case models could not be provided for the given feature types
   */
  public TLcdWFSFilteredModelFactory(ILcdWFSFeatureTypeList aFeatureTypeList, ILcdOGCModelProvider aModelProvider) throws TLcdOGCServiceException {
    Map<QName, TLcdOGCFilterContext> filterContextMap = new HashMap<QName, TLcdOGCFilterContext>();
    try {
      for (int i = 0; i < aFeatureTypeList.getFeatureTypeCount(); i++) {
        ILcdWFSFeatureType wfsFeatureType = aFeatureTypeList.getFeatureType(i);
        ILcdModel model = aModelProvider.getModel(wfsFeatureType.getSource(), null);
        QName name = wfsFeatureType.getQName();
        ILcdOGCFeatureIDRetriever fid_retriever = wfsFeatureType.getFeatureIDRetriever();
        // The model reference must be an ILcdGeoReference, or this cast throws ClassCastException
        // and construction fails.
        ILcdGeoReference reference = (ILcdGeoReference) model.getModelReference();

        ILcdPropertyRetrieverProvider propertyRetrieverProvider = TLcdPropertyRetrieverUtil.getDefaultPropertyRetrieverProvider(model);

        filterContextMap.put(name, new TLcdOGCFilterContext(reference, fid_retriever, propertyRetrieverProvider));
      }
    } catch (IOException e) {
      throw new TLcdWFSServiceException("IO error while configuring ILcdWFSFilteredModelFactory [" + e.getMessage() + "]",
                                        TLcdOGCServiceException.CONFIG_ERROR);
    }
    // createFilterEvaluator is called from this constructor, so an override runs before the
    // subclass's own field initializers have run.
    setFilterEvaluatorAndContexts(createFilterEvaluator(), filterContextMap);
  }

  /**
   * Creates a filter evaluator.
   * Override this method if you want to use a custom filter evaluator.
   *
   * @return a new filter evaluator.
   */
  protected ILcdOGCFilterEvaluator createFilterEvaluator() {
    return new TLcdOGCFilterEvaluator();
  }

  private void setFilterEvaluatorAndContexts(ILcdOGCFilterEvaluator aFilterEvaluator, Map<QName, TLcdOGCFilterContext> aFilterContextMap) {
    filterEvaluator = aFilterEvaluator;
    filterContexts = aFilterContextMap;
  }

  @Override
  public ILcdModel createFilteredModel(ILcdModel aSourceModel,
                                       TLcdWFSGetFeatureConstraints aConstraints)
      throws TLcdWFSServiceException {
    // This copies the names into a new array, so the in-place rewriting in validatePropertyNames
    // and the sort in filterProperties never touch the constraints' own array.
    String[] properties = new String[aConstraints.getPropertyCount()];
    for (int i = 0; i < aConstraints.getPropertyCount(); i++) {
      properties[i] = aConstraints.getProperty(i);
    }
    return buildFilteredModel(aSourceModel, aConstraints.getFeatureType(),
                              aConstraints.getFilter(), aConstraints.getSortBy(), aConstraints.getMaxFeatures(),
                              properties);
  }

  /**
   * Build a filtered model based on a given WFS filter.
   * A <code>TLinOGCFilteredModel</code> may be created depending on how the given filter is evaluated.
   * A <code>FilteredInteractableModel</code>, <code>FilteredIntegerModel</code> or <code>FilteredBounds2DModel</code> may be
   * used if property names are requested by the WFS query.
   *
   * @param aSourceModel           The source model
   * @param aFeatureType           The feature type to which aSourceModel is bound.
   * @param aFilterDefinition      The filter definition to apply to the source model.
   * @param aSortBy                The properties to sort by.
   * @param aMaxFeatures           The maximum number of features this model should at most include. Features exceeding this number
   *                               are filtered out.
   * @param aPropertyNames         The properties to include in the GetFeature response.
   *
   * @return The model with property filtering applied.
   *
   * @throws TLcdWFSServiceException Thrown when a property name supplied to this method does not belong to the data type that serves as the common type for this model.
   * @see FilteredInteractableModel
   * @see FilteredIntegerModel
   * @see FilteredBounds2DModel
   */
  private ILcdModel buildFilteredModel(
      ILcdModel aSourceModel,
      ILcdWFSFeatureType aFeatureType,
      TLcdOGCFilter aFilterDefinition,
      TLcdOGCSortBy aSortBy,
      int aMaxFeatures,
      String[] aPropertyNames /*property projection*/) throws TLcdWFSServiceException {

    ILcdFilter acceptor = null;
    ILcdBounds bounds = null;

    validatePropertyNames(aPropertyNames, aSourceModel);

    if (aFilterDefinition != null) {
      // The feature type must be one of those listed at construction; its context is found only by
      // QName.
      TLcdOGCFilterContext filterContext = filterContexts.get(aFeatureType.getQName());

      ILcdPropertyRetrieverProvider propertyRetrieverProvider = filterContext.getPropertyRetrieverProvider();

      // A new context is built for this request from the stored context's reference, ID retriever
      // and property retriever provider.
      filterContext = new TLcdOGCFilterContext(
          filterContext.getGeoReference(),
          filterContext.getFeatureIDRetriever(),
          propertyRetrieverProvider
      );
      try {
        acceptor = filterEvaluator.buildFilter(aFilterDefinition, filterContext);

        // Extract bounds from the filter definition

        TLinBoundsExtractor boundsExtractor = new TLinBoundsExtractor((ILcdGeoReference) aSourceModel.getModelReference(),
                                                                      filterContext.getGeoReference());
        // These bounds are passed to TLinOGCFilteredModel along with the acceptor; both are taken
        // from the same filter definition.
        bounds = boundsExtractor.extractBounds(aFilterDefinition);
      } catch (Exception e) {
        // Any failure while building the filter or extracting bounds is reported as code 117 with
        // locator "Filter".
        throw new TLcdWFSServiceException(e.getMessage(), TLcdWFSServiceException.INVALID_PARAMETER_VALUE, "Filter");
      }
    }

    ILcdModel filteredModel;

    // A maxFeatures of 0 or more counts as a limit, so 0 still wraps the model; -1 means no limit.
    // With no filter, no limit and no sort, the source model is returned unwrapped.
    if (acceptor != null || aMaxFeatures >= 0 || aSortBy != null) {
      filteredModel = new TLinOGCFilteredModel(aSourceModel, acceptor, aSortBy, bounds, aMaxFeatures);
    } else {
      filteredModel = aSourceModel;
    }

    // Property projection wraps the already filtered, sorted and limited model, so it is applied
    // last.
    if (aPropertyNames != null && aPropertyNames.length > 0) {
      // property model filtering allows you to retain a restricted list of properties of the Features
      // of the filtered model

      try {
        filteredModel = filterProperties(filteredModel, aPropertyNames);
      } catch (TLcdOGCServiceException e) {
        // The OGC exception is rethrown as a WFS exception with the same message, code and
        // locator.
        throw new TLcdWFSServiceException(e.getMessage(), e.getCode(), e.getLocator());
      }
    }

    return filteredModel;
  }

  /**
   * This rewrites aPropertyNames in place. For example, "gml:name[1]" becomes "name", first by
   * dropping the prefix and then the index. A name that splits into more than two parts, such as
   * "a:b:c" or "n[1][2]", stays unchanged for that step.
   */
  private void validatePropertyNames(String[] aPropertyNames, ILcdModel aSourceModel) throws TLcdWFSServiceException {
    if (aPropertyNames != null && aPropertyNames.length > 0) {

      // Remove possible namespace prefix and index suffix
      for (int i = 0; i < aPropertyNames.length; i++) {
        String[] parts = aPropertyNames[i].split(":");
        if (parts.length == 2) {
          aPropertyNames[i] = parts[1];
        }
        parts = aPropertyNames[i].split("\\[");
        if (parts.length == 2) {
          aPropertyNames[i] = parts[0];
        }
      }

      // Only the first element is checked, and only when it is an ILcdDataObject. An empty model,
      // or one whose first element is not a data object, skips validation.
      Enumeration elements = aSourceModel.elements();
      if (elements.hasMoreElements()) {
        Object o = elements.nextElement();
        if (o instanceof ILcdDataObject) {
          // All unknown names are gathered into one exception, so the client sees every bad name
          // at once, each with code 108.
          TLcdWFSServiceException exception = null;

          // check first element if all properties are valid
          for (int i = 0; i < aPropertyNames.length; i++) {
            String propertyName = aPropertyNames[i];
            TLcdDataProperty property = ((ILcdDataObject) o).getDataType().getProperty(propertyName);
            if (property == null) {
              if (exception == null) {
                exception = new TLcdWFSServiceException("Invalid property name in GetFeature request: " + propertyName, TLcdWFSServiceException.INVALID_PROPERTY_NAME, "PropertyName");
              } else {
                exception.addException("Invalid property name in GetFeature request: " + propertyName, TLcdWFSServiceException.INVALID_PROPERTY_NAME, "PropertyName");
              }
            }
          }

          if (exception != null) {
            throw exception;
          }
        }
      }
    }
  }

  /**
   * Filter the properties.
   *
   * @param aSourceModel   model to filter properties from.
   * @param aPropertyNames properties to retain.
   *
   * @return a property filtered model.
   *
   * @throws TLcdOGCServiceException thrown when a property does not belong to the common data model.
   */
  ILcdModel filterProperties(ILcdModel aSourceModel,
                             String[] aPropertyNames) throws TLcdOGCServiceException {
    ILcdModel property_filtered_model = aSourceModel;

    // Models without a featured descriptor, or with a data model descriptor, are projected by
    // property name. Other models are projected by feature index.
    if (!(aSourceModel.getModelDescriptor() instanceof ILcdFeaturedDescriptor) ||
        (aSourceModel.getModelDescriptor() instanceof ILcdDataModelDescriptor)) {
      // This sorts the caller's array in place before the name-based wrappers receive it.
      Arrays.sort(aPropertyNames);
      // The order of these checks matters. A model that is both integer-indexed and bounds-indexed
      // must match the combined wrapper before either single one.
      if ((aSourceModel instanceof ILcdIntegerIndexedModel) && aSourceModel instanceof ILcd2DBoundsIndexedModel) {
        property_filtered_model = new FilteredBoundsIntegerModel((ILcdIntegerIndexedModel) aSourceModel, aPropertyNames);
      } else if (aSourceModel instanceof ILcd2DBoundsIndexedModel) {
        property_filtered_model = new FilteredBounds2DModel((ILcd2DBoundsIndexedModel) aSourceModel, aPropertyNames);
      } else if (aSourceModel instanceof ILinInteractable && aSourceModel instanceof ILcdBounded) {
        property_filtered_model = new FilteredInteractableModel(aSourceModel, aPropertyNames);
      } else if (aSourceModel instanceof ILcdIntegerIndexedModel) {
        property_filtered_model = new FilteredIntegerModel((ILcdIntegerIndexedModel) aSourceModel, aPropertyNames);
      } else {
        property_filtered_model = new PropertyFilteredModel(aSourceModel, aPropertyNames);
      }
    } else if (aPropertyNames != null && aPropertyNames.length > 0) {
      // property model filtering allows you to retain a restricted list of properties of the Features
      // of the filtered model
      // If property names are specified, we need to project
      ILcdFeaturedDescriptor desc = (ILcdFeaturedDescriptor) aSourceModel.getModelDescriptor();

      // Indices keep the request order, because this branch does not sort. A -1 from
      // getFeatureIndex means the name is unknown and fails the request with code 108.
      int[] propertyIndices = new int[aPropertyNames.length];
      // Check if each property exists.
      for (int i = 0; i < aPropertyNames.length; i++) {
        propertyIndices[i] = desc.getFeatureIndex(aPropertyNames[i]);
        if (propertyIndices[i] == -1) {
          // If a property name cannot be found, then throw an exception.
          throw new TLcdWFSServiceException(aPropertyNames[i], TLcdWFSServiceException.INVALID_PROPERTY_NAME);
        }
      }

      // special handling for models with known featureIndices
      if ((aSourceModel instanceof ILcdIntegerIndexedModel) && aSourceModel instanceof ILcd2DBoundsIndexedModel) {
        property_filtered_model = new FilteredBoundsIntegerModel((ILcdIntegerIndexedModel) aSourceModel, propertyIndices);
      } else if (aSourceModel instanceof ILcd2DBoundsIndexedModel) {
        property_filtered_model = new FilteredBounds2DModel((ILcd2DBoundsIndexedModel) aSourceModel, propertyIndices);
      } else if (aSourceModel instanceof ILcdIntegerIndexedModel) {
        property_filtered_model = new FilteredIntegerModel((ILcdIntegerIndexedModel) aSourceModel, propertyIndices);
      } else {
        property_filtered_model = new PropertyFilteredModel(aSourceModel, propertyIndices);
      }
    }
    return property_filtered_model;
  }

  /**
   * Returns the OGC filter capabilities that are supported by this implementation.
   *
   * @return the OGC filter capabilities that are supported by this implementation.
   */
  @Override
  public TLcdOGCFilterCapabilities getFilterCapabilities() {
    // The capabilities come from the evaluator created by createFilterEvaluator, so an override
    // changes what is advertised.
    return filterEvaluator.getFilterCapabilities();
  }


}
