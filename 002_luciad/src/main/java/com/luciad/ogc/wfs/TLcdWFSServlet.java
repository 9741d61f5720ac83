/*
 * Serves WFS requests over HTTP by handing them to a command dispatcher built during init. init
 * checks the license, applies the trace setting to the shared logger and instantiates the
 * dispatcher factory named by an init parameter; doGet and doPost rely on that having succeeded.
 * GET and form-encoded POST requests go on as key-value pairs, and other POST bodies are parsed as
 * XML first. Each response is wrapped, then flushed on success or purged when dispatch throws.
 */
package com.luciad.ogc.wfs;

import com.luciad.internal.ogc.common.server.TLinDeferredHttpServletResponseWrapper;
import com.luciad.internal.util.logging.TLinFilteredLogger;
import com.luciad.ogc.common.ALcdOGCCommandDispatcher;
import com.luciad.ogc.common.TLcdHttpServletRequestKVPRequestWrapper;
import com.luciad.ogc.common.TLcdServletConfigWrapper;
import com.luciad.util.TLcdCopyright;
import com.luciad.util.TLcdLicenseError;
import com.luciad.util.logging.ILcdLogger;
import com.luciad.util.logging.TLcdLoggerFactory;

import java.io.IOException;
import java.util.Iterator;
import java.util.Map;

import javax.servlet.ServletConfig;
import javax.servlet.ServletException;
import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.jdom.Document;
import org.jdom.JDOMException;
import org.jdom.input.SAXBuilder;

