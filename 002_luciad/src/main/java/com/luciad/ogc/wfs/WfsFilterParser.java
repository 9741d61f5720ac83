package com.luciad.ogc.wfs;

import com.luciad.datamodel.ILcdDataObject;
import com.luciad.format.gml32.model.TLcdGML32DataTypes;
import com.luciad.format.xml.bind.ILcdXMLDocumentContext;
import com.luciad.format.xml.bind.schema.TLcdXMLSchemaBasedDecoder;
import com.luciad.internal.format.gmlcommon.TLinGMLCrsUtil;
import com.luciad.internal.ogc.filter.model.TLinOGCFilter20DataTypes;
import com.luciad.internal.ogc.filter.model.TLinOGCFilter2DataTypes;
import com.luciad.internal.ogc.filter.xml.TLinFilterDataModelTransformationFactory;
import com.luciad.internal.ogc.filter.xml.TLinOGCFilterXMLDataModel;
import com.luciad.model.ILcdModelReference;
import com.luciad.model.ILcdModelReferenceParser;
import com.luciad.ogc.common.ILcdKVPRequest;
import com.luciad.ogc.filter.model.TLcdOGCFilter;
import com.luciad.reference.ILcdGeoReference;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import javax.xml.stream.XMLStreamException;

class WfsFilterParser {

  private static final String FILTER = "FILTER";

  private TLcdXMLSchemaBasedDecoder decoder;
  private ILcdModelReferenceParser referenceParser;

  public WfsFilterParser() {
  }

  public void setModelReferenceParser(ILcdModelReferenceParser aReferenceParser) {
    referenceParser = aReferenceParser;
  }

  public List<TLcdOGCFilter> parseFilters(ILcdKVPRequest aRequest, String[] aDefaultSrsNames) throws IOException, TLcdWFSServiceException {
    if (aRequest.getParameterIgnoreCase(FILTER) != null) {
      String xml = aRequest.getParameterIgnoreCase(FILTER);
      List<String> filters = new ArrayList<String>();
      // Unless the value is wrapped in parentheses, it is one filter. Otherwise the outer
      // parentheses are dropped and it is split where one part's XML ends and the next begins.
      // For example "(<a/>)(<b/>)" yields "<a/>" and "<b/>".
      String trimmed = xml.trim();
      if (!trimmed.startsWith("(") || !trimmed.endsWith(")")) {
        filters.add(xml);
      } else {
        for (String filter : trimmed.substring(1, trimmed.length() - 1).split("(?<=>)\\s*\\)\\s*\\(\\s*(?=<[^/])")) {
          filters.add(filter.trim());
        }

      }

      TLcdXMLSchemaBasedDecoder decoder = getDecoder();
      int filterIndex = 0;
      List<TLcdOGCFilter> result = new ArrayList<TLcdOGCFilter>();
      for (String filter : filters) {
        // Each filter gets a fresh document context, so the CRS settings of one filter do not
        // carry over to the next.
        ILcdXMLDocumentContext docContext = decoder.createDocumentContext();

        if (referenceParser != null) {
          TLinGMLCrsUtil.setModelReferenceParser(referenceParser, docContext);
        }

        TLinGMLCrsUtil.throwExceptionForUnknownModelReference(docContext, true);

        ILcdModelReference defaultRefForFeatureType;
        // aDefaultSrsNames, when given, is read in step with the filters, so it must hold at least
        // one entry per filter, or this throws ArrayIndexOutOfBoundsException. Null: no default SRS.
        String defaultSrsName = aDefaultSrsNames == null ? null : aDefaultSrsNames[filterIndex];
        if (referenceParser != null) {
          defaultRefForFeatureType = TLinGMLCrsUtil.getModelReference(defaultSrsName, referenceParser);
        } else {
          defaultRefForFeatureType = TLinGMLCrsUtil.getModelReference(defaultSrsName);
        }

        if (defaultRefForFeatureType != null && defaultRefForFeatureType instanceof ILcdGeoReference) {
          TLinGMLCrsUtil.handleModelReference(defaultRefForFeatureType, docContext);
        }

        filterIndex++;

        try {
          Object decodedFilter = decoder.decode(
              "MyFilter",
              new ByteArrayInputStream(filter.getBytes("UTF-8")),
              docContext
          );

          // A result that is neither a TLcdOGCFilter nor a FilterType data object of the filter 2.0
          // data model is rejected. FilterType objects are converted into the common filter model.
          if ( decodedFilter instanceof TLcdOGCFilter ) {
            result.add((TLcdOGCFilter) decodedFilter);
          } else if ( decodedFilter instanceof ILcdDataObject &&
                      TLinOGCFilter20DataTypes.FilterType.isAssignableFrom(((ILcdDataObject) decodedFilter).getDataType()) ) {
            result.add((TLcdOGCFilter) TLinFilterDataModelTransformationFactory.create20ToSuperTransformer().transform(decodedFilter));
          } else {
            throw new IOException("Decoded unknown filter: " + decodedFilter);
          }
        } catch (XMLStreamException e) {
          // Keeps the XMLStreamException as the cause so its location details are not lost.
          IOException ioException = new IOException(e.getMessage());
          ioException.initCause(e);
          throw ioException;
        }
      }
      return result;
    } else {
      // Returns null rather than an empty list when the request has no FILTER parameter.
      return null;
    }
  }

  // synchronized for thread safety
  private synchronized TLcdXMLSchemaBasedDecoder getDecoder() {
    // The shared decoder is built once and configured with all three data models before first use.
    if (decoder == null) {
      decoder = new TLcdXMLSchemaBasedDecoder();
      decoder.configure( TLinOGCFilterXMLDataModel.getFilter110DataModel() );
      decoder.configure(TLinOGCFilter2DataTypes.getDataModel());
      decoder.configure(TLcdGML32DataTypes.getDataModel());
    }
    return decoder;
  }
}
