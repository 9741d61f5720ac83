/*
 * Re-exports the schema element objects held in SchemaElements under the same field names, so code
 * in this package can reach them through FesElements. Each of the ninety-one fields is read once,
 * when FesElements is first initialized, and reading SchemaElements at that point initializes that
 * class too. After that the fields keep those references for good. No method reads or writes them
 * here, and the private constructor means the class is used only through its static fields.
 */
package com.luciad.internal.ogc.fes;

import com.luciad.format.xml.bind.schema.XmlSchemaElement;

/**
 * Marked final and given only a private constructor, so it can be neither subclassed nor
 * instantiated; all access goes through the static fields below.
 */
public final class FesElements {

  /**
   * Each field copies a reference, not the object: schemaElement01 here and
   * SchemaElements.schemaElement01 are the same instance, so an identity check with == between
   * them holds, and any state inside the object is shared by both names. These are not
   * compile-time constants, so nothing is inlined into callers; a caller reading one triggers
   * FesElements initialization at run time and sees whatever SchemaElements held then.
   */
  public static final XmlSchemaElement schemaElement01 = SchemaElements.schemaElement01;
  public static final XmlSchemaElement schemaElement02 = SchemaElements.schemaElement02;
  public static final XmlSchemaElement schemaElement03 = SchemaElements.schemaElement03;
  public static final XmlSchemaElement schemaElement04 = SchemaElements.schemaElement04;
  public static final XmlSchemaElement schemaElement05 = SchemaElements.schemaElement05;
  public static final XmlSchemaElement schemaElement06 = SchemaElements.schemaElement06;
  public static final XmlSchemaElement schemaElement07 = SchemaElements.schemaElement07;
  public static final XmlSchemaElement schemaElement08 = SchemaElements.schemaElement08;
  public static final XmlSchemaElement schemaElement09 = SchemaElements.schemaElement09;
  public static final XmlSchemaElement schemaElement10 = SchemaElements.schemaElement10;
  public static final XmlSchemaElement schemaElement11 = SchemaElements.schemaElement11;
  public static final XmlSchemaElement schemaElement12 = SchemaElements.schemaElement12;
  /**
   * Assignments run in textual order during static initialization. If a SchemaElements field is
   * still null when it is read, the alias stays null, because a final static field is never
   * assigned again.
   */
  public static final XmlSchemaElement schemaElement13 = SchemaElements.schemaElement13;
  public static final XmlSchemaElement schemaElement14 = SchemaElements.schemaElement14;
  public static final XmlSchemaElement schemaElement15 = SchemaElements.schemaElement15;
  public static final XmlSchemaElement schemaElement16 = SchemaElements.schemaElement16;
  public static final XmlSchemaElement schemaElement17 = SchemaElements.schemaElement17;
  public static final XmlSchemaElement schemaElement18 = SchemaElements.schemaElement18;
  public static final XmlSchemaElement schemaElement19 = SchemaElements.schemaElement19;
  public static final XmlSchemaElement schemaElement20 = SchemaElements.schemaElement20;
  public static final XmlSchemaElement schemaElement21 = SchemaElements.schemaElement21;
  public static final XmlSchemaElement schemaElement22 = SchemaElements.schemaElement22;
  public static final XmlSchemaElement schemaElement23 = SchemaElements.schemaElement23;
  public static final XmlSchemaElement schemaElement24 = SchemaElements.schemaElement24;
  public static final XmlSchemaElement schemaElement25 = SchemaElements.schemaElement25;
  public static final XmlSchemaElement schemaElement26 = SchemaElements.schemaElement26;
  public static final XmlSchemaElement schemaElement27 = SchemaElements.schemaElement27;
  public static final XmlSchemaElement schemaElement28 = SchemaElements.schemaElement28;
  public static final XmlSchemaElement schemaElement29 = SchemaElements.schemaElement29;
  public static final XmlSchemaElement schemaElement30 = SchemaElements.schemaElement30;
  public static final XmlSchemaElement schemaElement31 = SchemaElements.schemaElement31;
  public static final XmlSchemaElement schemaElement32 = SchemaElements.schemaElement32;
  /**
   * The numbering is one-to-one: each schemaElementNN here takes exactly
   * SchemaElements.schemaElementNN with the same two digits, from 01 to 91, with none skipped or
   * repeated, so a caller can switch between the two classes without renumbering.
   */
  public static final XmlSchemaElement schemaElement33 = SchemaElements.schemaElement33;
  public static final XmlSchemaElement schemaElement34 = SchemaElements.schemaElement34;
  public static final XmlSchemaElement schemaElement35 = SchemaElements.schemaElement35;
  public static final XmlSchemaElement schemaElement36 = SchemaElements.schemaElement36;
  public static final XmlSchemaElement schemaElement37 = SchemaElements.schemaElement37;
  public static final XmlSchemaElement schemaElement38 = SchemaElements.schemaElement38;
  public static final XmlSchemaElement schemaElement39 = SchemaElements.schemaElement39;
  public static final XmlSchemaElement schemaElement40 = SchemaElements.schemaElement40;
  public static final XmlSchemaElement schemaElement41 = SchemaElements.schemaElement41;
  public static final XmlSchemaElement schemaElement42 = SchemaElements.schemaElement42;
  public static final XmlSchemaElement schemaElement43 = SchemaElements.schemaElement43;
  public static final XmlSchemaElement schemaElement44 = SchemaElements.schemaElement44;
  public static final XmlSchemaElement schemaElement45 = SchemaElements.schemaElement45;
  public static final XmlSchemaElement schemaElement46 = SchemaElements.schemaElement46;
  public static final XmlSchemaElement schemaElement47 = SchemaElements.schemaElement47;
  public static final XmlSchemaElement schemaElement48 = SchemaElements.schemaElement48;
  public static final XmlSchemaElement schemaElement49 = SchemaElements.schemaElement49;
  public static final XmlSchemaElement schemaElement50 = SchemaElements.schemaElement50;
  public static final XmlSchemaElement schemaElement51 = SchemaElements.schemaElement51;
  public static final XmlSchemaElement schemaElement52 = SchemaElements.schemaElement52;
  /**
   * A new alias has to name a field that already exists in SchemaElements; otherwise the class
   * does not compile. Keeping the same number on both sides preserves the one-to-one pattern that
   * readers of this list rely on.
   */
  public static final XmlSchemaElement schemaElement53 = SchemaElements.schemaElement53;
  public static final XmlSchemaElement schemaElement54 = SchemaElements.schemaElement54;
  public static final XmlSchemaElement schemaElement55 = SchemaElements.schemaElement55;
  public static final XmlSchemaElement schemaElement56 = SchemaElements.schemaElement56;
  public static final XmlSchemaElement schemaElement57 = SchemaElements.schemaElement57;
  public static final XmlSchemaElement schemaElement58 = SchemaElements.schemaElement58;
  public static final XmlSchemaElement schemaElement59 = SchemaElements.schemaElement59;
  public static final XmlSchemaElement schemaElement60 = SchemaElements.schemaElement60;
  public static final XmlSchemaElement schemaElement61 = SchemaElements.schemaElement61;
  public static final XmlSchemaElement schemaElement62 = SchemaElements.schemaElement62;
  public static final XmlSchemaElement schemaElement63 = SchemaElements.schemaElement63;
  public static final XmlSchemaElement schemaElement64 = SchemaElements.schemaElement64;
  public static final XmlSchemaElement schemaElement65 = SchemaElements.schemaElement65;
  public static final XmlSchemaElement schemaElement66 = SchemaElements.schemaElement66;
  public static final XmlSchemaElement schemaElement67 = SchemaElements.schemaElement67;
  public static final XmlSchemaElement schemaElement68 = SchemaElements.schemaElement68;
  public static final XmlSchemaElement schemaElement69 = SchemaElements.schemaElement69;
  public static final XmlSchemaElement schemaElement70 = SchemaElements.schemaElement70;
  public static final XmlSchemaElement schemaElement71 = SchemaElements.schemaElement71;
  public static final XmlSchemaElement schemaElement72 = SchemaElements.schemaElement72;
  public static final XmlSchemaElement schemaElement73 = SchemaElements.schemaElement73;
  public static final XmlSchemaElement schemaElement74 = SchemaElements.schemaElement74;
  public static final XmlSchemaElement schemaElement75 = SchemaElements.schemaElement75;
  public static final XmlSchemaElement schemaElement76 = SchemaElements.schemaElement76;
  public static final XmlSchemaElement schemaElement77 = SchemaElements.schemaElement77;
  public static final XmlSchemaElement schemaElement78 = SchemaElements.schemaElement78;
  public static final XmlSchemaElement schemaElement79 = SchemaElements.schemaElement79;
  public static final XmlSchemaElement schemaElement80 = SchemaElements.schemaElement80;
  public static final XmlSchemaElement schemaElement81 = SchemaElements.schemaElement81;
  public static final XmlSchemaElement schemaElement82 = SchemaElements.schemaElement82;
  public static final XmlSchemaElement schemaElement83 = SchemaElements.schemaElement83;
  public static final XmlSchemaElement schemaElement84 = SchemaElements.schemaElement84;
  public static final XmlSchemaElement schemaElement85 = SchemaElements.schemaElement85;
  public static final XmlSchemaElement schemaElement86 = SchemaElements.schemaElement86;
  public static final XmlSchemaElement schemaElement87 = SchemaElements.schemaElement87;
  public static final XmlSchemaElement schemaElement88 = SchemaElements.schemaElement88;
  public static final XmlSchemaElement schemaElement89 = SchemaElements.schemaElement89;
  public static final XmlSchemaElement schemaElement90 = SchemaElements.schemaElement90;
  /**
   * The last alias; ninety-one fields in all, matching the highest number used.
   */
  public static final XmlSchemaElement schemaElement91 = SchemaElements.schemaElement91;


  /**
   * Declaring this private, empty constructor suppresses the default public one, so no instance of
   * FesElements is ever created.
   */
  private FesElements() {
  }

}
