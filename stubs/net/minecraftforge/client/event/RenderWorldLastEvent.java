// Stand-in of the host (Forge 36): fired once a frame, after the world is drawn.
package net.minecraftforge.client.event;

import net.minecraftforge.eventbus.api.Event;

public class RenderWorldLastEvent extends Event {
}
