/*
 * Servlet filter that records one entry per incoming request in an encrypted log, then passes the
 * request on. init reads the log root and an optional key, opens an EncryptedLogWriter and writes
 * a start marker. doFilter maps the REQUEST parameter to a short code and writes it with the
 * client address, port, session ID and time. destroy writes an end marker and closes the writer.
 * The logging flag links the three: a failure to open or to write turns it off, and later requests
 * then pass through unlogged.
 */
package com.luciad.ogc.common.log;

import com.luciad.util.logging.ILcdLogger;
import com.luciad.util.logging.TLcdLoggerFactory;

import java.io.IOException;
import java.net.InetAddress;
import java.net.UnknownHostException;
import java.nio.charset.StandardCharsets;
import java.util.Hashtable;

import javax.servlet.Filter;
import javax.servlet.FilterChain;
import javax.servlet.FilterConfig;
import javax.servlet.ServletContext;
import javax.servlet.ServletException;
import javax.servlet.ServletRequest;
import javax.servlet.ServletResponse;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpSession;

/**
 *
 * Filter that intercepts all service requests and logs usage information.
 * The actual logging goes to a log class.
 */

public class TLcdOGCLogFilter implements Filter {

  private static ILcdLogger sLogger = TLcdLoggerFactory.getLogger(TLcdOGCLogFilter.class.getName());

    /**
     * Required init parameter naming the directory for the log and catalog files; without it
     * nothing is logged.
     */
    private static final String LOG_ROOT_PARAMETER = "log.root";
    /**
     * Optional: the text whose UTF-8 bytes are the Blowfish key of the log files. Without it the
     * writer's built-in key is used.
     */
    private static final String LOG_KEY_PARAMETER = "log.key";
    /**
     * Prefix for the dated log file names and for the catalog file name.
     */
    private static final String LOG_PREFIX = "luciad_web_log";

    private static final String REQUEST = "REQUEST";
    private static final String GET_CAPABILITIES_OPERATION = "GetCapabilities";
    private static final String GET_MAP_OPERATION = "GetMap";
    private static final String GET_FEATURE_INFO_OPERATION = "GetFeatureInfo";
    private static final String DESCRIBE_COVERAGE_OPERATION = "DescribeCoverage";
    private static final String GET_COVERAGE_OPERATION = "GetCoverage";
    private static final String DESCRIBE_FEATURE_TYPE_OPERATION = "DescribeFeatureType";
    private static final String GET_FEATURE_OPERATION = "GetFeature";
    private static final String LOCK_FEATURE_OPERATION = "LockFeature";
    private static final String TRANSACTION_OPERATION = "Transaction";


    /**
     * Action codes for the start and end markers written by init and destroy; these markers use
     * the same record layout as request entries.
     */
    private static final String START_CODE = "i";
    private static final String END_CODE = "d";
    private static final String CODE_GET_CAPABILITIES = "gca";
    private static final String CODE_GET_MAP = "gm";
    private static final String CODE_GET_FEATURE_INFO = "gfi";
    private static final String CODE_DESCRIBE_COVERAGE = "dc";
    private static final String CODE_GET_COVERAGE = "gco";
    private static final String CODE_DESCRIBE_FEATURE_TYPE = "dft";
    private static final String CODE_GET_FEATURE = "gf";
    private static final String CODE_LOCK_FEATURE = "lf";
    private static final String CODE_TRANSACTION = "t";

    /**
     * Written in place of any field that cannot be determined, including requests whose operation
     * is not in operationCodes.
     */
    private static final String UNKNOWN_VALUE = "u";

    /**
     * Stays null when log.root is missing, which is why destroy checks it before closing.
     */
    private LogSink logWriter;
    /**
     * True only after the writer has opened and the start record has been written; doFilter skips
     * all logging while it is false.
     */
    private boolean logging = false;
    /**
     * getRemotePort exists only from Servlet 2.4 onward, so with older containers every request is
     * logged with port 0.
     */
    private boolean servlet24OrHigher = false;
    /**
     * Maps the exact operation names accepted in REQUEST to their codes; the lookup is
     * case-sensitive, so "getmap" is logged as unknown.
     */
    private Hashtable operationCodes = new Hashtable();

    public TLcdOGCLogFilter() {
        operationCodes.put(GET_CAPABILITIES_OPERATION, CODE_GET_CAPABILITIES);
        operationCodes.put(GET_MAP_OPERATION, CODE_GET_MAP);
        operationCodes.put(GET_FEATURE_INFO_OPERATION, CODE_GET_FEATURE_INFO);
        operationCodes.put(DESCRIBE_COVERAGE_OPERATION, CODE_DESCRIBE_COVERAGE);
        operationCodes.put(GET_COVERAGE_OPERATION, CODE_GET_COVERAGE);
        operationCodes.put(DESCRIBE_FEATURE_TYPE_OPERATION, CODE_DESCRIBE_FEATURE_TYPE);
        operationCodes.put(GET_FEATURE_OPERATION, CODE_GET_FEATURE);
        operationCodes.put(LOCK_FEATURE_OPERATION, CODE_LOCK_FEATURE);
        operationCodes.put(TRANSACTION_OPERATION, CODE_TRANSACTION);
    }


