package event

/** Marker of the event component's constructor; builders pass null. */
class EventComponentBuilder
