/*
 * Decodes WCS 1.0.0 XML by reading the whole input into memory, parsing it into a namespace-aware
 * DOM and dispatching on the root element. An exception report is re-read from the same bytes by
 * TLinExceptionReportUtil. WCS_Capabilities and CoverageDescription roots in the WCS namespace are
 * walked by static helpers that build the model objects. Navigation goes through children and
 * child, which look only at direct child elements matching a namespace and an optional local name.
 * text, childText, attribute, numbers and codeList turn element content into strings, numbers and
 * code lists.
 */
package com.luciad.internal.ogc.wcs.common.xml;

import com.luciad.format.gml3.model.base.TLcdGML3CodeList;
import com.luciad.format.gml3.model.geometry.TLcdGML3DirectPosition;
import com.luciad.format.gml3.model.geometry.TLcdGML3Envelope;
import com.luciad.format.xml.TLcdXMLDecoder;
import com.luciad.internal.ogc.util.TLinExceptionReportUtil;
import com.luciad.ogc.ows.model.TLcdOWSDCP;
import com.luciad.ogc.ows.model.TLcdOWSHTTP;
import com.luciad.ogc.ows.model.TLcdOWSOperation;
import com.luciad.ogc.ows.model.TLcdOWSRequestMethod;
import com.luciad.ogc.wcs.common.model.TLcdWCSCapabilities;
import com.luciad.ogc.wcs.common.model.TLcdWCSCapability;
import com.luciad.ogc.wcs.common.model.TLcdWCSContentMetadata;
import com.luciad.ogc.wcs.common.model.TLcdWCSCoverageDescription;
import com.luciad.ogc.wcs.common.model.TLcdWCSCoverageOffering;
import com.luciad.ogc.wcs.common.model.TLcdWCSCoverageOfferingBrief;
import com.luciad.ogc.wcs.common.model.TLcdWCSDomainSet;
import com.luciad.ogc.wcs.common.model.TLcdWCSInterpolationMethod;
import com.luciad.ogc.wcs.common.model.TLcdWCSRangeSet;
import com.luciad.ogc.wcs.common.model.TLcdWCSService;
import com.luciad.ogc.wcs.common.model.TLcdWCSSpatialDomain;
import com.luciad.ogc.wcs.common.model.TLcdWCSSupportedCRSs;
import com.luciad.ogc.wcs.common.model.TLcdWCSSupportedFormats;
import com.luciad.ogc.wcs.common.model.TLcdWCSSupportedInterpolations;
import com.luciad.ogc.wcs.common.model.TLcdWCSTypedLiteral;
import com.luciad.ogc.wcs.common.model.TLcdWCSValueEnum;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.xml.sax.SAXException;

import javax.xml.XMLConstants;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;
import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * Decodes WCS 1.0.0 documents: <code>WCS_Capabilities</code> into {@link TLcdWCSCapabilities},
 * <code>CoverageDescription</code> into {@link TLcdWCSCoverageDescription}, and exception reports
 * (OGC <code>ServiceExceptionReport</code> or OWS <code>ExceptionReport</code>) into a
 * {@link com.luciad.ogc.ows.model.TLcdOWSExceptionReport}.
 */
public class TLinWCSDecoder extends TLcdXMLDecoder {

  /**
   * Compared exactly with element namespace URIs; a root in any other namespace is rejected unless
   * it is an exception report.
   */
  public static final String WCS_NAMESPACE = "http://www.opengis.net/wcs";
  public static final String GML_NAMESPACE = "http://www.opengis.net/gml";
  /**
   * Namespace of the href attribute on OnlineResource elements.
   */
  private static final String XLINK_NAMESPACE = "http://www.w3.org/1999/xlink";

  private TLinWCSDecoder() {
  }

  /**
   * @return a decoder for WCS 1.0.0 documents
   */
  public static TLcdXMLDecoder createDecoder10() {
    return new TLinWCSDecoder();
  }

