// Stand-in for Forge's event.entity.player.PlayerEvent.
package net.minecraftforge.event.entity.player;

import net.minecraft.block.state.IBlockState;
import net.minecraft.entity.player.EntityPlayer;

public class PlayerEvent {

    private final EntityPlayer entityPlayer;

    public PlayerEvent(EntityPlayer player) {
        entityPlayer = player;
    }

    public EntityPlayer getEntityPlayer() {
        return entityPlayer;
    }

    public static class BreakSpeed extends PlayerEvent {

        private final IBlockState state;
        private float newSpeed;

        /**
         * Forge's also takes the block position and keeps the original speed.
         */
        public BreakSpeed(EntityPlayer player, IBlockState state, float original) {
            super(player);
            this.state = state;
            newSpeed = original;
        }

        public IBlockState getState() {
            return state;
        }

        public float getNewSpeed() {
            return newSpeed;
        }

        public void setNewSpeed(float newSpeed) {
            this.newSpeed = newSpeed;
        }
    }

    public static class HarvestCheck extends PlayerEvent {

        private boolean success;

        /**
         * Forge's also takes the block state being checked.
         */
        public HarvestCheck(EntityPlayer player, boolean success) {
            super(player);
            this.success = success;
        }

        public boolean canHarvest() {
            return success;
        }

        public void setCanHarvest(boolean success) {
            this.success = success;
        }
    }
}
