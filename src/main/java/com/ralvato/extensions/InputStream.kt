package com.ralvato.extensions

import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.io.OutputStream

/**
 * Writes this [InputStream] to [fileName] inside [directory], creating the directory if needed.
 * Both streams are closed afterwards.
 *
 * If the [InputStream] cannot be read successfully, the result will be null instead of an error.
 *
 * @param directory the directory to which to save the specified input stream.
 * @param fileName the file name to use for saving the input stream to disk.
 * @return a file instance that represents what was written to disk. If the
 * [InputStream] could not be written to disk successfully (regardless of the reason), the result
 * will instead be null.
 */
fun InputStream.writeToDisk(directory: File, fileName: String): File? {
    // mkdirs failing is not checked here; the FileOutputStream below then throws and the result is
    // null.
    try {
        if (!directory.exists()) directory.mkdirs()

        val outputFile = File(directory, fileName)
        var os: OutputStream? = null
        try {
            val data = ByteArray(4096)
            // Opening truncates an existing file of the same name, so a failed copy can leave it
            // partly written.
            os = FileOutputStream(outputFile)

            while (true) {
                val bytesRead = read(data)
                // A short read is normal; only -1 marks end of stream, and bytesRead bytes are
                // written each pass.
                if (bytesRead == -1) break
                os.write(data, 0, bytesRead)
            }
            os.flush()
        } catch (ex: IOException) {
            return null
        } finally {
            // The receiver is closed even when opening the output fails, so callers must not reuse
            // it.
            close()
            // Null when FileOutputStream threw, hence the safe call.
            os?.close()
        }
        return outputFile
    } catch (e: IOException) {
        // Failures while closing either stream also yield null
        return null
    }
}
