/*
 * Holds one news item's title, description, date, image and url, each mapped by Gson from the JSON
 * key of the same name and null when absent.
 */
package app.school

import com.google.gson.annotations.SerializedName

data class SingleNews(
    @field:SerializedName("title")
    val title: String? = null,

    @field:SerializedName("description")
    val description: String? = null,

    @field:SerializedName("date")
    val date: String? = null,

    @field:SerializedName("image")
    val image: String? = null,

    @field:SerializedName("url")
    val url: String? = null
)
