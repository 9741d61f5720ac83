/*
 * Composite decoder for the arithmetic section of filter capabilities. It gives each OGC-namespace
 * SimpleArithmetic child an ArithmeticBuilder, then appends the resulting operator name to its
 * current object when that object is a Vector. A decoded Functions vector is appended the same
 * way. Every other child, and any child when the current object is not a Vector, goes to the base
 * class.
 */
package com.luciad.ogc.filter3;

import com.luciad.format.xml.DecoderReader;
import com.luciad.format.xml.DecoderState;
import com.luciad.format.xml.ElementDecoder;
import com.luciad.format.xml.QName2;
import com.luciad.format.xml.XmlElement;
import com.luciad.format.xml.decoder.IdentifierHandler;
import com.luciad.format.xml.decoder.SchemaLoader;
import com.luciad.internal.ogc.util.decoder.AbstractCompositeDecoder;
import com.luciad.util.FeatureLocator;

import java.util.Vector;

/**
 * Collects the decoded "SimpleArithmetic" and "Functions" elements into a vector.
 */
@Deprecated
class ArithmeticCollector extends AbstractCompositeDecoder {
    public ArithmeticCollector(SchemaLoader loader, DecoderReader reader, IdentifierHandler identHandler,
            QName2 location) {
        super(loader, reader, identHandler, location);
    }

    @Override
    public ElementDecoder getChildDecoder(XmlElement element, FeatureLocator featureLocator, DecoderState eItem) {
        if (isOgcNamespace(element.getName())) {
            String eName = element.getName().getLocalName();
            // The name is matched without regard to case, so simplearithmetic is accepted too. The
            // underscore spelling is only recognized by UnderscoreArithmeticCollector.
            if (eName.equalsIgnoreCase("SimpleArithmetic"))
            {
                return new ArithmeticBuilder(this, instrumentLoader(), getReader());
            }

            // Other OGC children, such as Functions, fall back to the decoder the base class
            // chooses.
            return super.getChildDecoder(element, featureLocator, eItem);
        }
        return super.getChildDecoder(element, featureLocator, eItem);
    }

    @Override
    public void addChild(XmlElement ePInfo, Object element, DecoderState eState) {
        Object obj = null;
        // Only a Vector current object can receive children here. Otherwise obj stays null and the
        // child falls through to the base class.
        if (getCurrentObject(eState) instanceof Vector) {
            obj = getCurrentObject(eState);
        }
        if ((isOgcNamespace(ePInfo.getName())) && (obj != null)) {
            String eName = ePInfo.getName().getLocalName();
            // The String test matches what ArithmeticBuilder.createObject returns. A
            // SimpleArithmetic child of any other type is passed on to the base class.
            if ((eName.equalsIgnoreCase("SimpleArithmetic")) &&
                    ((element instanceof String)))
            {
                ((Vector) obj).addElement(element);
            }
            else
            {
                // A Functions child is kept only when it decoded to a Vector. It is added as one
                // nested element rather than merged into the outer vector.
                if ((eName.equalsIgnoreCase("Functions")) && (
                        (element instanceof Vector)))
                {
                    ((Vector) obj).addElement(element);
                }
                else
                {
                    super.addChild(ePInfo, element, eState);
                }
            }
        }
        else {
            super.addChild(ePInfo, element, eState);
        }
    }

    /**
     * Compares the namespace with the OGC URI without regard to case.
     */
    boolean isOgcNamespace(QName2 name) {
        return name.getNamespaceURI().equalsIgnoreCase("http://www.opengis.net/ogc");
    }
}
