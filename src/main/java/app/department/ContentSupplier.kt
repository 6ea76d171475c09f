/*
 * Defers table building: each invoke passes the stored content to the owner's buildTable.
 */
package app.department

class ContentSupplier(private val owner: TemplatedPageLoader,
                      private val content: String?) : () -> String? {
    override fun invoke(): String? = owner.buildTable(content)
}
