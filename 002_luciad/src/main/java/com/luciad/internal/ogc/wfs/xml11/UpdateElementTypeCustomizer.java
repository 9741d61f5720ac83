package com.luciad.internal.ogc.wfs.xml11;

import com.luciad.datamodel.ILcdDataObject;
import com.luciad.datamodel.TLcdDataType;
import com.luciad.format.xml.bind.ILcdXMLDocumentContext;
import com.luciad.format.xml.bind.schema.TLcdXMLBuiltInDatatypeConverter;
import com.luciad.format.xml.bind.schema.TLcdXMLSchemaBasedDecoder;
import com.luciad.internal.format.gmlcommon.TLinGMLCrsUtil;
import com.luciad.internal.format.xml.bind.schema.TLinXMLTypeUnmarshallerCustomizer;
import com.luciad.internal.ogc.wfs.DataTypeResolver;
import com.luciad.internal.ogc.wfs.common.ELinWFSFormat;
import com.luciad.internal.ogc.wfs.common.ELinWFSVersion;
import com.luciad.internal.ogc.wfs.common.xml.TLinWFSDecoder;
import com.luciad.internal.ogc.wfs.common.xml11.TLinWFSConstants.WFS;
import com.luciad.ogc.wfs.ILcdWFSFeatureType;
import com.luciad.ogc.wfs.ILcdWFSFeatureTypeList;

import javax.xml.namespace.QName;
import javax.xml.stream.XMLStreamException;
import javax.xml.stream.XMLStreamReader;

/**
 * Sets the srs context and the feature data type for a wfs:Update element before its properties
 * are decoded.
 */
public class UpdateElementTypeCustomizer extends TLinXMLTypeUnmarshallerCustomizer<ILcdDataObject> {

  /**
   * This decoder is reconfigured with the data model of the resolved feature type.
   */
  private final TLcdXMLSchemaBasedDecoder schemaDecoder;

  public UpdateElementTypeCustomizer(TLcdXMLSchemaBasedDecoder aDecoder) {
    schemaDecoder = aDecoder;
  }

  @Override
  public void startUnmarshalType(ILcdDataObject aObject, XMLStreamReader aReader, ILcdXMLDocumentContext aContext) throws XMLStreamException {
    readUpdateAttributes(aObject, aReader, aContext);
  }

  public void readUpdateAttributes(ILcdDataObject aObject, XMLStreamReader aReader, ILcdXMLDocumentContext aContext) throws XMLStreamException {

    String typeName = aReader.getAttributeValue(null, WFS.Name.typeName_unqual.getLocalPart());
    String inputFormat = aReader.getAttributeValue(null, WFS.Name.inputFormat_unqual.getLocalPart());
    String currentSrsName = aReader.getAttributeValue(null, WFS.Name.srsName_unqual.getLocalPart());

    // The type name is resolved against the reader's namespace bindings. Only its local part is
    // used for the feature type lookup.
    QName qName = TLcdXMLBuiltInDatatypeConverter.parseQName(typeName, aReader);

    //if we have a feature type, we use the default srs from the feature type
    ILcdWFSFeatureTypeList features = (ILcdWFSFeatureTypeList) aContext.get(
        TLinWFSDecoder.TYPENAMES,
        ILcdXMLDocumentContext.Scope.DESCENDANTS);
    if (features != null) {
      ILcdWFSFeatureType featureType = features.getFeatureType(qName.getLocalPart());
      if (featureType != null) {
        String featureDefaultSrs = featureType.getSRS();
        if (featureDefaultSrs != null) {
          // The feature type's default srs becomes the global srs and is handled first.
          TLinGMLCrsUtil.setGlobalSrsName(featureDefaultSrs, aContext);
          TLinGMLCrsUtil.handleSrsName(featureDefaultSrs, aContext);
        }
        // also handle the srs name given on the update element, if any
        if (currentSrsName != null && currentSrsName.length() > 0) {
          TLinGMLCrsUtil.handleSrsName(currentSrsName, aContext);
        }
      }
    }

    // if we have a feature type provider, we can use it to find the type.
    DataTypeResolver typeProvider = (DataTypeResolver) aContext.get(TLinWFSDecoder.FEATURE_TYPE_PROVIDER,
                                                                    ILcdXMLDocumentContext.Scope.DESCENDANTS);
    if (typeProvider != null) {
      TLcdDataType dataType = aObject.getDataType();
      ELinWFSFormat wfsFormat = null;
      // the preferred way is to get the format from the input format attribute
      if (inputFormat != null) {
        try {
          // An unrecognised input format falls back to the default below instead of failing.
          wfsFormat = ELinWFSFormat.getFormat(inputFormat);
        } catch (IllegalArgumentException e) {
          // Unrecognized media type, we will use the default format
          wfsFormat = null;
        }
      }
      // if there is no usable input format, use the format of the update element to get the right type
      if (wfsFormat == null) {
        // The default format follows the WFS version of the update element's own data model.
        ELinWFSVersion version = ELinWFSVersion.getVersion(dataType.getDataModel());
        wfsFormat = version.getWFSFormat();
      }

      TLcdDataType type = typeProvider.resolveDataType(qName, wfsFormat);
      // The result is stored globally even when null, so later property decoding sees the outcome
      // of this lookup.
      aContext.put("WFSPropertyType_FeatureType",
                   ILcdXMLDocumentContext.Scope.GLOBAL,
                   type);
      if (type != null) {
        // The decoder learns the feature type's data model so that the new property values can be
        // bound.
        schemaDecoder.configure(type.getDataModel());
      }
    }
  }


}