  @Override
  protected Object decodeDocument(InputStream aInputStream, String aSourceName) throws IOException {
    // The whole stream is held in memory so that the same bytes can be parsed twice: once into a
    // DOM and, for an exception report, again by the StAX-based report decoder.
    byte[] bytes = aInputStream.readAllBytes();
    Element root = parse(bytes, aSourceName).getDocumentElement();
    String name = root.getLocalName();
    // Checked before the namespace test because exception reports are not in the WCS namespace and
    // would otherwise be rejected.
    if (TLinExceptionReportUtil.isExceptionReportName(name)) {
      return TLinExceptionReportUtil.decodeExceptionReport(new ByteArrayInputStream(bytes));
    }
    if (!WCS_NAMESPACE.equals(root.getNamespaceURI())) {
      throw new IOException("Not a WCS 1.0 document: {" + root.getNamespaceURI() + "}" + name + " in " + aSourceName);
    }
    if ("WCS_Capabilities".equals(name)) {
      return decodeCapabilities(root);
    }
    if ("CoverageDescription".equals(name)) {
      return decodeCoverageDescription(root);
    }
    throw new IOException("Unsupported WCS 1.0 document: " + name + " in " + aSourceName);
  }

  private static Document parse(byte[] aBytes, String aSourceName) throws IOException {
    try {
      DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
      // Namespace awareness is required: children compares getNamespaceURI and getLocalName, which
      // are null on nodes from a parser that is not namespace aware.
      factory.setNamespaceAware(true);
      factory.setFeature(XMLConstants.FEATURE_SECURE_PROCESSING, true);
      // Rejects any document with a DOCTYPE declaration; a parser that lacks this feature throws
      // ParserConfigurationException, which is reported below as an IOException.
      factory.setFeature("http://apache.org/xml/features/disallow-doctype-decl", true);
      return factory.newDocumentBuilder().parse(new ByteArrayInputStream(aBytes));
    } catch (ParserConfigurationException | SAXException e) {
      throw new IOException("Could not parse " + aSourceName + ": " + e.getMessage(), e);
    }
  }

  private static TLcdWCSCapabilities decodeCapabilities(Element aRoot) {
    TLcdWCSCapabilities capabilities = new TLcdWCSCapabilities();
    // attribute returns null for absent attributes, so version and updateSequence may be null.
    capabilities.setVersion(attribute(aRoot, "version"));
    capabilities.setUpdateSequence(attribute(aRoot, "updateSequence"));
    // Missing sections are left unset on the capabilities rather than filled with empty objects.
    Element service = child(aRoot, WCS_NAMESPACE, "Service");
    if (service != null) {
      TLcdWCSService wcsService = new TLcdWCSService();
      wcsService.setName(childText(service, "name"));
      wcsService.setLabel(childText(service, "label"));
      wcsService.setDescription(childText(service, "description"));
      capabilities.setService(wcsService);
    }
    Element capability = child(aRoot, WCS_NAMESPACE, "Capability");
    if (capability != null) {
      TLcdWCSCapability wcsCapability = new TLcdWCSCapability();
      Element request = child(capability, WCS_NAMESPACE, "Request");
      if (request != null) {
        // Each WCS-namespace child of Request becomes an operation named by its local name,
        // whatever that name is.
        for (Element operationElement : children(request, WCS_NAMESPACE, null)) {
          wcsCapability.addOperation(decodeOperation(operationElement));
        }
      }
      Element exception = child(capability, WCS_NAMESPACE, "Exception");
      if (exception != null) {
        for (Element format : children(exception, WCS_NAMESPACE, "Format")) {
          wcsCapability.addExceptionFormat(text(format));
        }
      }
      capabilities.setCapability(wcsCapability);
    }
    Element contentMetadata = child(aRoot, WCS_NAMESPACE, "ContentMetadata");
    if (contentMetadata != null) {
      TLcdWCSContentMetadata content = new TLcdWCSContentMetadata();
      for (Element briefElement : children(contentMetadata, WCS_NAMESPACE, "CoverageOfferingBrief")) {
        TLcdWCSCoverageOfferingBrief brief = new TLcdWCSCoverageOfferingBrief();
        decodeBrief(briefElement, brief);
        content.addCoverageOfferingBrief(brief);
      }
      capabilities.setContentMetadata(content);
    }
    return capabilities;
  }

