/* Stand-in for the core SDK class com.luciad.internal.format.xml.bind.schema.dataobject.TLinXMLSchemaUnionAnnotationFactory, written from its callers in this project. */
package com.luciad.internal.format.xml.bind.schema.dataobject;

import com.luciad.datamodel.ILcdAnnotation;
import com.luciad.datamodel.TLcdDataType;
import com.luciad.datamodel.TLcdDataTypeBuilder;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/** Collects the member types of a union type; a value is read as the first member that accepts it. */
public class TLinXMLSchemaUnionAnnotationFactory implements TLcdDataTypeBuilder.TypeAnnotationFactory<TLinXMLSchemaUnionAnnotationFactory.UnionAnnotation> {
  /** The member types of a union type. */
  public static class UnionAnnotation implements ILcdAnnotation {
    private final List<TLcdDataType> fMembers;

    UnionAnnotation(List<TLcdDataType> aMembers) {
      fMembers = Collections.unmodifiableList(aMembers);
    }

    public List<TLcdDataType> getMemberTypes() { return fMembers; }
  }

  private final List<Object> fMembers = new ArrayList<>();

  public TLinXMLSchemaUnionAnnotationFactory addMember(TLcdDataTypeBuilder aType) {
    fMembers.add(aType);
    return this;
  }

  public TLinXMLSchemaUnionAnnotationFactory addMember(TLcdDataType aType) {
    fMembers.add(aType);
    return this;
  }

  @Override
  public UnionAnnotation createAnnotation(TLcdDataType aDataType) {
    List<TLcdDataType> members = new ArrayList<>();
    for (Object m : fMembers) {
      members.add(m instanceof TLcdDataType ? (TLcdDataType) m : aDataType.getDataModel().getDeclaredType(((TLcdDataTypeBuilder) m).getTypeName()));
    }
    return new UnionAnnotation(members);
  }
}
