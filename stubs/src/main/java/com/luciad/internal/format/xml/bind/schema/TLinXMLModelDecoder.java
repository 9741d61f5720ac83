/* Stand-in for the core SDK class com.luciad.internal.format.xml.bind.schema.TLinXMLModelDecoder, written from its callers in this project. */
package com.luciad.internal.format.xml.bind.schema;

import com.luciad.datamodel.TLcdDataModel;
import com.luciad.format.xml.bind.ILcdXMLDocumentContext;
import com.luciad.format.xml.bind.schema.ILcdXMLSchemaBasedDecoderLibrary;
import com.luciad.format.xml.bind.schema.TLcdXMLSchemaBasedDecoder;
import com.luciad.format.xml.bind.schema.dataobject.TLcdXMLSchemaMappingAnnotation;
import com.luciad.model.ILcdModel;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import javax.xml.stream.XMLStreamException;
import javax.xml.transform.Source;
import javax.xml.transform.stream.StreamSource;

import org.xml.sax.ext.EntityResolver2;

/**
 * Decodes a document to a model with a schema-based decoder configured with the libraries of
 * {@link #createDecoderLibraries()} (by default the decoder library of the data model). The
 * decoded object must be a model.
 */
public class TLinXMLModelDecoder {
  private final TLcdDataModel fDataModel;
  private final String fName;
  private EntityResolver2 fEntityResolver;
  private boolean fUseApplicationSchemaCache;

  public TLinXMLModelDecoder(TLcdDataModel aDataModel, String aName) {
    fDataModel = aDataModel;
    fName = aName;
  }

  public String getName() { return fName; }

  public void setEntityResolver(EntityResolver2 aEntityResolver) { fEntityResolver = aEntityResolver; }

  public EntityResolver2 getEntityResolver() { return fEntityResolver; }

  public void setUseApplicationSchemaCache(boolean aUse) { fUseApplicationSchemaCache = aUse; }

  protected List<ILcdXMLSchemaBasedDecoderLibrary> createDecoderLibraries() {
    List<ILcdXMLSchemaBasedDecoderLibrary> libraries = new ArrayList<>();
    TLcdXMLSchemaMappingAnnotation annotation = fDataModel.getAnnotation(TLcdXMLSchemaMappingAnnotation.class);
    if (annotation != null && annotation.getDecoderLibrary() != null) {
      libraries.add(annotation.getDecoderLibrary());
    }
    return libraries;
  }

  protected Object decodeObject(Source aSource, TLcdXMLSchemaBasedDecoder aXmlDecoder, ILcdXMLDocumentContext aDocumentContext, boolean aShouldBecomeModel) throws IOException {
    try {
      return aXmlDecoder.decode(aSource, null, aDocumentContext);
    } catch (XMLStreamException e) {
      throw new IOException(e);
    }
  }

  public ILcdModel decode(String aSourceName, InputStream aInputStream) throws IOException {
    TLcdXMLSchemaBasedDecoder decoder = new TLcdXMLSchemaBasedDecoder();
    if (fEntityResolver != null) {
      decoder.getMapping().setDefaultEntityResolver(fEntityResolver);
    }
    decoder.configure(fDataModel);
    for (ILcdXMLSchemaBasedDecoderLibrary library : createDecoderLibraries()) {
      decoder.addLibrary(library);
    }
    Object result = decodeObject(new StreamSource(aInputStream, aSourceName), decoder, decoder.createDocumentContext(), true);
    if (result instanceof ILcdModel) {
      return (ILcdModel) result;
    }
    throw new IOException("The document " + aSourceName + " does not decode to a model: " + result);
  }
}
