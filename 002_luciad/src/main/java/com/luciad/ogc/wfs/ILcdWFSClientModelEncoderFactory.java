package com.luciad.ogc.wfs;

import com.luciad.io.ILcdOutputStreamFactory;

/**
 * A factory for encoders responsible for encoding a model into an output stream.
 */
public interface ILcdWFSClientModelEncoderFactory {

  /**
   * Creates a model encoder for the requested format.
   *
   * @param aOutputStreamFactory      the factory to create output streams from
   * @param aRequestedFormat          the format of the encoded output.
   *   The format is a MIME type that specifies the requested format of the output.
   * @param aRequestContext the context of the current request
   * @return an ILcdWFSModelEncoder to be used for encoding the results.
   */
  public ILcdWFSModelEncoder createModelEncoder(ILcdOutputStreamFactory aOutputStreamFactory,
                                                String aRequestedFormat,
                                                TLcdWFSRequestContext aRequestContext);

  /**
   * Returns the number of supported output formats.
   * @param aRequestContext the context of the current request
   * @return the number of supported output formats.
   */
  public int getSupportedOutputFormatCount(TLcdWFSRequestContext aRequestContext);

  /**
   * Gets the MIME type for the output format with the given index.
   * @param aIndex the index of the output format.
   * @param aRequestContext the context of the current request
   * @return the MIME type for the output format.
   */
  public String getSupportedOutputFormat(int aIndex, TLcdWFSRequestContext aRequestContext);

  /**
   * Creates a model schema encoder for the requested format.
   *
   * @param aOutputStreamFactory      the factory to create output streams from
   * @param aRequestedFormat          the format of the encoded output.
   *   The format is a MIME type.
   * @param aRequestContext the context of the current request
   * @return an ILcdWFSModelSchemaEncoder to be used for the encoding.
   */
  public ILcdWFSModelSchemaEncoder createModelSchemaEncoder(ILcdOutputStreamFactory aOutputStreamFactory,
                                                            String aRequestedFormat,
                                                            TLcdWFSRequestContext aRequestContext);

  /**
   * Returns the number of supported schema output formats.
   * @param aRequestContext the context of the current request
   * @return the number of supported schema output formats.
   */
  public int getSupportedSchemaOutputFormatCount(TLcdWFSRequestContext aRequestContext);

  /**
   * Gets the MIME type for the schema output format with the given index.
   * @param aIndex the index of the schema output format.
   * @param aRequestContext the context of the current request
   * @return the MIME type for the schema output format.
   */
  public String getSupportedSchemaOutputFormat(int aIndex, TLcdWFSRequestContext aRequestContext);

}
