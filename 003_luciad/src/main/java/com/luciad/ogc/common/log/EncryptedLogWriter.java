/*
 * Writes the same binary records as a DataOutputStream writer, but passes every byte through a
 * Blowfish cipher, both for the dated log file and for the catalog of log file paths. The key is
 * fixed at construction. open resolves the dated file through LogFileNamer, writes a catalog entry
 * when the file is new, and leaves an encrypting stream for writeRecord. Each file is one
 * continuous cipher stream, so appending means decrypting the whole existing file into memory and
 * re-encrypting it before new data. writeRecord rolls over to a new file when the date changes,
 * and close completes the cipher output.
 */
package com.luciad.ogc.common.log;

import com.luciad.io.TLcdIOUtil;
import com.luciad.util.logging.ILcdLogger;
import com.luciad.util.logging.TLcdLoggerFactory;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;

import javax.crypto.Cipher;
import javax.crypto.CipherInputStream;
import javax.crypto.CipherOutputStream;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.SecretKey;
import javax.crypto.spec.SecretKeySpec;

class EncryptedLogWriter extends LogSink {

  private static ILcdLogger sLogger = TLcdLoggerFactory.getLogger(EncryptedLogWriter.class.getName());

    /**
     * Key used by the no-argument constructor.
     */
    private static final byte[] ENCRYPTION_KEY = {0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0};

    private SecretKey  secretKey;
    /**
     * Used only to open an existing file for reading when its contents must be decrypted before
     * appending.
     */
    private TLcdIOUtil fIOUtil = new TLcdIOUtil();

    private LogFileNamer fileNamer = new LogFileNamer();
    private DataOutputStream outputStream;
    private String logRoot;
    private String logPrefix;

    public EncryptedLogWriter() {
        this(ENCRYPTION_KEY);
    }

    /**
     * The key bytes are wrapped as given. Whether Blowfish accepts them is only checked when a
     * Cipher is initialised, and an InvalidKeyException there makes open return false.
     */
    public EncryptedLogWriter(byte[] aKey) {
        secretKey = new SecretKeySpec(aKey, "Blowfish");
    }

    @Override
    public boolean open(String aLogRoot, String aLogPrefix) throws SecurityException {
        try {
            //create the log and the catalog files
            logRoot = aLogRoot;
            logPrefix = aLogPrefix;
            File destination = fileNamer.createLogFile(aLogRoot, aLogPrefix);
            boolean append_to_log;
            // A new day's file starts empty and adds its path to the catalog; an existing one is
            // decrypted and rewritten by createCipherStream before new records follow.
            if (!destination.exists()) {
                append_to_log = false;
                destination.createNewFile();

                //create file name catalog
                File catalog = fileNamer.createCatalogFile(aLogRoot, aLogPrefix);
                boolean append_to_catalog;
                if (!catalog.exists()) {
                    append_to_catalog = false;
                    catalog.createNewFile();
                } else {
                    append_to_catalog = true;
                }
                // The catalog is also a single encrypted stream, so adding one path rewrites the
                // whole catalog through createCipherStream.
                DataOutputStream catalog_stream = createCipherStream(catalog, append_to_catalog);
                try {
                    catalog_stream.writeUTF(destination.getAbsolutePath());
                    catalog_stream.flush();
                } finally {
                    // Closing, not flushing, makes the cipher emit its final block, so the catalog
                    // entry is complete only after this close.
                    catalog_stream.close();
                }
            } else {
                append_to_log = true;
            }

            outputStream = createCipherStream(destination, append_to_log);
            return true;
        } catch (NoSuchAlgorithmException e) {
          sLogger.error("NoSuchAlgorithmException: " + e.getMessage(), this);
        } catch (NoSuchPaddingException e) {
          sLogger.error("NoSuchPaddingException: " + e.getMessage(), this);
        } catch (InvalidKeyException e) {
          sLogger.error("InvalidKeyException: " + e.getMessage(), this);
        } catch (FileNotFoundException e) {
          sLogger.error("Log file not found: " + e.getMessage(), this);
        } catch (IOException e) {
          sLogger.error("IOException while opening log file: " + e.getMessage(), this);
        }
        return false;
    }



    @Override
    synchronized void writeRecord(String aAction, String aSourceIP, int aSourcePort, String aSessionID, String aSequence)
      throws IOException
  {
      //we might need to flip to another date
        if (!fileNamer.getCurrentDate().equals(fileNamer.getFileDate())) {
            // Reopening uses the saved root and prefix; if that fails the old stream is already
            // closed, so an IOException is raised instead of writing.
            close();
            boolean successful = open (logRoot, logPrefix);
            if (!successful) {
                throw new IOException();
            }
        }

        //write the record for the performed action
      outputStream.writeUTF(aAction); //actual operation
      // Record layout is four length-prefixed UTF strings and a four-byte port int, in the order
      // action, IP, port, session, sequence, all encrypted together in one stream.
      outputStream.writeUTF(aSourceIP); //ip of the requesting machine
      outputStream.writeInt(aSourcePort); //port of the requesting machine
      outputStream.writeUTF(aSessionID); //random session id used to group subsequent requests
      outputStream.writeUTF(aSequence); //long value representing time in milliseconds
    }

    @Override
    public void close() throws IOException {
        if (outputStream != null) {
            // Cleared first so a second close does nothing; bytes still held by the cipher reach
            // the file only when this stream is closed.
            DataOutputStream stream = outputStream;
            outputStream = null;
            try {
                stream.flush();
            } finally {
                stream.close();
            }
        }
    }

    /**
     * Returns an encrypting stream on aFile. When aAppend is true, the existing content is first
     * decrypted in full into temp_stream; the file is then truncated by a non-appending
     * FileOutputStream, and the old plaintext is re-encrypted ahead of anything new. The whole old
     * file is held in memory, so the cost grows with the size of the file.
     */
    private DataOutputStream createCipherStream(File aFile, boolean aAppend)
        throws FileNotFoundException, NoSuchAlgorithmException,
NoSuchPaddingException, InvalidKeyException, IOException {
        //open a temporary stream to the old file
        ByteArrayOutputStream temp_stream = new ByteArrayOutputStream();

        //append old data if necessary
        if (aAppend) {

            //set file being read in IOUtil
          fIOUtil.setSourceName(aFile.getAbsolutePath());
            // Each stream gets its own Cipher, since decrypting and encrypting need separate modes
            // and state.
            Cipher cipher = Cipher.getInstance("Blowfish");
            cipher.init(Cipher.DECRYPT_MODE, secretKey);
            CipherInputStream old_log_stream = new CipherInputStream(new BufferedInputStream(fIOUtil.retrieveInputStream()), cipher);
            try {

            //read existing data
            byte[] buf = new byte[1024];
            int read;
            read = old_log_stream.read(buf);
            // Copies in 1024-byte chunks until read returns a count that is not positive, which
            // ends the decrypted data.
            while (read > 0) {
                temp_stream.write(buf, 0, read);
                read = old_log_stream.read(buf);
            }
            temp_stream.flush();
            } finally {
                old_log_stream.close();
            }
        }

        //create cipher stream
        BufferedOutputStream buffered_outputstream = new BufferedOutputStream(new FileOutputStream(aFile));
        Cipher cipher = Cipher.getInstance("Blowfish");
        cipher.init(Cipher.ENCRYPT_MODE, secretKey);
      CipherOutputStream co_stream = new CipherOutputStream(buffered_outputstream, cipher);

        //write old data
        if (aAppend) {
            //write existing data
            temp_stream.writeTo(co_stream);
        }

      return new DataOutputStream(co_stream);
    }

}
