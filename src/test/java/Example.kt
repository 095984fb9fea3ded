import app.io.internal.LineReader
import app.io.internal.OptionSearch
import d.BufferSource
import d.OptionsTrie

/**
 * Prints the lines of standard input, then the line that holds each byte position given as an argument.
 */
fun main(args: Array<String>) {
    val bytes = System.`in`.readBytes()
    val source = BufferSource(bytes)
    val segments = ArrayList<ByteArray>()
    var start = 0
    for (i in bytes.indices) {
        // Bytes after the last '\n' form no line: they are neither printed nor put in a segment.
        if (bytes[i] != '\n'.code.toByte()) continue
        println(LineReader.readLine(source, (i - start).toLong()))
        // Segments keep the '\n', so directory offsets are byte positions in the input.
        segments.add(bytes.copyOfRange(start, i + 1))
        start = i + 1
    }
    val trie = OptionsTrie(segments.toTypedArray())
    for (arg in args) {
        println("$arg ${OptionSearch.selectIndex(trie, arg.toInt())}")
    }
}
