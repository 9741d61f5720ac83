/*
 * Handles WFS transaction requests in two forms. GET key-value requests may only carry a Delete
 * operation. XML POST requests have their Insert, Update, Delete and Native actions decoded and
 * run in document order. Each request gets its own transaction handler from the configured
 * factory: a service or runtime exception during the actions leads to a rollback, and otherwise
 * commit is called once after all actions. Per-action results are collected in maps, used to
 * release all or part of a feature lock, and then encoded into a transaction response with totals.
 * The setters, normally called by the dispatcher-context constructor, must run before any request;
 * decoders and encoders are created lazily and cached in fields.
 */
package com.luciad.ogc.wfs;

import com.luciad.datamodel.TLcdDataModel;
import com.luciad.datamodel.TLcdDataType;
import com.luciad.internal.ogc.common.TLinOGCVersion;
import com.luciad.internal.ogc.common.server.TLinOGCVersionFilter;
import com.luciad.internal.ogc.common.server.TLinRequestUtil;
import com.luciad.internal.ogc.filter.model.TLinOGCResourceId;
import com.luciad.internal.ogc.wfs.DataTypeResolver;
import com.luciad.internal.ogc.wfs.ILinWFSFeatureDecoder;
import com.luciad.internal.ogc.wfs.ILinWFSRequestHandler;
import com.luciad.internal.ogc.wfs.common.ELinWFSFormat;
import com.luciad.internal.ogc.wfs.common.model.TLinWFSAbstractTransactionAction;
import com.luciad.internal.ogc.wfs.common.model.TLinWFSActionResults;
import com.luciad.internal.ogc.wfs.common.model.TLinWFSCreatedOrModifiedFeature;
import com.luciad.internal.ogc.wfs.common.model.TLinWFSDelete;
import com.luciad.internal.ogc.wfs.common.model.TLinWFSEmpty;
import com.luciad.internal.ogc.wfs.common.model.TLinWFSInsert;
import com.luciad.internal.ogc.wfs.common.model.TLinWFSNative;
import com.luciad.internal.ogc.wfs.common.model.TLinWFSProperty;
import com.luciad.internal.ogc.wfs.common.model.TLinWFSStatus;
import com.luciad.internal.ogc.wfs.common.model.TLinWFSTransaction;
import com.luciad.internal.ogc.wfs.common.model.TLinWFSTransactionResponse;
import com.luciad.internal.ogc.wfs.common.model.TLinWFSTransactionSummary;
import com.luciad.internal.ogc.wfs.common.model.TLinWFSUpdate;
import com.luciad.internal.ogc.wfs.common.xml.TLinWFSDecoder;
import com.luciad.internal.ogc.wfs.common.xml.TLinWFSEncoder;
import com.luciad.internal.ogc.wfs.xml10.WFS10Decoder;
import com.luciad.internal.ogc.wfs.xml11.WFS11Decoder;
import com.luciad.model.ILcdModelReferenceParser;
import com.luciad.ogc.common.ILcdKVPRequest;
import com.luciad.ogc.common.ILcdOGCModelProvider;
import com.luciad.ogc.common.ILcdRequestHandler;
import com.luciad.ogc.common.ILcdResponse;
import com.luciad.ogc.common.ILcdXMLRequest;
import com.luciad.ogc.common.TLcdOGCServiceException;
import com.luciad.ogc.common.TLcdServletUtil;
import com.luciad.ogc.filter.model.TLcdOGCFilter;
import com.luciad.util.ILcdFilter;
import com.luciad.util.logging.ILcdLogger;
import com.luciad.util.logging.TLcdLoggerFactory;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.IdentityHashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import javax.xml.namespace.QName;

import org.jdom.Element;
import org.jdom.output.Format;
import org.jdom.output.XMLOutputter;

/**
 * Handler for transaction requests. This handler supports both transaction requests (POST requests) and delete requests (GET requests).
 * The handler retrieves the necessary components such as a {@link TLcdWFSLockManager lock manager}, a {@link ILcdModelReferenceParser model reference parser}
 * and so on from a {@link TLcdWFSCommandDispatcherContext}.
 * The handler creates an {@link ALcdWFSTransactionHandler transaction handler} for every request to process the transactions.
 */
public class TLcdWFSTransactionRequestHandler implements ILinWFSRequestHandler, ILcdRequestHandler {

  /**
   * Used only to log a warning when the features of an Insert element cannot be decoded.
   */
  private static ILcdLogger sLogger = TLcdLoggerFactory.getLogger(TLcdWFSTransactionRequestHandler.class.getName());

  /**
   * KVP parameter holding a comma-separated list of the feature type names to delete from; when it
   * is empty, the type names are read in KVP style instead.
   */
  private static final String FEATURE_TYPE = "typeName";
  private static final String DELETE = "Delete";
  /**
   * The GET handler accepts only the exact value "Delete" for this parameter; any other value, a
   * different case, or a missing parameter ends in an unknown-operation error.
   */
  private static final String OPERATION_PARAMETER = "OPERATION";
  private static final String HANDLE_ATTRIBUTE = "handle";
  /**
   * Release actions are compared case-insensitively, so "all" and "All" also release the whole
   * lock; a null release action is treated like this value.
   */
  private static final String ALL = "ALL";
  private static final String RELEASE_SOME = "SOME";
  /**
   * Read from each raw Insert element and passed unchanged to the feature decoder, which may
   * receive null when the attribute is absent.
   */
  private static final String INPUT_FORMAT_ATTRIBUTE = "inputFormat";

  /**
   * Stays null until setLockManager is called or getLockManager builds a default manager on first
   * use.
   */
  private TLcdWFSLockManager lockManager = null;
  /**
   * Parses the filters of GET delete requests; it gets the model reference parser through
   * setModelReferenceParser.
   */
  private WfsFilterParser filterReader = new WfsFilterParser();

