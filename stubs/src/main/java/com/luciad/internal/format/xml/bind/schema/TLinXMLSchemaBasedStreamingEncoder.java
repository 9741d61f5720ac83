/* Stand-in for the core SDK class com.luciad.internal.format.xml.bind.schema.TLinXMLSchemaBasedStreamingEncoder, written from its callers in this project. */
package com.luciad.internal.format.xml.bind.schema;

public class TLinXMLSchemaBasedStreamingEncoder {
}
