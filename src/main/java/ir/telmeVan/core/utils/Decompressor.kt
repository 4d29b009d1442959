/*
 * Inflates a zlib-format byte array in memory with a fresh Inflater behind Okio's InflaterSource,
 * then decodes all of the output as UTF-8. use closes the buffered chain afterward.
 */
package ir.telmeVan.core.utils

import java.io.ByteArrayInputStream
import java.util.zip.Inflater

import okio.InflaterSource
import okio.Source
import okio.buffer
import okio.source

object Decompressor {
    fun decompressUsingOkio(compressedData: ByteArray): String {
        val inputStream = ByteArrayInputStream(compressedData)
        val source: Source =
            inputStream.source()
        val inflater = Inflater()
        val bufferedSource =
            InflaterSource(source.buffer(), inflater).buffer()
        return bufferedSource.use {
            it.readString(Charsets.UTF_8)
        }
    }

}
