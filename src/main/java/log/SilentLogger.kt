/*
 * A logger at level NONE whose write discards every message.
 */
package log

class SilentLogger : Logger(LogLevel.NONE) {

    override fun write(level: LogLevel, msg: String) {
    }

}