  private static TLcdOWSOperation decodeOperation(Element aOperation) {
    TLcdOWSOperation operation = new TLcdOWSOperation(aOperation.getLocalName());
    for (Element dcpType : children(aOperation, WCS_NAMESPACE, "DCPType")) {
      // DCPType elements without an HTTP child are skipped, so an operation may have fewer DCPs
      // than DCPType elements.
      Element http = child(dcpType, WCS_NAMESPACE, "HTTP");
      if (http == null) {
        continue;
      }
      TLcdOWSHTTP owsHTTP = new TLcdOWSHTTP();
      // Every WCS child of HTTP is inspected, but only Get and Post are kept, each list in
      // document order.
      for (Element method : children(http, WCS_NAMESPACE, null)) {
        Element onlineResource = child(method, WCS_NAMESPACE, "OnlineResource");
        // href is null when the method element has no OnlineResource child.
        String href = onlineResource == null ? null : onlineResource.getAttributeNS(XLINK_NAMESPACE, "href");
        if ("Get".equals(method.getLocalName())) {
          owsHTTP.addGet(new TLcdOWSRequestMethod(href));
        } else if ("Post".equals(method.getLocalName())) {
          owsHTTP.addPost(new TLcdOWSRequestMethod(href));
        }
      }
      operation.addDCP(new TLcdOWSDCP(owsHTTP));
    }
    return operation;
  }

  /**
   * Shared by briefs and full offerings; decodeCoverageDescription passes a
   * TLcdWCSCoverageOffering here.
   */
  private static void decodeBrief(Element aElement, TLcdWCSCoverageOfferingBrief aBrief) {
    aBrief.setName(childText(aElement, "name"));
    aBrief.setLabel(childText(aElement, "label"));
    aBrief.setDescription(childText(aElement, "description"));
    Element lonLatEnvelope = child(aElement, WCS_NAMESPACE, "lonLatEnvelope");
    if (lonLatEnvelope != null) {
      aBrief.setLonLatEnvelope(decodeEnvelope(lonLatEnvelope));
    }
  }

