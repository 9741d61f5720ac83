/*
 * Reads the ServiceIdentification, ServiceProvider and OperationsMetadata sections of a
 * capabilities document from a StAX reader into OWS model objects, and registers those readers
 * with a schema-based decoder for each of three OWS namespaces. Each reader expects the stream at
 * its section's start tag and consumes it through the matching end tag. They share one
 * depth-tracking step, nextChild, whose counter each caller must decrement whenever a helper
 * consumes a child's end tag itself (getElementText, a nested reader). Sub-readers for operations,
 * domains and keywords nest this pattern with their own counters.
 */
package com.luciad.internal.ogc.ows.xml;

import com.luciad.format.xml.bind.ILcdXMLDocumentContext;
import com.luciad.format.xml.bind.ILcdXMLUnmarshaller;
import com.luciad.format.xml.bind.schema.TLcdXMLSchemaBasedDecoder;
import com.luciad.ogc.ows.model.TLcdOWSCode;
import com.luciad.ogc.ows.model.TLcdOWSDCP;
import com.luciad.ogc.ows.model.TLcdOWSDomain;
import com.luciad.ogc.ows.model.TLcdOWSHTTP;
import com.luciad.ogc.ows.model.TLcdOWSKeywords;
import com.luciad.ogc.ows.model.TLcdOWSOperation;
import com.luciad.ogc.ows.model.TLcdOWSOperationsMetadata;
import com.luciad.ogc.ows.model.TLcdOWSRequestMethod;
import com.luciad.ogc.ows.model.TLcdOWSServiceIdentification;
import com.luciad.ogc.ows.model.TLcdOWSServiceProvider;

import javax.xml.namespace.QName;
import javax.xml.stream.XMLStreamConstants;
import javax.xml.stream.XMLStreamException;
import javax.xml.stream.XMLStreamReader;

/**
 * Reads the OWS common service metadata sections (ServiceIdentification, ServiceProvider and
 * OperationsMetadata, in OWS 1.0, 1.1 and 2.0) into the OWS model objects.
 */
public final class TLinOWSCommonXML {

  /**
   * Element local names are the same in all three versions, so one reader per section serves each
   * namespace.
   */
  private static final String[] NAMESPACES = {"http://www.opengis.net/ows", "http://www.opengis.net/ows/1.1", "http://www.opengis.net/ows/2.0"};
  private static final String XLINK = "http://www.w3.org/1999/xlink";

  private TLinOWSCommonXML() {
  }

  /**
   * Registers the section readers with the decoder.
   */
  public static void configureDecoder(TLcdXMLSchemaBasedDecoder aDecoder) {
    // Three sections times three namespaces gives nine registrations on the decoder's unmarshaller
    // provider.
    for (String namespace : NAMESPACES) {
      aDecoder.getUnmarshallerProvider().registerUnmarshaller(new QName(namespace, "OperationsMetadata"), Object.class, new ILcdXMLUnmarshaller<Object>() {
        @Override
        public Object unmarshal(XMLStreamReader aReader, ILcdXMLDocumentContext aContext) throws XMLStreamException {
          return readOperationsMetadata(aReader);
        }
      });
      aDecoder.getUnmarshallerProvider().registerUnmarshaller(new QName(namespace, "ServiceIdentification"), Object.class, new ILcdXMLUnmarshaller<Object>() {
        @Override
        public Object unmarshal(XMLStreamReader aReader, ILcdXMLDocumentContext aContext) throws XMLStreamException {
          return readServiceIdentification(aReader);
        }
      });
      aDecoder.getUnmarshallerProvider().registerUnmarshaller(new QName(namespace, "ServiceProvider"), Object.class, new ILcdXMLUnmarshaller<Object>() {
        @Override
        public Object unmarshal(XMLStreamReader aReader, ILcdXMLDocumentContext aContext) throws XMLStreamException {
          return readServiceProvider(aReader);
        }
      });
    }
  }

