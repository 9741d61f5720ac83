package com.luciad.ogc.filter2;

import com.luciad.datamodel.ILcdDataObject;
import com.luciad.datamodel.transformation.TLcdTransformer;
import com.luciad.format.gml31.xml.Gml31Schema;
import com.luciad.format.gml32.model.Gml32Model;
import com.luciad.format.xml.bind.ext.common.CommonSchema;
import com.luciad.format.xml.bind.schema.BuiltInSchema;
import com.luciad.format.xml.bind.schema.SchemaEncoder;
import com.luciad.format.xml.bind.schema.SchemaEncoderConfigurator;
import com.luciad.format.xml.bind.schema.annotation.SchemaAnnotation;
import com.luciad.internal.format.gml31.xml.Gml31InternalSchema;
import com.luciad.internal.format.gml32.xml.Gml32InternalSchema;
import com.luciad.internal.ogc.fes.FesEncoderSchema;
import com.luciad.internal.ogc.filter.transform.FilterTransformers;
import com.luciad.internal.ogc.filter.transform.OperatorTypeNames;
import com.luciad.internal.ogc.metadata.model.OgcMetadataTypes;
import com.luciad.io.DefaultOutputStreamFactory;
import com.luciad.io.ObjectEncoder;
import com.luciad.io.OutputStreamFactory;
import com.luciad.ogc.filter2.model.Filter;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import javax.xml.namespace.QName;
import javax.xml.stream.XMLStreamException;

/**
 * Encoder for FES filters.
 */
public class FilterEncoder implements ObjectEncoder {
    /**
     * The version fixes three things at construction: the transformer, the schema set and which
     * encode call is used.
     */
    private final FilterVersion version;
    private final TLcdTransformer transformer;
    private final SchemaEncoder xmlEncoder;

    /**
     * Built-in and common schemas come first for every version. A version other than 1.1.0 or
     * 2.0.0 throws IllegalArgumentException, and a null version throws NullPointerException at the
     * switch, so the constructor fails for both.
     */
    private static List<SchemaEncoderConfigurator> createSchemas(FilterVersion version) {
        List<SchemaEncoderConfigurator> schemas = new ArrayList<>();

        // utility schemas
        schemas.add(new BuiltInSchema());
        schemas.add(new CommonSchema());

        switch(version) {
        case VERSION_1_1_0:
            schemas.add(new Gml31Schema());
            schemas.add(new Gml31InternalSchema());
            schemas.add(new FilterEncodingSchema());
            break;
        case VERSION_2_0_0:
            // The GML 3.2 and metadata configurators are taken from their data model annotations
            // instead of being constructed directly.
            schemas.add(Gml32Model.getDataModel().getAnnotation(SchemaAnnotation.class).getEncoderConfigurator());
            schemas.add(new Gml32InternalSchema());
            schemas.add(new FesEncoderSchema());
            schemas.add(OgcMetadataTypes.getDataModel().getAnnotation(SchemaAnnotation.class).getEncoderConfigurator());
            break;
        default:
            throw new IllegalArgumentException("Unsupported version " + version);
        }

        return schemas;
    }

    /**
     * Constructs a {@code FilterEncoder} for version <code>filter 1.1.0</code>
     */
    public FilterEncoder() {
        this(FilterVersion.VERSION_1_1_0);
    }

    /**
     * Constructs a {@code FilterEncoder} for the given version
     *
     * @param version The version of the filter encoding.
     */
    public FilterEncoder(FilterVersion version) {
        this.version = version;
        // Every version except 2.0.0 gets the version 1 transformer. createSchemas then rejects
        // versions that are not supported.
        this.transformer = version == FilterVersion.VERSION_2_0_0 ? FilterTransformers.transformerV2() : FilterTransformers.transformerV1();
        this.xmlEncoder = new SchemaEncoder(createSchemas(version), null);
        // A default factory is set so the encoder has one before setOutputStreamFactory is ever
        // called.
        this.xmlEncoder.setOutputStreamFactory(new DefaultOutputStreamFactory());
    }

    /**
     * Sets the output stream factory
     *
     * @param outputStreamFactory the output stream factory
     */
    public void setOutputStreamFactory(OutputStreamFactory outputStreamFactory) {
        xmlEncoder.setOutputStreamFactory(outputStreamFactory);
    }

    /**
     * Gets the output stream factory
     *
     * @return the output stream factory
     */
    public OutputStreamFactory getOutputStreamFactory() {
        return xmlEncoder.getOutputStreamFactory();
    }

    /**
     * {@inheritDoc}
     */
    public void writeToFile(Object anObject, String aFileName) throws IOException {
        // Data objects are transformed first, and any other object is encoded as given. For 2.0.0
        // the encoder chooses the element itself. For 1.1.0 the root element name is derived from
        // the object. XMLStreamException is rethrown wrapped in IOException.
        try {
            if (anObject instanceof ILcdDataObject) {
                // transform the data object
                anObject = transformer.transform((ILcdDataObject) anObject);
            }

            if (version == FilterVersion.VERSION_2_0_0) {
                xmlEncoder.encodeToFile(anObject, aFileName);
            } else {
                xmlEncoder.encodeElementToFile(anObject, rootElementName(anObject), aFileName, xmlEncoder.getEncodingContext());
            }
        } catch (XMLStreamException e) {
            throw new IOException(e);
        }
    }

    /**
     * {@inheritDoc}
     */
    public final void writeToStream(Object anObject, OutputStream aStream) throws IOException {
        // Same steps as writeToFile, but the output goes to the given stream.
        try {
            if (anObject instanceof ILcdDataObject) {
                // transform the data object
                anObject = transformer.transform((ILcdDataObject) anObject);
            }

            if (version == FilterVersion.VERSION_2_0_0) {
                xmlEncoder.encodeToStream(anObject, aStream);
            } else {
                xmlEncoder.encodeElementToStream(anObject, rootElementName(anObject), aStream, xmlEncoder.getEncodingContext());
            }
        } catch (XMLStreamException e) {
            throw new IOException(e);
        }
    }

    /**
     * This is the same name lookup that FilterTypeResolver uses.
     */
    private QName rootElementName(Object anObject) {
        return OperatorTypeNames.toQName(anObject);
    }

    /**
     * Converts the {@link Filter} to a String in FES v1.1.0
     *
     * @param filter The filter to convert.
     * @return A string representation of this filter
     * @throws IOException If any I/O error occurs.
     */
    public static String toXml(Filter filter) throws IOException {
        // Shorthand for version 1.1.0.
        return toXmlString(filter, FilterVersion.VERSION_1_1_0);
    }

    /**
     * Converts the {@link Filter} to a String in the specified version of the FES.
     *
     * @param filter The filter to convert.
     * @param version The version in which to convert. Either 1.1.0 or 2.0.0.
     * @return A string representation of this filter
     * @throws IOException If any I/O error occurs.
     */
    public static String toXmlString(Filter filter, FilterVersion version) throws IOException {
        // A new encoder is built on every call. The bytes are turned into a String with the
        // UTF-8 charset of the XML output.
        try (ByteArrayOutputStream os = new ByteArrayOutputStream()) {
            new FilterEncoder(version).writeToStream(filter, os);
            return os.toString(StandardCharsets.UTF_8.name());
        }
    }
}
