/*
 * Writes WFS server documents as UTF-8 XML through a StAX stream writer: capabilities for 1.1.0
 * and 2.0.0, LockFeature responses and Transaction responses. Request objects go whole to
 * TLinWFSRequestEncoder. The version string chosen by the factory method picks the namespaces (wfs
 * or wfs/2.0, ows or ows/1.1, ogc or fes) and the element names at every step. encode opens the
 * document and dispatches to a write method. That method calls startRoot first, which binds and
 * declares the prefixes and writes xsi:schemaLocation, and then writes the children through the
 * inner Writer helper, which looks up bound prefixes and skips null values. The default namespace,
 * schema map and extra namespaces must be set before encode, while the two static Properties
 * tables are shared by every encoder.
 */
package com.luciad.internal.ogc.wfs.common.xml;

import com.luciad.format.xml.TLcdXMLName;
import com.luciad.format.xml.schema.ILcdXMLSchemaLocationsMap;
import com.luciad.internal.ogc.filter.model.TLinOGCResourceId;
import com.luciad.internal.ogc.filter.xml.TLinFilterCapabilities20Converter;
import com.luciad.internal.ogc.wfs.common.model.TLinWFSAction;
import com.luciad.internal.ogc.wfs.common.model.TLinWFSActionResults;
import com.luciad.internal.ogc.wfs.common.model.TLinWFSCreatedOrModifiedFeature;
import com.luciad.internal.ogc.wfs.common.model.TLinWFSLockFeatureResponse;
import com.luciad.internal.ogc.wfs.common.model.TLinWFSTransactionResponse;
import com.luciad.internal.ogc.wfs.common.model.TLinWFSTransactionSummary;
import com.luciad.model.ILcdModelReferenceFormatter;
import com.luciad.ogc.filter.model.capabilities.TLcdOGCFilterCapabilities;
import com.luciad.ogc.filter.model.capabilities.TLcdOGCIDFilterCapabilities;
import com.luciad.ogc.filter.model.capabilities.TLcdOGCScalarFilterCapabilities;
import com.luciad.ogc.filter.model.capabilities.TLcdOGCSpatialFilterCapabilities;
import com.luciad.ogc.filter.model.capabilities.TLcdOGCSpatialOperator;
import com.luciad.ogc.ows.model.TLcdOWSDCP;
import com.luciad.ogc.ows.model.TLcdOWSDomain;
import com.luciad.ogc.ows.model.TLcdOWSKeywords;
import com.luciad.ogc.ows.model.TLcdOWSNoValues;
import com.luciad.ogc.ows.model.TLcdOWSOperation;
import com.luciad.ogc.ows.model.TLcdOWSOperationsMetadata;
import com.luciad.ogc.ows.model.TLcdOWSRequestMethod;
import com.luciad.ogc.ows.model.TLcdOWSServiceIdentification;
import com.luciad.ogc.ows.model.TLcdOWSServiceProvider;
import com.luciad.ogc.ows.model.TLcdOWSWGS84BoundingBox;
import com.luciad.ogc.wfs.common.model.TLcdWFSCapabilities;
import com.luciad.ogc.wfs.common.model.TLcdWFSFeatureType;
import com.luciad.ogc.wfs.common.model.TLcdWFSFeatureTypeList;
import com.luciad.ogc.wfs.common.model.TLcdWFSMetadataURL;
import com.luciad.ogc.wfs.common.model.TLcdWFSOperationList;
import com.luciad.ogc.wfs.common.model.TLcdWFSOutputFormatList;

import java.io.IOException;
import java.io.OutputStream;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import javax.xml.namespace.QName;
import javax.xml.stream.XMLOutputFactory;
import javax.xml.stream.XMLStreamException;
import javax.xml.stream.XMLStreamWriter;

/**
 * Writes WFS documents of one version (1.0.0, 1.1.0 or 2.0.0): the documents a server writes
 * (capabilities of 1.1.0/2.0.0, LockFeature and Transaction responses) and, through
 * {@link TLinWFSRequestEncoder}, the requests a client writes.
 * <p>
 * The schema locations written in xsi:schemaLocation come from the static maps set with
 * {@link #setWFS10SchemaLocations} and {@link #setWFSSchemaLocations} (namespace to location, in
 * which "{servlet}" stands for the server URI given at creation), or from a schema locations map.
 */
public class TLinWFSEncoder {

  /**
   * Package-visible namespace constants: the plain wfs, ows, ogc and gml ones serve 1.0.0 and
   * 1.1.0, and the wfs/2.0, ows/1.1, fes/2.0 and gml/3.2 ones serve 2.0.0.
   */
  static final String WFS_NS = "http://www.opengis.net/wfs";
  static final String WFS20_NS = "http://www.opengis.net/wfs/2.0";
  static final String OWS_NS = "http://www.opengis.net/ows";
  static final String OWS11_NS = "http://www.opengis.net/ows/1.1";
  static final String OGC_NS = "http://www.opengis.net/ogc";
  static final String FES_NS = "http://www.opengis.net/fes/2.0";
  static final String GML_NS = "http://www.opengis.net/gml";
  static final String GML32_NS = "http://www.opengis.net/gml/3.2";
  static final String XLINK_NS = "http://www.w3.org/1999/xlink";
  static final String XSI_NS = "http://www.w3.org/2001/XMLSchema-instance";

  /**
   * Token inside a configured schema location that locationOf replaces with fServerURI; when no
   * server URI was given, such a location is dropped and the built-in default is used instead.
   */
  private static final String SERVLET_PLACEHOLDER = "{servlet}";

  /**
   * Shared by every encoder in the JVM and replaced as a whole through the synchronized setters;
   * nothing in this class mutates the tables.
   */
  private static Properties sWFS10SchemaLocations = new Properties();
  private static Properties sWFSSchemaLocations = new Properties();

