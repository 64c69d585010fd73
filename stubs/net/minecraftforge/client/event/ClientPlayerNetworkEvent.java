// Stand-in for Forge 1.19.2 (not Forge's code): posted on the client when its own player logs in.
package net.minecraftforge.client.event;

import net.minecraft.world.entity.player.Player;
import net.minecraftforge.eventbus.api.Event;

public class ClientPlayerNetworkEvent extends Event {

    private final Player player;

    protected ClientPlayerNetworkEvent(Player player) {
        this.player = player;
    }

    public Player getPlayer() { return player; }

    public static class LoggingIn extends ClientPlayerNetworkEvent {
        public LoggingIn(Player player) {
            super(player);
        }
    }
}
