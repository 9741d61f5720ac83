/*
 * Presents one WFS feature type as a read-only, bounds-indexed model whose elements come from
 * GetFeature requests to the server. The constructor finds the feature type in the capabilities,
 * picks an output format and resolves the CRS. When it can, it also builds a data model from a
 * DescribeFeatureType response to back the default decoder and the model descriptor. Each query
 * combines the model-wide filter with the query filter, folds bounding-box conditions into one,
 * keeps conditions with functions the server does not list for local evaluation, and sends the
 * rest with a computed feature limit. The load mode decides whether results are kept: cached mode
 * fetches everything once, partial mode reuses an uncapped earlier result whose filter covers the
 * new one, and default mode keeps nothing, while filter, load-mode and max-elements changes drop
 * what was kept.
 */
package com.luciad.ogc.wfs.client;

import com.luciad.datamodel.TLcdDataModel;
import com.luciad.datamodel.TLcdDataType;
import com.luciad.format.xml.XMLName;
import com.luciad.format.xml.bind.schema.datamodel.DataModelBuilder;
import com.luciad.format.xml.bind.schema.datamodel.SchemaAnnotation;
import com.luciad.format.xml.resolver.SchemaEntityResolver;
import com.luciad.geodesy.GeodeticDatum;
import com.luciad.internal.descriptor.DescriptorUtil;
import com.luciad.internal.format.gmlcommon.SrsNameResolver;
import com.luciad.internal.format.xml.model.ILinXMLDataModelProvider;
import com.luciad.internal.io.IOUtil;
import com.luciad.internal.ogc.common.bounds.BoundsMerger;
import com.luciad.internal.ogc.filter.FilterPredicates;
import com.luciad.internal.ogc.filter.TLinOGCFilterAccessorImpl;
import com.luciad.internal.ogc.filter.model.FilterDataModel;
import com.luciad.internal.ogc.geometry.model.GeometryProperties;
import com.luciad.internal.ogc.util.TLinRequestPropertiesInputStreamFactory;
import com.luciad.internal.ogc.wfs.common.OutputFormat;
import com.luciad.internal.ogc.wfs.common.WFSUtil;
import com.luciad.internal.ogc.wfs.common.WFSVersion;
import com.luciad.internal.ogc.wfs.common.xml.TLinWFSEncoder;
import com.luciad.internal.ogc.wfs.common.xml.WFSDataModel;
import com.luciad.internal.ogc.wfs.common.xml.WFSEntityResolverFactory;
import com.luciad.internal.util.CacheMap;
import com.luciad.internal.util.FilterUtil;
import com.luciad.internal.util.URLUtil;
import com.luciad.internal.util.stream.StreamUtil;
import com.luciad.model.AbstractModel;
import com.luciad.model.BoundsIndexedModel;
import com.luciad.model.DataCategory;
import com.luciad.model.DataModelDescriptor;
import com.luciad.model.ILcdModelEncoder;
import com.luciad.model.ILcdModelReference;
import com.luciad.model.Model;
import com.luciad.model.ModelDescriptor;
import com.luciad.model.ModelEventSupport;
import com.luciad.model.ModelListener;
import com.luciad.model.ModelMetadata;
import com.luciad.model.ModelQuery;
import com.luciad.model.ModelReferenceDecoder;
import com.luciad.model.SimpleDataModelDescriptor;
import com.luciad.model.SizedModel;
import com.luciad.model.VectorModel;
import com.luciad.ogc.common.model.OGCException;
import com.luciad.ogc.common.model.Operation;
import com.luciad.ogc.common.model.OperationParameter;
import com.luciad.ogc.common.model.OperationsMetadata;
import com.luciad.ogc.common.model.ResponseStream;
import com.luciad.ogc.filter.FilterCondition;
import com.luciad.ogc.filter.FilterNode;
import com.luciad.ogc.filter.evaluator.FeatureIdProvider;
import com.luciad.ogc.filter.model.BBoxCondition;
import com.luciad.ogc.filter.model.BinaryLogicOperator;
import com.luciad.ogc.filter.model.FunctionCall;
import com.luciad.ogc.filter.model.LogicOperator;
import com.luciad.ogc.filter.model.OGCFilter;
import com.luciad.ogc.filter.model.PropertyName;
import com.luciad.ogc.filter.model.SortBy;
import com.luciad.ogc.wfs.capabilities.model.FeatureTypeInfo;
import com.luciad.ogc.wfs.capabilities.model.FeatureTypeList;
import com.luciad.ogc.wfs.capabilities.model.OutputFormatList;
import com.luciad.ogc.wfs.capabilities.model.WFSCapabilities;
import com.luciad.reference.GeoReference;
import com.luciad.reference.TLcdGeodeticReference;
import com.luciad.shape.Bounded;
import com.luciad.shape.Bounds;
import com.luciad.shape.ShapeUtil;
import com.luciad.shape.editable.EditableBounds;
import com.luciad.shape.shape2D.Bounds2D;
import com.luciad.transformation.GeoReferenceTransformation;
import com.luciad.util.ElementFunction;
import com.luciad.util.ExceptionHandler;
import com.luciad.util.ModuleGuard;
import com.luciad.util.Pair;
import com.luciad.util.TransformationException;
import com.luciad.util.logging.Logger;
import com.luciad.util.logging.LoggerFactory;
import com.sun.xml.xsom.XSComplexType;
import com.sun.xml.xsom.XSContentType;
import com.sun.xml.xsom.XSElementDecl;
import com.sun.xml.xsom.XSParticle;
import com.sun.xml.xsom.XSSchema;
import com.sun.xml.xsom.XSSchemaSet;
import com.sun.xml.xsom.XSType;
import com.sun.xml.xsom.parser.XSOMParser;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Enumeration;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.Properties;
import java.util.Set;
import java.util.Vector;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.stream.Collectors;
import java.util.stream.Stream;
import java.util.stream.StreamSupport;

import javax.xml.namespace.QName;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.SAXParserFactory;
import javax.xml.transform.OutputKeys;
import javax.xml.transform.Transformer;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;

import org.w3c.dom.Document;
import org.xml.sax.ext.EntityResolver2;

/**
 * Every add and remove method throws UnsupportedOperationException, so elements change only by
 * fetching again from the server. Listeners are notified only through invalidateModel and
 * fireCollectedModelChanges.
 */
public class WfsModel extends AbstractModel implements BoundsIndexedModel {

  static {
    ModuleGuard.verify(new byte[]{-117, -9, 89, 109, -12, 102, 74, 33, -68, 64, -100, -17, -107, 108});
  }

  private static final Logger LOGGER = LoggerFactory.getLogger(WfsModel.class.getName());

  /**
   * Keyed by output-format MIME string; getDecoder falls back to defaultDecoder for any format
   * without an entry.
   */
  private final Map<String, ModelDecoder> decoders;
  /**
   * Not final because the constructor may replace the supplied decoder with a decorator built on
   * the DescribeFeatureType data model, or with a bare decorator when nothing else is available.
   */
  private ModelDecoder defaultDecoder;

