/*
 * Decodes version 2 filter XML into model objects. The constructor maps Filter and SortBy to their
 * type names in one ClassTypeMapping. It then registers the common codecs, a handler for each type
 * name and node class pair in LegacyExpressionRegistry, and finally the filter codecs from
 * FilterCodecRegistry. findBinding derives a missing type name from the bound object and returns
 * null for unknown objects.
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
import com.luciad.internal.ogc.filter.transform.FilterCodecRegistry;
import com.luciad.internal.ogc.util.xml.CommonCodecRegistry;
import com.luciad.ogc.filter2.model.Filter;
import com.luciad.ogc.filter.SortBy;

/**
 * Decoder for the filter encoding.
 */
@Deprecated
public class OgcV2Decoder extends AbstractDecoder {

    public OgcV2Decoder(BindingContext aContext, ObjectFactory aFactory) {
        super(aContext, aFactory);

        // The same mapping instance goes to every registration below, so the Filter and SortBy
        // entries added here are shared by all handlers those calls create.
        ClassTypeMapping mapping = new ClassTypeMapping(aContext);

        mapping.map(Filter.class, FilterConstants.FILTER);

        mapping.map(SortBy.class, FilterConstants.SORT_BY);

        CommonCodecRegistry.registerCodecs(this, aFactory, mapping, aContext);

        // The same two-level walk as the version 1 decoder, but over LegacyExpressionRegistry. It
        // covers each type-name index, then each node-class index of that name, registering one
        // handler per pair.
        int nbTypeBindings = LegacyExpressionRegistry.getFactoryCount();
        for (int b = 0; b < nbTypeBindings; b++) {
            QName2 type = LegacyExpressionRegistry.getTypeAt(b);
            int nbObjectClasses = LegacyExpressionRegistry.countFactories(type);
            for (int c = 0; c < nbObjectClasses; c++) {
                Class objectClass = LegacyExpressionRegistry.getNodeClass(type, c);
                ElementHandler e = LegacyExpressionRegistry.createNode(type, objectClass, aFactory, mapping, aContext);
                registerHandler(type, objectClass, e);
            }
        }

        FilterCodecRegistry.registerEncoders(this, aFactory, mapping, aContext);
    }

    /**
     * A Filter maps to the filter type and a SortBy to the sort-by type. For an object of any
     * other class with no type name, no binding is searched and null is returned.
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
