/*
 * Reads the FunctionsType element when the object under construction is a Vector, collecting the
 * parsed Function_Names children into it. Any other child, a non-Vector value, or a child outside
 * the OGC namespace goes to the inherited handling.
 */
package com.luciad.ogc.filter3;

import com.luciad.format.xml.ParseState;
import com.luciad.format.xml.QName2;
import com.luciad.format.xml.XmlElement;
import com.luciad.format.xml.XmlSchema;
import com.luciad.format.xml.decoder.DecoderContext;
import com.luciad.format.xml.decoder.ReferenceResolver;
import com.luciad.internal.ogc.util.xml.ComplexTypeReader;

import java.util.Vector;

/**
 * Reader for FunctionsType.
 */
@Deprecated
class FunctionsTypeReader10 extends ComplexTypeReader
{
    public FunctionsTypeReader10(DecoderContext context, XmlSchema schema, ReferenceResolver resolver, QName2 elementName)
    {
        super(context, schema, resolver, elementName);
    }

    // Function_Names lists are added to the vector being built; all other children use the default handling.
    @Override
    public void addChildValue(XmlElement element, Object parsedValue, ParseState par)
    {
        // names stays null unless the current object is a Vector, which sends every child to the
        // superclass.
        Vector names = null;
        if (getCurrentObject(par) instanceof Vector)
        {
            names = (Vector) getCurrentObject(par);
        }
        if (isOgcNamespace(element.getElementName()) && names != null)
        {
            // The local name is matched ignoring case. The parsed Vector is added as a single
            // element, not merged, so two Function_Names children give a vector holding two
            // vectors.
            if (element.getElementName().getLocalName().equalsIgnoreCase("Function_Names") && (parsedValue instanceof Vector))
            {
                names.addElement(parsedValue);
            }
            else
            {
                super.addChildValue(element, parsedValue, par);
            }
        }
        else
        {
            super.addChildValue(element, parsedValue, par);
        }
    }

    /**
     * The namespace URI comparison ignores case.
     */
    boolean isOgcNamespace(QName2 name)
    {
        return (name.getNamespaceURI().equalsIgnoreCase(Namespaces.OGC_NAMESPACE));
    }
}
