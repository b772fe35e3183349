package sk.zalranix.appenlogger.utils

import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import java.io.EOFException
import java.io.IOException
import java.io.ObjectInputStream
import java.io.ObjectOutputStream
import java.io.Serializable

internal object SerializeUtils {

    fun serialize(value: Serializable): ByteArray {

        val out = ByteArrayOutputStream()

        // use closes the object stream, flushing its buffered bytes into out before they are read.
        ObjectOutputStream(out).use {

            try {
                it.writeObject(value)
            } catch (_: EOFException) {
            }

        }

        return out.toByteArray()

    }//serialize

    @Throws(IOException::class, ClassNotFoundException::class)
    fun <T : Serializable> deserialize(data: ByteArray): T {

        return ByteArrayInputStream(data).use {
            // The cast to T is unchecked, so a wrong type fails where the caller uses the value,
            // not here. Truncated data throws IOException.
            ObjectInputStream(it).readObject() as T
        }
    }//deserialize

}//SerializeUtils
