package com.luciad.ogc.wfs;

import com.luciad.datamodel.ILcdDataObject;
import com.luciad.internal.ogc.wfs.common.xml.TLinWFSDecoder;
import com.luciad.io.ILcdInputStreamFactory;
import com.luciad.ogc.common.ILcdKVPRequest;
import com.luciad.ogc.filter.model.TLcdOGCFilter;
import com.luciad.ogc.filter.model.TLcdOGCSortBy;
import com.luciad.ogc.filter.xml.TLcdJDOM2OGCFilter;
import com.luciad.ogc.filter.xml.TLcdOGCFilterDecoder;
import com.luciad.util.logging.ILcdLogger;
import com.luciad.util.logging.TLcdLoggerFactory;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.StringReader;
import java.util.ArrayList;
import java.util.StringTokenizer;
import java.util.Vector;

import org.jdom.Document;
import org.jdom.Element;
import org.jdom.JDOMException;
import org.jdom.Namespace;
import org.jdom.input.SAXBuilder;
import org.jdom.output.Format;
import org.jdom.output.XMLOutputter;

/**
 * <p/>
 * This class provides some utility methods to parse WFS request contents.
 */
class WfsRequestParser {
  private static final String FILTER = "Filter";
  private static final String PROPERTY_NAME = "PropertyName";
  /**
   * Used both as a request parameter name and as an element name, and compared without regard to
   * case in both uses.
   */
  private static final String FEATURE_ID = "FEATUREID";
  private static final String FID = "fid";
  private static Namespace OGC_NS = Namespace.getNamespace("ogc", "http://www.opengis.net/ogc");
  private static final String SORT_BY = "SortBy";

  private static ILcdLogger sLogger = TLcdLoggerFactory.getLogger(WfsRequestParser.class.getName());

  /**
   * Splits a comma separated string into an array of strings; a <code>null</code> string gives an empty array.
   */
  static final String[] splitCommaList(String aString) {
    if (aString != null) {
      // StringTokenizer skips empty tokens and does not trim, so "a,,b" gives ["a","b"] and "a, b"
      // gives ["a"," b"].
      StringTokenizer tokenizer = new StringTokenizer(aString, ",");
      ArrayList list = new ArrayList();
      while (tokenizer.hasMoreTokens()) {
        list.add(tokenizer.nextToken());
      }
      String[] values = new String[list.size()];
      for (int index = 0; index < values.length; index++) {
        values[index] = list.get(index).toString();
      }
      return values;
    } else {
      return new String[0];
    }
  }

  /**
   * Reads the featureid values as type references.
   */
  static final String[] extractTypeNames(ILcdKVPRequest aRequest) {
    ArrayList list = new ArrayList();

    // Extract the feature IDs.
    String[] feature_ids = WfsRequestParser.splitCommaList(aRequest.getParameterIgnoreCase(WfsRequestParser.FEATURE_ID));

    // Extract all typenames like "TYPE.ID"
    for (int index = 0; index < feature_ids.length; index++) {

      // Extract the type name.
      if (feature_ids[index] != null) {
        // Splits at the first '.', so "roads.12.3" gives type "roads". IDs without a '.' add no
        // type.
        int separator_index = feature_ids[index].indexOf('.');

        if (separator_index >= 0) {
          String type_name = feature_ids[index].substring(0, separator_index);

          // Only add each typename once.
          if (!list.contains(type_name)) {
            // Type names keep the order in which they first appear. Later duplicates are dropped.
            list.add(type_name);
          }
        }
      }
    }

    String[] type_names = new String[list.size()];
    for (int index = 0; index < list.size(); index++) {
      type_names[index] = list.get(index).toString();
    }
    return type_names;
  }

