/*
 * Decodes the GML payload of a WFS insert into domain feature objects, each mapped to its WFS
 * feature type. decodeFeaturesSFCT checks or defaults the input format and parses the request into
 * an XML tree, then treats each child of the root as one feature. For each child, findFeatureType
 * matches the element name to a feature type, and decodeFeature decodes the child's serialized
 * bytes with a decoder cached by getDecoder. An optional inverse transformer then maps the GML
 * object back to the domain model. Decoders are cached per feature type and format and share one
 * XMLInputFactory and one entity resolver, and an optional model provider and reference parser
 * change how every decode is set up.
 */
package com.luciad.ogc.wfs;

import com.luciad.datamodel.ILcdDataObject;
import com.luciad.datamodel.TLcdDataModel;
import com.luciad.datamodel.TLcdDataType;
import com.luciad.datamodel.transformation.TLcdTransformer;
import com.luciad.format.xml.bind.ILcdXMLDocumentContext;
import com.luciad.format.xml.bind.schema.TLcdXMLSchemaBasedDecoder;
import com.luciad.format.xml.bind.schema.dataobject.TLcdXMLDataObjectSchemaHandler;
import com.luciad.internal.format.gmlcommon.TLinGMLCrsUtil;
import com.luciad.internal.format.xml.TLinCachingEntityResolver;
import com.luciad.internal.ogc.wfs.ILinWFSFeatureDecoder;
import com.luciad.internal.ogc.wfs.common.ELinWFSFormat;
import com.luciad.internal.ogc.wfs.common.ELinWFSVersion;
import com.luciad.model.ILcdModelReferenceParser;
import com.luciad.util.logging.ILcdLogger;
import com.luciad.util.logging.TLcdLoggerFactory;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.WeakHashMap;

import javax.xml.namespace.QName;
import javax.xml.stream.XMLInputFactory;

import org.jdom.Element;
import org.jdom.JDOMException;
import org.jdom.input.SAXBuilder;
import org.jdom.output.Format;
import org.jdom.output.XMLOutputter;

/**
 * A convenience implementation of an
 * {@link com.luciad.internal.ogc.wfs.ILinWFSFeatureDecoder}.
 */
class DefaultFeatureDecoder implements ILinWFSFeatureDecoder {
  private static ILcdLogger sLogger = TLcdLoggerFactory.getLogger(DefaultFeatureDecoder.class.getName());
  /**
   * One factory shared by every cached decoder; getDecoder sets it on each decoder as that decoder
   * is built.
   */
  private XMLInputFactory xmlInputFactory = XMLInputFactory.newInstance();
  /**
   * Every cached decoder uses this as its default entity resolver, so whatever it caches serves
   * all feature types.
   */
  private TLinCachingEntityResolver entityResolver = new TLinCachingEntityResolver();
  /**
   * When set, decodeFeature configures decoders with the data model this builds for the feature
   * type and ignores the data models passed by the caller; it is null until setModelProvider is
   * called.
   */
  private WfsDataModelFactory modelProvider = null;
  /**
   * A decoder is built once per feature type and input format (the GML data models of the formats
   * share the feature type's namespace, so one decoder cannot hold two) and dropped once that
   * feature type is no longer strongly referenced elsewhere. WeakHashMap is not thread-safe, so it
   * is only read and written inside the synchronized getDecoder.
   */
  private Map<ILcdWFSFeatureType, Map<String, TLcdXMLSchemaBasedDecoder>> decoderCache = new WeakHashMap<ILcdWFSFeatureType, Map<String, TLcdXMLSchemaBasedDecoder>>();
  /**
   * Optional; when set, it is installed on each decode's document context before any srsName is
   * handled.
   */
  private ILcdModelReferenceParser modelReferenceParser;

  void setModelProvider(WfsDataModelFactory aProvider) {
    modelProvider = aProvider;
  }

  public void setModelReferenceParser(ILcdModelReferenceParser aModelReferenceParser) {
    modelReferenceParser = aModelReferenceParser;
  }

