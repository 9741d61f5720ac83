package com.luciad.ogc.sld.style;

import com.luciad.datamodel.TLcdDataType;
import com.luciad.internal.ogc.filter.util.Converter;
import com.luciad.internal.ogc.sld.model.SldChecks;

import java.util.ArrayList;
import java.util.List;

/**
 * <p>The {@code FeatureTypeStyleBuilder} simplifies building a new {@code FeatureTypeStyle}.</p>
 * <p>In order to create a new {@code FeatureTypeStyle} from scratch, use
 * {@link FeatureTypeStyle#newBuilder()} or {@link FeatureTypeStyle#newBuilderForType(com.luciad.datamodel.TLcdDataType)}.
 *
 * @param <T> The return type of the {@link #build()} method, as produced by the factory of this builder.
 */
public class FeatureTypeStyleBuilder<T> {

  /**
   * Maps the assembled FeatureTypeStyle to the result type T of build().
   */
  private Converter<T, FeatureTypeStyle> factory;
  private final TLcdDataType dataType;
  /**
   * Package-private so RuleAdder can append rules produced through ruleBuilder().
   */
  List<Rule> rules = new ArrayList<Rule>();

  private String title = null;
  private String abstractText = null;
  private TitledDescription description = null;
  private String name = null;
  private String featureTypeName;

  /**
   * Set by the first successful build(). Any later build() call then fails.
   */
  private boolean built = false;

  /**
   * Initialize a new builder.
   *
   * @param aFactory the method used to create instances.
   */
  FeatureTypeStyleBuilder(Converter<T, FeatureTypeStyle> aFactory) {
    this(aFactory, null);
  }

  /**
   * Initialize a new builder for the given data type.
   *
   * @param aFactory the method used to create instances.
   * @param aType    the data type whose name is used as default feature type name.
   */
  FeatureTypeStyleBuilder(Converter<T, FeatureTypeStyle> aFactory, TLcdDataType aType) {
    factory = aFactory;
    dataType = aType;
  }

  /**
   * <p>Sets the name of the resulting {@code FeatureTypeStyle}.</p>
   * <p>If not changed, the name will be set to {@code null}.</p>
   *
   * @param aName the name of the resulting {@code FeatureTypeStyle}
   *
   * @return {@code this} for easy chaining
   */
  public FeatureTypeStyleBuilder<T> setName(String aName) {
    // The call-once check comes first, so a second call fails even with a valid name.
    SldChecks.checkIsNull(name, SldChecks.callOnceMessage("name"));
    SldChecks.checkNotNull(aName, SldChecks.notNullMessage("name"));
    name = aName;
    return this;
  }

  /**
   * <p>Sets the title of the resulting {@code FeatureTypeStyle}.</p>
   * <p>Using this method automatically indicates that a new {@code TitledDescription} should be used.</p>
   *
   * @param aTitle the title to use in the {@code FeatureTypeStyle}
   *
   * @return {@code this} for easy chaining
   */
  public FeatureTypeStyleBuilder<T> setTitle(String aTitle) {
    // Title and abstract make build() create a fresh TitledDescription. They exclude
    // setDescription: this check covers setDescription first, and setDescription checks the
    // reverse order.
    SldChecks.checkIsNull(description, SldChecks.callOrderMessage("descriptionTitle", "description"));
    SldChecks.checkNotNull(aTitle, SldChecks.notNullMessage("description title"));
    SldChecks.checkIsNull(title, SldChecks.callOnceMessage("descriptionTitle"));
    title = aTitle;
    return this;
  }

  /**
   * <p>Sets the abstract of the resulting {@code FeatureTypeStyle}.</p>
   * <p>Using this method automatically indicates that a new {@code TitledDescription} should be used.</p>
   *
   * @param aAbstract the abstract to use in the {@code FeatureTypeStyle}
   *
   * @return {@code this} for easy chaining
   */
  public FeatureTypeStyleBuilder<T> setAbstract(String aAbstract) {
    SldChecks.checkIsNull(description, SldChecks.callOrderMessage("descriptionAbstract", "description"));
    SldChecks.checkNotNull(aAbstract, SldChecks.notNullMessage("description abstract"));
    SldChecks.checkIsNull(this.abstractText, SldChecks.callOnceMessage("descriptionAbstract"));

    this.abstractText = aAbstract;
    return this;
  }

