/*
 * Creates element handlers for the OGC filter capabilities types with underscored names, each
 * built from the decoder context, schema and resolver given at construction. Callers can list the
 * nine supported names through getElementCount and getElement, then pass each one to
 * createHandler. createHandler returns a new handler on every call, or null for any name it does
 * not know. Each listed name has exactly one branch in createHandler, so adding a type means
 * changing both the array and the branches.
 */
package com.luciad.ogc.filter3;

import com.luciad.format.xml.ElementHandler;
import com.luciad.format.xml.QName2;
import com.luciad.format.xml.XmlSchema;
import com.luciad.format.xml.decoder.DecoderContext;
import com.luciad.format.xml.decoder.ReferenceResolver;

/**
 * Creates the handlers for the OGC filter capabilities types that use underscored names.
 */
@Deprecated
public class CapabilitiesBinder10 {
	/**
	 * The three fields are set only by the constructor and are passed unchanged to every handler
	 * that createHandler builds.
	 */
	private DecoderContext context;
	private XmlSchema schema;
	private ReferenceResolver resolver;
    
    /**
     * This array is static and shared by all instances, and its order is the order getElement
     * returns, from index 0 to 8.
     */
    private static QName2[] elementNames = {
    QName2.create(Namespaces.OGC_NAMESPACE, "Spatial_CapabilitiesType"),
    QName2.create(Namespaces.OGC_NAMESPACE, "Spatial_OperatorsType"),
    QName2.create(Namespaces.OGC_NAMESPACE, "Scalar_CapabilitiesType"),
    QName2.create(Namespaces.OGC_NAMESPACE, "Comparison_OperatorsType"),
    QName2.create(Namespaces.OGC_NAMESPACE, "Arithmetic_OperatorsType"),
    QName2.create(Namespaces.OGC_NAMESPACE, "FunctionsType"),
    QName2.create(Namespaces.OGC_NAMESPACE, "Function_NamesType"),
    QName2.create(Namespaces.OGC_NAMESPACE, "Function_NameType"),
    QName2.create(Namespaces.OGC_NAMESPACE, "Filter_Capabilities")
    };
    
	public CapabilitiesBinder10(DecoderContext context, XmlSchema schema, ReferenceResolver resolver) {
		super();
		this.context = context;
		this.schema = schema;
		this.resolver = resolver;
	};
    
    public int getElementCount() {
        return elementNames.length;
    }

    /**
     * Only the upper bound is checked, so any n equal to or above the count, such as 9, returns
     * null.
     */
    public QName2 getElement(int n) {
        if (n < elementNames.length)
            return elementNames[n];
        else
            return null;
    }

    /**
     * The element must be non-null, because its namespace URI is read first.
     */
    public ElementHandler createHandler(QName2 element) {
       // The namespace is compared ignoring case, so an OGC URI with different letter case is
       // still accepted; any other namespace returns null.
       if (element.getNamespaceURI().equalsIgnoreCase(Namespaces.OGC_NAMESPACE)) {
           // Local names are also compared ignoring case, so "spatial_capabilitiestype" still
           // reaches the first branch; only Filter_Capabilities gets a null fourth argument and
           // the element wrapped in a one-element array.
           if (element.getLocalName().equalsIgnoreCase("Spatial_CapabilitiesType"))
        	   return new LegacySpatialOperatorsHandler(context, schema, resolver, element);
           else
           if (element.getLocalName().equalsIgnoreCase("Spatial_OperatorsType"))
        	   return new SpatialFilterHandler(context, schema, resolver, element);
           else
           if (element.getLocalName().equalsIgnoreCase("Scalar_CapabilitiesType"))
        	   return new LegacyOperatorsHandler(context, schema, resolver, element);
           else
           if (element.getLocalName().equalsIgnoreCase("Comparison_OperatorsType"))
	           return new ComparisonTypesBinding(context, schema, resolver, element);
	       else
           if (element.getLocalName().equalsIgnoreCase("Arithmetic_OperatorsType"))
	           return new UnderscoreArithmeticCollector(context, schema, resolver, element);
	       else
	       if (element.getLocalName().equalsIgnoreCase("FunctionsType"))
	           return new FunctionsTypeReader10(context, schema, resolver, element);
           else
	       if (element.getLocalName().equalsIgnoreCase("Function_NamesType"))
	           return new FunctionNameElementHandler(context, schema, resolver, element);
	       else
	       if (element.getLocalName().equalsIgnoreCase("Function_NameType"))
	           return new DelimitedTextHandler(context, schema, resolver, element);
	       else
	       if (element.getLocalName().equalsIgnoreCase("Filter_Capabilities"))
	           return new ScalarCapabilitiesBinding(context, schema, resolver, null, new QName2[]{element});
	       else
	           return null;
       }
       else
           return null;
    }
}
