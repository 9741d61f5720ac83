package com.luciad.ogc.sld.binding;

import com.luciad.io.ILcdInputStreamFactory;

import java.io.IOException;

/**
 * Reader for SLD style definition files.
 */
@Deprecated
public class SldReader implements com.luciad.io.b {

  static {
    // Runs once when the class is loaded, before any reader is constructed.
    com.luciad.internal.ogc.sld.transform.B.initialize();
  }

  private final com.luciad.format.xml.v parser;
  private final com.luciad.format.xml.b.A complexRegistry;
  private final com.luciad.format.xml.b.B simpleRegistry;
  private final com.luciad.format.xml.b.v bindingFactory;

  /**
   * Creates a new SLD reader.
   */
  public SldReader() {
    this(new com.luciad.format.xml.b.v(new SldSchemaResolver()));
  }

  /**
   * Creates a new SLD reader with the given binding factory.
   *
   * @param aBindingFactory the binding factory
   */
  public SldReader(com.luciad.format.xml.b.v aBindingFactory) {
    bindingFactory = aBindingFactory;

    // The simple registry is filled first because the complex bindings below are given simpleReg
    // when they are created.
    simpleRegistry = new com.luciad.format.xml.b.B(bindingFactory);
    com.luciad.format.xml.b.B simpleReg = simpleRegistry;
    // Simple bindings are registered in three groups: the gml3 types, then the
    // com.luciad.ogc.b.c.l types with their alternatives, then the SLD bindings.
    for (int i = 0; i < com.luciad.format.gml3.factory.d.abb(); i++) {
      com.luciad.format.xml.K type = com.luciad.format.gml3.factory.d.hU(i);
      simpleReg.a(type, com.luciad.format.gml3.factory.d.a(type));
    }

    for (int i = 0; i < com.luciad.ogc.b.c.l.abb(); i++) {
      com.luciad.format.xml.K type = com.luciad.ogc.b.c.l.hU(i);
      com.luciad.format.xml.K[] alternatives = com.luciad.ogc.b.c.l.OS(i);
      simpleReg.a(type, alternatives, com.luciad.ogc.b.c.l.e(type, alternatives));
    }

    for (int i = 0; i < SldBindings.getCount(); i++) {
      com.luciad.format.xml.K type = SldBindings.getElementType(i);
      com.luciad.format.xml.K[] alternatives = SldBindings.getAlternatives(i);
      simpleReg.a(type, alternatives, SldBindings.createBinding(type, alternatives));
    }

    complexRegistry = new com.luciad.format.xml.b.A(bindingFactory);
    com.luciad.format.xml.b.A complexReg = complexRegistry;
    // Complex bindings follow the same order: gml3, then OGC, then the SLD handlers. Each one
    // receives both registries and the binding factory.
    for (int i = 0; i < com.luciad.format.gml3.d.a.abb(); i++) {
      com.luciad.format.xml.K type = com.luciad.format.gml3.d.a.hU(i);
      complexReg.a(type, com.luciad.format.gml3.d.a.a(type, complexReg, simpleReg, bindingFactory));
    }
    for (int i = 0; i < com.luciad.ogc.b.c.m.abb(); i++) {
      com.luciad.format.xml.K type = com.luciad.ogc.b.c.m.hU(i);
      complexReg.a(type, com.luciad.ogc.b.c.m.a(type, com.luciad.ogc.b.c.m.OS(i), complexReg, simpleReg, bindingFactory));
    }
    for (int i = 0; i < HandlerRegistry.getElementCount(); i++) {
      com.luciad.format.xml.K type = HandlerRegistry.getElementName(i);
      com.luciad.format.xml.K[] alternatives = HandlerRegistry.getChildElements(i);
      complexReg.a(type, alternatives, HandlerRegistry.createHandler(type, alternatives, complexReg, simpleReg, bindingFactory));
    }

    // The parser gets its own SldSchemaResolver instance, separate from the one the default
    // constructor gives the binding factory.
    parser = new com.luciad.format.xml.v();
    com.luciad.format.xml.v p = parser;
    p.a(new SldSchemaResolver());
    // Only the complex registry is passed to the parser directly.
    p.a(complexReg);
  }

  public void setInputStreamFactory(ILcdInputStreamFactory aInputStreamFactory) {
    parser.setInputStreamFactory(aInputStreamFactory);
  }

  public ILcdInputStreamFactory getInputStreamFactory() {
    return parser.getInputStreamFactory();
  }

  /**
   * Reads the given SLD file as a feature type style. The document element of the input file
   * must be a <FeatureTypeStyle> element.
   *
   * @param aSource the file to read
   * @return the read feature type style
   * @throws IOException in case something went wrong while reading
   * @throws IllegalArgumentException if the root element is not a feature type style
   */
  public com.luciad.ogc.sld.style.U readFeatureTypeStyle(String aSource) throws IOException {
    // A null result, or any result that is not a U, falls through to the IllegalArgumentException,
    // so this method never returns null.
    Object o = parser.sR(aSource);
    if (o instanceof com.luciad.ogc.sld.style.U) {
      return (com.luciad.ogc.sld.style.U) o;
    }

    throw new IllegalArgumentException("The root element is not a valid feature type style.");
  }

  /**
   * Reads the given file of arbitrary type.
   *
   * @param aSource the file to read
   * @return the result of the parsing
   * @throws IOException in case something went wrong
   */
  Object readObject(String aSource) throws IOException {
    // Unlike readFeatureTypeStyle, the parsed result is returned with no type check.
    return parser.sR(aSource);
  }

  /**
   * Adds an extra custom binding registered under the given name.
   *
   * @param aRootName the root name of the element
   * @param aChildNames alternative names for the element
   * @param aBinding the binding to register
   */
  public void registerBinding(com.luciad.format.xml.K aRootName,
                              com.luciad.format.xml.K[] aChildNames,
                              com.luciad.format.xml.n aBinding) {
    // Custom bindings go into the same complex registry that the constructor filled and passed to
    // the parser.
    complexRegistry.a(aRootName,
                       aChildNames,
                       aBinding);
  }

  /**
   * Adds an extra custom simple type binding registered under the given name.
   *
   * @param aRootName the root name of the element
   * @param aChildNames alternative names for the element
   * @param aBinding the binding to register
   */
  public void registerSimpleBinding(com.luciad.format.xml.K aRootName,
                                    com.luciad.format.xml.K[] aChildNames,
                                    com.luciad.format.xml.r aBinding) {
    simpleRegistry.a(aRootName,
                      aChildNames,
                      aBinding);
  }

  /**
   * Returns the internal complex property binding registry.
   */
  public com.luciad.format.xml.b.k getComplexRegistry() {
    return complexRegistry;
  }

  /**
   * Returns the internal simple property binding registry.
   */
  public com.luciad.format.xml.s getSimpleRegistry() {
    return simpleRegistry;
  }

  /**
   * Returns the internal binding factory.
   */
  public com.luciad.format.xml.b.i getBindingFactory() {
    return bindingFactory;
  }
}
