/*
 * Scrapes the specialties page into Specialty entries, one per matched column block. Each entry
 * takes its name and link from the block's first h4, its description from txt-sec-4 text and its
 * image from data-src. A block missing any of these throws, and an empty result throws
 * DataNotFoundException.
 */
package app.department

import app.school.Specialty
import ru.galnoto.informer.mvvm.model.parser.exceptions.DataNotFoundException

class SpecialtiesLoader(val repository: PageRepository) : () -> List<Specialty> {
    override fun invoke(): List<Specialty> {
        val doc = repository.fetchDocument(repository.settings.specsSite)
        val specialties = doc.getElementsByClass("col-md-6 col-sm-12").map { elem ->
            val desc = elem.select("h4").first()!!
            Specialty(
                desc.text().trim(),
                elem.getElementsByClass("txt-sec-4").text().trim(),
                elem.getElementsByAttribute("data-src").first()!!.attr("data-src"),
                desc.getElementsByAttribute("href").first()!!.attr("href")
            )
        }
        if (specialties.isEmpty()) throw DataNotFoundException()
        return specialties
    }
}
