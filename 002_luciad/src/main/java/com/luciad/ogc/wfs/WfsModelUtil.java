/*
 * Static helpers for a WFS service that link native feature models to GML output. They decide
 * whether a data model is GML 2, 3.1 or 3.2, derive output namespaces and build transformers, find
 * the GML type that matches a native type name, and find the native data model behind a feature
 * type. The native model comes from the request context's model provider, and the data type of its
 * first feature can refine it. Filter helpers turn OGC XPaths into namespace-qualified strings,
 * reject filters that mix feature ids with object ids, and walk filter conditions to gather their
 * property names.
 */
package com.luciad.ogc.wfs;

import com.luciad.datamodel.ILcdDataObject;
import com.luciad.datamodel.TLcdCoreDataTypes;
import com.luciad.datamodel.TLcdDataModel;
import com.luciad.datamodel.TLcdDataProperty;
import com.luciad.datamodel.TLcdDataType;
import com.luciad.format.gml2.model.TLcdGML2DataTypes;
import com.luciad.format.gml31.model.TLcdGML31DataTypes;
import com.luciad.format.gml32.model.TLcdGML32DataTypes;
import com.luciad.format.gmlcommon.transformation.TLcdGMLTransformer;
import com.luciad.format.gmlcommon.transformation.TLcdGMLTransformerBuilder;
import com.luciad.format.xml.TLcdXMLName;
import com.luciad.format.xml.xpath.TLcdXMLXPathString;
import com.luciad.internal.format.xml.bind.TLinXMLSimpleNamespaceContext;
import com.luciad.internal.ogc.filter.TLinOGCXPathToString;
import com.luciad.internal.ogc.wfs.common.ELinWFSFormat;
import com.luciad.model.ILcdDataModelDescriptor;
import com.luciad.model.ILcdModel;
import com.luciad.ogc.filter.model.TLcdOGCFilter;
import com.luciad.ogc.filter.model.TLcdOGCPropertyName;
import com.luciad.ogc.filter.model.TLcdOGCXPath;
import com.luciad.util.logging.ILcdLogger;
import com.luciad.util.logging.TLcdLoggerFactory;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.net.URI;
import java.net.URISyntaxException;
import java.net.URLEncoder;
import java.util.Collection;
import java.util.List;
import java.util.Set;

import javax.xml.namespace.QName;
import javax.xml.stream.XMLStreamException;

final class WfsModelUtil {

  public static final String WFS_NAMESPACE = "http://www.opengis.net/wfs";
  public static final String WFS_2_0_NAMESPACE = "http://www.opengis.net/wfs/2.0";

  private static ILcdLogger sLogger = TLcdLoggerFactory.getLogger(TLcdWFSServlet.class.getName());

  private WfsModelUtil() {
  }

  /**
   * Returns a transformer that transforms data types used in the native TLcdDataModel
   * to data types in the OGC data model.
   *
   * @param aNativeModel      the Java model to be used inside this service
   * @param aNamespace        the namespace of the generated elements
   * @param outputFormat   the chosen OGC model data type to be used in service responses
   */
  public static TLcdGMLTransformer createTransformer(TLcdDataModel aNativeModel,
                                                     String aNamespace,
                                                     TLcdGMLTransformerBuilder.IdFactory aIdFactory,
                                                     ELinWFSFormat outputFormat) {
    // A null or empty namespace falls back to one derived from the native model's name and the
    // output format.
    if (aNamespace == null || aNamespace.length() == 0) {
      aNamespace = getNamespace(aNativeModel, outputFormat);
    }
    return outputFormat.createTransformation(aNativeModel, aNamespace, aIdFactory);
  }

  /**
   * Returns the data type of the first element of the model that the context's filtered model
   * factory produces for this feature type. It returns null when there is no factory, when the
   * filtered model is empty, or when its first element is not an ILcdDataObject.
   */
  private static TLcdDataType findNativeType(ILcdWFSFeatureType aFeatureType, ILcdModel aSourceModel, TLcdWFSRequestContext aContext) throws TLcdWFSServiceException {
    TLcdDataType nativeType = null;
    ILcdWFSFilteredModelFactory factory = aContext.getFilteredModelFactory();
    if (factory != null) {
      TLcdWFSGetFeatureConstraints constraints = new TLcdWFSGetFeatureConstraints(aFeatureType, 1, null, null, null, null);
      ILcdModel filteredModel = factory.createFilteredModel(aSourceModel, constraints);

      // elements() is called twice: once to test for an element and once to take the first one
      // from a fresh enumeration.
      Object element = filteredModel.elements().hasMoreElements() ? filteredModel.elements().nextElement() : null;
      if (element instanceof ILcdDataObject) {
        nativeType = ((ILcdDataObject) element).getDataType();
      }
    }
    return nativeType;
  }

