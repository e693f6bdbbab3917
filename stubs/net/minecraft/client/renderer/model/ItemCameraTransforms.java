// Stand-in of the host (Minecraft 1.16.5): the ways an item model is placed when drawn.
package net.minecraft.client.renderer.model;

public class ItemCameraTransforms {
    public enum TransformType {
        /**
         * The game has more types, such as GUI and GROUND.
         */
        FIXED, FIRST_PERSON_RIGHT_HAND
    }
}
