package app.interop

import app.command.Command

/**
 * Exposes the underlying Java class behind a command-typed reference.
 */
interface ClassHolder : Command {
    fun getJavaClass(): Class<*>
}
