/*
 * Leaf decoder created by UnderscoreArithmeticCollector for an OGC Simple_Arithmetic element. It
 * ignores the element and always yields the operator name Simple_Arithmetic, the String that
 * collector appends to its vector.
 */
package com.luciad.ogc.filter3;

import com.luciad.format.xml.DecoderLoader;
import com.luciad.format.xml.DecoderReader;
import com.luciad.format.xml.DecoderState;
import com.luciad.format.xml.XmlElement;
import com.luciad.internal.ogc.util.decoder.AbstractLeafDecoder;
import com.luciad.util.FeatureLocator;

class UnderscoreArithmeticBuilder extends AbstractLeafDecoder {
    /**
     * Collector that created this builder.
     */
    final UnderscoreArithmeticCollector owner;

    protected UnderscoreArithmeticBuilder(UnderscoreArithmeticCollector collector, DecoderLoader loader,
            DecoderReader reader) {
        super(loader, reader);
        this.owner = collector;
    }

    protected Object createObject(XmlElement ePInfo, FeatureLocator featureLocator, DecoderState eState) {
        // Same name that ArithmeticBuilder returns, so both element spellings decode to one value.
        return "Simple_Arithmetic";
    }
}