public class TLcdWFSServlet
  extends HttpServlet
{
  /**
   * Static and replaced by setClassTraceOn, so the trace setting of the servlet instance
   * initialized last applies to every instance sharing this class.
   */
  private static ILcdLogger sLogger = TLcdLoggerFactory.getLogger( TLcdWFSServlet.class.getName() );

  private static final String COMMAND_DISPATCHER_FACTORY_CLASS_KEY = "wfs.command.dispatcher.factory.class";
  private static final String TRACE_ON_KEY = "trace.on";

  private static final String FORM_URLENCODED_CONTENT_TYPE = "application/x-www-form-urlencoded";

  private static final String LICENSE_ERROR_MESSAGE = "There seems to be an issue to retrieve a license. Please refer to the console or log files for more information.";

  private ALcdOGCCommandDispatcher commandDispatcher;

  public void init( ServletConfig aServletConfig )
    throws ServletException {
    super.init( aServletConfig );

    // Any license failure, including a missing class, stops initialization with a ServletException
    // that keeps the cause.
    try {
      TLcdCopyright.setCopyright( "" );
    }
    catch ( TLcdLicenseError e ) {
      throw new ServletException( LICENSE_ERROR_MESSAGE, e );
    }
    catch ( NoClassDefFoundError e ) {
      throw new ServletException( LICENSE_ERROR_MESSAGE, e );
    }
    String traceOn = aServletConfig.getInitParameter( TRACE_ON_KEY );
    // Boolean.valueOf yields true only for "true", ignoring case; a missing parameter gives null
    // and so false.
    setClassTraceOn( Boolean.valueOf( traceOn ).booleanValue() );

    String command_dispatcher_factory_class_name = aServletConfig.getInitParameter( COMMAND_DISPATCHER_FACTORY_CLASS_KEY );
    if ( sLogger.isTraceEnabled() )
      sLogger.trace( "Command dispatcher class " + command_dispatcher_factory_class_name );

    // This is only logged. With a null name, Class.forName throws a NullPointerException, which
    // the catch below turns into a ServletException.
    if ( command_dispatcher_factory_class_name == null )
      sLogger.error( "No value defined for " + COMMAND_DISPATCHER_FACTORY_CLASS_KEY + " " );

    try {
      // create command dispatcher factory
      TLcdServletConfigWrapper config = new TLcdServletConfigWrapper( aServletConfig );
      // The named class needs an accessible no-argument constructor and must extend
      // ALcdOGCWFSCommandDispatcherFactory; otherwise the reflection or cast error is wrapped as a
      // ServletException.
      ALcdOGCWFSCommandDispatcherFactory wfsCommandDispatcherFactory =
        (ALcdOGCWFSCommandDispatcherFactory) Class.forName( command_dispatcher_factory_class_name ).newInstance();

      // create command dispatcher
      commandDispatcher = wfsCommandDispatcherFactory.createCommandDispatcher( config );
    }
    catch ( Exception e ) {
      throw new ServletException( e );
    }
  }

  private static void setClassTraceOn( boolean aClassTraceOn ) {
    sLogger = TLinFilteredLogger.setClassTraceOn( sLogger, aClassTraceOn );
  }

  public void doGet( HttpServletRequest aRequest,
                     HttpServletResponse aResponse )
    throws ServletException, IOException

  {
    sLogger.debug( "doGet()" );

    // Log all the parameters passed in the request URL
    sLogger.debug( "  MIME=" + aRequest.getContentType() );
    // getParameter below returns only the first value of a repeated key, so only that value is
    // logged.
    Map params = aRequest.getParameterMap();

    for ( Iterator it = params.keySet().iterator(); it.hasNext(); ) {
      String key = (String) it.next();
      String param = aRequest.getParameter( key );
      sLogger.debug( "  " + key + "=" + param );
    }

    // Use UTF-8 for encoding the response
    aResponse.setCharacterEncoding( "UTF-8" );
    TLcdHttpServletRequestKVPRequestWrapper request =
      new TLcdHttpServletRequestKVPRequestWrapper( aRequest );
    // On success flush is called. On IOException or RuntimeException purge is called instead, and
    // the exception is rethrown, so the container reports the error.
    TLinDeferredHttpServletResponseWrapper response =
      new TLinDeferredHttpServletResponseWrapper( aResponse );
    // handle the request
    try {
      commandDispatcher.handleKVPRequest( request, response );
      response.flush();
    }
    catch ( IOException e ) {
      response.purge();
      throw e;
    }
    catch ( RuntimeException e ) {
      response.purge();
      throw e;
    }
  }

  public void doPost( HttpServletRequest aRequest,
                      HttpServletResponse aResponse )
    throws ServletException, IOException {
    sLogger.trace( "doPost()" );

    sLogger.trace( "  MIME=" + aRequest.getContentType() );

    // Use UTF-8 for encoding the response
    aResponse.setCharacterEncoding( "UTF-8" );

    // Form posts carry key-value pairs and are dispatched like GET. Any other content type is
    // parsed as an XML body. The comparison ignores case and any parameters such as a charset
    // suffix.
    if ( aRequest.getContentType() != null && FORM_URLENCODED_CONTENT_TYPE.equalsIgnoreCase( aRequest.getContentType().split( ";" )[ 0 ].trim() ) ) {
      // Form bodies are read as parameters, just as query strings are for GET.
      TLcdHttpServletRequestKVPRequestWrapper request =
        new TLcdHttpServletRequestKVPRequestWrapper( aRequest );
      TLinDeferredHttpServletResponseWrapper response =
        new TLinDeferredHttpServletResponseWrapper( aResponse );

      // Looks up the REQUEST parameter whatever the case of its key, so request=GetFeature is
      // logged as GetFeature.
      sLogger.trace( "  REQUEST=<" + request.getParameterIgnoreCase( "REQUEST" ) + ">" );

      try {
        commandDispatcher.handleKVPRequest( request, response );
        response.flush();
      }
      catch ( IOException e ) {
        response.purge();
        throw e;
      }
      catch ( RuntimeException e ) {
        response.purge();
        throw e;
      }
    }
    else {
      // Build an XML document from the request
      SAXBuilder builder = new SAXBuilder();
      // Do not resolve external entities in client supplied XML
      builder.setFeature( "http://xml.org/sax/features/external-general-entities", false );
      builder.setFeature( "http://xml.org/sax/features/external-parameter-entities", false );
      Document doc;
      try {
        // The body stream is consumed here, so the wrapper below is given the parsed document
        // together with the request.
        doc = builder.build( aRequest.getInputStream() );
      }
      catch ( JDOMException e ) {
        // Unparsable XML or a failed read reaches the container as a ServletException. Errors
        // during dispatch are purged and rethrown.
        throw new ServletException( e );
      }
      catch ( IOException e ) {
        throw new ServletException( e );
      }
      TLcdHttpServletRequestKVPRequestWrapper request =
        new TLcdHttpServletRequestKVPRequestWrapper( aRequest, doc );
      TLinDeferredHttpServletResponseWrapper response =
        new TLinDeferredHttpServletResponseWrapper( aResponse );

      // JDOM's getName gives the local name, so a wfs:GetFeature root is logged as GetFeature.
      sLogger.trace( "  REQUEST=<" + doc.getRootElement().getName() + ">" );

      try {
        commandDispatcher.handleXMLRequest( request, response );
        response.flush();
      }
      catch ( IOException e ) {
        response.purge();
        throw e;
      }
      catch ( RuntimeException e ) {
        response.purge();
        throw e;
      }
    }
  }

}
