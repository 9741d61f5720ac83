package com.luciad.ogc.sld.binding;

import com.luciad.format.xml.bind.ILcdXMLDocumentContext; // sld10
import com.luciad.format.xml.bind.schema.TLcdXMLSchemaBasedDecoder; // sld10
import com.luciad.internal.format.xml.bind.schema.dataobject.ALinXMLTypeUnmarshaller; // sld10
import com.luciad.internal.ogc.sld.transform.SldNames;
import com.luciad.ogc.sld.style.UnitKind;

import javax.xml.stream.XMLStreamException;
import javax.xml.stream.XMLStreamReader;

/**
 * Reads the overlap behaviour element into a UnitKind; the target argument is ignored.
 */
class OverlapBehaviourXmlReader
    extends ALinXMLTypeUnmarshaller<UnitKind> { // sld10

  public OverlapBehaviourXmlReader(TLcdXMLSchemaBasedDecoder aPackageManager) { // sld10
    super(aPackageManager, UnitKind.class, null, null, false);
  }

  protected UnitKind readContent(UnitKind aTarget, XMLStreamReader aStreamReader, ILcdXMLDocumentContext aContext) throws XMLStreamException { // sld10
    // The value stays null when the element cannot be entered or its child has an unrecognized
    // name. Unlike OverlapBehaviourEncoder, no exception is thrown in that case.
    UnitKind overlapBehavior = null;
    if (unmarshalBaseType(null, aStreamReader, aContext)) { // sld10
      if (equals(aStreamReader, SldNames.latestOnTopValue)) { // sld10
        overlapBehavior = UnitKind.UNIT_ONE;
      } else if (equals(aStreamReader, SldNames.earliestOnTopValue)) { // sld10
        overlapBehavior = UnitKind.UNIT_TWO;
      } else if (equals(aStreamReader, SldNames.averageValue)) { // sld10
        overlapBehavior = UnitKind.UNIT_THREE;
      } else if (equals(aStreamReader, SldNames.randomValue)) { // sld10
        overlapBehavior = UnitKind.UNIT_FOUR;
      }
      // The rest of the element is skipped whether or not the child matched.
      scanUnknownElement(aStreamReader); // sld10
    }
    return overlapBehavior;
  }

  protected Object unmarshalTypePrivate(Object aTarget, XMLStreamReader aStreamReader, ILcdXMLDocumentContext aContext) throws XMLStreamException { // sld10
    return readContent((UnitKind) aTarget, aStreamReader, aContext);
  }
}
