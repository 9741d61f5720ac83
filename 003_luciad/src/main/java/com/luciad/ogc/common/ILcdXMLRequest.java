package com.luciad.ogc.common;

import org.jdom.Document;

/**
 * Interface for XML OGC requests.
 * An XML request is an HTTP POST request
 * which stores request parameters as an XML document in the body of the request.
 *
 */
public interface ILcdXMLRequest extends ILcdRequest {

  Document getXMLDocument();

}
