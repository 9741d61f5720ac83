/*
 * Decodes an FID child element of an id-capabilities section into a fixed marker value, and keeps
 * a reference to the OgcIdHandler that created it.
 */
package com.luciad.ogc.filter3;

import com.luciad.format.xml.DecodingContext;
import com.luciad.format.xml.DecodingInput;
import com.luciad.format.xml.HandlerSupplier;
import com.luciad.format.xml.ValueElementDecoder;
import com.luciad.format.xml.XmlElement;
import com.luciad.util.ObjectLookup;

class FidElement extends ValueElementDecoder
{

  final OgcIdHandler owner;

  public FidElement( OgcIdHandler aChunkHandler,
                      HandlerSupplier aSupplier,
                      DecodingInput aInput )
  {
    super( aSupplier, aInput );
    this.owner = aChunkHandler;
  }


  protected Object decodeValue( XmlElement aSource,
                       ObjectLookup aObjectLookup,
                       DecodingContext aContext )
  {
    // The element content is never read. OgcIdHandler.childValueDecoded ignores this value and
    // adds an empty FID for each FID element.
    return "FID";
  }
}
