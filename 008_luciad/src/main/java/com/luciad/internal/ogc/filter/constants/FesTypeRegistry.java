/*
 * Gathers 76 schema type fields into one shared HashSet during class initialisation. The static
 * block first calls FesTypeLoader.initialize(), then adds SCHEMA_TYPE_01 through SCHEMA_TYPE_76 to
 * SCHEMA_TYPE_SET in numeric order. FesTypes republishes both the set and the individual fields as
 * public final constants. The first read of any FesTypeRegistry field from FesTypes runs this
 * static block, which makes the loader step happen before those copies are taken.
 */
package com.luciad.internal.ogc.filter.constants;

import com.luciad.format.xml.bind.schema.SchemaType;

import java.util.HashSet;

/**
 * The class is neither final nor given a private constructor, and all of its state is static. Its
 * work happens entirely in the static initializer, which the JVM runs at most once per class
 * loader.
 */
public class FesTypeRegistry {
  /**
   * The field is public, static and non-final, and it is not initialised here. It must already
   * hold a non-null set by the time initialize() returns, or the first add below throws a
   * NullPointerException inside the static initializer. The JVM then reports that as an
   * ExceptionInInitializerError and leaves the class unusable.
   */
  public static HashSet<SchemaType> SCHEMA_TYPE_SET;

  /**
   * These fields are package-private and non-final, so other classes in this package can assign
   * them before the set is filled. Any field still null when the adds run contributes a null
   * element, since HashSet accepts one null.
   */
  static SchemaType SCHEMA_TYPE_01;
  static SchemaType SCHEMA_TYPE_02;
  static SchemaType SCHEMA_TYPE_03;
  static SchemaType SCHEMA_TYPE_04;
  static SchemaType SCHEMA_TYPE_05;
  static SchemaType SCHEMA_TYPE_06;
  static SchemaType SCHEMA_TYPE_07;
  static SchemaType SCHEMA_TYPE_08;
  static SchemaType SCHEMA_TYPE_09;
  static SchemaType SCHEMA_TYPE_10;
  static SchemaType SCHEMA_TYPE_11;
  static SchemaType SCHEMA_TYPE_12;
  static SchemaType SCHEMA_TYPE_13;
  static SchemaType SCHEMA_TYPE_14;
  static SchemaType SCHEMA_TYPE_15;
  static SchemaType SCHEMA_TYPE_16;
  static SchemaType SCHEMA_TYPE_17;
  static SchemaType SCHEMA_TYPE_18;
  static SchemaType SCHEMA_TYPE_19;
  static SchemaType SCHEMA_TYPE_20;
  static SchemaType SCHEMA_TYPE_21;
  static SchemaType SCHEMA_TYPE_22;
  static SchemaType SCHEMA_TYPE_23;
  static SchemaType SCHEMA_TYPE_24;
  static SchemaType SCHEMA_TYPE_25;
  static SchemaType SCHEMA_TYPE_26;
  static SchemaType SCHEMA_TYPE_27;
  static SchemaType SCHEMA_TYPE_28;
  static SchemaType SCHEMA_TYPE_29;
  static SchemaType SCHEMA_TYPE_30;
  static SchemaType SCHEMA_TYPE_31;
  static SchemaType SCHEMA_TYPE_32;
  static SchemaType SCHEMA_TYPE_33;
  static SchemaType SCHEMA_TYPE_34;
  static SchemaType SCHEMA_TYPE_35;
  static SchemaType SCHEMA_TYPE_36;
  static SchemaType SCHEMA_TYPE_37;
  static SchemaType SCHEMA_TYPE_38;
  static SchemaType SCHEMA_TYPE_39;
  static SchemaType SCHEMA_TYPE_40;
  static SchemaType SCHEMA_TYPE_41;
  static SchemaType SCHEMA_TYPE_42;
  static SchemaType SCHEMA_TYPE_43;
  static SchemaType SCHEMA_TYPE_44;
  static SchemaType SCHEMA_TYPE_45;
  static SchemaType SCHEMA_TYPE_46;
  static SchemaType SCHEMA_TYPE_47;
  static SchemaType SCHEMA_TYPE_48;
  static SchemaType SCHEMA_TYPE_49;
  static SchemaType SCHEMA_TYPE_50;
  static SchemaType SCHEMA_TYPE_51;
  static SchemaType SCHEMA_TYPE_52;
  static SchemaType SCHEMA_TYPE_53;
  static SchemaType SCHEMA_TYPE_54;
  static SchemaType SCHEMA_TYPE_55;
  static SchemaType SCHEMA_TYPE_56;
  static SchemaType SCHEMA_TYPE_57;
  static SchemaType SCHEMA_TYPE_58;
  static SchemaType SCHEMA_TYPE_59;
  static SchemaType SCHEMA_TYPE_60;
  static SchemaType SCHEMA_TYPE_61;
  static SchemaType SCHEMA_TYPE_62;
  static SchemaType SCHEMA_TYPE_63;
  static SchemaType SCHEMA_TYPE_64;
  static SchemaType SCHEMA_TYPE_65;
  static SchemaType SCHEMA_TYPE_66;
  static SchemaType SCHEMA_TYPE_67;
  static SchemaType SCHEMA_TYPE_68;
  static SchemaType SCHEMA_TYPE_69;
  static SchemaType SCHEMA_TYPE_70;
  static SchemaType SCHEMA_TYPE_71;
  static SchemaType SCHEMA_TYPE_72;
  static SchemaType SCHEMA_TYPE_73;
  static SchemaType SCHEMA_TYPE_74;
  static SchemaType SCHEMA_TYPE_75;
  static SchemaType SCHEMA_TYPE_76;

