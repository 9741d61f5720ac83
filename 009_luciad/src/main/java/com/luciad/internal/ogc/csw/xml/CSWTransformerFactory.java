package com.luciad.internal.ogc.csw.xml;

import com.luciad.datamodel.TLcdDataModel;
import com.luciad.datamodel.transformation.ALcdObjectTransformation;
import com.luciad.datamodel.transformation.TLcdDataModelMapping;
import com.luciad.datamodel.transformation.TLcdDataTypeMapping;
import com.luciad.datamodel.transformation.TLcdTransformer;
import com.luciad.format.metadata.atom.model.TLcdAtomDataTypes;
import com.luciad.format.metadata.model.TLcdGMDDataTypes;
import com.luciad.internal.ogc.csw.model.TLinCSW20DataTypes;
import com.luciad.internal.ogc.csw.model.TLinCSW30DataTypes;
import com.luciad.internal.ogc.csw20.xml.TLinCSW20Constants;
import com.luciad.internal.ogc.filter.xml.TLinFilterDataModelTransformationFactory;
import com.luciad.internal.ogc.ows.xml.TLinOWSDataModelTransformationFactory;
import com.luciad.ogc.csw.model.TLcdCSWDataTypes;
import com.luciad.ogc.csw.model.TLcdCSWElementSet;
import com.luciad.opensearch.model.TLcdOpenSearchDataTypes;

import java.util.Map;

/**
 * Implementation of a {@code TLcdTransformer} from a {@link TLcdCSWDataTypes CSW SuperVersion} object to an object in the version
 * specific models, namely {@code TLinCSW20}, {@code TLinCSW30}, and vice versa. This factory is based on the general {@code TLinFilterDataModelTransformationFactory} and the
 * {@code TLinOWSDataModelTransformationFactory}. It collects the necessary information for the From and to objects.
 */
public class CSWTransformerFactory {

  /**
   * Creates a transformer mapping the CSW super version onto the CSW3.0 version. Use
   * {@link TLcdTransformer#getInverse()} for the opposite direction.
   */
  public static TLcdTransformer createCsw30Transformer() {
    TLcdTransformer result = new TLcdTransformer();
    TLcdDataModelMapping mapping = new TLcdDataModelMapping();
    // The mapping is filled first and only then applied to the transformer. The filter mapping
    // receives the transformer while it is still unconfigured.
    configureCsw30Mapping( mapping, result );
    mapping.configure( result );
    return result;
  }

  /**
   * Creates a transformer mapping the CSW super version onto the CSW2.0 version. Use
   * {@link TLcdTransformer#getInverse()} for the opposite direction.
   */
  public static TLcdTransformer createCsw20Transformer() {
    TLcdTransformer result = new TLcdTransformer();
    TLcdDataModelMapping mapping = new TLcdDataModelMapping();
    configureCsw20Mapping( mapping, result );
    mapping.configure( result );
    return result;
  }

  /**
   * CSW 3.0 uses the OWS 2.0 and Filter 2.0 mappings. The Atom, OpenSearch and GMD models map onto
   * themselves unchanged.
   */
  public static void configureCsw30Mapping( TLcdDataModelMapping aMapping, TLcdTransformer aTransformer ) {
    // base objects
    aMapping.mapDataModel( TLcdCSWDataTypes.getDataModel(), new TLcdDataModel[]{TLinCSW30DataTypes.getDataModel()} );

    //ows
    TLinOWSDataModelTransformationFactory.mapOWSSuperTo20( aMapping );

    // filter
    TLinFilterDataModelTransformationFactory.mapFilterSuperTo20( aMapping, aTransformer );

    // atom
    aMapping.mapDataModel( TLcdAtomDataTypes.getDataModel(), new TLcdDataModel[]{TLcdAtomDataTypes.getDataModel()} );

    // opensearch
    aMapping.mapDataModel( TLcdOpenSearchDataTypes.getDataModel(), new TLcdDataModel[]{TLcdOpenSearchDataTypes.getDataModel()} );

    // An element set becomes its code string in the version model and is turned back into an
    // element set on inversion.
    aMapping.mapType( TLcdCSWDataTypes.ElementSetType, TLinCSW30DataTypes.ElementSetType, new ElementSetConverter() );

    // ISO19115
    aMapping.mapDataModel( TLcdGMDDataTypes.getDataModel(), new TLcdDataModel[]{TLcdGMDDataTypes.getDataModel()} );
  }

