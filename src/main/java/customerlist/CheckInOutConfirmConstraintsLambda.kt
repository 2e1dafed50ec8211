package customerlist

import com.ralvato.extensions.KotlinConstraintSet
import session.CheckInOutConfirmRouter

/**
 * Constraint block that pins the check-in/out confirm view to all four edges of the parent's root view.
 */
class CheckInOutConfirmConstraintsLambda(private val router: CheckInOutConfirmRouter, private val parent: CustomerListRouter) : Function1<KotlinConstraintSet, Unit> {
    /**
     * All four edges are pinned so the confirm view fills the parent's root view. Dropping one
     * leaves that side unconstrained.
     */
    override fun invoke(set: KotlinConstraintSet) {
        set.leftToLeftOf(router.view, parent.rootView)
        set.topToTopOf(router.view, parent.rootView)
        set.rightToRightOf(router.view, parent.rootView)
        set.bottomToBottomOf(router.view, parent.rootView)
    }
}
