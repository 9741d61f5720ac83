package com.luciad.internal.ogc.filter.evaluator;

import com.luciad.format.gml3.TLcdGML3ModelDescriptor;
import com.luciad.format.xml.ILcdXMLElement;
import com.luciad.model.ILcdDataModelDescriptor;
import com.luciad.model.ILcdModel;
import com.luciad.model.ILcdModelDescriptor;
import com.luciad.ogc.filter.evaluator.ILcdPropertyRetrieverProvider;
import com.luciad.ogc.filter.evaluator.TLcdFeaturedDescriptorPropertyRetrieverProvider;
import com.luciad.ogc.filter.evaluator.TLcdFeaturedDescriptorProviderPropertyRetrieverProvider;
import com.luciad.ogc.filter.evaluator.TLcdSelfPropertyRetrieverProvider;
import com.luciad.ogc.filter.evaluator.TLcdXMLElementPropertyRetrieverProvider;
import com.luciad.util.ILcdFeaturedDescriptor;
import com.luciad.util.ILcdFeaturedDescriptorProvider;

import java.util.Enumeration;
import java.util.Map;
import java.util.WeakHashMap;

/**
 * Provides a mechanism for obtaining the default {@link ILcdPropertyRetrieverProvider} for an
 * {@link com.luciad.model.ILcdModel}.
 * <p/>
 * This factory caches the provider per model, so that a model is only inspected the first time
 * a property retriever provider is requested for it.
 */
public final class RetrieverProviderFactory {
  /**
   * Weak keys let an entry be collected once its model is otherwise unreachable. WeakHashMap is
   * not synchronized, which is why every access goes through the lock.
   */
  private static final Map<ILcdModel, ILcdPropertyRetrieverProvider> providerCache = new WeakHashMap<>();
  private static final Object lock = new Object();

  /**
   * Obtains the default {@link ILcdPropertyRetrieverProvider} for the given <code>ILcdModel</code>.
   * It makes use of the model descriptor of the model, and of the first element of the model when
   * the model descriptor is not one of the supported types.
   *
   * @param aModel The model to provide property retrievals for.
   * @return the property retriever provider for this model.
   */
  public static ILcdPropertyRetrieverProvider createDefaultPropertyRetrieverProvider( final ILcdModel aModel ) {
    // guards the cache against concurrent access
    synchronized ( lock ) {
      // The provider is chosen once per model; later changes to the model's contents do not change
      // it. Inspection runs while holding the lock, so other callers wait.
      return providerCache.computeIfAbsent( aModel, model -> {
        ILcdModelDescriptor modelDescriptor = aModel.getModelDescriptor();
        // Checked in this order, so a descriptor implementing several of these interfaces gets the
        // first matching provider.
        if ( modelDescriptor instanceof ILcdDataModelDescriptor ) {
          return new TLinDataPropertyBasedRetrieverProvider( false );
        }
        else if ( modelDescriptor instanceof TLcdGML3ModelDescriptor ) {
          return new TLcdXMLElementPropertyRetrieverProvider();
        }
        else if ( modelDescriptor instanceof ILcdFeaturedDescriptor ) {
          return new TLcdFeaturedDescriptorPropertyRetrieverProvider( ( ILcdFeaturedDescriptor ) modelDescriptor );
        }
        else if ( modelDescriptor instanceof ILcdFeaturedDescriptorProvider ) {
          return new TLcdFeaturedDescriptorProviderPropertyRetrieverProvider( ( ILcdFeaturedDescriptorProvider ) modelDescriptor );
        }
        else {
          // look at the first element of the model, and fall back to self
          // if it is not an XML element.
          Enumeration<?> enumeration = aModel.elements();
          // Only the first element is examined; an empty model gets the self provider.
          if ( enumeration.hasMoreElements() && (( enumeration.nextElement() instanceof ILcdXMLElement ) ) ) {
            return new TLcdXMLElementPropertyRetrieverProvider();
          }
          return new TLcdSelfPropertyRetrieverProvider();
        }
      } );
    }
  }


}