  /**
   * CSW 2.0.2 uses the OWS 1.0 and Filter 1.1 mappings.
   */
  public static void configureCsw20Mapping( TLcdDataModelMapping aMapping, TLcdTransformer aTransformer ) {
    // base objects
    aMapping.mapDataModel( TLcdCSWDataTypes.getDataModel(), new TLcdDataModel[]{TLinCSW20DataTypes.getDataModel()} );
    // Maps this version-specific type onto itself.
    aMapping.mapType( TLinCSW20DataTypes.GetRecordByIdResponseType, TLinCSW20DataTypes.GetRecordByIdResponseType );

    {
      // Whatever the source holds, resultType is written as "results". The inverse direction
      // throws UnsupportedOperationException for this property.
      TLcdDataTypeMapping mapping = aMapping.mapType( TLcdCSWDataTypes.GetRecordsType, TLinCSW20DataTypes.GetRecordsType );

      // The @resultType attribute of a CSW 2.0.2 GetRecords request is always set to "results".
      mapping.mapTargetProperty( TLinCSW20Constants.CSW20.Name.resultType_unqual.getLocalPart(), new ALcdObjectTransformation() {
        @Override
        public Object transform( Object aObject, Map<Object, Object> aContext ) {
          return "results";
        }

        @Override
        protected Object invert( Object aObject, Map<Object, Object> aContext ) {
          throw new UnsupportedOperationException( "Unidirectional transformation: this method should not be called" );
        }
      } );
    }

    aMapping.mapType( TLcdCSWDataTypes.ElementSetType, TLinCSW20DataTypes.ElementSetType, new ElementSetConverter() );
    // Both the element set type and the required element set names type target the same CSW 2.0
    // element set type.
    aMapping.mapType( TLcdCSWDataTypes.RequiredElementSetNamesType, TLinCSW20DataTypes.ElementSetType, new ElementSetConverter() );

    // ows
    TLinOWSDataModelTransformationFactory.mapOWSSuperTo10( aMapping );

    // filter
    TLinFilterDataModelTransformationFactory.mapFilterSuperTo11( aMapping, aTransformer );

    // atom
    aMapping.mapDataModel( TLcdAtomDataTypes.getDataModel(), new TLcdDataModel[]{TLcdAtomDataTypes.getDataModel()} );

    // opensearch
    aMapping.mapDataModel( TLcdOpenSearchDataTypes.getDataModel(), new TLcdDataModel[]{TLcdOpenSearchDataTypes.getDataModel()} );

    // ISO19115
    aMapping.mapDataModel( TLcdGMDDataTypes.getDataModel(), new TLcdDataModel[]{TLcdGMDDataTypes.getDataModel()} );
  }

  /**
   * Converts between an element set and its code string.
   */
  private static class ElementSetConverter extends ALcdObjectTransformation {

    @Override
    public Object transform( Object aObject, Map<Object, Object> aContext ) {
      return ( (TLcdCSWElementSet) aObject ).getCode();
    }

    @Override
    protected Object invert( Object aObject, Map<Object, Object> aContext ) {
      String name = (String) aObject;
      // A known code gives the well-known instance, and any other code gives a new element set
      // with that code. The fallback is constructed even for known codes, since getOrDefault
      // evaluates its argument first.
      return TLcdCSWElementSet.getWellKnownValues().getOrDefault( name, new TLcdCSWElementSet( name ) );
    }
  }
}