  /**
   * One of "1.0.0", "1.1.0" or "2.0.0" when created through the factory methods; is10 and is20
   * branch on it everywhere.
   */
  private final String fVersion;
  /**
   * May be null, in which case locations containing the placeholder fall back to the built-in
   * schema URLs.
   */
  private final String fServerURI;
  /**
   * Only compared with wfs() in startRoot, so any value other than this version's WFS namespace
   * has no effect.
   */
  private String fDefaultNamespace;
  private ILcdXMLSchemaLocationsMap fSchemaLocationsMap;
  /**
   * Insertion order is kept so the extra xmlns declarations appear in the order the caller gave
   * them.
   */
  private Map<String, String> fAdditionalNamespaces = new LinkedHashMap<String, String>();
  private ILcdModelReferenceFormatter fReferenceFormatter;

  /**
   * Package-private; outside the package only the three factories create encoders, which fixes the
   * version to a known value.
   */
  TLinWFSEncoder(String aVersion, String aServerURI) {
    fVersion = aVersion;
    fServerURI = aServerURI;
  }

  public static TLinWFSEncoder createWFS10Encoder(String aServerURI) {
    return new TLinWFSEncoder("1.0.0", aServerURI);
  }

  public static TLinWFSEncoder createWFS11Encoder(String aServerURI) {
    return new TLinWFSEncoder("1.1.0", aServerURI);
  }

  public static TLinWFSEncoder createWFS20Encoder(String aServerURI) {
    return new TLinWFSEncoder("2.0.0", aServerURI);
  }

  /**
   * Sets the schema locations (namespace URI to location) written by WFS 1.0.0 encoders.
   */
  public static synchronized void setWFS10SchemaLocations(Properties aSchemaLocations) {
    // A null argument resets the table to an empty one, so locationOf then falls back to the
    // built-in schema URL; a non-null table is kept as given, not copied.
    sWFS10SchemaLocations = aSchemaLocations != null ? aSchemaLocations : new Properties();
  }

  /**
   * Sets the schema locations (namespace URI to location) written by WFS 1.1.0 and 2.0.0 encoders.
   */
  public static synchronized void setWFSSchemaLocations(Properties aSchemaLocations) {
    // Same null handling as the 1.0.0 table; this one is read by every encoder whose version is
    // not exactly "1.0.0".
    sWFSSchemaLocations = aSchemaLocations != null ? aSchemaLocations : new Properties();
  }

  public String getVersion() {
    return fVersion;
  }

  /**
   * Sets the namespace written without prefix; "" or null keeps every element prefixed.
   */
  public void setDefaultNamespace(String aDefaultNamespace) {
    // Only matters when it equals this version's WFS namespace, for example the wfs/2.0 namespace
    // on a 2.0.0 encoder; the root element is then written unprefixed.
    fDefaultNamespace = aDefaultNamespace;
  }

  public void setSchemaLocationsMap(ILcdXMLSchemaLocationsMap aSchemaLocationsMap) {
    fSchemaLocationsMap = aSchemaLocationsMap;
  }

  /**
   * Declares extra namespaces on the root element: namespace URI to prefix.
   */
  public void setAdditionalNamespaces(Map<String, String> aNamespaces) {
    // The map is copied, so later changes to the caller's map do not reach this encoder; null
    // gives an empty map.
    fAdditionalNamespaces = aNamespaces != null ? new LinkedHashMap<String, String>(aNamespaces) : new LinkedHashMap<String, String>();
  }

  public void setReferenceFormatter(ILcdModelReferenceFormatter aReferenceFormatter) {
    fReferenceFormatter = aReferenceFormatter;
  }

  public ILcdModelReferenceFormatter getReferenceFormatter() {
    return fReferenceFormatter;
  }

  private boolean is10() {
    // Exact match, so only "1.0.0" selects the 1.0 layouts; "1.1.0" falls into neither branch and
    // gets the 1.1 layouts.
    return "1.0.0".equals(fVersion);
  }

  private boolean is20() {
    // Prefix match, so any "2." version counts as 2.0.0.
    return fVersion.startsWith("2.");
  }

  private String wfs() {
    // 1.0.0 and 1.1.0 share the unversioned WFS namespace.
    return is20() ? WFS20_NS : WFS_NS;
  }

  private String ows() {
    return is20() ? OWS11_NS : OWS_NS;
  }

  /**
   * Writes an object as a WFS document of this encoder's version.
   *
   * @throws IllegalArgumentException for an object this encoder cannot write
   * @throws IOException when writing fails
   */
  public void encode(Object aObject, OutputStream aOutputStream) throws IOException {
    // Requests are checked first, before a stream writer exists, so the request encoder writes the
    // whole document itself.
    if (TLinWFSRequestEncoder.canEncode(aObject)) {
      // the requests a client sends (GetCapabilities, DescribeFeatureType, GetFeature, LockFeature, Transaction)
      TLinWFSRequestEncoder.encode(aObject, fVersion, fAdditionalNamespaces, aOutputStream);
      return;
    }
    try {
      // A fresh factory per call; without namespace repairing the writer does not declare
      // namespaces on its own, which is why startRoot writes every declaration explicitly.
      XMLStreamWriter writer = XMLOutputFactory.newInstance().createXMLStreamWriter(aOutputStream, "UTF-8");
      Writer w = new Writer(writer);
      writer.writeStartDocument("UTF-8", "1.0");
      if (aObject instanceof TLcdWFSCapabilities) {
        // Only the 1.1.0 and 2.0.0 capabilities layouts are implemented, so a 1.0.0 encoder
        // rejects capabilities.
        if (is10()) {
          throw new IllegalArgumentException("WFS 1.0.0 capabilities are not written by this encoder");
        }
        writeCapabilities(w, (TLcdWFSCapabilities) aObject);
      } else if (aObject instanceof TLinWFSLockFeatureResponse) {
        writeLockFeatureResponse(w, (TLinWFSLockFeatureResponse) aObject);
      } else if (aObject instanceof TLinWFSTransactionResponse) {
        writeTransactionResponse(w, (TLinWFSTransactionResponse) aObject);
      } else {
        // The message names the rejected class, or "null" when the object is null.
        throw new IllegalArgumentException("Cannot encode " + (aObject == null ? null : aObject.getClass().getName()) +
                                           " as WFS " + fVersion);
      }
      writer.writeEndDocument();
      writer.flush();
      // Closing the StAX writer frees its resources but does not close the caller's stream, which
      // is only flushed; the caller still owns aOutputStream.
      writer.close();
      aOutputStream.flush();
    } catch (XMLStreamException e) {
      // StAX failures are wrapped so callers handle only IOException.
      throw new IOException(e.getMessage(), e);
    }
  }

