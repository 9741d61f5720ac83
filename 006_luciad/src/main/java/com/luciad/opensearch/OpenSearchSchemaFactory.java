/*
 * Supplies OpenSearch type, element and attribute mappings to its binding annotation factory
 * superclass; OpenSearchDataTypes registers it with prefix os and an empty namespace.
 */
package com.luciad.opensearch;

class OpenSearchSchemaFactory extends com.luciad.internal.format.xml.bind.schema.annotation.AbstractBindingAnnotationFactory {

  OpenSearchSchemaFactory(String aPrefix, String aNamespace) {
    super(aPrefix, aNamespace);
  }

  /**
   * Each call returns a new mapping instance.
   */
  @Override
  public com.luciad.format.xml.bind.schema.SchemaTypeMapping createTypeMapping() {
    return new com.luciad.internal.opensearch.binding.OpenSearchTypeMapping();
  }

  @Override
  public com.luciad.format.xml.bind.schema.SchemaElementMapping createElementMapping() {
    return new com.luciad.internal.opensearch.binding.OpenSearchElementMapping();
  }

  @Override
  public com.luciad.format.xml.bind.schema.SchemaAttributeMapping createAttributeMapping() {
    return new com.luciad.internal.opensearch.binding.OpenSearchAttributeMapping();
  }

}