  /**
   * Moves to the next start tag inside the current element, at any depth (aDepth holds the depth
   * of that tag, 1 for a child); false at the end tag of the current element.
   */
  private static boolean nextChild(XMLStreamReader aReader, int[] aDepth) throws XMLStreamException {
    // Text and other non-tag events are skipped. Example for <A><B>x</B></A>, called at A: START B
    // gives depth 1 and true; the next call skips "x", END B drops depth to 0, and END A at depth
    // 0 returns false.
    while (aReader.hasNext()) {
      int event = aReader.next();
      if (event == XMLStreamConstants.START_ELEMENT) {
        aDepth[0]++;
        return true;
      } else if (event == XMLStreamConstants.END_ELEMENT) {
        // An end tag at depth 0 belongs to the element the loop started in, so the walk stops
        // there.
        if (aDepth[0] == 0) {
          return false;
        }
        aDepth[0]--;
      }
    }
    // The end of the stream also ends the walk.
    return false;
  }

  private static String text(XMLStreamReader aReader, int[] aDepth) throws XMLStreamException {
    // getElementText consumes through the element's end tag, so nextChild never sees it; the
    // decrement keeps the counter balanced, e.g. Title at depth 1 goes back to 0.
    String text = aReader.getElementText().trim();
    aDepth[0]--;
    return text;
  }

  static TLcdOWSOperationsMetadata readOperationsMetadata(XMLStreamReader aReader) throws XMLStreamException {
    TLcdOWSOperationsMetadata result = new TLcdOWSOperationsMetadata();
    int[] depth = {0};
    // Each recognized child is read by a helper that consumes its end tag, hence the decrement
    // after each one; unrecognized children are walked into and their end tags restore the depth.
    while (nextChild(aReader, depth)) {
      String name = aReader.getLocalName();
      if ("Operation".equals(name)) {
        result.addOperation(readOperation(aReader));
        depth[0]--;
      } else if ("Parameter".equals(name)) {
        result.getParameter().add(readDomain(aReader));
        depth[0]--;
      } else if ("Constraint".equals(name)) {
        result.getConstraint().add(readDomain(aReader));
        depth[0]--;
      }
    }
    return result;
  }

  private static TLcdOWSOperation readOperation(XMLStreamReader aReader) throws XMLStreamException {
    // The name attribute is read before advancing, because attributes are only available while the
    // reader sits on the start tag.
    TLcdOWSOperation operation = new TLcdOWSOperation(aReader.getAttributeValue(null, "name"));
    int[] depth = {0};
    while (nextChild(aReader, depth)) {
      String name = aReader.getLocalName();
      if ("DCP".equals(name)) {
        TLcdOWSHTTP http = new TLcdOWSHTTP();
        // Each nested level has its own counter, so the DCP and HTTP loops stop at their own end
        // tags; those end tags are then consumed, which is why the outer counters are decremented
        // after the loops.
        int[] dcpDepth = {0};
        while (nextChild(aReader, dcpDepth)) {
          if ("HTTP".equals(aReader.getLocalName())) {
            int[] httpDepth = {0};
            while (nextChild(aReader, httpDepth)) {
              String method = aReader.getLocalName();
              // The href is taken from the XLink namespace; elements other than Get and Post (for
              // example children of Get) are visited but ignored.
              String href = aReader.getAttributeValue(XLINK, "href");
              if ("Get".equals(method)) {
                http.addGet(new TLcdOWSRequestMethod(href));
              } else if ("Post".equals(method)) {
                http.addPost(new TLcdOWSRequestMethod(href));
              }
            }
            dcpDepth[0]--;
          }
        }
        // One DCP is added per DCP element, even if it held no HTTP child and the HTTP object
        // stays empty.
        operation.addDCP(new TLcdOWSDCP(http));
        depth[0]--;
      } else if ("Parameter".equals(name)) {
        operation.addParameter(readDomain(aReader));
        depth[0]--;
      } else if ("Constraint".equals(name)) {
        operation.addConstraint(readDomain(aReader));
        depth[0]--;
      }
    }
    return operation;
  }

