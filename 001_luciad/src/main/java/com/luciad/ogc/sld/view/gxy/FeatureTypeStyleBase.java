package com.luciad.ogc.sld.view.gxy;

import com.luciad.view.gxy.ILcdGXYEditableLabelPainter;
import com.luciad.view.gxy.ILcdGXYMultiLabelPainter;
import com.luciad.view.gxy.ILcdGXYPainter;

/**
 * The painter and label painter of the objects of one feature type, made from the rules of an SLD
 * feature type style. It keeps the rule painters in the order of the rules.
 */
public abstract class FeatureTypeStyleBase implements ILcdGXYPainter, ILcdGXYEditableLabelPainter, ILcdGXYMultiLabelPainter, Cloneable {

  /** Scale index flags of the rule painters: all three select every rule. */
  static final int FLAG_LOW = RulePainter.FLAG_LOW;
  static final int FLAG_MID = RulePainter.FLAG_MID;
  static final int FLAG_HIGH = RulePainter.FLAG_HIGH;

  private final String featureTypeName;
  private RulePainter[] rules;

  protected FeatureTypeStyleBase( String aFeatureTypeName, RulePainter[] aRules ) {
    featureTypeName = aFeatureTypeName;
    rules = aRules.clone();
  }

  /**
   * @return the name of the feature type whose objects this painter paints, or null for any
   */
  public String getFeatureTypeName() {
    return featureTypeName;
  }

  public int getRuleCount() {
    return rules.length;
  }

  public RulePainter getRule( int aIndex ) {
    return rules[ aIndex ];
  }

  /**
   * @return whether this painter paints the given object
   */
  protected abstract boolean accept( Object aDomainObject );

  /**
   * The copy holds clones of the rule painters.
   */
  @Override
  public Object clone() {
    try {
      FeatureTypeStyleBase clone = (FeatureTypeStyleBase) super.clone();
      clone.rules = new RulePainter[ rules.length ];
      for ( int i = 0; i < rules.length; i++ ) {
        clone.rules[ i ] = (RulePainter) rules[ i ].clone();
      }
      return clone;
    } catch ( CloneNotSupportedException e ) {
      throw new InternalError( e );
    }
  }
}
