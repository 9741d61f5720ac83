/*
 * Composite decoder that gathers OGC SpatialOperator children into its current Vector. addChild
 * appends a child only when it comes from an OGC-namespace element named SpatialOperator, the
 * current object is a Vector and the child is a SpatialOperator. It then hands every child,
 * appended or not, to the base class as well.
 */
package com.luciad.ogc.filter3;

import com.luciad.format.xml.DecoderReader;
import com.luciad.format.xml.DecoderState;
import com.luciad.format.xml.QName2;
import com.luciad.format.xml.XmlElement;
import com.luciad.format.xml.decoder.IdentifierHandler;
import com.luciad.format.xml.decoder.SchemaLoader;
import com.luciad.internal.ogc.util.decoder.AbstractCompositeDecoder;
import com.luciad.ogc.filter.model.capabilities.SpatialOperator;

import java.util.Vector;

/**
 * Collects decoded "SpatialOperator" elements into a vector.
 */
@Deprecated
class SpatialOperatorCollector extends AbstractCompositeDecoder {
    public SpatialOperatorCollector(SchemaLoader loader, DecoderReader reader, IdentifierHandler identHandler,
            QName2 location) {
        super(loader, reader, identHandler, location);
    }

    @Override
    public void addChild(XmlElement ePInfo, Object element, DecoderState eState) {
        if (isOgcNamespace(ePInfo.getName())) {
            String eName = ePInfo.getName().getLocalName();
            Object obj = getCurrentObject(eState);
            // All three conditions must hold, so a SpatialOperator child under any other element
            // name is not appended.
            if ((eName.equalsIgnoreCase("SpatialOperator")) &&
                    ((obj instanceof Vector)) && (
                    (element instanceof SpatialOperator)))
            {
                ((Vector) obj).addElement(element);
            }
        }
        // Runs for every child, including one just appended above.
        super.addChild(ePInfo, element, eState);
    }

    boolean isOgcNamespace(QName2 name) {
        return name.getNamespaceURI().equalsIgnoreCase("http://www.opengis.net/ogc");
    }
}
