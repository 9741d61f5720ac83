package com.luciad.ogc.common;

import com.luciad.model.ILcdModelDecoder;

/**
 * Abstraction of a factory for <code>ILcdModelDecoder</code> instances.
 * Used abstractly by classes which need to obtain a decoder to decode a model.
 *
 */
public interface ILcdOGCModelDecoderFactory {

  ILcdModelDecoder createModelDecoder(String aModelURL) throws IllegalArgumentException;
}
