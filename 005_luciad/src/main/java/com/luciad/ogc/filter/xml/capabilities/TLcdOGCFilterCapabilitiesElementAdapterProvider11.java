/*
 * Resolves which element adapter writes a filter capabilities object for version 1.1, keyed on the
 * element name and the Java class of the object being written. The constructor registers the 1.1
 * element set. That set adds Id_Capabilities, SpatialOperator and GeometryOperand entries, and a
 * prefix map that goes to the adapter writing geometry operand names. getAdapterForObject first
 * tries the exact class of the object on top of the object stack. It then falls back to an
 * interface that class directly implements, if that interface was registered as a target class.
 */
package com.luciad.ogc.filter.xml.capabilities;

import com.luciad.format.xml.ILcdXMLElementAdapter;
import com.luciad.format.xml.ILcdXMLElementAdapterProvider;
import com.luciad.format.xml.ILcdXMLElementNameProvider;
import com.luciad.format.xml.ILcdXMLNameStack;
import com.luciad.format.xml.ILcdXMLObjectStack;
import com.luciad.format.xml.ILcdXMLPrefixMap;
import com.luciad.format.xml.TLcdXMLName;
import com.luciad.ogc.filter.model.capabilities.TLcdOGCFilterCapabilities;
import com.luciad.ogc.filter.model.capabilities.TLcdOGCIDFilterCapabilities;
import com.luciad.ogc.filter.model.capabilities.TLcdOGCScalarFilterCapabilities;
import com.luciad.ogc.filter.model.capabilities.TLcdOGCSpatialFilterCapabilities;
import com.luciad.ogc.filter.model.capabilities.TLcdOGCSpatialOperator;

import java.util.Hashtable;
import java.util.Vector;

/**
 * The OGC filter capabilities element adapter provider.
 */
@Deprecated
public class TLcdOGCFilterCapabilitiesElementAdapterProvider11 implements ILcdXMLElementAdapterProvider {
  /**
   * Target classes as registered, duplicates included; only the interface fallback reads them.
   */
  private Vector adapterClasses = new Vector();
  /**
   * Adapters by the string key from createKey; a second registration of the same element and class
   * overwrites the first.
   */
  private Hashtable adaptersByKey = new Hashtable();

