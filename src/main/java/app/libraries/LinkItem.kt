/*
 * Copies a department contact's name and link into title and url.
 */
package app.libraries

import app.school.Department

class LinkItem(contact: Department.Contact) {
    val title = contact.name
    val url = contact.link
}
