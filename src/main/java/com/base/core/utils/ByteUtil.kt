/*
 * Converts objects to and from byte arrays with Java serialization. toByteArray writes one object
 * into an in-memory stream, and fromByteArray reads one object back, so the two round-trip any
 * Serializable value.
 */
package com.base.core.utils

import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import java.io.ObjectInputStream
import java.io.ObjectOutputStream

object ByteUtil {

    fun fromByteArray(byteArray: ByteArray): Any {
        val bis = ByteArrayInputStream(byteArray)
        val ois = ObjectInputStream(bis)
        val obj = ois.readObject();
        ois.close()
        bis.close()
        return obj
    }


    fun toByteArray(any: Any): ByteArray {
        val bos = ByteArrayOutputStream()
        val oos = ObjectOutputStream(bos)
        oos.writeObject(any)
        // Flushing before reading the buffer pushes the object stream's buffered bytes into bos,
        // so the returned array is complete.
        oos.flush()
        val result = bos.toByteArray()
        bos.close()
        oos.close()
        return result
    }
}
