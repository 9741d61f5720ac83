/*
 * Decoder that turns the text of an element into a comparison operator name. initObject resets the
 * stored name, and addText overwrites it with each text chunk that matches one of nine known
 * operators. finishObject returns the name after the base class finishes, so the last match wins,
 * and text with no match yields the initial empty value. Unmatched text is passed to the base
 * class, and child elements get no decoder.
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

/**
 * Decodes a comparison operator name, keeping the last recognized one.
 */
@Deprecated
class ComparisonHandler extends AbstractCompositeDecoder {
    /**
     * Name shared between the callbacks of one decode. It is reset in initObject and read in
     * finishObject.
     */
    private String value;

    public ComparisonHandler(SchemaLoader loader, DecoderReader reader, IdentifierHandler identHandler,
            QName2 location) {
        super(loader, reader, identHandler, location);
    }

    /**
     * No model object is built; the decoded result is the string held in value.
     */
    protected Object createObject(XmlElement ePInfo, FeatureLocator featureLocator, DecoderState eState) {
        return null;
    }

    protected void initObject(XmlElement ePInfo, FeatureLocator featureLocator, DecoderState eState) {
        this.value = "";
    }

    @Override
    public void addText(XmlElement ePInfo, String element, DecoderState eState) {
        // Matching ignores case but stores the text as written. For example, lessthan is kept as
        // lessthan, not LessThan.
        if (isComparisonOperator(element)) {
            this.value = element;
        }
        else {
            super.addText(ePInfo, element, eState);
        }
    }

    /**
     * Accepts children in every decoder state.
     */
    public boolean acceptsChild(DecoderState eState) {
        return true;
    }

    @Override
    public Object finishObject(XmlElement ePInfo, DecoderState eState) {
        // The base class result is discarded in favour of the stored operator name.
        super.finishObject(ePInfo, eState);
        return this.value;
    }

    /**
     * Returning null leaves child elements without a decoder here.
     */
    @Override
    public ElementDecoder getChildDecoder(XmlElement info, FeatureLocator matches, DecoderState state) {
        return null;
    }

    private boolean isComparisonOperator(String name) {
        return (name.equalsIgnoreCase("LessThan")) || (name
                .equalsIgnoreCase("LessThanEqualTo")) || (name
                .equalsIgnoreCase("GreaterThan")) || (name
                .equalsIgnoreCase("GreaterThanEqualTo")) || (name
                .equalsIgnoreCase("EqualTo")) || (name
                .equalsIgnoreCase("NotEqualTo")) || (name
                .equalsIgnoreCase("Like")) || (name
                .equalsIgnoreCase("Between")) || (name
                .equalsIgnoreCase("NullCheck"));
    }
}
