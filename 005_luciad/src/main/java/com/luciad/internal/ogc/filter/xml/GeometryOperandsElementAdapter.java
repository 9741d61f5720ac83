/*
 * Writes a list of geometry operands from a TLcdXMLName array on top of the object stack.
 * visitTypeContents checks that the object is such an array. It then writes one GeometryOperand
 * child for each non-null entry, in array order, and passes that entry as the child's content. The
 * static factory pairs the array class TLcdXMLName[] with the GeometryOperands XML type.
 */
package com.luciad.internal.ogc.filter.xml;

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
import com.luciad.internal.ogc.util.xml.ILinOGCConstants11;
import com.luciad.internal.ogc.util.xml.ILinXMLTypedElementAdapterFactory;

/**
 * Element adapter for the GeometryOperandsType
 */
@Deprecated
class GeometryOperandsElementAdapter extends ALcdXMLTypedVisitorBasedElementAdapter {

  public GeometryOperandsElementAdapter(ILcdXMLTypedElementAdapterProvider aElementAdapterProvider, ILcdXMLElementNameProvider aXMLElementNameProvider, ILcdXMLSchemaProvider aSchemaProvider, TLcdXMLName aTypeName) {
    super(aElementAdapterProvider, aXMLElementNameProvider, aSchemaProvider, aTypeName);
  }

  public void visitTypeContents(ILcdXMLEditableNameStack aNameStack, ILcdXMLEditableObjectStack aObjectStack, ILcdXMLElementVisitor aElementVisitor, ILcdXMLDocumentContext aDocumentContext) throws TLcdXMLInterruptedException {
    // Peeks rather than pops, so the array stays on the stack for the caller.
    Object object = aObjectStack.peekObject();
    // Only a TLcdXMLName array passes. Null or a lone TLcdXMLName throws here.
    if (!(object instanceof TLcdXMLName[])) {
      throw new IllegalArgumentException("Error while encoding the type <http://www.opengis.net/ogc GeometryOperandsType>the expected class is [TLcdOGCGeometryOperands] but the received class is [" + (object != null ? object.getClass() : null) + "]");
    }
    TLcdXMLName[] geometryOperands = (TLcdXMLName[]) object;
    // An empty array writes no children. For the entries {A, null, B}, the loop writes A and then
    // B.
    for ( int i = 0; i < geometryOperands.length; i++ ) {
      TLcdXMLName geometryOperand = geometryOperands[i];
      // Null entries are skipped instead of causing a failure.
      if (geometryOperand != null) {
        // The single name, not the whole array, becomes the content of its GeometryOperand
        // element.
        visitContent(aNameStack, aObjectStack, ILinOGCConstants11.OGC_GEOMETRY_OPERAND, geometryOperand, aElementVisitor, aDocumentContext);
      }
    }
  }

  static final ILinXMLTypedElementAdapterFactory factory = new ILinXMLTypedElementAdapterFactory() {
    public ILcdXMLElementAdapter createElementAdapter(
        ILcdXMLTypedElementAdapterProvider aXMLTypedElementAdapterProvider,
        ILcdXMLElementNameProvider aXMLElementNameProvider,
        ILcdXMLSchemaProvider aSchemaProvider,
        TLcdXMLName aTypeName,
        TLcdXMLName[] aElementNames) {
      return new GeometryOperandsElementAdapter(aXMLTypedElementAdapterProvider,
                                                aXMLElementNameProvider,
                                                aSchemaProvider,
                                                aTypeName);
    }

    public Class getJavaClass() {
      // The array class is paired here, which keeps this factory apart from the single-operand
      // factory that pairs TLcdXMLName.
      return TLcdXMLName[].class;
    }

    public TLcdXMLName getXMLType() {
      return ILinOGCConstants11.OGC_GEOMETRY_OPERANDS_TYPE;
    }

    public TLcdXMLName[] getXMLElementNames() {
      return null;
    }
  };
}