  private final QName typeName;
  private final WFSCapabilities capabilities;

  private OGCFilter filter;
  private final Properties requestProperties;

  private final WfsClient server;
  private final String version;
  private final String outputFormat;
  /**
   * Assigned only by findFeatureType; the constructor throws when it stays null, so every later
   * method reads it as non-null.
   */
  private FeatureTypeInfo featureType;
  private final ILcdModelReference modelReference;

  /**
   * Filled lazily by getDefaultGeometryName; null means not yet determined, not "no geometry".
   */
  private QName defaultGeometryName = null;
  /**
   * Holds bounds in the model reference, seeded from the capabilities' WGS84 bounds and grown by
   * extendBounds after each fetch. It stays null when the capabilities give no bounds or the
   * reference is not a GeoReference, until a fetched model supplies defined bounds.
   */
  EditableBounds bounds;

  /**
   * Null means the model sets no server-side cap of its own; createModel combines it with the
   * query limit.
   */
  private Integer maxElements = null;
  private ExceptionHandler exceptionHandler;

  private final TLinWFSEncoder encoder;

  /**
   * Holds one of the LOAD_MODE_* values below; setLoadMode invalidates only on an actual change.
   */
  private int loadMode = LOAD_MODE_DEFAULT;
  //cache in-memory, on-demand and for complete duration of this model
  private Model cachedModel = null;
  //cache in-memory, on-demand, temporarily
  private Model partialModel = null;
  /**
   * The server-side filter that produced partialModel; the two are assigned together in
   * createModel and cleared together elsewhere.
   */
  private OGCFilter partialFilter = null;
  /**
   * Maps feature ids from keyProvider to the first element seen with that id, so repeated queries
   * in cached or partial mode hand out the same instance.
   */
  private final CacheMap<Object, Object> elementCache = new CacheMap<>();
  /**
   * Makes sure the "too much data" warning in createModel is logged at most once per model
   * instance.
   */
  private final AtomicBoolean sizeWarningLogged = new AtomicBoolean(false);

  public static final int LOAD_MODE_DEFAULT = 0;
  public static final int LOAD_MODE_CACHED = 1;
  public static final int LOAD_MODE_PARTIAL = 2;

  // Actual model descriptor to be returned by model
  private WfsProxyModel modelDescriptor;

  private final ModelEventSupport modelSupport = new ModelEventSupport(this);

  private TLcdDataModel dataModel;
  private final FeatureIdProvider keyProvider = FeatureIdProvider.forModel(this);

  /**
   * The order of steps matters: featureType must be set before selectOutputFormat and the SRS
   * lookup, which both read it, and the probing query needs modelReference, outputFormat and
   * defaultDecoder already in place.
   */
  WfsModel(WfsClient server, QName typeName, Map<String, ModelDecoder> decoders, ModelDecoder defaultDecoder,
           Properties requestProperties, ModelReferenceDecoder reference, int loadMode,
           Integer maxElements) throws OGCException {
    this.server = server;
    this.decoders = decoders;
    this.capabilities = server.getCapabilities();
    this.typeName = typeName;
    this.defaultDecoder = defaultDecoder;
    this.requestProperties = requestProperties;

    String version = capabilities.getVersion();
    // A capabilities document without a version is handled as 1.0.0, which then drives the encoder
    // choice and the output-format fallbacks.
    this.version = version == null ? "1.0.0" : version;

    encoder = WFSUtil.createEncoder(this.version);

    // Find feature type info
    findFeatureType(typeName, capabilities.getFeatureTypeList());
    // findFeatureType compares local parts only, so a type in another namespace prefix with the
    // same local name is accepted.
    if (featureType == null) {
      throw new OGCException("This WFS server doesn't support the type : " + typeName);
    }
    outputFormat = selectOutputFormat(defaultDecoder);

    String srsName = featureType.getDefaultSRS();
    modelReference = SrsNameResolver.resolve(srsName, reference);
    if (modelReference == null) {
      throw new OGCException("Unsupported CRS : " + srsName);
    }
    // DescribeFeatureType is tried only when the caller gave no default decoder and no registered
    // decoder handles the chosen format. An unknown MIME type aborts construction as an
    // OGCException.
    if (this.defaultDecoder == null && !decoders.containsKey(outputFormat)) {
      OutputFormat outputFormatEnum;
      try {
        outputFormatEnum = OutputFormat.fromMimeType(outputFormat);
      } catch (IllegalArgumentException e) {
        throw new OGCException(e.getMessage());
      }
      DescribeFeatureTypeRequest describeRequest = server.newDescribeFeatureTypeRequest();
      // The outputFormat parameter is sent only when it differs from the version's default, so
      // requests in the default format carry no such parameter.
      if (!WFSVersion.forVersion(this.version).getDefaultOutputFormat().equals(outputFormatEnum)) {
        describeRequest.setOutputFormat(outputFormat);
      }
      describeRequest.setTypeName(featureType.getName());
      try (ResponseStream describeResponse = server.describeFeatureType(describeRequest)) {
        // A service-exception content type skips data-model building; defaultDecoder then stays
        // null and the bare decorator below is installed.
        if (!"application/vnd.ogc.se_xml".equals(describeResponse.getContentType())) {
          // the server supports DescribeFeatureType requests and didn't return an ServiceException
          byte[] inBuffer = IOUtil.readFully(describeResponse);
          SchemaCache.put(describeRequest.toString(), new ByteArrayInputStream(inBuffer));
          Optional<TLcdDataModel> dataModelOptional = ILinXMLDataModelProvider.findDataModel(SchemaCache.parse(new ByteArrayInputStream(inBuffer)));
          if (dataModelOptional.isPresent()) {
            dataModel = dataModelOptional.get();
            this.defaultDecoder = new TLcdWFSModelDecoderDecorator(new DataModelDecoder(dataModel, null));
          } else {
            TLcdDataModel commonModel = outputFormatEnum.getDataModel();
            EntityResolver2 dependentResolver = createEntityResolver(outputFormatEnum, inBuffer, commonModel);
            DataModelBuilder dataModelBuilder = new DataModelBuilder(new TLcdDataModel[]{commonModel});
            dataModelBuilder.setEntityResolver(dependentResolver);
            dataModel = dataModelBuilder.createDataModel(null, describeFeatureTypeUrl());
            this.defaultDecoder = new TLcdWFSModelDecoderDecorator(new DataModelDecoder(dataModel, dependentResolver));
          }
        }
      } catch (Exception e) {
        //ignore the output of the DescribeFeatureType call
        LOGGER.debug("Exception while trying to create a data model from a DescribeFeatureType response.", e);
      }
    }
    if (this.defaultDecoder == null) {
      this.defaultDecoder = new TLcdWFSModelDecoderDecorator();
    }
    // The feature type's default SRS name is pushed into the default decoder and into every
    // registered decorator, so decoded geometries share one reference.
    if (this.defaultDecoder instanceof TLcdWFSModelDecoderDecorator) {
      ((TLcdWFSModelDecoderDecorator) this.defaultDecoder).setSrsName(srsName);
    }
    decoders.values().forEach(decoder -> {
      if (decoder instanceof TLcdWFSModelDecoderDecorator) {
        ((TLcdWFSModelDecoderDecorator) decoder).setSrsName(srsName);
      }
    });
    if (dataModel != null) {
      Set<TLcdDataType> modelElementTypes = getModelElementTypes(dataModel);
      Set<TLcdDataType> modelTypes = getModelTypes(dataModel);
      updateModelDescriptor(new SimpleDataModelDescriptor(dataModel, modelElementTypes, modelTypes), modelElementTypes, modelTypes);
    } else {
      // without a data model, fetch a single element so that the model descriptor gets created
      query(Model.all().limit(Integer.valueOf(1))).count();
    }
    // Runs after the probing query and assigns bounds afresh, so bounds set by that query's
    // extendBounds are replaced by the capability bounds or by null.
    updateBounds();
    // setMaxElements clears the result caches; setLoadModeDefault invalidates only when loadMode
    // differs from the default 0 the field starts with.
    setMaxElements(maxElements);
    setLoadModeDefault(loadMode);
    // The metadata records the service as a single WFS data source built from the server URI and
    // the requested type name, with a vector data category.
    setModelMetadataFunction(modelReference1 -> {
      TLcdWFSDataSource source = TLcdWFSDataSource
          .newBuilder()
          .uri(server.getURI())
          .featureTypeName(typeName.toString())
          .build();
      return ModelMetadata
          .newBuilder()
          .fromModel(modelReference1)
          .format("WFS")
          .entryPoint(null)
          .addDataSource(source)
          .addDataCategory(DataCategory.VECTOR)
          .build();
    });
  }

