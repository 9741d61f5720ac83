/*
 * Republishes element declarations held by FilterSchemaElements as public constants of a class
 * that cannot be instantiated. Each field copies one FilterSchemaElements field when
 * FilterElements is initialized. The first such read triggers initialization of
 * FilterSchemaElements if that has not happened yet. The copied reference is then fixed, so a
 * later reassignment of a source field is not reflected here. The numbering does not line up:
 * filterElementN usually names a different source field than schemaElementN. Each of
 * schemaElement01 through schemaElement91 is used exactly once.
 */
package com.luciad.internal.ogc.filter.constants;

import com.luciad.format.xml.bind.schema.ElementDeclaration;

/**
 * Final with a private constructor, so it can be neither subclassed nor instantiated. Every member
 * is a static reference.
 */
public final class FilterElements {
  /**
   * Field initializers run top to bottom on first use of FilterElements. ElementDeclaration values
   * are not compile-time constants, so callers read these fields at run time and do not get
   * inlined copies.
   */
  public static final ElementDeclaration filterElement01 = FilterSchemaElements.schemaElement22;
  public static final ElementDeclaration filterElement02 = FilterSchemaElements.schemaElement12;
  public static final ElementDeclaration filterElement03 = FilterSchemaElements.schemaElement37;
  public static final ElementDeclaration filterElement04 = FilterSchemaElements.schemaElement69;
  public static final ElementDeclaration filterElement05 = FilterSchemaElements.schemaElement10;
  public static final ElementDeclaration filterElement06 = FilterSchemaElements.schemaElement19;
  public static final ElementDeclaration filterElement07 = FilterSchemaElements.schemaElement26;
  public static final ElementDeclaration filterElement08 = FilterSchemaElements.schemaElement33;
  public static final ElementDeclaration filterElement09 = FilterSchemaElements.schemaElement03;
  public static final ElementDeclaration filterElement10 = FilterSchemaElements.schemaElement13;
  public static final ElementDeclaration filterElement11 = FilterSchemaElements.schemaElement15;
  public static final ElementDeclaration filterElement12 = FilterSchemaElements.schemaElement75;
  public static final ElementDeclaration filterElement13 = FilterSchemaElements.schemaElement46;
  public static final ElementDeclaration filterElement14 = FilterSchemaElements.schemaElement47;
  public static final ElementDeclaration filterElement15 = FilterSchemaElements.schemaElement89;
  public static final ElementDeclaration filterElement16 = FilterSchemaElements.schemaElement32;
  public static final ElementDeclaration filterElement17 = FilterSchemaElements.schemaElement20;
  public static final ElementDeclaration filterElement18 = FilterSchemaElements.schemaElement36;
  public static final ElementDeclaration filterElement19 = FilterSchemaElements.schemaElement66;
  public static final ElementDeclaration filterElement20 = FilterSchemaElements.schemaElement80;
  public static final ElementDeclaration filterElement21 = FilterSchemaElements.schemaElement24;
  public static final ElementDeclaration filterElement22 = FilterSchemaElements.schemaElement18;
  /**
   * Because the right-hand sides are out of order, look up the source field rather than relying on
   * the name. For example, filterElement23 takes schemaElement01, while filterElement01 takes
   * schemaElement22.
   */
  public static final ElementDeclaration filterElement23 = FilterSchemaElements.schemaElement01;
  public static final ElementDeclaration filterElement24 = FilterSchemaElements.schemaElement88;
  public static final ElementDeclaration filterElement25 = FilterSchemaElements.schemaElement07;
  public static final ElementDeclaration filterElement26 = FilterSchemaElements.schemaElement54;
  public static final ElementDeclaration filterElement27 = FilterSchemaElements.schemaElement31;
  public static final ElementDeclaration filterElement28 = FilterSchemaElements.schemaElement39;
  public static final ElementDeclaration filterElement29 = FilterSchemaElements.schemaElement64;
  public static final ElementDeclaration filterElement30 = FilterSchemaElements.schemaElement79;
  public static final ElementDeclaration filterElement31 = FilterSchemaElements.schemaElement48;
  public static final ElementDeclaration filterElement32 = FilterSchemaElements.schemaElement84;
  public static final ElementDeclaration filterElement33 = FilterSchemaElements.schemaElement38;
  public static final ElementDeclaration filterElement34 = FilterSchemaElements.schemaElement30;
  public static final ElementDeclaration filterElement35 = FilterSchemaElements.schemaElement49;
  public static final ElementDeclaration filterElement36 = FilterSchemaElements.schemaElement53;
  public static final ElementDeclaration filterElement37 = FilterSchemaElements.schemaElement76;
  public static final ElementDeclaration filterElement38 = FilterSchemaElements.schemaElement40;
  public static final ElementDeclaration filterElement39 = FilterSchemaElements.schemaElement78;
  public static final ElementDeclaration filterElement40 = FilterSchemaElements.schemaElement16;
  public static final ElementDeclaration filterElement41 = FilterSchemaElements.schemaElement23;
  public static final ElementDeclaration filterElement42 = FilterSchemaElements.schemaElement70;
  public static final ElementDeclaration filterElement43 = FilterSchemaElements.schemaElement27;
  public static final ElementDeclaration filterElement44 = FilterSchemaElements.schemaElement09;
  /**
   * The one constant whose number matches its source, schemaElement45.
   */
  public static final ElementDeclaration filterElement45 = FilterSchemaElements.schemaElement45;
  public static final ElementDeclaration filterElement46 = FilterSchemaElements.schemaElement52;
  public static final ElementDeclaration filterElement47 = FilterSchemaElements.schemaElement61;
  public static final ElementDeclaration filterElement48 = FilterSchemaElements.schemaElement85;
  public static final ElementDeclaration filterElement49 = FilterSchemaElements.schemaElement34;
  public static final ElementDeclaration filterElement50 = FilterSchemaElements.schemaElement74;
  public static final ElementDeclaration filterElement51 = FilterSchemaElements.schemaElement56;
  public static final ElementDeclaration filterElement52 = FilterSchemaElements.schemaElement44;
  public static final ElementDeclaration filterElement53 = FilterSchemaElements.schemaElement72;
  /**
   * Maps to the highest-numbered source field, schemaElement91.
   */
  public static final ElementDeclaration filterElement54 = FilterSchemaElements.schemaElement91;
  public static final ElementDeclaration filterElement55 = FilterSchemaElements.schemaElement51;

