/*
 * Turns one department web page into a Department: invoke fetches the page at url once through the
 * parser, then fills about, contacts, news, docs and teachers from that one document in that
 * order. Every section but news is built in its own try, so a missing element or a failed non-null
 * assertion nulls only that section; news relies on parseSectionDocs catching its own errors. If
 * all five sections end up null or empty, the load throws DataNotFoundException.
 */
package app.department

import app.school.Department
import java.util.ArrayList
import java.util.LinkedHashMap

import ru.galnoto.informer.mvvm.model.parser.exceptions.DataNotFoundException

/**
 * As a function type, a load is run as loader(), and each call fetches and parses the page again.
 */
class DepartmentPageLoader(private val parser: DepartmentParser, private val url: String) :
    () -> Department {
    override fun invoke(): Department {
        val doc = parser.fetchDocument(url)

        return Department().apply {
            about = try {
                // Each matching block becomes one HTML string; with no matching block, about is
                // null rather than an empty list.
                doc.getElementsByClass("block block_no-margin block_shadow about__block").let {
                    if (it.isNotEmpty()) {
                        ArrayList<String>().apply {
                            it.forEach {
                                // Images with data-src lose their src, and then data-src is
                                // renamed to src in the HTML text, so the data-src value becomes
                                // the image source.
                                it.getElementsByAttribute("data-src").forEach { it.removeAttr("src") }
                                add(it.html().replace("data-src", "src"))
                            }
                        }
                    } else null
                }
            } catch (e: Exception) {
                null
            }

            contacts = try {
                ArrayList<Department.Contact>().apply {
                    val otherNum = ArrayList<String>()
                    doc.getElementsByAttribute("href").forEach {
                        val link = it.attr("href")
                        if (parser.linkFilter.value.containsMatchIn(link))
                            // Only a tel: or mailto: link whose direct parent has a block__l-title
                            // class gets its own Contact, built from the text of the last div in
                            // that parent and the link text; jsoup counts the parent itself when
                            // it is a div, and any other such link goes to otherNum.
                            if (it.parent()!!.className().contains("block__l-title", true)) {
                                val parent = it.parent()!!.getElementsByTag("div")
                                val num = if (parent.isEmpty()) null else parent[parent.size - 1]
                                if (num == null || num.text() == null)
                                    otherNum.add(it.text())
                                else
                                    add(Department.Contact(num.text(), it.text()))
                            } else
                                otherNum.add(it.text())
                    }

                    // Leftover links are merged into one Contact, e.g. links "A" and "B" give the
                    // value "A;\nB".
                    if (!otherNum.isEmpty())
                        add(Department.Contact("Другое:", otherNum.joinToString(";\n")))
                }
            } catch (e: Exception) {
                null
            }

            // The LinkedHashMap keeps the three sections in this fixed order; a section is left
            // out when parseSectionDocs returns null, but kept when it returns an empty list.
            news = LinkedHashMap<String, List<Department.News>>().apply {
                parser.parseSectionDocs(doc, "Важная информация!")?.let {
                    put("Важная информация!", it)
                }
                parser.parseSectionDocs(doc, "Новости отделения")?.let {
                    put("Новости отделения", it)
                }
                parser.parseSectionDocs(doc, "Новости")?.let {
                    put("Новости", it)
                }
            }

            docs = try {
                LinkedHashMap<String, MutableList<Department.Doc>>().run {
                    // The fallback group is created first so the download loop below can always
                    // append to it; later it is moved to the end, and dropped if empty.
                    put("Разное", ArrayList())

                    // Only the first file table on the page is read; rows without a link, or whose
                    // href fails isSupportedFormat, are skipped.
                    if (doc.getElementsByClass("table table-hover file__table").first() != null) {
                        val list = ArrayList<Department.Doc>()
                        doc.getElementsByClass("table table-hover file__table").first()!!.select("tr").forEach {
                            if (it.getElementsByAttribute("href").size == 0)
                                return@forEach
                            if (!parser.isSupportedFormat(it.getElementsByAttribute("href").first()!!.attr("href")))
                                return@forEach

                            list.add(Department.Doc(it.getElementsByAttribute("href").first()!!.text(),
                                                    it.getElementsByAttribute("href").first()!!.attr("href")))
                        }
                        put("Файлы для студентов", list)
                    }

                    doc.getElementsByClass("block__l-title").forEach {
                        // put replaces any earlier list under the same key, so if several titles
                        // carry this text, only the last one's links are kept.
                        if (it.text() == "Типовые задания и материалы по дисциплинам" &&
                            it.parent()!!.getElementsByAttribute("href").size != 0) {
                            val list = ArrayList<Department.Doc>()
                            it.parent()!!.getElementsByAttribute("href").forEach {
                                if (!parser.isSupportedFormat(it.attr("href")))
                                    return@forEach
                                list.add(Department.Doc(it.getElementsByAttribute("href").first()!!.text(),
                                                        it.getElementsByAttribute("href").first()!!.attr("href")))
                            }
                            put("Типовые задания и материалы по дисциплинам", list)
                        }
                    }

                    doc.getElementsByClass("block block_shadow about__block").forEach {
                        if (it.getElementsByAttribute("href").size == 0)
                            return@forEach

                        val key = it.getElementsByClass("h3-title").text()

                        // Blocks that share a title append to one list instead of replacing it.
                        if (!keys.contains(key))
                            put(key, ArrayList())

                        it.getElementsByAttribute("href").forEach {
                            if (!parser.isSupportedFormat(it.attr("href")))
                                return@forEach
                            (get(key) as MutableList<Department.Doc>).add(
                                Department.Doc(it.text().trim(),
                                               it.attr("href")))
                        }
                    }

                    doc.getElementsByAttribute("download").forEach {
                        if (!parser.isSupportedFormat(it.attr("href")))
                            return@forEach

                        // The group title is the first block__l-title under the link's
                        // great-grandparent; it is read before the block_shadow check, so a
                        // missing title throws and makes docs null, even for a link that would go
                        // to the fallback group.
                        var head = it.parent()!!.parent()!!.parent()!!.getElementsByClass("block__l-title").first()!!.text()
                        if (!it.parent()!!.parent()!!.parent()!!.className().contains("block_shadow"))
                            head = "Разное"

                        if (!keys.contains(head))
                            put(head, ArrayList())

                        (get(head) as MutableList<Department.Doc>).add(
                            Department.Doc(it.text().trim(),
                                           it.attr("href")))
                    }

                    // Move the miscellaneous group to the end
                    val raznoe = get("Разное")!!
                    remove("Разное")
                    put("Разное", raznoe)

                    // Empty groups are dropped; if every group is empty, docs becomes an empty
                    // map, which the final check treats like null.
                    val noEmpty = LinkedHashMap<String, MutableList<Department.Doc>>()
                    forEach {
                        if (!it.value.isEmpty())
                            noEmpty[it.key] = it.value
                    }

                    noEmpty
                }
            } catch (e: Exception) {
                null
            }

            teachers = try {
                doc.getElementsByClass("block block_shadow contact-card").let {
                    if (it.size > 0) {
                        ArrayList<Department.Teacher>().apply {
                            // Every card needs an image with data-src, a link and a position
                            // element; one card missing any of them throws and leaves teachers
                            // null.
                            it.forEach { elem ->
                                add(Department.Teacher().apply {
                                    imgurl = elem.getElementsByAttribute("data-src").first()!!.attr("data-src")
                                    name = elem.getElementsByAttribute("href").first()!!.text()
                                    pageurl = elem.getElementsByAttribute("href").first()!!.attr("href")
                                    rank = elem.getElementsByClass("contact-card__position").first()!!.text()
                                })
                            }
                        }
                    } else null
                }
            } catch (e: Exception) {
                null
            }

            // Only an entirely empty page is an error; one non-empty section is enough to return
            // the Department.
            if (about.isNullOrEmpty() &&
                contacts.isNullOrEmpty() &&
                news.isNullOrEmpty() &&
                docs.isNullOrEmpty() &&
                teachers.isNullOrEmpty())
                throw DataNotFoundException()
        }
    }
}
