/*
 * Fills a Filter during XML decoding by sorting each decoded child by its runtime type. String
 * children are added as object ids, and a Condition child is set as the filter's condition. Any
 * other child is logged at debug level and dropped.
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
import com.luciad.ogc.filter2.Condition;
import com.luciad.ogc.filter2.model.Filter;
import com.luciad.util.logging.Logger;
import com.luciad.util.logging.Loggers;

/**
 *
 * Binds elements to a filter
 *
 */
@Deprecated
class FilterContentHandler extends AbstractElementHandler {

    private static Logger sLogger = Loggers.getLogger(FilterContentHandler.class.getName());

    static HandlerFactory factory = new ElementBindingFactory();

    public FilterContentHandler(HandlerContext aContext, HandlerRepository aRepository, BindingContext aNavigator, QName2 aTypeName) {
        super(aContext, aRepository, aNavigator, aTypeName);
    }

    public void addChild(XmlElement aBindNode, Object aChildContent, DecodingState aContext) {
        // The cast assumes that the object bound to this element in the decoding state is a
        // Filter; any other bound object throws ClassCastException.
        Filter b = (Filter) getObject(aContext);
        if (aChildContent instanceof String) {
            b.addObjectId((String) aChildContent);
        } else if (aChildContent instanceof Condition) {
            b.setCondition((Condition) aChildContent);
        } else {
            // The supplier builds the message only when debug logging is enabled, so unmatched
            // children cost nothing otherwise.
            sLogger.debug(() -> "Cannot add " + aChildContent + " to a filter");
        }
    }
}
