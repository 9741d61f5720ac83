package com.luciad.ogc.filter;

import com.luciad.datamodel.TLcdDataObject;
import com.luciad.datamodel.TLcdDataProperty;
import com.luciad.internal.datamodel.DataObjectSupport;
import com.luciad.internal.ogc.fes.FesQNames;
import com.luciad.ogc.filter.Condition;
import com.luciad.ogc.filter.Expression;

import java.util.Objects;

import javax.xml.namespace.QName;

/**
 * <p/>
 * A BinaryTemporal is the OGC model object as used in OGC XML Web Services Filter expressions.
 * </p>
 * <p/>
 * A BinaryTemporal represents a temporal operator.
 * </p>
 */
public final class BinaryTemporal extends TLcdDataObject implements Condition {

  /**
   * Properties are looked up by position. The indices must follow the declaration order of
   * FilterDataModel.binaryTemporalOpType.
   */
  private static final TLcdDataProperty operand = FilterDataModel.binaryTemporalOpType.getDeclaredProperties().get( 0 );
  private static final TLcdDataProperty content = FilterDataModel.binaryTemporalOpType.getDeclaredProperties().get( 1 );
  private static final TLcdDataProperty name = FilterDataModel.binaryTemporalOpType.getDeclaredProperties().get( 2 );

  /**
   * Operators are named by QName instead of int codes, and setName accepts any QName without
   * checking it against these constants.
   */
  public static final QName ENDED_BY = FesQNames.endedBy;
  public static final QName BEFORE = FesQNames.before;
  public static final QName AFTER = FesQNames.after;
  public static final QName BEGUN_BY = FesQNames.begunBy;
  public static final QName OVERLAPPED_BY = FesQNames.overlappedByName;
  public static final QName T_EQUALS = FesQNames.tEquals;
  public static final QName ANY_INTERACTS = FesQNames.anyInteracts;
  public static final QName MEETS = FesQNames.meets;
  public static final QName MET_BY = FesQNames.metBy;
  public static final QName ENDS = FesQNames.ends;
  public static final QName T_OVERLAPS = FesQNames.tOverlapsName;
  public static final QName T_CONTAINS = FesQNames.tContainsName;
  public static final QName BEGINS = FesQNames.begins;
  public static final QName DURING = FesQNames.during;

  /**
   * Creates a new BinaryTemporal object.
   */
  public BinaryTemporal() {
    super( FilterDataModel.binaryTemporalOpType );
  }

  /**
   * Creates a new BinaryTemporal object.
   *
   * @param aPropertyName the name of the temporal property.
   * @param aName the name of the temporal operation. One of the QName constants of this class.
   * @param aContent the content of the temporal operation. It is wrapped in a Literal unless it already is one.
   */
  public BinaryTemporal( PropertyName aPropertyName, QName aName, Object aContent ) {
    this();
    setOperand( aPropertyName );
    setName( aName );
    // Only this constructor wraps the content. A value passed to setContent is stored as given, so
    // content may or may not be a Literal.
    setContent( aContent instanceof Literal ? aContent : new Literal( aContent ) );
  }

  /**
   * Returns the operand of the binary temporal operator. This is a temporal property of a data object, normally a
   * PropertyName.
   *
   * @return the operand of the binary temporal operator.
   */
  public Expression getOperand() {
    // Typed as Expression although setOperand only accepts a PropertyName.
    return (Expression) getValue( operand );
  }

  /**
   * Sets the operand of the binary temporal operator.
   *
   * @param aPropertyName the name of a temporal property in another data object.
   */
  public void setOperand( PropertyName aPropertyName ) {
    setValue( operand, aPropertyName );
  }

  /**
   * Returns the content of the binary temporal operation.
   *
   * @return the content of the binary temporal operation.
   */
  public Object getContent() {
    return getValue( content );
  }

  /**
   * Sets the content of the binary temporal operation.
   *
   * @param aContent the content of the binary temporal operation.
   */
  public void setContent( Object aContent ) {
    setValue( content, aContent );
  }

  /**
   * Returns the name of this temporal operator.
   *
   * @return the name of this temporal operator.
   */
  public QName getName() {
    return (QName) getValue( name );
  }

  /**
   * Sets the name of this temporal operator.
   *
   * @param aName the name of this temporal operator.
   */
  public void setName( QName aName ) {
    setValue( name, aName );
  }

  @Override
  public boolean equals( Object aO ) {
    return DataObjectSupport.isEqual( this, aO );
  }

  @Override
  public int hashCode() {
    return DataObjectSupport.hashCodeOf( this );
  }

  @Override
  public String toString() {
    // Only the local part of the operator name is printed, without its namespace.
    QName operatorName = getName();
    return "BinaryTemporal([" + ( operatorName == null ? null : operatorName.getLocalPart() ) + "][" + Objects.toString( getOperand() ) + "][" + Objects.toString( getContent() ) + "])";
  }

}
