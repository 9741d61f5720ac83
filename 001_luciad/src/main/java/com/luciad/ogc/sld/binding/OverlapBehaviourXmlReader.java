/*
 * Reads an overlap behaviour element into a UnitKind by checking the name of the element the
 * reader is on after the base type is read. The passed target is ignored and one of four
 * constants, or null, is returned.
 */
package com.luciad.ogc.sld.binding;

import com.luciad.format.xml.bind.ILcdXMLDocumentContext;
import com.luciad.format.xml.bind.schema.TLcdXMLSchemaBasedDecoder;
import com.luciad.internal.format.xml.bind.schema.dataobject.ALinXMLTypeUnmarshaller;
import com.luciad.internal.ogc.sld.transform.SldNames;
import com.luciad.ogc.sld.style.UnitKind;

import javax.xml.stream.XMLStreamException;
import javax.xml.stream.XMLStreamReader;

class OverlapBehaviourXmlReader
    extends ALinXMLTypeUnmarshaller<UnitKind> {

  public OverlapBehaviourXmlReader(TLcdXMLSchemaBasedDecoder aPackageManager) {
    super(aPackageManager, UnitKind.class, null, null, false);
  }

  protected UnitKind readContent(UnitKind aTarget, XMLStreamReader aStreamReader, ILcdXMLDocumentContext aContext) throws XMLStreamException {
    UnitKind overlapBehavior = null;
    // The base type is read with a null target; when it returns false no name is checked and null
    // is returned.
    if (unmarshalBaseType(null, aStreamReader, aContext)) {
      // Latest on top gives UNIT_ONE, earliest on top UNIT_TWO, average UNIT_THREE and random
      // UNIT_FOUR; any other name leaves the result null.
      if (equals(aStreamReader, SldNames.latestOnTopValue)) {
        overlapBehavior = UnitKind.UNIT_ONE;
      } else if (equals(aStreamReader, SldNames.earliestOnTopValue)) {
        overlapBehavior = UnitKind.UNIT_TWO;
      } else if (equals(aStreamReader, SldNames.averageValue)) {
        overlapBehavior = UnitKind.UNIT_THREE;
      } else if (equals(aStreamReader, SldNames.randomValue)) {
        overlapBehavior = UnitKind.UNIT_FOUR;
      }
      // Called after every match and also when no name matched.
      scanUnknownElement(aStreamReader);
    }
    return overlapBehavior;
  }

  protected Object unmarshalTypePrivate(Object aTarget, XMLStreamReader aStreamReader, ILcdXMLDocumentContext aContext) throws XMLStreamException {
    return readContent((UnitKind) aTarget, aStreamReader, aContext);
  }
}
