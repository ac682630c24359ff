package categoryinfo

/** The noting category info sheet (static content); closing goes back to its owner. */
interface CategoryInfoSheetComponent {
    fun onClose()
}
