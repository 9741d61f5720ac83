/* Stand-in for the core SDK class com.luciad.format.xml.bind.schema.TLcdXMLSchemaBasedMapping, written from its callers in this project. */
package com.luciad.format.xml.bind.schema;

import com.luciad.datamodel.TLcdDataModel;
import com.luciad.format.xml.bind.schema.dataobject.TLcdXMLSchemaMappingAnnotation;
import com.luciad.io.ILcdInputStreamFactory;
import com.luciad.io.TLcdInputStreamFactory;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;
import java.util.function.Consumer;

import org.xml.sax.ext.EntityResolver2;

/**
 * What a decoder and an encoder share about the schemas: the schema elements and types, the
 * namespaces, the schema locations, the object factories per schema type, and free-form
 * properties that helper classes keep per mapping.
 */
public class TLcdXMLSchemaBasedMapping {
  private final TLcdXMLSchemaSet fSchemaSet = new TLcdXMLSchemaSet();
  private final Set<String> fNamespaceURIs = new LinkedHashSet<>();
  private final Map<String, String> fSchemaLocations = new LinkedHashMap<>();
  private final TLcdXMLTypeObjectFactoryProvider fTypeObjectFactoryProvider = new TLcdXMLTypeObjectFactoryProvider();
  private final Map<Object, Object> fProperties = new HashMap<>();
  private final Set<Object> fConfigured = new HashSet<>();
  private ILcdInputStreamFactory fInputStreamFactory = new TLcdInputStreamFactory();
  private EntityResolver2 fDefaultEntityResolver;

  public TLcdXMLSchemaSet getSchemaSet() { return fSchemaSet; }

  public void registerNamespaceURI(String aNamespaceURI) { fNamespaceURIs.add(aNamespaceURI); }

  public Set<String> getNamespaceURIs() { return fNamespaceURIs; }

  /** Schema location per namespace URI. */
  public Map<String, String> getSchemaLocations() { return fSchemaLocations; }

  public TLcdXMLTypeObjectFactoryProvider getTypeObjectFactoryProvider() { return fTypeObjectFactoryProvider; }

  public ILcdInputStreamFactory getInputStreamFactory() { return fInputStreamFactory; }

  public void setInputStreamFactory(ILcdInputStreamFactory aInputStreamFactory) { fInputStreamFactory = aInputStreamFactory; }

  /** A value kept for helper classes under aKey (one per mapping). */
  public Object getProperty(Object aKey) { return fProperties.get(aKey); }

  public void putProperty(Object aKey, Object aValue) { fProperties.put(aKey, aValue); }

  /** Marks aKey (a library or data model) configured; false if it already was. */
  public boolean markConfigured(Object aKey) { return fConfigured.add(aKey); }

  /** The entity resolver used to locate schemas. */
  public void setDefaultEntityResolver(EntityResolver2 aEntityResolver) { fDefaultEntityResolver = aEntityResolver; }

  /** Installs the mapping libraries named by the schema mapping annotations of aDataModel and its dependencies. */
  public void configure(TLcdDataModel aDataModel) {
    configure(aDataModel, "mappinglib:", annotation -> {
      if (annotation.getMappingLibrary() != null) {
        annotation.getMappingLibrary().configureMapping(this);
      }
    });
  }

  /**
   * Hands aConfigure the schema mapping annotation of each model aDataModel depends on, then of
   * aDataModel, that is not yet marked configured under aKind (the decoder's, encoder's or mapping's).
   */
  void configure(TLcdDataModel aDataModel, String aKind, Consumer<TLcdXMLSchemaMappingAnnotation> aConfigure) {
    List<TLcdDataModel> models = new ArrayList<>(aDataModel.getDependenciesClosure());
    models.remove(aDataModel);
    models.add(aDataModel);
    for (TLcdDataModel model : models) {
      TLcdXMLSchemaMappingAnnotation annotation = model.getAnnotation(TLcdXMLSchemaMappingAnnotation.class);
      if (annotation != null && markConfigured(aKind + model.getName())) {
        aConfigure.accept(annotation);
      }
    }
  }
}
