/*
 * Walks the child features of a Featured object one index at a time. XPath names are matched
 * against feature names from the descriptor that the owning FeatureEvaluator's provider returns
 * for that object.
 */
package com.luciad.internal.ogc.filter.xpath;

import com.luciad.format.xml.QName2;
import com.luciad.util.Featured;
import com.luciad.util.FeaturedDescriptor;

class FeatureChildStep extends AbstractPathStep {

  private int fIndex = 0;
  private Featured feature;
  private FeaturedDescriptor descriptor;
  final FeatureEvaluator owner;

  public FeatureChildStep(FeatureEvaluator pOwner, PathIterable pParent, QName2 pName, Integer pIndex) {
    super(pParent, pName, pIndex);

    owner = pOwner;
  }

  @Override
  protected void setInput(Object pObject) {

    // Starting at -1 lets the first advance move to feature 0, so setInput must run before
    // advance, getObject or matchesName.
    this.fIndex = -1;

    if (!(pObject instanceof Featured)) {
      // Non-Featured inputs and objects without a descriptor are rejected with
      // IllegalArgumentException instead of being skipped.
      throw new IllegalArgumentException(pObject + " is not a valid ILcdFeatured object");
    }
    this.feature = (Featured) pObject;
    this.descriptor = this.owner.featureDescriptors.getDescriptor(this.feature);
    if (this.descriptor == null) {
      throw new IllegalArgumentException("Unable to get ILcdFeaturedDescriptor for " + this.feature);
    }
  }

  @Override
  protected boolean advance() {
    this.fIndex += 1;
    // Gives false once the index reaches the feature count, so an object with no features yields
    // nothing.
    return this.fIndex < this.feature.getFeatureCount();
  }

  @Override
  protected Object getObject() {
    return this.feature.getFeature(this.fIndex);
  }

  @Override
  protected boolean matchesName(QName2 pName) {
    // Only the local name is compared, the namespace is ignored
    return pName.getLocalName().equals(this.descriptor.getFeatureName(this.fIndex));
  }
}