  /**
   * For the WITH_WFS_SCHEMAS format, the namespaces of the common model, the WFS model and the
   * filter model are mapped to their own schema locations. Imports of those schemas are then
   * resolved through the mapping rather than fetched. Request properties are applied to whatever
   * the resolver opens, and the result is wrapped so the buffered DescribeFeatureType bytes can be
   * served too.
   */
  private EntityResolver2 createEntityResolver(OutputFormat geometryLibraryOutputFormat, byte[] inBuffer, TLcdDataModel commonModel) {
    SchemaEntityResolver resolver = WFSEntityResolverFactory.newEntityResolver();
    if (OutputFormat.WITH_WFS_SCHEMAS.equals(geometryLibraryOutputFormat)) {
      SchemaAnnotation ogcGMLAnnotation =
          commonModel.getAnnotation(SchemaAnnotation.class);
      resolver.addMapping(ogcGMLAnnotation.getNamespaceURI(), ogcGMLAnnotation.getSchemaLocation());
      SchemaAnnotation universeAnnotation =
          WFSDataModel.getDataModel().getAnnotation(SchemaAnnotation.class);
      resolver.addMapping(universeAnnotation.getNamespaceURI(), universeAnnotation.getSchemaLocation());
      SchemaAnnotation ubAnnotation =
          FilterDataModel.getDataModel().getAnnotation(SchemaAnnotation.class);
      resolver.addMapping(ubAnnotation.getNamespaceURI(), ubAnnotation.getSchemaLocation());
    }
    resolver.setInputStreamFactory(new TLinRequestPropertiesInputStreamFactory(requestProperties));
    return new ByteArrayEntityResolver(this, inBuffer, resolver);
  }

  private ModelDecoder getDecoder(String format) {
    return decoders.getOrDefault(format, defaultDecoder);
  }

  private Set<TLcdDataType> getModelTypes(TLcdDataModel dataModel) {
    return dataModel.getTypes();
  }

  /**
   * Drops GML plumbing types by name: for example "RoadsFeatureType", "FeatureCollection" and
   * "geometryProperty" are skipped, while "Roads" is kept. The check is on substrings, so any user
   * type whose name contains these parts is dropped as well.
   */
  private Set<TLcdDataType> getModelElementTypes(TLcdDataModel dataModel) {
    Set<TLcdDataType> declaredTypes = dataModel.getDeclaredTypes();
    Set<TLcdDataType> modelElementTypes = new HashSet<>();
    for (TLcdDataType dataType : declaredTypes) {
      String dataTypeName = dataType.getName();
      //avoid GML Feature types
      if (dataTypeName.contains("FeatureCollection") || dataTypeName.contains("AbstractFeature")
          || dataTypeName.contains("FeatureType") || dataTypeName.endsWith("Property")
          || dataTypeName.contains("PropertyType")) {
        continue;
      }
      modelElementTypes.add(dataType);
    }
    return modelElementTypes;
  }

  /**
   * Takes the first entry whose local part matches; for example a requested "a:roads" matches a
   * listed "b:roads". With no match, featureType is left as it was.
   */
  private void findFeatureType(QName typeName, FeatureTypeList ftl) {
    for (int index = 0; index < ftl.getFeatureTypeCount(); index++) {
      FeatureTypeInfo fti = ftl.getFeatureType(index);
      // We allow prefix to be different !!
      if (typeName.getLocalPart().equals(fti.getName().getLocalPart())) {
        featureType = fti;
        break;
      }
    }
  }

  /**
   * The capability bounds are in WGS84, so they are transformed from a geodetic reference on a
   * default datum into the model reference. The target bounds are cloned from a model point of
   * that reference so they have its dimensions. A failed transformation aborts with an
   * OGCException.
   */
  private void updateBounds() throws OGCException {
    Bounds2D bounds2D = featureType.getWGS84Bounds();
    if (bounds2D != null) {
      if (getModelReference() instanceof GeoReference) {
        GeoReferenceTransformation t = new GeoReferenceTransformation(
                new TLcdGeodeticReference(new GeodeticDatum()), (GeoReference) getModelReference());
        bounds = getModelReference().makeModelPoint().getBounds().cloneAs3DEditableBounds();
        try {
          t.transformBounds(bounds2D, bounds);
        } catch (TransformationException te) {
          LOGGER.error(te.getMessage(), te);
          throw new OGCException("Cannot transform feature type bounds from EPSG:4326 to " + getModelReference(), te);
        }
      } else {
        bounds = null;
      }
    } else {
      bounds = null;
    }
  }

