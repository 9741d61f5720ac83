package com.luciad.ogc.sld.binding;

import com.luciad.internal.ogc.sld.transform.SldTypeConstants; // sld10
import javax.xml.stream.XMLStreamException;
import javax.xml.stream.XMLStreamReader;

import com.luciad.format.xml.bind.ILcdXMLDocumentContext; // sld10
import com.luciad.format.xml.bind.ILcdXMLUnmarshaller; // sld10
import com.luciad.format.xml.bind.schema.TLcdXMLSchemaBasedDecoder; // sld10
import com.luciad.internal.format.xml.bind.schema.dataobject.ALinXMLTypeUnmarshaller; // sld10
import com.luciad.internal.ogc.sld.transform.SldNames;
import com.luciad.ogc.sld.style.NumericValue;
import com.luciad.ogc.sld.style.PointPlacement;
import com.luciad.ogc.sld.style.ValueChoice;

/**
 * Reads a {@link ValueChoice} that holds either a point placement or a line placement.
 */
class StyleBinder extends ALinXMLTypeUnmarshaller<ValueChoice> { // sld10

  private ILcdXMLUnmarshaller<PointPlacement> firstChildBinding; // sld10
  private ILcdXMLUnmarshaller<NumericValue> secondChildBinding; // sld10

  /**
   * Creates a new reader and considers the given registry.
   */
  public StyleBinder(TLcdXMLSchemaBasedDecoder aSchemaAccess) { // sld10
    super(aSchemaAccess, ValueChoice.class, null, null, false);
  }

  /**
   * Reuses aExisting when one is given, so values already set on it stay unless a child element
   * replaces them.
   */
  protected ValueChoice read(ValueChoice aExisting, XMLStreamReader aReader, ILcdXMLDocumentContext aContext) throws XMLStreamException { // sld10
    ValueChoice instance;
    if (aExisting == null) {
      instance = new ValueChoice();
    } else {
      instance = aExisting;
    }

    // At most one child is read, and a point placement is checked first. If the current element is
    // neither placement, the choice is returned with nothing new set.
    if (unmarshalBaseType(instance, aReader, aContext)) { // sld10
      if(equals(aReader, SldNames.pointPlacementElement)){ // sld10
        instance.setExpressionValue((PointPlacement) unmarshalElement(firstChildBinding, aReader, aContext)); // sld10
      } else if(equals(aReader, SldNames.linePlacementElement)){ // sld10
        instance.setNumericValue((NumericValue) unmarshalElement(secondChildBinding, aReader, aContext)); // sld10
      }
    }
    return instance;
  }

  @Override
  public void initialize() {
    // Must run before read, because both bindings stay null until then.
    firstChildBinding = getTypeUnmarshaller(SldTypeConstants.pointPlacementType, PointPlacement.class); // sld10
    secondChildBinding = getTypeUnmarshaller(SldTypeConstants.linePlacementType, NumericValue.class); // sld10
  }

  @Override
  protected Object unmarshalTypePrivate(Object aExisting, XMLStreamReader aReader, ILcdXMLDocumentContext aContext) throws XMLStreamException { // sld10
    return read((ValueChoice) aExisting, aReader, aContext);
  }

}
