/*
 * Creates element handlers for the OGC filter capabilities types with camel-cased names, plus the
 * Id_, Spatial_, Scalar_ capabilities types and Filter_Capabilities, which keep their underscores.
 * All handlers are built from the decoder context, schema and resolver stored at construction.
 * Callers list the fourteen names through getElementCount and getElement and pass each one to
 * createHandler. createHandler returns a new handler per call, or null for an unknown name or a
 * foreign namespace. Each listed name has exactly one matching branch, so the array and the
 * branches must be changed together.
 */
package com.luciad.ogc.filter3;

import com.luciad.format.xml.ElementHandler;
import com.luciad.format.xml.QName2;
import com.luciad.format.xml.XmlSchema;
import com.luciad.format.xml.decoder.DecoderContext;
import com.luciad.format.xml.decoder.ReferenceResolver;

/**
 * Creates the handlers for the OGC filter capabilities types that use camel-cased names.
 */
@Deprecated
public class CapabilitiesBinder110 {
	/**
	 * The three fields are set only by the constructor and are forwarded unchanged to each handler
	 * built by createHandler.
	 */
	private DecoderContext context;
	private XmlSchema schema;
	private ReferenceResolver resolver;
    
    /**
     * This array is static and shared by every instance; its fourteen entries fill indices 0 to 13
     * in the order getElement returns them.
     */
    private static QName2[] elementNames = {
        QName2.create(Namespaces.OGC_NAMESPACE, "Id_CapabilitiesType"),
        QName2.create(Namespaces.OGC_NAMESPACE, "Spatial_CapabilitiesType"),
        QName2.create(Namespaces.OGC_NAMESPACE, "SpatialOperatorsType"),
        QName2.create(Namespaces.OGC_NAMESPACE, "SpatialOperatorType"),
        QName2.create(Namespaces.OGC_NAMESPACE, "GeometryOperandsType"),
        QName2.create(Namespaces.OGC_NAMESPACE, "GeometryOperandType"),
        QName2.create(Namespaces.OGC_NAMESPACE, "Scalar_CapabilitiesType"),
        QName2.create(Namespaces.OGC_NAMESPACE, "ComparisonOperatorsType"),
        QName2.create(Namespaces.OGC_NAMESPACE, "ComparisonOperatorType"),
        QName2.create(Namespaces.OGC_NAMESPACE, "ArithmeticOperatorsType"),
        QName2.create(Namespaces.OGC_NAMESPACE, "FunctionsType"),
        QName2.create(Namespaces.OGC_NAMESPACE, "FunctionNamesType"),
        QName2.create(Namespaces.OGC_NAMESPACE, "FunctionNameType"),
        QName2.create(Namespaces.OGC_NAMESPACE, "Filter_Capabilities")
    };
    
	public CapabilitiesBinder110(DecoderContext context, XmlSchema schema, ReferenceResolver resolver) {
		super();
		this.context = context;
		this.schema = schema;
		this.resolver = resolver;
	};
    
    public int getElementCount() {
        return elementNames.length;
    }

    /**
     * Only the upper bound is checked, so n of 14 or more returns null.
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
       // The namespace comparison ignores case; any other namespace returns null before the local
       // name is looked at.
       if (element.getNamespaceURI().equalsIgnoreCase(Namespaces.OGC_NAMESPACE)) {
           // Local names are matched ignoring case but over their full length, so singular and
           // plural pairs stay apart: GeometryOperandsType and GeometryOperandType differ by one
           // letter and reach different handlers. Only Filter_Capabilities gets a null fourth
           // argument and the element wrapped in a one-element array.
           if (element.getLocalName().equalsIgnoreCase("Id_CapabilitiesType"))
        	   return new OgcIdHandler(context, schema, resolver, element);
           else
           if (element.getLocalName().equalsIgnoreCase("Spatial_CapabilitiesType"))
	           return new SpatialOperatorsHandler(context, schema, resolver, element);
           else
           if (element.getLocalName().equalsIgnoreCase("SpatialOperatorsType"))
	           return new SpatialOperatorsTypeHandler(context, schema, resolver, element);
           else
           if (element.getLocalName().equalsIgnoreCase("SpatialOperatorType"))
	           return new GeometryOperandsHandler(context, schema, resolver, element);
           else
           if (element.getLocalName().equalsIgnoreCase("GeometryOperandsType"))
	           return new OperandCollector(context, schema, resolver, element);
           else
           if (element.getLocalName().equalsIgnoreCase("GeometryOperandType"))
	           return new GmlGeometryHandler(context, schema, resolver, element);
           else
           if (element.getLocalName().equalsIgnoreCase("Scalar_CapabilitiesType"))
	           return new OperatorsHandler(context, schema, resolver, element);
           else
           if (element.getLocalName().equalsIgnoreCase("ComparisonOperatorsType"))
	           return new ComparisonOperatorNameBinding(context, schema, resolver, element);
           else
           if (element.getLocalName().equalsIgnoreCase("ComparisonOperatorType"))
	           return new ComparisonHandler(context, schema, resolver, element);
           else
           if (element.getLocalName().equalsIgnoreCase("ArithmeticOperatorsType"))
	           return new ArithmeticCollector(context, schema, resolver, element);
	       else
	       if (element.getLocalName().equalsIgnoreCase("FunctionsType"))
	           return new FunctionsTypeReader110(context, schema, resolver, element);
           else
	       if (element.getLocalName().equalsIgnoreCase("FunctionNamesType"))
	           return new FunctionNameAltHandler(context, schema, resolver, element);
	       else
	       if (element.getLocalName().equalsIgnoreCase("FunctionNameType"))
	           return new DelimitedValueHandler(context, schema, resolver, element);
	       else
	       if (element.getLocalName().equalsIgnoreCase("Filter_Capabilities"))
	           return new FilterCapabilitiesHandler2(context, schema, resolver, null, new QName2[]{element});
	       else
	           return null;
       }
       else
           return null;
    }
}
