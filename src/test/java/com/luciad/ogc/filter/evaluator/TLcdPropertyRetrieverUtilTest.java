/*
 * Checks that a model whose descriptor describes indexed features gets a featured-descriptor
 * property retriever provider by default. `Row` holds feature values by index, and `RowDescriptor`
 * maps the feature names "name" and "population" to indices 0 and 1. The test looks up a property
 * through the provider and then evaluates a filter whose context is created from the model, so
 * that filter reads values through the same name-to-index mapping.
 */
package com.luciad.ogc.filter.evaluator;

import static com.luciad.ogc.filter.model.TLcdOGCFilterFactory.gt;
import static com.luciad.ogc.filter.model.TLcdOGCFilterFactory.literal;
import static com.luciad.ogc.filter.model.TLcdOGCFilterFactory.property;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.luciad.model.ILcdModel;
import com.luciad.model.TLcdModelDescriptor;
import com.luciad.model.TLcdVectorModel;
import com.luciad.ogc.filter.model.TLcdOGCFilter;
import com.luciad.util.ILcdDynamicFilter;
import com.luciad.util.ILcdFeatured;
import com.luciad.util.ILcdFeaturedDescriptor;

import java.util.Arrays;
import java.util.List;

import org.junit.Test;

/**
 * The default property retriever provider of a model: here objects with indexed features
 * described by the model descriptor.
 */
public class TLcdPropertyRetrieverUtilTest {

  /**
   * A minimal featured object: each feature is a slot in an array, reached only by index.
   */
  private static final class Row implements ILcdFeatured {
    private final Object[] values;

    /**
     * Keeps the varargs array itself, so `setFeature` writes into the array passed by the caller.
     */
    Row(Object... aValues) {
      values = aValues;
    }

    @Override
    public int getFeatureCount() {
      return values.length;
    }

    @Override
    public Object getFeature(int aIndex) {
      return values[aIndex];
    }

    @Override
    public void setFeature(int aIndex, Object aFeature) {
      values[aIndex] = aFeature;
    }

    @Override
    public boolean canSetFeature(int aIndex) {
      // Every index is reported as settable; an index outside the array still fails in
      // `setFeature`.
      return true;
    }
  }

  /**
   * Gives the features names; the order of `names` must match the order of the values passed to
   * `Row`.
   */
  private static final class RowDescriptor extends TLcdModelDescriptor implements ILcdFeaturedDescriptor {
    private final List<String> names = Arrays.asList("name", "population");

    @Override
    public int getFeatureCount() {
      return names.size();
    }

    @Override
    public String getFeatureName(int aIndex) {
      return names.get(aIndex);
    }

    @Override
    public int getFeatureIndex(String aFeatureName) {
      // `indexOf` gives -1 for a name that is not in the list.
      return names.indexOf(aFeatureName);
    }
  }

  @Test
  public void featuredModelGetsFeatureRetrievers() {
    // No model reference is given; the descriptor is what selects the provider.
    TLcdVectorModel model = new TLcdVectorModel(null, new RowDescriptor());
    Row paris = new Row("Paris", 2100000);
    Row leuven = new Row("Leuven", 100000);
    // `NO_EVENT` adds the element without firing model change events.
    model.addElement(paris, ILcdModel.NO_EVENT);
    model.addElement(leuven, ILcdModel.NO_EVENT);

    // Because the descriptor implements `ILcdFeaturedDescriptor`, the default provider must be the
    // featured-descriptor kind.
    ILcdPropertyRetrieverProvider provider = TLcdPropertyRetrieverUtil.getDefaultPropertyRetrieverProvider(model);
    assertTrue(provider instanceof TLcdFeaturedDescriptorPropertyRetrieverProvider);
    // The path "name" resolves to feature index 0, which holds "Leuven" for that row.
    assertEquals("Leuven", provider.getPropertyRetriever(property("name").getXPath()).retrieveProperty(leuven));

    // A context created from the model takes the model's retrievers, so "population" is read as
    // feature index 1: 2,100,000 passes and 100,000 fails.
    ILcdDynamicFilter filter = new TLcdOGCFilter(gt(property("population"), literal(1000000))).asPredicate(TLcdOGCFilterContext.createFilterContext(model));
    assertTrue(filter.accept(paris));
    assertFalse(filter.accept(leuven));
  }
}
