/*
 * Writes ILcdModel content as a GML document through a schema-based streaming encoder, and writes
 * the matching XML schema. export drives the sequence: startDocument registers namespaces, opens
 * the output stream and lets the subclass write the model header, encodeModels writes each
 * feature, and finishDocument writes the footer and ends the document. Each model is either
 * encoded with its own data model, when the subclass says it can be encoded directly, or converted
 * element by element with a GML transformer the subclass creates. The streaming encoder is only
 * created in startDocument, so the encode methods depend on it having run first.
 */
package com.luciad.internal.ogc.wfs.gml;

import com.luciad.datamodel.ILcdAnnotatedElement;
import com.luciad.datamodel.ILcdDataObject;
import com.luciad.datamodel.TLcdDataModel;
import com.luciad.datamodel.TLcdDataProperty;
import com.luciad.datamodel.TLcdDataType;
import com.luciad.format.gml2.model.TLcdGML2DataTypes;
import com.luciad.format.gml2.xml.TLcdGML2ModelDescriptor;
import com.luciad.format.gml31.model.TLcdGML31DataTypes;
import com.luciad.format.gml31.xml.TLcdGML31ModelDescriptor;
import com.luciad.format.gml32.model.TLcdGML32DataTypes;
import com.luciad.format.gml32.xml.TLcdGML32ModelDescriptor;
import com.luciad.format.gmlcommon.transformation.TLcdGMLTransformer;
import com.luciad.format.xml.bind.ILcdXMLDocumentContext;
import com.luciad.format.xml.bind.schema.TLcdXMLSchemaBasedEncoder;
import com.luciad.format.xml.bind.schema.dataobject.TLcdXMLSchemaTypeMappingAnnotation;
import com.luciad.internal.format.gmlcommon.TLinGMLCrsUtil;
import com.luciad.internal.format.xml.bind.schema.TLinXMLModelProperties;
import com.luciad.internal.format.xml.bind.schema.TLinXMLSchemaBasedStreamingEncoder;
import com.luciad.internal.format.xml.bind.schema.dataobject.TLinXMLDataObjectSchemaObjectFactory;
import com.luciad.internal.model.ILinInteractable;
import com.luciad.internal.ogc.wfs.LinWFSModelUtil;
import com.luciad.internal.ogc.wfs.common.ELinWFSFormat;
import com.luciad.io.ILcdOutputStreamFactory;
import com.luciad.io.ILcdOutputStreamFactoryCapable;
import com.luciad.io.TLcdIOUtil;
import com.luciad.model.ILcdDataModelDescriptor;
import com.luciad.model.ILcdModel;
import com.luciad.model.ILcdModelReferenceFormatter;
import com.luciad.model.ILcdModelTreeNode;
import com.luciad.model.TLcdModelList;
import com.luciad.ogc.wfs.ILcdWFSLockModelEncoder;
import com.luciad.ogc.wfs.ILcdWFSModelEncoder;
import com.luciad.ogc.wfs.ILcdWFSModelSchemaEncoder;
import com.luciad.util.ILcdFunction;
import com.luciad.util.logging.ILcdLogger;
import com.luciad.util.logging.TLcdLoggerFactory;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URI;
import java.net.URISyntaxException;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.Map;

import javax.xml.stream.XMLStreamException;
import javax.xml.transform.stream.StreamResult;

