package app.util

import java.security.MessageDigest
import java.security.NoSuchAlgorithmException

/**
 * Lower-case hex MD5 of a string's UTF-8 bytes, as the replacements page expects in its "v" query.
 */
object MD5 {
    @Throws(NoSuchAlgorithmException::class)
    fun hash(text: String): String =
        MessageDigest.getInstance("MD5").digest(text.toByteArray()).joinToString("") { "%02x".format(it) }
}
