// Stand-in for Forge's gameevent.PlayerEvent.
package net.minecraftforge.fml.common.gameevent;

public class PlayerEvent {

    public static class PlayerLoggedInEvent extends PlayerEvent {
    }
}
