package app.dispatch;

import z7.O;

/**
 * Removes a posted task from the owner's handler when disposed.
 */
public final class HandlerTaskDisposable implements O{
    public final Runnable task;
    public final PolymorphicHolder owner;

    public HandlerTaskDisposable(PolymorphicHolder owner, Runnable task){
        this.owner = owner;
        this.task = task;
    }

    /**
     * Removes only pending posts of this same Runnable instance; one that already ran is
     * unaffected.
     */
    @Override
    public final void dispose(){
        this.owner.handler.removeCallbacks(this.task);
    }
}
