/*
 * Encodes IdCapabilities as a flat list of EID elements followed by FID elements, one per declared
 * EID and per declared FID. getChildCount sums the two counts, and getChildName uses the index to
 * pick the name, so all EIDs come before all FIDs. Each child is written by the shared
 * ChildElementHandler with an empty string as its value, and the element has no attributes or
 * text.
 */
package com.luciad.ogc.filter3;

import com.luciad.format.xml.CompositeEncoder;
import com.luciad.format.xml.ElementEncoder;
import com.luciad.format.xml.EncoderLookup;
import com.luciad.format.xml.ObjectChecker;
import com.luciad.format.xml.QName2;
import com.luciad.format.xml.XmlElement;
import com.luciad.format.xml.XmlNode;
import com.luciad.ogc.filter.model.capabilities.IdCapabilities;

/**
 * <code>IdFilterEncoder</code> takes care of adding <code>EID</code> and <code>FID</code> elements to encoded
 * <code>IdCapabilities</code>.
 */
@Deprecated
class IdFilterEncoder extends CompositeEncoder {

  /**
   * The single encoder used for every EID and FID child.
   */
  private ChildElementHandler childHandler;

  /**
   * Creates a new <code>IdFilterEncoder</code> instance based on the given parameters.
   */
  public IdFilterEncoder(EncoderLookup aObjectLookup,
                         ObjectChecker aObjectChecker) {
    super(aObjectLookup,
          aObjectChecker);
    childHandler = new ChildElementHandler( aObjectLookup, aObjectChecker );
  }

  @Override
  public QName2 getAttributeName(XmlElement aXmlElement,
                              XmlNode aXmlNode,
                              int index) {
    return null;
  }

  @Override
  public Object getAttributeValue(XmlElement aXmlElement,
                               XmlNode aXmlNode,
                               int index) {
    return null;
  }

  @Override
  public String getAttributeText(XmlElement aXmlElement,
                                XmlNode aXmlNode,
                                int index) {
    return null;
  }

  @Override
  public int getAttributeCount(XmlElement aXmlElement,
                             XmlNode aXmlNode) {
    return 0;
  }

  @Override
  public QName2 getChildName(XmlElement aXmlElement,
                                XmlNode aXmlNode,
                                int index) {
    IdCapabilities lFilterCapabilities = null;
    if ( ( aXmlNode.getObject() != null ) && ( aXmlNode.getObject() instanceof IdCapabilities ) )
    {
      lFilterCapabilities = (IdCapabilities) aXmlNode.getObject();
    }
    if ( lFilterCapabilities != null )
    {
      // Indexes below the EID count are EIDs and the rest are FIDs. For example, 2 EIDs and 1 FID
      // give EID, EID, FID for indexes 0, 1 and 2.
      if ( index < lFilterCapabilities.getEidCount() )
      {
        return QName2.create( "http://www.opengis.net/ogc", "EID" );
      }
      else
      {
        return QName2.create( "http://www.opengis.net/ogc", "FID" );
      }
    }
    return null;
  }

  @Override
  public Object getChildValue(XmlElement aXmlElement,
                                XmlNode aXmlNode,
                                int index) {
    // Every child gets the same empty value, so no id text from the model reaches the child
    // encoder.
    return "";
  }

  @Override
  public String getChildText(XmlElement aXmlElement,
                                XmlNode aXmlNode,
                                int index) {
    return null;
  }

  /**
   * Returned for every index, whatever the node type.
   */
  @Override
  public ElementEncoder getChildEncoder(XmlElement aXmlElement,
                            XmlNode aXmlNode,
                            int index) {
    return childHandler;
  }

  /**
   * A node that does not hold IdCapabilities gets 0, which matches the null name getChildName
   * returns for it.
   */
  @Override
  public int getChildCount( XmlElement aXmlElement, XmlNode aXmlNode )
  {
    IdCapabilities lFilterCapabilities = null;
    if ( ( aXmlNode.getObject() != null ) && ( aXmlNode.getObject() instanceof IdCapabilities ) )
    {
      lFilterCapabilities = (IdCapabilities) aXmlNode.getObject();
    }
    if ( lFilterCapabilities != null )
    {
      return
              //one child element for each EID and each FID
              lFilterCapabilities.getEidCount()
                      + lFilterCapabilities.getFidCount();
    }
    else
    {
      return 0;
    }
  }

  /**
   * No child is written as nil.
   */
  @Override
  public boolean isChildNil( XmlElement aXmlElement,
                                 XmlNode aXmlNode,
                                 int index )
  {
    return false;
  }
}
