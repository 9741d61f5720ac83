/*
 * Reads a distance element into a TLcdOGCDistance. initObject resolves the units attribute to a
 * TLcdDistanceUnit, and content parses the element text as the numeric value. canHandleContent
 * returns true so that text content is accepted for this element. FACTORY creates readers bound to
 * DISTANCE_TYPE.
 */
package com.luciad.ogc.filter.xml;

import com.luciad.format.xml.ILcdXMLDocumentContext;
import com.luciad.format.xml.ILcdXMLElementReader;
import com.luciad.format.xml.ILcdXMLNameStack;
import com.luciad.format.xml.ILcdXMLObjectFactoryProvider;
import com.luciad.format.xml.TLcdXMLName;
import com.luciad.format.xml.schema.ALcdXMLTypedElementReader;
import com.luciad.format.xml.schema.ILcdXMLSchemaProvider;
import com.luciad.format.xml.schema.ILcdXMLTypedElementReaderProvider;
import com.luciad.internal.ogc.util.xml.ILinXMLElementReaderFactory;
import com.luciad.ogc.filter.model.TLcdOGCDistance;
import com.luciad.util.ILcdAssocSet;
import com.luciad.util.TLcdDistanceUnit;

@Deprecated
class DistanceReader extends ALcdXMLTypedElementReader {

  static ILinXMLElementReaderFactory FACTORY = new ILinXMLElementReaderFactory() {
    public ILcdXMLElementReader createElementReader(ILcdXMLTypedElementReaderProvider aTypeReaderProvider,
                                                    ILcdXMLObjectFactoryProvider aTypeFactoryProvider,
                                                    ILcdXMLSchemaProvider aSchemaProvider) {
      return new DistanceReader(aTypeReaderProvider, aTypeFactoryProvider, aSchemaProvider, getType());
    }

    public TLcdXMLName getType() {
      return FilterXmlNames.DISTANCE_TYPE;
    }

    /**
     * @see com.luciad.internal.ogc.util.xml.ILinXMLElementReaderFactory#getElementNames()
     */
    public TLcdXMLName[] getElementNames() {
      return null;
    }
  };

  /**
   * Walks every unit from getAllDistanceUnits and compares its UOM symbol to uom with
   * String.equals, which is exact and case-sensitive. The first match is returned. Null is
   * returned when nothing matches, which includes a null uom, since equals(null) is false.
   */
  private static TLcdDistanceUnit findDistanceUnit(String uom) {
    TLcdDistanceUnit units[] = TLcdDistanceUnit.getAllDistanceUnits();
    for (int i = 0; i < units.length; i++) {
      TLcdDistanceUnit unit = units[i];
      if (unit.getUOMSymbol().equals(uom)) {
        return unit;
      }
    }
    return null;
  }

  public DistanceReader(ILcdXMLTypedElementReaderProvider aTypeReaderProvider,
                        ILcdXMLObjectFactoryProvider aTypeFactoryProvider,
                        ILcdXMLSchemaProvider aSchemaProvider,
                        TLcdXMLName aName) {
    super(aTypeReaderProvider, aTypeFactoryProvider, aSchemaProvider, aName);
  }

  protected void initObject(ILcdXMLNameStack aNameStack, ILcdAssocSet aAssocSet,
                            ILcdXMLDocumentContext aContext) {
    TLcdOGCDistance distance = (TLcdOGCDistance) getCurrentObject(aContext);
    // If the attribute value is null or names no known symbol, findDistanceUnit returns null and
    // the distance is given null units rather than raising an error.
    String uom = (String) aAssocSet.getValue(FilterXmlNames.UNITS_ATTRIBUTE);
    distance.setUnits(findDistanceUnit(uom));
  }

  public void content(ILcdXMLNameStack aName, String aContent,
                      ILcdXMLDocumentContext aContext) {
    TLcdOGCDistance distance = (TLcdOGCDistance) getCurrentObject(aContext);
    // Double.parseDouble trims surrounding whitespace, so " 25.5 " gives 25.5. Empty or
    // non-numeric text throws NumberFormatException.
    distance.setValue(Double.parseDouble(aContent));
  }

  public boolean canHandleContent(ILcdXMLDocumentContext aContext) {
    return true;
  }

}
