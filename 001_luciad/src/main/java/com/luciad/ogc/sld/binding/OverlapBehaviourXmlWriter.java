/*
 * Writes a UnitKind as the single empty child element of the overlap behaviour element, after the
 * base type is marshalled. overlapQName holds the value-to-name mapping, the reverse of what
 * OverlapBehaviourXmlReader reads.
 */
package com.luciad.ogc.sld.binding;

import com.luciad.format.xml.bind.ILcdXMLDocumentContext;
import com.luciad.format.xml.bind.schema.TLcdXMLSchemaBasedEncoder;
import com.luciad.internal.ogc.sld.transform.SldNames;
import com.luciad.internal.ogc.marshal.AbstractMarshaller;
import com.luciad.ogc.sld.style.UnitKind;

import javax.xml.namespace.QName;
import javax.xml.stream.XMLStreamException;
import javax.xml.stream.XMLStreamWriter;

class OverlapBehaviourXmlWriter
    extends AbstractMarshaller<UnitKind> {

  public OverlapBehaviourXmlWriter(TLcdXMLSchemaBasedEncoder aMarshallerContext) {
    super(aMarshallerContext, UnitKind.class);
  }

  public void writeContent(UnitKind aOverlapBehaviour,
                           XMLStreamWriter aStreamWriter,
                           ILcdXMLDocumentContext aContext) throws XMLStreamException {
    // When marshalBaseType returns false, no child element is written.
    if (marshalBaseType(aOverlapBehaviour, aStreamWriter, aContext)) {
      writeEmptyElement(overlapQName(aOverlapBehaviour), aStreamWriter);
    }
  }

  /**
   * Compares by identity, so only the four constants match; null, like any other value, reaches
   * the else branch and throws IllegalArgumentException.
   */
  private QName overlapQName(UnitKind aOverlapBehaviour) {
    if (aOverlapBehaviour == UnitKind.UNIT_ONE) {
      return SldNames.latestOnTopValue;
    } else if (aOverlapBehaviour == UnitKind.UNIT_THREE) {
      return SldNames.averageValue;
    } else if (aOverlapBehaviour == UnitKind.UNIT_TWO) {
      return SldNames.earliestOnTopValue;
    } else if (aOverlapBehaviour == UnitKind.UNIT_FOUR) {
      return SldNames.randomValue;
    } else {
      throw new IllegalArgumentException("Unknown overlap behaviour");
    }
  }

  public void marshalTypePrivate(Object aObject, XMLStreamWriter aStreamWriter, ILcdXMLDocumentContext aContext) throws XMLStreamException {
    writeContent((UnitKind) aObject, aStreamWriter, aContext);
  }
}
