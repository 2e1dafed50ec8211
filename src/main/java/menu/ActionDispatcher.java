/*
 * Consumer that turns any emitted value into one menu action fixed at construction: close, date
 * click, cache clearing or logout. The emitted value itself is ignored.
 */
package menu;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlin.coroutines.EmptyCoroutineContext;

import io.reactivex.functions.Consumer;

public final class ActionDispatcher implements Consumer<Object> {
    public final int action;
    public final MenuInteractor interactor;

    @Override
    public final void accept(Object obj) {
        switch(this.action) {
            case 0:
                this.interactor.getListener().onClose();
                return;
            case 1:
                this.interactor.getListener().onDateClick();
                return;
            case 2:
                // Launches ClearCacheCoroutine with the interactor as coroutine scope and default
                // start, so accept returns without waiting for the clearing to finish.
                BuildersKt.launch(this.interactor, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ClearCacheCoroutine(this.interactor, null));
                return;
                // Any value other than 0, 1 or 2 logs out.
                default:
                this.interactor.getListener().onLogout();
                break;
        }
    }

    public ActionDispatcher(MenuInteractor menuInteractor, int action) {
        this.action = action;
        this.interactor =  menuInteractor;
    }

}
