/*
 * Wraps a StAX writer created on the given stream in UTF-8 and forwards every call to it, changing
 * only attribute values. Each start or empty element call records, through element, whether the
 * element is an import or include in the XML Schema namespace. Within such an element a namespace
 * attribute is remembered, and a later schemaLocation attribute is looked up in the map by that
 * namespace. The namespace attribute must therefore be written before schemaLocation on the same
 * element for any replacement to happen. The map is kept by reference, so later changes to it show
 * in the output.
 */
package com.luciad.internal.ogc.wfs.gml;

import java.io.OutputStream;
import java.util.Map;
import javax.xml.namespace.NamespaceContext;
import javax.xml.stream.XMLOutputFactory;
import javax.xml.stream.XMLStreamException;
import javax.xml.stream.XMLStreamWriter;

/**
 * Writes an XML schema to a stream, replacing the schemaLocation of each xsd:import (or
 * xsd:include) whose namespace has a location in the given map (namespace URI to location).
 * Closing this writer closes the stream.
 */
public class SchemaLocationStreamWriter implements XMLStreamWriter {

  /**
   * Compared with equals against the namespace URI handed to the start calls, so the prefix used
   * for the schema namespace does not matter but the URI must match exactly.
   */
  private static final String XSD = "http://www.w3.org/2001/XMLSchema";

  private final Map<String, String> fSchemaLocations;
  private final OutputStream fOutputStream;
  /**
   * All output goes through this writer; fInImport and fImportNamespace describe the element most
   * recently started on it.
   */
  private final XMLStreamWriter fDelegate;
  /**
   * True from the start of an xsd:import or xsd:include until the next start or end element call.
   */
  private boolean fInImport;
  /**
   * The namespace attribute of the current import, or null until one is written on this element.
   */
  private String fImportNamespace;

  public SchemaLocationStreamWriter(Map<String, String> aSchemaLocations, OutputStream aOutputStream) throws XMLStreamException {
    fSchemaLocations = aSchemaLocations;
    fOutputStream = aOutputStream;
    // The declaration written by writeStartDocument(String, String) only states an encoding; the
    // bytes themselves follow the UTF-8 chosen here.
    fDelegate = XMLOutputFactory.newInstance().createXMLStreamWriter(aOutputStream, "UTF-8");
  }

  private void element(String aNamespaceURI, String aLocalName) {
    // Every start call resets the state, so an attribute on an ordinary element never counts as
    // part of an earlier import. For example, a start with the schema namespace and local name
    // import sets the flag, and a start with local name element clears it.
    fInImport = XSD.equals(aNamespaceURI) && ("import".equals(aLocalName) || "include".equals(aLocalName));
    // Cleared so that the namespace of an earlier import cannot be paired with this element's
    // schemaLocation.
    fImportNamespace = null;
  }

  private String location(String aLocalName, String aValue) {
    if (fInImport) {
      // Only the local name is checked, so a namespace-qualified attribute whose local name is
      // namespace also counts.
      if ("namespace".equals(aLocalName)) {
        fImportNamespace = aValue;
      } else if ("schemaLocation".equals(aLocalName) && fImportNamespace != null) {
        String location = fSchemaLocations.get(fImportNamespace);
        // A missing or empty mapping keeps the value as written.
        if (location != null && location.length() > 0) {
          return location;
        }
      }
    }
    return aValue;
  }

  @Override
  public void writeStartElement(String aLocalName) throws XMLStreamException {
    // The one-argument forms pass no namespace, so an import started this way is never recognised
    // and its locations pass through unchanged.
    element(null, aLocalName);
    fDelegate.writeStartElement(aLocalName);
  }

  @Override
  public void writeStartElement(String aNamespaceURI, String aLocalName) throws XMLStreamException {
    element(aNamespaceURI, aLocalName);
    fDelegate.writeStartElement(aNamespaceURI, aLocalName);
  }

  @Override
  public void writeStartElement(String aPrefix, String aLocalName, String aNamespaceURI) throws XMLStreamException {
    element(aNamespaceURI, aLocalName);
    fDelegate.writeStartElement(aPrefix, aLocalName, aNamespaceURI);
  }

  @Override
  public void writeEmptyElement(String aNamespaceURI, String aLocalName) throws XMLStreamException {
    element(aNamespaceURI, aLocalName);
    fDelegate.writeEmptyElement(aNamespaceURI, aLocalName);
  }

  @Override
  public void writeEmptyElement(String aPrefix, String aLocalName, String aNamespaceURI) throws XMLStreamException {
    element(aNamespaceURI, aLocalName);
    fDelegate.writeEmptyElement(aPrefix, aLocalName, aNamespaceURI);
  }

