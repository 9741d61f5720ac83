/* Stand-in for the core SDK class com.luciad.format.xml.TLcdXMLDecoder, written from its callers in this project. */
package com.luciad.format.xml;

import com.luciad.format.xml.schema.ILcdXMLSchemaLocationsMap;
import com.luciad.internal.format.xml.bind.TLinXMLDocumentContext;
import com.luciad.io.ILcdInputStreamFactory;
import com.luciad.io.ILcdInputStreamFactoryCapable;
import com.luciad.io.TLcdInputStreamFactory;
import com.luciad.util.ILcdAssocSet;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayDeque;
import java.util.Deque;
import java.util.HashMap;
import java.util.Map;

import javax.xml.stream.XMLInputFactory;
import javax.xml.stream.XMLStreamConstants;
import javax.xml.stream.XMLStreamException;
import javax.xml.stream.XMLStreamReader;

/**
 * Decodes a document with element readers: the reader provider gives the reader of the root
 * element; each reader gives the readers of its children (getChildReader), receives their results
 * (handleChild) and its text (content), and returns its object from endElement.
 */
public class TLcdXMLDecoder implements ILcdInputStreamFactoryCapable {
  /** Global context key: the namespace declarations (prefix to URI) of the element being started. */
  public static final String NAMESPACE_DECLARATIONS = "TLcdXMLDecoder.namespaceDeclarations";

  private ILcdXMLElementReaderProvider fElementReaderProvider;
  private ILcdXMLSchemaLocationsMap fSchemaLocationsMap;
  private ILcdInputStreamFactory fInputStreamFactory = new TLcdInputStreamFactory();

  public void setElementReaderProvider(ILcdXMLElementReaderProvider aProvider) { fElementReaderProvider = aProvider; }

  public ILcdXMLElementReaderProvider getElementReaderProvider() { return fElementReaderProvider; }

  public void setSchemaLocationsMap(ILcdXMLSchemaLocationsMap aMap) { fSchemaLocationsMap = aMap; }

  @Override
  public void setInputStreamFactory(ILcdInputStreamFactory aFactory) { fInputStreamFactory = aFactory; }

  @Override
  public ILcdInputStreamFactory getInputStreamFactory() { return fInputStreamFactory; }

  /** Decodes the document the input stream factory opens for aSourceName. */
  public Object decodeXML(String aSourceName) throws IOException {
    try (InputStream in = fInputStreamFactory.createInputStream(aSourceName)) {
      if (in == null) {
        throw new IOException("Cannot open " + aSourceName);
      }
      return decodeDocument(in, aSourceName);
    }
  }

  protected Object decodeDocument(InputStream aInputStream, String aSourceName) throws IOException {
    if (fElementReaderProvider == null) {
      throw new IOException("No element reader provider to decode " + aSourceName);
    }
    try {
      XMLInputFactory factory = XMLInputFactory.newInstance();
      factory.setProperty(XMLInputFactory.SUPPORT_DTD, Boolean.FALSE);
      XMLStreamReader reader = factory.createXMLStreamReader(aInputStream);
      TLcdXMLStack names = new TLcdXMLStack();
      ILcdXMLDocumentContext context = new TLinXMLDocumentContext();
      Deque<ILcdXMLElementReader> readers = new ArrayDeque<>();
      Object result = null;
      while (reader.hasNext()) {
        int event = reader.next();
        if (event == XMLStreamConstants.START_ELEMENT) {
          names.pushName(TLcdXMLName.getInstance(reader.getName()));
          ILcdAssocSet attributes = attributes(reader);
          Map<String, String> declarations = new HashMap<>();
          for (int i = 0; i < reader.getNamespaceCount(); i++) {
            declarations.put(reader.getNamespacePrefix(i) == null ? "" : reader.getNamespacePrefix(i), reader.getNamespaceURI(i));
          }
          context.put(NAMESPACE_DECLARATIONS, ILcdXMLDocumentContext.Scope.GLOBAL, declarations);
          ILcdXMLElementReader elementReader = readers.isEmpty() ? fElementReaderProvider.getElementReader(names, attributes, context) :
                                               readers.peek() == null ? null : readers.peek().getChildReader(names, attributes, context);
          if (elementReader != null) {
            elementReader.startElement(names, attributes, context);
          }
          readers.push(elementReader == null ? NO_READER : elementReader);
        } else if (event == XMLStreamConstants.CHARACTERS || event == XMLStreamConstants.CDATA) {
          ILcdXMLElementReader current = readers.isEmpty() ? null : readers.peek();
          if (current != null && current != NO_READER && current.canHandleContent(context) && !reader.isWhiteSpace()) {
            current.content(names, reader.getText(), context);
          }
        } else if (event == XMLStreamConstants.END_ELEMENT) {
          ILcdXMLElementReader current = readers.pop();
          Object object = current == NO_READER ? null : current.endElement(names, context);
          if (readers.isEmpty()) {
            result = object;
          } else if (readers.peek() != NO_READER && current != NO_READER) {
            readers.peek().handleChild(names, object, context);
            readers.peek().endChildElement(names, current, object, context);
          }
          names.popName();
        }
      }
      return result;
    } catch (XMLStreamException e) {
      throw new IOException("Could not decode " + aSourceName + ": " + e.getMessage(), e);
    }
  }

  private static ILcdAssocSet attributes(XMLStreamReader aReader) {
    Map<Object, Object> values = new HashMap<>();
    for (int i = 0; i < aReader.getAttributeCount(); i++) {
      values.put(TLcdXMLName.getInstance(aReader.getAttributeName(i)), aReader.getAttributeValue(i));
    }
    return values::get;
  }

  private static final ILcdXMLElementReader NO_READER = new ALcdXMLElementReader(null, null) {
  };
}
