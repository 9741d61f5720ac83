package com.luciad.ogc.filter.xml;

import com.luciad.datamodel.ILcdDataObject;
import com.luciad.datamodel.TLcdDataModel;
import com.luciad.datamodel.TLcdDataType;
import com.luciad.format.gml31.model.TLcdGML31DataTypes;
import com.luciad.format.gml32.model.TLcdGML32DataTypes;
import com.luciad.format.xml.bind.ILcdXMLDocumentContext;
import com.luciad.format.xml.bind.schema.TLcdXMLBuiltInDataTypes;
import com.luciad.format.xml.bind.schema.TLcdXMLSchemaBasedDecoder;
import com.luciad.format.xml.bind.xlink.model.TLcdXLinkDataTypes;
import com.luciad.internal.format.gmlcommon.TLinGMLReferenceUtil;
import com.luciad.internal.format.xml.bind.schema.TLinXMLXSOMSchemaParserProvider;
import com.luciad.internal.ogc.filter.model.TLinOGCFilter20DataTypes;
import com.luciad.internal.ogc.filter.xml.TLinFilterDataModelTransformationFactory;
import com.luciad.internal.ogc.filter20.xml.FilterDecoderLibrary;
import com.luciad.internal.ogc.ows.model.TLinOWS11DataTypes;
import com.luciad.io.ILcdInputStreamFactory;
import com.luciad.io.ILcdInputStreamFactoryCapable;
import com.luciad.io.TLcdInputStreamFactory;
import com.luciad.model.ILcdModelReference;
import com.luciad.ogc.filter.model.TLcdOGCFilter;
import com.luciad.ogc.filter.model.TLcdOGCFilterDataTypes;

import java.io.BufferedInputStream;
import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.Objects;

import javax.xml.stream.XMLStreamException;
import javax.xml.transform.stream.StreamSource;

/**
 * The OGC filter decoder supports two filter model. <ul> <li>The OGC Filter Implementation
 * Specification, version 1.1.0, documented in the interface <code>ILcdOGCFilter</code> and its
 * sub-interfaces.</li> <li>The OGC Filter Encoding 2.0 Encoding Standard, version 2.0.0 OGC 09-026r2.</li>
 * <ul>
 */
public class TLcdOGCFilterDecoder implements ILcdInputStreamFactoryCapable {

  /**
   * Each document context gets the default model reference, when one is set. The field is read
   * when the context is created, so a later setDefaultModelReference call affects the decodes that
   * follow it.
   */
  private TLcdXMLSchemaBasedDecoder schemaDecoder = new TLcdXMLSchemaBasedDecoder() {
    @Override
    public ILcdXMLDocumentContext createDocumentContext() {
      ILcdXMLDocumentContext context = super.createDocumentContext();
      if (defaultModelReference != null) {
        TLinGMLReferenceUtil.handleModelReference(defaultModelReference, context);
      }
      return context;
    }
  };

  /**
   * Null means GML geometries without a srsName get no default reference.
   */
  private ILcdModelReference defaultModelReference;

  /**
   * Creates a new decoder for an OGC filter.
   */
  public TLcdOGCFilterDecoder() {
    TLinXMLXSOMSchemaParserProvider.setAddToSchemaPoolAllowed(schemaDecoder.getMapping(), true);

    // This is only the default. setInputStreamFactory replaces it, and decode(String) opens
    // aSourceName through whichever factory is installed.
    schemaDecoder.setInputStreamFactory(new TLcdInputStreamFactory());

    schemaDecoder.configure(TLcdXMLBuiltInDataTypes.getDataModel());
    schemaDecoder.configure(TLcdXLinkDataTypes.getDataModel());
    schemaDecoder.configure(TLcdGML31DataTypes.getDataModel());
    schemaDecoder.configure(TLcdGML32DataTypes.getDataModel());
    schemaDecoder.configure(TLinOWS11DataTypes.getDataModel());

    // Install the legacy class library for 1.1.0 filter decoding
    new TLcdOGCFilterDecoderLibrary().configureDecoder(schemaDecoder);
    // Install the XSD decoding library for 2.0.0 filter decoding
    new FilterDecoderLibrary().configureDecoder(schemaDecoder);
  }

  /**
   * Returns the default model reference for decoded GML geometries.
   * <p/>
   * Decoded GML geometries are set to this model reference if the encoded geometries do not contain
   * a srsName attribute.
   *
   * @return the default model reference for decoded GML geometries.
   */
  public ILcdModelReference getDefaultModelReference() {
    return defaultModelReference;
  }

