/*
 * Base logger that filters by level: debug, info and logLazy go through logIfEnabled, which calls
 * the subclass's write only for messages at or above the logger's level.
 */
package log

abstract class Logger(
    var level: LogLevel,
) {
    fun debug(msg: String): Unit = logIfEnabled(LogLevel.DEBUG, msg)
    fun info(msg: String): Unit = logIfEnabled(LogLevel.INFO, msg)


    abstract fun write(level: LogLevel, msg: String): Unit

    fun logIfEnabled(msgLevel: LogLevel, msg: String) {
        // Enum comparison uses declaration order; at level INFO, DEBUG is dropped while INFO and
        // ERROR are written.
        if (this.level <= msgLevel) {
            write(msgLevel, msg)
        }
    }

    fun isEnabled(msgLevel: LogLevel): Boolean = this.level <= msgLevel

    // The message is only built when the level is enabled.
    fun logLazy(msgLevel: LogLevel, msg: () -> String)  {
        if (isEnabled(msgLevel)) logIfEnabled(msgLevel, msg())
    }
}