  public static boolean isGml2Model(TLcdDataModel aDataModel) {
    Set<TLcdDataModel> dependencies = aDataModel.getDependencies();
    // True when the GML 2 data model is the given model itself or one of its dependencies; the 3.1
    // and 3.2 checks below follow the same rule.
    return dependencies.contains(TLcdGML2DataTypes.getDataModel()) || aDataModel.equals(TLcdGML2DataTypes.getDataModel());
  }

  public static boolean isGml31Model(TLcdDataModel aDataModel) {
    Set<TLcdDataModel> dependencies = aDataModel.getDependencies();
    return dependencies.contains(TLcdGML31DataTypes.getDataModel()) || aDataModel.equals(TLcdGML31DataTypes.getDataModel());
  }

  public static boolean isGml32Model(TLcdDataModel aDataModel) {
    Set<TLcdDataModel> dependencies = aDataModel.getDependencies();
    return dependencies.contains(TLcdGML32DataTypes.getDataModel()) || aDataModel.equals(TLcdGML32DataTypes.getDataModel());
  }

  public static boolean isGmlModel(TLcdDataModel aDataModel) {
    return isGml2Model(aDataModel) || isGml31Model(aDataModel) || isGml32Model(aDataModel);
  }

  public static TLcdDataType findGmlType(String aDataTypeName, TLcdDataModel aGMLDataModel) {
    TLcdDataType type = null;
    // Looks up the exact name first, then the name with "Type" appended, so "Road" also matches a
    // declared "RoadType".
    type = aGMLDataModel.getDeclaredType(aDataTypeName);
    if (type == null) {
      type = aGMLDataModel.getDeclaredType(aDataTypeName + "Type");
    }
    // Only an anonymous model has its dependencies searched, in the set's iteration order; the
    // first dependency that declares either name wins.
    if (type == null && aGMLDataModel.isAnonymous()) {
      // Search the dependencies of an anonymous model
      Set<TLcdDataModel> models = aGMLDataModel.getDependencies();
      for (TLcdDataModel model : models) {
        type = model.getDeclaredType(aDataTypeName);
        if (type == null) {
          type = model.getDeclaredType(aDataTypeName + "Type");
        }
        if (type != null) {
          break;
        }
      }
    }
    return type;
  }

  public static TLcdXMLName toXmlName(QName aName) {
    return TLcdXMLName.getInstance(aName.getNamespaceURI(), aName.getLocalPart());
  }

  public static String getNamespace(TLcdDataModel aDataModel, ELinWFSFormat aOutputFormat) {
    String name = aDataModel.getName();
    if (name == null || name.length() == 0) {
      sLogger.warn("Trying to use a TLcdDataModel which has no name: " + aDataModel);
    }
    // GML models keep their name unchanged, which may be null. For other models, a name that does
    // not parse as a URI is returned URL-encoded without the format suffix, so "my model" becomes
    // "my+model". A valid or null name, with null treated as "", gets the format's namespace
    // suffix appended.
    if (!isGmlModel(aDataModel)) {
      if (name != null) {
        try {
          new URI(name);
        } catch (URISyntaxException e) {
          try {
            return URLEncoder.encode(name, "UTF-8");
          } catch (UnsupportedEncodingException x) {
            throw new RuntimeException(x);
          }
        }
      } else {
        name = "";
      }
      if (aOutputFormat != null) {
        name += aOutputFormat.getNamespaceSuffix();
      }
    }
    return name;
  }

  public static String getNamespace(ILcdWFSFeatureType aFeatureType,
                                    TLcdDataModel aDataModel,
                                    ELinWFSFormat aOutputFormat) {
    // An explicit, non-empty namespace on the feature type's QName takes precedence over one
    // derived from the data model.
    if (aFeatureType.getQName() == null || aFeatureType.getQName().getNamespaceURI().length() <= 0) {
      return getNamespace(aDataModel, aOutputFormat);
    } else {
      return aFeatureType.getQName().getNamespaceURI();
    }
  }

  /**
   * Returns null when loading the model throws IOException or when the model's descriptor is not
   * an ILcdDataModelDescriptor.
   */
  public static TLcdDataModel getNativeDataModel(ILcdWFSFeatureType aFeatureType, TLcdWFSRequestContext aContext) {
    try {
      ILcdModel model = aContext.getModelProvider().getModel(aFeatureType.getSource(), aContext);
      TLcdDataModel dataModel = getDescriptorDataModel(aFeatureType, model);

      // An anonymous descriptor model is replaced by the data model of the first feature's type
      // when one can be found; a failed lookup is logged and the anonymous model is kept.
      if (dataModel != null && dataModel.isAnonymous()) {
        TLcdDataType dataType = null;
        try {
          dataType = findNativeType(aFeatureType, model, aContext);
        } catch (TLcdWFSServiceException e) {
          sLogger.warn("Error while retrieving data type.", e);
        }
        if (dataType != null) {
          dataModel = dataType.getDataModel();
        }
      }
      return dataModel;
    } catch (IOException e) {
      sLogger.warn("Unable to load model: " + aFeatureType.getSource() + " for feature type: " + aFeatureType.getName(), e);
    }
    return null;
  }

