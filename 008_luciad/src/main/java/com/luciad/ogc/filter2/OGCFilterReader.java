/*
 * Decodes OGC filter XML into filter objects. The constructor builds one SchemaDecodingContext,
 * registers the XSD, OGC common, GML 3.1, GML 3.2 and OGC metadata data models, and then applies
 * the filter and FES schema configurators. decode and decodeStream both run that context and pass
 * the result to convertDecoded, which picks a transformer by the data model of the decoded object.
 * Both methods turn XMLStreamException into IOException. parseFilter wraps this for a string and
 * creates a fresh reader per call.
 */
package com.luciad.ogc.filter2;

import com.luciad.datamodel.ILcdDataObject;
import com.luciad.datamodel.TLcdDataModel;
import com.luciad.format.gml31.model.GML31DataTypes;
import com.luciad.format.gml32.model.GML32DataTypes;
import com.luciad.format.xml.bind.ogc.common.OgcCommonDataModel;
import com.luciad.format.xml.bind.schema.SchemaDecodingContext;
import com.luciad.format.xml.bind.schema.XsdTypes;
import com.luciad.internal.format.xml.bind.schema.SchemaSetSupport;
import com.luciad.internal.ogc.fes.FesDecoderSchema;
import com.luciad.internal.ogc.filter.binding.FilterTransformers;
import com.luciad.internal.ogc.filter.fes20.Fes20Types;
import com.luciad.internal.ogc.metadata.model.OgcMetadataTypes;
import com.luciad.io.ILcdInputStreamFactory;
import com.luciad.io.ReferenceAwareDecoder;
import com.luciad.io.TLcdInputStreamFactory;
import com.luciad.model.ILcdModelReference;
import com.luciad.ogc.filter.model.Filter;
import com.luciad.ogc.filter.FilterDataModel;

import java.io.BufferedInputStream;
import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.Objects;

import javax.xml.stream.XMLStreamException;
import javax.xml.transform.stream.StreamSource;

/**
 * A reader for {@link Filter OGC filters} encoded in XML.
 */
public class OGCFilterReader implements ReferenceAwareDecoder {
  /**
   * Model reference exposed through getModelReference and setModelReference; it is null until it
   * is set.
   */
  ILcdModelReference modelReference;

  private SchemaDecodingContext decoder;

  public OGCFilterReader() {
    // The context is built with this reader passed in, before any data model or schema is added to
    // it.
    decoder = new OwnedContextBuilder(this);
    SchemaSetSupport.configure(decoder.getSchemaSet(), true);
    // Default stream factory; setInputStreamFactory later replaces it on the same context.
    decoder.setInputStreamFactory(new TLcdInputStreamFactory());

    // include support for extra data models/handlers besides adding schemas/elements/bindings
    decoder.addDataModel(XsdTypes.getDataModel());
    decoder.addDataModel(OgcCommonDataModel.getDataModel());
    decoder.addDataModel(GML31DataTypes.getDataModel());
    decoder.addDataModel(GML32DataTypes.getDataModel());
    decoder.addDataModel(OgcMetadataTypes.getDataModel());

    // The filter and FES configurators run after every data model has been added, filter first and
    // then FES.
    new FilterSchemaConfigurator().configureDecoder(decoder);
    new FesDecoderSchema().configureDecoder(decoder);
  }


  public ILcdModelReference getModelReference() {
    return modelReference;
  }

  public void setModelReference(ILcdModelReference aModelReference) {
    modelReference = aModelReference;
  }

  public void setInputStreamFactory(ILcdInputStreamFactory aFactory) {
    decoder.setInputStreamFactory(aFactory);
  }

  public ILcdInputStreamFactory getInputStreamFactory() {
    return decoder.getInputStreamFactory();
  }

  /**
   * Parser errors surface as IOException with the XMLStreamException as cause, and a result that
   * is not a known filter also becomes an IOException.
   */
  public Object decode(String aFile) throws IOException {
    try {
      Object parsed = decoder.decode(aFile);
      return convertDecoded(parsed);
    } catch (XMLStreamException e) {
      throw new IOException(e);
    }
  }

  /**
   * Declared final, so subclasses cannot change how streams are decoded; errors are handled as in
   * decode.
   */
  public final Object decodeStream(InputStream aStream) throws IOException {
    try {
      Object parsed = decoder.decodeSource(new StreamSource(aStream));
      return convertDecoded(parsed);
    } catch (XMLStreamException e) {
      throw new IOException(e);
    }
  }

  /**
   * Dispatches on the data model of the decoded object's type: FES 2.0 objects go through the FES
   * 2.0 transformer, and filter data model objects through the filter transformer. Anything else,
   * including null or a value that is not an ILcdDataObject, throws an IOException that names the
   * fragment.
   */
  private Object convertDecoded(Object aFragment) throws IOException {
    if (aFragment instanceof ILcdDataObject) {
      ILcdDataObject node = (ILcdDataObject) aFragment;
      TLcdDataModel model = node.getDataType().getDataModel();
      if (model.equals(Fes20Types.getDataModel())) {
        return FilterTransformers.getFes20Transformer().transform(node);
      } else if (model.equals(FilterDataModel.getDataModel())) {
        return FilterTransformers.getFilterTransformer().transform(node);
      }
    }
    throw new IOException("Decoded unknown filter: " + aFragment);
  }

  /**
   * Turn the given XML text fragment into a {@link Filter filter}.
   *
   * @param aXMLFilter The filter xml to be parsed.
   *
   * @return the decoded filter.
   *
   * @throws IOException when aXMLFilter is null or empty, cannot be parsed, or does not decode to a filter.
   */
  public static Filter parseFilter(String aXMLFilter) throws IOException {
    // Null or empty input never builds a reader; it goes straight to the IOException below.
    if (aXMLFilter != null && !aXMLFilter.isEmpty()) {
      // getBytes encodes the text as UTF-8. Both streams are closed even when decoding
      // throws.
      try (ByteArrayInputStream bais = new ByteArrayInputStream(aXMLFilter.getBytes(StandardCharsets.UTF_8))) {
        try (BufferedInputStream stream = new BufferedInputStream(bais)) {
          // A new reader per call means no decoder context is shared between calls.
          OGCFilterReader reader = new OGCFilterReader();
          Object filter = reader.decodeStream(stream);
          // A decoded value that is not a Filter falls through to the exception once both streams
          // have closed.
          if (filter instanceof Filter) {
            return (Filter) filter;
          }
        }
      }
    }
    // Objects.toString renders a null argument as the text "null" in the message.
    throw new IOException("Could not decode [" + Objects.toString(aXMLFilter) + "] to a TLcdOGCFilter.");

  }
}
