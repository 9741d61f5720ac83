package com.luciad.ogc.ows.model;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.net.HttpURLConnection;
import java.net.URI;
import java.net.URL;
import java.net.URLEncoder;
import java.util.Iterator;
import java.util.Map;

/**
 * Sends OGC web service requests over HTTP: the key-value encoding with GET, the XML encoding with
 * POST, or the REST encoding with GET.
 */
public class TLcdOWSHttpTransport implements ILcdOWSTransport {

  private final boolean fPreferPost;

  /**
   * Creates a transport that sends requests with GET where they have a key-value encoding.
   */
  public TLcdOWSHttpTransport() {
    this(false);
  }

  /**
   * @param aPreferPost true to POST the XML encoding of a request whenever the operation offers
   *                    POST, false to use GET with the key-value encoding whenever the request has one
   */
  public TLcdOWSHttpTransport(boolean aPreferPost) {
    fPreferPost = aPreferPost;
  }

  public boolean isCompatibleURI(URI aURI) {
    String scheme = aURI.getScheme();
    return "http".equalsIgnoreCase(scheme) || "https".equalsIgnoreCase(scheme);
  }

  public TLcdOWSDCP createDCP(URI aURI) {
    TLcdOWSHTTP http = new TLcdOWSHTTP();
    http.addGet(new TLcdOWSRequestMethod(aURI.toString()));
    http.addPost(new TLcdOWSRequestMethod(aURI.toString()));
    return new TLcdOWSDCP(http);
  }

  public TLcdOWSInputStream performRequest(TLcdOWSOperation aOperation, ILcdOWSRequest aRequest) throws TLcdOWSTransportException {
    if (aOperation == null) {
      throw new TLcdOWSTransportException("The server does not offer this operation");
    }
    String getHref = findHref(aOperation, true);
    String postHref = findHref(aOperation, false);
    try {
      if (getHref != null) {
        URI rest = aRequest.getRestEncoding(new URI(getHref));
        if (rest != null) {
          return send(rest.toURL(), null, aRequest);
        }
      }
      Map kvp = aRequest.getKVPEncoding();
      boolean post = postHref != null && (kvp == null || getHref == null || fPreferPost);
      if (post) {
        InputStream xml = aRequest.getXMLEncoding();
        if (xml != null) {
          return send(new URL(postHref), readAll(xml), aRequest);
        }
      }
      if (kvp == null || getHref == null) {
        throw new TLcdOWSTransportException("The request has no encoding that the operation " + aOperation.getName() + " accepts");
      }
      return send(new URL(appendQuery(getHref, kvp)), null, aRequest);
    } catch (TLcdOWSTransportException e) {
      throw e;
    } catch (Exception e) {
      throw new TLcdOWSTransportException(e.getMessage(), e);
    }
  }

  /**
   * Called for every connection before it is opened, e.g. to add request headers.
   */
  protected void configureConnection(HttpURLConnection aConnection, ILcdOWSRequest aRequest) {
  }

  private TLcdOWSInputStream send(URL aURL, byte[] aBody, ILcdOWSRequest aRequest) throws IOException {
    HttpURLConnection connection = (HttpURLConnection) aURL.openConnection();
    configureConnection(connection, aRequest);
    if (aBody != null) {
      connection.setRequestMethod("POST");
      connection.setDoOutput(true);
      connection.setRequestProperty("Content-Type", "text/xml; charset=UTF-8");
      try (OutputStream out = connection.getOutputStream()) {
        out.write(aBody);
      }
    }
    int code = connection.getResponseCode();
    String mimeType = connection.getContentType();
    if (mimeType != null && mimeType.indexOf(';') >= 0) {
      mimeType = mimeType.substring(0, mimeType.indexOf(';')).trim();
    }
    if (code >= 400) {
      InputStream error = connection.getErrorStream();
      // An error status with an XML body is usually an exception report: the caller decodes it.
      if (error != null && mimeType != null && mimeType.contains("xml")) {
        return new TLcdOWSInputStream(mimeType, error, aRequest.getTransportData());
      }
      if (error != null) {
        error.close();
      }
      throw new TLcdOWSTransportException("HTTP " + code + " " + connection.getResponseMessage() + " from " + aURL);
    }
    return new TLcdOWSInputStream(mimeType, connection.getInputStream(), aRequest.getTransportData());
  }

  private static String findHref(TLcdOWSOperation aOperation, boolean aGet) {
    for (int i = 0; i < aOperation.getDCPCount(); i++) {
      TLcdOWSHTTP http = aOperation.getDCP(i).getHTTP();
      if (http == null) {
        continue;
      }
      if (aGet && http.getGetCount() > 0) {
        return http.getGet(0).getHref();
      }
      if (!aGet && http.getPostCount() > 0) {
        return http.getPost(0).getHref();
      }
    }
    return null;
  }

  /**
   * Appends the key-value pairs to the URL, after its own query if it has one.
   */
  static String appendQuery(String aHref, Map aKVP) throws UnsupportedEncodingException {
    StringBuilder url = new StringBuilder(aHref);
    if (aHref.indexOf('?') < 0) {
      url.append('?');
    } else if (!aHref.endsWith("?") && !aHref.endsWith("&")) {
      url.append('&');
    }
    boolean first = true;
    for (Iterator it = aKVP.entrySet().iterator(); it.hasNext(); ) {
      Map.Entry entry = (Map.Entry) it.next();
      if (entry.getValue() == null) {
        continue;
      }
      if (!first) {
        url.append('&');
      }
      first = false;
      url.append(URLEncoder.encode(String.valueOf(entry.getKey()), "UTF-8"))
         .append('=')
         .append(URLEncoder.encode(String.valueOf(entry.getValue()), "UTF-8").replace("%2C", ","));
    }
    return url.toString();
  }

  private static byte[] readAll(InputStream aInputStream) throws IOException {
    try (InputStream in = aInputStream) {
      ByteArrayOutputStream out = new ByteArrayOutputStream();
      in.transferTo(out);
      return out.toByteArray();
    }
  }
}
