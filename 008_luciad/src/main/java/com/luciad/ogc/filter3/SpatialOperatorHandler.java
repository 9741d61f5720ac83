/*
 * Element encoder that writes the operators of a SpatialCapabilities object as a sequence of OGC
 * SpatialOperator elements with no attributes. getChildCount returns the operator count, and the
 * other child methods treat eState as the child's position. Every position gets the same element
 * name, and the value at position i is the i-th operator. A node holding any other object has no
 * children.
 */
package com.luciad.ogc.filter3;

import com.luciad.format.xml.AbstractElementEncoder;
import com.luciad.format.xml.ContextWriter;
import com.luciad.format.xml.DocumentWriter;
import com.luciad.format.xml.QName2;
import com.luciad.format.xml.XmlElement;
import com.luciad.format.xml.XmlNode;
import com.luciad.ogc.filter.model.capabilities.SpatialCapabilities;

/**
 * Encodes each operator of spatial capabilities as a "SpatialOperator" element.
 */
@Deprecated
class SpatialOperatorHandler extends AbstractElementEncoder {
    public SpatialOperatorHandler(ContextWriter contextWriter, DocumentWriter documentWriter) {
        super(contextWriter, documentWriter);
    }

    @Override
    public Object getAttributeValue(XmlElement ePinfo, XmlNode eData, int eState) {
        return null;
    }

    @Override
    public String getAttributeText(XmlElement ePinfo, XmlNode eData, int eState) {
        return null;
    }

    /**
     * No attributes are written: the count is 0, and the name, value and text lookups return null.
     */
    @Override
    public int getAttributeCount(XmlElement ePinfo, XmlNode eData) {
        return 0;
    }

    @Override
    public QName2 getAttributeName(XmlElement ePinfo, XmlNode eData, int eState) {
        return null;
    }

    @Override
    public QName2 getChildName(XmlElement ePinfo, XmlNode eData, int eState) {
        SpatialCapabilities sc = null;
        if ((eData.getObject() != null) &&
                (eData.getObject() instanceof SpatialCapabilities)) {
            sc = (SpatialCapabilities) eData.getObject();
        }
        if (sc != null) {
            // The name does not depend on eState and all children share it. For example, three
            // operators give three SpatialOperator elements.
            return QName2.create("http://www.opengis.net/ogc", "SpatialOperator");
        }

        return null;
    }

    @Override
    public Object getChildValue(XmlElement ePinfo, XmlNode eData, int eState) {
        SpatialCapabilities sc = null;
        if ((eData.getObject() != null) &&
                (eData.getObject() instanceof SpatialCapabilities)) {
            sc = (SpatialCapabilities) eData.getObject();
        }
        if (sc != null) {
            // eState indexes the operators directly, so it must lie between 0 and getChildCount
            // minus one.
            return sc.getSpatialOperator(eState);
        }

        return null;
    }

    @Override
    public String getChildText(XmlElement ePinfo, XmlNode eData, int eState) {
        // Child content comes from getChildValue, never from text.
        return null;
    }

    @Override
    public int getChildCount(XmlElement ePinfo, XmlNode eData) {
        SpatialCapabilities sc = null;
        if ((eData.getObject() != null) &&
                (eData.getObject() instanceof SpatialCapabilities)) {
            sc = (SpatialCapabilities) eData.getObject();
        }
        if (sc != null) {
            // Zero operators give zero children, so no SpatialOperator element is written.
            return sc.getSpatialOperatorCount();
        }
        return 0;
    }

    @Override
    public boolean isChildNil(XmlElement ePinfo, XmlNode eData, int eState) {
        return false;
    }
}
