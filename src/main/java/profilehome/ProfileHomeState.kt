package profilehome

/** What the profile home shows: nothing while loading or after a failed load, else its content. */
enum class ProfileHomeState { Loading, Error, Content }