  // ---------------------------------------------------------------------------------------------
  // Root element and namespaces

  private void startRoot(Writer aWriter, String aLocalName, String... aNamespaces) throws XMLStreamException {
    // Namespace-to-prefix map in a fixed order: wfs first, then the caller's namespaces, then xsi,
    // then additional namespaces. Example: a 2.0.0 LockFeature response gives wfs/2.0 to wfs,
    // fes/2.0 to fes, and XMLSchema-instance to xsi.
    Map<String, String> prefixes = new LinkedHashMap<String, String>();
    prefixes.put(wfs(), "wfs");
    for (String namespace : aNamespaces) {
      prefixes.put(namespace, prefixOf(namespace));
    }
    prefixes.put(XSI_NS, "xsi");
    for (Map.Entry<String, String> entry : fAdditionalNamespaces.entrySet()) {
      // An additional mapping never overrides a built-in prefix for a namespace that is already
      // bound.
      if (!prefixes.containsKey(entry.getKey())) {
        prefixes.put(entry.getKey(), entry.getValue());
      }
    }
    for (Map.Entry<String, String> entry : prefixes.entrySet()) {
      // Bindings are made before the start element so that Writer.prefixOf later finds these
      // prefixes through getPrefix while the children are written.
      aWriter.fWriter.setPrefix(entry.getValue(), entry.getKey());
    }
    boolean wfsDefault = wfs().equals(fDefaultNamespace);
    // Only when the default namespace is this version's WFS namespace is the root written
    // unprefixed.
    if (wfsDefault) {
      aWriter.fWriter.setDefaultNamespace(wfs());
      aWriter.fWriter.writeStartElement(wfs(), aLocalName);
      // The xmlns declaration must follow writeStartElement, because StAX attaches namespace
      // declarations to the element just started.
      aWriter.fWriter.writeDefaultNamespace(wfs());
    } else {
      aWriter.fWriter.writeStartElement("wfs", aLocalName, wfs());
    }
    // Every bound namespace is declared on the root, so nested elements can use these prefixes
    // without further declarations.
    for (Map.Entry<String, String> entry : prefixes.entrySet()) {
      aWriter.fWriter.writeNamespace(entry.getValue(), entry.getKey());
    }
    // Built only from the namespaces declared on the root; an empty result means the attribute is
    // left out.
    String schemaLocation = schemaLocation(prefixes.keySet());
    if (schemaLocation.length() > 0) {
      aWriter.fWriter.writeAttribute("xsi", XSI_NS, "schemaLocation", schemaLocation);
    }
  }

  private static String prefixOf(String aNamespace) {
    // Known namespaces get fixed prefixes, and both versions of ows and gml share one prefix.
    switch (aNamespace) {
    case OWS_NS:
    case OWS11_NS:
      return "ows";
    case OGC_NS:
      return "ogc";
    case FES_NS:
      return "fes";
    case GML_NS:
    case GML32_NS:
      return "gml";
    case XLINK_NS:
      return "xlink";
    default:
      // Any other namespace gets "ns" plus a number from 0 to 999. The remainder is taken before
      // Math.abs, so it lies between -999 and 999 and abs cannot overflow, as it would for
      // Integer.MIN_VALUE.
      return "ns" + Math.abs(aNamespace.hashCode() % 1000);
    }
  }

  /**
   * The schema location of the WFS namespace (and of any other declared namespace with a configured
   * location).
   */
  private String schemaLocation(Iterable<String> aNamespaces) {
    // Collects space-separated "namespace location" pairs. A 2.0.0 encoder with no configuration
    // yields just the wfs/2.0 namespace followed by the built-in wfs.xsd URL.
    StringBuilder sb = new StringBuilder();
    for (String namespace : aNamespaces) {
      String location = locationOf(namespace);
      // A namespace with no location, null or empty, adds nothing, so no dangling namespace
      // appears without a location.
      if (location != null && location.length() > 0) {
        if (sb.length() > 0) {
          sb.append(' ');
        }
        sb.append(namespace).append(' ').append(location);
      }
      if (!namespace.equals(wfs())) {
        // only the WFS schema location is required; the others are imported by it
        continue;
      }
    }
    return sb.toString();
  }

  private String locationOf(String aNamespace) {
    // A configured schema locations map wins for any namespace, including non-WFS ones.
    if (fSchemaLocationsMap != null) {
      String location = fSchemaLocationsMap.getSchemaLocation(aNamespace);
      if (location != null) {
        return location;
      }
    }
    // Without a map entry, only the WFS namespace gets a location; every other namespace is
    // skipped.
    if (!aNamespace.equals(wfs())) {
      return null;
    }
    // 1.0.0 encoders read their own table, and all other versions share the second one.
    Properties locations = is10() ? sWFS10SchemaLocations : sWFSSchemaLocations;
    String location = locations.getProperty(aNamespace);
    // Example: a configured "{servlet}/wfs.xsd" with server URI U becomes "U/wfs.xsd"; with no
    // server URI it becomes null and falls through to the default.
    if (location != null && location.contains(SERVLET_PLACEHOLDER)) {
      location = fServerURI != null ? location.replace(SERVLET_PLACEHOLDER, fServerURI) : null;
    }
    if (location == null) {
      // Built-in per-version default, so the WFS namespace always receives a location.
      location = is10() ? "http://schemas.opengis.net/wfs/1.0.0/WFS-transaction.xsd" :
                 is20() ? "http://schemas.opengis.net/wfs/2.0/wfs.xsd" :
                 "http://schemas.opengis.net/wfs/1.1.0/wfs.xsd";
    }
    return location;
  }

  // ---------------------------------------------------------------------------------------------
  // Capabilities (1.1.0 and 2.0.0)

