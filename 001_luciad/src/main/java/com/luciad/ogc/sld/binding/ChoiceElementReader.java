/*
 * Reads a PointPlacement from a streamed XML element. After the base type is read, it checks for
 * an optional anchor point, then an optional displacement, then an optional rotation, and reads
 * each only if the reader is on that element name. initialize must run before reading, because it
 * looks up the two child unmarshallers that readContent uses. The rotation is decoded as an
 * Expression through the generic element lookup by name. The base class enters through
 * unmarshalTypePrivate, which casts the passed object and delegates.
 */
package com.luciad.ogc.sld.binding;

import javax.xml.stream.XMLStreamException;
import javax.xml.stream.XMLStreamReader;

import com.luciad.format.xml.bind.ILcdXMLDocumentContext;
import com.luciad.format.xml.bind.ILcdXMLUnmarshaller;
import com.luciad.format.xml.bind.schema.TLcdXMLSchemaBasedDecoder;
import com.luciad.internal.format.xml.bind.schema.dataobject.ALinXMLTypeUnmarshaller;
import com.luciad.internal.ogc.sld.transform.SldNames;
import com.luciad.ogc.sld.style.Displacement;
import com.luciad.ogc.sld.style.Expression;
import com.luciad.ogc.sld.style.OpacityRange;
import com.luciad.ogc.sld.style.PointPlacement;
import com.luciad.ogc.sld.style.SldDataTypes;

class ChoiceElementReader extends ALinXMLTypeUnmarshaller<PointPlacement> {
  /**
   * Both binders are set only in initialize and stay null until then, so a read before initialize
   * passes a null unmarshaller to unmarshalElement.
   */
  private ILcdXMLUnmarshaller<OpacityRange> anchorPointBinder;
  private ILcdXMLUnmarshaller<Displacement> displacementBinder;

  public ChoiceElementReader(TLcdXMLSchemaBasedDecoder aBindingSchema) {
    super(aBindingSchema, PointPlacement.class, null, null, false);
  }

  protected PointPlacement readContent(PointPlacement aObject, XMLStreamReader aReader, ILcdXMLDocumentContext aContext) throws XMLStreamException {

    // A passed object is reused, so base-type content and these children go into one instance;
    // otherwise a new one of the point placement data type is made.
    PointPlacement container = aObject == null ? new PointPlacement(SldDataTypes.pointPlacementType) : aObject;

    if (unmarshalBaseType(container, aReader, aContext)) {
      // The checks run once each, in order, so children are matched only in the order anchor
      // point, displacement, rotation; an element that appears after a later one is not checked
      // again.
      if (equals(aReader, SldNames.anchorPointElement)) {
        // The anchor point value is stored through setRule, and ChoiceWriter reads it back from
        // getRule.
        container.setRule(unmarshalElement(anchorPointBinder, aReader, aContext));
      }

      if (equals(aReader, SldNames.displacementElement)) {
        container.setSymbolizer(unmarshalElement(displacementBinder, aReader, aContext));
      }

      if (equals(aReader, SldNames.rotationElement)) {
        container.setLabel(unmarshalElement(aReader.getName(), Expression.class, aReader, aContext));
      }
    }
    return container;

  }

  @Override
  public void initialize() {
    // The anchor point lookup asks for OpacityRange, the type that setRule takes.
    anchorPointBinder = getDecoder().findUnmarshaller(SldNames.anchorPointElement, OpacityRange.class);
    displacementBinder = getDecoder().findUnmarshaller(SldNames.displacementElement, Displacement.class);
  }

  @Override
  protected Object unmarshalTypePrivate(Object aObject, XMLStreamReader aReader, ILcdXMLDocumentContext aContext) throws XMLStreamException {
    return readContent((PointPlacement) aObject, aReader, aContext);
  }

}
