/*
 * Tags a config with the id AppBarStack gives it on push, so pop can find it by id; equality and
 * hash use both id and config, so equal configs with different ids stay distinct.
 */
package app.core.navigation

class AppBarEntry(val id: Long, val config: AppBarConfig) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is AppBarEntry) return false

        if (id != other.id) return false
        if (config != other.config) return false

        return true
    }

    override fun hashCode(): Int {
        var result = id.hashCode()
        result = 31 * result + config.hashCode()
        return result
    }

    override fun toString(): String {
        return "Entry(id=$id, config=$config)"
    }

}
