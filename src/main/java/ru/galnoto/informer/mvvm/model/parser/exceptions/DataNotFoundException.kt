/*
 * ParseException subtype whose message defaults to an empty string.
 */
package ru.galnoto.informer.mvvm.model.parser.exceptions

class DataNotFoundException(message: String = "") : ParseException(message)
