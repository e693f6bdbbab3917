// Stand-in of the host (Minecraft 1.16.5): where the camera is.
package net.minecraft.client.settings;

public enum PointOfView {
    /**
     * The game also has THIRD_PERSON_FRONT.
     */
    FIRST_PERSON, THIRD_PERSON_BACK;

    /** isFirstPerson */
    public boolean func_243192_a() {
        return this == FIRST_PERSON;
    }
}