  /**
   * Sets the default model reference for decoded GML geometries. Decoded GML geometries are set to
   * this model reference if the encoded geometries do not contain a srsName attribute.
   *
   * @param aDefaultModelReference the default model reference for decoded GML geometries.
   */
  public void setDefaultModelReference(ILcdModelReference aDefaultModelReference) {
    defaultModelReference = aDefaultModelReference;
  }

  @Override
  public void setInputStreamFactory(ILcdInputStreamFactory aInputStreamFactory) {
    schemaDecoder.setInputStreamFactory(aInputStreamFactory);
  }

  @Override
  public ILcdInputStreamFactory getInputStreamFactory() {
    return schemaDecoder.getInputStreamFactory();
  }

  /**
   * Decodes the OGC Filter input stream that points to the given source. The source can either be
   * a file path, or a URI (file name).
   *
   * @param aSourceName The given source.
   *
   * @return The decoded OGC Filter, expressed in either the OGC filter 1.1.0 data model or the 2.0.0 data model.
   *
   * @throws IOException
   */
  public Object decode(String aSourceName) throws IOException {
    try {
      // XMLStreamException is wrapped so that callers only deal with IOException.
      return transformToFilterModel(schemaDecoder.decode(aSourceName));
    } catch (XMLStreamException e) {
      throw new IOException(e);
    }
  }

  /**
   * Decodes the OGC Filter input stream, i.e. a FES filter document.
   *
   * @param aInputStream The input stream that contains the OGC Filter to decode.
   *
   * @return The decoded OGC Filter, expressed in either the OGC filter 1.1.0 data model or the 2.0.0 data model.
   *
   * @throws IOException
   */
  public final Object decode(InputStream aInputStream) throws IOException {
    try {
      return transformToFilterModel(schemaDecoder.decode(new StreamSource(aInputStream)));
    } catch (XMLStreamException e) {
      throw new IOException(e);
    }
  }

  /**
   * Transforms the decoded object to the generic filter model.
   */
  private Object transformToFilterModel(Object aResult) throws IOException {
    // Only data objects of the 2.0 or 1.1 filter data model are accepted. Anything else, including
    // a null result, falls through to the IOException below.
    if (aResult instanceof ILcdDataObject) {
      ILcdDataObject dataObject = (ILcdDataObject) aResult;
      TLcdDataType dataType = dataObject.getDataType();
      TLcdDataModel dataModel = dataType.getDataModel();

      // The version is identified by the data type's data model. Both versions are transformed
      // into the common filter model, so callers never see the version-specific objects.
      if (dataModel.equals(TLinOGCFilter20DataTypes.getDataModel())) {
        //filter 2.0 needs to be converted
        return TLinFilterDataModelTransformationFactory.create20ToSuperTransformer().transform(dataObject);
      } else if (dataModel.equals(TLcdOGCFilterDataTypes.getDataModel())) {
        //filter 1.1 needs to be converted
        return TLinFilterDataModelTransformationFactory.create11ToSuperTransformer().transform(dataObject);
      }
    }
    throw new IOException("Decoded unknown filter: " + aResult);
  }

  /**
   * Decodes an OGC filter document to a {@link com.luciad.ogc.filter.model.TLcdOGCFilter} instance
   * @param aFilterXMLString The String containing the filter document
   * @return An {@link com.luciad.ogc.filter.model.TLcdOGCFilter} instance
   * @throws IOException If any error occurs while decoding the string
   */
  public static TLcdOGCFilter decodeFromString(String aFilterXMLString) throws IOException {
    // A null or empty string is never decoded and goes straight to the IOException below.
    if (aFilterXMLString != null && !aFilterXMLString.isEmpty()) {
      // The string is turned into bytes with the UTF-8 charset.
      try (ByteArrayInputStream bais = new ByteArrayInputStream(aFilterXMLString.getBytes(StandardCharsets.UTF_8))) {
        try (BufferedInputStream inputStream = new BufferedInputStream(bais)) {
          // A new decoder is used on each call. It has no default model reference and uses the
          // default input stream factory.
          Object result = new TLcdOGCFilterDecoder().decode(inputStream);
          // A result of another type is dropped and reported by the IOException below.
          if (result instanceof TLcdOGCFilter) {
            return (TLcdOGCFilter) result;
          }
        }
      }
    }
    // Objects.toString prints "null" for a null argument, so the message is built without a
    // NullPointerException.
    throw new IOException("Could not decode [" + Objects.toString(aFilterXMLString) + "] to a TLcdOGCFilter.");
  }

}
