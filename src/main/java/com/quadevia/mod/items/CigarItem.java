package com.quadevia.mod.items;

import java.util.List;

import net.minecraft.client.util.ITooltipFlag;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.util.text.StringTextComponent;
import net.minecraft.world.World;

/**
 * Unlit Cigar item.
 * Lit by holding it in the off hand and right-clicking with a lighter in the main hand.
 */
public class CigarItem extends Item {

    public CigarItem(Properties properties) {
        super(properties);
    }

    /**
     * Tooltip text only; the lighting itself happens in LighterItem, which checks the off hand for
     * this item.
     */
    @Override
    public void func_77624_a(ItemStack stack, World world, List<ITextComponent> tooltip, ITooltipFlag flag) {
        tooltip.add(new StringTextComponent("Hold lighter in main hand,"));
        tooltip.add(new StringTextComponent("cigar in off hand, then right-click."));
    }
}
