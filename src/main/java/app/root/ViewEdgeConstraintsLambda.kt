/*
 * When applied to a constraint set, pins the calendar dialog's view to all four edges of the root
 * view, giving it the same full-cover layout as the overlay.
 */
package app.root

import app.ribs.view.CalendarRouter
import com.ralvato.extensions.KotlinConstraintSet

class ViewEdgeConstraintsLambda(

    private val childRouter: CalendarRouter,

    private val rootRouter: RootRouter

) : (KotlinConstraintSet) -> Unit {

    override fun invoke(constraintSet: KotlinConstraintSet) {
        constraintSet.apply {
            childRouter.view.leftToLeftOf(rootRouter.view)
            childRouter.view.topToTopOf(rootRouter.view)
            childRouter.view.rightToRightOf(rootRouter.view)
            childRouter.view.bottomToBottomOf(rootRouter.view)
        }
    }

}