  /**
   * Fills aResult with one entry per child element of the request's root, mapping each decoded
   * feature to its matched type. The first child whose type, data model or decoding fails aborts
   * the call with an exception, and entries added for earlier children stay in aResult.
   */
  @Override
  public void decodeFeaturesSFCT(InputStream aInputStream, String aInputFormat, String aServletURI, TLcdDataModel[] aDataModels, TLcdWFSRequestContext aContext, Map<Object, ILcdWFSFeatureType> aResult) throws TLcdWFSServiceException, IOException {
    // An explicit format must be in the version's supported list, which holds only that version's
    // default GML format. An unknown version yields an empty list, so any explicit format is then
    // rejected.
    if (aInputFormat != null && !getSupportedFormats(aContext.getVersion()).contains(aInputFormat)) {
      throw new TLcdWFSServiceException("Unsupported input format : " + aInputFormat, TLcdWFSServiceException.UNSUPPORTED_INPUTFORMAT, "InputFormat", aContext.getVersion());
    }
    if (aInputFormat == null) {
      // A missing format falls back to the version's default format.
      aInputFormat = getSupportedFormats(aContext.getVersion()).get(0);
    }
    final ELinWFSFormat format;
    try {
      // A listed format that ELinWFSFormat cannot map is reported with the same unsupported-format
      // error instead of an IllegalArgumentException.
      format = ELinWFSFormat.getFormat(aInputFormat);
    } catch (IllegalArgumentException e) {
      throw new TLcdWFSServiceException("Unsupported input format : " + aInputFormat, TLcdWFSServiceException.UNSUPPORTED_INPUTFORMAT, "InputFormat", aContext.getVersion());
    }
    SAXBuilder builder = new SAXBuilder();
    // Do not resolve external entities or DTDs from the request
    builder.setFeature("http://xml.org/sax/features/external-general-entities", false);
    builder.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
    builder.setFeature("http://apache.org/xml/features/nonvalidating/load-external-dtd", false);
    Element xmlRepresentation;
    try {
      xmlRepresentation = builder.build(aInputStream).getRootElement();
    } catch (JDOMException e) {
      // XML parse errors surface as an IOException with the JDOM exception as its cause.
      IOException ioException = new IOException("Error while converting input stream to XML.");
      ioException.initCause(e);
      throw ioException;
    }
    List<Element> children = xmlRepresentation.getChildren();

    // Each child is re-serialized on its own, so each feature is decoded from its own byte stream.
    XMLOutputter outputter = new XMLOutputter(Format.getCompactFormat());
    Object newElement = null;
    // The srsName on the root element, if present, is passed to the decode of every feature.
    String srsName = xmlRepresentation.getAttributeValue("srsName");
    for (Element child : children) {
      QName name = new QName(child.getNamespaceURI(), child.getName());
      ILcdWFSFeatureType featureType = findFeatureType(name, format, aContext);
      ByteArrayOutputStream outputStream = new ByteArrayOutputStream();
      outputter.output(child, outputStream);
      // The data model depends on both the feature type and the format. A null here means no GML
      // model exists for that pair, and the whole request fails.
      TLcdDataModel gmlDataModel = WfsTypeCache.getInstance().getDataModel(
          featureType,
          format,
          aContext);

      if (gmlDataModel != null) {
        // The feature type's GML model comes first, followed by any caller-supplied models;
        // decodeFeature configures the decoder in this order.
        List<TLcdDataModel> dataModelList = new ArrayList<TLcdDataModel>();
        dataModelList.add(gmlDataModel);
        if (aDataModels != null) {
          dataModelList.addAll(Arrays.asList(aDataModels));
        }
        newElement = decodeFeature(
            new ByteArrayInputStream(outputStream.toByteArray()),
            featureType,
            aInputFormat,
            srsName,
            aContext.getVersion(),
            aServletURI,
            dataModelList.toArray(new TLcdDataModel[dataModelList.size()]));

        // With a transformer, its inverse turns the GML-decoded object into the domain object;
        // without one, the decoded object must already be an ILcdDataObject.
        TLcdTransformer transformer = WfsTypeCache.getInstance().getTransformer(featureType, format, aContext);
        ILcdDataObject featureConvertedFromGML = null;
        if (transformer != null) {
          featureConvertedFromGML = (ILcdDataObject) transformer.getInverse().transform((ILcdDataObject) newElement);
        } else {
          featureConvertedFromGML = (ILcdDataObject) newElement;
        }
        // Keys are the converted features, so a feature equal to an earlier key replaces that
        // entry.
        aResult.put(featureConvertedFromGML, featureType);
      } else {
        sLogger.error("Failed to create GML data model factory for input format: " + aInputFormat);
        throw new TLcdWFSServiceException("Unsupported input format : " + aInputFormat, TLcdWFSServiceException.UNSUPPORTED_INPUTFORMAT, "InputFormat", aContext.getVersion());
      }
    }
  }

