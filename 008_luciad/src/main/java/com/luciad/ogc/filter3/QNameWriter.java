/*
 * Writes a QName2 node value as the single text child of an element, in prefix:localName form,
 * with no attributes or child elements. The prefix comes from the namespace context supplied at
 * construction. That context must map the name's namespace URI to the prefix declared in the
 * output document.
 */
package com.luciad.ogc.filter3;

import com.luciad.format.xml.ComplexTypeWriter;
import com.luciad.format.xml.QName2;
import com.luciad.format.xml.XmlElement;
import com.luciad.format.xml.XmlNamespaceContext;
import com.luciad.format.xml.XmlNode;
import com.luciad.format.xml.XmlReaderSupport;
import com.luciad.format.xml.XmlWriterSupport;

/**
 * Writes a QName2 as prefixed text content.
 */
@Deprecated
class QNameWriter extends ComplexTypeWriter
{
    /**
     * This context supplies the prefix for each namespace URI when the text is built; it is set
     * only in the constructor.
     */
    private XmlNamespaceContext namespaceContext;

    public QNameWriter(XmlReaderSupport reader, XmlWriterSupport writer, XmlNamespaceContext namespaceContext)
    {
        super(reader, writer);
        this.namespaceContext = namespaceContext;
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

    @Override
    public int getAttributeCount(XmlElement type, XmlNode subnodes)
    {
        return 0;
    }

    @Override
    public QName2 getContentElementName(XmlElement type, XmlNode subnodes, int i)
    {
        return null;
    }

    @Override
    public Object getContentElementValue(XmlElement type, XmlNode subnodes, int i)
    {
        return null;
    }

    /**
     * For example, a name in a namespace that the context maps to "ogc", with local name
     * "PropertyIsEqualTo", is written as "ogc:PropertyIsEqualTo". A node value that is not a
     * QName2 gives null text.
     */
    @Override
    public String getContentText(XmlElement type, XmlNode subnodes, int i)
    {
        QName2 name = null;
        if (( (subnodes.getValue() != null) && subnodes.getValue() instanceof QName2))
        {
            name = (QName2) subnodes.getValue();
        }
        if (name != null)
        {
            return namespaceContext.getPrefix(name.getNamespaceURI()) + ":" + name.getLocalName();
        }
        return null;
    }

    /**
     * The count is always 1, even when the node value is not a QName2, and that single item is
     * text.
     */
    @Override
    public int getContentCount(XmlElement type, XmlNode subnodes)
    {
        return 1;
    }

    @Override
    public boolean isTextContent(XmlElement type, XmlNode subnodes, int i)
    {
        return true;
    }
}
