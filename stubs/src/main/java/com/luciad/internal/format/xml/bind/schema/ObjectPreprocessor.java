/* Stand-in for the core SDK type marshaller that prepares an object before the default marshaller of its type writes it (here named ObjectPreprocessor), written from its callers in this project. */
package com.luciad.internal.format.xml.bind.schema;

import com.luciad.format.xml.bind.ILcdXMLDocumentContext;
import com.luciad.format.xml.bind.schema.ILcdXMLTypeMarshaller;

import javax.xml.stream.XMLStreamException;
import javax.xml.stream.XMLStreamWriter;

/**
 * Lets a subclass look at (or replace) an object, for instance to note a value in the document
 * context, and then hands it to the marshaller that was registered for the type before.
 */
public abstract class ObjectPreprocessor<T> implements ILcdXMLTypeMarshaller<T> {

  private ILcdXMLTypeMarshaller<?> fDelegate;

  /** The marshaller that writes the object after preparation. */
  public void setDelegate(ILcdXMLTypeMarshaller<?> aDelegate) {
    fDelegate = aDelegate;
  }

  protected abstract T writeFormat(T aObject, ILcdXMLDocumentContext aContext);

  @SuppressWarnings("unchecked")
  protected Object writeFormatObject(Object aObject, ILcdXMLDocumentContext aContext) {
    return writeFormat((T) aObject, aContext);
  }

  @Override
  public void marshalType(Object aObject, XMLStreamWriter aWriter, ILcdXMLDocumentContext aContext) throws XMLStreamException {
    Object prepared = writeFormatObject(aObject, aContext);
    if (fDelegate != null) {
      fDelegate.marshalType(prepared, aWriter, aContext);
    }
  }
}