    /**
     * This method is called when the filter is deployed. It reads the log root path
     * from the config file and open and initializes the log file.
     *
     */
    public void init(FilterConfig aFilterConfig) throws ServletException {
        ServletContext servlet_context = aFilterConfig.getServletContext();

        //get the log root path
        String log_root_parameter = aFilterConfig.getInitParameter(LOG_ROOT_PARAMETER);
        String log_prefix = LOG_PREFIX;
        if (log_root_parameter == null) {
        sLogger.error("Parameter " + LOG_ROOT_PARAMETER + " not found.", this);
        } else {
            //check for servlet version (to get client port)
            if ( (servlet_context.getMajorVersion() == 2 && servlet_context.getMinorVersion() >= 4) || servlet_context.getMajorVersion() > 2) {
                servlet24OrHigher = true;
          sLogger.trace("Detecting Servlet 2.4 or higher.", this);
            } else {
          sLogger.trace("Detecting Servlet 2.3 or older." );
            }

            //create the log and the catalog files
            String log_key_parameter = aFilterConfig.getInitParameter(LOG_KEY_PARAMETER);
            // The key text is turned into UTF-8 bytes; a key that Blowfish rejects shows up as a
            // failed open, not as an exception here.
            logWriter = log_key_parameter == null ? new EncryptedLogWriter() : new EncryptedLogWriter(log_key_parameter.getBytes(StandardCharsets.UTF_8));

            try {
                boolean init_successfull = logWriter.open(log_root_parameter, log_prefix);
                if (init_successfull) {
                    try {
                        try {
                            // Set before the first write, so a successful start record leaves
                            // logging on; a write failure below resets it.
                            logging = true;
                            // There is no client for the start record, so it carries the server's
                            // address in the IP field, its host name in the session field and port
                            // 0.
                            logWriter.writeRecord(START_CODE,
                                        InetAddress.getLocalHost().getHostAddress(),
                                        0,
                                        InetAddress.getLocalHost().getHostName(),
                                        String.valueOf(System.currentTimeMillis()));
                        } catch (UnknownHostException e) {
                            // If the local host cannot be resolved, the marker is still written,
                            // with unknown values.
                            logWriter.writeRecord(START_CODE,
                                        UNKNOWN_VALUE,
                                        0,
                                        UNKNOWN_VALUE,
                                        String.valueOf(System.currentTimeMillis()));
                        }
                    } catch (IOException e) {
                        sLogger.error("IOException while encoding log start: " + e.getMessage(), this);
                        logging = false;
                    }
                } else {
                    logging = false;
                }
            } catch (SecurityException e) {
                // A SecurityException from file handling during open turns logging off for the
                // filter's lifetime.
                sLogger.error("Security exception: " + e.getMessage(), this);
                logging = false;
            }
        }
    }


    /**
     * This method is called to process a request. It first logs the request info to file and
     * then passes the request and response further down the line.
     *
     */
    public void doFilter(ServletRequest aServletRequest, ServletResponse aServletResponse, FilterChain aFilterChain) throws IOException, ServletException {
        //log the request source and send the request on to the servlet
        if (logging) {
            // A missing operation and an unlisted one both end as "u"; for example, REQUEST=GetMap
            // gives "gm" and REQUEST=Foo gives "u".
            String request = aServletRequest.getParameter(REQUEST);; //requested operation;
            if ( request != null ) {
                request = (String) operationCodes.get(request);
            }
            if (request == null) {
                request = UNKNOWN_VALUE;
            }

            String ip = aServletRequest.getRemoteAddr(); //get ip address
            if (ip == null) {
                ip = UNKNOWN_VALUE;
            }

            int port = 0;
            if (servlet24OrHigher) { //try to get port
                port = aServletRequest.getRemotePort();
            }

            String session_id = UNKNOWN_VALUE;
            try {
                //get random session id. This only works for HttpServletRequests.
                HttpSession session = ((HttpServletRequest) aServletRequest).getSession(true);
                session_id = session.getId();
            } catch (Exception exc) {
                session_id = UNKNOWN_VALUE;
            }

            try {
                // writeRecord is synchronized on the writer, so concurrent requests add whole
                // records one at a time.
                logWriter.writeRecord(request,
                            ip,
                            port,
                            session_id,
                            String.valueOf(System.currentTimeMillis()));
            } catch (IOException exc) {
                sLogger.error("IOException while encoding log record: " + exc.getMessage(), this);
                // One write failure turns logging off for every later request; there is no retry.
                logging = false;
            }
        }
        // Reached when logging is off and after an IOException while writing, so such a failure
        // does not stop the request.
        aFilterChain.doFilter(aServletRequest, aServletResponse);
    }


    /**
     * This method is called when the filter is removed. It logs an end-code and
     * then closes the log file.
     *
     */
    public void destroy() {
        //log the end of our logging
        if (logging) {
            try {
                try {
                  // The end marker mirrors the start marker: the server's address and host name,
                  // port 0 and the current time.
                  logWriter.writeRecord(END_CODE,
                          InetAddress.getLocalHost().getHostAddress(),
                          0,
                          InetAddress.getLocalHost().getHostName(),
                          String.valueOf(System.currentTimeMillis()));

                } catch (UnknownHostException e) {
                  logWriter.writeRecord(END_CODE,
                          UNKNOWN_VALUE,
                          0,
                          UNKNOWN_VALUE,
                          String.valueOf(System.currentTimeMillis()));

                }
            } catch (IOException e) {
                sLogger.error("IOException while encoding log end: " + e.getMessage(), this);
            }
        }

        //close the log file
        if (logWriter != null) {
            // Closing also runs when logging was turned off after a failure, so a writer that was
            // opened is still released.
            try {
                logWriter.close();
            } catch (IOException e) {
                sLogger.error("IOException while closing log: " + e.getMessage(), this);
            }
        }
    }

}
