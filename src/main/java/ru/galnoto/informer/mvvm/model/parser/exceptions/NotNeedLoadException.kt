/*
 * ParseException subtype carrying an optional message, empty by default.
 */
package ru.galnoto.informer.mvvm.model.parser.exceptions

class NotNeedLoadException(message: String = "") : ParseException(message)
