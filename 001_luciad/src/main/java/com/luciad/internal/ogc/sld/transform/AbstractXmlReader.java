/*
 * Stores the handler objects of the SAX XMLReader contract so concrete readers only implement
 * parsing. The content, DTD, entity-resolver and error handlers are held by plain setters and
 * getters. The lexical handler has no setter of its own and is set only through the standard
 * lexical-handler property. Every feature is rejected here, so subclasses override getFeature and
 * setFeature for the ones they support and delegate the rest.
 */
package com.luciad.internal.ogc.sld.transform;

import org.xml.sax.ContentHandler;
import org.xml.sax.DTDHandler;
import org.xml.sax.EntityResolver;
import org.xml.sax.ErrorHandler;
import org.xml.sax.SAXNotRecognizedException;
import org.xml.sax.SAXNotSupportedException;
import org.xml.sax.XMLReader;
import org.xml.sax.ext.LexicalHandler;

abstract class AbstractXmlReader implements XMLReader {
  private DTDHandler dtdHandler;
  private ContentHandler contentHandler;
  private EntityResolver entityResolver;
  private ErrorHandler errorHandler;
  /**
   * Set only through setProperty; subclasses read it via getLexicalHandler and check it for null
   * before each use.
   */
  private LexicalHandler lexicalHandler;

  @Override
  public ContentHandler getContentHandler() {
    return contentHandler;
  }

  @Override
  public void setContentHandler(ContentHandler aHandler) {
    this.contentHandler = aHandler;
  }

  @Override
  public void setDTDHandler(DTDHandler aHandler) {
    this.dtdHandler = aHandler;
  }

  @Override
  public DTDHandler getDTDHandler() {
    return dtdHandler;
  }

  @Override
  public EntityResolver getEntityResolver() {
    return entityResolver;
  }

  @Override
  public void setEntityResolver(EntityResolver aEntityResolver) {
    this.entityResolver = aEntityResolver;
  }

  @Override
  public ErrorHandler getErrorHandler() {
    return errorHandler;
  }

  @Override
  public void setErrorHandler(ErrorHandler aErrorHandler) {
    this.errorHandler = aErrorHandler;
  }

  protected LexicalHandler getLexicalHandler() {
    return this.lexicalHandler;
  }

  @Override
  public boolean getFeature(String aName) throws SAXNotRecognizedException, SAXNotSupportedException {
    // The base answer for any feature a subclass does not handle: not recognized.
    throw new SAXNotRecognizedException(aName);
  }

  @Override
  public void setFeature(String aName, boolean aValue) throws SAXNotRecognizedException, SAXNotSupportedException {
    throw new SAXNotRecognizedException(aName);
  }


  @Override
  public Object getProperty(String aName) throws SAXNotRecognizedException, SAXNotSupportedException {
    // lexical-handler is the only supported property; any other name is rejected.
    if ("http://xml.org/sax/properties/lexical-handler".equals(aName)) {
      return lexicalHandler;
    }
    throw new SAXNotRecognizedException(aName);
  }

  @Override
  public void setProperty(String aName, Object aValue) throws SAXNotRecognizedException, SAXNotSupportedException {
    if ("http://xml.org/sax/properties/lexical-handler".equals(aName)) {
      // A value of another type fails with a ClassCastException rather than a SAX exception, and
      // null clears the handler.
      lexicalHandler = (LexicalHandler) aValue;
    } else {
      throw new SAXNotRecognizedException(aName);
    }
  }
}