  private static TLcdWCSCoverageDescription decodeCoverageDescription(Element aRoot) {
    TLcdWCSCoverageDescription description = new TLcdWCSCoverageDescription();
    description.setVersion(attribute(aRoot, "version"));
    // Each CoverageOffering gets the brief fields plus whichever of domainSet, rangeSet,
    // supportedCRSs, supportedFormats and supportedInterpolations are present.
    for (Element offeringElement : children(aRoot, WCS_NAMESPACE, "CoverageOffering")) {
      TLcdWCSCoverageOffering offering = new TLcdWCSCoverageOffering();
      decodeBrief(offeringElement, offering);

      Element domainSet = child(offeringElement, WCS_NAMESPACE, "domainSet");
      if (domainSet != null) {
        TLcdWCSDomainSet wcsDomainSet = new TLcdWCSDomainSet();
        Element spatialDomain = child(domainSet, WCS_NAMESPACE, "spatialDomain");
        if (spatialDomain != null) {
          TLcdWCSSpatialDomain domain = new TLcdWCSSpatialDomain();
          for (Element envelope : children(spatialDomain, GML_NAMESPACE, null)) {
            // Any GML child whose local name starts with Envelope is decoded, which covers both
            // gml:Envelope and gml:EnvelopeWithTimePeriod; other GML children are skipped.
            if (envelope.getLocalName().startsWith("Envelope")) {
              domain.addEnvelope(decodeEnvelope(envelope));
            }
          }
          wcsDomainSet.setSpatialDomain(domain);
        }
        offering.setDomainSet(wcsDomainSet);
      }

      Element rangeSetProperty = child(offeringElement, WCS_NAMESPACE, "rangeSet");
      // rangeSet is only a wrapper; the RangeSet element inside it holds the data, and a wrapper
      // without one is ignored.
      Element rangeSet = rangeSetProperty == null ? null : child(rangeSetProperty, WCS_NAMESPACE, "RangeSet");
      if (rangeSet != null) {
        TLcdWCSRangeSet wcsRangeSet = new TLcdWCSRangeSet();
        wcsRangeSet.setName(childText(rangeSet, "name"));
        wcsRangeSet.setLabel(childText(rangeSet, "label"));
        wcsRangeSet.setDescription(childText(rangeSet, "description"));
        Element nullValues = child(rangeSet, WCS_NAMESPACE, "nullValues");
        if (nullValues != null) {
          TLcdWCSValueEnum values = new TLcdWCSValueEnum();
          for (Element singleValue : children(nullValues, WCS_NAMESPACE, "singleValue")) {
            // Each singleValue keeps its trimmed text and its type attribute, which may be null.
            values.addSingleValue(new TLcdWCSTypedLiteral(text(singleValue), attribute(singleValue, "type")));
          }
          wcsRangeSet.setNullValues(values);
        }
        offering.setRangeSet(wcsRangeSet);
      }

      Element supportedCRSs = child(offeringElement, WCS_NAMESPACE, "supportedCRSs");
      if (supportedCRSs != null) {
        TLcdWCSSupportedCRSs crss = new TLcdWCSSupportedCRSs();
        for (Element list : children(supportedCRSs, WCS_NAMESPACE, null)) {
          // Each matching child adds one more list of its kind; unknown names fall to default and
          // are ignored.
          switch (list.getLocalName()) {
            case "requestResponseCRSs":
              crss.addRequestResponseCRSs(codeList(list));
              break;
            case "requestCRSs":
              crss.addRequestCRSs(codeList(list));
              break;
            case "responseCRSs":
              crss.addResponseCRSs(codeList(list));
              break;
            case "nativeCRSs":
              crss.addNativeCRSs(codeList(list));
              break;
            default:
              break;
          }
        }
        offering.setSupportedCRSs(crss);
      }

      Element supportedFormats = child(offeringElement, WCS_NAMESPACE, "supportedFormats");
      if (supportedFormats != null) {
        TLcdWCSSupportedFormats formats = new TLcdWCSSupportedFormats();
        formats.setNativeFormat(attribute(supportedFormats, "nativeFormat"));
        for (Element list : children(supportedFormats, WCS_NAMESPACE, "formats")) {
          formats.addFormats(codeList(list));
        }
        offering.setSupportedFormats(formats);
      }

      Element supportedInterpolations = child(offeringElement, WCS_NAMESPACE, "supportedInterpolations");
      if (supportedInterpolations != null) {
        TLcdWCSSupportedInterpolations interpolations = new TLcdWCSSupportedInterpolations();
        String defaultMethod = attribute(supportedInterpolations, "default");
        // Without a default attribute, 'nearest neighbor' is looked up instead.
        interpolations.setDefault(TLcdWCSInterpolationMethod.getByName(defaultMethod != null ? defaultMethod : "nearest neighbor"));
        for (Element method : children(supportedInterpolations, WCS_NAMESPACE, "interpolationMethod")) {
          TLcdWCSInterpolationMethod interpolationMethod = TLcdWCSInterpolationMethod.getByName(text(method));
          // Names that getByName does not resolve come back null and are left out.
          if (interpolationMethod != null) {
            interpolations.addInterpolationMethod(interpolationMethod);
          }
        }
        offering.setSupportedInterpolations(interpolations);
      }
      description.addCoverageOffering(offering);
    }
    return description;
  }

