/*
 * Fakes the container's servlet objects with dynamic proxies: each interface call is routed by
 * method name to a small handler, and methods with no case return null. Requests hold their
 * parameters, body, attributes and one fixed session. Configs hand out init parameters and a
 * context of API version 2.5. Response records the content type, status, headers and body bytes
 * for the test to read after the call.
 */
package com.luciad.ogc.common;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.PrintWriter;
import java.lang.reflect.Proxy;
import java.nio.charset.StandardCharsets;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

import javax.servlet.FilterConfig;
import javax.servlet.ServletConfig;
import javax.servlet.ServletContext;
import javax.servlet.ServletInputStream;
import javax.servlet.ServletOutputStream;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpSession;

/**
 * Test doubles of the servlet API (the container's side), for tests that call the project's
 * servlets, filters and wrappers directly.
 */
public final class ServletMocks {

  private ServletMocks() {
  }

  /** A GET or form POST with the given parameters. */
  public static HttpServletRequest request(String aMethod, Map<String, String> aParameters) {
    // GET gets no content type; any other method is treated as a form post with an empty body.
    return request(aMethod, aParameters, "GET".equals(aMethod) ? null : "application/x-www-form-urlencoded", new byte[0]);
  }

  /** A POST with the given body. */
  public static HttpServletRequest post(String aContentType, byte[] aBody) {
    return request("POST", Collections.<String, String>emptyMap(), aContentType, aBody);
  }

  /**
   * Takes alternating keys and values. An odd count throws ArrayIndexOutOfBoundsException at the
   * last key, and a repeated key keeps its last value. The linked map keeps insertion order, which
   * getParameterNames then reports.
   */
  public static Map<String, String> kvp(String... aKeysAndValues) {
    Map<String, String> map = new LinkedHashMap<String, String>();
    for (int i = 0; i < aKeysAndValues.length; i += 2) {
      map.put(aKeysAndValues[i], aKeysAndValues[i + 1]);
    }
    return map;
  }

  private static HttpServletRequest request(String aMethod, Map<String, String> aParameters, String aContentType, byte[] aBody) {
    // Attributes belong to one request, so its setAttribute and getAttribute share this map.
    Map<String, Object> attributes = new HashMap<String, Object>();
    // Every getInputStream call reads from this one stream, so the body can be read only once in
    // total.
    ByteArrayInputStream body = new ByteArrayInputStream(aBody);
    // The session answers only getId, always with "session-1"; every other call returns null.
    HttpSession session = proxy(HttpSession.class, (name, args) -> "getId".equals(name) ? "session-1" : null);
    return proxy(HttpServletRequest.class, (name, args) -> {
      switch (name) {
        case "getMethod": return aMethod;
        case "getParameter": return aParameters.get(args[0]);
        case "getParameterNames": return Collections.enumeration(aParameters.keySet());
        case "getParameterMap": return aParameters;
        case "getContentType": return aContentType;
        // Each method with a primitive return type needs a case here, because a proxy that returns
        // null for one throws NullPointerException.
        case "getContentLength": return aBody.length;
        case "getInputStream": return new ServletInputStream() {
          @Override
          public int read() {
            return body.read();
          }
        };
        case "getProtocol": return "HTTP/1.1";
        case "getScheme": return "http";
        case "getServerName": return "localhost";
        case "getServerPort": return 8080;
        case "getContextPath": return "/ogc";
        case "getServletPath": return "/service";
        case "getRemoteAddr": return "127.0.0.1";
        case "getRemotePort": return 40000;
        case "getSession": return session;
        case "getAttribute": return attributes.get(args[0]);
        case "setAttribute": return attributes.put((String) args[0], args[1]);
        case "getHeaderNames": return Collections.emptyEnumeration();
        case "getIntHeader": return -1;
        case "getDateHeader": return -1L;
        // Object getters with no case, such as headers or the query string, come back null.
        default: return null;
      }
    });
  }

  public static FilterConfig filterConfig(Map<String, String> aInitParameters) {
    return config(FilterConfig.class, null, aInitParameters);
  }

  public static ServletConfig servletConfig(String aServletName, Map<String, String> aInitParameters) {
    return config(ServletConfig.class, aServletName, aInitParameters);
  }

  private static <T> T config(Class<T> aType, String aServletName, Map<String, String> aInitParameters) {
    // The context reports servlet API 2.5 and returns null for everything else.
    ServletContext context = proxy(ServletContext.class, (name, args) ->
        "getMajorVersion".equals(name) ? 2 : "getMinorVersion".equals(name) ? 5 : null);
    return proxy(aType, (name, args) -> {
      switch (name) {
        case "getServletContext": return context;
        case "getInitParameter": return aInitParameters.get(args[0]);
        case "getInitParameterNames": return Collections.enumeration(aInitParameters.keySet());
        // This is null for filter configs, since filterConfig passes no name.
        case "getServletName": return aServletName;
        default: return null;
      }
    });
  }

  /** A response that keeps what is written to it. */
  public static final class Response {
    /**
     * Bytes written through the output stream or the writer all end up here.
     */
    public final ByteArrayOutputStream fBody = new ByteArrayOutputStream();
    public final Map<String, Object> fHeaders = new HashMap<String, Object>();
    public String fContentType;
    /**
     * Starts at 200 and changes only on setStatus or sendError.
     */
    public int fStatus = 200;
    private PrintWriter fWriter;
    public final HttpServletResponse fResponse = proxy(HttpServletResponse.class, (name, args) -> {
      switch (name) {
        // Each call makes a new stream, but all of them write into the same fBody.
        case "getOutputStream": return new ServletOutputStream() {
          @Override
          public void write(int aByte) {
            fBody.write(aByte);
          }
        };
        case "getWriter":
          // The writer is created once and reused, so body can flush the one buffer that holds
          // pending text.
          if (fWriter == null) {
            fWriter = new PrintWriter(fBody);
          }
          return fWriter;
        case "setContentType": fContentType = (String) args[0]; return null;
        // Both the one- and the two-argument sendError store only the status code.
        case "setStatus": case "sendError": fStatus = (Integer) args[0]; return null;
        case "setHeader": case "addHeader": case "setIntHeader": case "setDateHeader":
          // Header values keep their type. A repeated name replaces the earlier value, so
          // addHeader keeps only the last one.
          fHeaders.put((String) args[0], args[1]); return null;
        case "containsHeader": return fHeaders.containsKey(args[0]);
        default: return null;
      }
    });

    public String body() {
      // Without this flush, text printed through the writer could still sit in its buffer.
      if (fWriter != null) {
        fWriter.flush();
      }
      return new String(fBody.toByteArray(), StandardCharsets.UTF_8);
    }
  }

  private interface Handler {
    /**
     * Allows IOException, which servlet methods such as getWriter declare.
     */
    Object call(String aName, Object[] aArgs) throws IOException;
  }

  private static <T> T proxy(Class<T> aType, Handler aHandler) {
    return aType.cast(Proxy.newProxyInstance(ServletMocks.class.getClassLoader(), new Class<?>[]{aType},
        (proxy, method, args) -> {
          // Methods of Object are answered here so the proxies work in maps and messages: equality
          // is identity, the hash is the identity hash, and toString gives the interface's simple
          // name.
          if (method.getDeclaringClass() == Object.class) {
            return "equals".equals(method.getName()) ? proxy == args[0] : "hashCode".equals(method.getName()) ? System.identityHashCode(proxy) : aType.getSimpleName();
          }
          return aHandler.call(method.getName(), args);
        }));
  }
}