  @Override
  public void writeEmptyElement(String aLocalName) throws XMLStreamException {
    element(null, aLocalName);
    fDelegate.writeEmptyElement(aLocalName);
  }

  @Override
  public void writeEndElement() throws XMLStreamException {
    // Ending the import, or any child inside it, clears the flag; the next start call sets it
    // afresh in any case.
    fInImport = false;
    fDelegate.writeEndElement();
  }

  @Override
  public void writeEndDocument() throws XMLStreamException {
    fDelegate.writeEndDocument();
  }

  @Override
  public void close() throws XMLStreamException {
    // Closing the StAX writer does not close the underlying stream, so the stream is closed here
    // as well. An IOException from the stream is rethrown as an XMLStreamException.
    fDelegate.close();
    try {
      fOutputStream.close();
    } catch (java.io.IOException e) {
      throw new XMLStreamException(e);
    }
  }

  @Override
  public void flush() throws XMLStreamException {
    fDelegate.flush();
  }

  @Override
  public void writeAttribute(String aLocalName, String aValue) throws XMLStreamException {
    // Every attribute overload routes its value through location, so the replacement works
    // whichever form the caller uses.
    fDelegate.writeAttribute(aLocalName, location(aLocalName, aValue));
  }

  @Override
  public void writeAttribute(String aPrefix, String aNamespaceURI, String aLocalName, String aValue) throws XMLStreamException {
    fDelegate.writeAttribute(aPrefix, aNamespaceURI, aLocalName, location(aLocalName, aValue));
  }

  @Override
  public void writeAttribute(String aNamespaceURI, String aLocalName, String aValue) throws XMLStreamException {
    fDelegate.writeAttribute(aNamespaceURI, aLocalName, location(aLocalName, aValue));
  }

  @Override
  public void writeNamespace(String aPrefix, String aNamespaceURI) throws XMLStreamException {
    // Namespace declarations bypass location and are never rewritten.
    fDelegate.writeNamespace(aPrefix, aNamespaceURI);
  }

  @Override
  public void writeDefaultNamespace(String aNamespaceURI) throws XMLStreamException {
    fDelegate.writeDefaultNamespace(aNamespaceURI);
  }

  @Override
  public void writeComment(String aData) throws XMLStreamException {
    fDelegate.writeComment(aData);
  }

  @Override
  public void writeProcessingInstruction(String aTarget) throws XMLStreamException {
    fDelegate.writeProcessingInstruction(aTarget);
  }

  @Override
  public void writeProcessingInstruction(String aTarget, String aData) throws XMLStreamException {
    fDelegate.writeProcessingInstruction(aTarget, aData);
  }

  @Override
  public void writeCData(String aData) throws XMLStreamException {
    fDelegate.writeCData(aData);
  }

  @Override
  public void writeDTD(String aDtd) throws XMLStreamException {
    fDelegate.writeDTD(aDtd);
  }

  @Override
  public void writeEntityRef(String aName) throws XMLStreamException {
    fDelegate.writeEntityRef(aName);
  }

  @Override
  public void writeStartDocument() throws XMLStreamException {
    fDelegate.writeStartDocument();
  }

  @Override
  public void writeStartDocument(String aVersion) throws XMLStreamException {
    fDelegate.writeStartDocument(aVersion);
  }

  @Override
  public void writeStartDocument(String aEncoding, String aVersion) throws XMLStreamException {
    fDelegate.writeStartDocument(aEncoding, aVersion);
  }

  @Override
  public void writeCharacters(String aText) throws XMLStreamException {
    fDelegate.writeCharacters(aText);
  }

  @Override
  public void writeCharacters(char[] aText, int aStart, int aLength) throws XMLStreamException {
    fDelegate.writeCharacters(aText, aStart, aLength);
  }

  @Override
  public String getPrefix(String aURI) throws XMLStreamException {
    return fDelegate.getPrefix(aURI);
  }

  @Override
  public void setPrefix(String aPrefix, String aURI) throws XMLStreamException {
    fDelegate.setPrefix(aPrefix, aURI);
  }

  @Override
  public void setDefaultNamespace(String aURI) throws XMLStreamException {
    fDelegate.setDefaultNamespace(aURI);
  }

  @Override
  public void setNamespaceContext(NamespaceContext aContext) throws XMLStreamException {
    fDelegate.setNamespaceContext(aContext);
  }

  @Override
  public NamespaceContext getNamespaceContext() {
    return fDelegate.getNamespaceContext();
  }

  @Override
  public Object getProperty(String aName) {
    return fDelegate.getProperty(aName);
  }
}
