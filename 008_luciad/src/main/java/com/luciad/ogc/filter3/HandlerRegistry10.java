/*
 * Pairs seven underscored OGC capabilities type names with type readers by array position and
 * stores them in a map keyed by local name. getHandler returns the reader for a name, and
 * getElementCount and getElement let callers list the names.
 */
package com.luciad.ogc.filter3;

import com.luciad.format.xml.QName2;
import com.luciad.format.xml.TypeReader;

import java.util.Hashtable;

/**
 * Registry of the type readers for the OGC filter capabilities types that use underscored names,
 * keyed by local type name.
 */
@Deprecated
public class HandlerRegistry10 {
    /**
     * The map is filled once in the constructor, with local-name strings as keys and TypeReader
     * instances as values.
     */
    private Hashtable handlers = new Hashtable();
    
    private static QName2[] elementNames = {
        QName2.create(Namespaces.OGC_NAMESPACE, "Spatial_CapabilitiesType"),
        QName2.create(Namespaces.OGC_NAMESPACE, "Spatial_OperatorsType"),
        QName2.create(Namespaces.OGC_NAMESPACE, "Scalar_CapabilitiesType"),
        QName2.create(Namespaces.OGC_NAMESPACE, "Comparison_OperatorsType"),
        QName2.create(Namespaces.OGC_NAMESPACE, "Arithmetic_OperatorsType"),
        QName2.create(Namespaces.OGC_NAMESPACE, "Function_NamesType"),
        QName2.create(Namespaces.OGC_NAMESPACE, "FunctionsType")
    };

    /**
     * Entry i belongs to elementNames[i], so both arrays must keep the same order. These readers
     * are static, so every registry instance hands out the same objects.
     */
    private static TypeReader[] defaultHandlers = {
        new SpatialCapabilitiesTypeReader(),
        new SpatialOperatorsTypeReader(),
        new ScalarCapabilitiesTypeReader(),
        new ComparisonOperatorsTypeReader(),
        new ArithmeticOperatorsTypeReader(),
        new FunctionNamesTypeReader(),
        new FunctionsTypeReader()
    };
    
    public HandlerRegistry10() {
        super();
        // For example, index 5 maps "Function_NamesType" to the FunctionNamesTypeReader; if two
        // names shared a local name, the later put would replace the earlier one.
        for (int i = 0; i < elementNames.length; i++)
            handlers.put(elementNames[i].getLocalName(), defaultHandlers[i]);
    }
    
    public TypeReader getHandler(QName2 element) {
       // The namespace is compared ignoring case, but the map lookup uses String equality, so the
       // local name must match exactly; "function_namestype" returns null.
       if (element.getNamespaceURI().equalsIgnoreCase(Namespaces.OGC_NAMESPACE))
           return (TypeReader) handlers.get(element.getLocalName());
       else
           return null;
    }

    /**
     * Only the upper bound is checked, so any n of 7 or more returns null.
     */
    public QName2 getElement(int n) {
        if (n < elementNames.length)
            return elementNames[n];
        else
            return null;
    }
    
    public int getElementCount() {
        return elementNames.length;
    }
}
