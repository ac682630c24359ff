package app.event.config

/** A child of the event stack: the tabs, a detail, the join wizard or a ticket, each with its component. */
interface ChildComponent