  private void writeCapabilities(Writer aWriter, TLcdWFSCapabilities aCapabilities) throws XMLStreamException {
    // Filter capabilities use FES in 2.0.0 and OGC in 1.1.0, and the GML version follows the same
    // choice; all four namespaces are declared on the root for the nested sections.
    String filterNs = is20() ? FES_NS : OGC_NS;
    startRoot(aWriter, "WFS_Capabilities", ows(), filterNs, is20() ? GML32_NS : GML_NS, XLINK_NS);
    // The capabilities object's own version is used when set, otherwise this encoder's version.
    aWriter.attribute("version", aCapabilities.getVersion() != null ? aCapabilities.getVersion() : fVersion);
    aWriter.attribute("updateSequence", aCapabilities.getUpdateSequence());
    // Sections are written in this fixed order, and each helper writes nothing for a null section.
    writeServiceIdentification(aWriter, aCapabilities.getServiceIdentification());
    writeServiceProvider(aWriter, aCapabilities.getServiceProvider());
    writeOperationsMetadata(aWriter, aCapabilities.getOperationsMetadata());
    writeFeatureTypeList(aWriter, aCapabilities.getFeatureTypeList());
    // Filter capabilities are optional and are omitted entirely when absent.
    if (aCapabilities.getFilterCapabilities() != null) {
      writeFilterCapabilities(aWriter, aCapabilities.getFilterCapabilities());
    }
    aWriter.end();
  }

  private void writeServiceIdentification(Writer aWriter, TLcdOWSServiceIdentification aIdentification) throws XMLStreamException {
    if (aIdentification == null) {
      return;
    }
    // Null title, abstract or fees are skipped by Writer.element rather than written as empty
    // elements.
    aWriter.start(ows(), "ServiceIdentification");
    aWriter.element(ows(), "Title", aIdentification.getTitle());
    aWriter.element(ows(), "Abstract", aIdentification.getAbstract());
    for (int i = 0; i < aIdentification.getKeywordsCount(); i++) {
      writeKeywords(aWriter, aIdentification.getKeywords(i));
    }
    // ServiceType defaults to "WFS" when the identification carries none.
    aWriter.element(ows(), "ServiceType", aIdentification.getServiceType() != null ? aIdentification.getServiceType().getValue() : "WFS");
    for (int i = 0; i < aIdentification.getServiceTypeVersionCount(); i++) {
      aWriter.element(ows(), "ServiceTypeVersion", aIdentification.getServiceTypeVersion(i));
    }
    aWriter.element(ows(), "Fees", aIdentification.getFees());
    for (int i = 0; i < aIdentification.getAccessConstraintsCount(); i++) {
      aWriter.element(ows(), "AccessConstraints", aIdentification.getAccessConstraints(i));
    }
    aWriter.end();
  }

  private void writeKeywords(Writer aWriter, TLcdOWSKeywords aKeywords) throws XMLStreamException {
    // An empty keyword set yields no element, rather than an ows:Keywords element with no Keyword
    // children.
    if (aKeywords == null || aKeywords.getKeywordCount() == 0) {
      return;
    }
    aWriter.start(ows(), "Keywords");
    for (int i = 0; i < aKeywords.getKeywordCount(); i++) {
      aWriter.element(ows(), "Keyword", aKeywords.getKeyword(i));
    }
    if (aKeywords.getType() != null) {
      aWriter.element(ows(), "Type", aKeywords.getType().getValue());
    }
    aWriter.end();
  }

  private void writeServiceProvider(Writer aWriter, TLcdOWSServiceProvider aProvider) throws XMLStreamException {
    if (aProvider == null) {
      return;
    }
    aWriter.start(ows(), "ServiceProvider");
    aWriter.element(ows(), "ProviderName", aProvider.getProviderName());
    if (aProvider.getProviderSite() != null) {
      aWriter.start(ows(), "ProviderSite");
      // The provider site is an xlink:href attribute, written through the raw writer because
      // Writer.attribute only writes unqualified attributes.
      aWriter.fWriter.writeAttribute("xlink", XLINK_NS, "href", aProvider.getProviderSite());
      aWriter.end();
    }
    // ServiceContact is always written, even when every contact field is null.
    aWriter.start(ows(), "ServiceContact");
    aWriter.element(ows(), "IndividualName", aProvider.getIndividualName());
    aWriter.element(ows(), "PositionName", aProvider.getPositionName());
    // ContactInfo appears only when there is a phone number or an e-mail address, and each of
    // those gets its own wrapper element.
    if (aProvider.getVoice() != null || aProvider.getElectronicMailAddress() != null) {
      aWriter.start(ows(), "ContactInfo");
      if (aProvider.getVoice() != null) {
        aWriter.start(ows(), "Phone");
        aWriter.element(ows(), "Voice", aProvider.getVoice());
        aWriter.end();
      }
      if (aProvider.getElectronicMailAddress() != null) {
        aWriter.start(ows(), "Address");
        aWriter.element(ows(), "ElectronicMailAddress", aProvider.getElectronicMailAddress());
        aWriter.end();
      }
      aWriter.end();
    }
    // The first end closes ServiceContact, and the second closes ServiceProvider.
    aWriter.end();
    aWriter.end();
  }

  private void writeOperationsMetadata(Writer aWriter, TLcdOWSOperationsMetadata aMetadata) throws XMLStreamException {
    if (aMetadata == null) {
      return;
    }
    aWriter.start(ows(), "OperationsMetadata");
    for (int i = 0; i < aMetadata.getOperationCount(); i++) {
      TLcdOWSOperation operation = aMetadata.getOperation(i);
      aWriter.start(ows(), "Operation");
      aWriter.attribute("name", operation.getName());
      for (int d = 0; d < operation.getDCPCount(); d++) {
        TLcdOWSDCP dcp = operation.getDCP(d);
        aWriter.start(ows(), "DCP");
        // DCP and HTTP are always written, so an operation with a DCP but no HTTP data still gets
        // an empty HTTP element.
        aWriter.start(ows(), "HTTP");
        if (dcp.getHTTP() != null) {
          // Get methods are written before Post, one element per endpoint.
          writeRequestMethods(aWriter, "Get", dcp.getHTTP().getGet());
          writeRequestMethods(aWriter, "Post", dcp.getHTTP().getPost());
        }
        aWriter.end();
        aWriter.end();
      }
      for (int p = 0; p < operation.getParameterCount(); p++) {
        writeDomain(aWriter, "Parameter", operation.getParameter(p));
      }
      for (int c = 0; c < operation.getConstraintCount(); c++) {
        writeDomain(aWriter, "Constraint", operation.getConstraint(c));
      }
      aWriter.end();
    }
    // Service-wide parameters and constraints follow all the operations.
    for (TLcdOWSDomain parameter : aMetadata.getParameter()) {
      writeDomain(aWriter, "Parameter", parameter);
    }
    for (TLcdOWSDomain constraint : aMetadata.getConstraint()) {
      writeDomain(aWriter, "Constraint", constraint);
    }
    aWriter.end();
  }

