package d

/**
 * Encodes strings to bytes.
 */
object ByteStrings {

    /**
     * Lets Java call ByteStrings.encode without going through INSTANCE.
     */
    @JvmStatic
    fun encode(s: String): ByteArray = s.toByteArray(Charsets.UTF_8)
}
