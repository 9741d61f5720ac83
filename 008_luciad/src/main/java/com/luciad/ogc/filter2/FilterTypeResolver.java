/*
 * Resolves XML element names for the filter encoder. An object's element name comes from
 * OperatorTypeNames, while lookups by data type yield no names.
 */
package com.luciad.ogc.filter2;

import com.luciad.datamodel.TLcdDataType;
import com.luciad.internal.format.xml.bind.schema.ElementNameResolver;
import com.luciad.internal.ogc.filter.transform.OperatorTypeNames;

import java.util.Collection;

import javax.xml.namespace.QName;

/**
 * Type resolver for the filter encoding algorithm.
 *
 */
class FilterTypeResolver implements ElementNameResolver {
    final FilterEncodingSchema encoder;

    FilterTypeResolver(FilterEncodingSchema aEncoder) {
        encoder = aEncoder;
    }

    /**
     * Returns null rather than an empty collection, for every data type.
     */
    public Collection<QName> resolveElementNames(TLcdDataType aType) {
        return null;
    }

    public QName resolveElementName(Object aObject) {
        return OperatorTypeNames.toQName(aObject);
    }

}