  private void writeRequestMethods(Writer aWriter, String aName, List<TLcdOWSRequestMethod> aMethods) throws XMLStreamException {
    // One element with an xlink:href per request method; an empty list writes nothing.
    for (TLcdOWSRequestMethod method : aMethods) {
      aWriter.start(ows(), aName);
      aWriter.fWriter.writeAttribute("xlink", XLINK_NS, "href", method.getHref());
      aWriter.end();
    }
  }

  /**
   * OWS 1.0: the values as ows:Value children. OWS 1.1: ows:AllowedValues with the values, or
   * ows:NoValues, then ows:DefaultValue.
   */
  private void writeDomain(Writer aWriter, String aElementName, TLcdOWSDomain aDomain) throws XMLStreamException {
    aWriter.start(ows(), aElementName);
    aWriter.attribute("name", aDomain.getName());
    // 2.0.0 uses OWS 1.1. Example: values "text/xml" and "application/json" give AllowedValues
    // with two Value elements; no values plus a NoValues marker give NoValues; no values otherwise
    // give AnyValue.
    if (is20()) {
      if (aDomain.getValueCount() > 0) {
        aWriter.start(ows(), "AllowedValues");
        for (int i = 0; i < aDomain.getValueCount(); i++) {
          aWriter.element(ows(), "Value", aDomain.getValue(i));
        }
        aWriter.end();
      } else if (aDomain.getValueObjects() instanceof TLcdOWSNoValues) {
        aWriter.empty(ows(), "NoValues");
      } else {
        aWriter.empty(ows(), "AnyValue");
      }
      if (aDomain.getDefaultValue() != null) {
        // The default value follows the value choice, as OWS 1.1 requires.
        aWriter.element(ows(), "DefaultValue", aDomain.getDefaultValue().getValueObject());
      }
    } else {
      for (int i = 0; i < aDomain.getValueCount(); i++) {
        aWriter.element(ows(), "Value", aDomain.getValue(i));
      }
      // OWS 1.0 has no DefaultValue element, so a default is written as the only Value, and only
      // when there are no other values; otherwise it is dropped.
      if (aDomain.getValueCount() == 0 && aDomain.getDefaultValue() != null) {
        aWriter.element(ows(), "Value", aDomain.getDefaultValue().getValueObject());
      }
    }
    aWriter.end();
  }

  private void writeFeatureTypeList(Writer aWriter, TLcdWFSFeatureTypeList aList) throws XMLStreamException {
    if (aList == null) {
      return;
    }
    aWriter.start(wfs(), "FeatureTypeList");
    // The list-level Operations element exists only in WFS 1.x.
    if (!is20()) {
      writeOperations(aWriter, aList.getOperations());
    }
    for (int i = 0; i < aList.getFeatureTypeCount(); i++) {
      writeFeatureType(aWriter, aList.getFeatureType(i));
    }
    aWriter.end();
  }

  private void writeOperations(Writer aWriter, TLcdWFSOperationList aOperations) throws XMLStreamException {
    if (aOperations == null || aOperations.getOperationCount() == 0) {
      return;
    }
    aWriter.start(wfs(), "Operations");
    for (int i = 0; i < aOperations.getOperationCount(); i++) {
      aWriter.element(wfs(), "Operation", aOperations.getOperation(i).getName());
    }
    aWriter.end();
  }

  private void writeFeatureType(Writer aWriter, TLcdWFSFeatureType aType) throws XMLStreamException {
    aWriter.start(wfs(), "FeatureType");
    QName name = aType.getName();
    aWriter.start(wfs(), "Name");
    // A qualified type name gets its namespace declared on the Name element itself and is written
    // as "prefix:local" text; "ns" is used when the QName has no prefix.
    if (name.getNamespaceURI() != null && name.getNamespaceURI().length() > 0) {
      String prefix = name.getPrefix() != null && name.getPrefix().length() > 0 ? name.getPrefix() : "ns";
      aWriter.fWriter.writeNamespace(prefix, name.getNamespaceURI());
      aWriter.fWriter.writeCharacters(prefix + ":" + name.getLocalPart());
    } else {
      aWriter.fWriter.writeCharacters(name.getLocalPart());
    }
    aWriter.end();
    aWriter.element(wfs(), "Title", aType.getTitle());
    aWriter.element(wfs(), "Abstract", aType.getAbstract());
    for (int i = 0; i < aType.getKeywordsCount(); i++) {
      writeKeywords(aWriter, aType.getKeywords(i));
    }
    // NoSRS or NoCRS is written when the type is flagged or has no default; any other SRS values
    // are then not written.
    if (aType.isNoSRS() || aType.getDefaultSRS() == null) {
      aWriter.empty(wfs(), is20() ? "NoCRS" : "NoSRS");
    } else {
      // 2.0.0 renames SRS to CRS in both the default and other elements.
      aWriter.element(wfs(), is20() ? "DefaultCRS" : "DefaultSRS", aType.getDefaultSRS());
      for (int i = 0; i < aType.getOtherSRSCount(); i++) {
        aWriter.element(wfs(), is20() ? "OtherCRS" : "OtherSRS", aType.getOtherSRS(i));
      }
    }
    if (!is20()) {
      writeOperations(aWriter, aType.getOperations());
    }
    TLcdWFSOutputFormatList formats = aType.getOutputFormats();
    // OutputFormats is omitted when there is no format list or it is empty.
    if (formats != null && formats.getFormatCount() > 0) {
      aWriter.start(wfs(), "OutputFormats");
      for (int i = 0; i < formats.getFormatCount(); i++) {
        aWriter.element(wfs(), "Format", formats.getFormat(i));
      }
      aWriter.end();
    }
    for (int i = 0; i < aType.getWGS84BoundingBoxCount(); i++) {
      TLcdOWSWGS84BoundingBox box = aType.getWGS84BoundingBox(i);
      aWriter.start(ows(), "WGS84BoundingBox");
      // Corners are written with toString, and a null corner leaves out just that element.
      aWriter.element(ows(), "LowerCorner", box.getLowerCorner() != null ? box.getLowerCorner().toString() : null);
      aWriter.element(ows(), "UpperCorner", box.getUpperCorner() != null ? box.getUpperCorner().toString() : null);
      aWriter.end();
    }
    for (int i = 0; i < aType.getMetadataURLCount(); i++) {
      TLcdWFSMetadataURL url = aType.getMetadataURL(i);
      aWriter.start(wfs(), "MetadataURL");
      // 2.0.0 carries the URL only as xlink:href, while 1.1.0 writes type and format attributes
      // and puts the URL as text.
      if (is20()) {
        aWriter.fWriter.writeAttribute("xlink", XLINK_NS, "href", url.getURL());
      } else {
        aWriter.attribute("type", url.getType());
        aWriter.attribute("format", url.getFormat());
        aWriter.text(url.getURL());
      }
      aWriter.end();
    }
    aWriter.end();
  }

