package com.luciad.ogc.csw.xml;

import com.luciad.datamodel.ILcdDataObject;
import com.luciad.datamodel.TLcdDataModel;
import com.luciad.format.xml.bind.schema.TLcdXMLSchemaBasedDecoder;
import com.luciad.format.xml.util.TLcdXMLPeeker;
import com.luciad.internal.format.xml.TLinXMLStreamUtil;
import com.luciad.internal.ogc.csw.ELinCSWVersion;
import com.luciad.internal.ogc.csw.xml.TLinCSWDecoderFactory;
import com.luciad.io.ILcdInputStreamFactory;
import com.luciad.io.ILcdInputStreamFactoryCapable;
import com.luciad.io.TLcdInputStreamFactory;
import com.luciad.ogc.csw.model.TLcdCSWRecord;

import java.io.IOException;
import java.io.InputStream;
import java.util.Collection;
import java.util.Collections;
import java.util.Optional;

import javax.xml.transform.Source;
import javax.xml.transform.stream.StreamSource;

import org.xml.sax.ext.EntityResolver2;

/**
 * <p>
 *   Converts a CSW XML file or a CSW record into an in-memory representation for {@link ILcdDataObject}<i>s</i>.
 * </p>
 *
 * <p>
 *   The exact type referred to by the {@link ILcdDataObject} is defined by the supplied
 *   <a href="http://www.w3.org/TR/xmlschema-1/">XML Schema</a>.
 *   A XML Schema is a set of rules to which an XML document must conform, in order to be considered 'schema-valid'.
 * </p>
 */

public class TLcdCSWDecoder implements ILcdInputStreamFactoryCapable {
  private final TLinCSWDecoderFactory decoderFactory = new TLinCSWDecoderFactory();
  private ILcdInputStreamFactory inputStreamFactory = new TLcdInputStreamFactory();
  private Optional<EntityResolver2> entityResolver = Optional.empty();
  private Collection<TLcdDataModel> dataModels = Collections.emptyList();

  @Override
  public ILcdInputStreamFactory getInputStreamFactory() {
    return inputStreamFactory;
  }

  @Override
  public void setInputStreamFactory(ILcdInputStreamFactory aInputStreamFactory) {
    // This factory is only used for sources that carry no stream of their own.
    inputStreamFactory = aInputStreamFactory;
  }

  /**
   * Sets an EntityResolver that is used as the default entity resolver
   * of the mapping of the decoder that decodes the CSW data.
   */
  public void setEntityResolver(EntityResolver2 aEntityResolver) {
    // Optional.of rejects null, so a resolver, once set, cannot be cleared through this method.
    entityResolver = Optional.of(aEntityResolver);
  }

  /**
   * Sets data models that the decoder of the CSW data is configured with as well, so that records
   * of their types are decoded into data objects. A null collection sets none.
   */
  public void setDataModels(Collection<TLcdDataModel> aDataModels) {
    dataModels = aDataModels == null ? Collections.emptyList() : aDataModels;
  }

  /**
   * Tries to decode a TLcdCSWRecord from an xml file with the given path
   * If the file does not contain a TLcdCSWRecord a ClassCastException will be thrown
   * @param aSourcePath the path to an xml file on the file system
   * @return a TLcdCSWRecord instance read from file
   * @throws IOException
   */
  public TLcdCSWRecord decodeRecord(String aSourcePath) throws IOException {
    // The path only becomes the system ID of a StreamSource; decodeObject opens and reads it.
    return decodeRecord(new StreamSource(aSourcePath));
  }

  /**
   * Decodes a record from an input source.
   *
   * @param aSource the input source to decode the data from
   * @return a decoded CSW record
   * @throws IOException when the decoding failed. A ClassCastException is thrown
   *                     when the decoded object is not a TLcdCSWRecord object.
   *                     In that case, use decodeObject(String) instead.
   */
  public TLcdCSWRecord decodeRecord(Source aSource) throws IOException {
    try {
      // The cast sits outside decodeObject's catch, so a result that is not a record surfaces as
      // ClassCastException rather than IOException. It is rethrown with a clearer message and the
      // original exception as cause.
      return (TLcdCSWRecord) decodeObject(aSource);
    } catch (ClassCastException e) {
      ClassCastException cce = new ClassCastException("Decoded object was not a TLcdCSWRecord instance. Use decodeObject(String) instead.");
      cce.initCause(e);
      throw cce;
    }
  }

  /**
   * Decodes an arbitrary object within the CSW records structures from a given xml file.
   * @param aSourcePath the path to an xml file
   * @return an object of some type that exists within the CSW records data model
   * @throws IOException
   */
  public ILcdDataObject decodeObject(String aSourcePath) throws IOException {
    return decodeObject(new StreamSource(aSourcePath));
  }

  /**
   * Decodes an arbitrary object within the CSW record structures from a given input stream.
   *
   * @param aSource the input source to decode the data from
   * @return an object of some type that exists within the CSW records data model
   * @throws IOException when the decoding failed
   */
  public ILcdDataObject decodeObject(Source aSource) throws IOException {
    // A stream already carried by the source belongs to the caller and is left open. Only a stream
    // opened here through the input stream factory is closed in the finally block.
    InputStream inputStream = TLinXMLStreamUtil.getInputStream(aSource);
    boolean streamOpenedHere = false;
    try {
      if (inputStream == null) {
        inputStream = TLinXMLStreamUtil.createInputStream(aSource, inputStreamFactory);
        streamOpenedHere = true;
      }

      // The root element is peeked from the same stream that is then decoded, so the peek must
      // leave the stream readable from its start.
      TLcdXMLSchemaBasedDecoder decoder = selectDecoder(inputStream);
      // The resolver is applied only once one has been set; otherwise the decoder keeps its own
      // default.
      entityResolver.ifPresent(s -> decoder.getMapping().setDefaultEntityResolver(s));
      dataModels.forEach(decoder::configure);
      return (ILcdDataObject) decoder.decode(new StreamSource(inputStream));

    } catch (Exception e) {
      // Every failure, including runtime exceptions and the cast above, is reported as IOException
      // with the original as cause.
      throw new IOException(e.getMessage(), e);
    } finally {
      if (streamOpenedHere) {
        inputStream.close();
      }
    }
  }

  // Picks the CSW version from the namespace of the root element
  @SuppressWarnings("resource")
  private TLcdXMLSchemaBasedDecoder selectDecoder(InputStream aData) throws IOException {
    String namespaceURI = TLcdXMLPeeker.decodeRootElementName(aData).getNamespaceURI();

    TLcdXMLSchemaBasedDecoder decoder;
    // CSW 2.0.2 and OWS root namespaces select the 2.0.2 decoder. Any other namespace, including a
    // missing one, falls through to 3.0.0.
    if ("http://www.opengis.net/cat/csw/2.0.2".equals(namespaceURI) || "http://www.opengis.net/ows".equals(namespaceURI)) {
      decoder = decoderFactory.createDecoder(ELinCSWVersion.CSW2_0_2);
    } else {
      decoder = decoderFactory.createDecoder(ELinCSWVersion.CSW3_0_0);
    }

    return decoder;
  }
}
