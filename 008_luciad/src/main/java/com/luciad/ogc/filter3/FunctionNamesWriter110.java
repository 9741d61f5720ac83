/*
 * Describes how a ScalarCapabilities value is written: no attributes, and at most one child
 * element named FunctionNames. That child is emitted only when the capabilities report at least
 * one function name. getContentCount, getContentElementName and getContentElementValue each repeat
 * the same type and count test, so they stay consistent. A count of 1 always comes with a non-null
 * name and value at index 0, and a count of 0 means nothing is written.
 */
package com.luciad.ogc.filter3;

import com.luciad.format.xml.ComplexTypeWriter;
import com.luciad.format.xml.QName2;
import com.luciad.format.xml.XmlElement;
import com.luciad.format.xml.XmlNode;
import com.luciad.format.xml.XmlReaderSupport;
import com.luciad.format.xml.XmlWriterSupport;
import com.luciad.ogc.filter.model.capabilities.ScalarCapabilities;

/**
 * Writes the FunctionNames element of a capabilities object that has function names.
 */
@Deprecated
class FunctionNamesWriter110 extends ComplexTypeWriter
{
    public FunctionNamesWriter110(XmlReaderSupport reader, XmlWriterSupport writer)
    {
        super(reader, writer);
    }

    @Override
    public QName2 getAttributeName(XmlElement type, XmlNode subnodes, int i)
    {
        return null;
    }

    @Override
    public Object getAttributeValue(XmlElement type, XmlNode subnodes, int i)
    {
        return null;
    }

    @Override
    public String getAttributeText(XmlElement type, XmlNode subnodes, int i)
    {
        return null;
    }

    /**
     * The type has no attributes: the count is 0, and the attribute name, value and text getters
     * all return null.
     */
    @Override
    public int getAttributeCount(XmlElement type, XmlNode subnodes)
    {
        return 0;
    }

    /**
     * Returns a name only for index 0 when the node value is a ScalarCapabilities with function
     * names; all other cases give null.
     */
    @Override
    public QName2 getContentElementName(XmlElement type, XmlNode subnodes, int i)
    {
        ScalarCapabilities cap = null;
        // Any node value that is not a ScalarCapabilities, including null, leaves cap null, and
        // the method falls through to null.
        if (( (subnodes.getValue() != null) && subnodes.getValue() instanceof ScalarCapabilities))
        {
            cap = (ScalarCapabilities) subnodes.getValue();
        }
        if (cap != null)
        {
            switch (i)
            {
                case 0:
                    if (cap.getFunctionNameCount() > 0)
                    {
                        return QName2.create(Namespaces.OGC_NAMESPACE, "FunctionNames");
                    }
                    break;
            }
        }
        return null;
    }

    /**
     * The child value is the same ScalarCapabilities object, so the writer for the FunctionNames
     * element reads the names from that object.
     */
    @Override
    public Object getContentElementValue(XmlElement type, XmlNode subnodes, int i)
    {
        ScalarCapabilities cap = null;
        if (( (subnodes.getValue() != null) && subnodes.getValue() instanceof ScalarCapabilities))
        {
            cap = (ScalarCapabilities) subnodes.getValue();
        }
        if (cap != null)
        {
            switch (i)
            {
                case 0:
                    if (cap.getFunctionNameCount() > 0)
                    {
                        return cap;
                    }
                    break;
            }
        }
        return null;
    }

    @Override
    public String getContentText(XmlElement type, XmlNode subnodes, int i)
    {
        return null;
    }

    /**
     * For example, 2 function names give a count of 1, while zero names, or a node value of
     * another type, give 0.
     */
    @Override
    public int getContentCount(XmlElement type, XmlNode subnodes)
    {
        ScalarCapabilities cap = null;
        if (( (subnodes.getValue() != null) && subnodes.getValue() instanceof ScalarCapabilities))
        {
            cap = (ScalarCapabilities) subnodes.getValue();
        }
        if (cap != null)
        {
            int count = 0;
            if (cap.getFunctionNameCount() > 0)
            {
                count++;
            }
            return count;
        }
        return 0;
    }

    /**
     * The only child is an element, never text, and getContentText returns null.
     */
    @Override
    public boolean isTextContent(XmlElement type, XmlNode subnodes, int i)
    {
        return false;
    }
}