  /**
   * Returns a new list holding only the default GML format of the given version, or an empty list
   * when ELinWFSVersion does not recognize the version string.
   */
  @Override
  public List<String> getSupportedFormats(String aWFSVersion) {
    ArrayList<String> result = new ArrayList<String>();
    ELinWFSVersion version = ELinWFSVersion.fromValue(aWFSVersion);
    if (version != null) {
      result.add(version.getDefaultGMLFormat());
    }
    return result;
  }

  private Object decodeFeature(InputStream aInputStream, ILcdWFSFeatureType aFeatureType, String aInputFormat, String aSrsName, String aWFSVersion, String aServletURI, TLcdDataModel[] aXMLDataModels) throws IllegalArgumentException, IOException {
    // A null or empty format falls back to the version's default, as in decodeFeaturesSFCT.
    if (aInputFormat == null || aInputFormat.length() == 0) {
      List<String> formats = getSupportedFormats(aWFSVersion);
      aInputFormat = formats.get(0);
    }

    TLcdXMLSchemaBasedDecoder xmlDecoder = getDecoder(aFeatureType, aInputFormat);

    // The decoder is cached and reused, so it is configured on every call. With a model provider,
    // the passed data models are not used.
    if (modelProvider != null) {
      xmlDecoder.configure(modelProvider.createDataModel(aFeatureType));
    } else {
      for (TLcdDataModel xmlDataModel : aXMLDataModels) {
        xmlDecoder.configure(xmlDataModel);
      }
    }

    // A new document context per call holds this decode's CRS settings; the settings below go into
    // it and not into the shared decoder.
    ILcdXMLDocumentContext documentContext = xmlDecoder.createDocumentContext();

    if (modelReferenceParser != null) {
      TLinGMLCrsUtil.setModelReferenceParser(modelReferenceParser, documentContext);
    }

    TLinGMLCrsUtil.throwExceptionForUnknownModelReference(documentContext, true);

    // The feature type's SRS is handled first and a non-empty request srsName after it, so when
    // both exist the request's value is applied last.
    TLinGMLCrsUtil.handleSrsName(aFeatureType.getSRS(), documentContext);

    // Also set srsName from WFS request, if available
    if (aSrsName != null && aSrsName.length() > 0) {
      TLinGMLCrsUtil.handleSrsName(aSrsName, documentContext);
    }

    try {
      // IOExceptions pass through unchanged; any other exception from decoding is wrapped in an
      // IOException that keeps its message and cause.
      return xmlDecoder.decode("", aInputStream, documentContext);
    } catch (IOException e) {
      throw e;
    } catch (Exception e) {
      IOException ioException = new IOException(e.getMessage());
      ioException.initCause(e);
      throw ioException;
    }
  }

  /**
   * Synchronized so concurrent requests never touch the WeakHashMap at the same time and each
   * feature type and input format gets a single decoder.
   */
  private synchronized TLcdXMLSchemaBasedDecoder getDecoder(ILcdWFSFeatureType aFeatureType, String aInputFormat) {
    // The inner map is created the first time a feature type is seen. It is keyed by the format
    // string exactly as given, so two different strings for the same format get two decoders.
    Map<String, TLcdXMLSchemaBasedDecoder> decoders = decoderCache.computeIfAbsent(aFeatureType, type -> new HashMap<String, TLcdXMLSchemaBasedDecoder>());
    TLcdXMLSchemaBasedDecoder xmlDecoder = decoders.get(aInputFormat);

    // Create decoder if it isn't cached
    if (xmlDecoder == null) {
      TLcdXMLDataObjectSchemaHandler runtimeHandler = new TLcdXMLDataObjectSchemaHandler();
      // The handler and the decoder refer to each other: the decoder is built with the handler,
      // and setDecoder links the handler back before the decoder is cached and returned.
      xmlDecoder = new TLcdXMLSchemaBasedDecoder(runtimeHandler, null);
      xmlDecoder.setXMLInputFactory(xmlInputFactory);
      xmlDecoder.getMapping().setDefaultEntityResolver(entityResolver);
      runtimeHandler.setDecoder(xmlDecoder);
      decoders.put(aInputFormat, xmlDecoder);
    }
    return xmlDecoder;
  }

