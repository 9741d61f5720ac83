package com.luciad.ogc.sld.binding;

import java.io.IOException;

import com.luciad.internal.ogc.sld.transform.SldResources;

/**
 * Writes {@code FeatureTypeStyle} instances as SLD documents.
 *
 * @see com.luciad.ogc.sld.style.FeatureTypeStyle
 */
@Deprecated
public class SldCodec implements com.luciad.io.OutputStreamFactoryCapable {

  // Initialize the OGC SLD resources.
  static {
    // Runs once when the class is loaded, so the SLD resources are set up before any codec is
    // constructed.
    SldResources.initialize();
  }

  /**
   * The encoder is created once per codec; every setter and getter below delegates to it, so
   * settings last across writes.
   */
  private final com.luciad.format.xml.XmlDocumentEncoder document;

  private final com.luciad.format.xml.adapter.NamespaceElementAdapterRegistry elementRegistry;

  private final com.luciad.format.xml.adapter.SchemaBinding binding;

  private static final String SLD_PREFIX = "sld";

  private static final String GML_PREFIX = "gml",
      GML_NAMESPACE = "http://www.opengis.net/gml";

  private static final String OGC_PREFIX = "ogc";

  private static final String XLINK_PREFIX = "xlink";

  /**
   * Create a new codec.
   */
  public SldCodec() {
    // SldSchemaResolver throws IllegalArgumentException when the bundled SLD schema is missing, so
    // this constructor fails in that case.
    this(new com.luciad.format.xml.adapter.SchemaBinding(new SldSchemaResolver()));
  }

  /**
   * The registry is created before the providers because the GML, OGC and SLD providers each
   * receive it. The SldElementProvider also keeps a reference to this codec.
   */
  public SldCodec(com.luciad.format.xml.adapter.SchemaBinding aBinding) {
    binding = aBinding;
    elementRegistry = new SldElementProvider(this, binding);

    document = new com.luciad.format.xml.XmlDocumentEncoder();

    // Add supported GML Adapter
    com.luciad.format.gml3.adapter.GmlElementAdapterProvider gml = new com.luciad.format.gml3.adapter.GmlElementAdapterProvider(aBinding, new com.luciad.format.gml3.types.GmlTypeAdapters(aBinding), elementRegistry);
    // Each namespace URI gets one provider here. getElementAdapter reuses these instead of
    // creating a default provider for these namespaces.
    elementRegistry.registerProvider(GML_NAMESPACE, gml);

    // Add supported OGC Adapter
    com.luciad.ogc.filter.binding.OgcElementAdapterProvider ogc = new com.luciad.ogc.filter.binding.OgcElementAdapterProvider(aBinding, elementRegistry);
    elementRegistry.registerProvider("http://www.opengis.net/ogc", ogc);

    //Add supported SLD Adapter
    SldBinder sld = new SldBinder(aBinding, elementRegistry);
    elementRegistry.registerProvider(SldSchemaResolver.SLD_NAMESPACE, sld);

    // These prefixes map namespace URIs for the encoder; for example, the GML namespace gets the
    // prefix "gml".
    com.luciad.format.xml.NamespacePrefixes namespaces = new com.luciad.format.xml.NamespacePrefixes();
    namespaces.put(GML_NAMESPACE, GML_PREFIX);
    namespaces.put("http://www.opengis.net/ogc", OGC_PREFIX);
    namespaces.put(SldSchemaResolver.SLD_NAMESPACE, SLD_PREFIX);
    namespaces.put(SldSchemaResolver.XLINK_NAMESPACE, XLINK_PREFIX);

    //Default namespace
    document.setDefaultNamespace(SldSchemaResolver.SLD_NAMESPACE);

    // Prefixes and registry are handed over last, after all three providers are registered.
    document.setNamespacePrefixes(namespaces);
    document.setElementAdapterRegistry(elementRegistry);
  }

  /**
   * Set a document-level interceptor.
   *
   * @param interceptor the document interceptor.
   *
   * @see #getInterceptor()
   * @see com.luciad.format.xml.XmlDocumentEncoder#setInterceptor(com.luciad.format.xml.DocumentInterceptor)
   */
  public void setInterceptor(com.luciad.format.xml.DocumentInterceptor interceptor) {
    document.setInterceptor(interceptor);
  }

  /**
   * Return the currently set document-level interceptor.
   *
   * @return The currently set document-level interceptor.
   */
  public com.luciad.format.xml.DocumentInterceptor getInterceptor() {
    return document.getInterceptor();
  }

  /**
   * Set the default namespace.
   *
   * @param namespace the namespace to set.
   */
  public void setDefaultNamespace(String namespace) {
    document.setDefaultNamespace(namespace);
  }

  /**
   * @return the default namespace.
   */
  public String getDefaultNamespace() {
    return document.getDefaultNamespace();
  }