  public TLcdOGCFilterCapabilitiesElementAdapterProvider11(ILcdXMLElementNameProvider aNameMap,ILcdXMLPrefixMap aPrefixMap) {
    registerElementAdapter(TLcdXMLName.getInstance("http://www.opengis.net/ogc","Filter_Capabilities"),TLcdOGCFilterCapabilities.class, new FullFilterCapabilitiesAdapter(this,aNameMap));
    registerElementAdapter(TLcdXMLName.getInstance("http://www.opengis.net/ogc","Spatial_Capabilities"),TLcdOGCSpatialFilterCapabilities.class, new SpatialCapabilities11Adapter(this,aNameMap));
    registerElementAdapter(TLcdXMLName.getInstance("http://www.opengis.net/ogc","Scalar_Capabilities"),TLcdOGCScalarFilterCapabilities.class, new ScalarFilterCapabilitiesLegacyAdapter(this,aNameMap));
    registerElementAdapter(TLcdXMLName.getInstance("http://www.opengis.net/ogc","Id_Capabilities"),TLcdOGCIDFilterCapabilities.class, new IDFilterCapabilitiesAdapter(this,aNameMap));
    registerElementAdapter(TLcdXMLName.getInstance("http://www.opengis.net/ogc","SpatialOperators"),TLcdOGCSpatialFilterCapabilities.class, new SpatialFilterCapabilitiesAdapter(this,aNameMap));
    registerElementAdapter(TLcdXMLName.getInstance("http://www.opengis.net/ogc","SpatialOperator"),TLcdOGCSpatialOperator.class, new SpatialOperatorElementAdapter(this,aNameMap));
    // GeometryOperands is registered for two classes with separate adapter instances, so the
    // adapter chosen depends on whether a spatial operator or the whole spatial capabilities
    // object sits on top of the object stack.
    registerElementAdapter(TLcdXMLName.getInstance("http://www.opengis.net/ogc","GeometryOperands"),TLcdOGCSpatialOperator.class, new SpatialOperandAdapter(this,aNameMap));
    registerElementAdapter(TLcdXMLName.getInstance("http://www.opengis.net/ogc","GeometryOperands"),TLcdOGCSpatialFilterCapabilities.class, new SpatialOperandAdapter(this,aNameMap));
    // Operand names are TLcdXMLName objects, so this entry is reached when such a name is on top
    // of the object stack; the prefix map is passed along for writing it.
    registerElementAdapter(TLcdXMLName.getInstance("http://www.opengis.net/ogc","GeometryOperand"),TLcdXMLName.class, new PrefixedNameAdapter(this,aNameMap,aPrefixMap));
    registerElementAdapter(TLcdXMLName.getInstance("http://www.opengis.net/ogc","ComparisonOperators"),TLcdOGCScalarFilterCapabilities.class, new ComparisonOperators11Adapter(this,aNameMap));
    registerElementAdapter(TLcdXMLName.getInstance("http://www.opengis.net/ogc","ArithmeticOperators"),TLcdOGCScalarFilterCapabilities.class, new ScalarFilterCapabilitiesAdapter2(this,aNameMap));
    registerElementAdapter(TLcdXMLName.getInstance("http://www.opengis.net/ogc","Functions"),TLcdOGCScalarFilterCapabilities.class, new FunctionNamesAdapter(this,aNameMap));
    registerElementAdapter(TLcdXMLName.getInstance("http://www.opengis.net/ogc","FunctionNames"),TLcdOGCScalarFilterCapabilities.class, new ScalarFunctionNameElementAdapter(this,aNameMap));
    // FunctionName entries are matched only when a Vector is on top of the object stack.
    registerElementAdapter(TLcdXMLName.getInstance("http://www.opengis.net/ogc","FunctionName"),Vector.class, new ArgCountAttributeAdapterCopy(this,aNameMap));
  }

  public void registerElementAdapter(TLcdXMLName aElementName, Class aTargetClass, ILcdXMLElementAdapter aElementAdapter) {
    adaptersByKey.put(createKey(aElementName,aTargetClass),aElementAdapter);
    adapterClasses.addElement(aTargetClass);
  }

  public ILcdXMLElementAdapter getAdapterForObject(ILcdXMLNameStack aXMLNameStack, ILcdXMLObjectStack aXMLObjectStack, TLcdXMLName aReferencingTypeName, Object aTargetObject) {
    // The key is built only from the two stack tops, the current element name and the class of the
    // current object.
    ILcdXMLElementAdapter adapter = (ILcdXMLElementAdapter)adaptersByKey.get(createKey(aXMLNameStack.peekName(),aXMLObjectStack.peekObject().getClass()));
    if (adapter == null) {
      // Fall back to a registered interface implemented by the object's class.
      Class adapterClass = null;
      // Only interfaces the concrete class declares directly are scanned; if several match, the
      // loops keep the last one found.
      Class[] interfaces = aXMLObjectStack.peekObject().getClass().getInterfaces();
      for (int i = 0; i < interfaces.length; i++) {
        for (int j = 0; j < adapterClasses.size(); j++) {
          if(interfaces[i].equals(adapterClasses.elementAt(j))){
            adapterClass = (Class)adapterClasses.elementAt(j);
          }
        }
      }
      if(adapterClass != null){
        // The fallback keeps the element name, so it yields null unless that interface was
        // registered for this same element.
        adapter = (ILcdXMLElementAdapter)(adaptersByKey.get(createKey(aXMLNameStack.peekName(),adapterClass)));
      }else{
        adapter = null;
      }
    }
    return adapter;
  }

  private String createKey(TLcdXMLName aXMLName, Class aJavaClass) {
    // Example key: the OGC namespace URI, then SpatialOperator, then "class " and the qualified
    // name of TLcdOGCSpatialOperator, joined without separators.
    return (aXMLName.getNameSpaceURI() + aXMLName.getLocalName()+aJavaClass.toString());
  }
}
