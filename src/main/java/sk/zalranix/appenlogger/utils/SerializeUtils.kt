/*
 * Converts Serializable values to Java serialization bytes and back. serialize writes one object
 * into an in-memory buffer. deserialize reads one object from such bytes and rejects any class
 * whose name is not among the allowed ones.
 */
package sk.zalranix.appenlogger.utils

import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import java.io.EOFException
import java.io.IOException
import java.io.InvalidClassException
import java.io.ObjectInputStream
import java.io.ObjectOutputStream
import java.io.ObjectStreamClass
import java.io.Serializable

internal object SerializeUtils {

    fun serialize(value: Serializable): ByteArray {

        val out = ByteArrayOutputStream()

        ObjectOutputStream(out).use {

            try {
                it.writeObject(value)
            } catch (_: EOFException) {
            }

        }

        // The bytes are read after the use block, once closing the object stream has flushed its
        // buffered data into out.
        return out.toByteArray()

    }//serialize

    /**
     * Reads back an object, resolving only the [allowed] classes: any other class in the data
     * throws InvalidClassException before an object of it is made.
     */
    @Throws(IOException::class, ClassNotFoundException::class)
    fun <T : Serializable> deserialize(data: ByteArray, vararg allowed: Class<*>): T {

        return ByteArrayInputStream(data).use {
            object : ObjectInputStream(it) {
                override fun resolveClass(desc: ObjectStreamClass): Class<*> {
                    // Each class descriptor in the stream passes through here, including those of
                    // field values, and names must match exactly.
                    if (allowed.none { type -> type.name == desc.name }) {
                        throw InvalidClassException(desc.name, "not allowed")
                    }
                    return super.resolveClass(desc)
                }
            }.readObject() as T
        }
    }//deserialize

}//SerializeUtils