  /**
   * Set the {@link com.luciad.io.OutputStreamFactory} to use when writing streams.
   *
   * @param factory The {@link com.luciad.io.OutputStreamFactory} to use when writing streams.
   *
   * @see #getOutputStreamFactory()
   */
  @Override
  public void setOutputStreamFactory(com.luciad.io.OutputStreamFactory factory) {
    document.setOutputStreamFactory(factory);
  }

  /**
   * Get the current factory.
   *
   * @return The current factory.
   */
  @Override
  public com.luciad.io.OutputStreamFactory getOutputStreamFactory() {
    return document.getOutputStreamFactory();
  }

  /**
   * Writes out a {@code FeatureTypeStyle}.
   *
   * @param style The {@code FeatureTypeStyle} to write.
   * @throws IOException an I/O problem occurred.
   */
  public void write(com.luciad.ogc.sld.style.FeatureTypeStyle style, String encoding) throws IOException {
    // The encoding string is passed unchanged to the encoder.
    document.write(style, encoding);
  }

  /**
   * Set a schema property handler.
   *
   * @param handler the schema property handler.
   *
   * @see #getProperties()
   */
  public void setProperties(com.luciad.format.xml.adapter.SchemaPropertyHandler handler) {
    document.setPropertyHandler(handler);
  }

  /**
   * Return the currently set schema property handler.
   *
   * @return the currently set schema property handler, if any.
   */
  public com.luciad.format.xml.adapter.SchemaPropertyHandler getProperties() {
    return document.getPropertyHandler();
  }

  /**
   * Returns the registry instance the encoder uses, not a copy, so registrations made on it affect
   * later writes.
   */
  public com.luciad.format.xml.adapter.ElementAdapterRegistry getElementRegistry() {
    return elementRegistry;
  }

  public com.luciad.format.xml.adapter.TypeBinding getBinding() {
    return binding;
  }

  /**
   * Registers an adapter with the provider for the name's namespace, creating a default provider
   * when none exists. Provider types other than GML or default throw IllegalArgumentException.
   */
  public void writeElement(com.luciad.format.xml.XmlName name, Class type, com.luciad.format.xml.ElementAdapter adapter) {
    com.luciad.format.xml.ElementAdapterProvider adapterConverter = getElementAdapter(name.getNamespaceUri());
    if (adapterConverter instanceof com.luciad.format.gml3.adapter.GmlElementAdapterProvider) {
      ((com.luciad.format.gml3.adapter.GmlElementAdapterProvider) adapterConverter).registerAdapter(name, type, adapter);
    } else if (adapterConverter instanceof com.luciad.format.xml.adapter.DefaultElementAdapterProvider) {
      ((com.luciad.format.xml.adapter.DefaultElementAdapterProvider) adapterConverter).addAdapter(name, type, adapter);
    } else {
      throw new IllegalArgumentException("Invalid element adapter provider : " + adapterConverter);
    }
  }

  /**
   * The namespace comes from the name, or from the first alternative when the name is null. A null
   * name with null or empty alternatives fails with a NullPointerException or
   * ArrayIndexOutOfBoundsException.
   */
  public void writeElementChoice(com.luciad.format.xml.XmlName name, com.luciad.format.xml.XmlName[] alternatives, Class type, com.luciad.format.xml.ElementAdapter adapter) {
    String baseType;
    if(name != null){
      baseType = name.getNamespaceUri();
    }else {
      baseType  = alternatives[0].getNamespaceUri();
    }

    com.luciad.format.xml.ElementAdapterProvider adapterConverter = getElementAdapter(baseType);
    // For a GML provider the choice adapter is dropped with no error.
    if (adapterConverter instanceof com.luciad.format.gml3.adapter.GmlElementAdapterProvider) {
      // Element choices are not registered on GML providers.
    } else if (adapterConverter instanceof com.luciad.format.xml.adapter.DefaultElementAdapterProvider) {
      ((com.luciad.format.xml.adapter.DefaultElementAdapterProvider) adapterConverter).addChoiceAdapter(name, alternatives, type, adapter);
    } else {
      throw new IllegalArgumentException("Invalid element adapter provider : " + adapterConverter);
    }
  }

  /**
   * For an unknown namespace, a default provider is created and registered. Later calls for the
   * same namespace share that provider.
   */
  private com.luciad.format.xml.ElementAdapterProvider getElementAdapter(String baseType) {
    com.luciad.format.xml.ElementAdapterProvider adapterConverter = elementRegistry.getProvider(baseType);

    if (adapterConverter == null) {
      adapterConverter = new com.luciad.format.xml.adapter.DefaultElementAdapterProvider(binding, elementRegistry);

      elementRegistry.registerProvider(baseType, adapterConverter);
    }
    return adapterConverter;
  }

}
