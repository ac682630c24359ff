package campaign

/** Where one step of a joined campaign (video, publishing, payment) stands, as its title shows it. */
enum class StepState { Active, Ongoing, Done, Off, Error }
