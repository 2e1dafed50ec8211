/*
 * When applied to a constraint set, pins the menu overlay's view to all four edges of the root
 * view so that it covers the whole root.
 */
package app.root

import com.ralvato.extensions.KotlinConstraintSet
import menu.MenuRouter

class OverlayEdgeConstraintsLambda(

    private val overlayRouter: MenuRouter,

    private val rootRouter: RootRouter

) : (KotlinConstraintSet) -> Unit {

    override fun invoke(constraintSet: KotlinConstraintSet) {
        constraintSet.apply {
            overlayRouter.view.leftToLeftOf(rootRouter.view)
            overlayRouter.view.topToTopOf(rootRouter.view)
            overlayRouter.view.rightToRightOf(rootRouter.view)
            overlayRouter.view.bottomToBottomOf(rootRouter.view)
        }
    }

}