  /**
   * Extracts the sort by from the given XML.
   *
   * @param aElement the xml that is to be searched for a sortby parameter.
   *
   * @return the decoded sortby or <code>null</code> if the xml parameter is <code>null</code> or does not contain a sortby.
   */
  static TLcdOGCSortBy parseSortBy(Element aElement) {
    Element sort_by_xml = aElement;

    // The xml was filtered out, return null.
    if (sort_by_xml == null) {
      return null;
    }
    // When the given xml is not an <ogc:SortBy> element, look for such a child element.
    if (sort_by_xml.getName().equals(SORT_BY) == false) {
      sort_by_xml = aElement.getChild(SORT_BY, OGC_NS);
    }

    if (sort_by_xml == null) {
      return null;
    } else {
      return elementToSortBy(sort_by_xml);
    }
  }

  /**
   * Transforms a JDOM element into a TLcdOGCSortBy object.
   *
   * @param element The JDOM element to convert.
   *
   * @return The requested TLcdOGCSortBy object
   */
  static TLcdOGCSortBy elementToSortBy(Element element) {
    XMLOutputter xmlOutputter = new XMLOutputter();
    final ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();

    // transform the JDOM element in an XML stream.
    try {
      xmlOutputter.output(element, byteArrayOutputStream);

      // decode the XML stream into a sort by
      TLcdOGCFilterDecoder filterDecoder = new TLcdOGCFilterDecoder();
      // This factory ignores the name it is given and always returns a new stream over the
      // serialized element, so the name passed to decode has no effect.
      filterDecoder.setInputStreamFactory(new ILcdInputStreamFactory() {
        public InputStream createInputStream(String string) throws IOException {
          return new ByteArrayInputStream(byteArrayOutputStream.toByteArray());
        }
      });

      return (TLcdOGCSortBy) filterDecoder.decode("");
    } catch (Exception e) {
      // Any failure, including a decoded object that is not a sort by, is reported as
      // IllegalArgumentException.
      throw new IllegalArgumentException("Cannot convert JDOM element to sortBy.", e);
    }

  }

  /**
   * Decodes a FILTER element.
   */
  public static TLcdOGCFilter[] parseFilters(ILcdKVPRequest aRequest)
      throws IOException, TLcdWFSServiceException {
    if (aRequest.getParameterIgnoreCase(FILTER) != null) {
      try {
        TLcdJDOM2OGCFilter jdom2filter = new TLcdJDOM2OGCFilter();
        SAXBuilder builder = new SAXBuilder();
        // Do not resolve external entities or DTDs from request content.
        builder.setFeature("http://xml.org/sax/features/external-general-entities", false);
        builder.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
        builder.setFeature("http://apache.org/xml/features/nonvalidating/load-external-dtd", false);
        Document doc;
        String filter_value = aRequest.getParameterIgnoreCase(FILTER);
        TLcdOGCFilter[] filter_trees;

        // When multiple filters are present then the pattern will be like '(...)(...)(...)',
        // so drop the outer parentheses and split where one part's XML ends and the next begins.
        Vector filters = new Vector();
        String filter;
        // For "(<A/>)(<B/>)" the parts are "<A/>" and "<B/>".
        String trimmed = filter_value.trim();

        if (!trimmed.startsWith("(") || !trimmed.endsWith(")")) {
          filters.add(filter_value);
        } else {
          String[] parts = trimmed.substring(1, trimmed.length() - 1).split("(?<=>)\\s*\\)\\s*\\(\\s*(?=<[^/])");

          for (int p = 0; p < parts.length; p++) {
            filter = parts[p].trim();
            filters.add(filter);
          }
        }

        // Transform the filters into a filter tree.
        filter_trees = new TLcdOGCFilter[filters.size()];

        for (int i = 0; i < filters.size(); i++) {
          StringReader reader = new StringReader((String) filters.get(i));
          // Each part is parsed as a separate XML document. The result array keeps the order of
          // the parts.
          doc = builder.build(reader);
          filter_trees[i] = jdom2filter.convert(doc.getRootElement());
        }

        return filter_trees;
      } catch (JDOMException e) {
        // Only XML parse errors are mapped to service code 102. IOException propagates to the
        // caller.
        throw new TLcdWFSServiceException(e.getMessage(), TLcdWFSServiceException.FILTER_XML_ERROR);
      }
    } else {
      // A missing FILTER parameter gives null, not an empty array.
      return null;
    }
  }