  /**
   * The display name is the feature type title, or the type name's local part when there is no
   * title. An existing descriptor is swapped through DescriptorUtil.replace, while the first one
   * is simply assigned.
   */
  private void updateModelDescriptor(DataModelDescriptor modelDescriptor,
                                     Set<TLcdDataType> featureTypes, Set<TLcdDataType> datatypes) {
    String displayName = featureType.getTitle() != null ? featureType.getTitle() : typeName.getLocalPart();
    if (this.modelDescriptor != null) {
      WfsProxyModel oldModelDesc = this.modelDescriptor;
      this.modelDescriptor = new TypedProxyModel(this, server.toString(), displayName, capabilities, typeName,
                                                 modelDescriptor, featureTypes, datatypes);
      DescriptorUtil.replace(oldModelDesc, this.modelDescriptor, false);
    } else {
      this.modelDescriptor = new TypedProxyModel(this, server.toString(), displayName, capabilities, typeName,
                                                 modelDescriptor, featureTypes, datatypes);
    }
  }

  /**
   * Returns the first entry of the version's preferred list that the server offers. Otherwise it
   * returns the first offered format, and null only for an empty list. For example, version 1.1.0
   * with offers [A, B], where only B is in the 1.1.0 preferred list, yields B. A version that
   * passes none of the three checks gets the first offer.
   */
  private static String pickOutputFormat(List outputFormats, String version) {
    if (outputFormats.size() > 0) {
      if (WFSUtil.isVersion110(version)) {
        for (String candidate : WFSUtil.PREFERRED_FORMATS_110) {
          if (outputFormats.contains(candidate)) {
            return candidate;
          }
        }
      } else if (WFSUtil.isVersion200(version)) {
        for (String candidate : WFSUtil.PREFERRED_FORMATS_200) {
          if (outputFormats.contains(candidate)) {
            return candidate;
          }
        }
      } else if (WFSUtil.isVersion100(version)) {
        for (String candidate : WFSUtil.PREFERRED_FORMATS_100) {
          if (outputFormats.contains(candidate)) {
            return candidate;
          }
        }
      }
      return (String) outputFormats.get(0);
    }
    return null;
  }

  /**
   * With a default decoder, that decoder alone decides. Without one, any MIME type that
   * OutputFormat recognises is accepted. A null format is never decodable.
   */
  private static boolean canDecodeFormat(String format, ModelDecoder defaultModelDecoder) {
    if (format == null) {
      return false;
    }
    if (defaultModelDecoder != null) {
      return defaultModelDecoder.canDecodeModel(format);
    } else {
      return OutputFormat.findByMimeType(format) != null;
    }
  }

  /**
   * Formats are tried in this order: the feature type's own list, then the GetFeature outputFormat
   * parameter in the operations metadata, then a fixed default per version. Within each list, a
   * format with a registered decoder that accepts it returns at once. The other decodable formats
   * go through pickOutputFormat.
   */
  private String selectOutputFormat(ModelDecoder defaultModelDecoder) {
    List<String> possibleOutputFormats = new ArrayList<>();

    // Look for format specified in feature type info
    OutputFormatList outputFormats = featureType.getOutputFormats();
    if (outputFormats != null) {
      for (int index = 0; index < outputFormats.getFormatCount(); ++index) {
        String outputFormat = outputFormats.getFormat(index);
        // A registered decoder wins immediately, before any version preference, so a format with
        // its own decoder beats one that is merely preferred.
        if (decoders.containsKey(outputFormat) && decoders.get(outputFormat).canDecodeModel(outputFormat)) {
          return outputFormat;
        }
        if (canDecodeFormat(outputFormat, defaultModelDecoder)) {
          possibleOutputFormats.add(outputFormat);
        }
      }
    }

    String firstPickedFormat = pickOutputFormat(possibleOutputFormats, version);
    if (firstPickedFormat != null) {
      return firstPickedFormat;
    }

    // Look for format specified in capabilities
    OperationsMetadata operationsMetadata = capabilities.getOperationsMetadata();
    if (operationsMetadata != null) {
      Operation oper = operationsMetadata.getOperation("GetFeature");
      if (oper != null) {
        for (int i = 0; i < oper.getParameterCount(); i++) {
          OperationParameter param = oper.getParameter(i);
          if (param != null) {
            if ("outputFormat".equalsIgnoreCase(param.getName())) {
              List<String> outputFormatsList = new ArrayList<>();
              for (int j = 0; j < param.getValueCount(); j++) {
                String outputFormat = param.getValue(j);
                if (decoders.containsKey(outputFormat) && decoders.get(outputFormat).canDecodeModel(outputFormat)) {
                  return outputFormat;
                }
                if (canDecodeFormat(outputFormat, defaultModelDecoder)) {
                  outputFormatsList.add(outputFormat);
                }
              }

              String pickedFormat = pickOutputFormat(outputFormatsList, version);
              if (pickedFormat != null) {
                return pickedFormat;
              }
            }
          }
        }
      }
    }
    // Last resort
    if (version.startsWith("1.1")) {
      return "text/xml; subtype=gml/3.1.1";
    } else if (version.startsWith("2.")) {
      return "application/gml+xml; version=3.2";
    } else {
      return "GML2";
    }
  }

  public void setExceptionHandler(ExceptionHandler exceptionHandler) {
    this.exceptionHandler = exceptionHandler;
  }

  /**
   * Without a handler the exception is rethrown unchecked, so a failed query surfaces to whoever
   * consumes it instead of giving an empty stream.
   */
  private void handleException(Exception e) {
    if (exceptionHandler != null) {
      exceptionHandler.handleException(e);
    } else {
      throw new RuntimeException(e.getMessage(), e);
    }
  }

  /**
   * Sends its own DescribeFeatureType request instead of reusing the constructor's buffered
   * response, parses it with XSOM, and then looks for the schema and the geometry element. Every
   * exception or InternalError gives null, logged only at trace level.
   */
  private QName determineGeometryPropertyName() {
    try {
      // request describe feature type
      final DescribeFeatureTypeRequest dftReq = new DescribeFeatureTypeRequest(version);
      dftReq.setTypeName(typeName);
      try (ResponseStream inputStream = server.describeFeatureType(dftReq)) {
        // parse result
        XSOMParser parser = new XSOMParser(SAXParserFactory.newInstance());
        final SchemaEntityResolver entityResolver = WFSEntityResolverFactory.newEntityResolver();
        parser.setEntityResolver(entityResolver);
        parser.parse(inputStream);
        XSSchemaSet schemas = parser.getResult();
        XSSchema schema = findSchema(schemas, typeName);
        // determine geometry property
        return findGeometryPropertyName(schema, typeName, featureType.getTitle());
      }
    } catch (Exception | InternalError e) {
      LOGGER.trace("Could not determine default geometry property name after DescribeFeatureTypeRequest [" + e.getMessage() + " ]");
      return null;
    }
  }