  public static TLcdDataModel getDescriptorDataModel(ILcdWFSFeatureType aFeatureType, ILcdModel aModel) {
    if (aModel.getModelDescriptor() instanceof ILcdDataModelDescriptor) {
      return ((ILcdDataModelDescriptor) aModel.getModelDescriptor()).getDataModel();
    } else {
      // the model has no ILcdDataModelDescriptor, hence the message
      sLogger.info("Native models should have a model descriptor which implements ILcdDataModelDescriptor. "
                   + "This is not the case for feature type: " + aFeatureType.getName());
      return null;
    }
  }

  /**
   * Each distinct namespace URI gets a generated prefix in the order first met (ns0, ns1, …), and
   * a repeated URI reuses its prefix. The same namespace context is handed to the resulting XPath
   * string, so the prefixes resolve.
   */
  public static TLcdXMLXPathString toXPathString(TLcdOGCXPath aXPath) {
    final TLinXMLSimpleNamespaceContext namespaceContext = new TLinXMLSimpleNamespaceContext();

    TLinOGCXPathToString converter = new TLinOGCXPathToString() {
      private int prefixCounter = 0;

      protected String getPrefix(String aNameSpaceURI) throws XMLStreamException {
        String prefix = namespaceContext.getPrefix(aNameSpaceURI);
        if (prefix == null) {
          prefix = "ns" + prefixCounter++;
          namespaceContext.add(aNameSpaceURI, prefix);
        }
        return prefix;
      }
    };

    try {
      return new TLcdXMLXPathString(converter.convertXPath(aXPath), namespaceContext);
    } catch (XMLStreamException e) {
      // An XMLStreamException from the conversion is rethrown as an unchecked Error.
      throw new Error(e);
    }
  }

  /**
   * WFS filters must have either feature ids or object ids, but not both.
   *
   * @param aFilter the filter to check ids for
   * @param aVersion the version of the WFS service
   * @throws TLcdWFSServiceException if the filter has both feature ids and object ids
   */
  public static void checkFilterIds(TLcdOGCFilter aFilter, String aVersion) throws TLcdWFSServiceException {
    // A null filter, or one that uses only one kind of id, passes without error.
    if (aFilter != null && aFilter.getFeatureIdCount() > 0 && aFilter.getObjectIdCount() > 0) {
      throw new TLcdWFSServiceException("A filter can not contain both Object ids and Feature ids", TLcdWFSServiceException.INVALID_PARAMETER_VALUE, "Filter", aVersion);
    }
  }

  /**
   * Walks a filter condition tree depth-first and appends every TLcdOGCPropertyName it reaches to
   * aResultsSFCT. The walk checks properties by name in a fixed order. A data-object-typed
   * "PropertyName" or "condition" property ends the walk at that node once it has been visited.
   * Otherwise the "Conditions" collection is walked, followed by "firstExpression",
   * "secondExpression" and "expression", each when present.
   */
  public static void collectPropertyNames(ILcdDataObject aCondition, List<TLcdOGCPropertyName> aResultsSFCT) {
    if (aCondition == null) {
      return;
    } else if (aCondition instanceof TLcdOGCPropertyName) {
      aResultsSFCT.add((TLcdOGCPropertyName) aCondition);
      return;
    }
    TLcdDataType type = aCondition.getDataType();

    if (collectPropertyName(aCondition, aResultsSFCT, type.getProperty("PropertyName"))) return;

    if (collectPropertyName(aCondition, aResultsSFCT, type.getProperty("condition"))) return;
    TLcdDataProperty conditionsProperty = type.getProperty("Conditions");
    // The collection's elements are cast to ILcdDataObject without a check.
    if (conditionsProperty != null && conditionsProperty.isCollection()) {
      Collection<ILcdDataObject> allConditions = (Collection<ILcdDataObject>) aCondition.getValue(conditionsProperty);
      for (ILcdDataObject object : allConditions) {
        collectPropertyNames(object, aResultsSFCT);
      }
    }

    collectPropertyName(aCondition, aResultsSFCT, type.getProperty("firstExpression"));
    collectPropertyName(aCondition, aResultsSFCT, type.getProperty("secondExpression"));
    collectPropertyName(aCondition, aResultsSFCT, type.getProperty("expression"));
  }

  /**
   * Returns true only when the property exists and holds a data object. Its value is then walked,
   * even when that value is null, which adds nothing.
   */
  private static boolean collectPropertyName(ILcdDataObject aCondition, List<TLcdOGCPropertyName> aResultsSFCT, TLcdDataProperty aConditionProperty) {
    if (aConditionProperty != null && TLcdCoreDataTypes.DATA_OBJECT_TYPE.isAssignableFrom(aConditionProperty.getType())) {
      collectPropertyNames((ILcdDataObject) aCondition.getValue(aConditionProperty), aResultsSFCT);
      return true;
    }
    return false;
  }
}
