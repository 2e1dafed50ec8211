package com.fenletor.nanfung

import app.root.ParentComponent

/**
 * Implementation of [ParentComponent] to satisfying dependency on activity level.
 */
class RootDependencyImpl : ParentComponent