  /**
   * Searches in this order: the schema of the type's namespace if it declares the element, then
   * any schema declaring the element or a complex type of that name, then the first schema whose
   * namespace is outside the W3C and OGC namespaces. It returns null when all three fail.
   */
  private static XSSchema findSchema(XSSchemaSet schemas, QName typeName) {
    XSSchema result = schemas.getSchema(typeName.getNamespaceURI());
    if (result != null && findElementDecl(typeName.getLocalPart(), result) != null) {
      return result;
    }

    for (int i = 0; i < schemas.getSchemaSize(); i++) {
      if (findElementDecl(typeName.getLocalPart(), schemas.getSchema(i)) != null) {
        return schemas.getSchema(i);
      }
      if (findComplexType(typeName.getLocalPart(), schemas.getSchema(i)) != null) {
        return schemas.getSchema(i);
      }
    }

    // try to find schema by searching for the first none w3 or ogc schema
    for (final XSSchema schema1 : (Collection<XSSchema>) schemas.getSchemas()) {
      final String targetNameSpace = schema1.getTargetNamespace();
      if (!targetNameSpace.startsWith("http://www.w3.org") && !targetNameSpace.startsWith("http://www.opengis.net")) {
        return schema1;
      }
    }
    return null;
  }

  /**
   * When the name ends in "Type", the element without that suffix is tried as well; for example
   * "RoadType" falls back to "Road".
   */
  private static XSElementDecl findElementDecl(String shortName, XSSchema schema) {
    XSElementDecl result = schema.getElementDecl(shortName);
    if (result == null && shortName.endsWith("Type")) {
      result = schema.getElementDecl(shortName.substring(0, shortName.length() - 4));
    }
    return result;
  }

  private static XSComplexType findComplexType(String shortName, XSSchema schema) {
    return schema.getComplexType(shortName);
  }

  /**
   * Candidate complex types come from the element declaration, then a complex type of that name,
   * and otherwise every complex type in the schema. The type name is tried first and the title
   * second at each step. The first child element whose type, or any base type up the chain, is a
   * geometry type according to WFSUtil gives the result.
   */
  private static QName findGeometryPropertyName(XSSchema schema, QName typeName, String alternativeTypeName) {
    List<XSComplexType> complexTypes = new ArrayList<>();
    // first look for the complex type that corresponds to the feature type
    XSElementDecl decl = findElementDecl(typeName.getLocalPart(), schema);
    if (decl == null && alternativeTypeName != null) {
      decl = findElementDecl(alternativeTypeName, schema);
    }
    if (decl != null) {
      complexTypes.add(decl.getType().asComplexType());
    } else {
      // feature type may also be specified as a complex type
      XSComplexType type = findComplexType(typeName.getLocalPart(), schema);
      if (type == null && alternativeTypeName != null) {
        type = findComplexType(alternativeTypeName, schema);
      }
      if (type != null) {
        complexTypes.add(type);
      } else {
        // in case the feature type is not found, simply check all the complex types in this schema
        complexTypes.addAll(schema.getComplexTypes().values());
      }
    }
    // Go through all particles and check whether it is a geometry property.
    for (XSComplexType complexType : complexTypes) {
      if (complexType != null) {
        XSContentType explicitContent = complexType.getExplicitContent();
        if (explicitContent != null) {
          XSParticle particle = explicitContent.asParticle();
          if (particle != null) {
            // Only the direct children of the top-level model group are examined, and each child
            // term is treated as an element declaration.
            for (XSParticle child : particle.getTerm().asModelGroup().getChildren()) {
              XSType type = child.getTerm().asElementDecl().getType();
              // The walk stops at anyType or at an anonymous or namespace-less type. For example,
              // a child typed as a local type derived from the GML point type fails on the first
              // step and matches on its base type, so the child's own name is returned.
              while (type != null) {
                if (type.getTargetNamespace() == null || type.getName() == null) {
                  break;
                }
                if (type.getName().equals("anyType")) {
                  break;
                }
                if (WFSUtil.isGeometryType(XMLName.of(type.getTargetNamespace(), type.getName()).getQName())) {
                  XSElementDecl geometryDecl = child.getTerm().asElementDecl();
                  return new QName(geometryDecl.getTargetNamespace(), geometryDecl.getName());
                }
                type = type.getBaseType();
              }
            }
          }
        }
      }
    }
    return null;
  }

  public OGCFilter getFilter() {
    return filter;
  }

  /**
   * The filter is kept on the model and ANDed into every later request; 2 is passed as the
   * geometry-changed argument.
   */
  public void setFilter(OGCFilter newFilter) {
    setFilterAndInvalidate(newFilter, 2);
  }

  public void setFilterAndInvalidate(OGCFilter newFilter, int geometryShouldChange) {
    this.filter = newFilter;
    invalidateModel(geometryShouldChange);
  }

  public void invalidate() {
    invalidateModel(2);
  }

  /**
   * All caches are cleared before the event fires, so listeners that query again during the
   * notification get fresh server data.
   */
  public void invalidateModel(int geometryShouldChange) {
    cachedModel = null;
    partialModel = null;
    partialFilter = null;
    elementCache.clear();
    modelSupport.allElementsChanged(geometryShouldChange);
  }

  // Public methods

  public int getLoadMode() {
    return loadMode;
  }

  public void setLoadModeDefault(int loadMode) {
    setLoadMode(loadMode, 2);
  }

  /**
   * Setting the current mode again does nothing, so no caches are dropped and no event fires.
   */
  public void setLoadMode(int loadMode, int handleGeometry) {
    if (this.loadMode != loadMode) {
      this.loadMode = loadMode;
      invalidateModel(handleGeometry);
    }
  }

  public Integer getMaxElements() {
    return maxElements;
  }

  /**
   * Unlike invalidateModel this fires no event and leaves elementCache alone; only the cached and
   * partial results are dropped.
   */
  public void setMaxElements(Integer maxElements) {
    this.maxElements = maxElements;
    this.cachedModel = null;
    this.partialFilter = null;
    this.partialModel = null;
  }

  /**
   * The first call may send a DescribeFeatureType request; when that yields nothing,
   * GeometryProperties.DEFAULT_GEOMETRY is used. Either result is kept, so the lookup happens at
   * most once until setDefaultGeometryName changes it.
   */
  public QName getDefaultGeometryName() {
    if (defaultGeometryName == null) {
      QName name = determineGeometryPropertyName();
      if (name != null) {
        defaultGeometryName = name;
      } else {
        // fall back to the default geometry property
        defaultGeometryName = new QName(GeometryProperties.DEFAULT_GEOMETRY.getNamespaceURI(),
                                        GeometryProperties.DEFAULT_GEOMETRY.getLocalName());
      }
    }
    return defaultGeometryName;
  }

  public void setDefaultGeometryName(QName defaultGeometryName) {
    this.defaultGeometryName = defaultGeometryName;
  }

  public int applyOnInteract2DBounds(Bounds bounds, boolean aboveTerrain, ElementFunction controller,
                                     double xTolerance, double yTolerance) {
    return applyOnInteract2DBounds(bounds, aboveTerrain, controller, xTolerance, yTolerance, 0, 0, true);
  }

