/*
 * Base marshaller that writes the CSS parameters of an SLD object as CssParameter elements, each
 * with a name attribute and an expression body. writeParameters walks the object's "CssParameter"
 * list and asks the subclass's findParameter for the expression under each name. It hands that
 * expression to the marshaller that initialize fetches, so initialize must have run before any
 * parameter is written.
 */
package com.luciad.ogc.sld.binding;

import com.luciad.datamodel.ILcdDataObject;
import com.luciad.format.xml.bind.schema.ILcdXMLTypeMarshaller;
import com.luciad.internal.ogc.marshal.AbstractMarshaller;
import com.luciad.internal.ogc.sld.model.NamedStyleObject;
import com.luciad.format.xml.bind.ILcdXMLDocumentContext;
import com.luciad.format.xml.bind.schema.TLcdXMLSchemaBasedEncoder;
import com.luciad.internal.ogc.sld.transform.SldNames;
import com.luciad.internal.ogc.sld.transform.SldTypeConstants;
import com.luciad.ogc.sld.style.Expression;

import java.util.List;

import javax.xml.stream.XMLStreamException;
import javax.xml.stream.XMLStreamWriter;

/**
 * Base writer for elements that hold css parameters.
 */
abstract class CssParameterWriter<T extends ILcdDataObject> extends AbstractMarshaller<T> {

    /**
     * Writes the content of each CssParameter element; it is null until initialize assigns it.
     */
    private ILcdXMLTypeMarshaller<? super Expression> parameterMarshaller;

    public CssParameterWriter(TLcdXMLSchemaBasedEncoder schema, Class<T> type, Class<? super T> model, Object name) {
        super(schema, type);
    }

    /**
     * Start tag, name attribute, marshalled expression, end tag: the attribute has to be written
     * before any content. When findParameter returns null for the name, no element is written.
     */
    private void writeParameter(final String nameAttribute, final T t, XMLStreamWriter output, ILcdXMLDocumentContext context) throws XMLStreamException {
        final Expression expression = findParameter(t, nameAttribute);

        if (expression != null) {
            writeStartElement(t, SldNames.cssParameterElement, output);
            writeAttribute(output, SldNames.nameAttribute, nameAttribute);
            parameterMarshaller.marshalType(findParameter(t, nameAttribute), output, context);
            output.writeEndElement();
        }
    }

    @SuppressWarnings({"unchecked"})
    protected void writeParameters(T t, XMLStreamWriter output, ILcdXMLDocumentContext context) throws XMLStreamException {
        // Only each entry's name is used; the value comes from findParameter. A null list writes
        // nothing, entries are written in list order, and a duplicated name produces a duplicated
        // element.
        final List<NamedStyleObject> value = (List<NamedStyleObject>) t.getValue("CssParameter");
        if (value != null) {
            for (NamedStyleObject parameter : value) {
                final String name = parameter.getName();
                writeParameter(name, t, output, context);
            }
        }
    }

    @Override
    protected void initialize() {
        // The shared parameterValueType/Expression marshaller registered by SldEncoderConfig is fetched
        // here, once per writer.
        parameterMarshaller = getTypeMarshaller(SldTypeConstants.parameterValueType,
                                       Expression.class);

    }

    /**
     * Maps a parameter name to its expression on the given object; returning null suppresses that
     * parameter's element.
     */
    protected abstract Expression findParameter(T t, String name);
}
