/*
 * Holds ninety-one element declarations in mutable static fields that are filled when the class is
 * initialized. The static block hands control to SchemaElementsInitializer.initialize(), which
 * builds each ElementDeclaration and writes it straight back into these fields. Before that block
 * finishes, every field reads as null. Code that reads a field from outside triggers class
 * initialization first, and the JVM completes the block before the read returns, so such code sees
 * the built values.
 */
package com.luciad.internal.ogc.fes;

import com.luciad.format.xml.bind.schema.ElementDeclaration;

/**
 * Package-private, so the fields are reachable only from com.luciad.internal.ogc.fes. None of them
 * is final, because a static final field cannot be assigned from another class, and these are
 * assigned inside SchemaElementsInitializer.
 */
class SchemaElements {
  /**
   * Every field starts as null and gets its value from the static block. schemaElement01 is
   * assigned first because fourteen later declarations pass it as their third constructor
   * argument.
   */
  static ElementDeclaration schemaElement01;
  static ElementDeclaration schemaElement02;
  static ElementDeclaration schemaElement03;
  static ElementDeclaration schemaElement04;
  static ElementDeclaration schemaElement05;
  static ElementDeclaration schemaElement06;
  static ElementDeclaration schemaElement07;
  static ElementDeclaration schemaElement08;
  static ElementDeclaration schemaElement09;
  static ElementDeclaration schemaElement10;
  static ElementDeclaration schemaElement11;
  static ElementDeclaration schemaElement12;
  static ElementDeclaration schemaElement13;
  static ElementDeclaration schemaElement14;
  static ElementDeclaration schemaElement15;
  static ElementDeclaration schemaElement16;
  static ElementDeclaration schemaElement17;
  static ElementDeclaration schemaElement18;
  static ElementDeclaration schemaElement19;
  static ElementDeclaration schemaElement20;
  static ElementDeclaration schemaElement21;
  static ElementDeclaration schemaElement22;
  static ElementDeclaration schemaElement23;
  static ElementDeclaration schemaElement24;
  static ElementDeclaration schemaElement25;
  static ElementDeclaration schemaElement26;
  static ElementDeclaration schemaElement27;
  static ElementDeclaration schemaElement28;
  static ElementDeclaration schemaElement29;
  static ElementDeclaration schemaElement30;
  static ElementDeclaration schemaElement31;
  static ElementDeclaration schemaElement32;
  static ElementDeclaration schemaElement33;
  static ElementDeclaration schemaElement34;
  static ElementDeclaration schemaElement35;
  static ElementDeclaration schemaElement36;
  static ElementDeclaration schemaElement37;
  static ElementDeclaration schemaElement38;
  static ElementDeclaration schemaElement39;
  static ElementDeclaration schemaElement40;
  static ElementDeclaration schemaElement41;
  static ElementDeclaration schemaElement42;
  static ElementDeclaration schemaElement43;
  static ElementDeclaration schemaElement44;
  static ElementDeclaration schemaElement45;
  static ElementDeclaration schemaElement46;
  static ElementDeclaration schemaElement47;
  static ElementDeclaration schemaElement48;
  static ElementDeclaration schemaElement49;
  static ElementDeclaration schemaElement50;
  static ElementDeclaration schemaElement51;
  static ElementDeclaration schemaElement52;
  static ElementDeclaration schemaElement53;
  static ElementDeclaration schemaElement54;
  static ElementDeclaration schemaElement55;
  static ElementDeclaration schemaElement56;
  static ElementDeclaration schemaElement57;
  static ElementDeclaration schemaElement58;
  static ElementDeclaration schemaElement59;
  static ElementDeclaration schemaElement60;
  static ElementDeclaration schemaElement61;
  static ElementDeclaration schemaElement62;
  static ElementDeclaration schemaElement63;
  static ElementDeclaration schemaElement64;
  static ElementDeclaration schemaElement65;
  static ElementDeclaration schemaElement66;
  static ElementDeclaration schemaElement67;
  static ElementDeclaration schemaElement68;
  static ElementDeclaration schemaElement69;
  static ElementDeclaration schemaElement70;
  static ElementDeclaration schemaElement71;
  static ElementDeclaration schemaElement72;
  static ElementDeclaration schemaElement73;
  static ElementDeclaration schemaElement74;
  static ElementDeclaration schemaElement75;
  static ElementDeclaration schemaElement76;
  static ElementDeclaration schemaElement77;
  static ElementDeclaration schemaElement78;
  static ElementDeclaration schemaElement79;
  static ElementDeclaration schemaElement80;
  static ElementDeclaration schemaElement81;
  static ElementDeclaration schemaElement82;
  static ElementDeclaration schemaElement83;
  static ElementDeclaration schemaElement84;
  static ElementDeclaration schemaElement85;
  static ElementDeclaration schemaElement86;
  static ElementDeclaration schemaElement87;
  static ElementDeclaration schemaElement88;
  static ElementDeclaration schemaElement89;
  static ElementDeclaration schemaElement90;
  /**
   * Last field. A field added here without a matching assignment in
   * SchemaElementsInitializer.initialize() stays null.
   */
  static ElementDeclaration schemaElement91;

  static {
    // Runs once per class loader, on first active use of the class. initialize() writes into this
    // class's fields while the class is still being initialized, which the JVM allows for the
    // initializing thread. If initialize() is called directly while SchemaElements is
    // uninitialized, its first field write runs this block. The whole method then runs a second
    // time inside it, and the outer call then overwrites every field with a second, distinct set
    // of declarations.
    SchemaElementsInitializer.initialize();
  }
}
