// Stand-in of the host (Forge 36): a registry entry, filled when its registry fires.
package net.minecraftforge.fml;

import net.minecraft.util.ResourceLocation;
import net.minecraftforge.registries.ForgeRegistry;

public class RegistryObject<T> {
    private final ResourceLocation name;
    private T value;

    public RegistryObject(ResourceLocation name) {
        this.name = name;
    }

    public ResourceLocation getId() {
        return name;
    }

    public T get() {
        if (value == null) {
            throw new NullPointerException("Registry Object not present: " + name);
        }
        return value;
    }

    @SuppressWarnings("unchecked")
    public void updateReference(ForgeRegistry<? super T> registry) {
        value = (T) registry.getValue(name);
    }
}
