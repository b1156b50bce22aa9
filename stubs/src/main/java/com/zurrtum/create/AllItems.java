package com.zurrtum.create;

import net.minecraft.world.item.Item;

/** Stand-in for Create's item list: the goggles the mod draws. */
public class AllItems {
    public static final Item GOGGLES = new Item("create:goggles");
}
