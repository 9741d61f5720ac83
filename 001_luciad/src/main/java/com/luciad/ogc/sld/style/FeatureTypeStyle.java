package com.luciad.ogc.sld.style;

import com.luciad.datamodel.TLcdDataType;

import java.util.Arrays;

import javax.xml.namespace.QName;

/**
 * Wrapper class for the "FeatureTypeStyle"
 * element in SLDv1.1.0.
 */
public class FeatureTypeStyle extends Resource {

  public FeatureTypeStyle() {
    //default SLD version
    setVersion("1.1.0");
  }

  /**
   * aRules and aSemanticTypeIdentifiers must not be null, since Arrays.asList rejects a null
   * array. aFeatureType must not be null either, since QName rejects a null local part. Rules and
   * semantic types are appended in array order.
   */
  public FeatureTypeStyle(String aName, TitledDescription aTitledDescription, String aFeatureType, Rule[] aRules, String[] aSemanticTypeIdentifiers, String aVersion) {
    setName(aName);
    setOwner(aTitledDescription);
    setQName(new QName(aFeatureType));
    getChildren().addAll(Arrays.asList(aRules));
    getTags().addAll(Arrays.asList(aSemanticTypeIdentifiers));
    setVersion(aVersion);
  }

  public FeatureTypeStyle(TLcdDataType aType) {
    super(aType);
  }

  /**
   * Null clears the qualified name. Only a local part is stored, with no namespace.
   */
  public void setFeatureTypeName(String aFeatureType) {
    setQName(aFeatureType != null ? new QName(aFeatureType) : null);
  }

  public String getFeatureTypeLocalName() {
    QName qName = getQName();
    return qName != null ? qName.getLocalPart() : null;
  }

  public int getRuleCount() {
    return getChildren().size();
  }

  /**
   * The cast fails for children that are not rules. Use isRuleAt first when other element kinds
   * may be present. An index out of range throws from the list.
   */
  public Rule getRule(int aIndex) {
    return (Rule) getChildren().get(aIndex);
  }

  public void addRule(Rule aRule) {
    getChildren().add(aRule);
  }

  public void addRuleAt(Rule aRule, int aIndex) {
    getChildren().add(aIndex, aRule);
  }

  public boolean isRuleAt(int aIndex) {
    return getChildren().get(aIndex) instanceof Rule;
  }

  /**
   * Absent rules leave the children unchanged.
   */
  public void removeRule(Rule aRule) {
    getChildren().remove(aRule);
  }

  public void addSemanticType(String aSemantic) {
    getTags().add(aSemantic);
  }

  public void removeSemanticType(String aSemantic) {
    getTags().remove(aSemantic);
  }

  public int getSemanticTypeCount() {
    return getTags().size();
  }

  public String getSemanticType(int aIndex) {
    return getTags().get(aIndex);
  }

  @Override
  public String toString() {
    // If no owner title is present, then a fixed string is returned.
    return (getOwner() != null && getOwner().getTitle() != null) ? getOwner().getTitle() : "SLD feature type style without description title.";
  }

  /**
   * Creates a builder for a new {@code FeatureTypeStyle}.
   * <p/>
   * It is possible to provide some basic information using the {@code set} methods, and the
   * {@linkplain FeatureTypeStyleBuilder#ruleBuilder() rule builder} can be used to incorporate new rules.
   * The result is created using the {@link FeatureTypeStyleBuilder#build() build} method.
   *
   * @return a {@code FeatureTypeStyleBuilder} for a new {@code FeatureTypeStyle}
   */
  public static FeatureTypeStyleBuilder<FeatureTypeStyle> newBuilder() {
    // The identity factory makes build() return the assembled style itself. There is no default
    // feature type name.
    return new FeatureTypeStyleBuilder<FeatureTypeStyle>(new FeatureTypeStyleIdentity());
  }

  /**
   * Returns a new {@code FeatureTypeStyleBuilder} for a new {@code FeatureTypeStyle}, whose feature type name
   * defaults to the name of the given data type.
   *
   * @param aType data type whose name is used as default feature type name.
   *
   * @return a new {@code FeatureTypeStyleBuilder}
   */
  public static FeatureTypeStyleBuilder<FeatureTypeStyle> newBuilderForType(TLcdDataType aType) {
    // The feature type name defaults to aType.getName() unless it is set explicitly on the
    // builder.
    return new FeatureTypeStyleBuilder<FeatureTypeStyle>(new FeatureTypeStyleIdentityFunction(), aType);
  }
}
