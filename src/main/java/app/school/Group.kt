/*
 * Holds a group name and its subgroup names, filled by Gson from the JSON keys name and subgroups.
 */
package app.school

import com.google.gson.annotations.SerializedName

data class Group(
    @field:SerializedName("name")
    val name: String? = null,
    @field:SerializedName("subgroups")
    val subGroups: MutableList<String> = ArrayList()
)