  // written with their FES 2.0 names in 2.0 capabilities
  private static final String[] COMPARISON_OPERATORS_11 = {
      "LessThan", "GreaterThan", "LessThanEqualTo", "GreaterThanEqualTo", "EqualTo", "NotEqualTo", "Like", "Between", "NullCheck"
  };

  private void writeFilterCapabilities(Writer aWriter, TLcdOGCFilterCapabilities aCapabilities) throws XMLStreamException {
    String ns = is20() ? FES_NS : OGC_NS;
    aWriter.start(ns, "Filter_Capabilities");
    TLcdOGCSpatialFilterCapabilities spatial = aCapabilities.getSpatialCapabilities();
    TLcdOGCScalarFilterCapabilities scalar = aCapabilities.getScalarCapabilities();
    // Section order differs by version: 2.0.0 writes Conformance, Id, Scalar and then Spatial,
    // while 1.1.0 writes Spatial, Scalar and then Id.
    if (is20()) {
      aWriter.start(ns, "Conformance");
      // Every conformance constraint is TRUE except ImplementsSpatialFilter, which is TRUE only
      // when at least one spatial operator is configured.
      writeConstraint20(aWriter, "ImplementsQuery", true);
      writeConstraint20(aWriter, "ImplementsAdHocQuery", true);
      writeConstraint20(aWriter, "ImplementsResourceId", true);
      writeConstraint20(aWriter, "ImplementsMinStandardFilter", true);
      writeConstraint20(aWriter, "ImplementsStandardFilter", true);
      writeConstraint20(aWriter, "ImplementsMinSpatialFilter", true);
      writeConstraint20(aWriter, "ImplementsSpatialFilter", spatial != null && spatial.getSpatialOperatorCount() > 0);
      writeConstraint20(aWriter, "ImplementsSorting", true);
      aWriter.end();
      aWriter.start(ns, "Id_Capabilities");
      aWriter.empty(ns, "ResourceIdentifier");
      // Attributes can still be added right after writeEmptyElement, because StAX keeps the
      // element open until the next event.
      aWriter.fWriter.writeAttribute("name", "fes:ResourceId");
      aWriter.end();
    } else {
      writeSpatialCapabilities(aWriter, ns, spatial);
    }
    aWriter.start(ns, "Scalar_Capabilities");
    // Logical operators are advertised when there are no scalar capabilities at all, or when they
    // are supported.
    if (scalar == null || scalar.isSupportLogicalOperators()) {
      aWriter.empty(ns, "LogicalOperators");
    }
    aWriter.start(ns, "ComparisonOperators");
    // Configured comparison operators are written when present; otherwise the fixed
    // COMPARISON_OPERATORS_11 list is used.
    if (scalar != null && scalar.getComparisonOperatorCount() > 0) {
      for (int i = 0; i < scalar.getComparisonOperatorCount(); i++) {
        writeComparisonOperator(aWriter, ns, scalar.getComparisonOperator(i));
      }
    } else {
      for (String operator : COMPARISON_OPERATORS_11) {
        writeComparisonOperator(aWriter, ns, operator);
      }
    }
    aWriter.end();
    if (!is20()) {
      // ArithmeticOperators exists only in 1.1.0. SimpleArithmetic is always listed, and Functions
      // only when at least one function is configured.
      aWriter.start(ns, "ArithmeticOperators");
      aWriter.empty(ns, "SimpleArithmetic");
      if (scalar != null && scalar.getArithmeticFunctionCount() > 0) {
        aWriter.start(ns, "Functions");
        aWriter.start(ns, "FunctionNames");
        for (int i = 0; i < scalar.getArithmeticFunctionCount(); i++) {
          String function = scalar.getArithmeticFunction(i);
          aWriter.start(ns, "FunctionName");
          // nArgs comes from the argument count recorded for that function name.
          aWriter.attribute("nArgs", String.valueOf(scalar.getArithmeticFunctionArgumentCount(function)));
          aWriter.text(function);
          aWriter.end();
        }
        aWriter.end();
        aWriter.end();
      }
      aWriter.end();
    }
    aWriter.end();
    if (is20()) {
      writeSpatialCapabilities(aWriter, ns, spatial);
    } else {
      aWriter.start(ns, "Id_Capabilities");
      TLcdOGCIDFilterCapabilities ids = aCapabilities.getIdFilterCapabilities();
      // EID is listed when there are no id capabilities or when EIDs are configured, while FID is
      // always listed.
      if (ids == null || ids.getEIDCount() > 0) {
        aWriter.empty(ns, "EID");
      }
      aWriter.empty(ns, "FID");
      aWriter.end();
    }
    aWriter.end();
  }

