/*
 * Writes IdCapabilities as an element holding bare markers: one empty EID element per counted
 * entry, followed by one empty FID element per counted entry, all in the fixed OGC namespace.
 */
package com.luciad.ogc.filter2;

import com.luciad.format.xml.bind.EncodingContext;
import com.luciad.format.xml.bind.schema.SchemaAdapter;
import com.luciad.internal.ogc.filter.xml.FilterXmlNames;
import com.luciad.internal.ogc.writer.ObjectXmlWriter;
import com.luciad.ogc.filter2.model.capabilities.IdCapabilities;

import javax.xml.stream.XMLStreamException;
import javax.xml.stream.XMLStreamWriter;

class ElementCountBinder extends ObjectXmlWriter<IdCapabilities> {

    public ElementCountBinder(SchemaAdapter adapter) {
        super(adapter, IdCapabilities.class, null, null);
    }

    @Override
    public void write(IdCapabilities data, XMLStreamWriter writer, EncodingContext context) throws XMLStreamException {
        if (beginElement(data, writer, context)) {
            // The counts only set how often a marker repeats. A count of zero or less writes no
            // marker, and a count of 2 writes two identical empty elements.
            for (int i = 0; i < data.getEidCount(); ++i) {
                writer.writeEmptyElement("http://www.opengis.net/ogc", FilterXmlNames.EID.getLocalPart());
            }
            for (int i = 0; i < data.getFidCount(); ++i) {
                writer.writeEmptyElement("http://www.opengis.net/ogc", FilterXmlNames.FID.getLocalPart());
            }
        }
    }

}
