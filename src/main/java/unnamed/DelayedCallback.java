/*
 * Runnable that defers one call on a CallbackTarget: mode 0 calls apply(false), and any other mode
 * calls commit() instead.
 */
package unnamed;

public final class DelayedCallback
  implements Runnable
{
    public final int mode;
    public final CallbackTarget target;
    public DelayedCallback(final CallbackTarget target, final int mode) {
        this.mode = mode;
        this.target = target;
    }
    
    @Override
    public final void run() {
        switch (this.mode) {
            case 0: {
                this.target.apply(false);
                return;
            }
            default: {
                this.target.commit();
                return;
            }
        }
    }
}
