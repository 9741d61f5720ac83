/*
 * Base class for the function data objects: a TLcdDataObject that also implements
 * ILcdOGCExpression and owns the label property, declared property 0 of functionType.
 */
package com.luciad.ogc.sld.expression;

import com.luciad.datamodel.TLcdDataObject;
import com.luciad.datamodel.TLcdDataProperty;
import com.luciad.datamodel.TLcdDataType;
import com.luciad.internal.ogc.filter.evaluator.TLinOGCSLDEvaluatorFactory;
import com.luciad.ogc.filter.model.ILcdOGCExpression;
import com.luciad.ogc.sld.evaluator.SldFunctionFactory;
import com.luciad.ogc.sld.style.SldDataTypes;

/**
 * Base definition for nested SLD elements.
 */
public class SldElement extends TLcdDataObject implements ILcdOGCExpression {

  static final TLcdDataProperty label;

  static {
    // The JVM runs this block before initializing any subclass, so the first use of any function
    // class registers SldFunctionFactory with the SLD evaluator factory.
    label = SldDataTypes.functionType.getDeclaredProperties().get( 0 );
    // Initialize function implementations
    TLinOGCSLDEvaluatorFactory.registerSLDEvaluatorFactory(new SldFunctionFactory());
  }

  public SldElement() {
    this( SldDataTypes.functionType );
  }

  public SldElement( TLcdDataType aType ) {
    super( aType );
  }

  public String getLabel() {
    return (String) getValue( label );
  }

  public void setLabel( String aValue ) {
    setValue( SldElement.label, aValue );
  }

}
