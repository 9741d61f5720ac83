package com.luciad.ogc.wcs.client;

import com.luciad.model.ILcdModel;

import java.io.IOException;
import java.io.InputStream;

/**
 * Defines the interface necessary to decoder WCS responses returning coverages.
 *
 * <p>This class is used in combination with the high-level WCS client, such as the
 * {@link TLcdWCSProxyModel}.</p>
 *
 * <p>Developers are free to create their own subclasses.</p>
 */
public abstract class ALcdWCSCoverageDecoder {

  /**
   * Indicates whether this decoder supports a certain output format.
   *
   * @param aOutputFormat the mime type of the output format.
   * @return <code>true</code> if this decoder supports the given type, <code>false</code>
   * otherwise
   */
  public abstract boolean canDecodeCoverage( String aOutputFormat );

  /**
   * Decodes the given server response. This method returns the decoded
   * response in the form of an <code>ILcdModel</code>.
   *
   * @param aOutputFormat the mime-type of the response.
   * @param aMIMEType     mime-type of the coverage data. May be null if no information is available.
   * @param aInputStream  stream containing a response.
   * @param aRequest      request that gave opportunity to the response.
   * @return the decoded response; is never {@code null}.
   * @throws java.io.IOException if there was any problem decoding the result.
   */
  public abstract ILcdModel decodeCoverage( String aOutputFormat, String aMIMEType, InputStream aInputStream, TLcdWCSGetCoverageRequest aRequest ) throws IOException;

}
