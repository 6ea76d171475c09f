/*
 * Plain Exception outside the ParseException hierarchy, always with an empty message.
 */
package ru.galnoto.informer.mvvm.model.parser.exceptions

class Md5ConvertException() : Exception("")
