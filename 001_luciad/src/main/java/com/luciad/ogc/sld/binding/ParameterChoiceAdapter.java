/*
 * Encodes a ContrastEnhancement as a two-part sequence: a Normalize or Histogram element chosen
 * from the object's method, then a gamma value element. getPartAdapter, getPartName and
 * getPartValue all switch on the same part index, so they must stay in step: index 0 is the method
 * element and any other index is the gamma value. The two method adapters are built once in the
 * constructor and reused for every object.
 */
package com.luciad.ogc.sld.binding;

import com.luciad.ogc.sld.style.ContrastEnhancement;

/**
 * Adapter for extracting the appropriate {@link ContrastEnhancement}
 * contrast settings.
 */
@Deprecated
class ParameterChoiceAdapter extends com.luciad.format.xml.adapter.SequenceElementAdapter {

    public static com.luciad.internal.ogc.util.factory.ElementAdapterFactory FACTORY = new ParameterAdapterProvider();

    /**
     * The histogram adapter serves every non-null method other than "Normalize".
     */
    private final SingleElementBinding normalizeAdapter, defaultAdapter;

    public ParameterChoiceAdapter(com.luciad.format.xml.adapter.ElementAdapterRegistry elements, com.luciad.format.xml.adapter.TypeAdapterProvider types, com.luciad.format.xml.XmlName name, com.luciad.format.xml.XmlName[] alternates) {
        super(elements, types, name, alternates);
        normalizeAdapter = new SingleElementBinding(elements, types, null, new com.luciad.format.xml.XmlName[]{SldQNames.normalizeElement});
        defaultAdapter = new SingleElementBinding(elements, types, null, new com.luciad.format.xml.XmlName[]{SldQNames.histogramElement});
    }

    /**
     * Returns true for any object, yet the part methods cast the scope object to
     * ContrastEnhancement, so any other object fails there with ClassCastException.
     */
    protected boolean isApplicable(com.luciad.format.xml.EncodingContext context, com.luciad.format.xml.EncodingScope scope) {
        return true;
    }

    public int getPartCount(com.luciad.format.xml.EncodingContext context, com.luciad.format.xml.EncodingScope scope) {
        return 2;
    }

    @Override
    protected com.luciad.format.xml.ElementAdapter getPartAdapter(com.luciad.format.xml.EncodingContext context, com.luciad.format.xml.EncodingScope scope, int partIndex) {
        final ContrastEnhancement contrastEnhancement =  (ContrastEnhancement)scope.getObject();
        switch (partIndex) {
            case 0: //normalizeElement / histogramElement
                // Example: method "Normalize" selects the normalize adapter, while "Histogram" or
                // any other non-null string selects the histogram adapter. A null method gives
                // this part no adapter.
                if (contrastEnhancement.getMethod() != null) {
                    if ("Normalize".equals(contrastEnhancement.getMethod())) return normalizeAdapter;
                    else return defaultAdapter;
                } else {
                    return null;
                }
            default: return super.getPartAdapter(context, scope, partIndex);
        }
    }

    public com.luciad.format.xml.XmlName getPartName(com.luciad.format.xml.EncodingContext context, com.luciad.format.xml.EncodingScope scope, int partIndex) {
        final ContrastEnhancement contrastEnhancement =  (ContrastEnhancement)scope.getObject();
        switch (partIndex) {
            case 0: //normalizeElement / histogramElement
                if (contrastEnhancement.getMethod() != null) {
                    // This must match the choice in getPartAdapter; the test is case-sensitive, so
                    // "normalize" is named as the histogram element.
                    if ("Normalize".equals(contrastEnhancement.getMethod())) return SldQNames.normalizeElement;
                    else return SldQNames.histogramElement;
                } else {
                    return null;
                }
            default: return SldQNames.gammaValueElement;
        }
    }

    protected Object getPartValue(com.luciad.format.xml.EncodingContext context, com.luciad.format.xml.EncodingScope scope, int partIndex) {
        final ContrastEnhancement contrastEnhancement =  (ContrastEnhancement)scope.getObject();
        switch (partIndex) {
            case 0:
                // Part 0's value is the method string itself, while part 1's value is the gamma
                // value.
                return contrastEnhancement.getMethod();
            default: return contrastEnhancement.getGammaValue();
        }
    }
}
