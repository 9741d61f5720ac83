/*
 * Decodes a Filter_Capabilities element into a TLcdOGCFilterCapabilities. It reads the three child
 * sections in schema order and hands each to the unmarshaller for that child element. Those
 * delegates are looked up once in initialize, which has to run before decoding. Decoding enters
 * through unmarshalTypePrivate and continues in unmarshalFilterCapabilities.
 */
package com.luciad.internal.ogc.filter.xml;

import com.luciad.format.xml.bind.ILcdXMLDocumentContext;
import com.luciad.format.xml.bind.ILcdXMLUnmarshaller;
import com.luciad.format.xml.bind.schema.TLcdXMLSchemaBasedDecoder;
import com.luciad.internal.format.xml.bind.schema.dataobject.ALinXMLTypeUnmarshaller;
import com.luciad.ogc.filter.model.capabilities.TLcdOGCFilterCapabilities;
import com.luciad.ogc.filter.model.capabilities.TLcdOGCIDFilterCapabilities;
import com.luciad.ogc.filter.model.capabilities.TLcdOGCScalarFilterCapabilities;
import com.luciad.ogc.filter.model.capabilities.TLcdOGCSpatialFilterCapabilities;

import javax.xml.stream.XMLStreamException;
import javax.xml.stream.XMLStreamReader;

/**
 * Decodes the Filter_Capabilities element of filter 1.1.0 into a TLcdOGCFilterCapabilities:
 * <pre>
 * &lt;xsd:element name="Filter_Capabilities"&gt;
 *   &lt;xsd:complexType&gt;
 *     &lt;xsd:sequence&gt;
 *       &lt;xsd:element name="Spatial_Capabilities" type="ogc:Spatial_CapabilitiesType"/&gt;
 *       &lt;xsd:element name="Scalar_Capabilities" type="ogc:Scalar_CapabilitiesType"/&gt;
 *       &lt;xsd:element name="Id_Capabilities" type="ogc:Id_CapabilitiesType"/&gt;
 *     &lt;/xsd:sequence&gt;
 *   &lt;/xsd:complexType&gt;
 * &lt;/xsd:element&gt;
 * </pre>
 */
class FilterCapabilitiesUnmarshaller extends ALinXMLTypeUnmarshaller<TLcdOGCFilterCapabilities> {

  private ILcdXMLUnmarshaller<TLcdOGCSpatialFilterCapabilities> spatialCapabilitiesUnmarshaller;
  private ILcdXMLUnmarshaller<TLcdOGCScalarFilterCapabilities> scalarCapabilitiesUnmarshaller;
  private ILcdXMLUnmarshaller<TLcdOGCIDFilterCapabilities> idCapabilitiesUnmarshaller;

  public FilterCapabilitiesUnmarshaller(TLcdXMLSchemaBasedDecoder aUnmarshallerContext) {
    super(aUnmarshallerContext, TLcdOGCFilterCapabilities.class, null, null, false);
  }

  protected TLcdOGCFilterCapabilities unmarshalFilterCapabilities(TLcdOGCFilterCapabilities aObject, XMLStreamReader aReader, ILcdXMLDocumentContext aContext) throws XMLStreamException {
    // A caller-supplied object is filled in place, so a property already set on it is kept when
    // its section is absent. Otherwise a new instance is created.
    TLcdOGCFilterCapabilities object = aObject == null ? new TLcdOGCFilterCapabilities() : aObject;
    // Child elements are read only when the base type returns true. Otherwise the object is
    // returned without its sections.
    if (unmarshalBaseType(object, aReader, aContext)) {
      // These are sequential ifs, not a loop, so sections are recognised only in the order
      // spatial, scalar, id. A section that follows a later one, for example Spatial_Capabilities
      // after Id_Capabilities, is skipped by the loop below.
      if (equals(aReader, TLinOGCFilterConstants.OGC.Name.Spatial_Capabilities)) {
        object.setSpatialCapabilities(unmarshalElement(spatialCapabilitiesUnmarshaller, aReader, aContext));
      }
      if (equals(aReader, TLinOGCFilterConstants.OGC.Name.Scalar_Capabilities)) {
        object.setScalarCapabilities(unmarshalElement(scalarCapabilitiesUnmarshaller, aReader, aContext));
      }
      if (equals(aReader, TLinOGCFilterConstants.OGC.Name.Id_Capabilities)) {
        object.setIdCapabilities(unmarshalElement(idCapabilitiesUnmarshaller, aReader, aContext));
      }
      // Any further content (e.g. extensions) is skipped.
      while (aReader.isStartElement()) {
        // scanUnknownElement has to move the reader past the element, or this loop would not end.
        scanUnknownElement(aReader);
      }
    }
    return object;
  }

  @Override
  public void initialize() {
    // Each delegate is looked up by the child element's identifier and expected Java class, once
    // per instance, and is reused by every later decode.
    spatialCapabilitiesUnmarshaller = getUnmarshaller(TLinOGCFilterConstants.OGC.Elem._Filter_Capabilities_Spatial_Capabilities, TLcdOGCSpatialFilterCapabilities.class);
    scalarCapabilitiesUnmarshaller = getUnmarshaller(TLinOGCFilterConstants.OGC.Elem._Filter_Capabilities_Scalar_Capabilities, TLcdOGCScalarFilterCapabilities.class);
    idCapabilitiesUnmarshaller = getUnmarshaller(TLinOGCFilterConstants.OGC.Elem._Filter_Capabilities_Id_Capabilities, TLcdOGCIDFilterCapabilities.class);
  }

  @Override
  protected Object unmarshalTypePrivate(Object aObject, XMLStreamReader aReader, ILcdXMLDocumentContext aContext) throws XMLStreamException {
    // A null object passes the cast and is replaced by a new object in the helper. An object of
    // another class throws ClassCastException.
    return unmarshalFilterCapabilities((TLcdOGCFilterCapabilities) aObject, aReader, aContext);
  }
}
