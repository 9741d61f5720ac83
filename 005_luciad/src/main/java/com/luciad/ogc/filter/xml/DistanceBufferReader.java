/*
 * Reads a distance buffer element, such as Beyond or DWithin, into a TLcdOGCDistanceBuffer.
 * initObject picks the buffer kind from the name on top of the name stack through
 * distanceBufferTypes. handleChild routes children by position: property name, then shape, then
 * distance. Position is counted with the IntHolder that createContext creates, starting at 0.
 * FACTORY creates readers bound to DISTANCE_BUFFER_TYPE.
 */
package com.luciad.ogc.filter.xml;

import com.luciad.format.xml.ILcdXMLDocumentContext;
import com.luciad.format.xml.ILcdXMLElementReader;
import com.luciad.format.xml.ILcdXMLNameStack;
import com.luciad.format.xml.ILcdXMLObjectFactoryProvider;
import com.luciad.format.xml.TLcdXMLName;
import com.luciad.format.xml.schema.ALcdXMLTypedElementReader;
import com.luciad.format.xml.schema.ILcdXMLSchemaProvider;
import com.luciad.format.xml.schema.ILcdXMLTypedElementReaderProvider;
import com.luciad.internal.ogc.util.xml.ILinXMLElementReaderFactory;
import com.luciad.ogc.filter.model.TLcdOGCDistance;
import com.luciad.ogc.filter.model.TLcdOGCDistanceBuffer;
import com.luciad.ogc.filter.model.TLcdOGCPropertyName;
import com.luciad.shape.ILcdShape;
import com.luciad.util.ILcdAssocSet;
import com.luciad.util.logging.ILcdLogger;
import com.luciad.util.logging.TLcdLoggerFactory;

import java.util.Hashtable;

@Deprecated
class DistanceBufferReader extends ALcdXMLTypedElementReader {

  private static ILcdLogger sLogger = TLcdLoggerFactory.getLogger(DistanceBufferReader.class.getName());

  /**
   * Only two names are mapped, OGC_BEYOND to BEYOND and DWITHIN to DWITHIN. Any other name falls
   * through to the warning in initObject. The table is static and shared by every reader.
   */
  public static Hashtable distanceBufferTypes = new Hashtable();

  static {
    distanceBufferTypes.put(FilterXmlNames.OGC_BEYOND, new Integer(TLcdOGCDistanceBuffer.BEYOND));
    distanceBufferTypes.put(FilterXmlNames.DWITHIN, new Integer(TLcdOGCDistanceBuffer.DWITHIN));
  }

  /**
   * Passes the providers through and binds each new reader to the name from this factory's
   * getType.
   */
  static ILinXMLElementReaderFactory FACTORY = new ILinXMLElementReaderFactory() {
    public ILcdXMLElementReader createElementReader(ILcdXMLTypedElementReaderProvider aTypeReaderProvider,
                                                    ILcdXMLObjectFactoryProvider aTypeFactoryProvider,
                                                    ILcdXMLSchemaProvider aSchemaProvider) {
      return new DistanceBufferReader(aTypeReaderProvider,
                                      aTypeFactoryProvider,
                                      aSchemaProvider, getType());
    }

    public TLcdXMLName getType() {
      return FilterXmlNames.DISTANCE_BUFFER_TYPE;
    }

    public TLcdXMLName[] getElementNames() {
      return null;
    }
  };

  public DistanceBufferReader(ILcdXMLTypedElementReaderProvider aTypeReaderProvider,
                              ILcdXMLObjectFactoryProvider aTypeFactoryProvider, ILcdXMLSchemaProvider aSchemaProvider,
                              TLcdXMLName aName) {
    super(aTypeReaderProvider, aTypeFactoryProvider, aSchemaProvider, aName);
  }

  /**
   * The children of the distance operator are a property name, a geometry and a distance, in that order.
   * To handle this, we use a counter which is initialized to 0, and incremented for each handleChild
   * method call.
   */
  protected Object createContext() {
    return new IntHolder(0);
  }

  protected void initObject(ILcdXMLNameStack aNameStack, ILcdAssocSet aAssocSet,
                            ILcdXMLDocumentContext aContext) {
    TLcdOGCDistanceBuffer distanceBuffer = (TLcdOGCDistanceBuffer) getCurrentObject(aContext);
    // The name on top of the stack is the lookup key. If there is no match, the warning is logged
    // and setType is skipped, so the buffer type stays unchanged.
    Integer type = (Integer) distanceBufferTypes.get(aNameStack
        .peekName());
    if (type != null) {
      distanceBuffer.setType(type.intValue());
    } else {
      sLogger.warn("Invalid distance buffer operator : " + aNameStack);
    }
  }

  public void handleChild(ILcdXMLNameStack aNameStack, Object aChild, ILcdXMLDocumentContext aContext) {
    TLcdOGCDistanceBuffer distanceBuffer = (TLcdOGCDistanceBuffer) getCurrentObject(aContext);
    IntHolder intContainer = (IntHolder) getCurrentContext(aContext);

    // Trace: the children arrive as property name (counter 0), shape (1) and distance (2). A
    // fourth child finds 3, hits the default case and is dropped. Each case casts the child, so a
    // child of the wrong type at a position throws ClassCastException.
    switch (intContainer.getValue()) {
    case 0:
      distanceBuffer.setPropertyName((TLcdOGCPropertyName) aChild);
      break;
    case 1:
      distanceBuffer.setShape((ILcdShape) aChild);
      break;
    case 2:
      distanceBuffer.setDistance((TLcdOGCDistance) aChild);
      break;
    default:
      break;
    }
    // The counter goes up after every child, including dropped ones. This means the position of a
    // child, not its type, decides which setter runs.
    intContainer.setValue(intContainer.getValue() + 1);
  }

}
