// Stand-in of the host (Minecraft 1.16.5): a player, whose hands are inventory slots.
package net.minecraft.entity.player;

import net.minecraft.entity.EntityType;
import net.minecraft.entity.LivingEntity;
import net.minecraft.item.ItemStack;
import net.minecraft.util.CooldownTracker;
import net.minecraft.util.Hand;
import net.minecraft.util.HandSide;
import net.minecraft.world.World;

public abstract class PlayerEntity extends LivingEntity {
    /** inventory */
    public final PlayerInventory field_71071_by = new PlayerInventory();
    private final CooldownTracker cooldownTracker = new CooldownTracker();

    protected PlayerEntity(World world, String name) {
        super(EntityType.field_200729_aH, world, name);
        eyeHeight = 1.62f;
    }

    /** The main hand is the selected slot. */
    @Override
    public ItemStack func_184586_b(Hand hand) {
        PlayerInventory inv = field_71071_by;
        return hand == Hand.MAIN_HAND ? inv.mainInventory[inv.currentItem] : inv.offHand;
    }

    @Override
    public void func_184611_a(Hand hand, ItemStack stack) {
        if (hand == Hand.MAIN_HAND) {
            field_71071_by.mainInventory[field_71071_by.currentItem] = stack;
        } else {
            field_71071_by.offHand = stack;
        }
    }

    /** getCooldownTracker */
    public CooldownTracker func_184811_cZ() {
        return cooldownTracker;
    }

    /** getPrimaryHand */
    public HandSide func_184591_cq() {
        // The main hand is always RIGHT in this stub, while the game returns the main hand the
        // player chose, which can be left.
        return HandSide.RIGHT;
    }
}
