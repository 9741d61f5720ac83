/*
 * Leaf decoder that maps a spatial operator element to a SpatialOperator carrying the listed
 * spelling of its name. The local name is compared with each of eleven names, ignoring case, and
 * the match fixes the name, so an element written as bbox still yields a SpatialOperator named
 * BBOX. SpatialFilterHandler creates it, and that handler's addChild appends the result to its
 * vector.
 */
package com.luciad.ogc.filter3;

import com.luciad.format.xml.DecoderLoader;
import com.luciad.format.xml.DecoderReader;
import com.luciad.format.xml.DecoderState;
import com.luciad.format.xml.XmlElement;
import com.luciad.internal.ogc.util.decoder.AbstractLeafDecoder;
import com.luciad.ogc.filter.model.capabilities.SpatialOperator;
import com.luciad.util.FeatureLocator;

/**
 * Creates a spatial operator named after the decoded element.
 */
class SpatialOperatorBuilder extends AbstractLeafDecoder {
    /**
     * Handler that created this builder.
     */
    final SpatialFilterHandler owner;

    protected SpatialOperatorBuilder(SpatialFilterHandler filterHandler, DecoderLoader loader, DecoderReader reader) {
        super(loader, reader);
        this.owner = filterHandler;
    }

    protected Object createObject(XmlElement ePInfo, FeatureLocator featureLocator, DecoderState eState) {
        String eName = ePInfo.getName().getLocalName();

        // The checks can run in any order because the eleven names differ even when case is
        // ignored. Each branch normalizes the spelling to the listed form.
        if (eName.equalsIgnoreCase("BBOX")) {
            return new SpatialOperator("BBOX");
        }
        if (eName.equalsIgnoreCase("Equals")) {
            return new SpatialOperator("Equals");
        }
        if (eName.equalsIgnoreCase("Disjoint")) {
            return new SpatialOperator("Disjoint");
        }
        if (eName.equalsIgnoreCase("Intersect")) {
            return new SpatialOperator("Intersect");
        }
        if (eName.equalsIgnoreCase("Touches")) {
            return new SpatialOperator("Touches");
        }
        if (eName.equalsIgnoreCase("Crosses")) {
            return new SpatialOperator("Crosses");
        }
        if (eName.equalsIgnoreCase("Within")) {
            return new SpatialOperator("Within");
        }
        if (eName.equalsIgnoreCase("Contains")) {
            return new SpatialOperator("Contains");
        }
        if (eName.equalsIgnoreCase("Overlaps")) {
            return new SpatialOperator("Overlaps");
        }
        if (eName.equalsIgnoreCase("Beyond")) {
            return new SpatialOperator("Beyond");
        }
        if (eName.equalsIgnoreCase("DWithin")) {
            return new SpatialOperator("DWithin");
        }
        // Names outside the list yield null, which SpatialFilterHandler.addChild does not append
        // because null fails its SpatialOperator test.
        return null;
    }
}
