// Stand-in of the host (Forge 36): fired as the HUD is drawn; Text holds the debug lines on the left.
package net.minecraftforge.client.event;

import java.util.ArrayList;

import net.minecraftforge.eventbus.api.Event;

public class RenderGameOverlayEvent extends Event {
    public static class Text extends RenderGameOverlayEvent {
        private final ArrayList<String> left = new ArrayList<>();

        public ArrayList<String> getLeft() {
            return left;
        }
    }
}
