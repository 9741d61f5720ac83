/*
 * Reads a named list element: createObject starts an empty NamedList, then processAttributes
 * copies the required name attribute onto it. processAttributes fetches the current object from
 * the context and casts it to NamedList, so createObject must have run first for the same element.
 */
package com.luciad.ogc.sld.binding;

import java.util.Vector;

import com.luciad.format.xml.InputSchema;
import com.luciad.format.xml.XmlContext;
import com.luciad.format.xml.XmlName;
import com.luciad.format.xml.XmlState;
import com.luciad.format.xml.handler.BindingSet;
import com.luciad.format.xml.handler.ObjectElementReader;
import com.luciad.format.xml.handler.ReaderConfiguration;
import com.luciad.internal.ogc.util.binding.ElementReaderFactory;
import com.luciad.util.ValueMap;

@Deprecated
class NamedListReader extends ObjectElementReader {

    static final ElementReaderFactory factory = new NamedListReaderFactory();

    public NamedListReader(ReaderConfiguration state, InputSchema schema,
                           BindingSet parentBinding,
                           XmlName elementKey,
                           XmlName[] childKeys) {
        super(state, schema, parentBinding, elementKey, childKeys);
    }

    protected Object createObject(XmlState state, ValueMap attributes, XmlContext context) {
        // The list starts with an empty Vector of parts.
        return new NamedList(new Vector());
    }

    @Override
    protected void processAttributes(XmlState state, ValueMap attributes, XmlContext context) {
        NamedList list = (NamedList) getCurrentObject(context);
        String name = (String) attributes.getValue(SldQNames.nameAttribute);
        // A missing name attribute is an error; the thrown exception reports the name attribute as
        // missing on the parameter value type element.
        if (name != null) {
            list.setName(name);
        } else {
            throw HandlerRegistry.missingAttributeError(SldQNames.nameAttribute, SldQNames.parameterValueTypeElement);
        }
    }
}