  /**
   * <p>Sets the {@code TitledDescription} of the resulting {@code FeatureTypeStyle}.</p>
   * <p>This cannot be combined with {@code #setTitle} or {@code #setAbstract}.</p>
   *
   * @param aDescription the {@code TitledDescription} to use for the {@code FeatureTypeStyle}
   *
   * @return {@code this} for easy chaining
   */
  public FeatureTypeStyleBuilder<T> setDescription(TitledDescription aDescription) {

    // Together these checks make a whole description and title/abstract mutually exclusive,
    // whichever is called first.
    SldChecks.checkNotNull(aDescription, SldChecks.notNullMessage("description"));
    SldChecks.checkIsNull(description, SldChecks.callOnceMessage("description"));
    SldChecks.checkIsNull(title, SldChecks.callOrderMessage("description", "descriptionTitle"));
    SldChecks.checkIsNull(abstractText, SldChecks.callOrderMessage("description", "descriptionAbstract"));

    description = aDescription;
    return this;
  }

  /**
   * <p>Sets the feature type name of the resulting {@code FeatureTypeStyle}.</p>
   * <p>If not explicitly set, the feature type name will default to the name of the data type that was set
   * in the builder constructor, if present. If the {@code FeatureTypeStyleBuilder} was initialized without a
   * data type, the feature type name will not be set.</p>
   *
   * @param aFeatureTypeName the name of the {@code FeatureType} that the resulting {@code FeatureTypeStyle} will apply to
   *
   * @return {@code this} for easy chaining
   */
  public FeatureTypeStyleBuilder<T> setFeatureTypeName(String aFeatureTypeName) {
    // Unlike the other setters, this may be called repeatedly and with null. Null falls back to
    // the data type name at build time.
    featureTypeName = aFeatureTypeName;
    return this;
  }

  /**
   * <p>Creates a builder for a new {@code Rule}.</p>
   * <p>The built rule will be added to the rules of this builder.</p>
   *
   * @return a {@code RuleBuilder} for a new {@code Rule}.
   */
  public RuleBuilder<FeatureTypeStyleBuilder<T>> ruleBuilder() {
    // The nested builder's build() appends its rule here and returns this builder, so chaining
    // resumes on it.
    return new RuleBuilder<FeatureTypeStyleBuilder<T>>(new RuleAdder(this));
  }

  /**
   * <p>Adds a {@code Rule} to the current {@code FeatureTypeStyle}.</p>
   *
   * @param aRule the {@code Rule} to add to the {@code FeatureTypeStyle}
   *
   * @return {@code this} for easy chaining
   */
  public FeatureTypeStyleBuilder<T> addRule(Rule aRule) {
    SldChecks.checkNotNull(aRule, SldChecks.notNullMessage("rule to add"));
    rules.add(aRule);
    return this;
  }

  /**
   * <p>Creates an object based on the current state of the {@code FeatureTypeStyleBuilder}.</p>
   * <p>A new {@code FeatureTypeStyle} is created from the configured settings and rules, and passed to the
   * factory of this builder. At least one rule is required, and this method can only be called once.</p>
   *
   * @return an object based on the current configuration of the {@code FeatureTypeStyleBuilder}
   */
  public T build() {
    //check that a non-empty FeatureTypeStyle will be built
    SldChecks.checkFalse(rules.isEmpty(),
                         "You cannot build a TLcdSLDFeatureTypeStyle without rules. Use the addRule method to add at least one rule.");
    // The empty-rules check runs before this one and before built is set. A build rejected for
    // lacking rules leaves the builder usable, so rules can be added and build() retried.
    SldChecks.checkFalse(built, SldChecks.builderReuseMessage());
    built = true;

    FeatureTypeStyle result = new FeatureTypeStyle();

    //add name if present
    result.setName(name);

    //add owner is necessary
    if (title != null || abstractText != null) {
      TitledDescription description = new TitledDescription();
      description.setTitle(title);
      description.setAbstract(abstractText);
      result.setOwner(description);
    } else if (description != null) {
      result.setOwner(description);
    }

    //set feature type name explicitly if present, otherwise use data type name
    if (featureTypeName != null) {
      result.setFeatureTypeName(featureTypeName);
    } else if (dataType != null) {
      result.setFeatureTypeName(dataType.getName());
    }

    // Rules are copied in insertion order. Rules added to the builder afterwards do not reach this
    // style.
    result.getChildren().addAll(rules);

    return factory.apply(result);

  }
}
