/*
 * Maps an XML element name plus a Java class to the element adapter that writes that object for
 * filter capabilities version 1.0. The constructor registers one adapter per element in the OGC
 * namespace and gives each adapter this provider and the name map, so it can look up adapters for
 * nested content. Lookup keys on the element name on top of the name stack and the class of the
 * object on top of the object stack. If that exact class has no entry, a registered interface that
 * the class directly implements is tried instead.
 */
package com.luciad.ogc.filter.xml.capabilities;

import com.luciad.format.xml.ILcdXMLElementAdapter;
import com.luciad.format.xml.ILcdXMLElementAdapterProvider;
import com.luciad.format.xml.ILcdXMLElementNameProvider;
import com.luciad.format.xml.ILcdXMLNameStack;
import com.luciad.format.xml.ILcdXMLObjectStack;
import com.luciad.format.xml.TLcdXMLName;
import com.luciad.ogc.filter.model.capabilities.TLcdOGCFilterCapabilities;
import com.luciad.ogc.filter.model.capabilities.TLcdOGCScalarFilterCapabilities;
import com.luciad.ogc.filter.model.capabilities.TLcdOGCSpatialFilterCapabilities;

import java.util.Hashtable;
import java.util.Vector;

/**
 * The OGC filter capabilities element adapter provider.
 */
@Deprecated
public class TLcdOGCFilterCapabilitiesElementAdapterProvider10 implements ILcdXMLElementAdapterProvider {
  /**
   * Every registered target class in registration order, read only by the interface fallback;
   * registering the same class twice stores it twice.
   */
  private Vector adapterClasses = new Vector();
  /**
   * Maps the key from createKey to its adapter; registering the same name and class again replaces
   * the earlier adapter.
   */
  private Hashtable adaptersByKey = new Hashtable();

  public TLcdOGCFilterCapabilitiesElementAdapterProvider10(ILcdXMLElementNameProvider aNameMap) {
    registerElementAdapter(TLcdXMLName.getInstance("http://www.opengis.net/ogc","Filter_Capabilities"),TLcdOGCFilterCapabilities.class, new SpatialScalarCapabilitiesAdapter(this,aNameMap));
    registerElementAdapter(TLcdXMLName.getInstance("http://www.opengis.net/ogc","Spatial_Capabilities"),TLcdOGCSpatialFilterCapabilities.class, new SpatialCapabilitiesAdapter(this,aNameMap));
    registerElementAdapter(TLcdXMLName.getInstance("http://www.opengis.net/ogc","Scalar_Capabilities"),TLcdOGCScalarFilterCapabilities.class, new ScalarFilterCapabilitiesAdapter(this,aNameMap));
    registerElementAdapter(TLcdXMLName.getInstance("http://www.opengis.net/ogc","Spatial_Operators"),TLcdOGCSpatialFilterCapabilities.class, new SpatialOperatorsElementAdapter(this,aNameMap));
    registerElementAdapter(TLcdXMLName.getInstance("http://www.opengis.net/ogc","Comparison_Operators"),TLcdOGCScalarFilterCapabilities.class, new ComparisonOperatorsAdapter(this,aNameMap));
    registerElementAdapter(TLcdXMLName.getInstance("http://www.opengis.net/ogc","Arithmetic_Operators"),TLcdOGCScalarFilterCapabilities.class, new ScalarFilterCapabilitiesElementAdapter(this,aNameMap));
    registerElementAdapter(TLcdXMLName.getInstance("http://www.opengis.net/ogc","Functions"),TLcdOGCScalarFilterCapabilities.class, new UnderscoreFunctionNamesAdapter(this,aNameMap));
    registerElementAdapter(TLcdXMLName.getInstance("http://www.opengis.net/ogc","Function_Names"),TLcdOGCScalarFilterCapabilities.class, new ScalarFunctionElementAdapter(this,aNameMap));
    // Function_Name is keyed on Vector, so it is found only when a Vector is on top of the object
    // stack.
    registerElementAdapter(TLcdXMLName.getInstance("http://www.opengis.net/ogc","Function_Name"),Vector.class, new ArgCountAttributeAdapter(this,aNameMap));
  }

  public void registerElementAdapter(TLcdXMLName aElementName, Class aTargetClass, ILcdXMLElementAdapter aElementAdapter) {
    adaptersByKey.put(createKey(aElementName,aTargetClass),aElementAdapter);
    adapterClasses.addElement(aTargetClass);
  }

  public ILcdXMLElementAdapter getAdapterForObject(ILcdXMLNameStack aXMLNameStack, ILcdXMLObjectStack aXMLObjectStack, TLcdXMLName aReferencingTypeName, Object aTargetObject) {
    ILcdXMLElementAdapter adapter = (ILcdXMLElementAdapter)adaptersByKey.get(createKey(aXMLNameStack.peekName(),aXMLObjectStack.peekObject().getClass()));
    if (adapter == null) {
      // Fall back to a registered interface implemented by the object's class.
      Class adapterClass = null;
      // getInterfaces returns only the interfaces the concrete class declares itself, not those of
      // superclasses or superinterfaces. The loops do not stop at a match, so the last matching
      // interface in that array wins.
      Class[] interfaces = aXMLObjectStack.peekObject().getClass().getInterfaces();
      for (int i = 0; i < interfaces.length; i++) {
        for (int j = 0; j < adapterClasses.size(); j++) {
          if(interfaces[i].equals(adapterClasses.elementAt(j))){
            adapterClass = (Class)adapterClasses.elementAt(j);
          }
        }
      }
      if(adapterClass != null){
        // The element name stays the same and only the class is swapped, so this still yields null
        // if the interface was registered under a different element name.
        adapter = (ILcdXMLElementAdapter)(adaptersByKey.get(createKey(aXMLNameStack.peekName(),adapterClass)));
      }else{
        adapter = null;
      }
    }
    return adapter;
  }

  private String createKey(TLcdXMLName aXMLName, Class aJavaClass) {
    // Plain concatenation with no separator, for example the OGC namespace URI, then Functions,
    // then "class " and the qualified class name as produced by Class.toString.
    return (aXMLName.getNameSpaceURI() + aXMLName.getLocalName()+aJavaClass.toString());
  }
}
