/*
 * Answers WFS DescribeFeatureType requests by writing a schema for the requested feature types to
 * the response stream. The KVP and XML entry points each extract a version, a list of type names
 * and an output format, then resolve the names against the feature type list. Both then call
 * writeSchema, which checks the version against the filter, resolves the output format and builds
 * one model through buildModel. The schema encoder created by the client encoder factory then
 * exports that model. Handlers share mutable collaborator fields set either from a dispatcher
 * context or through setters, which must be done before any request is handled.
 */
package com.luciad.ogc.wfs;

import com.luciad.datamodel.TLcdDataModel;
import com.luciad.internal.ogc.common.TLinOGCVersion;
import com.luciad.internal.ogc.common.server.TLinOGCVersionFilter;
import com.luciad.internal.ogc.common.server.TLinRequestUtil;
import com.luciad.internal.ogc.wfs.ILinWFSRequestHandler;
import com.luciad.io.ILcdOutputStreamFactory;
import com.luciad.model.ILcdDataModelDescriptor;
import com.luciad.model.ILcdModel;
import com.luciad.model.TLcdModelTreeNode;
import com.luciad.ogc.common.ILcdKVPRequest;
import com.luciad.ogc.common.ILcdOGCModelProvider;
import com.luciad.ogc.common.ILcdRequest;
import com.luciad.ogc.common.ILcdRequestHandler;
import com.luciad.ogc.common.ILcdResponse;
import com.luciad.ogc.common.ILcdXMLRequest;
import com.luciad.ogc.common.TLcdOGCServiceException;
import com.luciad.util.ILcdFilter;
import com.luciad.util.logging.ILcdLogger;
import com.luciad.util.logging.TLcdLoggerFactory;

import java.io.IOException;
import java.io.OutputStream;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.jdom.Element;
import org.jdom.Namespace;

/**
 * <p>Implementation of the WFS DescribeFeatureType request handler.</p>
 * This handler is not a thread safe class and should therefore be accessed through synchronization.
 * @see TLcdWFSCommandDispatcherContext
 * @see TLcdWFSCommandDispatcher
 */
