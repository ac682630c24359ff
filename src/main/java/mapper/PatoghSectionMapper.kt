package mapper

/** Handed to the patogh component by its Koin definition; the component maps the feed's sections itself. */
class PatoghSectionMapper
