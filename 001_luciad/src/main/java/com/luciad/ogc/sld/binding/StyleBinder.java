/*
 * Reads a ValueChoice by reusing or creating one and letting the base type read the element start.
 * It then reads either a point placement or a line placement child, using an unmarshaller resolved
 * in initialize. A point placement goes to setExpressionValue and a line placement goes to
 * setNumericValue. initialize must run before read, because read uses the two fields it sets.
 */
package com.luciad.ogc.sld.binding;

import com.luciad.internal.ogc.sld.transform.SldTypeConstants;
import javax.xml.stream.XMLStreamException;
import javax.xml.stream.XMLStreamReader;

import com.luciad.format.xml.bind.ILcdXMLDocumentContext;
import com.luciad.format.xml.bind.ILcdXMLUnmarshaller;
import com.luciad.format.xml.bind.schema.TLcdXMLSchemaBasedDecoder;
import com.luciad.internal.format.xml.bind.schema.dataobject.ALinXMLTypeUnmarshaller;
import com.luciad.internal.ogc.sld.transform.SldNames;
import com.luciad.ogc.sld.style.NumericValue;
import com.luciad.ogc.sld.style.PointPlacement;
import com.luciad.ogc.sld.style.ValueChoice;

/**
 * Reads a {@link ValueChoice} that holds either a point placement or a line placement.
 */
class StyleBinder extends ALinXMLTypeUnmarshaller<ValueChoice> {

  /**
   * Looked up by type in initialize; read passes it to unmarshalElement for a point placement
   * child.
   */
  private ILcdXMLUnmarshaller<PointPlacement> pointPlacementBinding;
  /**
   * Looked up in initialize for the line placement type, and decodes into NumericValue.
   */
  private ILcdXMLUnmarshaller<NumericValue> linePlacementBinding;

  /**
   * Creates a new reader and considers the given registry.
   */
  public StyleBinder(TLcdXMLSchemaBasedDecoder aSchemaAccess) {
    super(aSchemaAccess, ValueChoice.class, null, null, false);
  }

  protected ValueChoice read(ValueChoice aExisting, XMLStreamReader aReader, ILcdXMLDocumentContext aContext) throws XMLStreamException {
    ValueChoice instance;
    if (aExisting == null) {
      // A null existing value creates an empty ValueChoice. Otherwise the given instance is
      // updated, and any field it already has stays unless it is overwritten.
      instance = new ValueChoice();
    } else {
      instance = aExisting;
    }

    if (unmarshalBaseType(instance, aReader, aContext)) {
      // Point placement is tested first. If the reader is on neither element, nothing is read and
      // the choice is returned unchanged.
      if(equals(aReader, SldNames.pointPlacementElement)){
        instance.setExpressionValue(unmarshalElement(pointPlacementBinding, aReader, aContext));
      } else if(equals(aReader, SldNames.linePlacementElement)){
        instance.setNumericValue(unmarshalElement(linePlacementBinding, aReader, aContext));
      }
    }
    return instance;
  }

  @Override
  public void initialize() {
    // Resolves both unmarshallers by SLD type constant and target class; read depends on both
    // fields being set here.
    pointPlacementBinding = getTypeUnmarshaller(SldTypeConstants.pointPlacementType, PointPlacement.class);
    linePlacementBinding = getTypeUnmarshaller(SldTypeConstants.linePlacementType, NumericValue.class);
  }

  @Override
  protected Object unmarshalTypePrivate(Object aExisting, XMLStreamReader aReader, ILcdXMLDocumentContext aContext) throws XMLStreamException {
    return read((ValueChoice) aExisting, aReader, aContext);
  }

}