  /**
   * Resolves type names to feature types for lock release, response encoding and XML deletes;
   * assigning it through setFeatureTypeList also rebuilds namespacesToSkip.
   */
  private ILcdWFSFeatureTypeList featureTypeList;
  private ILcdOGCModelProvider modelProvider;
  private ILinWFSFeatureDecoder featureDecoder;
  private TLinWFSEncoder wfs11Encoder;
  private TLinWFSEncoder wfs10Encoder;
  private ILcdWFSTransactionHandlerFactory transactionHandlerFactory;
  private ILcdWFSFilteredModelFactory filteredModelFactory;
  private WfsQueryConverter queryConverter;

  /**
   * Given to every decoder so GML features can be typed. It resolves only by the local part of the
   * qualified name, against the current featureTypeList, through the shared type cache, and builds
   * a fresh request context on each call with no request, no lock and no version.
   */
  private DataTypeResolver gmlTypeProvider = new DataTypeResolver() {
    @Override
    public TLcdDataType resolveDataType(QName aTypeName,
                                        ELinWFSFormat aFormat) {
      TLcdWFSRequestContext requestContext = new TLcdWFSRequestContext(null, featureTypeList,
                                                                       modelProvider,
                                                                       new ILcdWFSFeatureType[0],
                                                                       filteredModelFactory, null, null);
      // When the local part names no feature type, whatever getFeatureType returns is handed to
      // the cache as it is.
      return WfsTypeCache.getInstance().getDataType(featureTypeList.getFeatureType(aTypeName.getLocalPart()),
                                                     aFormat,
                                                     requestContext);
    }
  };
  /**
   * One decoder per recognised version string, each built on first use by getDecoderForVersion;
   * decoderAllVersions serves every other version string.
   */
  private WFS11Decoder xml11Decoder;
  private WFS10Decoder xml10Decoder;
  private TLinWFSDecoder decoder20;
  private TLinWFSDecoder decoderAllVersions;

  private ILcdModelReferenceParser modelReferenceParser;
  /**
   * Names of the data models generated for the configured feature types; the set is handed to the
   * chosen decoder on every POST request.
   */
  private Collection<String> namespacesToSkip;
  /**
   * Optional extra data models; they are configured on the decoder for each POST request and
   * passed to the feature decoder for inserts, possibly as null.
   */
  private TLcdDataModel[] dataModels;
  /**
   * Checked against the parsed request version by both handleRequest methods before any work is
   * done.
   */
  private ILcdFilter versionFilter;

  /**
   * Creates a new transaction request handler. The component factory it uses must be set before it can be used.
   */
  public TLcdWFSTransactionRequestHandler() {
  }

  /**
   * Creates a new transaction request handler with the given component factory.
   * @param aContext the component factory to use. Must not be <code>null</code>.
   * @see #TLcdWFSTransactionRequestHandler(TLcdWFSCommandDispatcherContext, TLcdDataModel[])
   */
  public TLcdWFSTransactionRequestHandler(TLcdWFSCommandDispatcherContext aContext) {
    // Delegates with null data models, so no extra models are configured on decoders and the
    // feature decoder receives null.
    this(aContext, null);
  }

  /**
   * Creates a new transaction request handler with the given component factory and some optional data models.
   * @param aContext the component factory to use. Must not be <code>null</code>.
   * @param aDataModels The data models to use when decoding WFS transaction requests. May be <code>null</code>.
   */
  public TLcdWFSTransactionRequestHandler(TLcdWFSCommandDispatcherContext aContext, TLcdDataModel[] aDataModels) {
    // The setter order matters: setFeatureTypeList builds a request context from modelProvider, so
    // setModelProvider must run first or that context carries a null provider.
    this();
    setModelProvider(aContext.getModelProvider());
    setFilteredModelFactory(aContext.getFilteredModelFactory());
    setFeatureTypeList(aContext.getFeatureTypeList());
    setServerModelEncoderFactory(aContext.getServerModelEncoderFactory());
    setLockManager(aContext.getLockManager());
    setFeatureDecoder(aContext.getFeatureDecoder());
    setTransactionHandlerFactory(aContext.getTransactionHandlerFactory());
    setQueryConverter(aContext.getQueryConverter());
    // Must run before the first POST request for a given version, because a decoder receives the
    // parser only when it is created.
    setModelReferenceParser(aContext.getModelReferenceParser());
    setVersionFilter(aContext.getVersionFilter());
    // The array reference is kept as is and is read on every POST request and every insert decode.
    dataModels = aDataModels;
  }

  @Override
  public void setFeatureTypeList(ILcdWFSFeatureTypeList aFeatureTypeList) {
    // The skip set is rebuilt from scratch: for every feature type and every format the cached
    // data model is looked up, and its name is added when it is not null. For example, 2 feature
    // types and 3 formats give 6 lookups, and duplicate names collapse in the HashSet.
    featureTypeList = aFeatureTypeList;
    namespacesToSkip = new HashSet<String>();

    // This context carries whatever modelProvider is set at the moment, which is null when this
    // setter runs before setModelProvider.
    TLcdWFSRequestContext context = new TLcdWFSRequestContext(null, featureTypeList, modelProvider, null);
    for (int i = 0; i < featureTypeList.getFeatureTypeCount(); ++i) {
      for (ELinWFSFormat format : ELinWFSFormat.values()) {
        // Decoders created earlier keep the feature type list they were created with; only this
        // skip set is passed to them again on each request.
        TLcdDataModel gmlDataModel = WfsTypeCache.getInstance().getDataModel(featureTypeList.getFeatureType(i), format, context);
        if (gmlDataModel != null) {
          namespacesToSkip.add(gmlDataModel.getName());
        }
      }
    }
  }

  /**
   * Set the model provider used by this request handler.
   * @param aModelProvider the provider for models used with this request handler.
   */
  public void setModelProvider(ILcdOGCModelProvider aModelProvider) {
    // Read when request contexts are built, including the contexts made inside gmlTypeProvider and
    // setFeatureTypeList.
    modelProvider = aModelProvider;
  }

  /**
   * This handler does not use a server model encoder factory; the given factory is ignored.
   * @param aServerModelEncoderFactory the factory, which is ignored
   */
  public void setServerModelEncoderFactory(ILcdWFSServerModelEncoderFactory aServerModelEncoderFactory) {
  }