  private void writeComparisonOperator(Writer aWriter, String aNamespace, String aOperator) throws XMLStreamException {
    // 2.0.0 writes the operator as a name attribute, converted to the FES 2.0 name by
    // TLinFilterCapabilities20Converter; 1.1.0 writes the name as element text.
    if (is20()) {
      aWriter.empty(aNamespace, "ComparisonOperator");
      aWriter.fWriter.writeAttribute("name", TLinFilterCapabilities20Converter.comparison20(aOperator));
    } else {
      aWriter.element(aNamespace, "ComparisonOperator", aOperator);
    }
  }

  private void writeConstraint20(Writer aWriter, String aName, boolean aValue) throws XMLStreamException {
    // Uses the FES and OWS 1.1 namespaces directly, because it is only called from the 2.0.0
    // branch where the root declares both.
    aWriter.start(FES_NS, "Constraint");
    aWriter.attribute("name", aName);
    aWriter.empty(OWS11_NS, "NoValues");
    // The boolean is written upper-cased, so true becomes "TRUE".
    aWriter.element(OWS11_NS, "DefaultValue", String.valueOf(aValue).toUpperCase());
    aWriter.end();
  }

  private void writeSpatialCapabilities(Writer aWriter, String aNamespace, TLcdOGCSpatialFilterCapabilities aSpatial) throws XMLStreamException {
    aWriter.start(aNamespace, "Spatial_Capabilities");
    aWriter.start(aNamespace, "GeometryOperands");
    // Falls back to GML Envelope, Point, LineString and Polygon operands when none are configured.
    if (aSpatial != null && aSpatial.getGeometryOperandCount() > 0) {
      for (int i = 0; i < aSpatial.getGeometryOperandCount(); i++) {
        writeGeometryOperand(aWriter, aNamespace, aSpatial.getGeometryOperand(i));
      }
    } else {
      for (String operand : new String[]{"Envelope", "Point", "LineString", "Polygon"}) {
        writeGeometryOperand(aWriter, aNamespace, TLcdXMLName.getInstance(GML_NS, operand));
      }
    }
    aWriter.end();
    aWriter.start(aNamespace, "SpatialOperators");
    boolean bbox = false;
    if (aSpatial != null) {
      for (int i = 0; i < aSpatial.getSpatialOperatorCount(); i++) {
        TLcdOGCSpatialOperator operator = aSpatial.getSpatialOperator(i);
        // Records whether BBOX was among the configured operators.
        bbox |= "BBOX".equals(operator.getName());
        aWriter.empty(aNamespace, "SpatialOperator");
        aWriter.fWriter.writeAttribute("name", operator.getName());
      }
    }
    // BBOX is therefore always advertised, and appended once when the configuration lacks it.
    if (!bbox) {
      aWriter.empty(aNamespace, "SpatialOperator");
      aWriter.fWriter.writeAttribute("name", "BBOX");
    }
    aWriter.end();
    aWriter.end();
  }

  private void writeGeometryOperand(Writer aWriter, String aNamespace, TLcdXMLName aOperand) throws XMLStreamException {
    // The operand text always uses the "gml:" prefix, which matches the gml prefix startRoot binds
    // for capabilities.
    String name = "gml:" + aOperand.getLocalName();
    if (is20()) {
      aWriter.empty(aNamespace, "GeometryOperand");
      aWriter.fWriter.writeAttribute("name", name);
    } else {
      aWriter.element(aNamespace, "GeometryOperand", name);
    }
  }

  // ---------------------------------------------------------------------------------------------
  // LockFeature response

  private void writeLockFeatureResponse(Writer aWriter, TLinWFSLockFeatureResponse aResponse) throws XMLStreamException {
    String filterNs = is20() ? FES_NS : OGC_NS;
    // 1.0.0 uses the WFS_ root element name, and later versions drop that prefix.
    startRoot(aWriter, is10() ? "WFS_LockFeatureResponse" : "LockFeatureResponse", filterNs);
    if (is20()) {
      // 2.0.0 carries the lock id as an attribute, 1.x as a LockId element; a null id is left out
      // either way.
      aWriter.attribute("lockId", aResponse.getLockId());
    } else {
      aWriter.element(wfs(), "LockId", aResponse.getLockId());
    }
    if (aResponse.getFeaturesLocked() != null) {
      aWriter.start(wfs(), "FeaturesLocked");
      writeResourceIds(aWriter, aResponse.getFeaturesLocked().getResourceId());
      aWriter.end();
    }
    if (aResponse.getFeaturesNotLocked() != null) {
      aWriter.start(wfs(), "FeaturesNotLocked");
      writeResourceIds(aWriter, aResponse.getFeaturesNotLocked().getResourceId());
      aWriter.end();
    }
    aWriter.end();
  }

  /**
   * ogc:FeatureId fid="..." for WFS 1.x, fes:ResourceId rid="..." for WFS 2.0.
   */
  private void writeResourceIds(Writer aWriter, List<TLinOGCResourceId> aIds) throws XMLStreamException {
    // Both forms take their value from getRid; only the element and attribute names change with
    // the version.
    for (TLinOGCResourceId id : aIds) {
      if (is20()) {
        aWriter.empty(FES_NS, "ResourceId");
        aWriter.fWriter.writeAttribute("rid", id.getRid());
      } else {
        aWriter.empty(OGC_NS, "FeatureId");
        aWriter.fWriter.writeAttribute("fid", id.getRid());
      }
    }
  }

  // ---------------------------------------------------------------------------------------------
  // Transaction response

