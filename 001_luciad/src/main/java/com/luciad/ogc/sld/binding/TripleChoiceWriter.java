package com.luciad.ogc.sld.binding;

import javax.xml.stream.XMLStreamException;
import javax.xml.stream.XMLStreamWriter;

import com.luciad.format.xml.bind.BindingContext;
import com.luciad.format.xml.bind.schema.MarshallerRegistry;
import com.luciad.format.xml.bind.schema.TypeMarshaller;
import com.luciad.internal.ogc.marshal.AbstractMarshaller;
import com.luciad.internal.ogc.sld.transform.SldNames;
import com.luciad.internal.ogc.sld.transform.SldTypeConstants;
import com.luciad.ogc.sld.style.CssParameter;
import com.luciad.ogc.sld.style.PolygonSymbolizer;
import com.luciad.ogc.sld.style.SldElementBase;

/**
 * Writes a PolygonSymbolizer as geometry, fill, stroke and perpendicularOffset children, followed
 * by its CssParameter rules.
 */
class TripleChoiceWriter extends AbstractMarshaller<PolygonSymbolizer> {
  private TypeMarshaller<? super CssParameter> itemMarshaller;

  public TripleChoiceWriter(MarshallerRegistry aSchema) {
    super(aSchema, PolygonSymbolizer.class, SldElementBase.class, SldTypeConstants.elementBaseType.getTypeName());
  }

  public void writeContent(PolygonSymbolizer aObj, XMLStreamWriter writer, BindingContext containerContext) throws XMLStreamException {
    if (writeStart(aObj, writer, containerContext)) {
      // Each getter is written under the element it is paired with here. The provider and setter
      // use the same pairing for the first three.
      writeChild(aObj.getFill(), SldNames.geometryElement, writer, containerContext);
      writeChild(aObj.getStroke(), SldNames.fillElement, writer, containerContext);
      writeChild(aObj.getGeometry(), SldNames.strokeElement, writer, containerContext);
      writeChild(aObj.getOpacity(), SldNames.perpendicularOffsetElement, writer, containerContext);
      // Rules go through the CssParameter type marshaller, in list order, after all the named
      // children.
      for (CssParameter p : aObj.getRules()) {
        itemMarshaller.marshalType(p, writer, containerContext);
      }
    }
  }

  public void writeObject(Object aObject, XMLStreamWriter aWriter, BindingContext aContainerContext) throws XMLStreamException {
    writeContent((PolygonSymbolizer) aObject, aWriter, aContainerContext);
  }

  @Override
  protected void initialize() {
    // Resolved once here. itemMarshaller is null until initialize runs.
    itemMarshaller = getMarshallerRegistry().findMarshaller(SldTypeConstants.cssParameterType.getTypeName(), CssParameter.class, true);
  }
}
