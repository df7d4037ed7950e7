package c9

import java.io.File
import java.io.FileInputStream
import java.io.IOException
import q9.f_2
import q9.p_2

/** File carried with a mimeType.  */
class z_2(@JvmField val a: u_2?, @JvmField val b: File) : C_2() {

    /**
     * Reports the file's size at call time; File.length() returns 0 when the file does not exist.
     */
    override fun contentLength(): Long {
        return b.length()
    }

    override fun contentType(): u_2? {
        return a
    }

    @Throws(IOException::class)
    override fun writeTo(sink: f_2) {
        // The source is closed whether or not writing succeeds
        p_2(FileInputStream(b), q9.C_2.NONE).use { source ->
            sink.N(source)
        }
    }
}
