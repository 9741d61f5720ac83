/*
 * Re-exposes one hundred and one static fields of SchemaElements as TypeDefinition constants named
 * TYPE_001 to TYPE_101, in matching order. TypeDefinition values are not compile-time constants,
 * so every field is read from SchemaElements when TypeConstants initializes, and that read first
 * triggers initialization of SchemaElements. Each constant then keeps the reference it read,
 * sharing the same object rather than holding a copy.
 */
package com.luciad.internal.ogc.constants;

import com.luciad.format.xml.bind.schema.TypeDefinition;

/**
 * Constants taken from {@link SchemaElements}.
 */
public final class TypeConstants {

  /**
   * Three-digit padding: TYPE_001 takes schemaElement1 and TYPE_101 takes schemaElement101, so the
   * numeric part equals the source suffix once leading zeros are dropped.
   */
  public static final TypeDefinition TYPE_001 = SchemaElements.schemaElement1;
  public static final TypeDefinition TYPE_002 = SchemaElements.schemaElement2;
  public static final TypeDefinition TYPE_003 = SchemaElements.schemaElement3;
  public static final TypeDefinition TYPE_004 = SchemaElements.schemaElement4;
  public static final TypeDefinition TYPE_005 = SchemaElements.schemaElement5;
  public static final TypeDefinition TYPE_006 = SchemaElements.schemaElement6;
  public static final TypeDefinition TYPE_007 = SchemaElements.schemaElement7;
  public static final TypeDefinition TYPE_008 = SchemaElements.schemaElement8;
  public static final TypeDefinition TYPE_009 = SchemaElements.schemaElement9;
  /**
   * From TYPE_010 onward the names carry one leading zero instead of two; the padding makes the
   * names sort as plain text in numeric order, so TYPE_010 comes after TYPE_009.
   */
  public static final TypeDefinition TYPE_010 = SchemaElements.schemaElement10;
  public static final TypeDefinition TYPE_011 = SchemaElements.schemaElement11;
  public static final TypeDefinition TYPE_012 = SchemaElements.schemaElement12;
  public static final TypeDefinition TYPE_013 = SchemaElements.schemaElement13;
  public static final TypeDefinition TYPE_014 = SchemaElements.schemaElement14;
  public static final TypeDefinition TYPE_015 = SchemaElements.schemaElement15;
  public static final TypeDefinition TYPE_016 = SchemaElements.schemaElement16;
  public static final TypeDefinition TYPE_017 = SchemaElements.schemaElement17;
  public static final TypeDefinition TYPE_018 = SchemaElements.schemaElement18;
  public static final TypeDefinition TYPE_019 = SchemaElements.schemaElement19;
  public static final TypeDefinition TYPE_020 = SchemaElements.schemaElement20;
  /**
   * There are no gaps: the sequence runs from 1 to 101 without skipping a number, and each line is
   * placed at its numeric position.
   */
  public static final TypeDefinition TYPE_021 = SchemaElements.schemaElement21;
  public static final TypeDefinition TYPE_022 = SchemaElements.schemaElement22;
  public static final TypeDefinition TYPE_023 = SchemaElements.schemaElement23;
  public static final TypeDefinition TYPE_024 = SchemaElements.schemaElement24;
  public static final TypeDefinition TYPE_025 = SchemaElements.schemaElement25;
  public static final TypeDefinition TYPE_026 = SchemaElements.schemaElement26;
  public static final TypeDefinition TYPE_027 = SchemaElements.schemaElement27;
  public static final TypeDefinition TYPE_028 = SchemaElements.schemaElement28;
  /**
   * Each assignment is independent, reading one SchemaElements field and writing one TypeConstants
   * field, so removing or reordering a line affects only that constant.
   */
  public static final TypeDefinition TYPE_029 = SchemaElements.schemaElement29;
  public static final TypeDefinition TYPE_030 = SchemaElements.schemaElement30;
  public static final TypeDefinition TYPE_031 = SchemaElements.schemaElement31;
  public static final TypeDefinition TYPE_032 = SchemaElements.schemaElement32;
  public static final TypeDefinition TYPE_033 = SchemaElements.schemaElement33;
  public static final TypeDefinition TYPE_034 = SchemaElements.schemaElement34;
  public static final TypeDefinition TYPE_035 = SchemaElements.schemaElement35;
  public static final TypeDefinition TYPE_036 = SchemaElements.schemaElement36;
  public static final TypeDefinition TYPE_037 = SchemaElements.schemaElement37;
  public static final TypeDefinition TYPE_038 = SchemaElements.schemaElement38;
  public static final TypeDefinition TYPE_039 = SchemaElements.schemaElement39;
  public static final TypeDefinition TYPE_040 = SchemaElements.schemaElement40;
  public static final TypeDefinition TYPE_041 = SchemaElements.schemaElement41;
  public static final TypeDefinition TYPE_042 = SchemaElements.schemaElement42;
  public static final TypeDefinition TYPE_043 = SchemaElements.schemaElement43;
  public static final TypeDefinition TYPE_044 = SchemaElements.schemaElement44;
  public static final TypeDefinition TYPE_045 = SchemaElements.schemaElement45;
  public static final TypeDefinition TYPE_046 = SchemaElements.schemaElement46;
  public static final TypeDefinition TYPE_047 = SchemaElements.schemaElement47;
  public static final TypeDefinition TYPE_048 = SchemaElements.schemaElement48;
  public static final TypeDefinition TYPE_049 = SchemaElements.schemaElement49;
  /**
   * The reference is read once, during class initialization. If the SchemaElements field is not
   * final and is reassigned later, this constant does not change.
   */
  public static final TypeDefinition TYPE_050 = SchemaElements.schemaElement50;
  public static final TypeDefinition TYPE_051 = SchemaElements.schemaElement51;
  public static final TypeDefinition TYPE_052 = SchemaElements.schemaElement52;
  public static final TypeDefinition TYPE_053 = SchemaElements.schemaElement53;
  public static final TypeDefinition TYPE_054 = SchemaElements.schemaElement54;
  public static final TypeDefinition TYPE_055 = SchemaElements.schemaElement55;
  public static final TypeDefinition TYPE_056 = SchemaElements.schemaElement56;
  public static final TypeDefinition TYPE_057 = SchemaElements.schemaElement57;
  public static final TypeDefinition TYPE_058 = SchemaElements.schemaElement58;
  public static final TypeDefinition TYPE_059 = SchemaElements.schemaElement59;
  public static final TypeDefinition TYPE_060 = SchemaElements.schemaElement60;
  /**
   * All fields are public, static and final, so any code may read them, but none can be reassigned
   * after initialization.
   */
  public static final TypeDefinition TYPE_061 = SchemaElements.schemaElement61;
  public static final TypeDefinition TYPE_062 = SchemaElements.schemaElement62;
  public static final TypeDefinition TYPE_063 = SchemaElements.schemaElement63;
  public static final TypeDefinition TYPE_064 = SchemaElements.schemaElement64;
  public static final TypeDefinition TYPE_065 = SchemaElements.schemaElement65;
  public static final TypeDefinition TYPE_066 = SchemaElements.schemaElement66;
  public static final TypeDefinition TYPE_067 = SchemaElements.schemaElement67;
  public static final TypeDefinition TYPE_068 = SchemaElements.schemaElement68;
  public static final TypeDefinition TYPE_069 = SchemaElements.schemaElement69;
  public static final TypeDefinition TYPE_070 = SchemaElements.schemaElement70;
  /**
   * Renaming a constant breaks every caller that names it. Unlike constant Strings, TYPE_
   * constants are not inlined into callers, so pointing a name at a different element takes effect
   * without recompiling those callers.
   */
  public static final TypeDefinition TYPE_071 = SchemaElements.schemaElement71;
  public static final TypeDefinition TYPE_072 = SchemaElements.schemaElement72;
  public static final TypeDefinition TYPE_073 = SchemaElements.schemaElement73;
  public static final TypeDefinition TYPE_074 = SchemaElements.schemaElement74;
  public static final TypeDefinition TYPE_075 = SchemaElements.schemaElement75;
  public static final TypeDefinition TYPE_076 = SchemaElements.schemaElement76;
  public static final TypeDefinition TYPE_077 = SchemaElements.schemaElement77;
  public static final TypeDefinition TYPE_078 = SchemaElements.schemaElement78;
  public static final TypeDefinition TYPE_079 = SchemaElements.schemaElement79;
  public static final TypeDefinition TYPE_080 = SchemaElements.schemaElement80;
  /**
   * While one thread initializes TypeConstants, the JVM's class-initialization locking blocks
   * other threads that need the class until all of these assignments finish.
   */
  public static final TypeDefinition TYPE_081 = SchemaElements.schemaElement81;
  public static final TypeDefinition TYPE_082 = SchemaElements.schemaElement82;
  public static final TypeDefinition TYPE_083 = SchemaElements.schemaElement83;
  public static final TypeDefinition TYPE_084 = SchemaElements.schemaElement84;
  public static final TypeDefinition TYPE_085 = SchemaElements.schemaElement85;
  public static final TypeDefinition TYPE_086 = SchemaElements.schemaElement86;
  public static final TypeDefinition TYPE_087 = SchemaElements.schemaElement87;
  public static final TypeDefinition TYPE_088 = SchemaElements.schemaElement88;
  public static final TypeDefinition TYPE_089 = SchemaElements.schemaElement89;
  public static final TypeDefinition TYPE_090 = SchemaElements.schemaElement90;
  /**
   * Accessing any single constant initializes the whole class, so all one hundred and one reads
   * happen together, not one at a time.
   */
  public static final TypeDefinition TYPE_091 = SchemaElements.schemaElement91;
  public static final TypeDefinition TYPE_092 = SchemaElements.schemaElement92;
  public static final TypeDefinition TYPE_093 = SchemaElements.schemaElement93;
  public static final TypeDefinition TYPE_094 = SchemaElements.schemaElement94;
  public static final TypeDefinition TYPE_095 = SchemaElements.schemaElement95;
  public static final TypeDefinition TYPE_096 = SchemaElements.schemaElement96;
  public static final TypeDefinition TYPE_097 = SchemaElements.schemaElement97;
  public static final TypeDefinition TYPE_098 = SchemaElements.schemaElement98;
  public static final TypeDefinition TYPE_099 = SchemaElements.schemaElement99;
  /**
   * TYPE_100 is the first name with three digits and no padding; it reads schemaElement100.
   */
  public static final TypeDefinition TYPE_100 = SchemaElements.schemaElement100;
  /**
   * Highest number in the sequence; extending the list means keeping each three-digit name matched
   * to its source suffix.
   */
  public static final TypeDefinition TYPE_101 = SchemaElements.schemaElement101;

  /**
   * Private and empty, so the class holds only statics and cannot be instantiated from other
   * classes.
   */
  private TypeConstants() {
  }

}
