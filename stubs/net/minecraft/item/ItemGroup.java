// Stand-in of the host (Minecraft 1.16.5): a creative tab, by its label, with the icon it creates.
package net.minecraft.item;

public abstract class ItemGroup {
    private final String label;

    public ItemGroup(String label) {
        this.label = label;
    }

    /** createIcon */
    public abstract ItemStack func_78016_d();

    @Override
    public String toString() {
        return label;
    }
}