  /** A domain: its name and its values, directly below it (OWS 1.0) or in AllowedValues (OWS 1.1, 2.0). */
  private static TLcdOWSDomain readDomain(XMLStreamReader aReader) throws XMLStreamException {
    // Walks to this element's own end tag with a local counter, so callers must decrement theirs
    // afterwards. Example: <Parameter
    // name="x"><AllowedValues><Value>a</Value></AllowedValues></Parameter>: AllowedValues raises
    // depth to 1, "a" is added, END AllowedValues returns it to 0, and END Parameter at 0 ends the
    // loop.
    TLcdOWSDomain domain = new TLcdOWSDomain();
    domain.setName(aReader.getAttributeValue(null, "name"));
    int depth = 0;
    while (aReader.hasNext()) {
      int event = aReader.next();
      if (event == XMLStreamConstants.START_ELEMENT) {
        // Value elements are consumed with getElementText, including their end tag, so they leave
        // the depth unchanged; they are collected at any depth.
        if ("Value".equals(aReader.getLocalName())) {
          domain.addValue(aReader.getElementText().trim());
        } else {
          depth++;
        }
      } else if (event == XMLStreamConstants.END_ELEMENT) {
        if (depth == 0) {
          break;
        }
        depth--;
      }
    }
    return domain;
  }

  static TLcdOWSServiceIdentification readServiceIdentification(XMLStreamReader aReader) throws XMLStreamException {
    TLcdOWSServiceIdentification result = new TLcdOWSServiceIdentification();
    int[] depth = {0};
    while (nextChild(aReader, depth)) {
      String name = aReader.getLocalName();
      // Only direct children are handled; deeper elements, such as Keyword outside the Keywords
      // branch, are skipped here and reach the counter only through their end tags.
      if (depth[0] != 1) {
        continue;
      }
      switch (name) {
        case "Title":
          result.setTitle(text(aReader, depth));
          break;
        case "Abstract":
          result.setAbstract(text(aReader, depth));
          break;
        case "ServiceType":
          result.setServiceType(new TLcdOWSCode(text(aReader, depth)));
          break;
        case "ServiceTypeVersion":
          result.addServiceTypeVersion(text(aReader, depth));
          break;
        case "Fees":
          result.setFees(text(aReader, depth));
          break;
        case "AccessConstraints":
          result.addAccessConstraints(text(aReader, depth));
          break;
        case "Keywords":
          TLcdOWSKeywords keywords = new TLcdOWSKeywords();
          int[] keywordDepth = {0};
          // The keywords loop runs to the Keywords end tag, which it consumes, so the outer depth
          // is decremented after it.
          while (nextChild(aReader, keywordDepth)) {
            if ("Keyword".equals(aReader.getLocalName())) {
              keywords.addKeyword(text(aReader, keywordDepth));
            }
          }
          result.addKeywords(keywords);
          depth[0]--;
          break;
        default:
          break;
      }
    }
    return result;
  }

  static TLcdOWSServiceProvider readServiceProvider(XMLStreamReader aReader) throws XMLStreamException {
    TLcdOWSServiceProvider result = new TLcdOWSServiceProvider();
    int[] depth = {0};
    // Unlike ServiceIdentification there is no depth filter, so contact fields are matched
    // wherever they are nested, for example inside contact-info wrapper elements.
    while (nextChild(aReader, depth)) {
      switch (aReader.getLocalName()) {
        case "ProviderName":
          result.setProviderName(text(aReader, depth));
          break;
        case "ProviderSite":
          // Only the attribute is read and the element is not consumed, so nextChild later sees
          // its end tag and restores the depth without a manual decrement.
          result.setProviderSite(aReader.getAttributeValue(XLINK, "href"));
          break;
        case "IndividualName":
          result.setIndividualName(text(aReader, depth));
          break;
        case "PositionName":
          result.setPositionName(text(aReader, depth));
          break;
        case "Voice":
          result.setVoice(text(aReader, depth));
          break;
        case "ElectronicMailAddress":
          result.setElectronicMailAddress(text(aReader, depth));
          break;
        default:
          break;
      }
    }
    return result;
  }
}