  static {
    // the loader assigns the set and the type fields before they are collected below
    FesTypeLoader.initialize();

    // HashSet ignores duplicates, so if two numbered fields refer to the same object, the set ends
    // up with fewer than 76 elements. For example, SCHEMA_TYPE_01 and SCHEMA_TYPE_02 holding one
    // instance would give 75. Membership relies on SchemaType's equals and hashCode.
    SCHEMA_TYPE_SET.add(SCHEMA_TYPE_01);
    SCHEMA_TYPE_SET.add(SCHEMA_TYPE_02);
    SCHEMA_TYPE_SET.add(SCHEMA_TYPE_03);
    SCHEMA_TYPE_SET.add(SCHEMA_TYPE_04);
    SCHEMA_TYPE_SET.add(SCHEMA_TYPE_05);
    SCHEMA_TYPE_SET.add(SCHEMA_TYPE_06);
    SCHEMA_TYPE_SET.add(SCHEMA_TYPE_07);
    SCHEMA_TYPE_SET.add(SCHEMA_TYPE_08);
    SCHEMA_TYPE_SET.add(SCHEMA_TYPE_09);
    SCHEMA_TYPE_SET.add(SCHEMA_TYPE_10);
    SCHEMA_TYPE_SET.add(SCHEMA_TYPE_11);
    SCHEMA_TYPE_SET.add(SCHEMA_TYPE_12);
    SCHEMA_TYPE_SET.add(SCHEMA_TYPE_13);
    SCHEMA_TYPE_SET.add(SCHEMA_TYPE_14);
    SCHEMA_TYPE_SET.add(SCHEMA_TYPE_15);
    SCHEMA_TYPE_SET.add(SCHEMA_TYPE_16);
    SCHEMA_TYPE_SET.add(SCHEMA_TYPE_17);
    SCHEMA_TYPE_SET.add(SCHEMA_TYPE_18);
    SCHEMA_TYPE_SET.add(SCHEMA_TYPE_19);
    SCHEMA_TYPE_SET.add(SCHEMA_TYPE_20);
    SCHEMA_TYPE_SET.add(SCHEMA_TYPE_21);
    SCHEMA_TYPE_SET.add(SCHEMA_TYPE_22);
    SCHEMA_TYPE_SET.add(SCHEMA_TYPE_23);
    SCHEMA_TYPE_SET.add(SCHEMA_TYPE_24);
    SCHEMA_TYPE_SET.add(SCHEMA_TYPE_25);
    SCHEMA_TYPE_SET.add(SCHEMA_TYPE_26);
    SCHEMA_TYPE_SET.add(SCHEMA_TYPE_27);
    SCHEMA_TYPE_SET.add(SCHEMA_TYPE_28);
    SCHEMA_TYPE_SET.add(SCHEMA_TYPE_29);
    SCHEMA_TYPE_SET.add(SCHEMA_TYPE_30);
    SCHEMA_TYPE_SET.add(SCHEMA_TYPE_31);
    SCHEMA_TYPE_SET.add(SCHEMA_TYPE_32);
    SCHEMA_TYPE_SET.add(SCHEMA_TYPE_33);
    SCHEMA_TYPE_SET.add(SCHEMA_TYPE_34);
    SCHEMA_TYPE_SET.add(SCHEMA_TYPE_35);
    SCHEMA_TYPE_SET.add(SCHEMA_TYPE_36);
    SCHEMA_TYPE_SET.add(SCHEMA_TYPE_37);
    SCHEMA_TYPE_SET.add(SCHEMA_TYPE_38);
    SCHEMA_TYPE_SET.add(SCHEMA_TYPE_39);
    SCHEMA_TYPE_SET.add(SCHEMA_TYPE_40);
    SCHEMA_TYPE_SET.add(SCHEMA_TYPE_41);
    SCHEMA_TYPE_SET.add(SCHEMA_TYPE_42);
    SCHEMA_TYPE_SET.add(SCHEMA_TYPE_43);
    SCHEMA_TYPE_SET.add(SCHEMA_TYPE_44);
    SCHEMA_TYPE_SET.add(SCHEMA_TYPE_45);
    SCHEMA_TYPE_SET.add(SCHEMA_TYPE_46);
    SCHEMA_TYPE_SET.add(SCHEMA_TYPE_47);
    SCHEMA_TYPE_SET.add(SCHEMA_TYPE_48);
    SCHEMA_TYPE_SET.add(SCHEMA_TYPE_49);
    SCHEMA_TYPE_SET.add(SCHEMA_TYPE_50);
    SCHEMA_TYPE_SET.add(SCHEMA_TYPE_51);
    SCHEMA_TYPE_SET.add(SCHEMA_TYPE_52);
    SCHEMA_TYPE_SET.add(SCHEMA_TYPE_53);
    SCHEMA_TYPE_SET.add(SCHEMA_TYPE_54);
    SCHEMA_TYPE_SET.add(SCHEMA_TYPE_55);
    SCHEMA_TYPE_SET.add(SCHEMA_TYPE_56);
    SCHEMA_TYPE_SET.add(SCHEMA_TYPE_57);
    SCHEMA_TYPE_SET.add(SCHEMA_TYPE_58);
    SCHEMA_TYPE_SET.add(SCHEMA_TYPE_59);
    SCHEMA_TYPE_SET.add(SCHEMA_TYPE_60);
    SCHEMA_TYPE_SET.add(SCHEMA_TYPE_61);
    SCHEMA_TYPE_SET.add(SCHEMA_TYPE_62);
    SCHEMA_TYPE_SET.add(SCHEMA_TYPE_63);
    SCHEMA_TYPE_SET.add(SCHEMA_TYPE_64);
    SCHEMA_TYPE_SET.add(SCHEMA_TYPE_65);
    SCHEMA_TYPE_SET.add(SCHEMA_TYPE_66);
    SCHEMA_TYPE_SET.add(SCHEMA_TYPE_67);
    SCHEMA_TYPE_SET.add(SCHEMA_TYPE_68);
    SCHEMA_TYPE_SET.add(SCHEMA_TYPE_69);
    SCHEMA_TYPE_SET.add(SCHEMA_TYPE_70);
    SCHEMA_TYPE_SET.add(SCHEMA_TYPE_71);
    SCHEMA_TYPE_SET.add(SCHEMA_TYPE_72);
    SCHEMA_TYPE_SET.add(SCHEMA_TYPE_73);
    SCHEMA_TYPE_SET.add(SCHEMA_TYPE_74);
    SCHEMA_TYPE_SET.add(SCHEMA_TYPE_75);
    SCHEMA_TYPE_SET.add(SCHEMA_TYPE_76);
  }
}
