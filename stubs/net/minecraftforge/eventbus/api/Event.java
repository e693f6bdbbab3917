// Stand-in of the host (Forge 36): an event, which a listener may cancel.
package net.minecraftforge.eventbus.api;

public class Event {
    private boolean canceled;

    public boolean isCanceled() {
        return canceled;
    }

    /**
     * Forge throws here for non-cancelable events.
     */
    public void setCanceled(boolean canceled) {
        this.canceled = canceled;
    }
}