  /**
   * Undefined bounds return 0 without contacting the server. A positive width or height adds a
   * minimum-size condition to the bounding-box condition. The query's stream is wrapped by
   * StreamUtil.whileTrue with the controller, and the number of elements it lets through is
   * returned.
   */
  public int applyOnInteract2DBounds(Bounds bounds, boolean aboveTerrain, ElementFunction controller,
                                     double xTolerance, double yTolerance, double width, double height, boolean clip) {
    if (!ShapeUtil.isDefined(bounds)) {
      return 0;
    }
    FilterCondition shapeFilter = new BBoxCondition(new PropertyName(getDefaultGeometryName()), bounds, (GeoReference) getModelReference());
    if (width > 0 || height > 0) {
      shapeFilter = FilterUtil.and(new FilterCondition[]{shapeFilter, FilterUtil.minimumSize(width, height)});
    }
    // try-with-resources closes the query stream once counting is done.
    try (Stream<Object> objectStream = query(Model.filter(shapeFilter))) {
      return (int) StreamSupport.stream(StreamUtil.whileTrue(objectStream.spliterator(), controller::applyOn), false).count();
    }
  }

  /**
   * In cached and partial modes, a later element with an already-seen feature id is replaced by
   * the first instance stored for that id. Default mode skips the lookup completely.
   */
  private Object cacheElement(Object element) {
    // when not caching don't waste any cycles
    if (loadMode == LOAD_MODE_DEFAULT) {
      return element;
    }
    // give precedence to first feature match,
    // because this model assumes feature id's are not duplicated
    String key = keyProvider.getId(element);
    return elementCache.computeIfAbsent(key, _k -> element);
  }

  /**
   * Cached mode fetches the whole type once and runs every query against that copy. The other
   * modes build a fresh model per query, possibly from the partial result, and pass each element
   * through cacheElement. After handleException returns, an empty stream is given.
   */
  @Override
  public <T> Stream<T> query(ModelQuery q) {
    try {
      if (loadMode == LOAD_MODE_CACHED) {
        if (cachedModel == null) {
          //With cache mode only, a MODEL is fetched and loaded in-memory to be queried later on.
          //Not optimal but fall back behaviour.
          //Write a stand-alone MODEL in CACHED_MODE if required to be more efficient.
          cachedModel = createModel(Model.all());
        }
        return cachedModel.query(q);
      }
      //write intermidiate results to the the cache
      return (Stream<T>) createModel(q).query(Model.all()).map(this::cacheElement);
    } catch (IOException e) {
      handleException(e);
    }
    return Stream.empty();
  }

  /**
   * Create a model that may be used one or more times to obtain the elements that match the given query.
   * <p>
   * The returned model may filter/truncate elements based on the supplied query.
   * </p>
   *
   * @param query the query to use to obtain the elements
   * @return the model containing the elements matching the query
   * @throws IOException when there was an problem contacting the WFS server, or the response from the server
   *                     couldn't be decoded to a MODEL.
   */
  private Model createModel(ModelQuery query) throws IOException {
    // A query without a filter stays null, and the AND below then combines the model filter with
    // that null.
    OGCFilter requestedFilter = query.getFilter() == null ? null : new OGCFilter(query.getFilter());
    //merge the filter set on this model with the requested filter, including geometry filters
    requestedFilter = TLinOGCFilterAccessorImpl.and(new OGCFilter[]{filter, requestedFilter});
    requestedFilter = mergeSpatialFilters(requestedFilter);
    //check if the requested filter (request) is a subset of the previous requested filter
    if (partialModel != null && TLinOGCFilterAccessorImpl.covers(partialFilter, requestedFilter)) {
      VectorModel modelSubset = new VectorModel();
      partialModel.query(query).forEach(element -> modelSubset.addElement(element, 2));
      return modelSubset;
    }
    //split filter into known and unknown filter elements
    Pair<OGCFilter, OGCFilter> filterSplit = splitUnknownFilter(requestedFilter);
    OGCFilter knownFilterPart = filterSplit.getKey();
    final OGCFilter unknownFilterPart = filterSplit.getValue();
    //build the request and fetch the result
    GetFeatureRequest gfr = new GetFeatureRequest(version, encoder);
    gfr.setTypeName(typeName);
    gfr.setOutputFormat(outputFormat);
    if (knownFilterPart != null) {
      gfr.setFilter(knownFilterPart);
    }
    if (query.getSortBy() != null) {
      gfr.setSortBy((SortBy) query.getSortBy());
    }
    Number maxFeatures = maxElements;
    Number requestedMaxFeatures = query.getLimit();
    // Picks the server-side limit. Both unset gives no limit, and one unset gives the other, except
    // that a query limit alone is not sent when part of the filter must run locally. When
    // both are set, the smaller wins, unless part of the filter must run locally. In that case
    // maxElements is sent, because local filtering can drop elements. Example: maxElements 500 and
    // limit 20 send 20; with an unsupported function in the filter they send 500, and
    // applyRemovals trims the result to 20 afterwards.
    Number theMaxFeatures = maxFeatures == null && (requestedMaxFeatures == null || unknownFilterPart != null) ?
        null : maxFeatures == null ?
        requestedMaxFeatures : requestedMaxFeatures == null ?
        maxFeatures : unknownFilterPart != null ?
        maxFeatures : Integer.valueOf(Math.min(maxFeatures.intValue(), requestedMaxFeatures.intValue()));

    if (theMaxFeatures != null) {
      gfr.setMaxFeatures(theMaxFeatures.intValue());
    }
    // Elements come back in the model the decoder builds for the chosen output format.
    Model model = fetchModel(gfr);
    //update model descriptor based on the current data/elements
    Set<TLcdDataType> featureTypes = modelDescriptor != null ? modelDescriptor.getModelElementTypes() : null;
    Set<TLcdDataType> allTypes = modelDescriptor != null ? modelDescriptor.getModelTypes() : null;
    if (model.getModelDescriptor() instanceof DataModelDescriptor) {
      updateModelDescriptor((DataModelDescriptor) model.getModelDescriptor(), featureTypes, allTypes);
    } else {
      updateModelDescriptor(null, featureTypes, allTypes);
    }
    extendBounds(model);
    //apply the filterpart/elements of the filter that could not be processed remotely
    applyRemovals(model, unknownFilterPart, requestedMaxFeatures);
    //when caching a PARTIAL MODEL store the requested query to be used later on.
    long count = countElements(model);
    // A partial result is kept for reuse only when it came back below the server-side limit and
    // nothing was filtered locally. A capped or locally filtered result may lack elements that a
    // later covered query needs. The stored filter is the part that was sent to the server.
    if (count < (theMaxFeatures != null ? theMaxFeatures.intValue() : Integer.MAX_VALUE) && loadMode == LOAD_MODE_PARTIAL
        && unknownFilterPart == null) {
      partialFilter = knownFilterPart;
      partialModel = model;
    }
    //log a warning once if requested result was hit by max feature threshold
    if (count >= (maxFeatures != null ? maxFeatures.intValue() : Integer.MAX_VALUE) && !sizeWarningLogged.getAndSet(true)) {
      LOGGER.warn("WFS model [" + getModelDescriptor().getDisplayName()
                  + "]: the data set on the server contains a lot of data. Only a subset of the data is currently being "
                  + "loaded (" + maxElements + " elements).\nZooming in on a certain region will load all the data for "
                  + "that region.");
    }
    return model;
  }