  @Override
  public void setFilteredModelFactory(ILcdWFSFilteredModelFactory aFilteredModelFactory) {
    // Also read once by getLockManager when it builds the default lock manager.
    filteredModelFactory = aFilteredModelFactory;
  }

  /**
   * Set the {@link ILcdWFSTransactionHandlerFactory} to use when creating {@link ALcdWFSTransactionHandler transaction handlers} later on.
   * @param aTransactionHandlerFactory the factory to use when creating {@link ALcdWFSTransactionHandler transaction handlers} later on.
   */
  public void setTransactionHandlerFactory(ILcdWFSTransactionHandlerFactory aTransactionHandlerFactory) {
    transactionHandlerFactory = aTransactionHandlerFactory;
  }

  /**
   * Set the {@link ILcdModelReferenceParser model reference parser} for this transaction handler.
   * @param aReferenceParser the model reference parser for this transaction handler. Must not be <code>null</code>.
   */
  public void setModelReferenceParser(ILcdModelReferenceParser aReferenceParser) {
    modelReferenceParser = aReferenceParser;
    // Forwarded so GET delete filters are parsed with the same parser; decoders created before
    // this call keep their earlier parser.
    filterReader.setModelReferenceParser(aReferenceParser);
  }

  /**
   * Sets the query converter used by this transaction handler.
   * @param queryConverter the query converter used by this transaction handler.
   */
  void setQueryConverter(WfsQueryConverter queryConverter) {
    this.queryConverter = queryConverter;
  }

  /**
   * Creates the default lock manager at most once, on the first POST request that carries a lock
   * id or the first lock release.
   */
  private TLcdWFSLockManager getLockManager() {
    // if no lock manager is set yet, create a default implementation
    if (lockManager == null) {
      // Built from the filtered model factory set at the time of this first call; later changes to
      // that factory do not reach it.
      lockManager = new TLcdWFSLockManager(new DefaultLockFactory(filteredModelFactory));
    }
    return lockManager;
  }

  /**
   * Set the lock manager to use with this transaction handler.
   * If none is set, a default lock manager is created when needed.
   * @param aWFSLockManager the lock manager to use with this transaction handler.
   */
  public void setLockManager(TLcdWFSLockManager aWFSLockManager) {
    lockManager = aWFSLockManager;
  }

  /**
   * Processes an incoming GET WFS transaction request to perform deletes.
   * @param aRequest  the original request.
   * @param aResponse used to encode the response.
   * @throws TLcdOGCServiceException in case of an invalid request or a service exception.
   */
  @Override
  public void handleRequest(ILcdKVPRequest aRequest,
                            ILcdResponse aResponse) throws TLcdOGCServiceException {
    // The version is parsed and filtered before the operation is examined, so an unsupported
    // version is rejected even for a non-delete request.
    TLinOGCVersion version = TLinRequestUtil.parseVersion(aRequest);
    TLinOGCVersionFilter.checkVersion(version, versionFilter);

    // The parameter name is matched ignoring case, but the value is compared exactly.
    String operation = aRequest.getParameterIgnoreCase(OPERATION_PARAMETER);

    if (operation != null && operation.equals(DELETE)) {
      // A GET request never carries a lock, so the context has no lock and deletes run against the
      // handler without one.
      TLcdWFSRequestContext context = new TLcdWFSRequestContext(
          aRequest, featureTypeList, modelProvider, new ILcdWFSFeatureType[0], filteredModelFactory, null, version.toString()
      );
      ALcdWFSTransactionHandler handler = transactionHandlerFactory.createTransactionHandler(context);

      Map<TLinWFSDelete, List<Object>> result;
      try {
        // The inner try turns an IOException from parsing into a service exception with the
        // feature type error code, so the outer catch rolls that case back as well.
        try {
          result = performDeletes(aRequest, version, handler, context);
        } catch (IOException e) {
          throw new TLcdWFSServiceException(e.getMessage(), TLcdWFSServiceException.INCORRECT_FEATURE_TYPE);
        }
      } catch (TLcdOGCServiceException e) {
        // Rollback happens before the original exception is rethrown, so the caller still sees the
        // first error.
        handler.rollback(context);
        throw e;
      } catch (RuntimeException e) {
        handler.rollback(context);
        throw e;
      }
      // Commit happens with a null handle because a KVP request has none; it runs before the
      // response is written, so a later output failure does not undo the deletes.
      handler.commit(null, context);

      try {
        aResponse.setContentType("text/xml");
        // Only delete results are reported; the empty insert and update maps give totals of zero
        // for those.
        writeTransactionResponse(aResponse.getOutputStream(),
                                 TLcdServletUtil.resolveServerURI(aRequest),
                                 version,
                                 Collections.<TLinWFSInsert, Map<Object, ILcdWFSFeatureType>>emptyMap(),
                                 Collections.<TLinWFSUpdate, List<Object>>emptyMap(),
                                 result);
      } catch (IOException e) {
        // A failure writing the response stream is reported as a configuration error, after the
        // deletes are already committed.
        throw new TLcdWFSServiceException(e.getMessage(), TLcdOGCServiceException.CONFIG_ERROR);
      }
    } else {
      throw new TLcdWFSServiceException(TLcdWFSServiceException.UNKNOWN_TRANSACTION_OPERATION);
    }
  }

