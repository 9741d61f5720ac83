/*
 * Static helpers for WFS model handling: one adapts an XML XPath string into an OGC filter XPath,
 * the other finds the single data type that describes a model's elements. The class is final with
 * a private constructor, so it is never instantiated.
 */
package com.luciad.internal.ogc.wfs;

import com.luciad.datamodel.ILcdDataObject;
import com.luciad.datamodel.TLcdDataType;
import com.luciad.format.xml.ILcdXMLPrefixMap;
import com.luciad.format.xml.xpath.TLcdXMLXPathString;
import com.luciad.model.ILcdDataModelDescriptor;
import com.luciad.model.ILcdModel;
import com.luciad.model.ILcdModelDescriptor;
import com.luciad.ogc.filter.model.TLcdOGCXPath;

import java.util.Enumeration;
import java.util.Set;

import javax.xml.namespace.NamespaceContext;

public final class LinWFSModelUtil {

  private LinWFSModelUtil() {
  }

  public static TLcdOGCXPath toOGCXPath(TLcdXMLXPathString aXPath) {
    final NamespaceContext namespaceContext = aXPath.getNamespaceContext();
    // The prefix map only answers prefix-to-URI and URI-to-prefix lookups, delegating both to the
    // XPath's namespace context; enumerating namespaces or adding prefixes throws
    // UnsupportedOperationException.
    return new TLcdOGCXPath(aXPath.getExpression(), new ILcdXMLPrefixMap() {
      @Override
      public int getNamespaceCount() {
        throw new UnsupportedOperationException();
      }

      @Override
      public String getNamespaceURI(int aIndex) {
        throw new UnsupportedOperationException();
      }

      @Override
      public String getNamespaceURI(String aPrefix) {
        return namespaceContext.getNamespaceURI(aPrefix);
      }

      @Override
      public String getPrefix(String aNameSpaceURI) {
        return namespaceContext.getPrefix(aNameSpaceURI);
      }

      @Override
      public void addPrefix(String aNamespaceURI, String aPrefix) {
        throw new UnsupportedOperationException();
      }
    });
  }

  public static TLcdDataType getModelDataType(ILcdModel aModel) {
    ILcdModelDescriptor modelDescriptor = aModel.getModelDescriptor();
    if (modelDescriptor instanceof ILcdDataModelDescriptor) {
      Set<TLcdDataType> types = ((ILcdDataModelDescriptor) modelDescriptor).getModelElementTypes();

      // The descriptor's type set is only trusted when it holds exactly one type; for example, a
      // descriptor declaring two types falls through to inspecting the first element.
      if (types != null && types.size() == 1) {
        return types.iterator().next();
      }
    }

    Enumeration<?> elements = aModel.elements();
    if (elements.hasMoreElements()) {
      Object first = elements.nextElement();
      if (first instanceof ILcdDataObject) {
        return ((ILcdDataObject) first).getDataType();
      }
    }

    // Reached when the model is empty or its first element is not an ILcdDataObject.
    return null;
  }
}
