/*
 * Decodes the id section of filter capabilities. EID and FID children in the OGC namespace get
 * dedicated decoders, and when the current object is IdCapabilities, each such child adds one
 * empty id to it. Elements from other namespaces, other local names, and any other current object
 * fall back to the ChunkHandler behaviour.
 */
package com.luciad.ogc.filter3;

import com.luciad.format.xml.DecodingContext;
import com.luciad.format.xml.DecodingInput;
import com.luciad.format.xml.ElementDecoder;
import com.luciad.format.xml.QName2;
import com.luciad.format.xml.XmlElement;
import com.luciad.format.xml.decoding.HandlerCaller;
import com.luciad.format.xml.decoding.ParentHandler;
import com.luciad.internal.ogc.util.handler.ChunkHandler;
import com.luciad.ogc.filter.model.capabilities.IdCapabilities;
import com.luciad.util.ObjectLookup;

@Deprecated
class OgcIdHandler extends ChunkHandler
{
  public OgcIdHandler( HandlerCaller aCaller,
                        DecodingInput aInput,
                        ParentHandler aParent,
                        QName2 aTargetName )
  {
    super( aCaller, aInput, aParent, aTargetName );
  }


  @Override
  public ElementDecoder createChildDecoder( XmlElement aXmlElement, ObjectLookup aObjectLookup, DecodingContext aContext )
  {
    // Local names are compared ignoring case, so eid or Fid in the OGC namespace also match.
    if (!isOgcNamespace( aXmlElement.getName() ))
    {
      return super.createChildDecoder( aXmlElement,aObjectLookup, aContext );
    }
    String lLocalPart = aXmlElement.getName().getLocalName();
    if(lLocalPart.equalsIgnoreCase( "EID" ))
    {
      return new EidElement( this, getSupplier(),getInput() );
    }
    else if (lLocalPart.equalsIgnoreCase( "FID" ))
    {
      return new FidElement( this, getSupplier(),getInput() );
    }
    return super.createChildDecoder( aXmlElement, aObjectLookup, aContext);
  }

  @Override
  public void childValueDecoded( XmlElement aXmlElement, Object aValue, DecodingContext aContext )
  {
    if (!isOgcNamespace( aXmlElement.getName() ))
    {
      super.childValueDecoded( aXmlElement, aValue, aContext );
      return;
    }
    String lLocalPart = aXmlElement.getName().getLocalName();
    // Checked before the name tests, so the casts below run only on an IdCapabilities current
    // object.
    if(!(getCurrentObject(aContext) instanceof IdCapabilities) )
    {
      super.childValueDecoded( aXmlElement, aValue, aContext );
      return;
    }
    // aValue is not read. Each EID or FID element adds one empty string, so only the number of ids
    // of each kind is recorded.
    if(lLocalPart.equalsIgnoreCase( "EID" ))
    {
      ((IdCapabilities)getCurrentObject(aContext)).addEid( "" );
    }
    else if (lLocalPart.equalsIgnoreCase( "FID" ))
    {
      ((IdCapabilities)getCurrentObject(aContext)).addFid( "" );
    }
    else
    super.childValueDecoded( aXmlElement, aValue, aContext );
  }

  /**
   * Only forwards to the superclass.
   */
  @Override
  public void childDecoderFinished( XmlElement aXmlElement,
                  ElementDecoder aXmlInteraction,
                  Object aValue,
                  DecodingContext aContext )
  {
    super.childDecoderFinished( aXmlElement, aXmlInteraction, aValue, aContext );
  }

  boolean isOgcNamespace( QName2 qName )
  {
    return ( qName.getNamespaceURI().equalsIgnoreCase( "http://www.opengis.net/ogc" ) );
  }
}
