// Stand-in for the game's play: a fire dragon meets its owner and another player.
package com.yourname.stubs;

import com.github.alexthe666.iceandfire.entity.EntityFireDragon;

import net.minecraft.entity.player.EntityPlayer;

public class Example {

    public static void main(String[] args) {
        EntityPlayer owner = new EntityPlayer();
        EntityPlayer stranger = new EntityPlayer();
        EntityFireDragon dragon = new EntityFireDragon(owner);
        System.out.println("dragon attacks the other player: " + dragon.func_70652_k(stranger)
                + ", animation id " + dragon.getAnimation().getID());
        // Both players mount, since this stub's startRiding always returns true, unlike
        // Minecraft's, which can refuse.
        System.out.println("the other player mounts the dragon: " + stranger.func_184220_m(dragon));
        System.out.println("the owner mounts the dragon: " + owner.func_184220_m(dragon));
    }
}