  /**
   * Processes an incoming POST WFS request to perform all kinds of operations defined in the WFS-T standard.
   * The request is decoded by a {@link TLinWFSDecoder decoder} for its version.
   * If processing an action fails, the {@link ALcdWFSTransactionHandler transaction handler},
   * which is instantiated using a {@link ILcdWFSTransactionHandlerFactory factory}, rolls back the transaction.
   * @param aRequest the original XML request.
   * @param aResponse used to encode the response.
   * @throws TLcdOGCServiceException a service exception.
   */
  @Override
  public void handleRequest(ILcdXMLRequest aRequest,
                            ILcdResponse aResponse) throws TLcdOGCServiceException {

    // Read out version
    Element root = aRequest.getXMLDocument().getRootElement();
    // The raw version attribute of the root element selects the decoder and is used as the
    // fallback version in errors, so a missing or empty value is rejected before anything else.
    String version = root.getAttributeValue("version");
    if (version == null || version.length() == 0) {
      throw new TLcdWFSServiceException("The version is missing", TLcdWFSServiceException.MISSING_PARAMETER_VALUE, "version");
    }

    try {
      // The parsed version is used for filtering and response encoding, while the raw string
      // chooses the decoder.
      TLinOGCVersion ogcVersion = TLinRequestUtil.parseVersion(aRequest);
      TLinOGCVersionFilter.checkVersion(ogcVersion, versionFilter);

      // Decode transaction
      TLinWFSDecoder decoder = getDecoderForVersion(version);
      // The data models are configured again on the cached decoder for every request.
      if (dataModels != null) {
        for (TLcdDataModel dataModel : dataModels) {
          decoder.configure(dataModel);
        }
      }

      // The decoded transaction provides the actions, lock id, handle and release action; insert
      // features are decoded separately from the raw XML below.
      TLinWFSTransaction transaction = (TLinWFSTransaction) WfsRequestParser.decodeTransactionRequest(root, decoder);
      // Direct Insert children of the root in the root's namespace, in document order; the n-th
      // Insert action is paired with the n-th element here through insertIndex, so this relies on
      // actions keeping their document order.
      List inserts = root.getChildren("Insert", root.getNamespace());

      // Get lock from lock manager
      String lock_id = transaction.getLockId();
      ALcdWFSLock lock = null;
      // The lock manager is consulted only when the request names a lock, and the lock is placed
      // in the context so the transaction handler can use it.
      if (lock_id != null) {
        lock = getLockManager().getLock(lock_id);
      }
      TLcdWFSRequestContext context = new TLcdWFSRequestContext(
          aRequest, featureTypeList, modelProvider, new ILcdWFSFeatureType[0], filteredModelFactory, lock, version
      );
      // A fresh transaction handler is created for every request, so commit and rollback affect
      // only this request's actions.
      ALcdWFSTransactionHandler handler = transactionHandlerFactory.createTransactionHandler(context);

      List<TLinWFSAbstractTransactionAction> actions = transaction.getAbstractTransactionAction();

      // maps storing the results
      Map<TLinWFSInsert, Map<Object, ILcdWFSFeatureType>> insertResults = new IdentityHashMap<TLinWFSInsert, Map<Object, ILcdWFSFeatureType>>();
      Map<TLinWFSDelete, List<Object>> deleteResults = new IdentityHashMap<TLinWFSDelete, List<Object>>();
      Map<TLinWFSUpdate, List<Object>> updateResults = new IdentityHashMap<TLinWFSUpdate, List<Object>>();

      // now perform the transactions
      try {
        int insertIndex = 0;
        for (TLinWFSAbstractTransactionAction action : actions) {
          if (action instanceof TLinWFSInsert) {
            // The raw element rather than the decoded action is passed on, because the feature
            // decoder reads features from a serialized stream.
            Element element = (Element) inserts.get(insertIndex++);
            insertResults.put(
                (TLinWFSInsert) action,
                decodeInsert(element, TLcdServletUtil.resolveServletURI(aRequest), handler, context)
            );
          } else if (action instanceof TLinWFSUpdate) {
            // performs the operation
            updateResults.put(
                (TLinWFSUpdate) action,
                performUpdate((TLinWFSUpdate) action, handler, context)
            );
          } else if (action instanceof TLinWFSDelete) {
            // XML deletes require a filter, unlike GET deletes, as checked in performDelete.
            deleteResults.put(
                (TLinWFSDelete) action,
                performDelete((TLinWFSDelete) action, handler, context)
            );
          } else if (action instanceof TLinWFSNative) {
            // A Native action that may be ignored is skipped; otherwise the request fails and the
            // actions already run are rolled back. Actions of any other type match no branch and
            // are skipped.
            if (!((TLinWFSNative) action).getSafeToIgnore()) {
              throw new TLcdWFSServiceException(
                  "Could not process Native action: " + action.getHandle(), TLcdWFSServiceException.INVALID_PARAMETER_VALUE, "Native", version
              );
            }
          }
        }
      } catch (RuntimeException e) {
        // any exception thrown from processing the action should cause a rollback
        handler.rollback(context);
        // Runtime exceptions are rethrown unchanged after rollback so callers still see the
        // original cause.
        throw e;
      } catch (TLcdOGCServiceException e) {
        // any exception thrown from processing the action should cause a rollback
        handler.rollback(context);
        throw e;
      }
      // Commit runs only after every action succeeded and passes the transaction's handle.
      handler.commit(transaction.getHandle(), context);

      // Handle the different actions
      if (lock != null) {
        // Release the lock
        applyLockRelease(transaction.getReleaseAction().toString(), lock, updateResults, deleteResults,
                         context);
      }

      // Create response
      try {
        // The response is written only after commit and lock release, with the status always set
        // to success.
        aResponse.setContentType("text/xml");
        writeTransactionResponse(
            aResponse.getOutputStream(),
            TLcdServletUtil.resolveServerURI(aRequest),
            ogcVersion,
            insertResults,
            updateResults,
            deleteResults
        );
      } catch (IOException e) {
        // An output failure is reported as a configuration error carrying the version from the
        // context.
        throw new TLcdWFSServiceException(e.getMessage(), TLcdOGCServiceException.CONFIG_ERROR, null, context.getVersion());
      }
    } catch (TLcdWFSServiceException e) {
      // Any WFS service exception without a service version is rebuilt with the raw version
      // attribute, keeping its message, code and locator; other service exceptions pass through
      // unchanged.
      if (e.getServiceVersion() == null) {
        // In case we don't have a service version, pass the version attribute of the request.
        throw new TLcdWFSServiceException(e.getMessage(), e.getCode(), e.getLocator(), version);
      }
      throw e;
    }
  }

