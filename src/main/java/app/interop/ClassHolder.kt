/*
 * A Kotlin declaration container that can return its underlying Java class.
 */
package app.interop

import app.command.Command
import kotlin.reflect.KDeclarationContainer

interface ClassHolder : KDeclarationContainer {
    fun getJavaClass(): Class<*>
}
