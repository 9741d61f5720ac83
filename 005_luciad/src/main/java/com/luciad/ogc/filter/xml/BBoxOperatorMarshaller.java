package com.luciad.ogc.filter.xml;

import com.luciad.format.gml31.model.TLcdGML31Envelope;
import com.luciad.format.xml.bind.ILcdXMLDocumentContext;
import com.luciad.format.xml.bind.schema.TLcdXMLSchemaBasedEncoder;
import com.luciad.internal.format.gml31.xml.TLinGML31Constants;
import com.luciad.internal.format.gmlcommon.TLinGMLReferenceUtil;
import com.luciad.internal.ogc.filter.xml.TLinOGCFilterConstants;
import com.luciad.internal.ogc.xml.ALinOGCTypeMarshaller;
import com.luciad.model.ILcdModelReference;
import com.luciad.ogc.filter.model.TLcdOGCBBoxOperator;

import javax.xml.stream.XMLStreamException;
import javax.xml.stream.XMLStreamWriter;

/**
 * Marshaller for {@link com.luciad.ogc.filter.model.TLcdOGCBBoxOperator}.
 * <b>Not meant to be extended or instantiated by 3rd parties.</b>
 */
class BBoxOperatorMarshaller extends ALinOGCTypeMarshaller<TLcdOGCBBoxOperator> {

  BBoxOperatorMarshaller(TLcdXMLSchemaBasedEncoder aEncoder) {
    super(aEncoder, TLcdOGCBBoxOperator.class, null, null);
  }

  /**
   * The property name and bounds are written only when marshalBaseType returns true, and in that
   * order: property name first (optional in ogc:BBOXType), envelope second.
   */
  public void writeBBoxOperator(TLcdOGCBBoxOperator aObject, XMLStreamWriter aWriter, ILcdXMLDocumentContext aContext) throws XMLStreamException {
    if (marshalBaseType(aObject, aWriter, aContext)) {
      marshalElementWithBetterNameOrNot(
              aObject.getPropertyName(),
              TLinOGCFilterConstants.OGC.Name.PropertyName,
              aWriter, aContext);
      // The SRS is resolved before the envelope is marshalled so that the envelope output can use
      // it. It is resolved only when the bounds reference is an ILcdModelReference; otherwise the
      // bounds are written with no SRS step.
      if (aObject.getBoundsGeoReference() instanceof ILcdModelReference) {
        ILcdModelReference reference = (ILcdModelReference) aObject.getBoundsGeoReference();
        // A GML 3.1 envelope stores the SRS itself. This mutates the operator's bounds object.
        if (aObject.getBounds() instanceof TLcdGML31Envelope) {
          ((TLcdGML31Envelope) aObject.getBounds()).setSrs(reference);
        } else {
          // Not a GML 3.1 envelope: pass the formatted srsName to the context instead.
          String srsName = TLinGMLReferenceUtil.formatModelReference(reference, aContext);
          TLinGMLReferenceUtil.handleSrsName(srsName, aContext);
        }
      }
      marshalElementWithBetterName(
              aObject.getBounds(),
              TLinGML31Constants.GML31.Name.Envelope,
              aWriter, aContext);


    }
  }

  /**
   * Any object that is not a TLcdOGCBBoxOperator fails here with a ClassCastException.
   */
  public void marshalTypePrivate(Object o, XMLStreamWriter aWriter, ILcdXMLDocumentContext aContext) throws XMLStreamException {
    writeBBoxOperator((TLcdOGCBBoxOperator) o, aWriter, aContext);
  }

}