  /**
   * Synchronized because the decoder fields are created lazily and shared between requests.
   * Version strings must match exactly, so "1.1" or "2.0" falls through to the decoder for all
   * versions.
   */
  private synchronized TLinWFSDecoder getDecoderForVersion(String version) {
    // decoders are created lazily and reused per version
    TLinWFSDecoder decoder = null;
    if ("1.1.0".equals(version)) {
      if (xml11Decoder == null) {
        xml11Decoder = new WFS11Decoder();
        xml11Decoder.setGMLTypeProvider(gmlTypeProvider);
        xml11Decoder.setModelReferenceParser(modelReferenceParser);
        xml11Decoder.setFeatureTypeList(featureTypeList);
      }
      decoder = xml11Decoder;
    } else if ("1.0.0".equals(version)) {
      if (xml10Decoder == null) {
        xml10Decoder = new WFS10Decoder();
        xml10Decoder.setGMLTypeProvider(gmlTypeProvider);
        xml10Decoder.setModelReferenceParser(modelReferenceParser);
        xml10Decoder.setFeatureTypeList(featureTypeList);
      }
      decoder = xml10Decoder;
    } else if ("2.0.0".equals(version)) {
      if (decoder20 == null) {
        decoder20 = TLinWFSDecoder.createDecoder20();
        decoder20.setGMLTypeProvider(gmlTypeProvider);
        decoder20.setModelReferenceParser(modelReferenceParser);
        decoder20.setFeatureTypeList(featureTypeList);
      }
      decoder = decoder20;
    } else {
      if (decoderAllVersions == null) {
        decoderAllVersions = TLinWFSDecoder.createDecoderForAllVersions();
        decoderAllVersions.setGMLTypeProvider(gmlTypeProvider);
        decoderAllVersions.setModelReferenceParser(modelReferenceParser);
        decoderAllVersions.setFeatureTypeList(featureTypeList);
      }
      decoder = decoderAllVersions;
    }
    // The skip set is reapplied on every call so the decoder uses the set built by the latest
    // setFeatureTypeList.
    decoder.setNamespacesToSkip(namespacesToSkip);
    return decoder;
  }

  private Map<TLinWFSDelete, List<Object>> performDeletes(ILcdKVPRequest aRequest, TLinOGCVersion aVersion,
                                                          ALcdWFSTransactionHandler aHandler,
                                                          TLcdWFSRequestContext aContext) throws TLcdWFSServiceException, IOException {

    // A null result means the request carried no filters.
    List<TLcdOGCFilter> filters = filterReader.parseFilters(aRequest, null);

    // When the typeName parameter is absent or empty, type names are extracted in KVP style
    // instead.
    String[] typenames = WfsRequestParser.splitCommaList(aRequest.getParameterIgnoreCase(FEATURE_TYPE));
    if (typenames.length == 0) { // Try KVP-style
      typenames = WfsRequestParser.extractTypeNames(aRequest);
    }
    // The feature ids select the features to delete, as a filter for each type name.
    String[] featureIds = WfsRequestParser.splitCommaList(aRequest.getParameterIgnoreCase(TLcdWFSGetFeatureRequestHandler.FEATURE_ID));
    // Feature ids are used only when no filter was given, and the same filter is shared by every
    // type name. For example, typeName=a,b with feature ids x,y gives two references to one filter
    // holding x and y.
    if (filters == null && featureIds.length > 0) {
      TLcdOGCFilter featureIdFilter = new TLcdOGCFilter();
      for (String featureId : featureIds) {
        featureIdFilter.addFeatureId(featureId);
      }
      filters = Collections.nCopies(typenames.length, featureIdFilter);
    }

    // Filters must match type names one to one, so 2 type names with 1 filter are rejected; with
    // no type names and no filters, nothing is deleted and the totals are zero.
    if (filters != null && filters.size() != typenames.length) {
      throw new TLcdWFSServiceException(
          "A filter should be specified for each typename.", TLcdOGCServiceException.INVALID_REQUEST, "filter", aVersion.toString()
      );
    }

    Map<TLinWFSDelete, List<Object>> results = new HashMap<TLinWFSDelete, List<Object>>();
    for (int index = 0; index < typenames.length; index++) {
      TLinWFSDelete delete = new TLinWFSDelete();
      // Type names are resolved against the feature types available in the request context, and an
      // unknown or non-transactional type fails before any handler call.
      ILcdWFSFeatureType featureType = aContext.getAvailableFeatureTypes().getFeatureType(typenames[index]);
      checkFeatureTypeTransactable(aContext, typenames[index], featureType);
      delete.setTypeName(featureType.getQName());
      TLcdOGCFilter filter = null;
      if (filters != null) {
        filter = filters.get(index);
        // convert the filter for the feature type
        filter = queryConverter.convertFilter(filter, featureType, aContext);
        delete.setFilter(filter);
        // check the ids in the filter
        WfsModelUtil.checkFilterIds(filter, aVersion.toString());
      }
      List<Object> deletedFeatures = new ArrayList<Object>();
      // The handler fills deletedFeatures and returns the number deleted; without filters, a null
      // filter and a null handle are passed.
      int nbDeletes = aHandler.handleDeleteSFCT(featureType, deletedFeatures, filter, null, aContext);
      if (deletedFeatures.size() == 0) {
        // When the handler returns only a count, a list of that many nulls keeps the total right.
        // For example, a count of 3 with an empty list gives [null, null, null], so totalDeleted
        // is 3 and lock release skips those entries.
        deletedFeatures = Arrays.asList(new Object[nbDeletes]); // null objects
      }
      results.put(delete, deletedFeatures);
    }

    return results;
  }

