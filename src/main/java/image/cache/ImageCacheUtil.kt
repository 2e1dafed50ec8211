/*
 * Measures the disk space used by an image cache folder under the app's cache directory and turns
 * it into a short size label. getCacheSizeText asks getDirectorySize for the byte total, which
 * walks the folder tree recursively. It then picks the largest unit whose whole-number count is at
 * least 1 and appends that unit's name.
 */
package image.cache

import android.content.Context
import timber.log.Timber
import java.io.File
import java.math.BigDecimal

object ImageCacheUtil {
    fun getCacheSizeText(context: Context): String? {
        // Stays null, and is returned as null, only if measuring the folder throws.
        var cacheSizeText: String? = null
        var fileSize: Long? = null
        try {
            fileSize = getDirectorySize(
                File(
                    context.cacheDir,
                    "image_manager_disk_cache"
                )
            )
        } catch (e: Exception) {
            Timber.e(e, "exception")
        }
        if (fileSize != null) {
            // Each unit step is whole-number Long division, so fractions are dropped before
            // rounding: 5,000,000 bytes gives 4882 KB, then 4 MB, shown as "4.00 MB".
            val fileSizeKb = fileSize / 1024
            // Totals below 1024 bytes are shown as raw bytes, e.g. 800 gives "800 Byte"; an empty
            // or missing folder gives "0 Byte".
            if (fileSizeKb < 1) {
                cacheSizeText = "$fileSize Byte"
            } else {
                val fileSizeMb = fileSizeKb / 1024
                if (fileSizeMb < 1) {
                    val roundedSize =
                        BigDecimal(fileSizeKb.toString()).setScale(2, BigDecimal.ROUND_HALF_UP)
                    cacheSizeText = roundedSize.toPlainString() + " KB"
                } else {
                    val fileSizeGb = fileSizeMb / 1024
                    if (fileSizeGb < 1) {
                        val roundedSize =
                            BigDecimal(fileSizeMb.toString()).setScale(2, BigDecimal.ROUND_HALF_UP)
                        cacheSizeText = roundedSize.toPlainString() + " MB"
                    } else {
                        val fileSizeTb = fileSizeGb / 1024
                        if (fileSizeTb < 1) {
                            val roundedSize =
                                BigDecimal(fileSizeGb.toString()).setScale(2, BigDecimal.ROUND_HALF_UP)
                            cacheSizeText = roundedSize.toPlainString() + " GB"
                        } else {
                            val roundedSize =
                                BigDecimal(fileSizeTb).setScale(2, BigDecimal.ROUND_HALF_UP)
                            cacheSizeText = roundedSize.toPlainString() + " TB"
                        }
                    }
                }
            }
        }
        return cacheSizeText
    }

    /**
     * Sums file lengths below directory and recurses into subfolders. listFiles returns null for a
     * path that is not a readable directory, and that counts as 0. If an exception is thrown, the
     * sum gathered so far is returned.
     */
    fun getDirectorySize(directory: File): Long {
        var size = 0L
        try {
            val files = directory.listFiles()
            if (files?.isNotEmpty() == true) {
                for (file in files) {
                    size += if (file.isDirectory) {
                        getDirectorySize(file)
                    } else {
                        file.length()
                    }
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return size
    }
}
