// Stand-in for Forge's LivingEvent.
package net.minecraftforge.event.entity.living;

import net.minecraft.entity.Entity;

public class LivingEvent {

    private final Entity entityLiving;

    /**
     * Takes any Entity; Forge requires an EntityLivingBase.
     */
    public LivingEvent(Entity entity) {
        entityLiving = entity;
    }

    public Entity getEntityLiving() {
        return entityLiving;
    }

    public static class LivingUpdateEvent extends LivingEvent {

        public LivingUpdateEvent(Entity entity) {
            super(entity);
        }
    }
}