  private void applyLockRelease(String aReleaseAction,
                                ALcdWFSLock aLock,
                                Map<TLinWFSUpdate, List<Object>> aUpdatedFeatures,
                                Map<TLinWFSDelete, List<Object>> aDeletedFeatures,
                                TLcdWFSRequestContext aContext) throws TLcdWFSServiceException {
    // Null or ALL releases the whole lock, SOME unlocks only the features changed by updates and
    // deletes, and any other value is rejected with the value as the message.
    if (aReleaseAction == null || aReleaseAction.equalsIgnoreCase(ALL)) {
      getLockManager().releaseLock(aLock);
    } else if (aReleaseAction.equalsIgnoreCase(RELEASE_SOME)) {
      // Split lock into the modified and non modified features
      Map<ILcdWFSFeatureType, List<Object>> allChangedFeatures = new HashMap<ILcdWFSFeatureType, List<Object>>();
      // Handle updates (null entries stand for features the handler did not return)
      for (Map.Entry<TLinWFSUpdate, List<Object>> entry : aUpdatedFeatures.entrySet()) {
        // Feature types are looked up by local part in the full feature type list, and features of
        // the same type from several actions are merged into one list.
        ILcdWFSFeatureType featureType = featureTypeList.getFeatureType(entry.getKey().getTypeName().getLocalPart());
        List<Object> features = allChangedFeatures.get(featureType);
        if (features == null) {
          features = new ArrayList<Object>();
          allChangedFeatures.put(featureType, features);
        }
        for (Object feature : entry.getValue()) {
          if (feature != null) {
            features.add(feature);
          }
        }
      }
      // Handle deletes (null entries stand for features the handler did not return)
      for (Map.Entry<TLinWFSDelete, List<Object>> entry : aDeletedFeatures.entrySet()) {
        ILcdWFSFeatureType featureType = featureTypeList.getFeatureType(entry.getKey().getTypeName().getLocalPart());
        List<Object> features = allChangedFeatures.get(featureType);
        if (features == null) {
          features = new ArrayList<Object>();
          allChangedFeatures.put(featureType, features);
        }
        for (Object feature : entry.getValue()) {
          // Null placeholders from count-only results identify no feature, so they are left out of
          // the unlock set.
          if (feature != null) {
            features.add(feature);
          }
        }
      }
      // Now, release the changed features from the lock
      aLock.unlockFeatures(allChangedFeatures, aContext);
    } else {
      throw new TLcdWFSServiceException(aReleaseAction, TLcdWFSServiceException.INVALID_RELEASE_ACTION);
    }
  }

  private void writeTransactionResponse(OutputStream aStream,
                                        String aServerURI,
                                        TLinOGCVersion aVersion,
                                        Map<TLinWFSInsert, Map<Object, ILcdWFSFeatureType>> aInsertedFeatures,
                                        Map<TLinWFSUpdate, List<Object>> aUpdatedFeatures,
                                        Map<TLinWFSDelete, List<Object>> aDeletedFeatures) throws IOException {
    // The status is always success because this method runs only after commit.
    TLinWFSTransactionResponse response = new TLinWFSTransactionResponse();
    TLinWFSStatus status = new TLinWFSStatus();
    status.setSUCCESS(new TLinWFSEmpty());
    response.setStatus(status);
    TLinWFSTransactionSummary summary = new TLinWFSTransactionSummary();
    // Replace actions are not handled, so the replaced total is always zero.
    summary.setTotalReplaced(0L);
    long totalDeleted = 0;
    // Deleted totals count list sizes, null placeholders included.
    for (List<Object> deletedFeatures : aDeletedFeatures.values()) {
      totalDeleted += deletedFeatures.size();
    }
    summary.setTotalDeleted(totalDeleted);

    TLinWFSActionResults insertResults = new TLinWFSActionResults();
    long totalInserted = addInsertResults(aInsertedFeatures, insertResults, aVersion);
    response.setInsertResults(insertResults);
    summary.setTotalInserted(totalInserted);

    TLinWFSActionResults updateResults = new TLinWFSActionResults();
    long totalUpdated = 0;
    // Update totals also count null placeholders, while addUpdateResults skips them; for example,
    // a count-only update of 2 gives totalUpdated 2 but lists no ids.
    for (Map.Entry<TLinWFSUpdate, List<Object>> entry : aUpdatedFeatures.entrySet()) {
      totalUpdated += entry.getValue().size();
      QName typeName = entry.getKey().getTypeName();
      ILcdWFSFeatureType featureType = featureTypeList.getFeatureType(typeName.getLocalPart());
      addUpdateResults(updateResults, featureType, entry.getKey().getHandle(), entry.getValue(), aVersion);
    }
    response.setUpdateResults(updateResults);
    summary.setTotalUpdated(totalUpdated);
    response.setVersion(aVersion.toString());

    response.setTransactionSummary(summary);

    // add a placeholder feature when there are no insert results
    if (insertResults.getFeature().size() == 0) {
      TLinWFSCreatedOrModifiedFeature id = createModifiedFeature("");
      id.getResourceId().add(createResourceId("SchemaFix"));
      insertResults.getFeature().add(id);
    }

    // Only version 1.0.0 uses the 1.0 encoder; every other version, 2.0.0 included, is encoded
    // with the 1.1 encoder.
    TLinWFSEncoder wfsEncoder = TLinOGCVersion.V1_0_0.equals(aVersion) ? getWfs10Encoder(aServerURI) : getWfs11Encoder(aServerURI);
    wfsEncoder.encode(response,
                      aStream);
  }

  /**
   * Returns the number of inserted features. For version 1.0.0 all ids of one insert share one
   * entry with that insert's handle; other versions get one entry per id. For example, an insert
   * with handle h and 3 features gives one entry with 3 ids for 1.0.0, and 3 entries of one id
   * each, all with handle h, otherwise.
   */
  private int addInsertResults(Map<TLinWFSInsert, Map<Object, ILcdWFSFeatureType>> aInsertedFeatures,
                                TLinWFSActionResults aInsertResults,
                                TLinOGCVersion aVersion) {
    int count = 0;
    for (Map.Entry<TLinWFSInsert, Map<Object, ILcdWFSFeatureType>> entry : aInsertedFeatures.entrySet()) {
      String handle = entry.getKey().getHandle();
      TLinWFSCreatedOrModifiedFeature modFeature = createModifiedFeature(handle);
      // The inner map keeps the order in which decodeInsert stored the features the handler
      // returned.
      for (Map.Entry<Object, ILcdWFSFeatureType> insertEntry : entry.getValue().entrySet()) {
        count++;
        ILcdWFSFeatureType featureType = insertEntry.getValue();
        String featureId = featureType.getFeatureIDRetriever().retrieveFeatureID(insertEntry.getKey());
        modFeature.getResourceId().add(createResourceId(featureId));
        if (!TLinOGCVersion.V1_0_0.equals(aVersion)) {
          aInsertResults.getFeature().add(modFeature);
          // A fresh entry is started after each id so that no entry holds more than one id in
          // versions other than 1.0.0.
          modFeature = createModifiedFeature(handle);
        }
      }
      if (TLinOGCVersion.V1_0_0.equals(aVersion)) {
        // An insert that produced no features adds no entry for 1.0.0.
        if (modFeature.getResourceId().size() != 0) {
          aInsertResults.getFeature().add(modFeature);
        }
      }
    }
    return count;
  }

