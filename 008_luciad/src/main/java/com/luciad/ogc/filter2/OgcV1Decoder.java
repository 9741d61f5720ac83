/*
 * Decodes version 1 filter XML into model objects. The constructor maps Filter to the filter type
 * name. It then goes through each type name held by ExpressionRegistry and each node class
 * registered for that name, creating a handler and registering it under that name and class pair.
 * findBinding supplies a missing type name from the bound object.
 */
package com.luciad.ogc.filter2;

import com.luciad.format.xml.ElementHandler;
import com.luciad.format.xml.QName2;
import com.luciad.format.xml.TypeBinding;
import com.luciad.format.xml.XmlElement;
import com.luciad.format.xml.XmlNode;
import com.luciad.format.xml.binding.AbstractDecoder;
import com.luciad.format.xml.binding.BindingContext;
import com.luciad.format.xml.binding.ClassTypeMapping;
import com.luciad.format.xml.binding.ObjectFactory;
import com.luciad.ogc.filter2.model.Filter;
import com.luciad.ogc.filter.SortBy;

@Deprecated
public class OgcV1Decoder extends AbstractDecoder {

    private static final String OGC_NAMESPACE = "http://www.opengis.net/ogc";
    private static final String GML_NAMESPACE = "http://www.opengis.net/gml";

    public OgcV1Decoder(BindingContext aContext, ObjectFactory aFactory) {
        super(aContext, aFactory);
        ClassTypeMapping mapping = new ClassTypeMapping(aContext);
        mapping.map(Filter.class, FilterConstants.FILTER);
        // Two-level walk: first over type-name indices from 0 to count minus 1, then over that
        // name's node-class indices. A name with two classes yields two handlers.
        int nbTypeBindings = ExpressionRegistry.getFactoryCount();
        for (int b = 0; b < nbTypeBindings; b++) {
            QName2 type = ExpressionRegistry.getTypeAt(b);
            int nbObjectClasses = ExpressionRegistry.countFactories(type);
            for (int c = 0; c < nbObjectClasses; c++) {
                Class objectClass = ExpressionRegistry.getNodeClass(type, c);
                ElementHandler e = ExpressionRegistry.createNode(type, objectClass, aFactory, mapping, aContext);
                registerHandler(type, objectClass, e);
            }
        }
    }

    /**
     * A Filter uses the filter type and a SortBy the sort-by type. Any other object without a type
     * name gets null, and the superclass is never consulted for it.
     */
    @Override
    public TypeBinding findBinding(XmlElement aNode, XmlNode aSchema, QName2 aTypeName, Object aBoundObject) {
        // Without a type name, derive it from the bound object.
        if (aTypeName == null) {
            if (aBoundObject instanceof Filter) {
                aTypeName = FilterConstants.FILTER;
            } else if (aBoundObject instanceof SortBy) {
                aTypeName = FilterConstants.SORT_BY;
            } else {
                return null;
            }
        }
        return super.findBinding(aNode, aSchema, aTypeName, aBoundObject);
    }
}
