/*
 * Wraps a Java class as a declaration container without Kotlin reflection. Equality and hash
 * follow the wrapped class, and asking for members throws.
 */
package app.interop

import kotlin.jvm.KotlinReflectionNotSupportedError
import kotlin.reflect.KCallable

class ClassReferenceImpl(private val jClass: Class<*>, moduleName: String) : ClassHolder {

    override fun getJavaClass(): Class<*> = jClass

    override val members: Collection<KCallable<*>> get() = throw KotlinReflectionNotSupportedError()

    override fun equals(other: Any?): Boolean = other is ClassReferenceImpl && jClass == other.jClass

    override fun hashCode() = jClass.hashCode()

    override fun toString() = "$jClass (Kotlin reflection is not available)"
}
