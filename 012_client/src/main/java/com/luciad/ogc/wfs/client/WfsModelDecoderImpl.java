/*
 * Turns a WFS server response into a model by lazily building one XML model decoder that knows the
 * registered feature data models plus the matching WFS type definitions. The data models and the
 * optional entity resolver come from the constructor and are read when that decoder is first
 * built. Each decode either yields a model or throws: exception reports become server exceptions
 * and any other result becomes an I/O error. An optional reference parser is handed to the
 * document context before each decode.
 */
package com.luciad.ogc.wfs.client;

import com.luciad.datamodel.ILcdDataObject;
import com.luciad.datamodel.TLcdDataModel;
import com.luciad.format.gml2.model.TLcdGML2DataTypes;
import com.luciad.format.gml32.model.TLcdGML32DataTypes;
import com.luciad.format.xml.bind.ILcdXMLDocumentContext;
import com.luciad.format.xml.bind.schema.ILcdXMLSchemaBasedDecoderLibrary;
import com.luciad.format.xml.bind.schema.TLcdXMLSchemaBasedDecoder;
import com.luciad.format.xml.bind.schema.dataobject.TLcdXMLSchemaTypeMappingAnnotation;
import com.luciad.format.xml.util.TLcdXMLEntityResolver;
import com.luciad.internal.format.gmlcommon.TLinGMLCrsUtil;
import com.luciad.internal.format.ows.xml.TLinOWS10DataTypes;
import com.luciad.internal.format.xml.bind.schema.TLinXMLModelDecoder;
import com.luciad.internal.ogc.wfs.common.model.TLinWFS11DataTypes;
import com.luciad.internal.ogc.wfs.common.model.TLinWFS20DataTypes;
import com.luciad.internal.ogc.wfs.common.xml.TLinWFS10DataTypes;
import com.luciad.internal.ogc.wfs.common.xml.TLinWFS11DataModelTransformationFactory;
import com.luciad.internal.ogc.wfs.common.xml.TLinWFS20DataModelTransformationFactory;
import com.luciad.internal.ogc.wfs.common.xml.TLinWFSEntityResolverFactory;
import com.luciad.model.ILcdModel;
import com.luciad.model.ILcdModelReferenceParser;
import com.luciad.ogc.ows.model.TLcdOWSDataTypes;
import com.luciad.ogc.ows.model.TLcdOWSExceptionReport;
import com.luciad.ogc.ows.model.TLcdOWSServerException;

import java.io.IOException;
import java.io.InputStream;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Properties;
import java.util.Set;

import javax.xml.transform.Source;

import org.xml.sax.ext.EntityResolver2;

/**
 * Implementation of a WFS model decoder.
 */
class WfsModelDecoderImpl implements ILcdWFSModelDecoder {

  /**
   * Feature data models the decoder is configured with; whether any of them depends on GML 2
   * decides between WFS 1.0 types and WFS 1.1/2.0 types.
   */
  Set<TLcdDataModel> dataModels = new HashSet<TLcdDataModel>();
  /**
   * Built on the first call to getDecoder and reused for all later decodes.
   */
  private TLinXMLModelDecoder decoder;
  ILcdModelReferenceParser referenceParser = null;

  /**
   * When null, a default resolver with the built-in WFS schema locations is created instead.
   */
  private EntityResolver2 entityResolver;

  /**
   * Leaves the data model set empty and no entity resolver, so only the default resolver and WFS
   * 1.1/2.0 types apply.
   */
  public WfsModelDecoderImpl() {
  }

  public WfsModelDecoderImpl(TLcdDataModel aDataModel, EntityResolver2 aEntityResolver) {
    this();
    entityResolver = aEntityResolver;
    dataModels.add(aDataModel);
  }

  public void setModelReferenceParser(ILcdModelReferenceParser aReferenceParser) {
    referenceParser = aReferenceParser;
  }

  @Override
  public boolean canDecodeModel(String aOutputFormat) {
    // Every output format is accepted; the decoder fails later if the content is not a model or
    // exception report.
    return true;
  }

  @Override
  public ILcdModel decodeModel(String aOutputFormat, String aContentType, InputStream aInputStream, String aSourceName, Properties aRequestProperties) throws IOException {
    // Output format, content type and request properties are not used; only the source name and
    // stream reach the decoder.
    return getDecoder().decode(aSourceName, aInputStream);
  }