  private void writeTransactionResponse(Writer aWriter, TLinWFSTransactionResponse aResponse) throws XMLStreamException {
    String filterNs = is20() ? FES_NS : OGC_NS;
    // As with LockFeature, only 1.0.0 uses the WFS_ root element name.
    startRoot(aWriter, is10() ? "WFS_TransactionResponse" : "TransactionResponse", filterNs);
    // The response's own version is used when set, otherwise this encoder's version.
    aWriter.attribute("version", aResponse.getVersion() != null ? aResponse.getVersion() : fVersion);
    // 1.0.0 layout: one InsertResult per inserted feature, then TransactionResult containing
    // Status with a single empty SUCCESS, FAILED or PARTIAL element.
    if (is10()) {
      TLinWFSActionResults inserts = aResponse.getInsertResults();
      if (inserts != null) {
        for (TLinWFSCreatedOrModifiedFeature feature : inserts.getFeature()) {
          aWriter.start(wfs(), "InsertResult");
          aWriter.attribute("handle", feature.getHandle());
          writeResourceIds(aWriter, feature.getResourceId());
          aWriter.end();
        }
      }
      aWriter.start(wfs(), "TransactionResult");
      aWriter.start(wfs(), "Status");
      String status = "SUCCESS";
      if (aResponse.getStatus() != null) {
        // FAILED takes precedence over PARTIAL, and a null status or one with neither set gives
        // SUCCESS.
        status = aResponse.getStatus().getFAILED() != null ? "FAILED" :
                 aResponse.getStatus().getPARTIAL() != null ? "PARTIAL" : "SUCCESS";
      }
      aWriter.empty(wfs(), status);
      aWriter.end();
      aWriter.end();
      // The three ends close Status, TransactionResult and the root, and the return skips the
      // 1.1.0 and 2.0.0 layout below.
      aWriter.end();
      return;
    }
    TLinWFSTransactionSummary summary = aResponse.getTransactionSummary();
    // TransactionSummary is always written, and stays empty when the response has no summary.
    aWriter.start(wfs(), "TransactionSummary");
    if (summary != null) {
      aWriter.element(wfs(), "totalInserted", String.valueOf(summary.getTotalInserted()));
      aWriter.element(wfs(), "totalUpdated", String.valueOf(summary.getTotalUpdated()));
      if (is20()) {
        // totalReplaced exists only in 2.0.0, between totalUpdated and totalDeleted.
        aWriter.element(wfs(), "totalReplaced", String.valueOf(summary.getTotalReplaced()));
      }
      aWriter.element(wfs(), "totalDeleted", String.valueOf(summary.getTotalDeleted()));
    }
    aWriter.end();
    // TransactionResults is a 1.1.0-only element, written only when there is at least one action.
    if (!is20() && aResponse.getTransactionResults() != null && !aResponse.getTransactionResults().getAction().isEmpty()) {
      aWriter.start(wfs(), "TransactionResults");
      for (TLinWFSAction action : aResponse.getTransactionResults().getAction()) {
        aWriter.start(wfs(), "Action");
        aWriter.attribute("locator", action.getLocator());
        aWriter.attribute("code", action.getCode());
        aWriter.element(wfs(), "Message", action.getMessage());
        aWriter.end();
      }
      aWriter.end();
    }
    // InsertResults is written for both versions, while UpdateResults is written only for 2.0.0.
    writeActionResults(aWriter, "InsertResults", aResponse.getInsertResults());
    if (is20()) {
      writeActionResults(aWriter, "UpdateResults", aResponse.getUpdateResults());
    }
    aWriter.end();
  }

  private void writeActionResults(Writer aWriter, String aName, TLinWFSActionResults aResults) throws XMLStreamException {
    // A null or empty result set writes nothing instead of an empty container.
    if (aResults == null || aResults.getFeature().isEmpty()) {
      return;
    }
    aWriter.start(wfs(), aName);
    for (TLinWFSCreatedOrModifiedFeature feature : aResults.getFeature()) {
      aWriter.start(wfs(), "Feature");
      // An empty handle is treated like a missing one, so no handle attribute is written.
      aWriter.attribute("handle", feature.getHandle() != null && feature.getHandle().length() > 0 ? feature.getHandle() : null);
      writeResourceIds(aWriter, feature.getResourceId());
      aWriter.end();
    }
    aWriter.end();
  }

  /**
   * Thin helper over the stream writer: elements are always written with the prefix of their
   * namespace, empty optional values are left out.
   */
  private static final class Writer {
    /**
     * Exposed so callers can write qualified attributes, namespace declarations and raw text that
     * the helper methods do not cover.
     */
    final XMLStreamWriter fWriter;

    Writer(XMLStreamWriter aWriter) {
      fWriter = aWriter;
    }

    void start(String aNamespace, String aLocalName) throws XMLStreamException {
      // The prefix is resolved at call time from the writer's bindings, so it depends on what
      // startRoot declared.
      fWriter.writeStartElement(prefixOf(aNamespace, fWriter), aLocalName, aNamespace);
    }

    void empty(String aNamespace, String aLocalName) throws XMLStreamException {
      fWriter.writeEmptyElement(prefixOf(aNamespace, fWriter), aLocalName, aNamespace);
    }

    void end() throws XMLStreamException {
      fWriter.writeEndElement();
    }

    void text(String aText) throws XMLStreamException {
      if (aText != null) {
        fWriter.writeCharacters(aText);
      }
    }

    /**
     * Writes an unqualified attribute, and a null value writes nothing.
     */
    void attribute(String aName, String aValue) throws XMLStreamException {
      if (aValue != null) {
        fWriter.writeAttribute(aName, aValue);
      }
    }

    /** Writes an element with text content; nothing when the text is null. */
    void element(String aNamespace, String aLocalName, String aText) throws XMLStreamException {
      if (aText == null) {
        return;
      }
      start(aNamespace, aLocalName);
      // Text is escaped by the stream writer, so callers pass plain values.
      fWriter.writeCharacters(aText);
      end();
    }

    private static String prefixOf(String aNamespace, XMLStreamWriter aWriter) throws XMLStreamException {
      // getPrefix sees the setPrefix bindings made in startRoot; namespaces bound nowhere fall
      // back to the fixed table in the outer prefixOf.
      String prefix = aWriter.getPrefix(aNamespace);
      return prefix != null ? prefix : TLinWFSEncoder.prefixOf(aNamespace);
    }
  }
}
