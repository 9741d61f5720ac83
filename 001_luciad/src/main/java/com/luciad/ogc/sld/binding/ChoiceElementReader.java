package com.luciad.ogc.sld.binding;

import javax.xml.stream.XMLStreamException;
import javax.xml.stream.XMLStreamReader;

import com.luciad.format.xml.bind.BindingContext;
import com.luciad.format.xml.bind.TypeUnmarshaller;
import com.luciad.format.xml.bind.schema.UnmarshallerRegistry;
import com.luciad.internal.format.xml.bind.schema.unmarshal.AbstractUnmarshaller;
import com.luciad.internal.ogc.sld.transform.SldElements;
import com.luciad.internal.ogc.sld.transform.SldNames;
import com.luciad.ogc.sld.style.Displacement;
import com.luciad.ogc.sld.style.Expression;
import com.luciad.ogc.sld.style.OpacityRange;
import com.luciad.ogc.sld.style.PointPlacement;
import com.luciad.ogc.sld.style.SldDataTypes;

/**
 * Reads the optional anchorPoint, displacement and rotation children of a PointPlacement.
 */
class ChoiceElementReader extends AbstractUnmarshaller<PointPlacement> {
  /**
   * Both binders are set in initialize and stay null until then, so readContent must not run
   * first.
   */
  private TypeUnmarshaller<OpacityRange> firstBinder;
  private TypeUnmarshaller<Displacement> secondBinder;

  public ChoiceElementReader(UnmarshallerRegistry aBindingSchema) {
    super(aBindingSchema, PointPlacement.class, null, null, false);
  }

  @Override
  protected PointPlacement readContent(PointPlacement aObject, XMLStreamReader aReader, BindingContext aContext) throws XMLStreamException {

    // With no target, a new PointPlacement of pointPlacementType is filled. A given object keeps
    // any property whose element is absent.
    PointPlacement container = aObject == null ? new PointPlacement(SldDataTypes.pointPlacementType) : aObject;

    if (readStart(container, aReader, aContext)) {
      // Each child is tested once, in this fixed order. A child that appears after a later sibling
      // is not consumed here.
      if (isAtElement(aReader, SldNames.anchorPointElement)) {
        container.setRule(readChild(firstBinder, aReader, aContext));
      }

      if (isAtElement(aReader, SldNames.displacementElement)) {
        container.setSymbolizer(readChild(secondBinder, aReader, aContext));
      }

      if (isAtElement(aReader, SldNames.rotationElement)) {
        // Rotation is read by the current element name, not through a binder resolved in
        // initialize.
        container.setRotation(readElement(aReader.getName(), Expression.class, aReader, aContext));
      }
    }
    return container;

  }

  @Override
  public void initialize() {
    firstBinder = getChildUnmarshaller(SldElements.opacityRangeElement, OpacityRange.class);
    secondBinder = getChildUnmarshaller(SldElements.displacementElement, Displacement.class);
  }

  @Override
  protected Object readObject(Object aObject, XMLStreamReader aReader, BindingContext aContext) throws XMLStreamException {
    return readContent((PointPlacement) aObject, aReader, aContext);
  }

}
