/* Stand-in for the core SDK class com.luciad.internal.format.xml.bind.schema.dataobject.TLinXMLSchemaChoiceAnnotationFactory, written from its callers in this project. */
package com.luciad.internal.format.xml.bind.schema.dataobject;

import com.luciad.datamodel.TLcdDataProperty;
import com.luciad.datamodel.TLcdDataPropertyBuilder;
import com.luciad.datamodel.TLcdDataType;
import com.luciad.datamodel.TLcdDataTypeBuilder;
import com.luciad.format.xml.bind.schema.dataobject.TLcdXMLSchemaChoiceAnnotation;

import java.util.ArrayList;
import java.util.List;

/** Collects the alternatives of a choice property; the types named by builder are resolved when the model is built. */
public class TLinXMLSchemaChoiceAnnotationFactory implements TLcdDataPropertyBuilder.PropertyAnnotationFactory<TLcdXMLSchemaChoiceAnnotation> {
  private final List<Object[]> fChoices = new ArrayList<>();

  public TLinXMLSchemaChoiceAnnotationFactory addChoice(String aName, boolean aSubstitutionGroup, TLcdDataTypeBuilder aType) {
    fChoices.add(new Object[]{aName, aSubstitutionGroup, aType});
    return this;
  }

  public TLinXMLSchemaChoiceAnnotationFactory addChoice(String aName, boolean aSubstitutionGroup, TLcdDataType aType) {
    fChoices.add(new Object[]{aName, aSubstitutionGroup, aType});
    return this;
  }

  @Override
  public TLcdXMLSchemaChoiceAnnotation createAnnotation(TLcdDataProperty aProperty) {
    List<TLcdXMLSchemaChoiceAnnotation.PropertyInfo> infos = new ArrayList<>();
    for (Object[] c : fChoices) {
      TLcdDataType type = c[2] instanceof TLcdDataType ? (TLcdDataType) c[2] :
                          aProperty.getDataModel().getDeclaredType(((TLcdDataTypeBuilder) c[2]).getTypeName());
      infos.add(new TLcdXMLSchemaChoiceAnnotation.PropertyInfo((String) c[0], (Boolean) c[1], type));
    }
    return new TLcdXMLSchemaChoiceAnnotation(infos);
  }
}
