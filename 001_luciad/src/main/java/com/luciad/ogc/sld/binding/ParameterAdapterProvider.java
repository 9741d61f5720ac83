/*
 * Factory that builds a ParameterChoiceAdapter for ContrastEnhancement objects, registered with no
 * element name and the contrast enhancement element as its only alternative name.
 */
package com.luciad.ogc.sld.binding;

import com.luciad.ogc.sld.style.ContrastEnhancement;

class ParameterAdapterProvider implements com.luciad.internal.ogc.util.factory.ElementAdapterFactory {
    /**
     * The namespace context argument is not passed on to the adapter.
     */
    public com.luciad.format.xml.ElementAdapter createAdapter(com.luciad.format.xml.adapter.ElementAdapterRegistry elements, com.luciad.format.xml.XmlNamespaceContext namespaceContext, com.luciad.format.xml.adapter.TypeAdapterProvider types, com.luciad.format.xml.XmlName name, com.luciad.format.xml.XmlName[] alternative) {
        return new ParameterChoiceAdapter(elements, types, name, alternative);
    }

    public com.luciad.format.xml.XmlName getElementName() {
        return null;
    }

    public com.luciad.format.xml.XmlName[] getAlternativeNames() {
        return new com.luciad.format.xml.XmlName[]{SldQNames.contrastEnhancementElement};
    }

    public Class getObjectClass() {
        return ContrastEnhancement.class;
    }
}
