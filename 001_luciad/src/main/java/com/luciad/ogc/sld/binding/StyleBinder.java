package com.luciad.ogc.sld.binding;

import javax.xml.stream.XMLStreamException;
import javax.xml.stream.XMLStreamReader;

import com.luciad.format.xml.bind.BindingContext;
import com.luciad.format.xml.bind.ElementUnmarshaller;
import com.luciad.format.xml.bind.schema.UnmarshallerProvider;
import com.luciad.internal.format.xml.bind.schema.unmarshal.AbstractTypeUnmarshaller;
import com.luciad.internal.ogc.sld.transform.SldNames;
import com.luciad.internal.ogc.sld.xml.SldTypeNames;
import com.luciad.ogc.sld.style.NumericValue;
import com.luciad.ogc.sld.style.PointPlacement;
import com.luciad.ogc.sld.style.ValueChoice;

/**
 * Reads a {@link ValueChoice} that holds either a point placement or a line placement.
 */
class StyleBinder extends AbstractTypeUnmarshaller<ValueChoice> {

  private ElementUnmarshaller<PointPlacement> firstChildBinding;
  private ElementUnmarshaller<NumericValue> secondChildBinding;

  /**
   * Creates a new reader and considers the given registry.
   */
  public StyleBinder(UnmarshallerProvider aSchemaAccess) {
    super(aSchemaAccess, ValueChoice.class, null, null, false);
  }

  /**
   * Reuses aExisting when one is given, so values already set on it stay unless a child element
   * replaces them.
   */
  @Override
  protected ValueChoice read(ValueChoice aExisting, XMLStreamReader aReader, BindingContext aContext) throws XMLStreamException {
    ValueChoice instance;
    if (aExisting == null) {
      instance = new ValueChoice();
    } else {
      instance = aExisting;
    }

    // At most one child is read, and a point placement is checked first. If the current element is
    // neither placement, the choice is returned with nothing new set.
    if (readStart(instance, aReader, aContext)) {
      if(isAt(aReader, SldNames.pointPlacementElement)){
        instance.setExpressionValue((PointPlacement) unmarshal(firstChildBinding, aReader, aContext));
      } else if(isAt(aReader, SldNames.linePlacementElement)){
        instance.setNumericValue((NumericValue) unmarshal(secondChildBinding, aReader, aContext));
      }
    }
    return instance;
  }

  @Override
  public void initialize() {
    // Must run before read, because both bindings stay null until then.
    firstChildBinding = getElementUnmarshaller(SldTypeNames.pointPlacementType, PointPlacement.class);
    secondChildBinding = getElementUnmarshaller(SldTypeNames.linePlacementType, NumericValue.class);
  }

  @Override
  protected Object readObject(Object aExisting, XMLStreamReader aReader, BindingContext aContext) throws XMLStreamException {
    return read((ValueChoice) aExisting, aReader, aContext);
  }

}
