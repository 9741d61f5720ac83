/*
 * Configures a SchemaDecoder for filter decoding by passing it to an internal configurator of the
 * same simple name, which is created once per instance and reused on each call.
 */
package com.luciad.ogc.filter2;

import com.luciad.format.xml.bind.schema.SchemaDecoder;
import com.luciad.format.xml.bind.schema.SchemaDecoderConfigurator;

/**
 * Schema configurator for the decoding of the OGC Filter Encoding schema.
 *
 */
public class FilterSchemaConfigurator implements SchemaDecoderConfigurator {

    private final com.luciad.internal.ogc.filter.transform.FilterSchemaConfigurator filterDecoder = new com.luciad.internal.ogc.filter.transform.FilterSchemaConfigurator();

    @Override
    public void configureDecoder(SchemaDecoder reg) {
        filterDecoder.configureDecoder(reg);
    }
}