  /**
   * Wraps a feature id as a resource id; the id string is stored unchanged.
   */
  private static TLinOGCResourceId createResourceId(String aFeatureId) {
    TLinOGCResourceId id = new TLinOGCResourceId();
    id.setRid(aFeatureId);
    return id;
  }

  /**
   * Follows the same grouping rule as addInsertResults, but entries that are null placeholders are
   * skipped, so a count-only update adds nothing.
   */
  private static void addUpdateResults(TLinWFSActionResults aUpdateResults,
                                       ILcdWFSFeatureType aFeatureType,
                                       String aHandle,
                                       List aObjects,
                                       TLinOGCVersion aVersion) {
    TLinWFSCreatedOrModifiedFeature modFeature = createModifiedFeature(aHandle);
    for (Object feature : aObjects) {
      // the entry is null if the handler did not return the updated feature
      if (feature != null) {
        String featureId = aFeatureType.getFeatureIDRetriever().retrieveFeatureID(feature);
        modFeature.getResourceId().add(createResourceId(featureId));
        if (!TLinOGCVersion.V1_0_0.equals(aVersion)) {
          aUpdateResults.getFeature().add(modFeature);
          modFeature = createModifiedFeature(aHandle);
        }
      }
    }
    if (TLinOGCVersion.V1_0_0.equals(aVersion)) {
      if (modFeature.getResourceId().size() != 0) {
        aUpdateResults.getFeature().add(modFeature);
      }
    }
  }

  /**
   * A null or empty handle leaves the handle unset on the new entry.
   */
  private static TLinWFSCreatedOrModifiedFeature createModifiedFeature(String aHandle) {
    TLinWFSCreatedOrModifiedFeature modFeature = new TLinWFSCreatedOrModifiedFeature();
    if (aHandle != null && aHandle.length() != 0) {
      modFeature.setHandle(aHandle);
    }
    return modFeature;
  }

  /**
   * Serializes the Insert element, lets the feature decoder fill a map from decoded feature to
   * feature type, then inserts runs of consecutive features of the same type as one batch each.
   * For example, types A, A, B, A lead to three handleInsert calls: [A1, A2], [B1], [A3]. The
   * result maps each feature the handler returned to its type.
   */
  private Map<Object, ILcdWFSFeatureType> decodeInsert(Element aElement, String aServletURI,
                                                        ALcdWFSTransactionHandler aHandler,
                                                        TLcdWFSRequestContext aContext) throws TLcdWFSServiceException {

    String handle = aElement.getAttributeValue(HANDLE_ATTRIBUTE);
    String inputFormat = aElement.getAttributeValue(INPUT_FORMAT_ATTRIBUTE);
    LinkedHashMap<Object, ILcdWFSFeatureType> result = new LinkedHashMap<Object, ILcdWFSFeatureType>();

    XMLOutputter outputter = new XMLOutputter(Format.getCompactFormat());

    try {
      // serialize the element so the feature decoder can read it as a stream
      ByteArrayOutputStream stream = new ByteArrayOutputStream();
      outputter.output(aElement, stream);
      featureDecoder.decodeFeaturesSFCT(new ByteArrayInputStream(stream.toByteArray()),
                                    inputFormat,
                                    aServletURI,
                                    dataModels,
                                    aContext,
                                    result);
    } catch (IOException e) {
      // An IOException during serialization or decoding is logged and turned into an
      // invalid-parameter error naming the insert's handle.
      sLogger.warn("Error while decoding insert element.", e);
      throw new TLcdWFSServiceException("Could not decode features of insert element: " + handle + "\n"
                                        + e.getMessage(), TLcdWFSServiceException.INVALID_PARAMETER_VALUE, "Insert", aContext.getVersion());
    }

    // Create the results
    LinkedHashMap<Object, ILcdWFSFeatureType> inserts = new LinkedHashMap<Object, ILcdWFSFeatureType>();
    // When nothing was decoded, no handler is called and an empty map is returned.
    if (result.size() > 0) {
      // Group consecutive features of the same type into one insert call
      ILcdWFSFeatureType currentType = result.entrySet().iterator().next().getValue();
      List<Object> featureOfSameType = new ArrayList<Object>();
      for (Map.Entry<Object, ILcdWFSFeatureType> entry : result.entrySet()) {
        // Feature types are compared with equals; only adjacent features are grouped, so types
        // that alternate produce one call per run.
        if (currentType.equals(entry.getValue())) {
          featureOfSameType.add(entry.getKey());
        } else {
          // Each batch is checked just before it is inserted, so earlier batches are already
          // handed to the handler when a later type fails, and the caller then rolls back.
          checkFeatureTypeTransactable(aContext, currentType.getName(), currentType);
          List insertedFeatures = aHandler.handleInsert(currentType, featureOfSameType, handle, aContext);
          for (Object insertedFeature : (List<Object>)insertedFeatures) {
            inserts.put(insertedFeature, currentType);
          }
          currentType = entry.getValue();
          // The list is cleared and refilled with the current feature to start the next run.
          featureOfSameType.clear();
          featureOfSameType.add(entry.getKey());
        }
      }
      // Process last batch
      checkFeatureTypeTransactable(aContext, currentType.getName(), currentType);
      List insertedFeatures = aHandler.handleInsert(currentType, featureOfSameType, handle, aContext);
      for (Object insertedFeature : (List<Object>)insertedFeatures) {
        inserts.put(insertedFeature, currentType);
      }
    }
    return inserts;
  }