  /**
   * Synchronized so concurrent callers never build two decoders; the first caller creates it and
   * the rest share it.
   */
  private synchronized TLinXMLModelDecoder getDecoder() {
    if (decoder == null) {
      decoder = new TLinXMLModelDecoder(TLcdGML32DataTypes.getDataModel(), "WFSDecoder") {
        @Override
        protected List<ILcdXMLSchemaBasedDecoderLibrary> createDecoderLibraries() {
          ILcdXMLSchemaBasedDecoderLibrary library = new ILcdXMLSchemaBasedDecoderLibrary() {
            @Override
            public void configureDecoder(TLcdXMLSchemaBasedDecoder aDecoder) {
              aDecoder.getMapping().setDefaultEntityResolver(getEntityResolver());
              boolean containsGML2 = false;
              for (TLcdDataModel dataModel : dataModels) {
                // Example: a data model listing the GML 2 data model among its dependencies makes
                // this true, so WFS 1.0 types are registered below.
                if (dataModel.getDependencies().contains(TLcdGML2DataTypes.getDataModel())) {
                  containsGML2 = true;
                }
                // Each data model is configured regardless of its GML version; the flag only
                // changes which WFS types follow.
                aDecoder.configure(dataModel);
              }

              // Register the WFS 1.0 types only if the model uses gml2, the WFS 1.1 and 2.0 types otherwise.
              if (containsGML2) {
                aDecoder.configure(TLinWFS10DataTypes.getDataModel());
              } else {
                aDecoder.configure(TLinWFS11DataTypes.getDataModel());
                aDecoder.configure(TLinWFS20DataTypes.getDataModel());
              }
            }
          };
          return Arrays.asList(library);
        }

        @Override
        protected Object decodeObject(Source aSource, TLcdXMLSchemaBasedDecoder aXmlDecoder, ILcdXMLDocumentContext aDocumentContext, boolean aShouldBecomeModel) throws IOException {
          // Set before decoding so CRS references in the document are parsed with the caller's
          // parser.
          if (referenceParser != null) {
            TLinGMLCrsUtil.setModelReferenceParser(referenceParser, aDocumentContext);
          }
          Object result = super.decodeObject(aSource, aXmlDecoder, aDocumentContext, aShouldBecomeModel);
          // A report already decoded as an exception report object is thrown directly as a server
          // exception.
          if (result instanceof TLcdOWSExceptionReport) {
            throw new TLcdOWSServerException((TLcdOWSExceptionReport) result);
          } else if (result instanceof ILcdModel) {
            return result;
          } else if (result instanceof ILcdDataObject) {
            // OWS 1.1 exception reports arrive as generic data objects and are converted through
            // the inverse of the WFS 2.0 transformation.
            if (TLcdOWSDataTypes.ExceptionReport.equals(((ILcdDataObject) result).getDataType())) {
              throw new TLcdOWSServerException((TLcdOWSExceptionReport)
                                                 TLinWFS20DataModelTransformationFactory.createWFS20ConverterFactory().getInverse().transform((ILcdDataObject) result));
            } else if (TLinOWS10DataTypes.ExceptionReport.equals(((ILcdDataObject) result).getDataType())) {
              throw new TLcdOWSServerException((TLcdOWSExceptionReport)
                                                 TLinWFS11DataModelTransformationFactory.createWFS11ConverterFactory().getInverse().transform((ILcdDataObject) result));
            }
          }

          // Reached for null, for data objects that are not exception reports and for any other
          // result type.
          throw new IOException("Invalid server response: " + result);
        }
      };

      // Decoded application schemas are cached rather than reloaded on every decode.
      decoder.setUseApplicationSchemaCache(true);
      configureEntityResolver(decoder);
    }

    return decoder;
  }

  private void configureEntityResolver(TLinXMLModelDecoder aDecoder) {
    // An explicitly supplied resolver is used as it is, without the GML 2 registration below.
    if (entityResolver != null) {
      aDecoder.setEntityResolver(entityResolver);
    } else {
      boolean containsGML2 = false;
      for (TLcdDataModel dataModel : dataModels) {
        if (dataModel.getDependencies().contains(TLcdGML2DataTypes.getDataModel())) {
          containsGML2 = true;
        }
      }

      // Entity resolver with the built-in schema locations.
      TLcdXMLEntityResolver entityResolver = TLinWFSEntityResolverFactory.createEntityResolver();

      // Register the GML2 schema mapping only if the model uses gml2.
      if (containsGML2) {
        // The GML 2 namespace is mapped to its schema location taken from the data model's type
        // mapping annotation.
        TLcdXMLSchemaTypeMappingAnnotation annotation = TLcdGML2DataTypes.getDataModel().getAnnotation(TLcdXMLSchemaTypeMappingAnnotation.class);
        entityResolver.registerEntity(annotation.getNamespaceURI(), annotation.getSchemaLocation());
      }

      aDecoder.setEntityResolver(entityResolver);
    }
  }
}
