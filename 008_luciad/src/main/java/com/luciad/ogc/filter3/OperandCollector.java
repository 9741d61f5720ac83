/*
 * Collects GeometryOperand names decoded under an OGC-namespace element into the Vector that is
 * the handler's current object. Children from other namespaces get the default ChunkHandler
 * handling.
 */
package com.luciad.ogc.filter3;

import com.luciad.format.xml.DecodingContext;
import com.luciad.format.xml.DecodingInput;
import com.luciad.format.xml.QName2;
import com.luciad.format.xml.XmlElement;
import com.luciad.format.xml.decoding.HandlerCaller;
import com.luciad.format.xml.decoding.ParentHandler;
import com.luciad.internal.ogc.util.handler.ChunkHandler;

import java.util.Vector;

@Deprecated
class OperandCollector extends ChunkHandler
{

  public OperandCollector( HandlerCaller aCaller,
                           DecodingInput aInput,
                           ParentHandler aParent,
                           QName2 aTargetName )
  {
    super( aCaller, aInput, aParent, aTargetName );
  }

  boolean isOgcNamespace( QName2 qName )
  {
    return ( qName.getNamespaceURI().equalsIgnoreCase( "http://www.opengis.net/ogc" ) );
  }

  @Override
  public void childValueDecoded( XmlElement aXmlElement, Object aValue, DecodingContext aContext )
  {
    // decoded GeometryOperand names are added to the current vector
    if (!isOgcNamespace( aXmlElement.getName() ))
    {
      super.childValueDecoded( aXmlElement, aValue, aContext );
      return;
    }
    String lLocalPart = aXmlElement.getName().getLocalName();
    Object val = getCurrentObject( aContext );
    // A value is added only when all three conditions hold. An OGC child with another name, a
    // value that is not a QName2, or a current object that is not a Vector is dropped without
    // reaching the superclass.
    if ( lLocalPart.equalsIgnoreCase( "GeometryOperand" ) && (val instanceof Vector ) && ( aValue instanceof QName2 ) )
    {
      ( (Vector) val ).addElement( aValue );
    }
  }
}