  /**
   * The blank line above separates fifty-five constants from the remaining thirty-six. It has no
   * effect at run time, since all are initialized in textual order.
   */
  public static final ElementDeclaration filterElement56 = FilterSchemaElements.schemaElement06;
  public static final ElementDeclaration filterElement57 = FilterSchemaElements.schemaElement82;
  public static final ElementDeclaration filterElement58 = FilterSchemaElements.schemaElement86;
  public static final ElementDeclaration filterElement59 = FilterSchemaElements.schemaElement50;
  public static final ElementDeclaration filterElement60 = FilterSchemaElements.schemaElement67;
  public static final ElementDeclaration filterElement61 = FilterSchemaElements.schemaElement62;
  public static final ElementDeclaration filterElement62 = FilterSchemaElements.schemaElement29;
  public static final ElementDeclaration filterElement63 = FilterSchemaElements.schemaElement81;
  /**
   * filterElement64 takes schemaElement02; low source numbers are spread through both blocks.
   */
  public static final ElementDeclaration filterElement64 = FilterSchemaElements.schemaElement02;
  public static final ElementDeclaration filterElement65 = FilterSchemaElements.schemaElement25;
  public static final ElementDeclaration filterElement66 = FilterSchemaElements.schemaElement35;
  public static final ElementDeclaration filterElement67 = FilterSchemaElements.schemaElement28;
  public static final ElementDeclaration filterElement68 = FilterSchemaElements.schemaElement73;
  public static final ElementDeclaration filterElement69 = FilterSchemaElements.schemaElement68;
  public static final ElementDeclaration filterElement70 = FilterSchemaElements.schemaElement65;
  public static final ElementDeclaration filterElement71 = FilterSchemaElements.schemaElement58;
  public static final ElementDeclaration filterElement72 = FilterSchemaElements.schemaElement08;
  public static final ElementDeclaration filterElement73 = FilterSchemaElements.schemaElement60;
  /**
   * filterElement74 takes schemaElement21, so the mapping also runs backwards in places.
   */
  public static final ElementDeclaration filterElement74 = FilterSchemaElements.schemaElement21;
  public static final ElementDeclaration filterElement75 = FilterSchemaElements.schemaElement41;
  public static final ElementDeclaration filterElement76 = FilterSchemaElements.schemaElement77;
  public static final ElementDeclaration filterElement77 = FilterSchemaElements.schemaElement87;
  public static final ElementDeclaration filterElement78 = FilterSchemaElements.schemaElement43;
  public static final ElementDeclaration filterElement79 = FilterSchemaElements.schemaElement04;
  public static final ElementDeclaration filterElement80 = FilterSchemaElements.schemaElement17;
  public static final ElementDeclaration filterElement81 = FilterSchemaElements.schemaElement55;
  public static final ElementDeclaration filterElement82 = FilterSchemaElements.schemaElement57;
  public static final ElementDeclaration filterElement83 = FilterSchemaElements.schemaElement90;
  public static final ElementDeclaration filterElement84 = FilterSchemaElements.schemaElement71;
  public static final ElementDeclaration filterElement85 = FilterSchemaElements.schemaElement05;
  public static final ElementDeclaration filterElement86 = FilterSchemaElements.schemaElement11;
  public static final ElementDeclaration filterElement87 = FilterSchemaElements.schemaElement59;
  public static final ElementDeclaration filterElement88 = FilterSchemaElements.schemaElement42;
  public static final ElementDeclaration filterElement89 = FilterSchemaElements.schemaElement14;
  public static final ElementDeclaration filterElement90 = FilterSchemaElements.schemaElement63;
  /**
   * Last constant. A new constant that keeps the current one-to-one mapping has to point at a
   * source field not already used above; a duplicate would make two names share one declaration.
   */
  public static final ElementDeclaration filterElement91 = FilterSchemaElements.schemaElement83;

  /**
   * Private and empty, so the constants are reached only through the class name.
   */
  private FilterElements() {
  }
}
