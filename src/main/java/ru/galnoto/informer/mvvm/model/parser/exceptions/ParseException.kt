/*
 * Open base exception; the no-argument constructor sets an empty message.
 */
package ru.galnoto.informer.mvvm.model.parser.exceptions

open class ParseException : Exception {
    constructor() : super("")
    constructor(message: String?) : super(message)
}
