package com.luciad.ogc.sld.binding;

import com.luciad.datamodel.ILcdDataObject;
import com.luciad.datamodel.TLcdDataModel;
import com.luciad.datamodel.TLcdDataObject;
import com.luciad.datamodel.transformation.TLcdTransformer;
import com.luciad.internal.format.gmlcommon.TLinGMLGeometryDecoderLibrary;
import com.luciad.format.xml.bind.schema.TLcdXMLBuiltInDataTypes;
import com.luciad.format.xml.bind.schema.TLcdXMLSchemaBasedDecoder;
import com.luciad.format.xml.bind.schema.dataobject.TLcdXMLDataObjectDecoderLibrary;
import com.luciad.io.TLcdInputStreamFactory;
import com.luciad.internal.ogc.factory.SeDataModel;
import com.luciad.internal.ogc.sld.model.ILinSLDDataModelProvider;
import com.luciad.internal.ogc.sld.transform.DataModelBindings;
import com.luciad.internal.ogc.sld.transform.SldCustomTypes;
import com.luciad.internal.ogc.sld.transform.SldResources;
import com.luciad.internal.ogc.sld.transform.SldTransformerFactory;
import com.luciad.internal.ogc.sld.transform.SldTypeConstants;
import com.luciad.io.ILcdInputStreamFactory;
import com.luciad.io.ILcdInputStreamFactoryCapable;
import com.luciad.ogc.filter.xml.TLcdOGCFilterDecoderLibrary;
import com.luciad.ogc.sld.style.FeatureTypeStyle;

import java.io.BufferedInputStream;
import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Objects;

import javax.xml.stream.XMLStreamException;
import javax.xml.transform.stream.StreamSource;

/**
 * Reads SLD feature type styles from a location or a stream and returns them as FeatureTypeStyle
 * objects.
 */
public class SLDFeatureTypeStyleReader implements ILcdInputStreamFactoryCapable {

  /**
   * Gives each thread its own reader, so decodeFeatureTypeStyle builds one once per thread and
   * never shares an instance between threads.
   */
  private static final ThreadLocal<SLDFeatureTypeStyleReader> THREAD_READER = ThreadLocal.withInitial(SLDFeatureTypeStyleReader::new);

  private TLcdTransformer transformer;
  private TLcdXMLSchemaBasedDecoder schema;

  private static TLcdXMLSchemaBasedDecoder createSchema(Collection<TLcdDataModel> aDataModels) {
    SldResources.initialize();

    // prepare the binding providers
    List handlerSources = new ArrayList<>();

    handlerSources.add(new TLcdXMLDataObjectDecoderLibrary(TLcdXMLBuiltInDataTypes.getDataModel()));
    // no XML extension binding provider in this build

    handlerSources.add(new TLcdOGCFilterDecoderLibrary());

    // Use version 3.1 of GML
    handlerSources.add(new TLinGMLGeometryDecoderLibrary());

    handlerSources.add(new SldSchemaConfigurator());

    TLcdXMLSchemaBasedDecoder schema = DataModelBindings.createDecoder(
        handlerSources,
        aDataModels
    );

    // The SE and custom SLD data models are added on top of the models the decoder was created
    // from.
    schema.configure(SeDataModel.getDataModel());
    schema.configure(SldCustomTypes.getDataModel());

    // Map SLD type definitions to the correct object holder.
    // We'll simply re-use the handler for FeatureTypeStyle.
    schema.getTypeUnmarshallerProvider().registerTypeUnmarshaller(
        SldTypeConstants.featureTypeStyleType.getIdentifier(),
        ILcdDataObject.class,
        new FeatureTypeStyleXmlReader(schema)
    );
    // Coverage styles, user styles and rules are read by the same reader class as feature type
    // styles, each with its own instance.
    // no coverageStyleType is declared among the SLD 1.0 schema types, so this
    // registration is left out:
    // schema.getTypeReaders().register(
    //     SldTypeConstants.coverageStyleType.getTypeName(),
    //     ILcdDataObject.class,
    //     new FeatureTypeStyleXmlReader(schema)
    // );
    schema.getTypeUnmarshallerProvider().registerTypeUnmarshaller(
        SldTypeConstants.userStyleType.getIdentifier(),
        ILcdDataObject.class,
        new FeatureTypeStyleXmlReader(schema)
    );
    schema.getTypeUnmarshallerProvider().registerTypeUnmarshaller(
        SldTypeConstants.ruleType.getIdentifier(),
        ILcdDataObject.class,
        new FeatureTypeStyleXmlReader(schema)
    );
    // Mixed-content data types are decoded into TLcdDataObject by a dedicated reader.
    schema.getDataTypeReaders().register(
        SeDataModel.PARAMETER_VALUE_TYPE.getName(),
        TLcdDataObject.class,
        new MixedContentReader(schema)
    );
    return schema;
  }

