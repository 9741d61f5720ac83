/*
 * Fills in a decoded wfs:Query object from the attributes on its start tag. When the document
 * context holds a feature type list, the typeName attribute selects a feature type, which becomes
 * the object's sole featureTypes value and supplies the SRS if the query names none. The resulting
 * SRS name, if any, is passed to TLinGMLCrsUtil.handleSrsName together with the context.
 */
package com.luciad.internal.ogc.wfs.xml11;

import com.luciad.datamodel.ILcdDataObject;
import com.luciad.datamodel.TLcdDataProperty;
import com.luciad.format.xml.bind.ILcdXMLDocumentContext;
import com.luciad.internal.format.gmlcommon.TLinGMLCrsUtil;
import com.luciad.internal.format.xml.bind.schema.TLinXMLTypeUnmarshallerCustomizer;
import com.luciad.internal.ogc.wfs.common.xml.TLinWFSDecoder;
import com.luciad.internal.ogc.wfs.common.xml11.TLinWFSConstants.WFS;
import com.luciad.ogc.wfs.ILcdWFSFeatureType;
import com.luciad.ogc.wfs.ILcdWFSFeatureTypeList;

import java.util.Collections;

import javax.xml.stream.XMLStreamException;
import javax.xml.stream.XMLStreamReader;

public class QueryTypeCustomizer extends TLinXMLTypeUnmarshallerCustomizer<ILcdDataObject> {

  public QueryTypeCustomizer() {
  }

  @Override
  public void startUnmarshalType(ILcdDataObject aObject, XMLStreamReader aReader, ILcdXMLDocumentContext aContext) throws XMLStreamException {
    readQueryAttributes(aObject, aReader, aContext);
  }

  public void readQueryAttributes(ILcdDataObject aObject, XMLStreamReader aReader, ILcdXMLDocumentContext aContext) throws XMLStreamException {

    // Both attributes are read without a namespace, and a missing attribute yields null.
    String srsName = aReader.getAttributeValue(null, WFS.Name.srsName_unqual.getLocalPart());
    String typeName = aReader.getAttributeValue(null, WFS.Name.typeName_unqual.getLocalPart());

    //try to use the featureType
    ILcdWFSFeatureTypeList featureTypeList = (ILcdWFSFeatureTypeList) aContext.get(
        TLinWFSDecoder.TYPENAMES,
        ILcdXMLDocumentContext.Scope.DESCENDANTS);
    if (featureTypeList != null) {
      ILcdWFSFeatureType featureType = featureTypeList.getFeatureType(typeName);
      if(featureType != null) {
        // If the object's data type has no featureTypes property, the object is left unchanged
        // here, but the feature type's SRS is still used.
        TLcdDataProperty featureTypesProperty = aObject.getDataType().getProperty("featureTypes");
        if (featureTypesProperty != null) {
          aObject.setValue(featureTypesProperty,Collections.singletonList(featureType));
        }
        //take the srs from the feature type if the srs was not given in the wfs:Query
        if(srsName == null) {
          // Only a missing attribute triggers this fallback, so an empty srsName string is kept as
          // it is.
          srsName = featureType.getSRS();
        }
      }
    }

    if (srsName != null) {
      TLinGMLCrsUtil.handleSrsName(srsName, aContext);
    }
  }
}
