/*
 * Decodes an element into a string taken from its FID attribute. handleAttributes looks that
 * attribute up in the parsed attribute map, rejects it if it is absent, and hands the text to the
 * inherited handleValue. Handlers are built through the shared factory field.
 */
package com.luciad.ogc.filter2;

import com.luciad.format.xml.DecodingState;
import com.luciad.format.xml.HandlerRepository;
import com.luciad.format.xml.QName2;
import com.luciad.format.xml.XmlElement;
import com.luciad.format.xml.binding.BindingContext;
import com.luciad.format.xml.binding.HandlerContext;
import com.luciad.internal.ogc.util.xml.HandlerFactory;
import com.luciad.internal.ogc.util.xml.StringValueHandler;
import com.luciad.util.KeyValueMap;

/**
 * Binds the value of a required attribute of an element.
 *
 */
@Deprecated
class AttributeValueHandler extends StringValueHandler {

    static HandlerFactory factory = new AttributeValueHandlerFactory();

    public AttributeValueHandler(HandlerContext aContext, HandlerRepository aRepository, BindingContext aNavigator, QName2 aTypeName) {
        super(aContext, aRepository, aNavigator, aTypeName);
    }

    /**
     * A null lookup result means the attribute is absent. The exception stops decoding of this
     * element instead of passing null on to handleValue.
     */
    protected void handleAttributes(XmlElement aBindElement, KeyValueMap aData, DecodingState aContext) {
        String value = (String) aData.getValue(FilterConstants.FID);
        if (value == null) {
            throw new IllegalArgumentException("Missing attribute : " + FilterConstants.FID);
        }
        handleValue(value, aContext);
    }

}
