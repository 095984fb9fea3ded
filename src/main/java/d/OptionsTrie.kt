package d

/**
 * Bytes held in [segments]; entry i of [directory] is the end offset of segment i.
 */
class OptionsTrie(private val segments: Array<ByteArray>) {

    private val directory = IntArray(segments.size)

    /**
     * Running sum: segment sizes 2, 3, 1 give directory 2, 5, 6.
     */
    init {
        var end = 0
        for (i in segments.indices) {
            end += segments[i].size
            directory[i] = end
        }
    }

    /**
     * Returns the backing array itself, so callers' changes show through.
     */
    fun segments(): Array<ByteArray> = segments

    fun directory(): IntArray = directory
}