  /**
   * Works on top-level conjuncts. For example, "A AND f(x) AND B", where f is not listed by the
   * server, gives a known part "A AND B" and an unknown part "f(x)". With no unknown conjunct, the
   * filter returns unchanged with a null second half, which createModel reads as "no local
   * filtering".
   */
  private Pair<OGCFilter, OGCFilter> splitUnknownFilter(OGCFilter filter) {
    if (filter == null || filter.getCondition() == null) {
      return new Pair<>(filter, null);
    }
    List<FilterCondition> filters = new ArrayList<>(FilterUtil.conjuncts(filter.getCondition()));
    List<FilterCondition> unknownFilter = new ArrayList<>();
    for (FilterCondition currentFilter : filters) {
      if (containsUnknownFilter(currentFilter)) {
        unknownFilter.add(currentFilter);
      }
    }
    if (unknownFilter.isEmpty()) {
      return new Pair<>(filter, null);
    }
    filters.removeAll(unknownFilter);
    return new Pair<>(new OGCFilter(FilterUtil.and(filters.toArray(new FilterCondition[0]))),
                      new OGCFilter(FilterUtil.and(unknownFilter.toArray(new FilterCondition[0]))));
  }

  /**
   * Recurses through binary and n-ary logic operators. A function counts as unknown when the
   * capabilities list no function capabilities, no function names, or not this name. Other node
   * kinds give false.
   */
  private boolean containsUnknownFilter(FilterNode filter) {
    if (filter instanceof BinaryLogicOperator) {
      return containsUnknownFilter(((BinaryLogicOperator) filter).getFirstOperand())
          || containsUnknownFilter(((BinaryLogicOperator) filter).getSecondOperand());
    } else if (filter instanceof LogicOperator) {
      return ((LogicOperator) filter).getConditions().stream().anyMatch(this::containsUnknownFilter);
    } else if (filter instanceof FunctionCall) {
      return capabilities.getFilterCapabilities().getFunctionCapabilities() == null
          || capabilities.getFilterCapabilities().getFunctionCapabilities().getFunctionNames() == null
          || !capabilities.getFilterCapabilities().getFunctionCapabilities().getFunctionNames().contains(((FunctionCall) filter).getName());
    }
    return false;
  }

  /**
   * Elements failing the local filter are removed first, and then every element after the first
   * maxFeatures in query order. For example, 500 fetched, 120 failing and a limit of 20 leave 20
   * elements.
   */
  private void applyRemovals(Model modelPart, OGCFilter unknownFilter, Number maxFeatures) {
    if (unknownFilter != null) {
      ((List<Object>) modelPart
          .query(Model.all())
          .filter(FilterPredicates.create(unknownFilter, modelPart).negate())
          .collect(Collectors.toList()))
          .forEach(toRemove -> modelPart.removeElement(toRemove, 2));
    }
    if (maxFeatures != null) {
      ((List<Object>) modelPart
          .query(Model.all())
          .skip(maxFeatures.intValue())
          .collect(Collectors.toList()))
          .forEach(toRemove -> modelPart.removeElement(toRemove, 2));
    }
  }

  /**
   * Merges all spatial filters that are  in the filter into 1.
   */
  private OGCFilter mergeSpatialFilters(OGCFilter filter) {
    // Only top-level bounding-box conjuncts are merged, all other conditions are kept as they are,
    // and the merged box is appended last.
    if (filter == null || filter.getCondition() == null) {
      return filter;
    }
    List<FilterCondition> allFilters = new ArrayList<>(FilterUtil.conjuncts(filter.getCondition()));
    //spatial filters (geometry)
    List<BBoxCondition> spatialFilter = (List) allFilters.stream()
        .flatMap(StreamUtil.ofType(BBoxCondition.class))
        .collect(Collectors.toList());

    if (spatialFilter.isEmpty()) {
      //no spatial filters
      return filter;
    }
    //merge spatial filters into 1
    BBoxCondition mergedSpatialFilter = new BBoxCondition();
    // The property name and reference come from the first box, with the default geometry and the
    // model reference filling in when either is missing.
    mergedSpatialFilter.setPropertyName(
        spatialFilter.get(0).getPropertyName() == null || spatialFilter.get(0).getPropertyName().getName() == null ?
            new PropertyName(getDefaultGeometryName()) :
            spatialFilter.get(0).getPropertyName());
    mergedSpatialFilter.setGeoReference(
        spatialFilter.get(0).getGeoReference() == null ?
            (GeoReference) modelReference :
            spatialFilter.get(0).getGeoReference());
    mergedSpatialFilter.setBounds(spatialFilter.get(0).getBounds());

    for (int index = 1; index < spatialFilter.size(); index++) {
      BBoxCondition spatialFilterToMerge = spatialFilter.get(index);
      // This fills in the model reference on the caller's condition object itself, so BoundsMerger
      // always receives a reference for both boxes.
      spatialFilterToMerge.setGeoReference(spatialFilterToMerge.getGeoReference() == null ?
                                 (GeoReference) modelReference : spatialFilterToMerge.getGeoReference());
      mergedSpatialFilter.setBounds(
          BoundsMerger.merge(mergedSpatialFilter.getBounds(), mergedSpatialFilter.getGeoReference(),
              spatialFilterToMerge.getBounds(), spatialFilterToMerge.getGeoReference()));
    }
    allFilters.removeAll(spatialFilter);
    allFilters.add(mergedSpatialFilter);
    return new OGCFilter(FilterUtil.and(allFilters.toArray(new FilterCondition[allFilters.size()])));
  }

  /**
   * A SizedModel reports its size directly; any other model is counted by running a full query.
   */
  private long countElements(Model model) {
    if (model instanceof SizedModel) {
      return ((SizedModel) model).size();
    }
    return model.query(Model.all()).count();
  }

  /**
   * The first defined bounds are cloned so later extension does not change the fetched model's own
   * bounds. After that, bounds are only extended when the new ones are not already contained in
   * 2D.
   */
  private void extendBounds(Model model) {
    if (model != null && model instanceof Bounded) {
      Bounds modelBounds2D = ((Bounded) model).getBounds();
      if (ShapeUtil.isDefined(modelBounds2D)) {
        if (bounds == null) {
          bounds = modelBounds2D.cloneAs3DEditableBounds();
        } else if (!bounds.contains2D(modelBounds2D)) {
          bounds.extendTo(modelBounds2D);
        }
      }
    }
  }

