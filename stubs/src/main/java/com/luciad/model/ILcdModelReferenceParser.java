/* Stand-in for the core SDK interface ILcdModelReferenceParser, written from its callers in this project. */
package com.luciad.model;

import java.text.ParseException;

/**
 * Turns a text (e.g. an SRS name such as "EPSG:4326") into a model reference.
 */
public interface ILcdModelReferenceParser {

  ILcdModelReference parseModelReference(String aModelReferenceAsString) throws ParseException;
}
