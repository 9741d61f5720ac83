/*
 * Writes a PolygonSymbolizer's content to an XML stream. After the base type, it writes getFill
 * under the geometry element, getStroke under the fill element, getGeometry under the stroke
 * element and getOpacity under the perpendicular offset element. Each rule is then written through
 * the CSS parameter type marshaller. initialize supplies that marshaller, so it must run before
 * writing.
 */
package com.luciad.ogc.sld.binding;

import javax.xml.stream.XMLStreamException;
import javax.xml.stream.XMLStreamWriter;

import com.luciad.format.xml.bind.ILcdXMLDocumentContext;
import com.luciad.format.xml.bind.schema.TLcdXMLSchemaBasedEncoder;
import com.luciad.format.xml.bind.schema.ILcdXMLTypeMarshaller;
import com.luciad.internal.ogc.marshal.AbstractMarshaller;
import com.luciad.internal.ogc.sld.transform.SldNames;
import com.luciad.internal.ogc.sld.transform.SldTypeConstants;
import com.luciad.ogc.sld.style.CssParameter;
import com.luciad.ogc.sld.style.PolygonSymbolizer;
import com.luciad.ogc.sld.style.SldElementBase;

class TripleChoiceWriter extends AbstractMarshaller<PolygonSymbolizer> {
  /**
   * Set only in initialize; used for every entry of the rule list.
   */
  private ILcdXMLTypeMarshaller<? super CssParameter> itemMarshaller;

  public TripleChoiceWriter(TLcdXMLSchemaBasedEncoder aSchema) {
    super(aSchema, PolygonSymbolizer.class);
  }

  public void writeContent(PolygonSymbolizer aObj, XMLStreamWriter writer, ILcdXMLDocumentContext containerContext) throws XMLStreamException {
    // Nothing is written for the children when the base-type step returns false.
    if (marshalBaseType(aObj, writer, containerContext)) {
      marshalElement(aObj.getFill(), SldNames.geometryElement, writer, containerContext);
      marshalElement(aObj.getStroke(), SldNames.fillElement, writer, containerContext);
      marshalElement(aObj.getGeometry(), SldNames.strokeElement, writer, containerContext);
      marshalElement(aObj.getOpacity(), SldNames.perpendicularOffsetElement, writer, containerContext);
      // No start or end element is written around each rule here, unlike in SelectorWriter; the
      // type marshaller's output goes directly into the symbolizer's content, in list order.
      for (CssParameter p : aObj.getRules()) {
        itemMarshaller.marshalType(p, writer, containerContext);
      }
    }
  }

  public void marshalTypePrivate(Object aObject, XMLStreamWriter aWriter, ILcdXMLDocumentContext aContainerContext) throws XMLStreamException {
    writeContent((PolygonSymbolizer) aObject, aWriter, aContainerContext);
  }

  @Override
  protected void initialize() {
    // The CSS parameter type is looked up with the CssParameter class, which is the element type
    // of the list getRules returns.
    itemMarshaller = getTypeMarshaller(SldTypeConstants.cssParameterType, CssParameter.class);
  }
}
