/*
 * Composite decoder for a spatial operators section. Child elements named after one of eleven
 * spatial operators are decoded by a SpatialOperatorBuilder into SpatialOperator objects. addChild
 * appends these to the current object when that object is a Vector. Anything else, including
 * decoded children outside the OGC namespace or arriving when no Vector is current, is passed to
 * the base class.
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
import com.luciad.ogc.filter.model.capabilities.SpatialOperator;
import com.luciad.util.FeatureLocator;

import java.util.Vector;

/**
 * Decodes the spatial operator elements of a filter capabilities document into a vector.
 */
@Deprecated
class SpatialFilterHandler extends AbstractCompositeDecoder {
    public SpatialFilterHandler(SchemaLoader loader, DecoderReader reader, IdentifierHandler identifierHandler,
            QName2 qName) {
        super(loader, reader, identifierHandler, qName);
    }

    @Override
    public void addChild(XmlElement ePInfo, Object element, DecoderState eState) {
        Object obj = null;
        // The Vector test guards the cast in the branch below. Any other current object sends the
        // child to the base class.
        if (getCurrentObject(eState) instanceof Vector) {
            obj = getCurrentObject(eState);
        }
        if ((isOgcNamespace(ePInfo.getName())) && (obj != null)) {
            // A null or non-SpatialOperator child goes to the base class instead of the vector.
            if ((element instanceof SpatialOperator))
                ((Vector) obj).addElement(element);
            else
                super.addChild(ePInfo, element, eState);
        }
        else
            super.addChild(ePInfo, element, eState);
    }

    @Override
    public ElementDecoder getChildDecoder(XmlElement element, FeatureLocator featureLocator, DecoderState eState) {
        // Only the local name is checked, ignoring case, so a BBOX element in any namespace also
        // gets a builder.
        String eName = element.getName().getLocalName();

        // This list must stay in step with the names SpatialOperatorBuilder.createObject
        // recognizes. A name listed here but not there would decode to null.
        if ((eName.equalsIgnoreCase("BBOX")) || (eName
                .equalsIgnoreCase("Equals")) || (eName
                .equalsIgnoreCase("Disjoint")) || (eName
                .equalsIgnoreCase("Intersect")) || (eName
                .equalsIgnoreCase("Touches")) || (eName
                .equalsIgnoreCase("Crosses")) || (eName
                .equalsIgnoreCase("Within")) || (eName
                .equalsIgnoreCase("Contains")) || (eName
                .equalsIgnoreCase("Overlaps")) || (eName
                .equalsIgnoreCase("Beyond")) || (eName
                .equalsIgnoreCase("DWithin")))
        {
            // A new builder is created for each element and linked back to this handler.
            return new SpatialOperatorBuilder(this, instrumentLoader(),
                    getReader());
        }

        // Unlisted names use the base class decoder.
        return super.getChildDecoder(element, featureLocator, eState);
    }

    boolean isOgcNamespace(QName2 name) {
        return name.getNamespaceURI().equalsIgnoreCase("http://www.opengis.net/ogc");
    }
}
