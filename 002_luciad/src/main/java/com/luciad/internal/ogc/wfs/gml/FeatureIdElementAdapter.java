/*
 * Wraps another typed element adapter so that WFS feature elements get their identifier attribute
 * from the feature type's ID retriever. Element contents are always forwarded unchanged to the
 * delegate. For attributes, the local name of the element on top of the name stack selects a
 * retriever. If one is found, it writes a single ID attribute for the current object. Otherwise
 * the delegate writes the attributes.
 */
package com.luciad.internal.ogc.wfs.gml;

import com.luciad.format.xml.ILcdXMLDocumentContext;
import com.luciad.format.xml.ILcdXMLEditableNameStack;
import com.luciad.format.xml.ILcdXMLEditableObjectStack;
import com.luciad.format.xml.ILcdXMLElementAdapter;
import com.luciad.format.xml.ILcdXMLElementNameProvider;
import com.luciad.format.xml.ILcdXMLElementVisitor;
import com.luciad.format.xml.TLcdXMLInterruptedException;
import com.luciad.format.xml.TLcdXMLName;
import com.luciad.format.xml.schema.ALcdXMLTypedVisitorBasedElementAdapter;
import com.luciad.format.xml.schema.ILcdXMLSchemaProvider;
import com.luciad.format.xml.schema.ILcdXMLTypedElementAdapterProvider;
import com.luciad.ogc.filter.ILcdOGCFeatureIDRetriever;
import com.luciad.ogc.wfs.ILcdWFSFeatureType;
import com.luciad.ogc.wfs.ILcdWFSFeatureTypeList;

import java.util.Hashtable;

public class FeatureIdElementAdapter extends ALcdXMLTypedVisitorBasedElementAdapter {

  private ALcdXMLTypedVisitorBasedElementAdapter delegateAdapter;
  private Hashtable featureIdRetrievers = new Hashtable();
  private TLcdXMLName featureIdName;

  public FeatureIdElementAdapter(ILcdXMLElementAdapter aDelegate, ILcdWFSFeatureTypeList aFeatureTypeList, boolean aIsGML2, ILcdXMLTypedElementAdapterProvider aElementAdapterProvider, ILcdXMLElementNameProvider aElementNameProvider, ILcdXMLSchemaProvider aSchemaProvider, TLcdXMLName aElementName) {
    super(aElementAdapterProvider, aElementNameProvider, aSchemaProvider, aElementName);

    // The delegate must be an ALcdXMLTypedVisitorBasedElementAdapter, or this cast throws a
    // ClassCastException when the adapter is built.
    delegateAdapter = (ALcdXMLTypedVisitorBasedElementAdapter) aDelegate;

    for (int i = 0; i < aFeatureTypeList.getFeatureTypeCount(); i++) {
      ILcdWFSFeatureType featureType = aFeatureTypeList.getFeatureType(i);
      // Keys are the names returned by getName. A null name or retriever makes Hashtable.put throw
      // a NullPointerException.
      featureIdRetrievers.put(featureType.getName(), featureType.getFeatureIDRetriever());
    }

    // GML 2 uses the unqualified fid attribute, and later GML uses id in the GML namespace.
    featureIdName = (aIsGML2) ? TLcdXMLName.getInstance("", "fid") : TLcdXMLName.getInstance("http://www.opengis.net/gml", "id");
  }

  @Override
  public void visitTypeContents(ILcdXMLEditableNameStack aNameStack, ILcdXMLEditableObjectStack aObjectStack, ILcdXMLElementVisitor aElementVisitor, ILcdXMLDocumentContext aDocumentContext) throws TLcdXMLInterruptedException {
    delegateAdapter.visitTypeContents(aNameStack, aObjectStack, aElementVisitor, aDocumentContext);
  }

  public void visitTypeAttributes(ILcdXMLEditableNameStack aNameStack, ILcdXMLEditableObjectStack aObjectStack, ILcdXMLElementVisitor aElementVisitor, ILcdXMLDocumentContext aDocumentContext) throws TLcdXMLInterruptedException {
    String typename = aNameStack.peekName().getLocalName();

    ILcdOGCFeatureIDRetriever idRetriever = (ILcdOGCFeatureIDRetriever) featureIdRetrievers.get(typename);
    if (idRetriever != null) {
      String id = idRetriever.retrieveFeatureID(aObjectStack.peekObject());
      // A retriever that yields no ID stops the encoding instead of writing an element without an
      // identifier.
      if (id == null) {
        throw new TLcdXMLInterruptedException("Could not retrieve feature ID for object " + aObjectStack.peekObject() + " [null]");
      }
      aElementVisitor.attribute(featureIdName, id, id);
    } else {
      // Feature types without a registered retriever keep whatever attributes the delegate
      // produces.
      delegateAdapter.visitAttributes(aNameStack, aObjectStack, aElementVisitor, aDocumentContext);
    }
  }

}
