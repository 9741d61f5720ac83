/*
 * Leaf decoder created by ArithmeticCollector for an OGC SimpleArithmetic element. It ignores the
 * element and always yields the operator name Simple_Arithmetic, which is the String the collector
 * appends to its vector.
 */
package com.luciad.ogc.filter3;

import com.luciad.format.xml.DecoderLoader;
import com.luciad.format.xml.DecoderReader;
import com.luciad.format.xml.DecoderState;
import com.luciad.format.xml.XmlElement;
import com.luciad.internal.ogc.util.decoder.AbstractLeafDecoder;
import com.luciad.util.FeatureLocator;

class ArithmeticBuilder extends AbstractLeafDecoder {
    /**
     * Collector that created this builder for the element being decoded.
     */
    final ArithmeticCollector owner;

    protected ArithmeticBuilder(ArithmeticCollector collector, DecoderLoader loader, DecoderReader reader) {
        super(loader, reader);
        this.owner = collector;
    }

    // Both spellings of the element decode to the same operator name.
    protected Object createObject(XmlElement ePInfo, FeatureLocator featureLocator, DecoderState eState) {
        return "Simple_Arithmetic";
    }
}