public class TLcdWFSDescribeFeatureTypeRequestHandler
    implements ILinWFSRequestHandler, ILcdRequestHandler {

  private static ILcdLogger sLogger = TLcdLoggerFactory.getLogger(TLcdWFSDescribeFeatureTypeRequestHandler.class.getName());
  /**
   * Base parameter name; typeNameParameter appends "s" for WFS 2.0.0 and later.
   */
  private static final String TYPE_NAME = "TypeName";

  /**
   * The XML entry point looks up type name elements only in this namespace.
   */
  private static final Namespace WFS_NAMESPACE = Namespace.getNamespace("wfs", "http://www.opengis.net/wfs");

  private ILcdOGCModelProvider modelProvider;
  private ILcdWFSFeatureTypeList featureTypeList;
  private ILcdWFSClientModelEncoderFactory modelEncoderFactory;
  private ILcdWFSFilteredModelFactory filteredModelFactory;
  /**
   * Stays null unless set from a context or through setVersionFilter; writeSchema passes it to the
   * version check either way.
   */
  private ILcdFilter versionFilter = null;

  /**
   * Leaves all collaborators null, so the setters must be called before a request arrives.
   */
  public TLcdWFSDescribeFeatureTypeRequestHandler() {
  }

  /**
   * Uses the client model encoder factory from the context; the server encoder factory is not used
   * here.
   */
  public TLcdWFSDescribeFeatureTypeRequestHandler(TLcdWFSCommandDispatcherContext aContext) {
    setFeatureTypeList(aContext.getFeatureTypeList());
    setModelProvider(aContext.getModelProvider());
    setModelEncoderFactory(aContext.getClientModelEncoderFactory());
    setFilteredModelFactory(aContext.getFilteredModelFactory());
    setVersionFilter(aContext.getVersionFilter());
  }

  public void setModelProvider(ILcdOGCModelProvider aModelProvider) {
    modelProvider = aModelProvider;
  }

  @Override
  public void setFeatureTypeList(ILcdWFSFeatureTypeList aFeatureTypeList) {
    featureTypeList = aFeatureTypeList;
  }

  public void setModelEncoderFactory(ILcdWFSClientModelEncoderFactory aModelEncoderFactory) {
    modelEncoderFactory = aModelEncoderFactory;
  }

  @Override
  public void setFilteredModelFactory(ILcdWFSFilteredModelFactory aFilteredModelFactory) {
    filteredModelFactory = aFilteredModelFactory;
  }

  /**
   * Handles a KVP request.
   */
  @Override
  public void handleRequest(ILcdKVPRequest aRequest, ILcdResponse aResponse) throws TLcdOGCServiceException {
    //
    // Construct the proper feature type list
    //
    TLinOGCVersion version = TLinRequestUtil.parseVersion(aRequest);
    // KVP requests must name a version. The error is tagged with 1.1.0 because no version is known
    // at this point.
    if (version == null) {
      throw new TLcdWFSServiceException(
          "No version specified for DescribeFeatureTypeRequest",
          TLcdWFSServiceException.MISSING_PARAMETER_VALUE,
          "version",
          "1.1.0");
    }
    // An absent or empty parameter yields an empty array, which resolveFeatureTypes treats as "all
    // feature types".
    String[] feature_types = WfsRequestParser.splitCommaList(aRequest.getParameterIgnoreCase(typeNameParameter(version)));

    String outputformat = WfsRequestUtil.getOutputFormat(aRequest);
    // Names that are not in the list resolve to null entries, which buildModel later rejects as an
    // incorrect feature type.
    ILcdWFSFeatureType[] featureTypes = resolveFeatureTypes(feature_types);

    try {
      writeSchema(outputformat, aResponse.getOutputStream(), featureTypes, aRequest, aResponse);
    } catch (IOException e) {
      // Failure to obtain the output stream is reported as a server configuration error.
      throw new TLcdWFSServiceException(e.getMessage(), TLcdOGCServiceException.CONFIG_ERROR, "", version.toString());
    }
  }

  private String typeNameParameter(TLinOGCVersion aOGCVersion) {
    // Example: version 2.0.0 gives "TypeNames", and 1.1.0 gives "TypeName".
    return TYPE_NAME + (aOGCVersion.equalsOrIsGreaterThan(TLinOGCVersion.V2_0_0) ? "s" : "");
  }

  /**
   * Handles an XML request.
   */
  @Override
  public void handleRequest(ILcdXMLRequest aRequest, ILcdResponse aResponse) throws TLcdOGCServiceException {
    Element root = aRequest.getXMLDocument().getRootElement();

    // A missing or empty version attribute is written into the request document as 1.1.0 before
    // parsing. Unlike the KVP path, XML requests therefore never fail for lack of a version.
    if (root.getAttributeValue("version") == null || root.getAttributeValue("version").length() == 0) {
      root.setAttribute("version", TLinOGCVersion.V1_1_0.toString());
    }
    TLinOGCVersion version = TLinRequestUtil.parseVersion(aRequest);
    // Each matching child element's text is one type name; no children means all feature types.
    List feature_types = root.getChildren(typeNameParameter(version), WFS_NAMESPACE);
    String[] feature_type_ids = new String[feature_types.size()];
    for (int i = 0; i < feature_type_ids.length; i++) {
      feature_type_ids[i] = ( (Element) feature_types.get(i) ).getText();
    }
    String outputformat = WfsRequestUtil.getOutputFormat(aRequest);

    // Encode the model
    try {
      writeSchema(outputformat, aResponse.getOutputStream(), resolveFeatureTypes(feature_type_ids), aRequest, aResponse);
    } catch (IOException e) {
      throw new TLcdWFSServiceException(e.getMessage(), TLcdOGCServiceException.CONFIG_ERROR, "", version.toString());
    }
  }

  private void writeSchema(String aOutputFormatName,
                           final OutputStream aOutputStream,
                           ILcdWFSFeatureType[] aFeatureTypes,
                           ILcdRequest aRequest, ILcdResponse aResponse) throws TLcdOGCServiceException {

    // The version is parsed again from the request, so for XML it reflects the 1.1.0 default
    // written above. checkVersion applies the configured filter before any model work is done.
    TLinOGCVersion ogcVersion = TLinRequestUtil.parseVersion(aRequest);
    TLinOGCVersionFilter.checkVersion(ogcVersion, versionFilter);
    String version = ogcVersion.toString();
    TLcdWFSRequestContext context = new TLcdWFSRequestContext(aRequest, featureTypeList, modelProvider, aFeatureTypes, filteredModelFactory, null, version);

    // Resolves the requested output format name against the encoder factory for this version
    // before the model is built.
    String outputFormat = WfsRequestUtil.resolveOutputFormat(ogcVersion, aOutputFormatName, context, modelEncoderFactory, true);

    // Building the model may throw INCORRECT_FEATURE_TYPE for unknown names, before the encoder is
    // created.
    ILcdModel model = buildModel(aFeatureTypes, version, context);

    // Every stream request returns the same response stream, whatever source name is asked for, so
    // the schema is written straight into the response.
    ILcdOutputStreamFactory osf = new ILcdOutputStreamFactory() {
      @Override
      public OutputStream createOutputStream(String aSourceName) throws IOException {
        return aOutputStream;
      }
    };
    ILcdWFSModelSchemaEncoder encoder = modelEncoderFactory.createModelSchemaEncoder(osf, outputFormat, context);
    // No encoder for the resolved format is a server configuration error, not a client error.
    if (encoder == null) {
      throw new TLcdWFSServiceException("Can't encode schema: no schema encoder available for " + outputFormat,
                                        TLcdOGCServiceException.CONFIG_ERROR,
                                        "OutputFormat",
                                        version);
    }
    try {
      // The content type is set before exportSchema starts writing the body.
      TLcdWFSGetFeatureRequestHandler.setContentType(aResponse, encoder.getContentType());
      // The source name only reaches the stream factory above, which ignores it.
      encoder.exportSchema(model, "models.gml");
    } catch (IOException e) {
      sLogger.error("Exception while writing schema.", e);
      throw new TLcdWFSServiceException("Exception while encoding schema as " + outputFormat + " [" + e.getMessage() + "]",
                                        TLcdOGCServiceException.CONFIG_ERROR,
                                        "", version);
    }
  }

  /**
   * Combines the models of the requested feature types into one model, skipping models whose data
   * model is already covered so each schema is exported once.
   */
  private ILcdModel buildModel(ILcdWFSFeatureType[] aFeatureTypes, String aVersion, TLcdWFSRequestContext aContext) throws TLcdWFSServiceException {
    // Create the model tree.
    TLcdModelTreeNode modelList = new TLcdModelTreeNode();
    Set<TLcdDataModel> includedDataModels = new HashSet<TLcdDataModel>();

    for (int i = 0; i < aFeatureTypes.length; i++) {
      // A null entry comes from a name not found in the feature type list.
      if (aFeatureTypes[i] == null) {
        throw new TLcdWFSServiceException("Server error",
                                          TLcdWFSServiceException.INCORRECT_FEATURE_TYPE,
                                          "typeName", aVersion);
      }
      try {
        ILcdModel model = modelProvider.getModel(aFeatureTypes[i].getSource(), aContext);

        // Models without a data model descriptor get a null data model and are always added.
        TLcdDataModel dataModel = model.getModelDescriptor() instanceof ILcdDataModelDescriptor ? ((ILcdDataModelDescriptor) model.getModelDescriptor()).getDataModel() : null;
        if (dataModel == null) {
          modelList.addModel(model);
        } else if (!dataModel.isAnonymous() && !includedDataModels.contains(dataModel)) {
          modelList.addModel(model);
          includedDataModels.add(dataModel);
        } else if (dataModel.isAnonymous() && includedDataModels.addAll(dataModel.getDependencies())) {
          modelList.addModel(model);
        }
      } catch (IOException e) {
        sLogger.error("Exception while retrieving model.", e);
        throw new TLcdWFSServiceException(e.getMessage(),
                                          TLcdWFSServiceException.INCORRECT_FEATURE_TYPE,
                                          "typeName", aVersion);
      }
    }
    // A single model is returned unwrapped; zero or several models are returned as the tree node.
    if (modelList.modelCount() == 1) {
      return modelList.getModel(0);
    } else {
      return modelList;
    }
  }

  /**
   * Each id is looked up by name and may map to null. An empty id array instead selects every
   * feature type in list order.
   */
  private ILcdWFSFeatureType[] resolveFeatureTypes(String[] aFeatureTypeIDs) {
    ILcdWFSFeatureType[] featureTypes;
    // Build the featurelist proper
    if (aFeatureTypeIDs.length > 0) {
      featureTypes = new ILcdWFSFeatureType[aFeatureTypeIDs.length];
      for (int f = 0; f < featureTypes.length; f++) {
        featureTypes[f] = featureTypeList.getFeatureType(aFeatureTypeIDs[f]);
      }
    } else {
      featureTypes = new ILcdWFSFeatureType[featureTypeList.getFeatureTypeCount()];
      for (int f = 0; f < featureTypes.length; f++) {
        featureTypes[f] = featureTypeList.getFeatureType(f);
      }
    }
    return featureTypes;
  }

  /**
   * Package-private, so only code in this package can change the version filter.
   */
  void setVersionFilter(ILcdFilter aVersionFilter) {
    versionFilter = aVersionFilter;
  }
}