  /**
   * Up to 1000 bytes are marked before decoding so a failed decode can rewind. If reset fails or
   * marking is unsupported, the same request is sent again. The stream is then given an
   * xsi:schemaLocation and decoded once more; when that cannot be done, the original exception is
   * rethrown. Both responses are closed in finally.
   */
  private Model fetchModel(GetFeatureRequest request) throws IOException {
    ResponseStream response = server.getFeature(request);
    // we need to create a DelegatingInputStream, since the close method should
    // only be used by the internal server code
    InputStream bufferedInputStream = new DelegatingInputStream(this, response);
    String baseUrl = WFSUtil.getOperationURL(capabilities, "GetFeature", true);
    ResponseStream retryResponse = null;
    try {
      if (response.markSupported()) {
        response.mark(1000);
      }
      return getDecoder(outputFormat).decode(outputFormat, version, response.getContentType(), bufferedInputStream,
                                             baseUrl, requestProperties);
    } catch (Exception e) {
      if (response.markSupported()) {
        // ok we have the data ready.
        try {
          response.reset();
          bufferedInputStream = response;
        } catch (IOException io) {
          // clear the connection in this case and do a new request.
          response.close();
          bufferedInputStream = null;
        }
      } else {
        bufferedInputStream = null;
      }

      if (bufferedInputStream == null) {
        // ok we do a new request
        retryResponse = server.getFeature(request);
        bufferedInputStream = retryResponse;
      }
      // some servers do not include a schemaLocation attribute, so retry after adding one
      InputStream newStream = addSchemaLocation(bufferedInputStream);
      if (newStream != null) {
        return getDecoder(outputFormat).decode(outputFormat, version, response.getContentType(), newStream,
                                               baseUrl, requestProperties);
      }
      if (e instanceof IOException) {
        throw(IOException) e;
      }
      throw(RuntimeException) e;
    } finally {
      try {
        response.close();
      } catch (IOException ignore) {
      }
      if (retryResponse != null) {
        try {
          retryResponse.close();
        } catch (IOException ignore) {
        }
      }
    }
  }

  /**
   * Parses the stream into a namespace-aware DOM with external entities and external DTD loading
   * switched off. When the root has no xsi:schemaLocation, it sets one pairing the root's
   * namespace with the DescribeFeatureType URL and serialises the document as indented ISO-8859-1.
   * It returns null if the attribute already exists or any step fails.
   */
  private InputStream addSchemaLocation(InputStream source) throws IOException {
    try {
      // add the schemaLocation ...
      DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
      factory.setNamespaceAware(true);
      // do not resolve external entities
      factory.setFeature("http://xml.org/sax/features/external-general-entities", false);
      factory.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
      factory.setFeature("http://apache.org/xml/features/nonvalidating/load-external-dtd", false);
      Document document = factory.newDocumentBuilder().parse(source);
      String schemaLocation = document.getDocumentElement()
          .getAttributeNS("http://www.w3.org/2001/XMLSchema-instance",
                          "schemaLocation");
      if (schemaLocation != null && schemaLocation.length() > 0) {
        return null;
      }
      document.getDocumentElement().setAttributeNS(
          "http://www.w3.org/2001/XMLSchema-instance", "schemaLocation",
          document.getDocumentElement().getNamespaceURI()
              + " " + describeFeatureTypeUrl()
      );
      DOMSource src = new DOMSource(document);
      ByteArrayOutputStream tmp = new ByteArrayOutputStream();
      StreamResult result = new StreamResult(tmp);
      TransformerFactory transformerFactory = TransformerFactory.newInstance();
      Transformer transformer = transformerFactory.newTransformer();
      transformer.setOutputProperty(OutputKeys.ENCODING, "ISO-8859-1");
      transformer.setOutputProperty(OutputKeys.INDENT, "yes");
      transformer.transform(src, result);
      return new ByteArrayInputStream(tmp.toByteArray());
    } catch (Exception e) {
      return null;
    }
  }

  final String describeFeatureTypeUrl() {
    String baseUrl = WFSUtil.getOperationURL(server.getCapabilities(), "DescribeFeatureType", false);
    DescribeFeatureTypeRequest describeFeatureTypeRequest = server.newDescribeFeatureTypeRequest();
    describeFeatureTypeRequest.setTypeName(typeName);
    // Picks the joiner from the base URL: "wfs" gets "?", "wfs?service=WFS" gets "&", and a base
    // already ending in "?" or "&" gets nothing before the query string.
    return baseUrl + (baseUrl.endsWith("&") || baseUrl.endsWith("?") ? "" : baseUrl.contains("?") ? "&" : "?") + URLUtil.toQueryString(
        describeFeatureTypeRequest.getParameters());
  }

  public ILcdModelReference getModelReference() {
    return modelReference;
  }

  @Override
  public ModelDescriptor getModelDescriptor() {
    return modelDescriptor;
  }

  /**
   * No encoder is offered, in line with the read-only element methods below.
   */
  public ILcdModelEncoder getModelEncoder() {
    return null;
  }

  /**
   * Runs a full query, so in default mode every call sends a new GetFeature request.
   */
  public Enumeration elements() {
    return StreamUtil.toEnumeration(query(Model.all()));
  }

  public void addElement(Object element, int geometryChanged) throws IllegalArgumentException {
    throw new UnsupportedOperationException("addElement");
  }

  public boolean canAddElement(Object element) {
    return false;
  }

  public void addElements(Vector initializationSet, int geometryChanged) {
    throw new UnsupportedOperationException("addElements");
  }

  @Override
  public void removeElement(Object element, int geometryChanged) throws IllegalArgumentException {
    throw new UnsupportedOperationException("removeElement");
  }

  public boolean canRemoveElement(Object element) {
    return false;
  }

  public void removeElements(Vector initializationSet, int geometryChanged) {
    throw new UnsupportedOperationException("removeElements");
  }

  public void removeAllElements(int geometryChanged) {
    throw new UnsupportedOperationException("removeAllElements");
  }

  /**
   * Element changes are not tracked here, so these calls fire no events.
   */
  public void elementChanged(Object element, int geometryChanged) {
  }

  public void elementsChanged(Vector initializationSet, int geometryChanged) {
  }

  public void fireCollectedModelChanges() {
    modelSupport.fireCollectedModelChanges();
  }

  public void addModelListener(ModelListener listener) {
    modelSupport.addModelListener(listener);
  }

  public void removeModelListener(ModelListener listener) {
    modelSupport.removeModelListener(listener);
  }

  public void dispose() {
  }

  /**
   * May be null when neither the capabilities nor any fetched model supplied defined bounds.
   */
  public Bounds getBounds() {
    return bounds;
  }

  public FeatureTypeInfo getFeatureType() {
    return featureType;
  }

  public WfsClient getServer() {
    return server;
  }

}
