package com.luciad.ogc.wfs;

import com.luciad.model.ILcdModel;

import java.io.IOException;

/**
 * <p> This interface may only be used when your encoders require some prior encoding that cannot be
 * done during without this additional parameter. GML may have this form, for example, when the
 * schema file needs to be exported without its content for it to be useable.
 * </p> However, this interface is optional for exporters, however good practice dictates that at
 * least the canExportSchema method always returns false. If canExportSchema() returns true, then the
 * exportSchema() method must be implemented and the getDisplayName and getContentType methods have
 * to return a non-empty string that is not null too.
 */
public interface ILcdWFSModelSchemaEncoder {

  /**
   * Checks whether this model exporter can encode the schema for this model. The ILcdModelEncoder
   * actually determines whether the export of the schema is exported. For it to export, the
   * canExport method needs to return true.
   *
   * @param aModel     The model for which to export.
   * @param aModelSpec The specifications of the model (it gets what tags have been set as parameter
   * of the GetFeature request)
   * @return Whether or not the schema can be exported.
   */
  boolean canExportSchema( ILcdModel aModel, String aModelSpec );

  /**
   * Export the given model if necessary to the given model URL. May do nothing if it decides not to
   * export during this call.
   *
   * @param aModel     The IModel to be exported.
   * @param aModelSpec The specifications of the model (it gets what tags have been set as parameter
   * of the GetFeature request)
   * @throws java.io.IOException is thrown when the encoding could not be executed during export.
   */
  void exportSchema( ILcdModel aModel, String aModelSpec ) throws IOException;

  /**
   * Returns a display name for the Schema Exporter.
   *
   * @return A non-empty string that describes the schema exporter.
   */
  String getDisplayName();

  /**
   * Returns a content type for this schema exporter.
   *
   * @return A non-empty string that describes the content type of the schema exporter.
   */
  String getContentType();

}
