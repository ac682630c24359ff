package designsystem

/** How a step's action button is drawn: filled (`FilledButtonStyle`) or outlined (`OutlinedButtonStyle`). */
abstract class ButtonStyle
