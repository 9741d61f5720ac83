/*
 * Re-exports, one for one, the XMLElementType objects defined in SldElementTypeDefinitions under
 * the matching names ELEMENT_TYPE_1 through ELEMENT_TYPE_103. Each field is a static final
 * reference copied from the same-numbered definitions field when this class is initialized, so
 * both names reach the same object and == gives the same answer through either. Unlike the
 * complex-type holder, this class keeps no collection of all its element types, so code that must
 * visit every element type has to name each field.
 */
package com.luciad.internal.ogc.sld.constants;

import com.luciad.format.xml.bind.schema.XMLElementType;

/**
 * Contains all XMLElementType's relevant for the SLD OGC format.
 */
public final class SldElementTypes {

  /**
   * XMLElementType is neither a primitive nor a String, so these fields are not inlined into
   * callers. Each read is a real field access, and the first one runs this class's static
   * initializer, which initializes SldElementTypeDefinitions before the first value is copied.
   */
  public static final XMLElementType ELEMENT_TYPE_1 = SldElementTypeDefinitions.ELEMENT_TYPE_1;
  /**
   * The fields are assigned top to bottom in the order written, all within that single
   * initialization. The JVM locks class initialization, so a reader on another thread waits until
   * it finishes and never sees some fields set and others not yet.
   */
  public static final XMLElementType ELEMENT_TYPE_2 = SldElementTypeDefinitions.ELEMENT_TYPE_2;
  public static final XMLElementType ELEMENT_TYPE_3 = SldElementTypeDefinitions.ELEMENT_TYPE_3;
  public static final XMLElementType ELEMENT_TYPE_4 = SldElementTypeDefinitions.ELEMENT_TYPE_4;
  public static final XMLElementType ELEMENT_TYPE_5 = SldElementTypeDefinitions.ELEMENT_TYPE_5;
  public static final XMLElementType ELEMENT_TYPE_6 = SldElementTypeDefinitions.ELEMENT_TYPE_6;
  public static final XMLElementType ELEMENT_TYPE_7 = SldElementTypeDefinitions.ELEMENT_TYPE_7;
  public static final XMLElementType ELEMENT_TYPE_8 = SldElementTypeDefinitions.ELEMENT_TYPE_8;
  public static final XMLElementType ELEMENT_TYPE_9 = SldElementTypeDefinitions.ELEMENT_TYPE_9;
  public static final XMLElementType ELEMENT_TYPE_10 = SldElementTypeDefinitions.ELEMENT_TYPE_10;
  public static final XMLElementType ELEMENT_TYPE_11 = SldElementTypeDefinitions.ELEMENT_TYPE_11;
  public static final XMLElementType ELEMENT_TYPE_12 = SldElementTypeDefinitions.ELEMENT_TYPE_12;
  /**
   * A static final field is assigned exactly once. If the same-numbered definitions field still
   * holds null when it is copied, this field stays null for as long as the class is loaded.
   */
  public static final XMLElementType ELEMENT_TYPE_13 = SldElementTypeDefinitions.ELEMENT_TYPE_13;
  public static final XMLElementType ELEMENT_TYPE_14 = SldElementTypeDefinitions.ELEMENT_TYPE_14;
  public static final XMLElementType ELEMENT_TYPE_15 = SldElementTypeDefinitions.ELEMENT_TYPE_15;
  public static final XMLElementType ELEMENT_TYPE_16 = SldElementTypeDefinitions.ELEMENT_TYPE_16;
  public static final XMLElementType ELEMENT_TYPE_17 = SldElementTypeDefinitions.ELEMENT_TYPE_17;
  public static final XMLElementType ELEMENT_TYPE_18 = SldElementTypeDefinitions.ELEMENT_TYPE_18;
  public static final XMLElementType ELEMENT_TYPE_19 = SldElementTypeDefinitions.ELEMENT_TYPE_19;
  public static final XMLElementType ELEMENT_TYPE_20 = SldElementTypeDefinitions.ELEMENT_TYPE_20;
  public static final XMLElementType ELEMENT_TYPE_21 = SldElementTypeDefinitions.ELEMENT_TYPE_21;
  public static final XMLElementType ELEMENT_TYPE_22 = SldElementTypeDefinitions.ELEMENT_TYPE_22;
  /**
   * Numbering runs from 1 to 103 with no gaps and no repeats, and on every line the number on the
   * left equals the number on the right. Keep that pairing when adding an entry: a mismatch
   * compiles without error but hands callers a different element type under a familiar name.
   */
  public static final XMLElementType ELEMENT_TYPE_23 = SldElementTypeDefinitions.ELEMENT_TYPE_23;
  public static final XMLElementType ELEMENT_TYPE_24 = SldElementTypeDefinitions.ELEMENT_TYPE_24;
  public static final XMLElementType ELEMENT_TYPE_25 = SldElementTypeDefinitions.ELEMENT_TYPE_25;
  public static final XMLElementType ELEMENT_TYPE_26 = SldElementTypeDefinitions.ELEMENT_TYPE_26;
  public static final XMLElementType ELEMENT_TYPE_27 = SldElementTypeDefinitions.ELEMENT_TYPE_27;
  public static final XMLElementType ELEMENT_TYPE_28 = SldElementTypeDefinitions.ELEMENT_TYPE_28;
  public static final XMLElementType ELEMENT_TYPE_29 = SldElementTypeDefinitions.ELEMENT_TYPE_29;
  public static final XMLElementType ELEMENT_TYPE_30 = SldElementTypeDefinitions.ELEMENT_TYPE_30;
  public static final XMLElementType ELEMENT_TYPE_31 = SldElementTypeDefinitions.ELEMENT_TYPE_31;
  public static final XMLElementType ELEMENT_TYPE_32 = SldElementTypeDefinitions.ELEMENT_TYPE_32;
  public static final XMLElementType ELEMENT_TYPE_33 = SldElementTypeDefinitions.ELEMENT_TYPE_33;
  public static final XMLElementType ELEMENT_TYPE_34 = SldElementTypeDefinitions.ELEMENT_TYPE_34;
  public static final XMLElementType ELEMENT_TYPE_35 = SldElementTypeDefinitions.ELEMENT_TYPE_35;
  public static final XMLElementType ELEMENT_TYPE_36 = SldElementTypeDefinitions.ELEMENT_TYPE_36;
  public static final XMLElementType ELEMENT_TYPE_37 = SldElementTypeDefinitions.ELEMENT_TYPE_37;
  public static final XMLElementType ELEMENT_TYPE_38 = SldElementTypeDefinitions.ELEMENT_TYPE_38;
  public static final XMLElementType ELEMENT_TYPE_39 = SldElementTypeDefinitions.ELEMENT_TYPE_39;
  public static final XMLElementType ELEMENT_TYPE_40 = SldElementTypeDefinitions.ELEMENT_TYPE_40;
  public static final XMLElementType ELEMENT_TYPE_41 = SldElementTypeDefinitions.ELEMENT_TYPE_41;
  public static final XMLElementType ELEMENT_TYPE_42 = SldElementTypeDefinitions.ELEMENT_TYPE_42;
  public static final XMLElementType ELEMENT_TYPE_43 = SldElementTypeDefinitions.ELEMENT_TYPE_43;
  public static final XMLElementType ELEMENT_TYPE_44 = SldElementTypeDefinitions.ELEMENT_TYPE_44;
  public static final XMLElementType ELEMENT_TYPE_45 = SldElementTypeDefinitions.ELEMENT_TYPE_45;
  public static final XMLElementType ELEMENT_TYPE_46 = SldElementTypeDefinitions.ELEMENT_TYPE_46;
  public static final XMLElementType ELEMENT_TYPE_47 = SldElementTypeDefinitions.ELEMENT_TYPE_47;
  public static final XMLElementType ELEMENT_TYPE_48 = SldElementTypeDefinitions.ELEMENT_TYPE_48;
  public static final XMLElementType ELEMENT_TYPE_49 = SldElementTypeDefinitions.ELEMENT_TYPE_49;
  /**
   * In this class the number means nothing beyond its place in that sequence; nothing here ties a
   * number to an XML element name.
   */
  public static final XMLElementType ELEMENT_TYPE_50 = SldElementTypeDefinitions.ELEMENT_TYPE_50;
  public static final XMLElementType ELEMENT_TYPE_51 = SldElementTypeDefinitions.ELEMENT_TYPE_51;
  public static final XMLElementType ELEMENT_TYPE_52 = SldElementTypeDefinitions.ELEMENT_TYPE_52;
  public static final XMLElementType ELEMENT_TYPE_53 = SldElementTypeDefinitions.ELEMENT_TYPE_53;
  public static final XMLElementType ELEMENT_TYPE_54 = SldElementTypeDefinitions.ELEMENT_TYPE_54;
  public static final XMLElementType ELEMENT_TYPE_55 = SldElementTypeDefinitions.ELEMENT_TYPE_55;
  public static final XMLElementType ELEMENT_TYPE_56 = SldElementTypeDefinitions.ELEMENT_TYPE_56;
  public static final XMLElementType ELEMENT_TYPE_57 = SldElementTypeDefinitions.ELEMENT_TYPE_57;
  public static final XMLElementType ELEMENT_TYPE_58 = SldElementTypeDefinitions.ELEMENT_TYPE_58;
  public static final XMLElementType ELEMENT_TYPE_59 = SldElementTypeDefinitions.ELEMENT_TYPE_59;
  public static final XMLElementType ELEMENT_TYPE_60 = SldElementTypeDefinitions.ELEMENT_TYPE_60;
  public static final XMLElementType ELEMENT_TYPE_61 = SldElementTypeDefinitions.ELEMENT_TYPE_61;
  public static final XMLElementType ELEMENT_TYPE_62 = SldElementTypeDefinitions.ELEMENT_TYPE_62;
  public static final XMLElementType ELEMENT_TYPE_63 = SldElementTypeDefinitions.ELEMENT_TYPE_63;
  public static final XMLElementType ELEMENT_TYPE_64 = SldElementTypeDefinitions.ELEMENT_TYPE_64;
  public static final XMLElementType ELEMENT_TYPE_65 = SldElementTypeDefinitions.ELEMENT_TYPE_65;
  public static final XMLElementType ELEMENT_TYPE_66 = SldElementTypeDefinitions.ELEMENT_TYPE_66;
  public static final XMLElementType ELEMENT_TYPE_67 = SldElementTypeDefinitions.ELEMENT_TYPE_67;
  public static final XMLElementType ELEMENT_TYPE_68 = SldElementTypeDefinitions.ELEMENT_TYPE_68;
  public static final XMLElementType ELEMENT_TYPE_69 = SldElementTypeDefinitions.ELEMENT_TYPE_69;
  public static final XMLElementType ELEMENT_TYPE_70 = SldElementTypeDefinitions.ELEMENT_TYPE_70;
  public static final XMLElementType ELEMENT_TYPE_71 = SldElementTypeDefinitions.ELEMENT_TYPE_71;
  public static final XMLElementType ELEMENT_TYPE_72 = SldElementTypeDefinitions.ELEMENT_TYPE_72;
  /**
   * Because each field is final, no code can point ELEMENT_TYPE_n at another object after
   * initialization. Final does not freeze the XMLElementType object itself, though: if that object
   * has changeable state, a change made through one name shows through every other holder of the
   * reference, including the definitions class.
   */
  public static final XMLElementType ELEMENT_TYPE_73 = SldElementTypeDefinitions.ELEMENT_TYPE_73;
  public static final XMLElementType ELEMENT_TYPE_74 = SldElementTypeDefinitions.ELEMENT_TYPE_74;
  public static final XMLElementType ELEMENT_TYPE_75 = SldElementTypeDefinitions.ELEMENT_TYPE_75;
  public static final XMLElementType ELEMENT_TYPE_76 = SldElementTypeDefinitions.ELEMENT_TYPE_76;
  public static final XMLElementType ELEMENT_TYPE_77 = SldElementTypeDefinitions.ELEMENT_TYPE_77;
  public static final XMLElementType ELEMENT_TYPE_78 = SldElementTypeDefinitions.ELEMENT_TYPE_78;
  public static final XMLElementType ELEMENT_TYPE_79 = SldElementTypeDefinitions.ELEMENT_TYPE_79;
  public static final XMLElementType ELEMENT_TYPE_80 = SldElementTypeDefinitions.ELEMENT_TYPE_80;
  public static final XMLElementType ELEMENT_TYPE_81 = SldElementTypeDefinitions.ELEMENT_TYPE_81;
  public static final XMLElementType ELEMENT_TYPE_82 = SldElementTypeDefinitions.ELEMENT_TYPE_82;
  public static final XMLElementType ELEMENT_TYPE_83 = SldElementTypeDefinitions.ELEMENT_TYPE_83;
  public static final XMLElementType ELEMENT_TYPE_84 = SldElementTypeDefinitions.ELEMENT_TYPE_84;
  public static final XMLElementType ELEMENT_TYPE_85 = SldElementTypeDefinitions.ELEMENT_TYPE_85;
  public static final XMLElementType ELEMENT_TYPE_86 = SldElementTypeDefinitions.ELEMENT_TYPE_86;
  public static final XMLElementType ELEMENT_TYPE_87 = SldElementTypeDefinitions.ELEMENT_TYPE_87;
  /**
   * Callers bind to these field names at compile time but fetch the values at run time. A changed
   * initializer in SldElementTypeDefinitions therefore reaches callers the next time the classes
   * load, without recompiling the callers.
   */
  public static final XMLElementType ELEMENT_TYPE_88 = SldElementTypeDefinitions.ELEMENT_TYPE_88;
  public static final XMLElementType ELEMENT_TYPE_89 = SldElementTypeDefinitions.ELEMENT_TYPE_89;
  public static final XMLElementType ELEMENT_TYPE_90 = SldElementTypeDefinitions.ELEMENT_TYPE_90;
  public static final XMLElementType ELEMENT_TYPE_91 = SldElementTypeDefinitions.ELEMENT_TYPE_91;
  public static final XMLElementType ELEMENT_TYPE_92 = SldElementTypeDefinitions.ELEMENT_TYPE_92;
  public static final XMLElementType ELEMENT_TYPE_93 = SldElementTypeDefinitions.ELEMENT_TYPE_93;
  public static final XMLElementType ELEMENT_TYPE_94 = SldElementTypeDefinitions.ELEMENT_TYPE_94;
  public static final XMLElementType ELEMENT_TYPE_95 = SldElementTypeDefinitions.ELEMENT_TYPE_95;
  public static final XMLElementType ELEMENT_TYPE_96 = SldElementTypeDefinitions.ELEMENT_TYPE_96;
  public static final XMLElementType ELEMENT_TYPE_97 = SldElementTypeDefinitions.ELEMENT_TYPE_97;
  public static final XMLElementType ELEMENT_TYPE_98 = SldElementTypeDefinitions.ELEMENT_TYPE_98;
  public static final XMLElementType ELEMENT_TYPE_99 = SldElementTypeDefinitions.ELEMENT_TYPE_99;
  public static final XMLElementType ELEMENT_TYPE_100 = SldElementTypeDefinitions.ELEMENT_TYPE_100;
  public static final XMLElementType ELEMENT_TYPE_101 = SldElementTypeDefinitions.ELEMENT_TYPE_101;
  public static final XMLElementType ELEMENT_TYPE_102 = SldElementTypeDefinitions.ELEMENT_TYPE_102;
  /**
   * ELEMENT_TYPE_103 closes the list. An element type added to SldElementTypeDefinitions cannot be
   * reached through this class until a matching line is written here.
   */
  public static final XMLElementType ELEMENT_TYPE_103 = SldElementTypeDefinitions.ELEMENT_TYPE_103;

  /**
   * In a final class, the private constructor leaves static access as the only use; there is no
   * instance state to set up.
   */
  private SldElementTypes() {
  }

}
