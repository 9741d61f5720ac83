/*
 * Stand-in for a remote OGC web server (WFS, WCS, CSW ...), which is a whole host program that this
 * project only talks to. Written for the project's clients and their tests; not a class of the core SDK.
 */
package com.luciad.internal.stubs.ogcserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import javax.xml.stream.XMLInputFactory;
import javax.xml.stream.XMLStreamConstants;
import javax.xml.stream.XMLStreamReader;
import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * A plain HTTP server on localhost that answers OGC requests with documents from a data folder.
 * <p>
 * A request is described by its service, request, version and name:
 * <ul>
 *   <li>GET: the query parameters SERVICE, REQUEST, VERSION (or the first of ACCEPTVERSIONS) and, as
 *   name, the first of TYPENAME, TYPENAMES, COVERAGE, COVERAGEID, IDENTIFIER, ID, LAYERS
 *   (the whole value, e.g. "a,b").</li>
 *   <li>POST: the root element of the body is the request; its attributes service and version
 *   (else the query parameters SERVICE and VERSION) give the service and version; a POST has no name.</li>
 * </ul>
 * The answer is the first file that exists of {@code <data>/<service>/<version>/<base>.*} and
 * {@code <data>/<service>/<base>.*}, where base is {@code <request>_<name>} for a request with a
 * name and {@code <request>} for one without (service in lower case; characters of the name other than letters, digits, '.', '-' and '_'
 * become '_'). Its MIME type follows from its extension (.xml text/xml, .se.xml
 * application/vnd.ogc.se_xml, .tif/.tiff image/tiff, .html text/html, .json application/json,
 * .png image/png); in text documents (text/*, *xml, json) each {@code ${serverURL}} is replaced by
 * {@link #getBaseURL()}. Anything else gets an OWS 1.1 exception report (text/xml, HTTP 200) with code
 * MissingParameterValue or InvalidParameterValue.
 * <p>
 * Every request received is kept (method, path and query, body) for tests: {@link #getRequests()}.
 * <p>
 * Run: {@code java -cp <classes> com.luciad.internal.stubs.ogcserver.TLinStandInOGCServer <port> <dataFolder>}
 */
public class TLinStandInOGCServer {

  /**
   * Written in a text document, this stands for the server's own URL ({@link #getBaseURL()}), e.g.
   * in the operation endpoints of a capabilities document.
   */
  public static final String SERVER_URL = "${serverURL}";

  private static final String[] NAME_KEYS = {"TYPENAME", "TYPENAMES", "COVERAGE", "COVERAGEID", "IDENTIFIER", "ID", "LAYERS"};

  private final File fDataFolder;
  private final HttpServer fServer;
  private final List<ReceivedRequest> fRequests = Collections.synchronizedList(new ArrayList<>());

  /**
   * Starts the server on localhost.
   *
   * @param aPort       the port, or 0 for a free one
   * @param aDataFolder the folder with the documents
   */
  public TLinStandInOGCServer(int aPort, File aDataFolder) throws IOException {
    fDataFolder = aDataFolder;
    fServer = HttpServer.create(new InetSocketAddress("localhost", aPort), 0);
    fServer.createContext("/", this::handle);
    fServer.start();
  }

  public static void main(String[] aArgs) throws IOException {
    if (aArgs.length != 2) {
      System.err.println("Usage: TLinStandInOGCServer <port> <dataFolder>");
      System.exit(1);
    }
    TLinStandInOGCServer server = new TLinStandInOGCServer(Integer.parseInt(aArgs[0]), new File(aArgs[1]));
    System.out.println("OGC stand-in server on " + server.getBaseURL() + " serving " + new File(aArgs[1]).getAbsolutePath());
  }

  public int getPort() {
    return fServer.getAddress().getPort();
  }

  /**
   * @return e.g. http://localhost:8080/ogc (any path is served the same way)
   */
  public String getBaseURL() {
    return "http://localhost:" + getPort() + "/ogc";
  }

  public List<ReceivedRequest> getRequests() {
    synchronized (fRequests) {
      return new ArrayList<>(fRequests);
    }
  }

  public void stop() {
    fServer.stop(0);
  }

  private void handle(HttpExchange aExchange) throws IOException {
    try {
      byte[] body = aExchange.getRequestBody().readAllBytes();
      String query = aExchange.getRequestURI().getRawQuery();
      Map<String, String> parameters = parseQuery(query);
      String method = aExchange.getRequestMethod();
      fRequests.add(new ReceivedRequest(method, aExchange.getRequestURI().toString(), parameters,
                                        new String(body, StandardCharsets.UTF_8)));
      System.out.println("[ogc stand-in] " + method + " " + aExchange.getRequestURI() + (body.length > 0 ? " (" + body.length + " bytes)" : ""));

      String service = parameters.get("SERVICE");
      String version = parameters.get("VERSION");
      if (version == null && parameters.get("ACCEPTVERSIONS") != null) {
        version = parameters.get("ACCEPTVERSIONS").split("[,;]")[0];
      }
      String request = parameters.get("REQUEST");
      String name = null;
      for (String key : NAME_KEYS) {
        if (parameters.get(key) != null) {
          name = parameters.get(key);
          break;
        }
      }
      if ("POST".equals(method) && body.length > 0) {
        String[] root = readRoot(body);
        request = root[0];
        service = root[1] != null ? root[1] : service;
        version = root[2] != null ? root[2] : version;
        name = null;
      }
      if (service == null || request == null) {
        sendException(aExchange, "MissingParameterValue", service == null ? "service" : "request",
                      "No " + (service == null ? "SERVICE" : "REQUEST") + " in the request");
        return;
      }
      File file = findDocument(service, version, request, name);
      if (file == null) {
        sendException(aExchange, "InvalidParameterValue", name != null ? name : request,
                      "No document for " + service + " " + request + (version != null ? " " + version : "") + (name != null ? " " + name : ""));
        return;
      }
      byte[] content = Files.readAllBytes(file.toPath());
      String mimeType = mimeType(file.getName());
      if (mimeType.startsWith("text/") || mimeType.endsWith("xml") || mimeType.endsWith("json")) {
        content = new String(content, StandardCharsets.UTF_8).replace(SERVER_URL, getBaseURL()).getBytes(StandardCharsets.UTF_8);
      }
      aExchange.getResponseHeaders().set("Content-Type", mimeType);
      aExchange.sendResponseHeaders(200, content.length);
      try (OutputStream out = aExchange.getResponseBody()) {
        out.write(content);
      }
    } catch (RuntimeException e) {
      sendException(aExchange, "NoApplicableCode", null, String.valueOf(e));
    } finally {
      aExchange.close();
    }
  }

  private File findDocument(String aService, String aVersion, String aRequest, String aName) {
    File serviceFolder = new File(fDataFolder, aService.toLowerCase(Locale.ROOT));
    List<String[]> candidates = new ArrayList<>();
    String safeName = aName == null ? null : aName.replaceAll("[^A-Za-z0-9._-]", "_");
    String base = safeName != null ? aRequest + "_" + safeName : aRequest;
    if (aVersion != null) {
      candidates.add(new String[]{new File(serviceFolder, aVersion).getPath(), base});
    }
    candidates.add(new String[]{serviceFolder.getPath(), base});
    for (String[] candidate : candidates) {
      File[] files = new File(candidate[0]).listFiles();
      if (files == null) {
        continue;
      }
      java.util.Arrays.sort(files);
      for (File file : files) {
        String fileName = file.getName();
        if (file.isFile() && fileName.startsWith(candidate[1] + ".") && fileName.indexOf('.', candidate[1].length() + 1) < 0
            || file.isFile() && fileName.equals(candidate[1] + ".se.xml")) {
          return file;
        }
      }
    }
    return null;
  }

  private static String mimeType(String aFileName) {
    String name = aFileName.toLowerCase(Locale.ROOT);
    if (name.endsWith(".se.xml")) {
      return "application/vnd.ogc.se_xml";
    }
    if (name.endsWith(".xml") || name.endsWith(".xsd")) {
      return "text/xml";
    }
    if (name.endsWith(".tif") || name.endsWith(".tiff")) {
      return "image/tiff";
    }
    if (name.endsWith(".html") || name.endsWith(".htm")) {
      return "text/html";
    }
    if (name.endsWith(".json")) {
      return "application/json";
    }
    if (name.endsWith(".png")) {
      return "image/png";
    }
    return "application/octet-stream";
  }

  private static Map<String, String> parseQuery(String aRawQuery) {
    Map<String, String> result = new LinkedHashMap<>();
    if (aRawQuery == null) {
      return result;
    }
    for (String pair : aRawQuery.split("&")) {
      if (pair.isEmpty()) {
        continue;
      }
      int eq = pair.indexOf('=');
      String key = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), StandardCharsets.UTF_8);
      String value = eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8);
      result.put(key.toUpperCase(Locale.ROOT), value);
    }
    return result;
  }

  /**
   * @return local name, service and version attributes of the root element
   */
  private static String[] readRoot(byte[] aBody) {
    try {
      XMLStreamReader reader = XMLInputFactory.newFactory().createXMLStreamReader(new ByteArrayInputStream(aBody));
      while (reader.hasNext()) {
        if (reader.next() == XMLStreamConstants.START_ELEMENT) {
          return new String[]{reader.getLocalName(), reader.getAttributeValue(null, "service"), reader.getAttributeValue(null, "version")};
        }
      }
    } catch (Exception e) {
      throw new IllegalArgumentException("The POSTed body is no XML document: " + e.getMessage(), e);
    }
    throw new IllegalArgumentException("The POSTed body is empty");
  }

  private static void sendException(HttpExchange aExchange, String aCode, String aLocator, String aText) throws IOException {
    String xml = "<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n"
                 + "<ows:ExceptionReport xmlns:ows=\"http://www.opengis.net/ows/1.1\" version=\"1.1.0\">\n"
                 + "  <ows:Exception exceptionCode=\"" + escape(aCode) + "\""
                 + (aLocator != null ? " locator=\"" + escape(aLocator) + "\"" : "") + ">\n"
                 + "    <ows:ExceptionText>" + escape(aText) + "</ows:ExceptionText>\n"
                 + "  </ows:Exception>\n"
                 + "</ows:ExceptionReport>\n";
    byte[] content = xml.getBytes(StandardCharsets.UTF_8);
    aExchange.getResponseHeaders().set("Content-Type", "text/xml");
    aExchange.sendResponseHeaders(200, content.length);
    try (OutputStream out = aExchange.getResponseBody()) {
      out.write(content);
    }
  }

  private static String escape(String aText) {
    return aText.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
  }

  /**
   * A request as the server received it.
   */
  public static final class ReceivedRequest {
    private final String fMethod;
    private final String fURI;
    private final Map<String, String> fParameters;
    private final String fBody;

    ReceivedRequest(String aMethod, String aURI, Map<String, String> aParameters, String aBody) {
      fMethod = aMethod;
      fURI = aURI;
      fParameters = aParameters;
      fBody = aBody;
    }

    public String getMethod() {
      return fMethod;
    }

    /**
     * @return path and query as received
     */
    public String getURI() {
      return fURI;
    }

    /**
     * @return the decoded query parameters, keys in upper case
     */
    public Map<String, String> getParameters() {
      return fParameters;
    }

    public String getBody() {
      return fBody;
    }

    @Override
    public String toString() {
      return fMethod + " " + fURI + (fBody.isEmpty() ? "" : " " + fBody);
    }
  }
}
