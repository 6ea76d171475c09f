/*
 * Scrapes teacher cards from the first text-page container of the teachers site, turning each
 * col-sm-4 block into a Teacher. Each Teacher takes its name from fw-b, its image from the first
 * src and its link from the first href. A missing container or field throws, and finding no cards
 * throws DataNotFoundException.
 */
package app.department

import app.school.Teacher
import ru.galnoto.informer.mvvm.model.parser.exceptions.DataNotFoundException

class TeachersLoader(val repository: TeachersRepository) : () -> List<Teacher> {
    override fun invoke(): List<Teacher> {
        val doc = repository.fetchDocument(repository.settings.teachersSite)
        val cards = with(doc.getElementsByClass("container-fluid text-page").first()) {
            this!!.getElementsByClass("col-sm-4").map { elem ->
                with(elem) {
                    Teacher(
                        this.getElementsByClass("fw-b").first()!!.text(),
                        this.getElementsByAttribute("src").first()!!.attr("src"),
                        this.getElementsByAttribute("href").first()!!.attr("href")
                    )
                }
            }
        }
        if (cards.isEmpty()) throw DataNotFoundException()
        return cards
    }
}
