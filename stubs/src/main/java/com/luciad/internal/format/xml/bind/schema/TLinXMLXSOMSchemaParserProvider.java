/* Stand-in for the core SDK class com.luciad.internal.format.xml.bind.schema.TLinXMLXSOMSchemaParserProvider, written from its callers in this project. */
package com.luciad.internal.format.xml.bind.schema;

import com.luciad.format.xml.bind.schema.TLcdXMLSchemaBasedMapping;

/** Keeps, per mapping, whether schemas met while decoding may be added to the mapping's schema pool. */
public final class TLinXMLXSOMSchemaParserProvider {
  private static final String KEY = "TLinXMLXSOMSchemaParserProvider.addToSchemaPoolAllowed";

  private TLinXMLXSOMSchemaParserProvider() {
  }

  public static void setAddToSchemaPoolAllowed(TLcdXMLSchemaBasedMapping aMapping, boolean aAllowed) {
    aMapping.putProperty(KEY, aAllowed);
  }
}
