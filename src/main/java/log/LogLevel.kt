/*
 * Severity levels ordered by declaration; NONE sits highest, above ERROR.
 */
package log

enum class LogLevel {
    DEBUG, INFO, ERROR, NONE
}
