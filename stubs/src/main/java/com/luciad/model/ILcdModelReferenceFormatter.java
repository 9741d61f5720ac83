/* Stand-in for the core SDK interface ILcdModelReferenceFormatter, written from its callers in this project. */
package com.luciad.model;

/**
 * Turns a model reference into a text (e.g. an SRS name such as "EPSG:4326").
 */
public interface ILcdModelReferenceFormatter {

  String formatModelReference(ILcdModelReference aModelReference);
}
