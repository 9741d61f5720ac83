/*
 * Turns a chain of data-model properties into an OGC XPath. For models annotated with XmlModel,
 * each property is mapped to its XML element or attribute name through an XmlSchema built from its
 * data model and cached per model. Other models get one unqualified child step per property name.
 * One lazily created instance is shared through getInstance.
 */
package com.luciad.internal.ogc.filter;

import com.luciad.datamodel.TLcdCoreDataTypes;
import com.luciad.datamodel.TLcdDataModel;
import com.luciad.datamodel.TLcdDataProperty;
import com.luciad.datamodel.TLcdDataType;
import com.luciad.format.xml.QName2;
import com.luciad.format.xml.bind.schema.XmlSchema;
import com.luciad.format.xml.bind.schema.annotation.ElementOption;
import com.luciad.format.xml.bind.schema.annotation.XmlElementChoice;
import com.luciad.format.xml.bind.schema.annotation.XmlModel;
import com.luciad.internal.format.xml.bind.schema.SchemaTypes;
import com.luciad.internal.format.xml.bind.schema.mapping.SchemaPropertyMapper;
import com.luciad.ogc.filter.XPath;

import java.util.Collections;
import java.util.Map;
import java.util.WeakHashMap;

import javax.xml.namespace.QName;

public class SchemaPathBuilder {

  private static SchemaPathBuilder sINSTANCE;
  private Map<TLcdDataModel, XmlSchema> schemaCache = Collections.synchronizedMap( new WeakHashMap<TLcdDataModel, XmlSchema>() );

  public static SchemaPathBuilder getInstance() {
    if ( sINSTANCE == null ) {
      sINSTANCE = new SchemaPathBuilder();
    }
    return sINSTANCE;
  }

  private SchemaPathBuilder() {
  }

  /**
   * aProperties must be non-empty and ordered from the outer type inward. The first property's
   * declaring model chooses the branch. Walking stops at the first property declared by a terminal
   * schema type and returns the steps built so far. It returns null when a property has no XML
   * element name.
   */
  public XPath buildXPath( TLcdDataProperty... aProperties ) {
    final TLcdDataType type = aProperties[0].getDeclaringType();
    XmlModel modelAnnotation = type.getDataModel().getAnnotation( XmlModel.class );
    if ( modelAnnotation != null ) {
      XPath f = new XPath( "", type.getDataModel().getName() );
      for ( int i = 0; i < aProperties.length; i++ ) {
        TLcdDataProperty property = aProperties[i];
        TLcdDataType currentType = property.getDeclaringType();

        if ( SchemaTypes.isTerminalType( currentType ) ) {
          return f;
        }

        // The schema for a data model is built once and reused for every later property declared
        // in that model.
        XmlSchema xmlSchema = schemaCache.computeIfAbsent( currentType.getDataModel(),
                                                           aModel -> {
                                                             XmlSchema s = new XmlSchema();
                                                             s.addDataModel( aModel );
                                                             return s;
                                                           } );
        SchemaPropertyMapper schemaUtil = SchemaPropertyMapper.forType( xmlSchema.getContext(), currentType );
        Object object;
        if ( i < aProperties.length - 1 ) {
          // For inner steps, the sample instance uses the most specific type known. If the next
          // property's declaring type narrows the declared type, that type is taken. Then the
          // first XmlElementChoice option whose type is that type or a subtype is used, so the
          // element name matches the branch actually followed.
          TLcdDataType searchType = property.getType();
          if ( searchType.isAssignableFrom( aProperties[i + 1].getDeclaringType() ) ) {
            searchType = aProperties[i + 1].getDeclaringType();
          }

          if ( searchType != null && property.isAnnotationPresent( XmlElementChoice.class ) ) {
            XmlElementChoice xmlElement = property.getAnnotation( XmlElementChoice.class );
            for ( ElementOption option : xmlElement.getOptions() ) {
              if ( searchType.isAssignableFrom( option.getType() ) ) {
                searchType = option.getType();
                break;
              }
            }
          }

          // createInstance gives null for abstract or primitive types, so getElementName may
          // receive a null sample object.
          object = createInstance( searchType );
        } else {
          object = createInstance( property.getType() );
        }

        // no XML name for this property, so no path can be built
        QName name = schemaUtil.getElementName( property, object, xmlSchema );
        if ( name == null ) {
          return null;
        }
        String axis;
        // Only the last step can become an attribute step; earlier steps are always child steps.
        if ( i == aProperties.length - 1 && schemaUtil.isAttribute( name ) ) {
          axis = "ATTRIBUTE";
        } else {
          axis = "CHILD";
        }

        f.addStep( QName2.fromQName( name ), axis, null );
      }
      return f;
    } else {
      // Without XmlModel, names are taken as they are. For example, properties address and city
      // give the steps address/city with no namespace.
      XPath p = new XPath( "", "" );
      for ( int i = 0; i < aProperties.length; i++ ) {
        p.addStep( QName2.create( "", aProperties[i].getName() ), "CHILD", null );
      }
      return p;
    }
  }

  /**
   * Instances are only created for concrete, non-primitive types other than the generic object
   * type; every other type gives null.
   */
  private static Object createInstance( TLcdDataType aDataType ) {
    if ( !aDataType.isAbstract() && !aDataType.isPrimitive() && aDataType != TLcdCoreDataTypes.OBJECT_TYPE ) {
      return aDataType.newInstance();
    }
    return null;
  }
}
