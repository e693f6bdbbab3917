// Stand-in of the host (Minecraft 1.16.5): the client's options; the view starts in first person.
package net.minecraft.client;

import net.minecraft.client.settings.PointOfView;

public class GameSettings {
    private PointOfView pointOfView = PointOfView.FIRST_PERSON;

    /** getPointOfView */
    public PointOfView func_243230_g() {
        return pointOfView;
    }

    public void setPointOfView(PointOfView pointOfView) {
        this.pointOfView = pointOfView;
    }
}
