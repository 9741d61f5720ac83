/*
 * Holds the 63 element declarations of the filter schema in package-visible static fields that
 * SchemaElementInitializer fills. The fields are plain, non-final statics. They stay null until
 * the static initializer of this class has run, and any class in the package can read or reassign
 * them. The first read of any of these fields triggers that initializer, because accessing a
 * non-constant static field initializes its class.
 */
package com.luciad.internal.ogc.filter.transform;

/**
 * A static repository of the schema's XML element declarations.
 */
class SchemaElements {
   /**
    * Nine later declarations take this one as their third argument, so it must be set before them.
    */
   static com.luciad.format.xml.bind.schema.ElementDeclaration schemaElement01;
   static com.luciad.format.xml.bind.schema.ElementDeclaration schemaElement02;
   /**
    * Eleven later declarations take this one as their third argument; all of them except 16, 48
    * and 57 also share TYPE_04.
    */
   static com.luciad.format.xml.bind.schema.ElementDeclaration schemaElement03;
   static com.luciad.format.xml.bind.schema.ElementDeclaration schemaElement04;
   static com.luciad.format.xml.bind.schema.ElementDeclaration schemaElement05;
   /**
    * Declarations 07, 34 and 49 take this one as their third argument.
    */
   static com.luciad.format.xml.bind.schema.ElementDeclaration schemaElement06;
   static com.luciad.format.xml.bind.schema.ElementDeclaration schemaElement07;
   static com.luciad.format.xml.bind.schema.ElementDeclaration schemaElement08;
   static com.luciad.format.xml.bind.schema.ElementDeclaration schemaElement09;
   static com.luciad.format.xml.bind.schema.ElementDeclaration schemaElement10;
   static com.luciad.format.xml.bind.schema.ElementDeclaration schemaElement11;
   /**
    * Declarations 15 and 62 take this one as their third argument.
    */
   static com.luciad.format.xml.bind.schema.ElementDeclaration schemaElement12;
   static com.luciad.format.xml.bind.schema.ElementDeclaration schemaElement13;
   static com.luciad.format.xml.bind.schema.ElementDeclaration schemaElement14;
   static com.luciad.format.xml.bind.schema.ElementDeclaration schemaElement15;
   static com.luciad.format.xml.bind.schema.ElementDeclaration schemaElement16;
   static com.luciad.format.xml.bind.schema.ElementDeclaration schemaElement17;
   /**
    * Declaration for the expression element; seven later declarations take it as their third
    * argument.
    */
   static com.luciad.format.xml.bind.schema.ElementDeclaration schemaElement18;
   static com.luciad.format.xml.bind.schema.ElementDeclaration schemaElement19;
   static com.luciad.format.xml.bind.schema.ElementDeclaration schemaElement20;
   static com.luciad.format.xml.bind.schema.ElementDeclaration schemaElement21;
   static com.luciad.format.xml.bind.schema.ElementDeclaration schemaElement22;
   static com.luciad.format.xml.bind.schema.ElementDeclaration schemaElement23;
   static com.luciad.format.xml.bind.schema.ElementDeclaration schemaElement24;
   static com.luciad.format.xml.bind.schema.ElementDeclaration schemaElement25;
   static com.luciad.format.xml.bind.schema.ElementDeclaration schemaElement26;
   static com.luciad.format.xml.bind.schema.ElementDeclaration schemaElement27;
   static com.luciad.format.xml.bind.schema.ElementDeclaration schemaElement28;
   static com.luciad.format.xml.bind.schema.ElementDeclaration schemaElement29;
   static com.luciad.format.xml.bind.schema.ElementDeclaration schemaElement30;
   static com.luciad.format.xml.bind.schema.ElementDeclaration schemaElement31;
   static com.luciad.format.xml.bind.schema.ElementDeclaration schemaElement32;
   static com.luciad.format.xml.bind.schema.ElementDeclaration schemaElement33;
   static com.luciad.format.xml.bind.schema.ElementDeclaration schemaElement34;
   static com.luciad.format.xml.bind.schema.ElementDeclaration schemaElement35;
   static com.luciad.format.xml.bind.schema.ElementDeclaration schemaElement36;
   static com.luciad.format.xml.bind.schema.ElementDeclaration schemaElement37;
   /**
    * Plain declaration for NAME_38, the first name in the path selectors of 10, 28 and 45.
    */
   static com.luciad.format.xml.bind.schema.ElementDeclaration schemaElement38;
   static com.luciad.format.xml.bind.schema.ElementDeclaration schemaElement39;
   static com.luciad.format.xml.bind.schema.ElementDeclaration schemaElement40;
   static com.luciad.format.xml.bind.schema.ElementDeclaration schemaElement41;
   static com.luciad.format.xml.bind.schema.ElementDeclaration schemaElement42;
   static com.luciad.format.xml.bind.schema.ElementDeclaration schemaElement43;
   static com.luciad.format.xml.bind.schema.ElementDeclaration schemaElement44;
   static com.luciad.format.xml.bind.schema.ElementDeclaration schemaElement45;
   static com.luciad.format.xml.bind.schema.ElementDeclaration schemaElement46;
   static com.luciad.format.xml.bind.schema.ElementDeclaration schemaElement47;
   static com.luciad.format.xml.bind.schema.ElementDeclaration schemaElement48;
   static com.luciad.format.xml.bind.schema.ElementDeclaration schemaElement49;
   static com.luciad.format.xml.bind.schema.ElementDeclaration schemaElement50;
   static com.luciad.format.xml.bind.schema.ElementDeclaration schemaElement51;
   static com.luciad.format.xml.bind.schema.ElementDeclaration schemaElement52;
   static com.luciad.format.xml.bind.schema.ElementDeclaration schemaElement53;
   static com.luciad.format.xml.bind.schema.ElementDeclaration schemaElement54;
   static com.luciad.format.xml.bind.schema.ElementDeclaration schemaElement55;
   static com.luciad.format.xml.bind.schema.ElementDeclaration schemaElement56;
   static com.luciad.format.xml.bind.schema.ElementDeclaration schemaElement57;
   static com.luciad.format.xml.bind.schema.ElementDeclaration schemaElement58;
   static com.luciad.format.xml.bind.schema.ElementDeclaration schemaElement59;
   static com.luciad.format.xml.bind.schema.ElementDeclaration schemaElement60;
   static com.luciad.format.xml.bind.schema.ElementDeclaration schemaElement61;
   static com.luciad.format.xml.bind.schema.ElementDeclaration schemaElement62;
   static com.luciad.format.xml.bind.schema.ElementDeclaration schemaElement63;
    static {
        // Runs the initializer while this class is being initialized, so the fields are set before
        // the first access returns. If initialize() is called from elsewhere first, its first
        // assignment here triggers this block. That block runs the whole initializer nested, and
        // the outer call then overwrites every field with fresh declarations.
        SchemaElementInitializer.initialize();
    }
}
