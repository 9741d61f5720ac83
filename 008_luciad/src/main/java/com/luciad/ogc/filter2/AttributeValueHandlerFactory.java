/*
 * Produces AttributeValueHandler instances for the feature-id type name, passing the same name
 * that getTypeName reports, so each created handler and this factory agree on the type.
 */
package com.luciad.ogc.filter2;

import com.luciad.format.xml.ElementHandler;
import com.luciad.format.xml.HandlerRepository;
import com.luciad.format.xml.QName2;
import com.luciad.format.xml.binding.BindingContext;
import com.luciad.format.xml.binding.HandlerContext;
import com.luciad.internal.ogc.util.xml.HandlerFactory;

/**
 * Creates AttributeValueHandlers.
 *
 */
class AttributeValueHandlerFactory implements HandlerFactory {

    public ElementHandler createHandler(HandlerContext aContext, HandlerRepository aRepository, BindingContext aNavigator) {
        return new AttributeValueHandler(aContext, aRepository, aNavigator, getTypeName());
    }

    public QName2 getTypeName() {
        return FilterConstants.FEATURE_ID_TYPE;
    }

    /**
     * Returns null rather than an empty array: the factory offers no other type names.
     */
    public QName2[] getAlternativeTypeNames() {
        return null;
    }
}
