package com.luciad.ogc.filter.model;

import com.luciad.datamodel.TLcdDataObject;
import com.luciad.datamodel.TLcdDataProperty;
import com.luciad.internal.datamodel.TLinDataObjectHelper;
import com.luciad.internal.ogc.filter20.xml.TLinOGCFilterConstants;

import java.util.Objects;

import javax.xml.namespace.QName;

/**
 * Represents a temporal binary operator.
 * <p/>
 * A temporal binary operator represents a relation between a property name, e.g. a date, and a
 * certain {@link #getType() temporal operator} and an {@link #getExpression() expression}.
 */
public final class TLcdOGCBinaryTemporalOperator extends TLcdDataObject implements ILcdOGCCondition {

  /**
   * The indexes follow the declared order of BinaryTemporalOpType: property name, expression,
   * type.
   */
  private static final TLcdDataProperty PROPERTY_NAME_PROPERTY = TLcdOGCFilterDataTypes.BinaryTemporalOpType.getDeclaredProperties().get( 0 );
  private static final TLcdDataProperty EXPRESSION_PROPERTY = TLcdOGCFilterDataTypes.BinaryTemporalOpType.getDeclaredProperties().get( 1 );
  private static final TLcdDataProperty TYPE_PROPERTY = TLcdOGCFilterDataTypes.BinaryTemporalOpType.getDeclaredProperties().get( 2 );

  /**
   * Ended by relation.
   */
  public static final QName ENDED_BY = TLinOGCFilterConstants.OGC.Name.EndedBy;
  /**
   * Before relation.
   */
  public static final QName BEFORE = TLinOGCFilterConstants.OGC.Name.Before;
  /**
   * After relation.
   */
  public static final QName AFTER = TLinOGCFilterConstants.OGC.Name.After;
  /**
   * Begun by relation.
   */
  public static final QName BEGUN_BY = TLinOGCFilterConstants.OGC.Name.BegunBy;
  /**
   * Overlapped by relation.
   */
  public static final QName OVERLAPPED_BY = TLinOGCFilterConstants.OGC.Name.OverlappedBy;
  /**
   * Equality relation.
   */
  public static final QName T_EQUALS = TLinOGCFilterConstants.OGC.Name.TEquals;
  /**
   * Any interacts relation.
   */
  public static final QName ANY_INTERACTS = TLinOGCFilterConstants.OGC.Name.AnyInteracts;
  /**
   * Meets relation.
   */
  public static final QName MEETS = TLinOGCFilterConstants.OGC.Name.Meets;
  /**
   * Met by relation.
   */
  public static final QName MET_BY = TLinOGCFilterConstants.OGC.Name.MetBy;
  /**
   * Ends relation.
   */
  public static final QName ENDS = TLinOGCFilterConstants.OGC.Name.Ends;
  /**
   * Overlaps relation.
   */
  public static final QName T_OVERLAPS = TLinOGCFilterConstants.OGC.Name.TOverlaps;
  /**
   * Contains relation.
   */
  public static final QName T_CONTAINS = TLinOGCFilterConstants.OGC.Name.TContains;
  /**
   * Begins relation.
   */
  public static final QName BEGINS = TLinOGCFilterConstants.OGC.Name.Begins;
  /**
   * During relation.
   */
  public static final QName DURING = TLinOGCFilterConstants.OGC.Name.During;

  /**
   * Creates a new <code>TLcdOGCBinaryTemporalOperator</code>.
   */
  public TLcdOGCBinaryTemporalOperator() {
    super( TLcdOGCFilterDataTypes.BinaryTemporalOpType );
  }

  /**
   * Creates a new <code>TLcdOGCBinaryTemporalOperator</code> for the specified property name, type and expression.
   *
   * @param aPropertyName          A valid property name.
   * @param aType           One of the {@link #ENDED_BY}, {@link #BEFORE}, {@link #AFTER}, {@link #BEGUN_BY}, {@link #OVERLAPPED_BY}, {@link #T_EQUALS}, {@link #ANY_INTERACTS}, {@link #MEETS}, {@link #MET_BY}, {@link #ENDS}, {@link #T_OVERLAPS}, {@link #T_CONTAINS}, {@link #BEGINS}, {@link #DURING}.
   * @param aExpression     A literal, or a value that is wrapped in a literal.
   */
  public TLcdOGCBinaryTemporalOperator( TLcdOGCPropertyName aPropertyName, QName aType, Object aExpression ) {
    this();
    setPropertyName( aPropertyName );
    setType( aType );
    // Only a TLcdOGCLiteral is stored as is. Any other value is wrapped in a new literal,
    // including another expression such as a property name, and including null, because instanceof
    // is false for null. For example, a Date is stored as a literal holding that Date.
    setExpression( aExpression instanceof TLcdOGCLiteral ?
                   aExpression :
                   new TLcdOGCLiteral( aExpression ) );
  }

  /**
   * Returns the property name.
   *
   * @return the property name.
   */
  public ILcdOGCExpression getPropertyName() {
    // The setter takes a TLcdOGCPropertyName but this getter returns the wider expression type, so
    // callers that need the property name must cast.
    return (ILcdOGCExpression)getValue( PROPERTY_NAME_PROPERTY );
  }

  /**
   * Sets the property name.
   *
   * @param aPropertyName the new property name value.
   */
  public void setPropertyName( TLcdOGCPropertyName aPropertyName ) {
    setValue( PROPERTY_NAME_PROPERTY, aPropertyName );
  }

  /**
   * Returns the expression.
   *
   * @return the expression.
   */
  public Object getExpression() {
    return getValue( EXPRESSION_PROPERTY );
  }

  /**
   * Sets the expression to the provided value.
   *
   * @param aExpression a value expression.
   */
  public void setExpression( Object aExpression ) {
    // Unlike the constructor, this setter stores the value exactly as given and never wraps it in
    // a literal.
    setValue( EXPRESSION_PROPERTY, aExpression );
  }

  /**
   * Returns the type.
   *
   * @return the type value.
   */
  public QName getType() {
    return (QName)getValue( TYPE_PROPERTY );
  }

  /**
   * Sets the type to the provided value.
   *
   * @param aValue a valid type.
   */
  public void setType( QName aValue ) {
    // The QName is not checked against the constants, so any QName, including null, is stored.
    setValue( TYPE_PROPERTY, aValue );
  }

  @Override
  public boolean equals( Object obj ) {
    return TLinDataObjectHelper.dataObjectAwareEquals( this, obj );
  }

  @Override
  public int hashCode() {
    return TLinDataObjectHelper.dataObjectAwareHashCode( this );
  }

  @Override
  public String toString() {
    QName type = getType();
    return "BinaryTemporal(" +
           "[" + ( type == null ? "no type" : type.getLocalPart() ) + "]" +
           "[" + Objects.toString( getPropertyName() ) + "]" +
           "[" + Objects.toString( getExpression() ) + "]" +
           ")";
  }

}
