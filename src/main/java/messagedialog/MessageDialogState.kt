package messagedialog

/**
 * What the message dialog shows; a null field hides its view.
 */
data class MessageDialogState(
    val icon: Int? = null,
    val title: String? = null,
    val message: String? = null,
    val messageGravity: Int? = null,
    val subMessage: String? = null,
    val negativeButton: MessageDialogButton? = null,
    val positiveButton: MessageDialogButton? = null
) {

    /** A dialog with one button, shown as the positive one. */
    constructor(
        icon: Int? = null,
        title: String? = null,
        message: String? = null,
        button: MessageDialogButton?
    ) : this(icon, title, message, null, null, null, button)

    /** A dialog with one button and an extra line under the message. */
    constructor(
        icon: Int? = null,
        title: String? = null,
        description: String?,
        extra: String? = null,
        primaryButton: MessageDialogButton?
    ) : this(icon, title, description, null, extra, null, primaryButton)

    /** A null text keeps the button's default label; [onClick] runs after the dialog is dismissed. */
    class MessageDialogButton(val text: String? = null, val onClick: (() -> Unit)? = null)
}