public abstract class GMLModelEncoder implements
                                      ILcdOutputStreamFactoryCapable,
                                      ILcdWFSLockModelEncoder,
                                      ILcdWFSModelEncoder,
                                      ILcdWFSModelSchemaEncoder {

  /**
   * Shared by all instances; only used for trace, warn and error messages.
   */
  private static ILcdLogger sLogger = TLcdLoggerFactory.getLogger(GMLModelEncoder.class.getName());

  private  TLinXMLSchemaBasedStreamingEncoder streamingEncoder;
  private TLcdXMLSchemaBasedEncoder schemaEncoder;
  /**
   * Maps namespace URI to schema location; callers fill it through getNamespaceMap, and
   * startDocument and copySchema read it.
   */
  private HashMap<String, String> namespaceMap = new HashMap<String, String>();
  private ILcdModelReferenceFormatter referenceFormatter = null;

  private ILcdOutputStreamFactory outputStreamFactory;

  /**
   * The stream opened by the last startDocument call.
   */
  private OutputStream documentOutputStream;

  /**
   * createDataModel is abstract and called here, so it runs before any subclass constructor body
   * and must not rely on subclass instance fields.
   */
  protected GMLModelEncoder(TLcdXMLSchemaBasedEncoder aEncoder) {
    schemaEncoder = aEncoder;
    schemaEncoder.configure(createDataModel());
  }

  protected abstract TLcdDataModel createDataModel();

  private void registerNamespaces() {
    for (Map.Entry<String, String> entry : namespaceMap.entrySet()) {
      // Runs from startDocument, so entries added to the namespace map after a document has
      // started only take effect for the next document.
      schemaEncoder.registerNamespaceURI(entry.getKey(), "", entry.getValue());
    }
  }

  /**
   * A model's own data model is used only when it is GML-based; otherwise the transformer's target
   * data model is used, and null means neither is available.
   */
  private TLcdDataModel getDataModelFor(ILcdModel aModel) {
    TLcdDataModel sourceDataModel = getSourceDataModel(aModel);
    if (sourceDataModel != null && hasGMLDependency(aModel)) {
      return sourceDataModel;
    } else {
      TLcdGMLTransformer transformer = getTransformer(aModel);
      return transformer != null ? transformer.getTargetDataModel() : null;
    }
  }

  /**
   * Sets a model reference formatter.
   *
   * @param aReferenceFormatter A model reference formatter that is attached to the document context of the encoded document.
   */
  public void setModelReferenceFormatter(ILcdModelReferenceFormatter aReferenceFormatter) {
    referenceFormatter = aReferenceFormatter;
  }

  /**
   * A TLcdModelList is never encoded itself, only its child models; any other model has its own
   * elements encoded, and an ILcdModelTreeNode additionally has each child encoded afterwards.
   */
  protected void encodeModels(ILcdModel aModel) throws IOException {
    if (!(aModel instanceof TLcdModelList)) {
      try {
        encodeModel(aModel);
      } catch (Exception e) {
        // The cause is attached so the original exception stays reachable from the IOException.
        IOException ioException = new IOException(e.getMessage());
        ioException.initCause(e);
        throw ioException;
      }
    }

    if (aModel instanceof TLcdModelList) {
      TLcdModelList modelList = (TLcdModelList) aModel;
      Enumeration<?> models = modelList.models();
      while (models.hasMoreElements()) {
        encodeModel((ILcdModel) models.nextElement());
      }
    } else if (aModel instanceof ILcdModelTreeNode) {
      ILcdModelTreeNode modelTreeNode = (ILcdModelTreeNode) aModel;
      Enumeration<?> models = modelTreeNode.models();
      while (models.hasMoreElements()) {
        encodeModel((ILcdModel) models.nextElement());
      }
    }
  }

  private boolean hasGMLDependency(ILcdModel aModel) {
    // True when the descriptor is a GML 2, 3.1 or 3.2 model descriptor, or a data model descriptor
    // whose data model's dependencies contain one of those GML data models.
    return (aModel.getModelDescriptor() instanceof TLcdGML31ModelDescriptor)
           || (aModel.getModelDescriptor() instanceof ILcdDataModelDescriptor && ((ILcdDataModelDescriptor) aModel.getModelDescriptor()).getDataModel().getDependencies().contains(TLcdGML31DataTypes.getDataModel()))
           || (aModel.getModelDescriptor() instanceof TLcdGML32ModelDescriptor)
           || (aModel.getModelDescriptor() instanceof ILcdDataModelDescriptor && ((ILcdDataModelDescriptor) aModel.getModelDescriptor()).getDataModel().getDependencies().contains(TLcdGML32DataTypes.getDataModel()))
           || (aModel.getModelDescriptor() instanceof TLcdGML2ModelDescriptor)
           || (aModel.getModelDescriptor() instanceof ILcdDataModelDescriptor && ((ILcdDataModelDescriptor) aModel.getModelDescriptor()).getDataModel().getDependencies().contains(TLcdGML2DataTypes.getDataModel()));
  }

  /**
   * Returns the number of features written; a model that cannot be encoded directly and has no
   * transformer writes nothing and returns 0.
   */
  public int encodeModel(ILcdModel aModel) throws IOException {
    try {
      if (canEncodeDirectly(aModel)) {
        return encodeElements(aModel);
      } else {
        // Otherwise, look up a transformer based on the model's data type.
        TLcdGMLTransformer transformer = getTransformer(aModel);
        if (transformer == null) {
          return 0;
        }
        return encodeFeatures(aModel, transformer);
      }
    } catch (Exception e) {
      // Any failure, including a ClassCastException on elements that are not data objects, reaches
      // the caller as an IOException.
      IOException ioException = new IOException(e.getMessage());
      ioException.initCause(e);
      throw ioException;
    }
  }

  /**
   * Returns a {@link com.luciad.format.gmlcommon.transformation.TLcdGMLTransformer} for the given aModel, or {@code null} when
   * no such transformer is found.
   *
   * @param aModel a non null model.
   * @return a {@link com.luciad.format.gmlcommon.transformation.TLcdGMLTransformer}.
   */
  protected TLcdGMLTransformer getTransformer(ILcdModel aModel) {
    // The data type comes from LinWFSModelUtil.getModelDataType and may be null, which the
    // subclass's createTransformer receives as is.
    TLcdDataType modelDataType = LinWFSModelUtil.getModelDataType(aModel);
    return createTransformer(modelDataType);
  }

  /**
   * Creates a {@link com.luciad.format.gmlcommon.transformation.TLcdGMLTransformer} with the given sourceDataType, or {@code null} when
   * no such transformer is found.
   *
   * @param sourceDataType the source data type.
   * @return a {@link com.luciad.format.gmlcommon.transformation.TLcdGMLTransformer}.
   */
  protected abstract TLcdGMLTransformer createTransformer(TLcdDataType sourceDataType);

  /**
   * Lets the caller choose the transformer; null means the elements are written unconverted, using
   * the data model found for the model.
   */
  public int encodeWithTransformer(ILcdModel aModel, TLcdGMLTransformer aGmlTransformation) throws IOException {
    try {
      if (aGmlTransformation == null) {
        return encodeElements(aModel);
      } else {
        return encodeFeatures(aModel, aGmlTransformation);
      }
    } catch (Exception e) {
      IOException ioException = new IOException(e.getMessage());
      ioException.initCause(e);
      throw ioException;
    }
  }

  protected int encodeFeatures(ILcdModel aFromModel, final TLcdGMLTransformer aGmlTransformation) throws XMLStreamException {
    // One transformation context is created per model from its model reference and shared by all
    // of its elements.
    final Map<Object, Object> context = aGmlTransformation.createTransformationContext(aFromModel.getModelReference());
    // The schema encoder is reconfigured to the transformer's target data model, replacing
    // whatever the previous model configured.
    schemaEncoder.configure(aGmlTransformation.getTargetDataModel());
    final TLinXMLDataObjectSchemaObjectFactory<?> objectFactory;
    final TLcdDataProperty featureProperty = getFeatureProperty();
    objectFactory = TLinXMLDataObjectSchemaObjectFactory.getObjectFactory(
        schemaEncoder.getMapping(),
        featureProperty.getDeclaringType()
    );
    // Single-element arrays let the anonymous function update the count and record a failure,
    // since it can only capture effectively final locals.
    final int[] nbFeatures = new int[]{0};

    if (aFromModel instanceof ILinInteractable) {
      final XMLStreamException[] occuredException = new XMLStreamException[1];
      ((ILinInteractable) aFromModel).applyOnElements(new ILcdFunction() {
        @Override
        public boolean applyOn(final Object aObject) throws IllegalArgumentException {
          // Elements are cast to ILcdDataObject, so any other element type causes a
          // ClassCastException.
          Object convertedObject = aGmlTransformation.transform((ILcdDataObject) aObject, context);
          try {
            onBeginFeature(streamingEncoder);
            streamingEncoder.encode(objectFactory.getName(featureProperty, convertedObject, schemaEncoder), convertedObject);
            onEndFeature(streamingEncoder);
          } catch (XMLStreamException e) {
            occuredException[0] = e;
            return false;
          }
          nbFeatures[0]++;
          return true;
        }
      });

      if (occuredException[0] != null) {
        throw occuredException[0];
      }
    } else {
      Enumeration<?> elements = aFromModel.elements();
      while (elements.hasMoreElements()) {
        // Convert the object and write it to the encoder.
        Object convertedObject = aGmlTransformation.transform((ILcdDataObject) elements.nextElement(), context);
        onBeginFeature(streamingEncoder);
        streamingEncoder.encode(objectFactory.getName(featureProperty, convertedObject, schemaEncoder), convertedObject);
        onEndFeature(streamingEncoder);
        nbFeatures[0]++;
      }
    }
    return nbFeatures[0];
  }

  /**
   * Return the corresponding features property.
   *
   * @return the features property
   */
  protected abstract TLcdDataProperty getFeatureProperty();

  /**
   * The element enumeration is taken before the data model lookup; when no data model is found
   * nothing is written and an IOException is raised.
   */
  private int encodeElements(ILcdModel aFromModel) throws XMLStreamException, IOException {
    Enumeration<?> elements = aFromModel.elements();
    TLcdDataModel dataModel = getDataModelFor(aFromModel);

    if (dataModel == null) {
      throw new IOException("This encoder can only export data that implements the ILcdDataObject interface, this is not the case for: " + aFromModel);
    }

    schemaEncoder.configure(dataModel);

    int nbFeatures = 0;
    while (elements.hasMoreElements()) {
      final Object feature = elements.nextElement();
      encodeFeature(feature);
      nbFeatures++;
    }

    return nbFeatures;
  }

  /**
   * The object factory is looked up again for every feature, from the schema encoder's current
   * mapping and the declaring type of the feature property.
   */
  protected void encodeFeature(Object feature) throws XMLStreamException {
    onBeginFeature(streamingEncoder);
    final TLinXMLDataObjectSchemaObjectFactory<?> objectFactory;
    objectFactory = TLinXMLDataObjectSchemaObjectFactory.getObjectFactory(
        schemaEncoder.getMapping(),
        getFeatureProperty().getDeclaringType()
    );
    // The element name written for the feature is chosen by the object factory from the feature
    // property and the feature object.
    streamingEncoder.encode(objectFactory.getName(getFeatureProperty(), feature, schemaEncoder), feature);
    onEndFeature(streamingEncoder);
  }

  protected TLinXMLSchemaBasedStreamingEncoder getStreamingEncoder() {
    return streamingEncoder;
  }

  /**
   * Prefers the descriptor's data model and otherwise takes the data model of the first element's
   * type; an empty model without a data model descriptor yields null.
   */
  protected TLcdDataModel getSourceDataModel(ILcdModel aModel) {
    TLcdDataModel sourceModel = null;
    if (aModel.getModelDescriptor() instanceof ILcdDataModelDescriptor) {
      sourceModel = ((ILcdDataModelDescriptor) aModel.getModelDescriptor()).getDataModel();
    } else if (aModel.elements().hasMoreElements()) {
      Object o = aModel.elements().nextElement();
      if (o instanceof ILcdDataObject) {
        sourceModel = ((ILcdDataObject) o).getDataType().getDataModel();
      }
    }

    if (sourceModel == null) {
      sLogger.trace("Could not find a TLcdDataModel for: " + aModel);
    }
    return sourceModel;
  }

  @Override
  public boolean canExportSchema(ILcdModel aModel, String aDestinationName) {
    // canExport always returns true, so this does too.
    return canExport(aModel, aDestinationName);
  }

  @Override
  public void export(ILcdModel aModel, String aDestinationName) throws IllegalArgumentException, IOException {
    export(aModel, aDestinationName, null);
  }

  @Override
  public void export(ILcdModel aModel, String aDestinationName, String aLockID) throws IllegalArgumentException,
                                                                                      IOException {
    // documentOutputStream marks a stream still open from a failed export, so that the finally
    // block can close it.
    documentOutputStream = null;
    try {

      startDocument(aModel, aDestinationName, aLockID);
      encodeModels(aModel);
      finishDocument();
      // Cleared on success so the finally block does not close the stream after finishDocument.
      documentOutputStream = null;
    } catch (XMLStreamException e) {
      // XMLStreamException is the only checked exception converted here; IOException from the
      // steps propagates unchanged.
      IOException ioException = new IOException();
      ioException.initCause(e);
      throw ioException;
    } finally {
      if (documentOutputStream != null) {
        try {
          documentOutputStream.close();
        } catch (IOException ignored) {
          // The original failure is reported instead.
        }
        documentOutputStream = null;
      }
    }
  }

  /**
   * Must follow startDocument and the feature writes, because the footer and the end of document
   * go to the streaming encoder created there.
   */
  public void finishDocument() throws XMLStreamException {
    writeDocumentFooter(streamingEncoder);
    streamingEncoder.endDocument();
  }

  public void startDocument(ILcdModel aModel, String aDestinationName, String aLockID) throws XMLStreamException,
                                                                                              IOException {
    // Namespaces are registered before the document context is created, and the reference
    // formatter is attached to that context before the streaming encoder is built from it.
    registerNamespaces();
    ILcdXMLDocumentContext documentContext = schemaEncoder.createDocumentContext();
    if(referenceFormatter != null) {
      TLinGMLCrsUtil.setModelReferenceFormatter(referenceFormatter, documentContext);
    }
    // The output stream factory has no default, so it must be set before exporting.
    documentOutputStream = getOutputStreamFactory().createOutputStream(aDestinationName);
    StreamResult result = new StreamResult(documentOutputStream);
    // The system id records the destination name on the result alongside the stream.
    result.setSystemId(aDestinationName);
    // A new streaming encoder replaces the previous one for each document; the encode methods and
    // the footer all write through this instance.
    streamingEncoder = new TLinXMLSchemaBasedStreamingEncoder(schemaEncoder, result, documentContext);
    streamingEncoder.startDocument();
    // The subclass writes the model-level content here, receiving the lock ID passed to export,
    // before any feature is encoded.
    writeModel(aModel, aLockID, streamingEncoder);
  }

  protected abstract void writeDocumentFooter(TLinXMLSchemaBasedStreamingEncoder aStreamingEncoder) throws
                                                                                                    XMLStreamException;

  protected abstract void writeModel(ILcdModel aModel, String aLockID,
                                     TLinXMLSchemaBasedStreamingEncoder aStreamingEncoder) throws XMLStreamException;

  /**
   * Returns the <code>ILcdOutputStreamFactory</code> that is used by this <code>ILcdModelEncoder</code> for open output
   * streams.
   *
   * @return the <code>ILcdOutputStreamFactory</code> used by this <code>ILcdModelEncoder</code> to open streams.
   */
  public ILcdOutputStreamFactory getOutputStreamFactory() {
    return outputStreamFactory;
  }

  /**
   * Allows to set the <code>ILcdOutputStreamFactory</code> that is to be used by this <code>ILcdModelEncoder</code> for
   * open output streams.
   *
   * @param aOutputStreamFactory the <code>ILcdOutputStreamFactory</code> to be used by this <code>ILcdModelEncoder</code>
   *                             for open output streams.
   */
  public void setOutputStreamFactory(ILcdOutputStreamFactory aOutputStreamFactory) {
    outputStreamFactory = aOutputStreamFactory;
  }

  @Override
  public String getDisplayName() {
    throw new UnsupportedOperationException();
  }

  @Override
  public void save(ILcdModel aModel) throws IOException {
    throw new UnsupportedOperationException();
  }

  @Override
  public boolean canSave(ILcdModel aModel) {
    throw new UnsupportedOperationException();
  }

  @Override
  public boolean canExport(ILcdModel aModel, String aDestinationName) {
    // Every model and destination is accepted; failures only show up during export.
    return true;
  }

  /**
   * Returns whether the model can be encoded directly, using the same schema and types as the original input.
   * @param aModel the model to encode
   * @return whether the model can be encoded directly.
   */
  protected abstract boolean canEncodeDirectly(ILcdModel aModel);

  /**
   * Returns the corresponding format for this encoder.
   *
   * @return the corresponding format for this encoder.
   */
  public abstract ELinWFSFormat getFormat();

  @Override
  public final String getContentType() {
    // The content type follows the subclass's format, and subclasses cannot override it.
    return getFormat().getMimeType();
  }

  @Override
  public void exportSchema(ILcdModel aModel, String aDestinationName) throws IOException {
    // A directly encodable model gets a copy of its original schema; a model with a data model
    // descriptor gets a schema written by its transformer; anything else raises an IOException.
    if (canEncodeDirectly(aModel)) {
      copySchema(aModel, aDestinationName);
    } else if (aModel.getModelDescriptor() instanceof ILcdDataModelDescriptor) {
      try {
        TLcdGMLTransformer transformer = getTransformer(aModel);
        if (transformer == null) {
          throw new IOException("Can not determine schema for the requested model.");
        }
        // The transformer writes its schema through a SchemaLocationStreamWriter that receives the
        // namespace map and the stream opened for the destination.
        transformer.writeSchema(new SchemaLocationStreamWriter(namespaceMap, getOutputStreamFactory().createOutputStream(aDestinationName)));
      } catch (XMLStreamException e) {
        IOException ex = new IOException(e.getMessage());
        ex.initCause(e);
        throw ex;
      }
    } else {
      throw new
          IOException("Can not determine schema for the requested model.");
    }
  }

  /**
   * The schema location is chosen in order: the namespace map entry for the mapping's namespace,
   * then the mapping's own location, then the model properties' location resolved against the
   * model's source name.
   */
  void copySchema(ILcdModel aModel, String aDestinationName) throws IOException {
    String schemaLocation = null;
    TLcdXMLSchemaTypeMappingAnnotation schemaMapping = null;
    if (aModel.elements().hasMoreElements()) {
      // The first element is cast to ILcdDataObject, and its data model's schema mapping
      // annotation is used.
      schemaMapping = ((ILcdDataObject) aModel.elements().nextElement()).getDataType().getDataModel().getAnnotation(TLcdXMLSchemaTypeMappingAnnotation.class);
    } else if (aModel.getModelDescriptor() instanceof ILcdDataModelDescriptor &&
               ((ILcdDataModelDescriptor) aModel.getModelDescriptor()).getDataModel().getAnnotation(TLcdXMLSchemaTypeMappingAnnotation.class) != null) {
      schemaMapping = ((ILcdDataModelDescriptor) aModel.getModelDescriptor()).getDataModel().getAnnotation(TLcdXMLSchemaTypeMappingAnnotation.class);
    } else {
      sLogger.warn("Can not determine schema location for empty model: " + aModel.getModelDescriptor().getSourceName());
    }

    if (schemaMapping != null) {
      String namespace = schemaMapping.getNamespaceURI();
      if (getNamespaceMap().containsKey(namespace)) {
        schemaLocation = getNamespaceMap().get(namespace);
      } else {
        schemaLocation = schemaMapping.getSchemaLocation();
      }

      if (schemaLocation == null) {
        // A location from the model properties may be relative, so it is resolved against the
        // model's source name.
        schemaLocation = TLinXMLModelProperties.getModelProperties((ILcdAnnotatedElement) aModel.getModelDescriptor()).getSchemaLocations().get(namespace);
        if (schemaLocation != null) {
          schemaLocation = resolveSchemaLocation(aModel.getModelDescriptor().getSourceName(), schemaLocation);
        }
      }
    } else {
      sLogger.warn("GML datamodel has no schema mapping attached: " + aModel.getModelDescriptor().getSourceName());
    }

    // Copy the schema.
    if (schemaLocation != null) {
      TLcdIOUtil ioUtil = new TLcdIOUtil();
      ioUtil.setSourceName(schemaLocation);
      InputStream inStream = ioUtil.retrieveInputStream();
      if (inStream != null) {
        try {
          OutputStream outputStream = getOutputStreamFactory().createOutputStream(aDestinationName);
          try {
            // Write the data.
            byte[] buffer = new byte[4096];
            int len;
            while ((len = inStream.read(buffer)) != -1) {
              outputStream.write(buffer, 0, len);
            }
            outputStream.flush();
          } finally {
            outputStream.close();
          }
        } finally {
          inStream.close();
        }
        return;
      } else {
        // A location that yields no input stream and a missing location both end in the same
        // logged error and IOException.
        sLogger.error("Error while trying to read schema from gml file: " + aModel.getModelDescriptor().getSourceName());
        throw new IOException("Could not find schema location for gml model: " + aModel.getModelDescriptor().getDisplayName());
      }
    } else {
      sLogger.error("Error while trying to read schema from gml file: " + aModel.getModelDescriptor().getSourceName());
      throw new IOException("Could not find schema location for gml model: " + aModel.getModelDescriptor().getDisplayName());
    }
  }

  /**
   * Resolves a schema location against a base URI, also for base URIs inside a jar.
   *
   * @param aBaseURI the base uri
   * @param aSystemId the location of a schema
   * @return the absolute schema location
   */
  private static String resolveSchemaLocation(String aBaseURI, String aSystemId) {
    URI systemURI = toURI(aSystemId);
    URI baseURI = toURI(aBaseURI);
    // A jar URI is opaque, and URI.resolve returns the relative id unchanged for an opaque base,
    // so a relative id is resolved against the part after the exclamation mark. For example, base
    // "jar:file:/a/lib.jar!/schemas/x/doc.gml" with id "../y.xsd" gives
    // "jar:file:/a/lib.jar!/schemas/y.xsd".
    if ("jar".equals(baseURI.getScheme()) && !systemURI.isAbsolute()) {
      int index = aBaseURI.indexOf('!');
      if (index > 0) {
        String end = aBaseURI.substring(index + 1);
        return aBaseURI.substring(0, index + 1) + toURI(end).resolve(systemURI);
      }
    }

    String result = baseURI.resolve(aSystemId).toString();
    // For a relative id under a file base whose path starts with two slashes, the leading "file:"
    // of the result is replaced by "file:/", adding one slash.
    if (!systemURI.isAbsolute() && "file".equals(baseURI.getScheme()) && baseURI.getPath().startsWith("//")) {
      result = "file:/" + result.substring(5);

    }
    return result;
  }

  private static URI toURI(String aSystemId) {
    try {
      return new URI(aSystemId);
    } catch (URISyntaxException e) {
      // Strings that are not valid URI syntax, such as paths containing spaces, are treated as
      // file paths instead.
      return new File(aSystemId).toURI();
    }
  }

  /**
   * Hook called before each feature is written; it does nothing here, and subclasses can override
   * it to write extra content around features.
   */
  protected void onBeginFeature(TLinXMLSchemaBasedStreamingEncoder aStreamingEncoder) throws XMLStreamException {
  }

  protected void onEndFeature(TLinXMLSchemaBasedStreamingEncoder aStreamingEncoder) throws XMLStreamException {
  }

  /**
   * Returns the live map rather than a copy, so callers change it directly.
   */
  public Map<String,String> getNamespaceMap() {
    return namespaceMap;
  }
}