  /**
   * Walk through the JDOM tree and prefix all the property names found.
   *
   * @param aFilterSFCT The filter for which to prefix the property names.
   * @param aTypeName   The type name to prefix the property names with.
   */
  public static void prefixFilterNames(String aTypeName, Element aFilterSFCT) {
    if (aFilterSFCT != null && aTypeName != null) {
      prefixElementNames(aFilterSFCT, aTypeName);
    } else {
      throw new IllegalArgumentException("Filter and/or typename cannot be null.");
    }
  }

  /**
   * Add a prefix to all <code>PropertyName</code> elements and the <code>fid</code> attribute in <code>FeatureId</code> elements.
   */
  private static void prefixElementNames(Element aFilterSFCT, String aTypeName) {
    if (aFilterSFCT.getName().equalsIgnoreCase(PROPERTY_NAME)) {
      String content = aFilterSFCT.getText();

      // Add the feature type name to the property name, if it is not present.
      // Strip namespace prefixes.
      if (!content.startsWith(aTypeName)) {
        String new_value = stripNamespacePrefix(aTypeName + "/") +
                           stripNamespacePrefix(content);
        aFilterSFCT.setText(new_value);
      } else {
        String new_text = stripNamespacePrefix(content);
        aFilterSFCT.setText(new_text);
      }
    } else if (aFilterSFCT.getName().equalsIgnoreCase(FEATURE_ID)) {
      String fid_value = aFilterSFCT.getAttributeValue(FID);

      // Prefix any feature id that is not yet prefixed by the typename.
      if (fid_value != null && !fid_value.startsWith(aTypeName)) {
        String new_value = stripNamespacePrefix(aTypeName + ".") +
                           fid_value;
        aFilterSFCT.setAttribute(FID, new_value);
      }
    }

    // Continue through the tree.
    for (int i = 0; i < aFilterSFCT.getChildren().size(); i++) {
      prefixElementNames((Element) aFilterSFCT.getChildren().get(i), aTypeName);
    }
  }

  /**
   * Strips off the namespace prefix (if aName has one).
   */
  private static String stripNamespacePrefix(String aName) {
    // Uses the last colon, so "a:b:c" gives "c". A name without a colon is returned unchanged.
    int colon_index = aName.lastIndexOf(':');

    if (colon_index >= 0) {
      aName = aName.substring(aName.lastIndexOf(':') + 1);
    }
    return aName;
  }

  /**
   * Decodes a transaction request data object from an XML document.
   *
   * @param aRootElement  XML document with a Transaction request structure, in JDOM format.
   * @param aWFSDecoder   transaction decoder for all of the root element's contents
   */
  static ILcdDataObject decodeTransactionRequest(Element aRootElement,
                                                 TLinWFSDecoder aWFSDecoder)
      throws TLcdWFSServiceException {
    // Dump the contents of aRootElement into a byte array.
    XMLOutputter outputter = new XMLOutputter(Format.getCompactFormat());
    ByteArrayOutputStream bytes = new ByteArrayOutputStream();

    // A failure while writing is only logged, and decoding goes on with whatever bytes were
    // written.
    try {
      outputter.output(aRootElement, bytes);
    } catch (IOException ioexception) {
      sLogger.debug("Exception while turning an XML transaction request into a byte array", ioexception);
    }

    ILcdDataObject request_object;

    // Re-read those contents into a WFS-request.
    try {
      request_object = (ILcdDataObject) aWFSDecoder.decode(new ByteArrayInputStream(bytes.toByteArray()));
    } catch (Exception exception) {
      sLogger.debug("Exception while decoding transaction request", exception);

      // Reported with code 117 and locator "request", with the root's version attribute, which is
      // null when the attribute is absent.
      throw new TLcdWFSServiceException(
          exception.getMessage(),
          TLcdWFSServiceException.INVALID_PARAMETER_VALUE,
          "request",
          aRootElement.getAttributeValue("version"));
    }

    return request_object;
  }
}
