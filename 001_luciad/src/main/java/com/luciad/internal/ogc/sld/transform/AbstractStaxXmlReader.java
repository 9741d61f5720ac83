/*
 * Adapts a StAX-driven parse to the SAX XMLReader contract. Subclasses supply parseEvents, and
 * both parse overloads funnel into it, turning any XMLStreamException into a SAXParseException.
 * The class keeps the namespaces and namespace-prefixes feature flags and the standalone flag,
 * which subclasses read or set while they emit events. Prefix bindings pass through
 * startPrefixMapping and endPrefixMapping. These share one map of currently declared prefixes, so
 * a binding is reported to the content handler once and is only ended if it was started.
 */
package com.luciad.internal.ogc.sld.transform;

import java.util.LinkedHashMap;
import java.util.Map;

import javax.xml.namespace.QName;
import javax.xml.stream.XMLStreamException;

import org.xml.sax.InputSource;
import org.xml.sax.SAXException;
import org.xml.sax.SAXNotRecognizedException;
import org.xml.sax.SAXNotSupportedException;
import org.xml.sax.SAXParseException;

/**
 * Base class for a STAX parser.
 * The StAX reader has a getNamespaceURI() and a getName() method:<br>
 * getName returns a prefix and a localpart.<br>
 * getNamespaceURI returns the namespaceURI.<br>
 * <p/>
 * The sax parser returns namespaceURI and localName and qName.<br>
 * qName returns prefix + ":" + localName.<br>
 */
abstract class AbstractStaxXmlReader extends AbstractXmlReader {
  private static final String FEATURE_NAMESPACES = "http://xml.org/sax/features/namespaces";
  private static final String FEATURE_NAMESPACE_PREFIXES = "http://xml.org/sax/features/namespace-prefixes";
  private static final String FEATURE_IS_STANDALONE = "http://xml.org/sax/features/is-standalone";

  /**
   * Defaults: namespace-aware names are reported, and namespace declarations are not added to
   * attribute lists.
   */
  private boolean namespacesEnabled = true;
  private boolean namespacePrefixesEnabled = false;
  /**
   * Null until a subclass calls setStandalone; while it is null, querying is-standalone throws.
   */
  private Boolean standalone;
  /**
   * Maps prefix to URI for bindings reported to the content handler and not yet ended; the
   * LinkedHashMap keeps insertion order.
   */
  private final Map<String, String> declaredPrefixes = new LinkedHashMap<>();

  @Override
  public boolean getFeature(String aName) throws SAXNotRecognizedException, SAXNotSupportedException {
    if (FEATURE_NAMESPACES.equals(aName)) {
      return namespacesEnabled;
    } else if (FEATURE_NAMESPACE_PREFIXES.equals(aName)) {
      return namespacePrefixesEnabled;
    } else if (FEATURE_IS_STANDALONE.equals(aName)) {
      if (standalone != null) {
        return standalone;
      }
      // Until the subclass has handled the start of the document there is no answer, so the query
      // fails instead of guessing.
      throw new SAXNotSupportedException("startDocument() callback not completed yet");
    } else {
      return super.getFeature(aName);
    }
  }

  @Override
  public void setFeature(String aName, boolean aValue) throws SAXNotRecognizedException, SAXNotSupportedException {
    if (FEATURE_NAMESPACES.equals(aName)) {
      namespacesEnabled = aValue;
    } else if (FEATURE_NAMESPACE_PREFIXES.equals(aName)) {
      namespacePrefixesEnabled = aValue;
    } else {
      // Unknown features fall through to the base class, which rejects them; is-standalone is
      // read-only here, so setting it also ends up there.
      super.setFeature(aName, aValue);
    }
  }

  protected void setStandalone(boolean aValue) {
    standalone = aValue;
  }

  protected boolean isNamespacesEnabled() {
    return namespacesEnabled;
  }

  protected boolean isNamespacePrefixesEnabled() {
    return namespacePrefixesEnabled;
  }

  /**
   * Builds the SAX qName form: prefix "se" and local part "Rule" give "se:Rule", while a null or
   * empty prefix gives just "Rule".
   */
  protected String qualifiedName(QName aName) {
    String prefix = aName.getPrefix();
    if (!hasText(prefix)) {
      return aName.getLocalPart();
    } else {
      return prefix + ':' + aName.getLocalPart();
    }
  }

  protected boolean hasText(String aText) {
    return aText != null && aText.length() > 0;
  }

  @Override
  public final void parse(InputSource aInput) throws SAXException {
    // Both overloads ignore their argument; input comes from whatever stream the subclass already
    // holds.
    parseSource();
  }

  @Override
  public final void parse(String aSystemId) throws SAXException {
    parseSource();
  }

  private void parseSource() throws SAXException {
    try {
      parseEvents();
    } catch (XMLStreamException e) {
      // The locator stays null when the StAX exception carries no location.
      StaxLocator locator = null;
      if (e.getLocation() != null) {
        locator = new StaxLocator(e.getLocation());
      }
      SAXParseException saxEx = new SAXParseException(e.getMessage(), locator, e);
      // Without an error handler the exception is thrown; with one it goes to fatalError, and
      // parse returns normally unless that handler throws.
      if (getErrorHandler() == null) {
        throw saxEx;
      } else {
        getErrorHandler().fatalError(saxEx);
      }
    }
  }

  protected abstract void parseEvents() throws SAXException, XMLStreamException;

  /**
   * Does nothing when there is no content handler. A null prefix becomes "" (the default
   * namespace), and a null or empty URI is skipped, so undeclarations are never reported.
   */
  protected void startPrefixMapping(String aPrefix, String aURI) throws SAXException {
    if (getContentHandler() != null) {
      if (aPrefix == null) {
        aPrefix = "";
      }

      if (!hasText(aURI)) {
        return;
      }

      // If the prefix is already bound to this same URI, for example nested elements repeating one
      // xmlns:se value, only the first declaration is reported; a different URI replaces the entry
      // and is reported.
      String previouslyDeclaredURI = declaredPrefixes.get(aPrefix);
      if (aURI.equals(previouslyDeclaredURI)) {
        //already declared
        return;
      }

      getContentHandler().startPrefixMapping(aPrefix, aURI);
      declaredPrefixes.put(aPrefix, aURI);
    }
  }

  /**
   * Only prefixes present in the map are ended, and ending removes the entry, so each reported
   * binding is ended once, at the first end tag that lists that prefix.
   */
  protected void endPrefixMapping(String aPrefix) throws SAXException {
    if (getContentHandler() != null && declaredPrefixes.containsKey(aPrefix)) {
      getContentHandler().endPrefixMapping(aPrefix);
      declaredPrefixes.remove(aPrefix);
    }
  }
}