  /**
   * Reads an envelope with two gml:pos children (or gml:lowerCorner / gml:upperCorner, or two
   * gml:coord with X, Y).
   */
  private static TLcdGML3Envelope decodeEnvelope(Element aEnvelope) {
    // One entry per pos, lowerCorner, upperCorner or coord child, in document order.
    List<double[]> corners = new ArrayList<>();
    for (Element element : children(aEnvelope, GML_NAMESPACE, null)) {
      String name = element.getLocalName();
      if ("pos".equals(name) || "lowerCorner".equals(name) || "upperCorner".equals(name)) {
        corners.add(numbers(text(element)));
      } else if ("coord".equals(name)) {
        List<Double> values = new ArrayList<>();
        for (Element axis : children(element, GML_NAMESPACE, null)) {
          // The axis children of coord (X, then Y, and any further axis) are parsed in document
          // order into one coordinate.
          values.add(Double.parseDouble(text(axis)));
        }
        double[] coordinate = new double[values.size()];
        for (int i = 0; i < coordinate.length; i++) {
          coordinate[i] = values.get(i);
        }
        corners.add(coordinate);
      }
    }
    TLcdGML3Envelope envelope = new TLcdGML3Envelope();
    envelope.setSrsName(attribute(aEnvelope, "srsName"));
    // Only the first two corners are used; with fewer, the envelope carries only its srsName. For
    // example, pos '-180 -90' then pos '180 90' gives lower (-180, -90) and upper (180, 90).
    if (corners.size() >= 2) {
      envelope.setLowerCorner(new TLcdGML3DirectPosition(corners.get(0)));
      envelope.setUpperCorner(new TLcdGML3DirectPosition(corners.get(1)));
    }
    return envelope;
  }

  private static TLcdGML3CodeList codeList(Element aElement) {
    TLcdGML3CodeList list = new TLcdGML3CodeList();
    // Splits on runs of whitespace, so 'EPSG:4326  EPSG:32631' gives two codes; an element with no
    // text yields one empty token, which the isEmpty check drops.
    for (String code : text(aElement).split("\\s+")) {
      if (!code.isEmpty()) {
        list.addCode(code);
      }
    }
    return list;
  }

  private static double[] numbers(String aText) {
    // Trimming first avoids a leading empty part, so ' 10.5 20' gives {10.5, 20.0}; blank text
    // leaves one empty part, which Double.parseDouble rejects with NumberFormatException.
    String[] parts = aText.trim().split("\\s+");
    double[] result = new double[parts.length];
    for (int i = 0; i < parts.length; i++) {
      result[i] = Double.parseDouble(parts[i]);
    }
    return result;
  }

  private static String attribute(Element aElement, String aName) {
    // Returns null for a missing attribute, so callers can tell an absent attribute from a present
    // one.
    return aElement.hasAttribute(aName) ? aElement.getAttribute(aName) : null;
  }

  private static String text(Element aElement) {
    // getTextContent joins the text of all descendants, which is then trimmed of surrounding
    // whitespace.
    return aElement.getTextContent().trim();
  }

  private static String childText(Element aParent, String aLocalName) {
    // Looks in the WCS namespace first and falls back to GML, so both wcs:name and gml:name are
    // read; the result is null when neither exists.
    Element child = child(aParent, WCS_NAMESPACE, aLocalName);
    if (child == null) {
      child = child(aParent, GML_NAMESPACE, aLocalName);
    }
    return child == null ? null : text(child);
  }

  private static Element child(Element aParent, String aNamespace, String aLocalName) {
    List<Element> children = children(aParent, aNamespace, aLocalName);
    // First matching child in document order, or null.
    return children.isEmpty() ? null : children.get(0);
  }

  /**
   * Only direct children are scanned; aNamespace must not be null because equals is called on it,
   * and a null aLocalName accepts any local name.
   */
  private static List<Element> children(Element aParent, String aNamespace, String aLocalName) {
    List<Element> result = new ArrayList<>();
    for (Node node = aParent.getFirstChild(); node != null; node = node.getNextSibling()) {
      if (node instanceof Element
          && aNamespace.equals(node.getNamespaceURI())
          && (aLocalName == null || aLocalName.equals(node.getLocalName()))) {
        result.add((Element) node);
      }
    }
    return result;
  }
}
