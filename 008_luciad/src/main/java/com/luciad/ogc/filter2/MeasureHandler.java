/*
 * Decodes a measure element into the Quantity bound for it. handleAttributes sets the unit by
 * matching the units attribute against the symbols of the known MeasureUnit list. handleText
 * parses the element text as a double and sets it as the value. isTextAllowed returns true so that
 * the text reaches handleText.
 */
package com.luciad.ogc.filter2;

import com.luciad.format.xml.DecodingState;
import com.luciad.format.xml.HandlerRepository;
import com.luciad.format.xml.QName2;
import com.luciad.format.xml.XmlElement;
import com.luciad.format.xml.binding.AbstractElementHandler;
import com.luciad.format.xml.binding.BindingContext;
import com.luciad.format.xml.binding.HandlerContext;
import com.luciad.internal.ogc.util.xml.HandlerFactory;
import com.luciad.ogc.filter.Quantity;
import com.luciad.util.KeyValueMap;
import com.luciad.util.MeasureUnit;

/**
 * Binds an element holding a value and a unit of measure to a {@link Quantity}.
 *
 */
@Deprecated
class MeasureHandler extends AbstractElementHandler {

    static HandlerFactory factory = new MeasureHandlerFactory();

    /**
     * Linear scan that returns the first unit whose symbol equals aSymbol. When nothing matches it
     * returns null, and the quantity then gets a null unit.
     */
    private static MeasureUnit findUnitBySymbol(String aSymbol) {
        MeasureUnit[] units = MeasureUnit.getUnits();
        for (int i = 0; i < units.length; i++) {
            MeasureUnit unit = units[i];
            if (unit.getSymbol().equals(aSymbol)) {
                return unit;
            }
        }
        return null;
    }

    public MeasureHandler(HandlerContext aContext, HandlerRepository aRepository, BindingContext aNavigator, QName2 aTypeName) {
        super(aContext, aRepository, aNavigator, aTypeName);
    }

    protected void handleAttributes(XmlElement aBindElement, KeyValueMap aData, DecodingState aContext) {
        Quantity qty = (Quantity) getObject(aContext);
        qty.setUnit(findUnitBySymbol((String) aData.getValue(FilterConstants.UNITS)));
    }

    public void handleText(XmlElement aBindElement, String aValue, DecodingState aContext) {
        Quantity qty = (Quantity) getObject(aContext);
        // parseDouble trims surrounding whitespace, so " 12.5 " gives 12.5. Empty or non-numeric
        // text throws NumberFormatException.
        qty.setValue(Double.parseDouble(aValue));
    }

    public boolean isTextAllowed(DecodingState aContext) {
        return true;
    }
}
