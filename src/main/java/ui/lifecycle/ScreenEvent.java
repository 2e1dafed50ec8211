/*
 * Lifecycle events of a screen, declared as BUILT, APPEARED, HIDDEN and REMOVED.
 */
package ui.lifecycle;

public enum ScreenEvent {
    BUILT,
    APPEARED,
    HIDDEN,
    REMOVED;

    ScreenEvent() {
    }
}
