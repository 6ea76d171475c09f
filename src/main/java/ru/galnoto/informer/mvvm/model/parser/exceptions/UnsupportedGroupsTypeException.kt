/*
 * Exception outside the ParseException hierarchy, with a fixed empty message.
 */
package ru.galnoto.informer.mvvm.model.parser.exceptions

class UnsupportedGroupsTypeException() : Exception("")