  private List<Object> performUpdate(TLinWFSUpdate aUpdate,
                                                 ALcdWFSTransactionHandler aHandler,
                                                 TLcdWFSRequestContext aContext)
      throws TLcdWFSServiceException {

    // Unlike deletes, filter ids are checked before conversion and before the feature type is
    // looked up.
    WfsModelUtil.checkFilterIds(aUpdate.getFilter(), aContext.getVersion());

    String type_name = aUpdate.getTypeName().getLocalPart();
    // The type name is resolved against the feature types available in the request context.
    ILcdWFSFeatureType featureType = aContext.getAvailableFeatureTypes().getFeatureType(type_name);
    checkFeatureTypeTransactable(aContext, type_name, featureType);

    List<TLinWFSProperty> property_elem_list = aUpdate.getProperty();

    List<TLcdWFSTransactionUpdateProperty> updateProperties = new ArrayList<TLcdWFSTransactionUpdateProperty>(property_elem_list.size());
    for (TLinWFSProperty property : property_elem_list) {
      // Each property is wrapped and converted for the feature type before reaching the handler,
      // in the same order as in the request.
      updateProperties.add(queryConverter.convertUpdateProperty(new TLcdWFSTransactionUpdateProperty(property), featureType, aContext));
    }

    List<Object> updateResults = new ArrayList<Object>();
    // The handler fills updateResults and returns the update count; the filter is converted only
    // when present, otherwise null is passed.
    int nbUpdates = aHandler.handleUpdateSFCT(featureType, updateProperties, updateResults, new ArrayList<Object>(),
                                          aUpdate.getFilter() != null ? queryConverter.convertFilter(aUpdate.getFilter(), featureType, aContext) : null,
                                          aUpdate.getHandle(), aContext);
    if (updateResults.size() == 0) {
      // When the handler returns only a count, a list of that many nulls keeps the total right
      // while identifying no features.
      updateResults = Arrays.asList(new Object[nbUpdates]); // null objects
    }
    return updateResults;
  }

  /**
   * Both an unknown type and a type without transaction support give an invalid-type-name error
   * with the locator TypeName, differing only in the message.
   */
  private void checkFeatureTypeTransactable(TLcdWFSRequestContext aContext, String aTypeName,
                                            ILcdWFSFeatureType aFeatureType) throws TLcdWFSServiceException {
    if (aFeatureType == null) {
      throw new TLcdWFSServiceException(
          "Could not find feature type with name: " + aTypeName, TLcdWFSServiceException.INVALID_TYPE_NAME, "TypeName", aContext.getVersion()
      );
    }
    if (!aFeatureType.isTransactionEnabled()) {
      throw new TLcdWFSServiceException(
          "Feature type: " + aTypeName + " does not support transactions. ", TLcdWFSServiceException.INVALID_TYPE_NAME, "TypeName", aContext.getVersion()
      );
    }
  }

  private List<Object> performDelete(TLinWFSDelete aDelete,
                                                 ALcdWFSTransactionHandler aHandler,
                                                 TLcdWFSRequestContext aContext)
      throws TLcdWFSServiceException {

    String type_name = aDelete.getTypeName().getLocalPart();
    // XML deletes resolve the type against the full feature type list rather than the context's
    // available types.
    ILcdWFSFeatureType type = featureTypeList.getFeatureType(type_name);
    checkFeatureTypeTransactable(aContext, type_name, type);
    TLcdOGCFilter filter = aDelete.getFilter();
    // A Delete action without a filter is rejected, so XML deletes cannot remove a whole type
    // without a filter.
    if (filter == null) {
      throw new TLcdWFSServiceException(
          "Missing filter in 'Delete' transaction.", TLcdWFSServiceException.MISSING_PARAMETER_VALUE, "Filter", aContext.getVersion()
      );
    }
    filter = queryConverter.convertFilter(filter, type, aContext);
    // Ids are checked on the converted filter, after the type has passed the transaction check.
    WfsModelUtil.checkFilterIds(filter, aContext.getVersion());

    List<Object> deleteResults = new ArrayList<Object>();
    // The handler fills deleteResults and returns the number of features deleted.
    int nbDeletes = aHandler.handleDeleteSFCT(type, deleteResults, filter, aDelete.getHandle(), aContext);
    if (deleteResults.size() == 0) {
      deleteResults = Arrays.asList(new Object[nbDeletes]); // null objects
    }
    return deleteResults;
  }

  private ILinWFSFeatureDecoder getFeatureDecoder() {
    return featureDecoder;
  }

  /**
   * Sets the feature decoder used by this handler.
   * @param aFeatureDecoder the feature decoder used by this handler.
   */
  void setFeatureDecoder(ILinWFSFeatureDecoder aFeatureDecoder) {
    featureDecoder = aFeatureDecoder;
  }

  /**
   * Built once with the server URI of the first request that needs it, and reused afterwards
   * whatever URI later requests have.
   */
  private TLinWFSEncoder getWfs11Encoder(String aServerURI) {
    if (wfs11Encoder == null) {
      wfs11Encoder = TLinWFSEncoder.createWFS11Encoder(aServerURI);
    }
    return wfs11Encoder;
  }

  /**
   * Same caching rule as the 1.1 encoder, used only for version 1.0.0 responses.
   */
  private TLinWFSEncoder getWfs10Encoder(String aServerURI) {
    if (wfs10Encoder == null) {
      wfs10Encoder = TLinWFSEncoder.createWFS10Encoder(aServerURI);
    }
    return wfs10Encoder;
  }

  /**
   * Sets the version filter used by this handler.
   * @param aVersionFilter the version filter used by this handler.
   */
  void setVersionFilter(ILcdFilter aVersionFilter) {
    this.versionFilter = aVersionFilter;
  }
}
