package app.root

/** What the root RIB needs from its activity: nothing so far. */
interface ParentComponent