  /**
   * Try to match the WFS type based on the XML element name
   * @param aName the XML name of the element to insert
   * @param aInputFormat the format of the input GML
   * @param aContext the context for the WFS transaction
   * @return the matching feature type, not <code>null</code>
   * @throws TLcdWFSServiceException if no matching feature type was found
   */
  private ILcdWFSFeatureType findFeatureType(QName aName, ELinWFSFormat aInputFormat, TLcdWFSRequestContext aContext) throws TLcdWFSServiceException {
    String typeName = aName.getLocalPart();

    //First approach: match feature type names 
    ILcdWFSFeatureTypeList featureTypeList = aContext.getAvailableFeatureTypes();
    ILcdWFSFeatureType featureType = featureTypeList.getFeatureType(typeName);
    if (featureType == null) {
      // A local name ending in Element is retried without that 7-character suffix, so RoadElement
      // looks up Road.
      if (typeName.endsWith("Element")) {
        featureType = featureTypeList.getFeatureType(typeName.substring(0, typeName.length() - 7));
      }
      if (featureType == null) {
        //Second approach: match against type URI and name
        Set<ILcdWFSFeatureType> allCandidates = new HashSet<ILcdWFSFeatureType>();
        // Collects every feature type whose QName namespace equals the element's namespace, or
        // whose non-anonymous data model for this format is named after that namespace.
        if (aName.getNamespaceURI() != null) {
          for (int i = 0; i < featureTypeList.getFeatureTypeCount(); i++) {
            ILcdWFSFeatureType currentFeatureType = featureTypeList.getFeatureType(i);
            if (aName.getNamespaceURI().equals(currentFeatureType.getQName().getNamespaceURI())) {
              allCandidates.add(currentFeatureType);
            } else {
              TLcdDataModel dataModel = WfsTypeCache.getInstance().getDataModel(currentFeatureType, aInputFormat, aContext);
              if ((dataModel != null) && !dataModel.isAnonymous()) {
                if (aName.getNamespaceURI().equals(dataModel.getName())) {
                  allCandidates.add(currentFeatureType);
                }
              }
            }
          }
        }
        // Exactly one candidate is taken as the match; zero or several candidates fall through to
        // matching by data type name.
        if (allCandidates.size() != 1) {
          //Third approach: match against the data type name
          for (Iterator iterator = allCandidates.iterator(); iterator.hasNext(); ) {
            ILcdWFSFeatureType candidate = (ILcdWFSFeatureType) iterator.next();
            TLcdDataType dataType = WfsTypeCache.getInstance().getDataType(candidate, aInputFormat, aContext);
            // A candidate matches when its data type name, with spaces turned into underscores,
            // starts with the element's local name; for example, Road matches Road Segment. A
            // second match resets the result to null and stops the loop, so an ambiguous name ends
            // in the unknown-type exception, as does having no candidates.
            if (featureType == null && dataType != null && dataType.getName().replace(' ', '_').startsWith(typeName)) {
              featureType = candidate;
            } else if (featureType != null && dataType != null && dataType.getName().replace(' ', '_').startsWith(typeName)) {
              featureType = null;
              break;
            }
          }
        } else {
          featureType = allCandidates.iterator().next();
        }
      }
    }
    if (featureType == null) {
      throw new TLcdWFSServiceException("Trying to insert unknown feature type: " + typeName, TLcdWFSServiceException.INCORRECT_FEATURE_TYPE, "Insert", aContext.getVersion());
    }
    return featureType;
  }

}