  public SLDFeatureTypeStyleReader() {
    this(ILinSLDDataModelProvider.getAllDataModels());
  }

  public SLDFeatureTypeStyleReader(Collection<TLcdDataModel> aDataModels) {
    // The schema must exist before setInputStreamFactory runs, because the factory is stored on
    // the schema.
    schema = createSchema(aDataModels);
    transformer = SldTransformerFactory.createTransformer(aDataModels);
    // The getter and setter below delegate to the schema, so the factory set here applies to every
    // later decode.
    setInputStreamFactory(new TLcdInputStreamFactory());
  }

  public void setInputStreamFactory(ILcdInputStreamFactory aInputStreamFactory) {
    schema.setInputStreamFactory(aInputStreamFactory);
  }

  public ILcdInputStreamFactory getInputStreamFactory() {
    return schema.getInputStreamFactory();
  }

  public FeatureTypeStyle readFeatureTypeStyle(String aSLDLocation) throws IOException {
    Object styleObject = null;
    try {
      styleObject = schema.decode(aSLDLocation);
    } catch (XMLStreamException e) {
      // Wrap any XMLStreamExceptions into IOExceptions.
      throw new IOException(e.getMessage(), e);
    }
    return toFeatureTypeStyle(styleObject);
  }

  /**
   * Reads a feature type style from the given input stream.
   *
   * @param aInputStream the stream to read from
   * @return the Style read from the stream
   * @throws java.io.IOException the stream could not be read
   */
  public final FeatureTypeStyle readFeatureTypeStyleFromStream(InputStream aInputStream) throws IOException {
    Object styleObject = null;
    try {
      styleObject = schema.decode(new StreamSource(aInputStream));
    } catch (XMLStreamException e) {
      // Wrap any XMLStreamExceptions into IOExceptions.
      throw new IOException(e.getMessage(), e);
    }

    return toFeatureTypeStyle(styleObject);
  }

  /**
   * A decoded FeatureTypeStyle is returned as is. An SE feature type style data object is
   * converted through the inverse transformer and marked as version 1.1.0. Anything else is
   * rejected.
   */
  private FeatureTypeStyle toFeatureTypeStyle(Object aStyle) {
    if (aStyle instanceof FeatureTypeStyle) {
      return (FeatureTypeStyle) aStyle;
    }

    if ((aStyle instanceof ILcdDataObject) && SeDataModel.FEATURE_TYPE_STYLE_TYPE.equals(((ILcdDataObject) aStyle).getDataType())) {
      FeatureTypeStyle ftStyle = (FeatureTypeStyle) transformer.getInverse().transform(((ILcdDataObject) aStyle));
      ftStyle.setVersion("1.1.0");
      return ftStyle;
    }

    String message = "The root element is not a valid feature type style.";

    // This is an unchecked exception, unlike the IOException the read methods declare, so a wrong
    // root element reaches callers as a runtime error.
    throw new IllegalArgumentException(message);
  }

  /**
   * Decodes a string representation of an SLD file to its TLcdSLDFeatureTypeStyle representation.
   *
   * @param aFeatureTypeStyle the string representation of the SLD FeatureTypeStyle file
   * @return a TLcdSLDFeatureTypeStyle
   * @throws IOException when an I/O error occurs during the decoding.
   */
  public static FeatureTypeStyle decodeFeatureTypeStyle(final String aFeatureTypeStyle) throws IOException {
    // Null and empty input skip the decoder and fall through to the IOException below.
    if (aFeatureTypeStyle != null && !aFeatureTypeStyle.isEmpty()) {
      // The string is encoded as UTF-8, the XML default encoding.
      ByteArrayInputStream byteArrayInputStream = new ByteArrayInputStream(aFeatureTypeStyle.getBytes(StandardCharsets.UTF_8));
      // The stream is closed whether the read returns or throws.
      try (InputStream inputStream = new BufferedInputStream(byteArrayInputStream)) {
        return THREAD_READER.get().readFeatureTypeStyleFromStream(inputStream);
      }
    }
    // Objects.toString renders a null argument as "null".
    throw new IOException("Could not decode [" + Objects.toString(aFeatureTypeStyle) + "] to a TLcdSLDFeatureTypeStyle.");
  }
}
